/*
 * Runs a two-seat warship table on the board-game table base. Each round rebuilds both seats with
 * fresh grids and fills them from per-seat player vectors. Play then alternates between seat 0 and
 * seat 1 until one seat's ships are all sunk. The table also fixes the wager, bet levels and move
 * delay, and converts ship deployments to and from bytes.
 */
package com.sylerio.clientserver.warship;

import com.sylerio.clientserver.model.GTBoardGameTable;
import com.sylerio.clientserver.model.GTUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class GTWarshipTable extends GTBoardGameTable
{
	private static final byte NUM_SEATS = 2;
	private static final int MAX_WAGER = 0;

	public static final byte MAX_SECONDS_TO_DEPLOY_SHIP = 60;
	public static final byte MAX_SECONDS_TO_MAKE_MOVE = 40;

	public static final byte FINISH_DEPLOYING = 5;
	public static final byte MISS_SHIP        = 15;
	public static final byte HIT_SHIP         = 20;
	public static final byte SUNK_SHIP        = 25;

	public static final int COST_POINTS = 100;
	public static final int WINNER_POINTS = 200;
	/**
	 * getMinAccountBalance and getBetAmount index this array by getBetLevel, so the level must be
	 * 0, 1 or 2; level 1 gives 200 points and level 2 gives 400.
	 */
	public static Integer[] BETS 
	= {new Integer(COST_POINTS), new Integer(WINNER_POINTS), new Integer(COST_POINTS*4)};

	public GTWarshipTable(int tableId)
	{
		super(tableId);
	}

	@Override
	public void resetTable()
	{
		super.resetTable();

		// Reallocates all seats and assigns them their maxWager.
		for (byte i=0; i < seats.length; i++) {
			// Replacing every seat gives each one a new GTWarshipGrid, so the ships, hits and
			// misses of the previous round are discarded.
			seats[i] = new GTWarshipSeat(i, getMaxWager());
		}

		// Always starts at seat 0.
		currentPlayingSeat = (GTWarshipSeat)seats[0];
	}

	public byte whoseTurn()
	{
		return currentPlayingSeat.getSeatId();
	}

	public int switchToNextPlayer()
	{
		// Only seat ids 0 and 1 toggle the turn; any other id leaves the current seat unchanged,
		// and its account id is returned.
		switch (currentPlayingSeat.getSeatId()) {
			case 0 : currentPlayingSeat = seats[1]; break;
			case 1 : currentPlayingSeat = seats[0]; break;
		}
		return currentPlayingSeat.getAccountId();
	}

	@Override
	public int getMaxWager()
	{
		return MAX_WAGER;
	}

	@Override
	public int getNumSeats()
	{
		return NUM_SEATS;
	}

	@Override
	public int getMinAccountBalance()
	{
		return BETS[getBetLevel()];
	}

	//----------------------------------------
	// Encode/decode battleship deployment to
	// bytes.
	//----------------------------------------

	public static byte[] encodeBattleshipDeployment(Vector[] allShips)
	{
		// The layout is an int ship count, then for each ship an int x, an int y, a boolean
		// horizontal flag and an int type, 13 bytes each, so three ships take 4 + 3*13 = 43 bytes.
		// Each Vector must hold Integer, Integer, Boolean, Integer in that order.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			// Num ships.
			dos.writeInt(allShips.length);
			// Ships.
			for (byte i=0; i < allShips.length; i++) {
				Vector ship = allShips[i];
				// Location.
				dos.writeInt(((Integer)ship.elementAt(0)).intValue());
				dos.writeInt(((Integer)ship.elementAt(1)).intValue());
				// isHorizontal.
				dos.writeBoolean(((Boolean)ship.elementAt(2)).booleanValue());
				// Type of ship.
				dos.writeInt(((Integer)ship.elementAt(3)).intValue());
			}
			dos.flush();
		}
		catch (IOException e) { }
		return baos.toByteArray();
	}

	public static Vector[] decodeBattleshipDeployment(byte[] eventData)
	{
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));
		Vector[] allShips = null;
		try {
			// Num ships.
			int numShips = dis.readInt();
			// Each ship takes two ints for its location, a boolean and an int for its type.
			int bytesPerShip = 4 + 4 + 1 + 4;
			// Bounds the count by the bytes left before allocating: with 43 bytes, 39 remain after
			// the count, and 39 / 13 allows at most 3 ships.
			if (numShips < 0 || numShips > dis.available() / bytesPerShip) {
				throw new IOException("Invalid number of ships: " + numShips);
			}
			allShips = new Vector[numShips];

			// Ships.
			for (int i=0; i < numShips; i++) {
				allShips[i] = new Vector();
				// Location.
				int locationX = dis.readInt();
				int locationY = dis.readInt();
				// Horizontal.
				boolean isHorizontal = dis.readBoolean();
				// Type of ship.
				int type = dis.readInt();

				allShips[i].addElement(new Integer(locationX));
				allShips[i].addElement(new Integer(locationY));
				allShips[i].addElement(new Boolean(isHorizontal));
				allShips[i].addElement(new Integer(type));
			}
		}
		catch (Exception e) { e.printStackTrace(); }
		// On a rejected count, or input too short to hold the count, the exception is printed and
		// null is returned, since allShips is still unassigned.
		return allShips;
	}

	@Override
	public boolean startNewRound(Vector[] playersAndEmptySeats)
	{
		// Make sure all seats are empty when starting round.
		resetTable();

		// Expects one Vector per seat holding account id, display name, balance, sex, membership
		// and avatar id in that order; a null Vector or an account id of -1 leaves the seat empty.
		for (byte i=0; i < getNumSeats(); i++) {
			Vector playerOrEmptySeat = playersAndEmptySeats[i];
			if (playerOrEmptySeat==null) {
				continue;
			}
			int accountId = ((Integer)playerOrEmptySeat.elementAt(0)).intValue();
			// -1 marks an empty seat.
			if (accountId==-1) {
				continue;
			}
			String displayName = (String)playerOrEmptySeat.elementAt(1);
			int balance = ((Integer)playerOrEmptySeat.elementAt(2)).intValue();
			byte sex = ((Integer)playerOrEmptySeat.elementAt(3)).byteValue();
			byte memembership = ((Integer)playerOrEmptySeat.elementAt(4)).byteValue();
			int avatarId = ((Integer)playerOrEmptySeat.elementAt(5)).intValue();

			GTUser mzUserInfo = new GTUser();
			mzUserInfo.setAccountId(accountId);
			mzUserInfo.setDisplayName(displayName);
			mzUserInfo.setBalance(balance);
			mzUserInfo.setSex(sex);
			mzUserInfo.setMembership (memembership);
			mzUserInfo.setAvatarId(avatarId);

			sitDownForNewRound(i, mzUserInfo);
		}
		// The round starts only when numPlayers reports a seated player.
		return (numPlayers() != 0);
	}

	//----------------------------------------
	// Abstracts.
	//----------------------------------------

	@Override
	public int getMakeMoveDelay()
	{
		return MAX_SECONDS_TO_MAKE_MOVE;
	}

	@Override
	public void cleanupGameTable()
	{
	}

	@Override
	public String getGameName()
	{
		return "GT Warship";
	}

	@Override
	public int getBetAmount()
	{
		return BETS[getBetLevel()];
	}

	@Override
	public boolean isGameOver()
	{
		boolean gameOver = false;

		// A grid reports game over once all its ships are sunk, which makes the other seat the
		// winner. Seat 0 is checked first, so if both grids are over, seat 1 is recorded as the
		// winner.
		if (((GTWarshipSeat)getSeatFromSeatId((byte)0)).getBattleshipGrid().gameOver())
		{
			gameOver = true;
			winnerPlayer = seatId2AccountId((byte)1);
		} else if (((GTWarshipSeat)getSeatFromSeatId((byte)1)).getBattleshipGrid().gameOver())
		{
			gameOver = true;
			winnerPlayer = seatId2AccountId((byte)0);
		}

		return gameOver;
	}

	@Override
	public int getManagerType()
	{
		return 107000;
	}
}
