/*
 * Runs a blackjack table of four seats whose last seat is the dealer, drawing cards from a single
 * GTBlackjackDeck shoe. startNewRound rebuilds the seats from per-seat player vectors and gives
 * the turn to the lowest occupied player seat. Each player action is routed by account id to its
 * seat, and when the seat's result ends its turn, switchToNextPlayer advances currentPlayingSeat.
 * Dealing draws two cards per player plus two for the dealer and hands them out in two passes.
 * After play, calculateBalanceDelta compares each player's hands with the dealer's hand to find
 * the amount won or lost.
 */
package com.sylerio.clientserver.blackjack;

import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTHand;
import com.sylerio.clientserver.model.GTUser;

import java.util.Vector;

/**
 * There are 8 decks in the shoe. The last seat belongs to the dealer.
 */
public class GTBlackjackTable extends GTGameTable {
    public static final byte ADD_WAGER = 25;
    public static final byte FINISH_ADDING_WAGER = 30;
    public static final byte DEAL = 35;
    public static final byte HIT = 50;
    public static final byte STAND = 45;
    public static final byte SPLIT = 54;
    public static final byte DOUBLE = 53;
    public static final byte SURRENDER = 70;
    public static final byte TURN_UP_DOWN_CARD = 60;
    public static final byte DEALER_HIT = 55;
    public static final byte INSURANCE = 75;
    public static final byte MAX_SECONDS_TO_ADD_WAGER = 30;
    public static final byte MAX_SECONDS_TO_HIT_AND_STAND = 30;
    public static final byte NONE_CARD = -1;
    public static final byte SEAT_ID_0 = 0;
    public static final byte SEAT_ID_1 = 1;
    public static final byte SEAT_ID_2 = 2;
    /**
     * Three player seats (ids 0 to 2) plus the dealer at id 3.
     */
    private static final byte NUM_SEATS = 4;
    private static final int MAX_WAGER = 900;

    /**
     * Seat whose turn it is; startNewRound sets it and switchToNextPlayer moves it, and it reaches
     * the dealer seat once all players are done.
     */
    protected GTBlackjackSeat currentPlayingSeat;
    private GTBlackjackDeck blackjackDeck;

    public GTBlackjackTable(int tableId) {
        super(tableId);
        blackjackDeck = new GTBlackjackDeck();
        // Filling the seats here makes the table usable right after construction.
        resetTable();
    }

    public void resetTable() {
        super.resetTable();

        // Replaces every seat with a fresh GTBlackjackSeat, discarding all hands and wagers, then
        // seats a dealer user with account id -1 in the last seat.
        for (byte i = 0; i < seats.length; i++) {
            seats[i] = new GTBlackjackSeat(i, getMaxWager());
        }

        sitDownForNewRound((byte) (getNumSeats() - 1), new GTUser(-1, "", "", "Dealer"));
    }

    public boolean startNewRound(Vector[] playersAndEmptySeats) {
        // One entry is needed per player seat, so 3 with four seats.
        if (playersAndEmptySeats.length != getNumSeats() - 1) {
            throw new IllegalArgumentException("num of playersAndEmptySeats not " + (getNumSeats() - 1) + " but " + playersAndEmptySeats.length);
        }

        // reset table first

        resetTable();

        // put the players and empty seats in specified seats depending on the client seat id

        for (byte i = 0; i < getNumSeats() - 1; i++) {
            Vector playerOrEmptySeat = playersAndEmptySeats[i];

            // A null entry or an account id of -1 leaves the seat empty.
            if (playerOrEmptySeat == null) {
                continue;
            }

            // Vector layout: account id, display name, balance, sex, membership and avatar id,
            // with each number boxed as an Integer.
            int accountId = ((Integer) playerOrEmptySeat.elementAt(0)).intValue();

            if (accountId != -1) {
                String displayName = (String) playerOrEmptySeat.elementAt(1);
                int balance = ((Integer) playerOrEmptySeat.elementAt(2)).intValue();
                byte sex = ((Integer) playerOrEmptySeat.elementAt(3)).byteValue();
                byte memembership = ((Integer) playerOrEmptySeat.elementAt(4)).byteValue();
                int avatarId = ((Integer) playerOrEmptySeat.elementAt(5)).intValue();

                // real player

                GTUser mzUserInfo = new GTUser();
                mzUserInfo.setAccountId(accountId);
                mzUserInfo.setDisplayName(displayName);
                mzUserInfo.setBalance(balance);
                mzUserInfo.setSex(sex);
                mzUserInfo.setMembership(memembership);
                mzUserInfo.setAvatarId(avatarId);

                // join table

                sitDownForNewRound(i, mzUserInfo);
            }
        }

        // if all seats were fake players, return false

        if (numPlayers() == 0) {
            // With no real player there is no round to run.
            return false;
        }

        // set current playing seat via a player of the earliest sit seat

        for (int i = 0; i < getNumSeats() - 1; i++) {
            // Only player seats are scanned, so the dealer never starts with the turn.
            if (seats[i].occupied()) {
                currentPlayingSeat = (GTBlackjackSeat) seats[i];
                break;
            }
        }

        return true;
    }

