/*
 * Console checks for gtCard2PokerCard: each test converts a list of source ids and prints each
 * input next to the resulting id, suit and rank.
 */
package com.sylerio.clientserver.texasholdem;

public class TestConvertCard {
	
	/**
	 * Runs the four printouts in order; because it is named main_, it runs only when called
	 * explicitly.
	 */
	public static void main_(String[] args) {
		testCardConvert();
		test1();
		test2();
		test3();
	}
	
	private static void testCardConvert() {
		GTTexasHoldemCard card;
		int cardId;
		// Samples 0, 7, 14, 21, 28 and 35; e.g. 7 gives suit 1, rank 6, id 25, and 0 gives suit 1,
		// rank 12, id 49.
		for (int i = 0; i < 6; i++) {
			cardId = i * 7;

			System.out.println(
					new StringBuffer()
						.append("card id is [")
						.append(cardId)
						.append("]")
						.toString());
			card = GTTexasHoldemCard.gtCard2PokerCard(cardId);
			System.out.println(
					new StringBuffer()
						.append("pokercard id is [")
						.append(card.getId())
						.append("] suit[")
						.append(card.getSuit())
						.append("] rank [")
						.append(card.getRank())
						.append("]")
						.toString());
		}
	}

	private static void test1() {
		// Nine source ids, converted and printed in array order.
		int[] cardId = new int[9];
		cardId[0] = 25;
		cardId[1] = 9;
		cardId[2] = 27;
		cardId[4] = 22;
		cardId[5] = 36;
		cardId[6] = 17;
		cardId[7] = 29;
		cardId[8] = 31;

		GTTexasHoldemCard card;

		for (int i = 0; i < cardId.length; i++) {
			System.out.println(
					new StringBuffer()
					.append("card id is [")
					.append(cardId[i])
					.append("]")
					.toString());
			card = GTTexasHoldemCard.gtCard2PokerCard(cardId[i]);
			System.out.println(
					new StringBuffer()
						.append("pokercard id is [")
						.append(card.getId())
						.append("] suit[")
						.append(card.getSuit())
						.append("] rank [")
						.append(card.getRank())
						.append("]")
						.toString());
		}
	}

	private static void test2() {
		// 11, 24, 37 and 50 share number 11, so all become rank 10 (queen), with suits 1, 2, 3 and
		// 0 giving ids 41, 42, 43 and 40.
		int[] cardId = new int[] {11, 24, 37, 50, 2, 3, 4, 5, 6, 47};

		GTTexasHoldemCard card;

		for (int i = 0; i < cardId.length; i++) {
			System.out.println(
					new StringBuffer()
					.append("card id is [")
					.append(cardId[i])
					.append("]")
					.toString());
			card = GTTexasHoldemCard.gtCard2PokerCard(cardId[i]);
			System.out.println(
					new StringBuffer()
						.append("pokercard id is [")
						.append(card.getId())
						.append("] suit[")
						.append(card.getSuit())
						.append("] rank [")
						.append(card.getRank())
						.append("]")
						.toString());
		}
	}


	private static void test3() {
		// E.g. 12 becomes rank 11, suit 1, id 45, and 48 becomes rank 8, suit 0, id 32.
		int[] cardId = new int[] {28, 12, 2, 48, 37, 39, 33, 40, 34, 45, 27};

		GTTexasHoldemCard card;

		for (int i = 0; i < cardId.length; i++) {
			System.out.println(
					new StringBuffer()
							.append("card id is [")
							.append(cardId[i])
							.append("]")
							.toString());
			card = GTTexasHoldemCard.gtCard2PokerCard(cardId[i]);
			System.out.println(
					new StringBuffer()
							.append("pokercard id is [")
							.append(card.getId())
							.append("] suit[")
							.append(card.getSuit())
							.append("] rank [")
							.append(card.getRank())
							.append("]")
							.toString());
		}
	}
}
