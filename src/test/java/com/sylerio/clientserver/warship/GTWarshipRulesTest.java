/*
 * Checks the warship rules on GTWarshipGrid and GTWarshipTable: ships are kept on the board,
 * overlaps are refused, and shots return the ship hit until sinking the last one ends the game.
 * The deploy helper places the grid's current ship, asserts that it deployed and calls nextShip,
 * so ships are placed in the grid's own order.
 */
package com.sylerio.clientserver.warship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sylerio.andr.GTTestSupport;
import com.sylerio.clientserver.model.GTPoint;

import java.util.Vector;

import org.junit.Test;

public class GTWarshipRulesTest {

	@Test
	public void aShipCannotBeDeployedOverADeployedShipAndStaysOnTheBoard() {
		GTWarshipGrid grid = new GTWarshipGrid();
		// the destroyer (4 long) pushed past the east edge is moved back inside
		grid.moveShip(grid.getCurrentShip(), new GTPoint(3, 2));
		// At x = 3 the four cells would reach column 6; shifted to x = 1, they span columns 1 to
		// 4.
		assertEquals(new GTPoint(1, 2), grid.getDestroyer().getLocation());
		assertTrue(grid.deployCurrentShip());
		grid.nextShip();

		// the submarine comes up at (0,0); turned south it crosses the destroyer's row
		GTShip submarine = grid.getCurrentShip();
		assertSame(grid.getSubmarine(), submarine);
		submarine.rotate();
		grid.moveShip(submarine, new GTPoint(1, 0));
		// Rotated, the submarine at column 1 reaches row 2, where the destroyer holds columns 1 to
		// 4; the refused deploy leaves it current, so it can be moved and deployed again.
		assertFalse(grid.deployCurrentShip());
		grid.moveShip(submarine, new GTPoint(0, 0));
		assertTrue(grid.deployCurrentShip());
	}

	@Test
	public void shotsMissHitAndSinkAndTheLastSunkShipEndsTheGame() {
		GTWarshipTable table = new GTWarshipTable(1);
		table.startNewRound(new Vector[] { GTTestSupport.seat(11), GTTestSupport.seat(12) });
		GTWarshipGrid grid = ((GTWarshipSeat) table.getSeatFromAccountId(12)).getBattleshipGrid();
		deploy(grid, 0, 0, true);
		deploy(grid, 0, 1, true);
		deploy(grid, 0, 2, true);

		assertNull(grid.shipHit(new GTPoint(4, 4)));
		GTShip patrolboat = grid.shipHit(new GTPoint(0, 2));
		assertSame(grid.getPatrolboat(), patrolboat);
		assertFalse(patrolboat.isSunk());
		grid.shipHit(new GTPoint(1, 2));
		assertTrue(patrolboat.isSunk());
		assertFalse(table.isGameOver());

		for (int x = 0; x < 4; x++) {
			grid.shipHit(new GTPoint(x, 0));
			grid.shipHit(new GTPoint(x, 1));
		}
		assertTrue(grid.gameOver());
		assertTrue(table.isGameOver());
		// Account 12's grid lost every ship, so the other seat, 11, wins.
		assertEquals(11, table.getWinner());
	}

	private static void deploy(GTWarshipGrid grid, int x, int y, boolean horizontal) {
		GTShip ship = grid.getCurrentShip();
		if (ship.isHorizontal() != horizontal) {
			ship.rotate();
		}
		grid.moveShip(ship, new GTPoint(x, y));
		assertTrue(grid.deployCurrentShip());
		grid.nextShip();
	}
}
