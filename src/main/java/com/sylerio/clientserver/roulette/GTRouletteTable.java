/*
 * Keeps the state of one roulette round for three seats. startNewRound resets the table and seats
 * the players, addWager records each bet, and calculateBalanceDelta asks the player's seat for the
 * result once the wheel stops. Each bet is kept three ways: in the seat itself, in allWagers as a
 * per-point list of account totals, and in the wagerOfWhereAndWho grid of amounts by board cell
 * and seat. Repeat bets travel as a byte array built by encodeRepeatBet and read back by
 * decodeRepeatBet, and repeatLastBet replays them through addWager.
 */
package com.sylerio.clientserver.roulette;

import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GTRouletteTable extends GTGameTable {
	// events
	public static final byte REPEAT_LAST_BET = 30;
	public static final byte ADD_WAGER = 5;
	public static final byte FINISH_ADDING_WAGER = 10;
	public static final byte SPIN_WHEEL = 20;
	public static final byte STOP_WHEEL = 25;

	// constants
	public static final byte MAX_SECONDS_TO_ADD_WAGER = 60;
	/**
	 * Returned by getMaxWager and given to each new seat as its limit.
	 */
	private static final int MAX_WAGER = 300;
	private static final byte NUM_SEATS = 3;

	// variable
	private Hashtable allWagers = new Hashtable();
	/**
	 * Per-seat totals indexed [x 0-8][y 0-26][seat], rebuilt zero-filled on every reset.
	 */
	private int[][][] wagerOfWhereAndWho;

	/**
	 * Resetting here builds the seats and the wager grid, so the table can be used right after
	 * construction.
	 */
	public GTRouletteTable(int tableId) {
		super(tableId);

		resetTable();
	}

    /**
     * Replaces every seat with a fresh GTRouletteSeat and empties both wager stores, so all
     * earlier bets are lost; startNewRound depends on this.
     */
    public void resetTable() {
    	super.resetTable();

    	for (byte i=0; i<seats.length; i++) {
    		seats[i] = new GTRouletteSeat(i, getMaxWager());
    	}

    	allWagers.clear();

        // wagerOfWhereAndWho[horizontal 0~8][vertical 0~26][seat]
        int[] is = new int[3];

        is[0] = 9;  is[1] = 27; is[2] = getNumSeats();
        // Allocates a zero-filled int[9][27][3] grid whose first two bounds match isOnBoard, so
        // any cell that passes that check can be indexed.
        wagerOfWhereAndWho = (int[][][])Array.newInstance(Integer.TYPE, is);
    }

	/**
	 * Each non-null entry must hold, in order, an Integer account id, a String display name, and
	 * Integer balance, sex, membership and avatar id; a null entry or account id -1 leaves that
	 * seat empty. Returns false when nobody sat down.
	 */
	public boolean startNewRound(Vector[] playersAndEmptySeats) {
		// Throws IllegalArgumentException unless there is exactly one entry per seat, before any
		// state is reset.
		if (playersAndEmptySeats.length != getNumSeats()) {
			throw new IllegalArgumentException(new StringBuffer("num of playersAndEmptySeats not ").append(getNumSeats()).append(" but ").append(playersAndEmptySeats.length).toString());
		}
		resetTable();

		for (byte i=0; i<getNumSeats(); i++) {
			Vector playerOrEmptySeat = playersAndEmptySeats[i];
			if (playerOrEmptySeat == null) {
				continue;
			}
			int accountId = ((Integer)playerOrEmptySeat.elementAt(0)).intValue();
			if (accountId == -1) {
				continue;
			}
			String displayName = (String)playerOrEmptySeat.elementAt(1);
			int balance = ((Integer)playerOrEmptySeat.elementAt(2)).intValue();
			byte sex     = ((Integer)playerOrEmptySeat.elementAt(3)).byteValue();
			byte memembership = ((Integer)playerOrEmptySeat.elementAt(4)).byteValue();
			int avatarId = ((Integer)playerOrEmptySeat.elementAt(5)).intValue();

			GTUser mzUserInfo = new GTUser();
			mzUserInfo.setAccountId(accountId);
			mzUserInfo.setDisplayName(displayName);
			mzUserInfo.setBalance(balance);
			mzUserInfo.setSex(sex);
			mzUserInfo.setMembership(memembership);
			mzUserInfo.setAvatarId(avatarId);

			sitDownForNewRound(i, mzUserInfo);
		}

		return (numPlayers() != 0);
    }

	public int getMaxWager() {
		return MAX_WAGER;
	}

	public int getMinAccountBalance() {
		return 0;
	}

	public int getManagerType() {
		return 102000;
	}

	public int getNumSeats() {
		return NUM_SEATS;
	}

	/**
	 * Replays an encoded bet list for the account; entries that addWager rejects, such as when the
	 * account has no seat, change nothing.
	 */
	public void repeatLastBet(int accountId, byte[] eventData) {
		Hashtable allWagersByPlayer = decodeRepeatBet(eventData);
		Enumeration pointsWithWagerEnum = allWagersByPlayer.keys();
		while (pointsWithWagerEnum.hasMoreElements()) {
			GTPoint pointWithWager = (GTPoint)pointsWithWagerEnum.nextElement();
			int wager = ((Integer)allWagersByPlayer.get(pointWithWager)).intValue();
			addWager(accountId, wager, (byte)pointWithWager.x, (byte)pointWithWager.y);

			byte seatId = accountId2SeatId(accountId);
			if (seatId != -1) {
				wagerOfWhereAndWho[pointWithWager.x][pointWithWager.y][seatId] = wager;
			}
		}
	}

	/**
	 * Sums the decoded amounts without touching the table, counting only entries decodeRepeatBet
	 * keeps; wagers of 10 and 25 on two cells give 35.
	 */
	public int totalWagerRepeated(byte[] eventData) {
		int totalWagerRepeated = 0;
		Hashtable allWagersByPlayer = decodeRepeatBet(eventData);
		Enumeration pointsWithWagerEnum = allWagersByPlayer.keys();
		while (pointsWithWagerEnum.hasMoreElements()) {
			GTPoint pointWithWager = (GTPoint)pointsWithWagerEnum.nextElement();
			totalWagerRepeated += (((Integer)allWagersByPlayer.get(pointWithWager)).intValue());
		}
		return totalWagerRepeated;
	}

	/**
	 * Synchronized like allWagersByPlayer, so the point table is not read by that method while
	 * this one changes it. Off-board cells, negative amounts and accounts without a seat are
	 * ignored silently; a zero amount is still recorded.
	 */
	public synchronized void addWager(int accountId, int wager, byte x, byte y) {
		if (!isOnBoard(x, y) || wager < 0) {
			return;
		}
		byte seatId = accountId2SeatId(accountId);
		if (seatId == -1) {
			return;
		}

		((GTRouletteSeat)seats[seatId]).addWager(wager, x, y);

		GTPoint betPlace = new GTPoint(x, y);
		// A new GTPoint is used as the key, so finding an existing entry depends on GTPoint's
		// equals and hashCode.
		PlayablePointStatus playablePointStatus = (PlayablePointStatus)allWagers.get(betPlace);
		if (playablePointStatus == null) {
			playablePointStatus = new PlayablePointStatus();
			allWagers.put(betPlace, playablePointStatus);
		}

		WhoHowMuch whoHowMuch = new WhoHowMuch(accountId, wager);
		// Merges with this account's earlier total at the point, so bets of 5 and then 10 leave
		// one entry of 15.
		playablePointStatus.addWhoHowMuch(whoHowMuch);

		wagerOfWhereAndWho[x][y][seatId] += wager;
	}

	/**
	 * Reads the grid rather than allWagers; betPlace must lie on the board or the array index
	 * fails.
	 */
	public int getAccumulatedWager(GTPoint betPlace) {
		int wager = 0;
		for (byte i=0; i<getNumSeats(); i++) {
			wager += getAccumulatedWagerByPlayer(betPlace, i);
		}
		return wager;
	}

	public int getAccumulatedWagerByPlayer(GTPoint betPlace, byte seatId) {
		int wager = 0;

		// A seat id of -1, the value the other methods treat as no seat, yields 0.
		if (seatId != -1) {
			wager = wagerOfWhereAndWho[betPlace.x][betPlace.y][seatId];
		}
		return wager;
	}

	/**
	 * Returns a GTPoint-to-Integer table in the form encodeRepeatBet takes, empty when the account
	 * has no bets.
	 */
	public synchronized Hashtable allWagersByPlayer(int accountId) {
		Hashtable allWagersByPlayer = new Hashtable();
		Enumeration pointsWithWagerEnum = allWagers.keys();
		while (pointsWithWagerEnum.hasMoreElements()) {
			GTPoint pointWithWager = (GTPoint)pointsWithWagerEnum.nextElement();
			PlayablePointStatus playablePointStatus = (PlayablePointStatus)allWagers.get(pointWithWager);
			if (playablePointStatus == null) {
				continue;
			}

			Vector wagersByAllPlayers = playablePointStatus.wagersByAllPlayers;
			for (int i=0; i<wagersByAllPlayers.size(); i++) {
				WhoHowMuch whoHowMuch = (WhoHowMuch)wagersByAllPlayers.elementAt(i);
				if (accountId == whoHowMuch.accountId) {
					allWagersByPlayer.put(pointWithWager, new Integer(whoHowMuch.wager));
				}
			}
		}
		return allWagersByPlayer;
	}

	/**
	 * The amount comes from the seat's wheelStoppedAt for the winning number.
	 */
	public int calculateBalanceDelta(byte winNumber, int accountId) {
		GTRouletteSeat seat = (GTRouletteSeat)getSeatFromAccountId(accountId);
		return seat.wheelStoppedAt(winNumber);
	}

	public static GTPoint locationOfRouletteNumber(boolean isLandscape, int number) {
		GTPoint result;

		// 0 and 37 sit on fixed cells in row 0.
		if (number == 0) {
			result = new GTPoint(6, 0);
		}
		else if (number == 37) {
			result = new GTPoint(8, 0);
		}
		else {
	    	// Numbers 1 to 36 fill even cells three across and twelve down: 1 gives (4,2), 5 gives
	    	// (6,4) and 36 gives (8,24).
	    	result = new GTPoint(((number-1) % 3 + 2)*2, (number-1) / 3 * 2 + 2);
		}

		if (isLandscape) {
			// Landscape swaps the axes and flips x, so (8,24) becomes (24,0).
			result = new GTPoint(result.y, 8-result.x);
		}

		return result;
	}

	/**
	 * Layout is an int count followed by, per entry, a byte x, a byte y and an int wager, so two
	 * entries take 4 + 2*6 = 16 bytes.
	 */
	public static byte[] encodeRepeatBet(Hashtable allWagersByPlayer) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try {
			int numPoints = allWagersByPlayer.size();
			dos.writeInt(numPoints);

			Enumeration pointsWithWagerEnum = allWagersByPlayer.keys();
			while (pointsWithWagerEnum.hasMoreElements()) {
				GTPoint pointWithWager = (GTPoint)pointsWithWagerEnum.nextElement();
				int wager = ((Integer)allWagersByPlayer.get(pointWithWager)).intValue();

				// writeByte keeps only the low eight bits, which is enough for cells that pass
				// isOnBoard.
				dos.writeByte(pointWithWager.x);
				dos.writeByte(pointWithWager.y);
				dos.writeInt(wager);
			}
			dos.flush();
		}
		catch (IOException e) {}

		return baos.toByteArray();
	}

	/**
	 * Entries off the board or with a negative wager are still read, which keeps later entries
	 * aligned, and then skipped; if the data ends early, the entries read so far are returned.
	 */
	public static Hashtable decodeRepeatBet(byte[] eventData) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));
		Hashtable allWagersByPlayer = new Hashtable();
		try {
			int numPoints = dis.readInt();
			for (int i=0; i<numPoints; i++) {
				byte x = dis.readByte();
				byte y = dis.readByte();
				int wager = dis.readInt();

				if (!isOnBoard(x, y) || wager < 0) {
					continue;
				}
				allWagersByPlayer.put(new GTPoint(x, y), new Integer(wager));
			}
			return allWagersByPlayer;
		}
		catch (IOException e) {}

		return allWagersByPlayer;
	}

	/**
	 * Same bounds as the first two dimensions of wagerOfWhereAndWho.
	 */
	private static boolean isOnBoard(int x, int y) {
		// horizontal 0~8, vertical 0~26
		return x >= 0 && x < 9 && y >= 0 && y < 27;
	}

	private class WhoHowMuch {
		int accountId;
		int wager;

		public WhoHowMuch(int accountId, int wager) {
			this.accountId = accountId;
			this.wager = wager;
		}
	}

	/**
	 * Holds each account's accumulated amount at one bet point, one entry per account.
	 */
	private class PlayablePointStatus {
		Vector wagersByAllPlayers = new Vector(); // Vector<WhoHowMuch>

		/**
		 * Adds to the existing entry for the same account, else appends a new one.
		 */
		void addWhoHowMuch(WhoHowMuch whoHowMuch) {
			for (int i=0; i<wagersByAllPlayers.size(); i++) {
				WhoHowMuch existingWhoHowMuch = (WhoHowMuch)wagersByAllPlayers.elementAt(i);
				if (existingWhoHowMuch != null) {
					if (existingWhoHowMuch.accountId == whoHowMuch.accountId) {
						existingWhoHowMuch.wager += whoHowMuch.wager;
						return;
					}
				}
			}

			wagersByAllPlayers.addElement(whoHowMuch);
		}
	}

}
