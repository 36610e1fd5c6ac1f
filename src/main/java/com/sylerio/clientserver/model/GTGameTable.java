/*
 * Keeps the seats of one game room and maps between seat ids and account ids, so callers can seat
 * users, track the money each one has put on the table and tell when every player has finished
 * adding it. The constructor leaves the seat array unset, so resetTable must run before any seat
 * method is used; calling it again is also how the whole table is emptied. Subclasses supply the
 * seat count, the maximum wager and the other game-specific limits through the abstract getters.
 * Only occupants with a positive account id count as players and face the balance check. Static
 * helpers pack and unpack per-seat lists for the round-start message.
 */
package com.sylerio.clientserver.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * a table is really just a collection of seats for a card game
 *
 */
public abstract class GTGameTable
{
	public static final int				STAND_UP							= 905;
	public static final int				GAME_OVER							= 915;
	public static final int				GAME_TIMEOUT					= 920;
	public static final int				QUIT_GAME							= 930;

	/**
	 * Indexed by seat id, from 0 to getNumSeats() - 1; null until resetTable first runs.
	 */
	protected GTGameSeat[]				seats;

	private int										betLevel							= 0;

	private final int							roomId;


	public GTGameTable(final int roomId)
	{
		this.roomId = roomId;
		
	}


	public int getRoomId()
	{
		return this.roomId;
	}
	
	public void resetTable()
	{
		// Builds fresh seats every time, so each call drops every occupant and wager at once;
		// standUp uses this to clear the table.
		seats = new GTGameSeat[getNumSeats()];

		for (byte i = 0; i < seats.length; i++)
		{
			seats[i] = new GTGameSeat(i, getMaxWager());
		}
	} // >> resetTable()


	protected void sitDownForNewRound(final byte seatId, final GTUser mzUserInfo)
	{
		// With four seats the valid ids are 0 to 3; 4 or -1 is rejected here before the array is
		// indexed.
		if (seatId < 0 || seatId > getNumSeats() - 1) {
			throw new IllegalArgumentException("invalid seat id: " + seatId);
		}
		// the balance check only applies to positive account ids
		if (mzUserInfo.getAccountId() > 0 && mzUserInfo.getBalance() < 1)
		{
			throw new IllegalArgumentException("not enough balance: " + mzUserInfo.getBalance());
		}
		seats[seatId].sitDown(mzUserInfo);
	} // >> sitDownForNewRound()


	public synchronized void sitDown(final GTUser mzUserInfo)
	{
		// Takes the lowest-numbered free seat; if every seat is taken, the loop ends without
		// seating the user and without raising an error. Synchronized so concurrent sitDown calls
		// check and fill seats one at a time.
		for (byte i = 0; i < getNumSeats(); i++)
		{
			if (!seats[i].occupied())
			{
				sitDownForNewRound(i, mzUserInfo);
				break;
			}
		}
	}


	public boolean occupied(byte seatId)
	{
		return seats[seatId].occupied();
	}


	public int getAccountId(byte seatId)
	{
		return seats[seatId].getAccountId();
	}


	/**
	 * some game may allow player to add money (re-buy) when the game is running,
	 * this method may be used.
	 */
	public void addWager(final int accountId, final int wager)
	{
		// A lookup result of -1 means the account holds no occupied seat, and then the call does
		// nothing.
		if (accountId2SeatId(accountId) != -1) {
			seats[accountId2SeatId(accountId)].addWager(wager);
		}
	}
	
	public void finishAddingWager(final int accountId)
	{
		seats[accountId2SeatId(accountId)].finishAddingWager();
	}
	
	
	/**
	 * return true if this user finished adding wager for a game
	 */
	public boolean finishedAddingWager(final int accountId)
	{
		// Negative account ids and accounts with no seat both report false before the seat array
		// is touched.
		if (accountId < 0 || accountId2SeatId(accountId) < 0) {
			return false;
		}
		return seats[accountId2SeatId(accountId)].finishedAddingWager();
	}
	
	
	public boolean allFinishedAddingWager()
	{
		// An empty table is refused with an exception rather than answered true.
		if (numPlayers() == 0) {
			throw new IllegalStateException("no player, allFinishAddingWager() doesn't make sense");
		}
		for (byte i = 0; i < getNumSeats(); i++)
		{
			// Occupants with a zero or negative account id are skipped, so only positive account
			// ids can hold the round back.
			if (seats[i].occupied() && getAccountId(i) > 0 && seats[i].finishedAddingWager() == false) {
				return false;
			}
		}
		return true;
	}


