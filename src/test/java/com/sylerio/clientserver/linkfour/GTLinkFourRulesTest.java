/*
 * Checks the four-in-a-row table: wins across, down and on both diagonals, full columns, and a tie
 * on a full board. Each table seats accounts 21 and 22, with 21 dropping first, and drop plays the
 * given columns in alternation, switching player explicitly after each piece.
 */
package com.sylerio.clientserver.linkfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylerio.andr.GTTestSupport;
import com.sylerio.clientserver.model.GTPoint;

import java.util.Vector;

import org.junit.Test;

public class GTLinkFourRulesTest {

	private GTLinkFourTable table() {
		GTLinkFourTable table = new GTLinkFourTable(1);
		table.startNewRound(new Vector[] { GTTestSupport.seat(21), GTTestSupport.seat(22) });
		return table;
	}

	/** Drops pieces into the columns in turn, red first, as the players would. */
	private void drop(GTLinkFourTable table, int... columns) {
		for (int column : columns) {
			// Asserting the game is still open before each drop stops a sequence from running past
			// a win.
			assertFalse(table.isGameOver());
			table.addNewPiece(table.lowestEmptySpaceInColumn(column), table.isRedsTurn());
			table.switchToNextPlayer();
		}
	}

	@Test
	public void fourInARowWinsInEveryDirection() {
		GTLinkFourTable across = table();
		drop(across, 0, 0, 1, 1, 2, 2, 3);
		assertTrue(across.isGameOver());
		assertEquals(21, across.getWinner());
		assertEquals(new GTPoint(0, 5), across.getWinningPieceLocations().elementAt(0));

		GTLinkFourTable down = table();
		drop(down, 0, 6, 1, 6, 2, 6, 0, 6);
		assertTrue(down.isGameOver());
		assertEquals(22, down.getWinner());

		GTLinkFourTable rising = table();
		// Red ends on (0,5), (1,4), (2,3), (3,2) while blue never lines up four.
		drop(rising, 0, 1, 1, 2, 2, 3, 2, 3, 3, 6, 3);
		assertTrue(rising.isGameOver());
		assertEquals(21, rising.getWinner());
		assertEquals(new GTPoint(3, 2), rising.getWinningPieceLocations().elementAt(3));

		GTLinkFourTable falling = table();
		// Red ends on (6,5), (5,4), (4,3), (3,2); the winning list starts from the top piece.
		drop(falling, 6, 5, 5, 4, 4, 3, 4, 3, 3, 0, 3);
		assertTrue(falling.isGameOver());
		assertEquals(21, falling.getWinner());
		assertEquals(new GTPoint(3, 2), falling.getWinningPieceLocations().elementAt(0));
	}

	@Test
	public void aFullColumnTakesNoPieceAndAFullBoardWithoutFourIsATie() {
		GTLinkFourTable table = table();
		drop(table, 0, 0, 0, 0, 0, 0);
		assertNull(table.lowestEmptySpaceInColumn(0));
		assertEquals(new GTPoint(1, 5), table.lowestEmptySpaceInColumn(1));

		// columns filled in pairs of two, shifted, so no colour ever gets four
		GTLinkFourTable full = table();
		// These 41 drops plus the one after make 42, every cell of the 7 by 6 board.
		int[] order = { 0, 1, 0, 1, 1, 0, 1, 0, 0, 1, 0, 1, 2, 3, 2, 3, 3, 2, 3, 2, 2, 3, 2, 3,
				4, 5, 4, 5, 5, 4, 5, 4, 4, 5, 4, 5, 6, 6, 6, 6, 6 };
		drop(full, order);
		drop(full, 6);
		assertTrue(full.boardIsFilled());
		assertTrue(full.isGameOver());
		// -1 stands for no winner.
		assertEquals(-1, full.getWinner());
	}
}
