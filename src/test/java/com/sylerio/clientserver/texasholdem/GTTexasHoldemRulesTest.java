/*
 * Checks hold'em hand ranking and table play: blinds, turn order, bet limits, split pots, side
 * pots and folds. card turns a short name into a card id, hand wraps cards in a Combination, and
 * table seats accounts 1, 2 and 3 in seats 0 to 2 of six, then starts a hand with hole cards
 * listed two per player in seat order. Tests alternate act calls with board calls that add
 * community cards, then call showDown and check the balances it leaves.
 */
package com.sylerio.clientserver.texasholdem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** The hold'em rules the app and the stand-in both play by: ranking, pots, limits. */
public class GTTexasHoldemRulesTest {

	static final int A = 1, B = 2, C = 3;

	/** A GT card id from "Ah", "Ts", "2c": suit * 13 + number - 1, the ace being number 1. */
	static byte card(String name) {
		// indexOf gives 0 for A and 12 for K, so number runs 1 to 13; "Ah" is 2 * 13 + 1 - 1 = 26
		// and "Ts" is 3 * 13 + 10 - 1 = 48.
		int number = "A23456789TJQK".indexOf(name.charAt(0)) + 1;
		int suit = "cdhs".indexOf(name.charAt(1));
		return (byte) (suit * 13 + number - 1);
	}

	static Combination hand(String cards) {
		String[] names = cards.split(" ");
		GTTexasHoldemCard[] pokerCards = new GTTexasHoldemCard[names.length];
		for (int i = 0; i < names.length; i++) {
			pokerCards[i] = GTTexasHoldemCard.gtCard2PokerCard(card(names[i]));
		}
		return new Combination(pokerCards);
	}

	/** Players A, B, C in seats 0, 1, 2 with these balances; the dealer is seat 0. */
	static GTTexasHoldemTable table(int balanceA, int balanceB, int balanceC, String holeCards) {
		GTTexasHoldemTable table = new GTTexasHoldemTable(1);
		int[] balances = { balanceA, balanceB, balanceC };
		// Seats 3 to 5 stay empty with id -1 and balance 0.
		Vector[] seats = new Vector[6];
		for (int i = 0; i < seats.length; i++) {
			seats[i] = new Vector();
			seats[i].addElement(Integer.valueOf(i < 3 ? i + 1 : -1));
			seats[i].addElement("p" + i);
			seats[i].addElement(Integer.valueOf(i < 3 ? balances[i] : 0));
			for (int j = 0; j < 3; j++) {
				seats[i].addElement(Integer.valueOf(0));
			}
		}
		table.startNewRound(seats);
		String[] names = holeCards.split(" ");
		// Byte 0 is set to 0 and hole cards follow from byte 1; of the 12 slots, two per seat,
		// those not given stay -1.
		byte[] deal = new byte[13];
		java.util.Arrays.fill(deal, (byte) -1);
		deal[0] = 0;
		for (int i = 0; i < names.length; i++) {
			deal[1 + i] = card(names[i]);
		}
		table.startHand(deal);
		return table;
	}

	static byte[] none() {
		byte[] cards = new byte[12];
		java.util.Arrays.fill(cards, (byte) -1);
		return cards;
	}

	static void board(GTTexasHoldemTable table, String cards) {
		// The "2d" in front is the burn card, ahead of the board cards.
		String[] names = ("2d " + cards).split(" ");
		byte[] burnAndCards = new byte[names.length];
		for (int i = 0; i < names.length; i++) {
			burnAndCards[i] = card(names[i]);
		}
		table.addCommunityCards(burnAndCards);
	}

	static void act(GTTexasHoldemTable table, int player, int action) {
		assertTrue("player " + player + " action " + action, table.act(player, action));
	}

	static int balance(GTTexasHoldemTable table, int player) {
		return table.getSeatFromAccountId(player).getBalance();
	}