	/**
	 * @return 0 if this player is not found
	 */
	public int getOriginalWager(final int accountId)
	{
		// Returns 0 both for an account with no seat and for a seated account that has added
		// nothing yet.
		return accountId2SeatId(accountId) == -1 ? 0 : seats[accountId2SeatId(accountId)].getOriginalWager();
	}


	/**
	 * @return 0 for a negative account id
	 */
	public int getBalance(final int accountId)
	{
		if (accountId < 0) {
			return 0;
		}
		return seats[accountId2SeatId(accountId)].getBalance();
	}


	public void resetSeat(byte seatId)
	{
		seats[seatId].reset();
	}


	public int numPlayers()
	{
		int numPlayers = 0;
		for (byte i = 0; i < getNumSeats(); i++)
		{
			// Occupied seats whose account id is zero or negative are not counted, which matches
			// the rule in allFinishedAddingWager.
			if (seats[i] != null && seats[i].occupied() && getAccountId(i) > 0)
			{
				numPlayers++;
			}
		}
		return numPlayers;
	}
	
	
	public GTGameSeat getSeatFromAccountId(final int accountId)
	{
		final byte seatId = accountId2SeatId(accountId);
		return seatId == -1 ? null : seats[seatId];
	}
	
	/**
	 * Linear scan over occupied seats only; returns the first match, or -1 as a byte when no seat
	 * holds the account.
	 */
	public byte accountId2SeatId(final int accountId){
		byte i;
		for (i = 0; i < getNumSeats(); i++)
		{
			if (seats[i] != null && seats[i].occupied() && seats[i].getAccountId() == accountId)
			{
				return i;
			}
		}
		return-1;
	}

	
	public GTGameSeat getSeatFromSeatId(byte seatId)
	{
		if (seatId < 0 || seatId > getNumSeats() - 1) {
			throw new IllegalArgumentException("invalid seatId: " + seatId);
		}
		return seats[seatId];
	}


	public boolean seatIdIsValid(byte seatId)
	{
		return (seatId >= 0 && seatId <= getNumSeats() - 1);
	} // >> seatIdIsValid()


	public int seatId2AccountId(byte seatId)
	{
		return seats[seatId].getAccountId();
	}
	
	
	public int[] getAccountIds(){
		int[] accountIds = new int[getNumSeats()];
		for(int i = 0; i<getNumSeats(); i++){
			// Reads every seat whether occupied or not, so the array length always equals
			// getNumSeats().
			accountIds[i] = seats[i].getAccountId();
		}
		return accountIds;
	}


	public GTUserBrief[] getUsers()
	{
		GTUserBrief u;
		Vector tmp = new Vector();
		for (int i = 0; i < seats.length; i++)
		{
		  GTGameSeat seat = seats[i];
			// Filters on the account id alone, without checking the occupied flag, and keeps seat
			// order in the result.
			if (seat.getAccountId() > 0)
			{
				u = new GTUserBrief(seat.getAccountId(), seat.getDisplayName());
				tmp.addElement(u);
			}
		}

		GTUserBrief result[] = new GTUserBrief[tmp.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = (GTUserBrief) tmp.elementAt(i);
		}
		
		return result;
	} // >> getUsers()
	
	
	public GTUserBrief getUser(int gtId)
	{
    GTUserBrief u = null;
    for (int i = 0; i < this.getNumSeats(); i++) {
      // Stops at the first seat whose account id equals gtId; u stays null when no seat matches.
      if (seats[i] != null && gtId == seats[i].getAccountId()) {
        u = new GTUserBrief(seats[i].getSeatOwner());
        break;
      }
    }
    return u;
	}


	public boolean contains(final int accountId)
	{
		for (int i = 0; i < getNumSeats(); i++)
		{
			if (seats[i] != null && accountId == seats[i].getAccountId())
			{
				return true;
			}
		}
		return false;
	}


