/*
 * Passes a count of eight regular decks to the GTDeck constructor to build the blackjack shoe.
 */
package com.sylerio.clientserver.blackjack;

import com.sylerio.clientserver.model.GTDeck;

public class GTBlackjackDeck extends GTDeck {
    public static final int NUM_REGULAR_DECKS = 8;

    public GTBlackjackDeck() {
        super(NUM_REGULAR_DECKS);
    }
}
