/*
 * Runs a blackjack round entirely on the device: each player action is applied straight to the
 * local table, and every stake or payout is written back to the stored player's offline balance
 * delta through the DAO. The DAO's player record is loaded, changed and saved around each money
 * change, so the delta builds up across actions and rounds. Once wagering is finished and the
 * table says it is the dealer's turn (the last seat), the dealer's play runs on its own thread.
 * That thread shows the dealer's draws, settles the delta, resets focus and flags, and starts the
 * next round. Insurance is the one action that sends a message instead of changing the local
 * table.
 */
package com.sylerio.client.blackjack;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.gamewidget.GTCasinoVirtualCanvas;
import com.sylerio.clientserver.blackjack.GTBlackjackHand;
import com.sylerio.clientserver.blackjack.GTBlackjackSeat;
import com.sylerio.clientserver.blackjack.GTBlackjackTable;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.util.GTLogger;

import java.util.Vector;

public class GTBlackjackOfflineVirtualCanvas extends GTBlackjackVirtualCanvas {
    /**
     * Starts a round as soon as the canvas is built, so the table is already seated and ready for
     * wagers. The player is loaded twice: once here for the account id, and again inside the seat
     * helper for the current balance.
     */
    public GTBlackjackOfflineVirtualCanvas(GTTigerDao tigerDao, GTGameModel gameModel) {
        super(tigerDao, gameModel);

        setOfflinePlay(true);

        GTUser phoner = tigerDao.loadPhoner();

        // Every table call in this class looks up the player's seat by this account id.
        this.phonerAccountId = phoner.getAccountId();

        // begin a new round
        ((GTBlackjackTable) this.gameTable).startNewRound(getPhonerAndEmptySeats());
    }

    // ----------------------------------------------------
    // Utility functions
    // ----------------------------------------------------
    private Vector[] getPhonerAndEmptySeats() {
        // Reloads the player so the new round's seats use the balance as it is stored now.
        GTPhoner phoner = tigerDao.loadPhoner();
        return getPhonerAndEmptySeats(phoner, phoner.getBalance());
    }

    // ----------------------------------------------------
    // Abstract methods implementation
    // ----------------------------------------------------
    // phoner add wager
    void c2sAddWager() {
        // A player with no balance, or one who has finished wagering, cannot add chips; the call
        // just returns.
        if ((gameTable.getBalance(phonerAccountId) == 0) || gameTable.finishedAddingWager(phonerAccountId)) {
            return;
        }

        int wager = 0;

        // chip 4 repeats the last round's wager
        if (currentChipId == 4) {
            // Repeating the last round uses that round's total and sets the chip back to 0, so a
            // second press adds a normal chip instead of repeating again.
            wager = lastRoundWager;
            currentChipId = 0;

            setFocus(getFocusOnButtonsState());
            setButtonFocus(0);
        } else {
            // Other chip ids pick their amount from the shared chip value table.
            wager = GTCasinoVirtualCanvas.par[currentChipId];
        }

        // With no amount, for example a repeat when the last round's wager is 0, nothing is placed
        // or deducted.
        if (wager == 0) {
            return;
        }

        resetLastRoundWager();

        int wagerAlreadyPlaced = gameTable.getOriginalWager(phonerAccountId);

        // The wager is capped so the total placed never exceeds the table maximum; for a maximum
        // of 500 with 400 placed and a 200 chip, only 100 is added. The balance cap is then
        // applied as well.
        if ((wagerAlreadyPlaced + wager) >= gameTable.getMaxWager()) {
            wager = gameTable.getMaxWager() - wagerAlreadyPlaced;
        }
        // The balance cap comes after the table cap; with a balance of 50 and a capped wager of
        // 100, only 50 is placed.
        if (wager >= gameTable.getBalance(phonerAccountId)) {
            wager = gameTable.getBalance(phonerAccountId);
        }

        // Once the table maximum or the whole balance is used, no more chips can be added, so
        // focus moves to the buttons.
        if ((wagerAlreadyPlaced + wager) == gameTable.getMaxWager() || gameTable.getBalance(phonerAccountId) == 0) {
            setFocus(getFocusOnButtonsState());
            setButtonFocus(0);
        }

        GTLogger.getInstance().debug(
                new StringBuffer("player[").append(phonerAccountId).append("]").append(" c2s adds wager[").append(wager).append("]").toString());

        // add wager
        gameTable.addWager(phonerAccountId, wager);
        resetLastRoundWager();

        GTPhoner phoner = (GTPhoner) this.tigerDao.loadPhoner();
        // The stake leaves the stored balance at once; the dealer's settlement later adds the
        // actual wager back.
        phoner.setOfflineBalanceDelta(phoner.getOfflineBalanceDelta() - wager);
        this.tigerDao.savePhoner(phoner);

        actualCanvas.doRepaint(0, 0, canvasW, canvasH);
    }

