/*
 * Poker card packed into one id as rank*4+suit, with rank 0 (two) to 12 (ace) and suit 0 to 3.
 * getRank and getSuit unpack it, and gtCard2PokerCard converts ids laid out as suit*13+number.
 */
package com.sylerio.clientserver.texasholdem;

public class GTTexasHoldemCard {

	static final int SUIT_SPADES	= 0;
	static final int SUIT_CLUBS		= 1;
	static final int SUIT_DIAMONDS	= 2;
	static final int SUIT_HEARTS	= 3;
	
	static final int CARD_2 = 0;
	static final int CARD_3 = 1;
	static final int CARD_4 = 2;
	static final int CARD_5 = 3;
	static final int CARD_6 = 4;
    static final int CARD_7 = 5;
	static final int CARD_8 = 6;
	static final int CARD_9 = 7;
	static final int CARD_10 = 8;
	static final int CARD_JACK = 9;
	static final int CARD_QUEEN = 10;
	static final int CARD_KING = 11;
	static final int CARD_ACE = 12;
	
	private int cardId;

	public boolean obscured;
	
	public GTTexasHoldemCard(int id) {
		this.cardId = id;
	}
	
	GTTexasHoldemCard(int rank, int suit) {
		this.cardId = (rank * 4) + suit;
	}
	
	int getRank() {
		return (cardId / 4);
	}
	
	int getSuit() {
		return (cardId % 4);
	}

	int getId() {
		return cardId;
	}

	/**
	 * Number 0 becomes rank 12 (ace) and number n becomes rank n-1, with the suit rotated by one;
	 * e.g. 13 gives suit 2, rank 12, id 50.
	 */
	public static GTTexasHoldemCard gtCard2PokerCard(int gtCardId) {
		int suitId = (gtCardId / 13);
		int number = (gtCardId % 13);

		int pokerCardSuit = (suitId + 1) % 4;
		int pokerCardNumber = number - 1;

		if (pokerCardNumber < 0) {
			pokerCardNumber = 12;
		}

		int pokerCardId = pokerCardNumber * 4 + pokerCardSuit;

		return new GTTexasHoldemCard(pokerCardId);
	}
}