	@Test
	public void handsRankInOrderAndEqualHandsTie() {
		String[] ranked = { "Ts Js Qs Ks As", "5h 6h 7h 8h 9h", "9c 9d 9h 9s 2c", "3c 3d 3h Kc Kd",
				"2h 7h 9h Jh Kh", "Tc Jd Qh Ks Ac", "2c 3d 4h 5s 6c", "Ac 2d 3h 4s 5c", "7c 7d 7h Kc 2d",
				"Qc Qd 4h 4s 2c", "Jc Jd Ah 4s 2c", "Ac Kd 9h 4s 2c" };
		String[] names = { "Royal Flush!", "Straight Flush!", "Four of a Kind!", "Full House!", "Flush",
				"Straight", "Straight", "Straight", "Three of a Kind", "Two Pairs", "One Pair", "High Card" };
		for (int i = 0; i < ranked.length; i++) {
			assertEquals(names[i], hand(ranked[i]).getCombinationName());
			if (i > 0) {
				// Each hand is compared with the one ranked just above it in both directions, so
				// higherThan must give 1 and -1.
				assertEquals(ranked[i - 1] + " over " + ranked[i], 1, hand(ranked[i - 1]).higherThan(hand(ranked[i])));
				assertEquals(-1, hand(ranked[i]).higherThan(hand(ranked[i - 1])));
			}
		}
		assertEquals("ace high over ace low", 1, hand("Tc Jd Qh Ks Ac").higherThan(hand("Ac 2d 3h 4s 5c")));
		assertEquals(-1, hand("Ac 2d 3h 4s 5c").higherThan(hand("Th Jc Qd Kh As")));
		// best five of seven, kickers, and a tie
		assertEquals("Flush", hand("2h 7h 9h Jh Kh 9c 9d").getCombinationName());
		// Same pair and ace; the last card, 3 against 2, decides.
		assertEquals(1, hand("Jc Jd Ah 4s 3c").higherThan(hand("Jh Js Ac 4d 2c")));
		assertEquals(0, hand("Jc Jd Ah 4s 2c").higherThan(hand("Jh Js Ac 4d 2d")));
	}

	@Test
	public void tiedHandsSplitThePot() {
		// With blinds of 5 at B and 10 at C, A calls 10, B adds 5 and C folds its 10, leaving 30
		// before the flop.
		GTTexasHoldemTable table = table(100, 100, 100, "Ac Kc Ad Kd 2h 3h");
		act(table, A, GTTexasHoldemTable.CALL);
		act(table, B, GTTexasHoldemTable.CALL);
		act(table, C, GTTexasHoldemTable.FOLD);
		board(table, "Qs Js Ts");
		act(table, B, GTTexasHoldemTable.CHECK);
		act(table, A, GTTexasHoldemTable.CHECK);
		board(table, "4c");
		act(table, B, GTTexasHoldemTable.CHECK);
		act(table, A, GTTexasHoldemTable.CHECK);
		board(table, "5c");
		act(table, B, GTTexasHoldemTable.CHECK);
		assertFalse(table.isHandOver());
		act(table, A, GTTexasHoldemTable.BET);
		act(table, B, GTTexasHoldemTable.CALL);
		assertTrue(table.isHandOver());
		Combination best = table.showDown(new byte[] { card("Ac"), card("Kc"), card("Ad"), card("Kd"), -1, -1, -1, -1, -1, -1, -1, -1 });
		assertEquals("Straight", table.getBestCombinationName(best));
		// pot 10 + 10 + 10 + 20 + 20 = 70, split 35 each
		assertEquals(100 - 30 + 35, balance(table, A));
		assertEquals(100 - 30 + 35, balance(table, B));
		// getBestHandsByPots maps the winning combination to the indexes of the pots it takes.
		assertTrue(((Vector) table.getBestHandsByPots().get(best)).contains(0));
		assertEquals(90, balance(table, C));
	}