    /**
     * Checks the hand currently in play, which is the second hand once play has moved there; an
     * empty seat gives false.
     */
    public boolean currentHandIs21(int accountId) {
        GTBlackjackSeat seat = (GTBlackjackSeat) seats[accountId2SeatId(
            accountId)];
        boolean is21 = true;
        if (seat.occupied()) {
            if (seat.playingOnSecondHand()) {
                if (seat.getSecondHand().getTotal() != 21) {
                    is21 = false;
                }
            } else {
                if (seat.getFirstHand().getTotal() != 21) {
                    is21 = false;
                }
            }
        } else {
            is21 = false;
        }
        return is21;
    }

    public boolean isMyTurn(int accountId) {
        // make sure all seats finished adding wagers

        if (!allFinishedAddingWager()) {
            return false;
        }

        // The dealer, as account -1, gets a turn only after every player has finished wagering and
        // the turn has passed to the dealer seat.
        if (accountId == -1 && whoseTurn() == getNumSeats() - 1) { // dealer
            return true;
        }

        if (!contains(accountId)) {
            return false;
        }

        return currentPlayingSeat != null && currentPlayingSeat.equals(seats[accountId2SeatId(accountId)]);
    }

    public boolean allFinishedAddingWager() {
        if (numPlayers() == 0) {
            throw new IllegalStateException(
                "no player, allFinishAddingWager() doesn't make sense");
        }

        // Throws when no players are seated; only occupied seats with account ids above zero must
        // have finished wagering.
        for (byte i = 0; i < getNumSeats() - 1; i++) {
            if (seats[i].occupied()) {
                if (getAccountId(i) > 0) {
                    if (!seats[i].finishedAddingWager()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public byte whoseTurn() {
        return currentPlayingSeat.getSeatId();
    }

    public boolean finishedPlaying(int accountId) {
        GTBlackjackSeat seat = (GTBlackjackSeat) seats[accountId2SeatId(
            accountId)];
        return seat.finishedPlaying();
    }

    /**
     * @param accountId int
     * @param card byte
     */
    public void doubleWithCard(int accountId, byte card) {
        ( (GTBlackjackSeat) seats[ (accountId2SeatId(accountId))]).doubleWithCard(card);
        // Doubling always ends the seat's turn, since only one card is taken.
        switchToNextPlayer();
    }

    /**
     * @param accountId int
     * @return boolean
     */
    public boolean doubleAllowed(int accountId) {
        return ((GTBlackjackSeat) seats[accountId2SeatId(accountId)]).
            doubleAllowed();
    }

    /**
     * @param accountId int
     * @return boolean
     */
    public boolean splitAllowed(int accountId) {
        return ((GTBlackjackSeat) seats[accountId2SeatId(accountId)]).
            splitAllowed();
    }

    /**
     * @param accountId int
     * @return boolean
     */
    public boolean insuranceAllowed(int accountId) {
        return ((GTBlackjackSeat) seats[accountId2SeatId(accountId)]).
            insuranceAllowed(getDealerHand());
    }

    /**
     * @param accountId int
     * @param card byte
     * @return int
     */
    public int addCardFromPlayerHit(int accountId, byte card) {
        // A hit from a seat other than the current one returns WRONG_TURN without touching any
        // hand.
        byte seatId = accountId2SeatId(accountId);
        if (seatId != currentPlayingSeat.getSeatId()) {
            // not your turn

            return GTBlackjackSeat.PLAYER_HIT_RESULT_WRONG_TURN;
        }
        GTBlackjackSeat seat = (GTBlackjackSeat) seats[seatId];
        int playerHitResult = seat.addCardFromPlayerHit(card);

        switch (playerHitResult) {
            case GTBlackjackSeat.PLAYER_HIT_RESULT_SINGLE_HAND_BUST:
                switchToNextPlayer();
                break;
            // Busting the first split hand keeps the turn, because play continues on the second
            // hand.
            case GTBlackjackSeat.PLAYER_HIT_RESULT_FIRST_HAND_BUST:
                break;
            case GTBlackjackSeat.PLAYER_HIT_RESULT_SECOND_HAND_BUST:
                switchToNextPlayer();
                break;
        }

        return playerHitResult;
    }

    /**
     * @return boolean
     */
    public boolean allHandsBust() {
        // True only when every occupied player seat has all its hands over 21; with no occupied
        // player seat it stays true.
        boolean allHandsBust = true;
        for (int i = 0; i < getNumSeats() - 1; i++) {
            if (seats[i].occupied()) {
                // if splited?

                if ( ( (GTBlackjackSeat) seats[i]).getSecondHand() == null) {
                    if ( ( (GTBlackjackSeat) seats[i]).getFirstHand().getTotal() <=
                        21) {
                        allHandsBust = false;
                        break;
                    }
                } else {
                    if ( ( (GTBlackjackSeat) seats[i]).getFirstHand().getTotal() <=
                        21 ||
                        ( (GTBlackjackSeat) seats[i]).getSecondHand().getTotal() <=
                        21) {
                        allHandsBust = false;
                        break;
                    }
                }
            }
        }
        return allHandsBust;
    }

    /**
     * @return boolean
     */
    public boolean allHandsSurrendered() {
        // True only when every occupied player seat has surrendered; with no occupied player seat
        // it stays true.
        boolean allSurrendered = true;
        for (int i = 0; i < getNumSeats() - 1; i++) {
            if (seats[i].occupied()) {
                if (!((GTBlackjackSeat) seats[i]).surrendered()) {
                    allSurrendered = false;
                    break;
                }
            }
        }
        return allSurrendered;
    }

    /**
     * @return boolean
     */
    public boolean dealerCanHit() {
        GTBlackjackSeat dealerSeat = ( (GTBlackjackSeat) seats[getNumSeats() - 1]);
        GTBlackjackHand dealerFirstHand = dealerSeat.getFirstHand();
        // Unlike the seat's addCardToDealer, this check ignores soft 17.
        return dealerFirstHand.getTotal() <= 16;
    }

    /**
     * @param card byte
     * @return boolean
     */
    public boolean addCardToDealer(byte card) {
        // Draw decision for the dealer after the opening two cards; true means keep drawing.
        return ( (GTBlackjackSeat) seats[getNumSeats() - 1]).addCardToDealer(
            card);
    }

    /**
     * @return GTBlackjackHand
     */
    public GTBlackjackHand getDealerHand() {
        GTBlackjackSeat dealerSeat = ( (GTBlackjackSeat) seats[getNumSeats() - 1]);
        return dealerSeat.getFirstHand();
    }

    /**
     * @param accountId int
     */
    public void surrender(int accountId) {
        byte seatId = accountId2SeatId(accountId);
        // Surrender and stand are ignored when it is not this seat's turn.
        if (seatId != currentPlayingSeat.getSeatId()) {
            return;
        }

        ( (GTBlackjackSeat) seats[seatId]).surrender();
        switchToNextPlayer();
    }

    /**
     * @param accountId int
     */
    public void stand(int accountId) {
        byte seatId = accountId2SeatId(accountId);
        if (seatId != currentPlayingSeat.getSeatId()) {
            return;
        }

        int playerStayRusult = ( (GTBlackjackSeat) seats[seatId]).stand();
        // Standing on the first split hand keeps the turn for the second hand, and an ignored
        // stand (-1) changes nothing.
        switch (playerStayRusult) {
            case GTBlackjackSeat.PLAYER_STAND_RESULT_SINGLE_HAND:
            case GTBlackjackSeat.PLAYER_STAND_RESULT_SECOND_HAND:
                switchToNextPlayer();
                break;
        }
    }

    /**
     * @param accountId int
     * @return boolean
     */
    public boolean split(int accountId) {
        byte seatId = accountId2SeatId(accountId);

        // Unlike stand and surrender, a split out of turn or from the dealer seat throws instead
        // of returning.
        if (seatId == getNumSeats() - 1 || seatId !=
            currentPlayingSeat.getSeatId()) {
            throw new IllegalStateException("not this player's turn");
        }

        GTBlackjackSeat seat = (GTBlackjackSeat) seats[seatId];
        return seat.split();
    }

    /**
     * @param accountId int
     * @param isFirstHand boolean
     * @param card byte
     */
    public void addCardAfterSplitting(int accountId, boolean isFirstHand,
                                      byte card) {
        GTBlackjackSeat seat = (GTBlackjackSeat) seats[accountId2SeatId(
            accountId)];
        // There is no turn check here; the caller chooses which hand gets the card.
        seat.addCardAfterSplitting(isFirstHand, card);
    }

    /**
     * @return boolean
     */
    public boolean allStood() {
        // For a split seat only the second hand's stand is checked; a seat that busted or doubled
        // without standing makes this false.
        for (byte i = 0; i < getNumSeats() - 1; i++) {
            GTBlackjackSeat seat = (GTBlackjackSeat) (seats[i]);
            if (seat.occupied()) {
                if (seat.getSecondHand() == null) {
                    if (!seat.firstHandStayed()) {
                        return false;
                    }
                } else {
                    if (!seat.secondHandStayed()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * @param seatId byte
     * @param card byte
     */
    public void addCardFromDealing(byte seatId, byte card) {
        ((GTBlackjackSeat) seats[seatId]).addCardFromDealing(card);
    }

    public GTHand getHand(byte seatId) {
        // Returns only the first hand, even for a split seat.
        return ( (GTBlackjackSeat) seats[seatId]).getFirstHand();
    }

    public synchronized void standUp(int accountId) {
        if (!contains(accountId)) {
            return;
        }

        // When the last player leaves, the whole table is reset; otherwise the turn first moves on
        // if the leaving seat held it, and then the seat is cleared.
        if (numPlayers() == 1) {
            resetTable();
        } else {
            // adjust which seat has turn to play if sit up seat has turn

            if (whoseTurn() == accountId2SeatId(accountId)) {
                switchToNextPlayer();
            }

            seats[accountId2SeatId(accountId)].reset();
        }

    }

    /**
     * @param seatId byte
     */
    public void resetFirstHand(byte seatId) {
        ( (GTBlackjackSeat) seats[seatId]).getFirstHand().reset();
    }

    /**
     * A player blackjack against a dealer without one pays 3:2 in integer math (a wager of 100
     * gives 150), and surrender costs half. Otherwise the first hand wins, loses or pushes its
     * original wager, and it loses when it busts even if the dealer also busts. Without a dealer
     * blackjack, a double doubles that result and a split adds the second hand's result; against a
     * dealer blackjack only the first hand counts, at single stake.
     */
    public int calculateBalanceDelta(int accountId) {
        GTBlackjackSeat playerSeat = ( (GTBlackjackSeat) seats[accountId2SeatId(
            accountId)]);
        GTBlackjackHand dealerHand = ( (GTBlackjackSeat) seats[getNumSeats() -
            1]).getFirstHand();

        int delta = 0;

        // player's blackjack against no dealer's blackjack

        if (playerSeat.isBlackjack() &&
            !( (GTBlackjackSeat) seats[getNumSeats() - 1]).isBlackjack()) {
            delta = playerSeat.getOriginalWager() +
                    playerSeat.getOriginalWager() / 2;
        } else if (playerSeat.surrendered()) {
            delta = -playerSeat.getOriginalWager() / 2;
        } else {
            // if busts

            if (playerSeat.getFirstHand().getTotal() > 21) {
                delta -= playerSeat.getOriginalWager();
            }
            // if win

            else if (dealerHand.getTotal() > 21 ||
                     dealerHand.getTotal() < playerSeat.getFirstHand().getTotal()) {
                delta += playerSeat.getOriginalWager();
            } else if (dealerHand.getTotal() > playerSeat.getFirstHand().
                       getTotal()) {
                delta -= playerSeat.getOriginalWager();
            }

            // if not dealer's blackjack

            if (!( (GTBlackjackSeat) seats[getNumSeats() - 1]).isBlackjack()) {
                // doubled hand

                if (playerSeat.doubled()) {
                    delta *= 2;
                }
                // split hand

                else if (playerSeat.getSecondHand() != null) {
                    // if busts

                    if (playerSeat.getSecondHand().getTotal() > 21) {
                        delta += -playerSeat.getOriginalWager();
                    }
                    // if win

                    else if (dealerHand.getTotal() > 21 ||
                             dealerHand.getTotal() < playerSeat.getSecondHand().
                             getTotal()) {
                        delta += playerSeat.getOriginalWager();
                    } else if (dealerHand.getTotal() > playerSeat.getSecondHand().
                               getTotal()) {
                        delta += -playerSeat.getOriginalWager();
                    }

                }
            }
        }
        return delta;
    }

    public void switchToNextPlayer() {
        // Once the dealer seat has the turn, it keeps it.
        if (currentPlayingSeat.getSeatId() == getNumSeats() - 1) {
            return;
        }

        byte currentPlayingSeatId = currentPlayingSeat.getSeatId();
        byte nextPlayingSeatId = currentPlayingSeatId;
        // find the next

        for (int i = 0; i < getNumSeats() - 1; i++) {
            nextPlayingSeatId++;
            if (nextPlayingSeatId == GTBlackjackTable.NUM_SEATS - 1) {
                break;
            }
            if (seats[nextPlayingSeatId].occupied()) {
                if (!finishedPlaying(seats[nextPlayingSeatId].getAccountId())) {
                    break;
                }
            }
        }
        currentPlayingSeat = (GTBlackjackSeat) seats[nextPlayingSeatId];
    }

    public String toString() {
        StringBuffer strBuf = new StringBuffer(super.toString());
        // The turn line is skipped without players, because currentPlayingSeat is unset until a
        // round starts.
        if (numPlayers() > 0) {
            strBuf.append('\n');
            strBuf.append("whichSeatHasTurn[");
            strBuf.append(whoseTurn());
            strBuf.append(']');
        }
        return strBuf.toString();
    }

    public int getMaxWager() {
        return MAX_WAGER;
    }

    public int getNumSeats() {
        return NUM_SEATS;
    }

    public byte nextCardInShoe() {
        return blackjackDeck.nextCard();
    }

    public byte[] deal() {
        if (numPlayers() == 0) {
            throw new IllegalStateException("no player");
        }

        // Two cards each for every player and the dealer, so two players need 6 cards.
        return getCardsFromShoe((numPlayers() + 1) * 2);
    }

    public void addCardsFromDealing(byte[] cards) {
        // The array must come from deal with the same player count.
        if (cards.length != (numPlayers() + 1) * 2) {
            throw new IllegalArgumentException("wrong num of cards: " +
                                               cards.length +
                                               " for " + numPlayers() +
                                               " players");
        }

        int cursor = 0;
        // Two passes in seat order with the dealer last in each: with players at seats 0 and 2,
        // cards go to 0, 2, dealer, 0, 2, dealer.
        for (byte i = 0; i < 2; i++) {
            for (byte j = 0; j < getNumSeats() - 1; j++) {
                if (seats[j].occupied()) {
                    GTBlackjackSeat seat = (GTBlackjackSeat) seats[j];
                    seat.addCardFromDealing(cards[cursor++]);
                }
            }

            GTBlackjackSeat seat = (GTBlackjackSeat) seats[getNumSeats() - 1];
            seat.addCardFromDealing(cards[cursor++]);
        }
    }

    private byte[] getCardsFromShoe(int numCards) {
        byte[] cards = new byte[numCards];
        for (int i = 0; i < numCards; i++) {
            cards[i] = nextCardInShoe();
        }

        return cards;
    }

    public int getMinAccountBalance() {
        return 0;
    }

    public int getManagerType() {
        return 103000;
    }
}
