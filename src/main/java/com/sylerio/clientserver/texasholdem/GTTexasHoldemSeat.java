/*
 * Hold'em seat that adds poker state to GTGameSeat: a player state, up to two dealt cards, the
 * amount wagered in the current betting round and the last action taken. sitDown marks the seat
 * active, and addWager feeds both the inherited wager and the round total. resetBetRound clears
 * the round total and the action but keeps the cards and the state. reset returns the seat to its
 * empty form with a new hand.
 */
package com.sylerio.clientserver.texasholdem;

import com.sylerio.clientserver.model.GTGameSeat;
import com.sylerio.clientserver.model.GTUser;

public class GTTexasHoldemSeat extends GTGameSeat {

    public static final String ACTION_NAME_ALL_IN      = "All In";

    public static final int PLAYER_STATE_NONE          = -1;
    public static final int PLAYER_STATE_ACTIVE        = 0;
    public static final int PLAYER_STATE_FOLDED        = 1;
    public static final int PLAYER_STATE_ALLIN         = 2;

    public static final int PLAYER_ACTION_NONE         = 0;
    public static final int PLAYER_ACTION_FOLD         = 1;
    public static final int PLAYER_ACTION_CALL         = 2;
    public static final int PLAYER_ACTION_RAISE        = 3;
    public static final int PLAYER_ACTION_BET          = 4;
    public static final int PLAYER_ACTION_CHECK        = 5;
    public static final int PLAYER_ACTION_ALLIN        = 6;
    public static final int PLAYER_ACTION_SMALL_BLIND  = 7;
    public static final int PLAYER_ACTION_BIG_BLIND    = 8;


    /**
     * PLAYER_STATE_NONE until sitDown, and again after reset.
     */
    private int state = PLAYER_STATE_NONE;
    private int betThisRound = 0;
    public int lastActionMade;
    private GTTexasHoldemHand pokerHand = new GTTexasHoldemHand();

    public GTTexasHoldemSeat(byte seatId, int maxWager) {
        super(seatId, maxWager);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The hand holds at most two cards; a third deal throws and leaves the hand unchanged until
     * reset swaps in a new hand.
     */
    public void addCardFromDealing(byte card) {
        if(pokerHand.numCards() >= 2) {
            throw new IllegalStateException(
                    new StringBuffer()
                            .append("PokerSeat id[")
                            .append(getSeatId())
                            .append("] already have [")
                            .append(pokerHand.numCards())
                            .append("] cards")
                            .toString());
        }
        pokerHand.addCard(card);
    }

    // overridden methods

    public synchronized void sitDown(GTUser mzUserInfo) {
        super.sitDown(mzUserInfo);
        state = PLAYER_STATE_ACTIVE;
    }

    /**
     * Replaces the hand object, so a reference taken earlier through getPokerHand no longer
     * reflects this seat.
     */
    public synchronized void reset() {
        super.reset();
        pokerHand = new GTTexasHoldemHand();
        state = PLAYER_STATE_NONE;
        resetOriginalWager();
        resetBetRound();
    }

    // pokerSeat methods
    public synchronized void resetBetRound() {
        betThisRound = 0;
        lastActionMade = PLAYER_ACTION_NONE; //1-Fold, 2-Call, 3-Raise, 4-Bet, 5--Check, 6-All In
    }

    /**
     * Example: a blind of 10 followed by a raise of 30 leaves betThisRound at 40 until
     * resetBetRound.
     */
    public void addWager(int howMuch) {
        super.addWager(howMuch);
        betThisRound += howMuch;
    }

    public int getBetThisRound() {
        return betThisRound;
    }

    /**
     * Sets the round total directly without calling the inherited addWager, so the two totals can
     * differ afterwards.
     */
    public void setBetThisRoundForDropInPlayerTable(int betThisRound) {
        this.betThisRound = betThisRound;
    }

    public GTTexasHoldemHand getPokerHand() {
        return pokerHand;
    }

    public int getLastActionMade() {
        return lastActionMade;
    }

    public void setLastActionMade(int act) {
        lastActionMade = act;
    }

    /**
     * Codes outside 1 to 8, including PLAYER_ACTION_NONE, yield an empty string.
     */
    public String getLastActionName() {
        //1-Fold, 2-Call, 3-Raise, 4-Bet, 5--Check, 6-All In
        String result = "";
        switch (lastActionMade) {
            case PLAYER_ACTION_NONE: {
                break;
            }
            case PLAYER_ACTION_FOLD: {
                result = "Fold";
                break;
            }
            case PLAYER_ACTION_CALL: {
                result = "Call";
                break;
            }
            case PLAYER_ACTION_RAISE: {
                result = "Raise";
                break;
            }
            case PLAYER_ACTION_BET: {
                result = "Bet";
                break;
            }
            case PLAYER_ACTION_CHECK: {
                result = "Check";
                break;
            }
            case PLAYER_ACTION_ALLIN: {
                result = ACTION_NAME_ALL_IN;
                break;
            }
            case PLAYER_ACTION_SMALL_BLIND: {
                result = "S Blind";
                break;
            }
            case PLAYER_ACTION_BIG_BLIND: {
                result = "B Blind";
                break;
            }
        }
        return result;
    }

    /**
     * Writes the inherited seatId field directly, so a seat can be renumbered after construction.
     */
    public void setSeatId(byte seatId) {
        this.seatId = seatId;
    }
}