    // phoner finish adding wager
    void c2sFinishAddingWager() {
        gameTable.finishAddingWager(phonerAccountId);

        // Stored so that chip 4 in the next round can repeat this total.
        lastRoundWager = gameTable.getOriginalWager(phonerAccountId);

        setFocus(getFocusOnButtonsState());
        setButtonFocus(0);

        // deal
        byte[] dealtCards = ((GTBlackjackTable) gameTable).deal();

        // maintaing used cards in shoe
        ((GTBlackjackTable) gameTable).addCardsFromDealing(dealtCards);

        // dealer hides hidden card
        hiddenCardTurnedUp = false;

        // Input is blocked while the deal is animated and allowed again after both passes.
        gameUiReadOnly = true;

        // 2 times
        for (int cardId = 0, i = 0; i < 2; i++) {
            // each seated player
            for (byte seatId = 0; seatId < gameTable.getNumSeats() - 1; seatId++) {
                // Cards are taken from the dealt array in order, two passes of occupied seats then
                // the dealer. With one occupied seat, indices 0 and 2 go to the player and 1 and 3
                // to the dealer. The seat loop stops before the last seat, which is the dealer's.
                if (gameTable.getSeatFromSeatId(seatId).occupied()) {
                    ((GTBlackjackTable) gameTable).addCardFromDealing(seatId, dealtCards[cardId++]);

                    animateDealingCard(seatId, false);
                }
            }

            // the last seat is the dealer's
            ((GTBlackjackTable) gameTable).addCardFromDealing((byte) (gameTable.getNumSeats() - 1), dealtCards[cardId++]);
            // The flag is true only on the second pass, once the dealer holds two cards.
            animateDealingCard((gameTable.getNumSeats() - 1), ((GTBlackjackTable) gameTable).getHand((byte) (gameTable.getNumSeats() - 1)).numCards() == 2);
        }

        gameUiReadOnly = false;

        actualCanvas.doRepaint(0, 0, canvasW, canvasH);
    }
    // phoner hits
    void c2sHit() {
        // c2s hit, phoner draws next card
        byte card = ((GTBlackjackTable) gameTable).nextCardInShoe();

        byte seatId = gameTable.accountId2SeatId(phonerAccountId);

        // Results 1 and 3 freeze the Enter key; only dealerPlay and c2sSurrender clear it again.
        int playerHitResult = ((GTBlackjackTable) gameTable).addCardFromPlayerHit(phonerAccountId, card);

        gameUiReadOnly = true;
        animateDealingCard(seatId, false);
        gameUiReadOnly = false;

        if ((playerHitResult == 1) || (playerHitResult == 3)) {
            navigationEnterFrozen = true;
        }

        actualCanvas.doRepaint(0, 0, canvasW, canvasH);

        // A hit can end the player's turn, so the dealer may start here.
        dealerPlayIfIsDealerTurn();
    }

    // phoner stands
    void c2sStand() {
        ((GTBlackjackTable) gameTable).stand(phonerAccountId);

        // The dealer's second card is marked hidden until dealerPlay turns it up.
        dealerCardHidden = true;

        dealerPlayIfIsDealerTurn();
    }

