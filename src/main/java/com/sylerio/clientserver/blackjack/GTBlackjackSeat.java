/*
 * Holds one blackjack seat's state: a first hand, an optional second hand created by split, and
 * flags for doubling, surrender and which hands have stood. The table feeds the two opening cards
 * through addCardFromDealing, then calls addCardFromPlayerHit, stand, doubleWithCard, split or
 * surrender during play, and asks finishedPlaying whether the turn is over. Integer result codes
 * tell the table which hand stood or busted so it knows whether to move the turn. Wager changes
 * debit or credit the seat owner's balance directly. The dealer seat uses the same class and draws
 * through addCardToDealer.
 */
package com.sylerio.clientserver.blackjack;

import com.sylerio.clientserver.model.GTCard;
import com.sylerio.clientserver.model.GTGameSeat;

public class GTBlackjackSeat extends GTGameSeat {
    /**
     * Return codes of stand; IGNORED matches the -1 stand returns when a guard rejects the call.
     */
    public static final int PLAYER_STAND_RESULT_SINGLE_HAND = 0;
    public static final int PLAYER_STAND_RESULT_FIRST_HAND = 1;
    public static final int PLAYER_STAND_RESULT_SECOND_HAND = 2;
    public static final int PLAYER_STAND_RESULT_IGNORED = -1;
    /**
     * Return codes of addCardFromPlayerHit; WRONG_TURN is produced by the table's
     * addCardFromPlayerHit, not by this class.
     */
    public static final int PLAYER_HIT_RESULT_NONE_BUST = 0;
    public static final int PLAYER_HIT_RESULT_SINGLE_HAND_BUST = 1;
    public static final int PLAYER_HIT_RESULT_FIRST_HAND_BUST = 2;
    public static final int PLAYER_HIT_RESULT_SECOND_HAND_BUST = 3;
    public static final int PLAYER_HIT_RESULT_WRONG_TURN = 4;
    private GTBlackjackHand firstHand;
    private GTBlackjackHand secondHand;
    private boolean canDouble;
    private boolean doubled;
    private boolean surrendered;
    private boolean firstHandStayed;
    private boolean secondHandStayed;
    /**
     * Becomes true when play moves from the first split hand to the second, by standing or busting
     * the first hand or through switchToSplitHand.
     */
    private boolean playingOnSecondHand;

    public GTBlackjackSeat(byte seatId, int maxWager) {
        super(seatId, maxWager);

        // secondHand stays null until split, and many checks treat that null as meaning an unsplit
        // seat.
        firstHand = new GTBlackjackHand();
    }

    /**
     *
     * @param wagerToAdd int
     */
    public synchronized void addWager(int wagerToAdd) {
        // Rejects non-positive amounts, amounts that would push the total wager above maxWager,
        // and seats whose balance is zero or below.
        if (wagerToAdd <= 0 || wagerToAdd > maxWager || getBalance() <= 0 ||
            wager + wagerToAdd > maxWager) {
            return;
        }

        // make sure account balance is bigger than wagerToAdd
        if (getBalance() < wagerToAdd) {
            // Caps the amount at the balance: with a balance of 40, a request for 50 adds 40.
            wagerToAdd = getBalance();
        }

        // No wager changes are accepted after a split, a double or the end of the wager phase.
        if (secondHand != null || doubled || finishedAddingWager) {
            return;
        }

        super.addWager(wagerToAdd);
    }

    public int addCardFromPlayerHit(byte card) {
        int playerHitResult = PLAYER_HIT_RESULT_NONE_BUST;
        // On an unsplit seat the card goes to the first hand, and a total over 21 reports a
        // single-hand bust.
        if (secondHand == null) {
            firstHand.addCard(card);
            if (firstHand.getTotal() > 21) {
                playerHitResult = PLAYER_HIT_RESULT_SINGLE_HAND_BUST;
            }
        } else {
            if (playingOnSecondHand) {
                secondHand.addCard(card);
                if (secondHand.getTotal() > 21) {
                    playerHitResult = PLAYER_HIT_RESULT_SECOND_HAND_BUST;
                }
            } else {
                // Until the first split hand is done, hits go to it; busting it moves play to the
                // second hand, which is why the table keeps the turn on FIRST_HAND_BUST.
                firstHand.addCard(card);
                if (firstHand.getTotal() > 21) {
                    playerHitResult = PLAYER_HIT_RESULT_FIRST_HAND_BUST;

                    playingOnSecondHand = true;
                }
            }
        }
        return playerHitResult;
    }

    /**
     * @param card byte
     * @return boolean
     */
    public boolean addCardToDealer(byte card) {
        // The two dealt cards must already be present.
        if (firstHand.numCards() < 2) {
            throw new IllegalStateException("this method is not for dealing");
        }
        firstHand.addCard(card);
        // True means the dealer must draw again: on 16 or less, or on a soft 17.
        return firstHand.isSoft17() || firstHand.getTotal() <= 16;
    }

    public void addCardFromDealing(byte card) {
        // Only the first two cards are accepted and later calls are ignored; an unsplit two-card
        // hand that is not a blackjack becomes eligible to double.
        if (firstHand.numCards() == 0 || firstHand.numCards() == 1) {
            firstHand.addCard(card);
            if (secondHand == null && firstHand.numCards() == 2 && !canDouble && !isBlackjack()) {
                canDouble = true;
            }
        }
    }

    /**
     * @param card byte
     * @return boolean
     */
    public synchronized boolean doubleWithCard(byte card) {
        // reduce balance

        if (!doubled) {
            // The base wager is charged only once, and getActualWager then counts it twice.
            seatOwner.setBalance(getBalance() - wager);

            canDouble = false;

            doubled = true;
        }

        // add card

        firstHand.addCard(card);

        // True means the extra card busted the doubled hand; the table's doubleWithCard does not
        // use this result.
        if (firstHand.getTotal() > 21) {
            return true;
        }

        return false;
    }

