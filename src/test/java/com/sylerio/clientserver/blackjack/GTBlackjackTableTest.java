/*
 * Checks blackjack hand totals, dealer drawing, double, split and settlement. round seats account
 * 7 alone at seat 0 with balance 1000, places and finishes the wager, then deals four cards
 * alternating player and dealer, so each test starts right after the deal. Results are read as
 * balance deltas from calculateBalanceDelta.
 */
package com.sylerio.clientserver.blackjack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** The blackjack rules the online stand-in and the offline canvas both play by. */
public class GTBlackjackTableTest {

	// card ids: rank = id % 13 + 1 (1 ace, 11..13 J Q K)
	static final byte A = 0, TWO = 1, FIVE = 4, SIX = 5, SEVEN = 6, EIGHT = 7, NINE = 8, TEN = 9, K = 12;
	static final int ME = 7;
	static final byte MY_SEAT = 0, DEALER = 3;

	/** A round with me alone at seat 0, balance 1000, wager placed and finished, then these cards. */
	static GTBlackjackTable round(int wager, byte mine1, byte mine2, byte dealer1, byte dealer2) {
		GTBlackjackTable table = new GTBlackjackTable(1);
		Vector[] seats = new Vector[3];
		for (int i = 0; i < seats.length; i++) {
			seats[i] = new Vector();
			// Each seat vector is account id (-1 when empty), name, balance, then three zeros.
			seats[i].addElement(Integer.valueOf(i == 0 ? ME : -1));
			seats[i].addElement(i == 0 ? "me" : "");
			seats[i].addElement(Integer.valueOf(i == 0 ? 1000 : -1));
			for (int j = 0; j < 3; j++) {
				seats[i].addElement(Integer.valueOf(0));
			}
		}
		assertTrue(table.startNewRound(seats));
		table.addWager(ME, wager);
		table.finishAddingWager(ME);
		table.addCardsFromDealing(new byte[] { mine1, dealer1, mine2, dealer2 });
		return table;
	}

	static GTBlackjackHand hand(byte... cards) {
		GTBlackjackHand hand = new GTBlackjackHand();
		for (byte card : cards) {
			hand.addCard(card);
		}
		return hand;
	}

	@Test
	public void handValuesCountOneAceHighWhenItFits() {
		assertEquals(21, hand(A, K).getTotal());
		// One ace counts 11 and the other 1: 11 + 1 + 9 = 21.
		assertEquals(21, hand(A, A, NINE).getTotal());
		// 11 + 5 + 10 would be 26, so the ace drops to 1, giving 16.
		assertEquals(16, hand(A, FIVE, K).getTotal());
		assertEquals(22, hand(K, SEVEN, FIVE).getTotal());
		assertTrue(hand(A, SIX).isSoft17());
		assertFalse(hand(TEN, SEVEN).isSoft17());
		assertTrue(((GTBlackjackSeat) round(100, A, K, TEN, SEVEN).getSeatFromSeatId(MY_SEAT)).isBlackjack());
	}

	@Test
	public void dealerDrawsToSixteenAndStandsOnSeventeenOnceEveryPlayerIsDone() {
		// The dealer's 16 must draw; the ace then counts 1, since 11 would make 27, giving 17,
		// where the dealer stops.
		GTBlackjackTable table = round(100, TEN, EIGHT, TEN, SIX);
		assertTrue(table.isMyTurn(ME));
		table.stand(ME);
		assertEquals(DEALER, table.whoseTurn());
		assertTrue(table.dealerCanHit());
		table.addCardToDealer(A);
		assertEquals(17, table.getDealerHand().getTotal());
		assertFalse(table.dealerCanHit());
		// 18 against 17
		assertEquals(100, table.calculateBalanceDelta(ME));
	}

	@Test
	public void doubleTakesOneCardAndDoublesTheResult() {
		// 5 + 6 = 11 plus the ten makes 21 against 17; the stake grows to 200, taken from the
		// balance, and wins 200.
		GTBlackjackTable table = round(100, FIVE, SIX, TEN, SEVEN);
		assertTrue(table.doubleAllowed(ME));
		table.doubleWithCard(ME, TEN);
		assertEquals(DEALER, table.whoseTurn());
		assertEquals(1000 - 200, table.getBalance(ME));
		assertEquals(200, table.calculateBalanceDelta(ME));
	}

	@Test
	public void splitPlaysTwoHandsAndSettlesEach() {
		// EIGHT + 13 is id 20, rank 20 % 13 + 1 = 8: a second eight of another suit, so the pair
		// can split.
		GTBlackjackTable table = round(100, EIGHT, (byte) (EIGHT + 13), TEN, SEVEN);
		assertTrue(table.splitAllowed(ME));
		assertTrue(table.split(ME));
		// The boolean picks which hand takes the card; the split moved a second 100 out of the
		// balance.
		table.addCardAfterSplitting(ME, true, TEN);
		table.addCardAfterSplitting(ME, false, NINE);
		assertEquals(1000 - 200, table.getBalance(ME));
		table.stand(ME);
		// Standing on the first hand leaves the turn with the player for the second hand.
		assertTrue(table.isMyTurn(ME));
		table.addCardFromPlayerHit(ME, K);
		assertEquals(DEALER, table.whoseTurn());
		// 18 wins, 27 busts, against 17
		assertEquals(0, table.calculateBalanceDelta(ME));
	}

	@Test
	public void settlementPaysBlackjackThreeToTwoAndSurrenderLosesHalf() {
		assertEquals(150, round(100, A, K, TEN, SEVEN).calculateBalanceDelta(ME));
		assertEquals(0, round(100, TEN, SEVEN, TEN, SEVEN).calculateBalanceDelta(ME));
		GTBlackjackTable table = round(100, TEN, SIX, TEN, SEVEN);
		table.surrender(ME);
		assertEquals(1000 - 50, table.getBalance(ME));
		assertEquals(-50, table.calculateBalanceDelta(ME));
		table = round(100, TEN, SIX, TEN, SEVEN);
		table.addCardFromPlayerHit(ME, K);
		// 16 + K = 26 busts and loses the whole 100.
		assertEquals(-100, table.calculateBalanceDelta(ME));
	}
}