    // phoner doubles
    void c2sDouble() {
        byte seatId = ((GTBlackjackTable) gameTable).accountId2SeatId(phonerAccountId);

        if (!((GTBlackjackTable) gameTable).doubleAllowed(phonerAccountId)) {
            ((GTBlackjackTable) gameTable).resetSeat(seatId);
        } else {
            // c2s hit, player draws next card
            byte card = ((GTBlackjackTable) gameTable).nextCardInShoe();

            ((GTBlackjackTable) gameTable).doubleWithCard(phonerAccountId, card);

            gameUiReadOnly = true;
            animateDealingCard(seatId, false);
            gameUiReadOnly = false;

            GTPhoner phoner = (GTPhoner) this.tigerDao.loadPhoner();
            // Doubling deducts the original wager a second time, so the delta carries twice the
            // stake.
            phoner.setOfflineBalanceDelta(phoner.getOfflineBalanceDelta() - ((GTBlackjackTable) gameTable).getSeatFromAccountId(phonerAccountId).getOriginalWager());
            this.tigerDao.savePhoner(phoner);

            dealerPlayIfIsDealerTurn();
        }
    }

    // phoner splits
    void c2sSplit() {
        // phoner draws the 1st card
        byte card = ((GTBlackjackTable) gameTable).nextCardInShoe();

        // phoner draws the 2nd card
        byte card2 = ((GTBlackjackTable) gameTable).nextCardInShoe();

        // c2s split
        if (((GTBlackjackTable) gameTable).split(phonerAccountId)) {
            // first hand gets the first card drawn
            ((GTBlackjackTable) gameTable).addCardAfterSplitting(phonerAccountId, true, card);

            ((GTBlackjackTable) gameTable).addCardAfterSplitting(phonerAccountId, false, card2);

            // A split hand needs its own stake, so another original wager is deducted.
            GTPhoner phoner = (GTPhoner) this.tigerDao.loadPhoner();
            phoner.setOfflineBalanceDelta(phoner.getOfflineBalanceDelta() - ((GTBlackjackTable) gameTable).getSeatFromAccountId(phonerAccountId).getOriginalWager());
            this.tigerDao.savePhoner(phoner);
        }
    }

    // phoner surrenders
    void c2sSurrender() {
        // phone surrenders
        ((GTBlackjackTable) gameTable).surrender(phonerAccountId);

        GTPhoner phoner = (GTPhoner) this.tigerDao.loadPhoner();

        // half of the wager is returned
        int offlineBalanceDelta = phoner.getOfflineBalanceDelta();
        // Integer division rounds down an odd stake: a 25 wager returns 12.
        offlineBalanceDelta += ((GTBlackjackTable) gameTable).getSeatFromAccountId(phonerAccountId).getOriginalWager() / 2;
        phoner.setOfflineBalanceDelta(offlineBalanceDelta);
        this.tigerDao.savePhoner(phoner);

        // Selecting chip 4 makes the next chip press repeat the last round's wager.
        currentChipId = 4;

        setFocus(getFocusOnChipStackState());

        // re-enable keystrokes
        navigationEnterFrozen = false;

        // begin a new round
        ((GTBlackjackTable) gameTable).startNewRound(getPhonerAndEmptySeats());

        // The round restarts at once with no dealer play, because the surrendered hand is already
        // settled.
        actualCanvas.doRepaint(0, 0, canvasW, canvasH);
    }

    // insurance
    void c2sInsurance() {
        GTLogger.getInstance().debug("sending BlackjackTable.INSURANCE");

        // Unlike the other actions, insurance changes nothing locally; it only sends message type
        // 75 with no payload through the sender.
        GTXinyuan msg2S = new GTXinyuan(75, null);
        msgSender.send(msg2S);
    }

    // dealer's turn
    private void dealerPlayIfIsDealerTurn() {
        // if dealer plays
        if (gameTable.numPlayers() <= 0) {
            // Without seated players there is nothing for the dealer to play against.
            return;
        }

        // The dealer owns the last seat, so whoseTurn reaching it means every player has finished
        // acting.
        if (gameTable.allFinishedAddingWager() && (((GTBlackjackTable) gameTable).whoseTurn() == (gameTable.getNumSeats() - 1))) { // dealer
            // A separate thread runs the dealer, so its sleeps and animations do not block the
            // action method that called it. It writes the same UI fields as the input handlers.
            new Thread(new Runnable() {
                public void run() {
                    dealerPlay();
                }
            }).start();
        }
    }