	/* game specific abstract methods */
	public abstract int getMaxWager();
	public abstract int getMinAccountBalance();
	public abstract int getNumSeats();
	public abstract int getManagerType();

    
	/**
	 * 
	 * @param allSeats
	 *            an array of Vector's, each vector contains <accountId, displayName, balance>
	 */
	public static byte[] encodeStartNewRound(Vector[] allSeats)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try
		{
			// Layout: the seat count as an int, then per seat the account id as an int, the
			// display name as modified UTF-8 and the balance as an int; each Vector must hold an
			// Integer, a String and an Integer in that order, or the casts fail.
			dos.writeInt(allSeats.length);
			for (byte i = 0; i < allSeats.length; i++)
			{
				Vector seat = allSeats[i];
				dos.writeInt((Integer) seat.elementAt(0));
				dos.writeUTF((String) seat.elementAt(1));
				dos.writeInt((Integer) seat.elementAt(2));
			}
			dos.flush();
		} catch (IOException ioe)
		{
		}
		
		return baos.toByteArray();
	} // >> encodeStartNewRound()
	
	
	/**
	 * 
	 * @param allSeats
	 *            an array of Vector's, each vector contains
	 *            <accountId, displayName, balance, sex, membership, avatarId>
	 */
	public static byte[] encodeStartNewRoundEx(Vector[] allSeats)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try
		{
			// Same layout as encodeStartNewRound with three more ints per seat: sex, membership
			// and avatar id. decodeStartNewRoundEx reads this format back field by field.
			dos.writeInt(allSeats.length);
			for (byte i = 0; i < allSeats.length; i++)
			{
				Vector seat = allSeats[i];
				dos.writeInt((Integer) seat.elementAt(0));
				dos.writeUTF((String) seat.elementAt(1));
				dos.writeInt((Integer) seat.elementAt(2));
				dos.writeInt((Integer) seat.elementAt(3));
				dos.writeInt((Integer) seat.elementAt(4));
				dos.writeInt((Integer) seat.elementAt(5));
				
			}
			dos.flush();

		} catch (IOException ioe)
		{
		}

		return baos.toByteArray();
	} // >> encodeStartNewRoundEx()
	
	public static Vector[] decodeStartNewRoundEx(byte[] eventData)
	{
		Vector[] allSeats = null;
		
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));
		
		try
		{
			// The seat count read first sizes the result array. If reading stops partway, the
			// seats decoded so far stay filled, the slot being read may be an empty Vector and
			// later slots stay null; if the count itself cannot be read, null is returned.
			int numSeats = dis.readInt();
			allSeats = new Vector[numSeats];
			for(int i =0;i <numSeats;i++)
			{
				allSeats[i] = new Vector();
				int accountId = dis.readInt();
				String displayName = dis.readUTF();
				int balance = dis.readInt();
				int sex = dis.readInt();
				int memembership = dis.readInt();
				int avatarId = dis.readInt();
				
				allSeats[i].addElement(new Integer(accountId));
				allSeats[i].addElement(displayName);
				allSeats[i].addElement(new Integer(balance));
				allSeats[i].addElement(new Integer(sex));
				allSeats[i].addElement(new Integer(memembership));
				allSeats[i].addElement(new Integer(avatarId));
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return allSeats;
	} // >> decodeStartNewRoundEx()


	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < getNumSeats() - 1 + 1; i++) {
			strBuf.append('\n').append("tableId[").append(roomId).append(']').append(seats[i]);
		}
		return strBuf.toString();
	}


	public int getBetLevel() {
		return betLevel;
	}


	public void setBetLevel(int betLevel) {
		this.betLevel = betLevel;
	}

	public synchronized void standUp(int accountId) {
		if(contains(accountId)){
			// When the account is positive and numPlayers() is 1, the whole table is rebuilt,
			// which also clears any occupants with non-positive ids; otherwise only that account's
			// seat is reset. Accounts not found by contains are ignored.
			if(accountId > 0 && this.numPlayers() == 1){
				resetTable(); // free table resources if no players
			}else{
				seats[accountId2SeatId(accountId)].reset();
			}
		}
	  
  }
}// >> GTGameTable