    public void surrender() {
        if (!surrendered) {
            // Half the wager is refunded only once, using integer division, so a wager of 25
            // refunds 12.
            seatOwner.setBalance(getBalance() + wager / 2);
        }
        surrendered = true;
    }

    public boolean surrendered() {
        return surrendered;
    }

    public boolean doubled() {
        return doubled;
    }

    /**
     * Doubling or splitting stakes the base wager a second time, so 100 becomes 200.
     */
    public int getActualWager() {
        int actualWager = wager;
        if (doubled || secondHand != null) {
            actualWager += wager;
        }
        return actualWager;
    }

    public GTBlackjackHand getFirstHand() {
        return firstHand;
    }

    public void finishAddingWager() {
        // Finishing is refused when no wager was placed and ignored after a split or double.
        if (secondHand != null || doubled || getOriginalWager() == 0) {
            return;
        }

        super.finishAddingWager();
    }

    public int stand() {
        int playerStayResult = -1;
        // The stand is ignored before wagers are finished, while the split second hand still has
        // fewer than two cards, or when the hand in play has already stood.
        if (!finishedAddingWager) {
            return playerStayResult;
        }
        if (secondHand != null && secondHand.numCards() < 2) {
            return playerStayResult;
        }
        if (secondHand == null && firstHandStayed) {
            return playerStayResult;
        }
        if (secondHand != null && secondHandStayed) {
            return playerStayResult;
        }

        if (secondHand == null) {
            firstHandStayed = true;

            playerStayResult = PLAYER_STAND_RESULT_SINGLE_HAND;
        } else {
            // After a split, the first stand closes the first hand and moves play to the second;
            // any later stand closes the second hand.
            if (!firstHandStayed && !playingOnSecondHand) {
                firstHandStayed = true;

                playingOnSecondHand = true;

                playerStayResult = PLAYER_STAND_RESULT_FIRST_HAND;
            } else {
                secondHandStayed = true;

                playerStayResult = PLAYER_STAND_RESULT_SECOND_HAND;
            }
        }
        return playerStayResult;
    }

    boolean firstHandStayed() {
        return firstHandStayed;
    }

    boolean secondHandStayed() {
        return secondHandStayed;
    }

    public boolean isBlackjack() {
        // Only an unsplit two-card 21 counts, so a 21 reached after a split or by hitting does
        // not.
        return secondHand == null && firstHand.numCards() == 2 &&
               firstHand.getTotal() == 21;
    }

    /**
     * @return boolean
     */
    boolean split() {
        // Charges the base wager again and moves the second card of the pair into a new second
        // hand; each hand then gets its next card through addCardAfterSplitting.
        if (!splitAllowed()) {
            return false;
        }

        // let this player pay the wager again

        seatOwner.setBalance(getBalance() - wager);

        // take card from first hand

        GTCard lastCardBeforeSplit = firstHand.takeLast();

        // create second hand

        secondHand = new GTBlackjackHand();

        // give the got card to second hand

        secondHand.addCard(lastCardBeforeSplit);

        return true;
    }

    /**
     * @param isFirstHand boolean
     * @param card byte
     */
    void addCardAfterSplitting(boolean isFirstHand, byte card) {
        // Adds to the named hand without any turn check; secondHand must exist when isFirstHand is
        // false.
        if (isFirstHand) {
            firstHand.addCard(card);
        } else {
            secondHand.addCard(card);
        }
    }

    public GTBlackjackHand getSecondHand() {
        return secondHand;
    }

    public boolean playingOnSecondHand() {
        return playingOnSecondHand;
    }

    public void switchToSplitHand() {
        playingOnSecondHand = true;
    }

    boolean doubleAllowed() {
        boolean doubleAllowed = true;
        // Doubling needs a finished wager phase, exactly two cards, no earlier double or split, a
        // balance of at least the wager, and canDouble set during dealing.
        if (!finishedAddingWager || firstHand.numCards() != 2 ||
            doubled || secondHand != null || getBalance() < wager) {
            doubleAllowed = false;
        }
        return doubleAllowed && canDouble;
    }

    boolean splitAllowed() {
        // Pairs are compared by card number, so a 10 and a king cannot be split even though both
        // score ten.
        return secondHand == null && firstHand.numCards() == 2 &&
               (firstHand.getCard(0).getNumber() == firstHand.getCard(1).
                getNumber()) && wager <= getBalance() && !doubled;
    }

    /**
     * Offered on an unsplit two-card hand while the dealer's face-up card is an ace.
     */
    boolean insuranceAllowed(GTBlackjackHand dealerHand) {
        return secondHand == null && firstHand.numCards() == 2 &&
               dealerHand.getCard(0).getNumber() == 1 && wager <= getBalance() && !doubled;
    }

    boolean finishedPlaying() {
        boolean finishedPlaying;
        // A doubled hand ends after its one extra card, that is at three cards.
        if (doubled && firstHand.numCards() == 3) {
            finishedPlaying = true;
        } else if (secondHand == null) {

            if (firstHand.getTotal() > 21 || firstHandStayed) {
                finishedPlaying = true;
            } else {
                finishedPlaying = false;
            }

        } else {
            // A split seat is finished only when its second hand busts or stands; while play is
            // still on the first hand it is never finished.
            if (!playingOnSecondHand) {
                finishedPlaying = false;
            } else if (secondHand.getTotal() > 21 || secondHandStayed) {
                finishedPlaying = true;
            } else {
                finishedPlaying = false;
            }
        }
        return finishedPlaying;
    }
}
