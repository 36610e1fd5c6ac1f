/*
 * Runs a two-seat, four-in-a-row game on a grid 7 squares wide and 6 high, with row 0 at the top.
 * resetTable and cleanupGameTable rebuild the grid and the three location lists. A move is made by
 * finding a landing square with lowestEmptySpaceInColumn, placing the piece with addNewPiece, and
 * then calling isGameOver, which scans the board with isWinner and records the result in the
 * inherited winnerPlayer. Seat 0 plays red and seat 1 plays black, and switchToNextPlayer
 * alternates currentPlayingSeat between them. Bet sizes come from the BETS table, indexed by the
 * inherited bet level.
 */
package com.sylerio.clientserver.linkfour;

import com.sylerio.clientserver.model.GTBoardGameTable;
import com.sylerio.clientserver.model.GTGrid;
import com.sylerio.clientserver.model.GTPoint;

import java.util.Vector;

public class GTLinkFourTable extends GTBoardGameTable
{
	public static final int COST_POINTS 		= 100;
	
	public static final int WINNER_POINTS 		= 200;

	public static final byte MAX_SECONDS_TO_MAKE_MOVE = 40;

	private static final byte NUM_SEATS 		= 2;

	
	/**
	 * Width 7 in x and height 6 in y; every scan and grid allocation in this class reads these two
	 * numbers.
	 */
	private static final GTPoint gridWH 		= new GTPoint(7, 6);

	private static final int MAX_WAGER 			= 0;

	/**
	 * Indexed by getBetLevel() in getBetAmount and getMinAccountBalance, so the bet level must be
	 * 0, 1 or 2.
	 */
	public static Integer[] BETS				= 
	{
		new Integer(100),
		new Integer(300),
		new Integer(600)
	};
	
	
	protected GTGrid connectFourGrid;

	/**
	 * Holds placed piece locations in placement order; addNewPiece appends to it, and reset or
	 * cleanup replace it with a fresh list.
	 */
	protected Vector redPieceLocations;

	protected Vector blackPieceLocations;

	/**
	 * Holds the four points of the last line that isFourInARow found, and stays empty until a call
	 * finds one.
	 */
	protected Vector winningPieceLocations;
	
	
	public GTLinkFourTable(int tableId)
	{
		super(tableId);
	}

	/**
	 * Runs from the GTBoardGameTable constructor as well as at each new round. These fields have
	 * no initializers, so the values set here survive the end of the super constructor. It
	 * replaces every seat with a fresh GTLinkFourSeat and gives the turn to seat 0.
	 */
	public void resetTable()
	{
		super.resetTable();
		
		for (byte i = 0; i < seats.length; i++)
		{
			seats[i] = new GTLinkFourSeat(i, getMaxWager());
		}
		currentPlayingSeat = (GTLinkFourSeat)seats[0];

		connectFourGrid = new GTGrid(gridWH.x, gridWH.y);

		redPieceLocations = new Vector();

		blackPieceLocations = new Vector();
		
		winningPieceLocations = new Vector();
	}

	/**
	 * Returns where a piece dropped into this column would land, or null when the top square (row
	 * 0) is taken. It walks down from the top and stops just above the first filled square. In an
	 * empty 6-high column the loop never breaks and ends with row 5; with only row 5 filled, it
	 * breaks at row 4.
	 */
	public GTPoint lowestEmptySpaceInColumn(int column)
	{
		if (!connectFourGrid.getGridSquare(column, 0).isEmpty())
		{
			return null;
		}
		
		int row;
		for (row = 0; row < getHeight() - 1; row++)
		{
			if (!connectFourGrid.getGridSquare(column, row + 1).isEmpty())
			{
				break;
			}
		}

		return new GTPoint(column, row);
	}
	