	@Test
	public void anAllInPlayerWinsOnlyTheMainPotAndTheSidePotGoesToTheNextBest() {
		// A holds kings, B queens, C nothing much
		GTTexasHoldemTable table = table(15, 200, 200, "Kc Kd Qc Qd 7h 2s");
		assertEquals(1, table.getSmallBlindSeatId());
		assertEquals(2, table.getBigBlindSeatId());
		// With the dealer at seat 0 and the blinds at seats 1 and 2, A acts first before the flop.
		assertEquals(A, table.getCurrentPlayer());
		act(table, A, GTTexasHoldemTable.RAISE);
		assertEquals(GTTexasHoldemSeat.PLAYER_STATE_ALLIN, ((GTTexasHoldemSeat) table.getSeatFromAccountId(A)).getState());
		act(table, B, GTTexasHoldemTable.CALL);
		act(table, C, GTTexasHoldemTable.CALL);
		// -1 means no one acts until the next community cards are added.
		assertEquals(-1, table.whoseTurn());
		board(table, "3s 8d 9c");
		// After the flop B, the first seat after the dealer still able to act, goes first.
		assertEquals(B, table.getCurrentPlayer());
		act(table, B, GTTexasHoldemTable.BET);
		act(table, C, GTTexasHoldemTable.CALL);
		board(table, "4h");
		act(table, B, GTTexasHoldemTable.CHECK);
		act(table, C, GTTexasHoldemTable.CHECK);
		board(table, "Jd");
		act(table, B, GTTexasHoldemTable.CHECK);
		act(table, C, GTTexasHoldemTable.CHECK);
		assertTrue(table.isHandOver());
		Combination best = table.showDown(new byte[] { card("Kc"), card("Kd"), card("Qc"), card("Qd"), card("7h"), card("2s"), -1, -1, -1, -1, -1, -1 });
		assertEquals(2, table.getPots().size());
		assertEquals(Integer.valueOf(45), table.getPots().elementAt(0));
		assertEquals(Integer.valueOf(20), table.getPots().elementAt(1));
		assertEquals(45, balance(table, A));
		assertEquals(200 - 25 + 20, balance(table, B));
		assertEquals(200 - 25, balance(table, C));
		assertEquals("One Pair", table.getBestCombinationName(best));
		assertTrue(((Vector) table.getBestHandsByPots().get(best)).contains(0));
		// A's kings take only pot 0; B's queens beat C for pot 1.
		assertFalse(((Vector) table.getBestHandsByPots().get(best)).contains(1));
	}

	@Test
	public void whenAllOthersFoldTheLastPlayerTakesThePotUnseen() {
		GTTexasHoldemTable table = table(100, 100, 100, "Kc Kd Qc Qd 7h 2s");
		act(table, A, GTTexasHoldemTable.FOLD);
		act(table, B, GTTexasHoldemTable.FOLD);
		assertTrue(table.isHandOver());
		assertNull(table.showDown(none()));
		// C, the big blind, keeps its 10 and takes B's 5; showDown returns null as no cards are
		// compared.
		assertEquals(105, balance(table, C));
		assertEquals(95, balance(table, B));
	}

	@Test
	public void betsAndRaisesKeepToTheLimitsAndTheTurn() {
		GTTexasHoldemTable table = table(100, 100, 25, "Kc Kd Qc Qd 7h 2s");
		// The stage bet is 10 before the flop, and 40 is four such bets.
		assertEquals(10, table.getBetForThisGameStage());
		assertEquals(40, table.getMaxBetForTheRound());
		assertFalse("not B's turn", table.act(B, GTTexasHoldemTable.CALL));
		assertFalse("nothing to check", table.isLegal(A, GTTexasHoldemTable.CHECK));
		assertFalse("a bet is already in", table.isLegal(A, GTTexasHoldemTable.BET));
		act(table, A, GTTexasHoldemTable.RAISE);
		act(table, B, GTTexasHoldemTable.RAISE);
		assertEquals(30, table.getCurrentRoundMaxBet());
		// C has 15 left and owes 20: the middle button is all in, and he may not raise further
		assertEquals(GTTexasHoldemTable.ALL_IN, table.checkCallAllIn(C));
		assertFalse(table.isLegal(C, GTTexasHoldemTable.CALL));
		act(table, C, GTTexasHoldemTable.ALL_IN);
		// Big blind 10, then 20, 30 and now 40: the fourth bet.
		act(table, A, GTTexasHoldemTable.RAISE);
		assertEquals(40, table.getCurrentRoundMaxBet());
		assertFalse("four bets is the cap", table.isLegal(B, GTTexasHoldemTable.RAISE));
		act(table, B, GTTexasHoldemTable.CALL);
		assertEquals(-1, table.whoseTurn());
		board(table, "3s 8d 9c");
		act(table, B, GTTexasHoldemTable.CHECK);
		act(table, A, GTTexasHoldemTable.CHECK);
		board(table, "4h");
		// From the turn the stage bet doubles to 20 and the cap to 80.
		assertEquals(20, table.getBetForThisGameStage());
		assertEquals(80, table.getMaxBetForTheRound());
		assertEquals(B, table.getCurrentPlayer());
		act(table, B, GTTexasHoldemTable.BET);
		assertEquals(20, table.getCurrentRoundMaxBet());
		// B put 40 in before the flop and 20 now: 100 - 40 - 20 = 40.
		assertEquals(60 - 20, balance(table, B));
	}
}
