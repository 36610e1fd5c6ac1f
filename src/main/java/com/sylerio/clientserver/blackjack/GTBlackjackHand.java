/*
 * Extends GTHand with blackjack scoring: getTotal counts face cards as ten and at most one ace as
 * eleven, and records whether that ace counted high. isSoft17 recomputes the total first, then
 * reads that record.
 */
package com.sylerio.clientserver.blackjack;

import com.sylerio.clientserver.model.GTCard;
import com.sylerio.clientserver.model.GTHand;

public class GTBlackjackHand extends GTHand {
    /**
     * used to decide soft 17.
     */
    private boolean aceIsHigh = false;

    /**
     * Removes and returns the last card; on an empty hand the Vector's lastElement throws.
     */
    public GTCard takeLast() {
        GTCard lastCard = (GTCard) cards.lastElement();
        cards.removeElementAt(cards.size() - 1);
        return lastCard;
    }

    /**
     * Only the first ace is held back and later aces add 1; the held ace adds 11 if the total
     * stays at or below 21, else 1. Example: A, A, 9 gives 1 + 9 = 10, then 10 + 11 = 21.
     */
    public int getTotal() {
        int total = 0;
        boolean doAce = false;
        for (int i = 0; i < cards.size(); i++) {
            int cardValue = ((GTCard) cards.elementAt(i)).getNumber();
            if (cardValue > 10) {// J, Q, K
                total += 10;
            } else if (cardValue == 1) {// A
                if (!doAce) {
                    doAce = true;
                } else {
                    total += cardValue;
                }
            } else {// 2-10
                total += cardValue;
            }
        }
        if (doAce) {
            if (total + 11 <= 21) {
                total += 11;

                aceIsHigh = true;
            } else {
                total += 1;

                aceIsHigh = false;
            }
        }
        return total;
    }

    /**
     * Calling getTotal first keeps aceIsHigh in step with the current cards. Example: A, 6 is 17
     * with the ace high, so it is soft; 10, 6, A is 17 with the ace as 1, so it is not.
     */
    public boolean isSoft17() {
        if (getTotal() == 17 && aceIsHigh) {
            for (int i = 0; i < cards.size(); i++) {
                if (((GTCard) cards.elementAt(i)).getNumber() == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