	/**
	 * Checks only the top row: pieces placed through lowestEmptySpaceInColumn stack from the
	 * bottom, so a full top row means a full board.
	 */
	public boolean boardIsFilled()
	{
		for (int i = 0; i < gridWH.x; i++)
		{
			if (connectFourGrid.getGridSquare(i, 0).isEmpty())
			{
				return false;
			}
		}
		return true;
	}

	public int checkForWinnerAccountId()
	{
		return -1;
	}
	
	/**
	 * Seat 0 plays red; every other seat plays black.
	 */
	public boolean isRed(int accountId)
	{
		return (accountId2SeatId(accountId) == 0);
	}
	
	/**
	 * Tests every four-square window of one colour and returns at the first match. Horizontal
	 * windows start at x 0..3, vertical windows at y 0..2, downward diagonals at (0..3, 0..2) and
	 * upward diagonals at (0..3, 3..5). That gives 24 + 21 + 12 + 12 = 69 windows.
	 */
	public boolean isWinner(boolean isRed)
	{
		Vector pieceLocations;

		for (int i = 0; i <= gridWH.x - 4; i++)
		{
			for (int j = 0; j < gridWH.y; j++)
			{
				pieceLocations = new Vector();
				pieceLocations.addElement(new GTPoint(i, j));
				pieceLocations.addElement(new GTPoint(i + 1, j));
				pieceLocations.addElement(new GTPoint(i + 2, j));
				pieceLocations.addElement(new GTPoint(i + 3, j));

				if (isFourInARow(pieceLocations, isRed))
				{
					return true;
				}
			}
		}

		for (int i = 0; i < gridWH.x; i++)
		{
			for (int j = 0; j <= gridWH.y - 4; j++)
			{
				pieceLocations = new Vector();
				pieceLocations.addElement(new GTPoint(i, j));
				pieceLocations.addElement(new GTPoint(i, j + 1));
				pieceLocations.addElement(new GTPoint(i, j + 2));
				pieceLocations.addElement(new GTPoint(i, j + 3));

				if (isFourInARow(pieceLocations, isRed))
				{
					return true;
				}
			}
		}

		for (int i = 0; i <= gridWH.x - 4; i++)
		{
			for (int j = 0; j <= gridWH.y - 4; j++)
			{
				pieceLocations = new Vector();
				pieceLocations.addElement(new GTPoint(i, j));
				pieceLocations.addElement(new GTPoint(i + 1, j + 1));
				pieceLocations.addElement(new GTPoint(i + 2, j + 2));
				pieceLocations.addElement(new GTPoint(i + 3, j + 3));

				if (isFourInARow(pieceLocations, isRed))
				{
					return true;
				}
			}
		}

		for (int i = 0; i <= gridWH.x - 4; i++)
		{
			// Starting at y 3 keeps j - 3 at or above row 0.
			for (int j = 3; j < gridWH.y; j++)
			{
				pieceLocations = new Vector();
				pieceLocations.addElement(new GTPoint(i, j));
				pieceLocations.addElement(new GTPoint(i + 1, j - 1));
				pieceLocations.addElement(new GTPoint(i + 2, j - 2));
				pieceLocations.addElement(new GTPoint(i + 3, j - 3));

				if (isFourInARow(pieceLocations, isRed))
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Fails at the first empty square or piece of the other colour. On success it overwrites
	 * winningPieceLocations with this window, so after isWinner returns true that field holds the
	 * line found.
	 */
	private boolean isFourInARow(Vector pieceLocations, boolean isRed)
	{
		GTLinkFourPiece piece;
		GTPoint pieceLocation;

		for (int i = 0; i < pieceLocations.size(); i++)
		{
			pieceLocation = (GTPoint)pieceLocations.elementAt(i);
			piece = (GTLinkFourPiece)connectFourGrid.getGridSquare(pieceLocation.x, pieceLocation.y).getFirstGamePiece();
			
			if (piece == null)
			{
				return false;
			}
			
			if (piece.isRed() != isRed)
			{
				return false;
			}
		}

		winningPieceLocations = pieceLocations;

		return true;
	}

	/**
	 * Only seat ids 0 and 1 change the turn; any other value from accountId2SeatId leaves
	 * currentPlayingSeat as it was.
	 */
	public void setCurrentPlayer(int accountId)
	{
		byte seatId = accountId2SeatId(accountId);
		if (seatId == 0 || seatId == 1)
		{
			currentPlayingSeat = (GTLinkFourSeat)seats[seatId];
		}
	}

	/**
	 * Flips between seat 0 and seat 1 and returns the account id of the player now to move.
	 */
	public int switchToNextPlayer()
	{
		switch (currentPlayingSeat.getSeatId())
		{
		case 0:
			currentPlayingSeat = seats[1];
			break;
		case 1:
			currentPlayingSeat = seats[0];
			break;
		}
		return currentPlayingSeat.getAccountId();
	}
	
	public boolean isRedsTurn()
	{
		return currentPlayingSeat.getSeatId() == 0;
	}

	/**
	 * Does no bounds or occupancy check, so location should come from lowestEmptySpaceInColumn.
	 * The same GTPoint object is stored in the colour's list, so changing it afterwards also
	 * changes that list.
	 */
	public void addNewPiece(GTPoint location, boolean isRed)
	{
		connectFourGrid.getGridSquare(location.x, location.y).addPiece(new GTLinkFourPiece(isRed));

		if (isRed)
		{
			redPieceLocations.addElement(location);
		}
		else
		{
			blackPieceLocations.addElement(location);
		}
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public Vector getRedPieceLocations()
	{
		return redPieceLocations;
	}

	public Vector getBlackPieceLocations()
	{
		return blackPieceLocations;
	}

	public Vector getWinningPieceLocations()
	{
		return winningPieceLocations;
	}
	
	public int getWidth()
	{
		return gridWH.x;
	}
	
	public int getHeight()
	{
		return gridWH.y;
	}

	public byte whoseTurn()
	{
		return currentPlayingSeat.getSeatId();
	}
	
	public int getMaxWager()
	{
		return MAX_WAGER;
	}
	
	/**
	 * A player needs a balance of at least one bet at the current level, for example 300 at level
	 * 1.
	 */
	public int getMinAccountBalance()
	{
		return BETS[getBetLevel()].intValue();
	}
	
	public int getNumSeats()
	{
		return NUM_SEATS;
	}

	public int getMakeMoveDelay()
	{
		return MAX_SECONDS_TO_MAKE_MOVE;
	}
	
	/**
	 * Called from GTBoardGameTable.cleanupTable. Unlike resetTable, it leaves the seats and the
	 * current seat unchanged.
	 */
	public void cleanupGameTable()
	{
		connectFourGrid = new GTGrid(gridWH.x, gridWH.y);

		redPieceLocations = new Vector();

		blackPieceLocations = new Vector();
		
		winningPieceLocations = new Vector();
	}

	public String getGameName()
	{
		return "GT LinkFour";
	}

	public int getBetAmount()
	{
		return BETS[getBetLevel()].intValue();
	}
	
	/**
	 * Red is tested before black, so if both colours held a line, red would be reported. A full
	 * board with no line counts as a tie, recorded as -1. For example, if seat 1 completes a
	 * vertical line, isWinner(true) fails, isWinner(false) succeeds, and winnerPlayer becomes seat
	 * 1's account id.
	 */
	public boolean isGameOver()
	{
		if (isWinner(true)) 
		{
			winnerPlayer = seatId2AccountId((byte)0);
			return true;
		}

		if (isWinner(false)) 
		{
			winnerPlayer = seatId2AccountId((byte)1);
			return true;
		}

		if (boardIsFilled())
		{
			winnerPlayer = -1;
			return true;
		}
		
		return false;
	}

	public int getManagerType()
	{
		return 110000;
	}
}
