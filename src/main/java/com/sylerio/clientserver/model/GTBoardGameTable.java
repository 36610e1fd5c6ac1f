/*
 * Adds turn-based play on top of GTGameTable: it seats players for a round, picks who starts,
 * tracks whose turn it is and holds the winner. startNewRound resets the table and seats users
 * from per-seat vectors. getKickOffPlayer then chooses the starting seat, and subclasses move the
 * turn and set winnerPlayer in isGameOver. cleanupTable clears round state and passes clearing of
 * the board to cleanupGameTable.
 */
package com.sylerio.clientserver.model;

import java.util.Random;
import java.util.Vector;

public abstract class GTBoardGameTable extends GTGameTable
{
	public static final byte MAX_SECONDS_TO_MAKE_CHOICE = 20;

	public static final short KICKOFF_GAME = 505;
	
	public static final short MAKE_MOVE = 510;
	
	public static final int PLAY_AGAIN_SAME_OPPONENT = 550;

	public static final int GAME_OVER_NO_BALANCE = 555;

	public static final int QUIT_GAME = 560;
	
	public static final byte PLAY_AGAIN_SAME_OPPONENT_ANSWER_NO = 0;

	public static final byte PLAY_AGAIN_SAME_OPPONENT_ANSWER_YES = 1;
	
	
	protected GTGameSeat currentPlayingSeat;

	/**
	 * Account id of the player who started the last round, or -1 when no round has started;
	 * getKickOffPlayer reads it to alternate starters.
	 */
	protected int previousStartPlayer;

	protected int winnerPlayer;
	
	
	public GTBoardGameTable(int tableId)
	{
		super(tableId);
		
		previousStartPlayer = -1;
		
		// resetTable is overridable, so this runs the subclass version before the subclass
		// constructor body; in GTLinkFourTable, that call builds the seats and the grid.
		resetTable();
	}

	public void resetTable()
	{
		super.resetTable();

		winnerPlayer = -1;
	}

	public int getMaxWager()
	{
		return 0;
	}

	public int getMinAccountBalance()
	{
		return 0;
	}

	// -1 for tie, or a final winner
	public int getWinner()
	{
		return winnerPlayer;
	}
	
	// returns false if no players on table
	public boolean startNewRound(Vector[] playersAndEmptySeats)
	{
		int accountId;
		String displayName; 
		int balance;
		byte sex;
		byte memembership;
		int avatarId;
		
		GTUser user;
		Vector playerOrEmptySeat;

		// Each entry of playersAndEmptySeats, one per seat, is either null or a Vector holding an
		// Integer account id, a String display name, then Integer balance, sex, membership and
		// avatar id. An account id of -1 marks an empty seat. The array needs at least
		// getNumSeats() entries.
		resetTable();
		
		for (byte i = 0; i < getNumSeats(); i++)
		{
			playerOrEmptySeat = playersAndEmptySeats[i];

			if (playerOrEmptySeat != null)
			{
				accountId = ((Integer)playerOrEmptySeat.elementAt(0)).intValue();
				if (accountId != -1)
				{
					displayName = (String)playerOrEmptySeat.elementAt(1);
					balance = ((Integer)playerOrEmptySeat.elementAt(2)).intValue();
					sex = ((Integer)playerOrEmptySeat.elementAt(3)).byteValue();
					memembership = ((Integer)playerOrEmptySeat.elementAt(4)).byteValue();
					avatarId = ((Integer)playerOrEmptySeat.elementAt(5)).intValue();
					
					// Only the fields listed above are copied over; the other two constructor
					// strings are left empty.
					user = new GTUser(accountId, "", "", displayName);
					user.setBalance(balance);
					user.setSex(sex);
					user.setMembership(memembership);
					user.setAvatarId(avatarId);
					
					sitDownForNewRound(i, user);
				}
			}
		}
		
		return numPlayers() != 0;
	}
	
	// requires every seat to be occupied
	public boolean readyToPlay()
	{
		boolean readyToPlay = true;

		for (byte i = 0; i < getNumSeats(); i++)
		{
			if (!seats[i].occupied())
			{
				readyToPlay = false;
				break;
			}
		}
		
		return readyToPlay;
	}

	// returns -1 if switching turn failed
	public int getKickOffPlayer(boolean changeTurn)
	{
		int kickOffPlayer = -1;
		
		// A random seat starts when the caller does not ask to switch, or when no round has
		// started yet; the Random is seeded with the clock.
		if (!changeTurn || previousStartPlayer == -1)
		{
			Random random = new Random(System.currentTimeMillis());
			int seatId = random.nextInt(getNumSeats());

			currentPlayingSeat = seats[seatId];
			
			kickOffPlayer = seats[seatId].getAccountId();

			previousStartPlayer = kickOffPlayer;
		}
		else
		{
			byte playerSeatId;
			int playerAccountId;

			// Otherwise the starter is the first seat id below numPlayers() whose account differs
			// from the last starter. With two players where seat 0 started last, seat 1 is chosen.
			// If no seat differs, the method returns -1 and currentPlayingSeat keeps its value.
			for(byte i = 0; i < numPlayers(); i++)
			{
				playerSeatId = i;
				playerAccountId = seatId2AccountId(playerSeatId);
				if (previousStartPlayer != playerAccountId)
				{
					currentPlayingSeat = seats[playerSeatId];
					
					kickOffPlayer = seats[playerSeatId].getAccountId();
					
					previousStartPlayer = kickOffPlayer;
					
					break;
				}
			}
		}
		
		return kickOffPlayer;
	}

	public int getCurrentPlayer()
	{
		return seatId2AccountId(currentPlayingSeat.getSeatId());
	}

	public GTGameSeat getCurrentPlayingSeat()
	{
		return currentPlayingSeat;
	}
	
	public void setCurrentPlayer(int accountId)
	{
		currentPlayingSeat = seats[accountId2SeatId(accountId)];
	}
	
	/**
	 * Calls GTGameTable.resetTable directly, so neither this class's resetTable nor a subclass's
	 * runs: winnerPlayer is not reset here, and the subclass does not rebuild the seats.
	 * previousStartPlayer is cleared so that the next getKickOffPlayer picks at random.
	 */
	public void cleanupTable()
	{
		super.resetTable();

		previousStartPlayer = -1;
		
		cleanupGameTable();
	}

	/**
	 * 
	 * to be implemented
	 * 
	 */
	public abstract void cleanupGameTable();

	public abstract int getBetAmount();

	public abstract String getGameName();
	
	public abstract boolean isGameOver();

	public abstract int getMakeMoveDelay();
}