    /**
     * Settlement and the new round happen here even when every hand is bust; in that case only the
     * dealer's draws are skipped.
     */
    private void dealerPlay() {
        // dealer plays
        if (!((GTBlackjackTable) gameTable).allHandsBust()) {
            gameUiReadOnly = true;

            // turn up hidden card
            hiddenCardTurnedUp = true;

            animateTurnUpDownCard();
            gameUiReadOnly = false;

            dealerCardHidden = false;

            actualCanvas.doRepaint(0, 0, canvasW, canvasH);

            // sleep
            try {
                // Pauses so the revealed card is seen before the dealer draws.
                Thread.sleep(2000);
            } catch (InterruptedException ignored) {
            }

            // Draws one card per pass, with a one-second pause after each, until the table says
            // the dealer must stand.
            while (((GTBlackjackTable) gameTable).dealerCanHit()) {
                byte card = ((GTBlackjackTable) gameTable).nextCardInShoe();

                // in offline play a card that would give
                // the dealer 21 is skipped with 1/3 chance
                if (useNextCardForDealer(card)) {
                    // The replacement card is used as drawn and not checked again, so it can still
                    // make 21.
                    card = ((GTBlackjackTable) gameTable).nextCardInShoe();
                }

                ((GTBlackjackTable) gameTable).addCardToDealer(card);

                gameUiReadOnly = true;
                animateDealingCard(gameTable.getNumSeats() - 1, false);
                actualCanvas.doRepaint(0, 0, canvasW, canvasH);
                gameUiReadOnly = false;

                // sleep
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {
                }
            }
        }

        // update offline balance delta
        GTPhoner phoner = (GTPhoner) this.tigerDao.loadPhoner();

        // The table works out the player's result for the round from the final hands.
        int balanceDelta = ((GTBlackjackTable) gameTable).calculateBalanceDelta(phonerAccountId);

        int offlineBalanceDelta = balanceDelta + phoner.getOfflineBalanceDelta();

        // Each stake was subtracted when it was placed, so adding the actual wager back leaves
        // balanceDelta as the net change. For example, a delta of 0 becomes -100 after a 100
        // stake; with an actual wager of 100 and a balanceDelta of 100, it ends at 100.
        offlineBalanceDelta += (((GTBlackjackSeat) gameTable.getSeatFromAccountId(phonerAccountId)).getActualWager());

        phoner.setOfflineBalanceDelta(offlineBalanceDelta);
        this.tigerDao.savePhoner(phoner);

        // sleep 1s
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ignored) {
        }

        animatingWaiting = false;

        // Only a win animates the balance; a loss and a push just play their sounds.
        if (balanceDelta > 0) { // phoner wins
            // play sound
            actualCanvas.playSound("ring", 1);

            animBalance(balanceDelta);
        } else if (balanceDelta < 0) { // phoner loses, play sound
            actualCanvas.playSound("lose", 1);
        } else { // phoner pushes, play sound
            actualCanvas.playSound("tie", 1);
        }

        // Resets the chip, focus, frozen keys and card flags before the new round, so the next
        // round starts in the wagering state.
        currentChipId = 4;
        setFocus(getFocusOnChipStackState());

        gameUiReadOnly = false;
        navigationEnterFrozen = false;

        // dealer hides hidden card
        hiddenCardTurnedUp = false;

        dealerCardHidden = true;

        // begin a new round
        ((GTBlackjackTable) gameTable).startNewRound(getPhonerAndEmptySeats());

        actualCanvas.doRepaint(0, 0, canvasW, canvasH);
    }

    // ------------------------------------------------------
    // Utility functions
    // ------------------------------------------------------

    /**
     * check if use next card in shoe for dealer
     *
     * @param cardId the card the dealer would draw
     * @return true if the card would give the dealer 21 and the 1/3 chance hits
     */
    private boolean useNextCardForDealer(byte cardId) {
        // The dealer's cards are copied into a spare hand, so testing the card does not change the
        // real hand.
        GTBlackjackHand dealerHandBeforeNewCard = ((GTBlackjackTable) gameTable).getDealerHand();

        GTBlackjackHand dumyHand = new GTBlackjackHand();

        for (int i = 0; i < dealerHandBeforeNewCard.numCards(); i++) {
            dumyHand.addCard(dealerHandBeforeNewCard.getCard(i));
        }

        dumyHand.addCard(cardId);

        // play only for 1/3 chance
        return dumyHand.getTotal() == 21 && (System.currentTimeMillis() % 3) == 0;
    }
}
