package com.sylerio.clientserver.roulette;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/** Payouts of the French roulette table, for a stake of 10 on one board cell (portrait x, y). */
public class GTRoulettePayoutTest {

	private static final int ME = 7;

	private static int delta(int x, int y, int winNumber) {
		GTRouletteTable table = new GTRouletteTable(1);
		Vector[] seats = new Vector[table.getNumSeats()];
		for (int i = 0; i < seats.length; i++) {
			seats[i] = new Vector();
			seats[i].addElement(Integer.valueOf(i == 1 ? ME : -1));
			seats[i].addElement("me");
			seats[i].addElement(Integer.valueOf(1000));
			seats[i].addElement(Integer.valueOf(0));
			seats[i].addElement(Integer.valueOf(0));
			seats[i].addElement(Integer.valueOf(0));
		}
		table.startNewRound(seats);
		table.addWager(ME, 10, (byte) x, (byte) y);
		return table.calculateBalanceDelta((byte) winNumber, ME);
	}

	@Test
	public void eachBetKindPaysItsOddsOnItsNumbersOnly() {
		GTPointCase[] cases = {
			// straight 17, and 0
			new GTPointCase(GTRouletteTable.locationOfRouletteNumber(false, 17).x, GTRouletteTable.locationOfRouletteNumber(false, 17).y, 17, 350),
			new GTPointCase(6, 10, 18, -10),
			new GTPointCase(6, 0, 0, 350),
			// splits 1-2 and 1-4
			new GTPointCase(5, 2, 2, 170), new GTPointCase(5, 2, 3, -10), new GTPointCase(4, 3, 4, 170),
			// street 1-2-3, corner 1-2-4-5, six line 1..6, first four 0-1-2-3
			new GTPointCase(3, 2, 3, 110), new GTPointCase(5, 3, 5, 80), new GTPointCase(3, 3, 6, 50),
			new GTPointCase(3, 3, 7, -10), new GTPointCase(3, 1, 0, 80),
			// first column, first and second dozen
			new GTPointCase(4, 26, 34, 20), new GTPointCase(4, 26, 35, -10),
			new GTPointCase(2, 5, 12, 20), new GTPointCase(2, 5, 13, -10), new GTPointCase(2, 13, 13, 20),
			// red, black, even, odd, low, high
			new GTPointCase(0, 11, 1, 10), new GTPointCase(0, 11, 2, -10),
			new GTPointCase(0, 15, 2, 10), new GTPointCase(0, 15, 1, -10),
			new GTPointCase(0, 7, 2, 10), new GTPointCase(0, 7, 3, -10),
			new GTPointCase(0, 19, 3, 10), new GTPointCase(0, 19, 2, -10),
			new GTPointCase(0, 3, 18, 10), new GTPointCase(0, 3, 19, -10),
			new GTPointCase(0, 23, 19, 10), new GTPointCase(0, 23, 18, -10),
		};
		for (GTPointCase c : cases) {
			assertEquals("bet at (" + c.x + "," + c.y + "), win " + c.win, c.delta, delta(c.x, c.y, c.win));
		}
	}

	@Test
	public void zeroLosesEveryBetThatDoesNotCoverIt() {
		// even, odd, red, black, low, high, first dozen, first column, six line 1..6, street 1-2-3
		int[][] cells = {{0, 7}, {0, 19}, {0, 11}, {0, 15}, {0, 3}, {0, 23}, {2, 5}, {4, 26}, {3, 3}, {3, 2}};
		for (int[] cell : cells) {
			assertEquals("bet at (" + cell[0] + "," + cell[1] + ")", -10, delta(cell[0], cell[1], 0));
		}
		// the bets that cover zero: 0-1-2 and 0-1 pay
		assertEquals(110, delta(5, 1, 0));
		assertEquals(170, delta(4, 1, 0));
	}

	private static class GTPointCase {
		final int x, y, win, delta;

		GTPointCase(int x, int y, int win, int delta) {
			this.x = x;
			this.y = y;
			this.win = win;
			this.delta = delta;
		}
	}
}
