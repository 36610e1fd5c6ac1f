package com.sylerio.client.roulette;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.roulette.GTRouletteTable;
import com.sylerio.clientserver.util.GTLogger;

import java.util.Vector;

/**
 * Roulette without the server: the phoner sits alone at the table, the wheel is spun locally and
 * the result goes into the phoner's offline balance delta.
 */
public class GTRouletteOfflineVirtualCanvas extends GTRouletteVirtualCanvas {
    // the wheel spins this long before the local win number stops it, as the server's 25 would
    private static final int SPIN_MILLIS = 3000;

    public GTRouletteOfflineVirtualCanvas(GTTigerDao tigerDao, GTGameModel gameModel) {
        super(tigerDao, gameModel);

        setOfflinePlay(true);

        GTUser phoner = tigerDao.loadPhoner();

        // The account id ties the table lookups, such as balance and wager, to the phoner.
        this.phonerAccountId = phoner.getAccountId();

        // begin a new round
        ((GTRouletteTable) this.gameTable).startNewRound(getPhonerAndEmptySeats());
        // Enter stays frozen until the first round has started.
        navigationEnterFrozen = false;
    }

    // ----------------------------------------------------
    // Utility functions
    // ----------------------------------------------------
    private Vector[] getPhonerAndEmptySeats() {
        // the phoner sits with the balance the view shows offline
        GTPhoner phoner = tigerDao.loadPhoner();
        // The seat balance is the stored balance plus the offline delta. A balance of 1000 with a
        // delta of -200 sits the phoner with 800.
        return getPhonerAndEmptySeats(phoner, phoner.getBalance() + phoner.getOfflineBalanceDelta());
    }

    // ----------------------------------------------------
    // Local play in place of the server messages
    // ----------------------------------------------------
    void c2sRepeatLastBet() {
        // The balance check runs before the null check. With no last bet and enough balance,
        // nothing happens and nothing is shown.
        if (gameTable.getBalance(phonerAccountId) < lastRoundWager) {
            actualCanvas.alert("Sorry you don't have enough balance to repeat last bet.");
        } else if (lastRoundBet != null) {
            GTLogger.getInstance().info("repeat last bet");
            resetLastRoundWager();
            byte[] pointsWithWager = GTRouletteTable.encodeRepeatBet(lastRoundBet);
            ((GTRouletteTable) gameTable).repeatLastBet(phonerAccountId, pointsWithWager);
            GTPhoner phoner = tigerDao.loadPhoner();
            // The repeated total is debited from the offline delta and saved at once, so the stake
            // is counted before the spin.
            phoner.setOfflineBalanceDelta(phoner.getOfflineBalanceDelta() - ((GTRouletteTable) gameTable).totalWagerRepeated(pointsWithWager));
            tigerDao.savePhoner(phoner);
            setFocus(getFocusOnWheel());
        }
    }

    void c2sFinishAddingWager() {
        // With nothing wagered this round, Enter neither freezes input nor spins.
        if (gameTable.getOriginalWager(phonerAccountId) == 0) {
            return;
        }
        // Enter stays frozen until spinWheel has started the next round.
        navigationEnterFrozen = true;
        gameTable.finishAddingWager(phonerAccountId);
        // These are read after finishAddingWager. They drive the repeat chip and repeat bet in the
        // next round.
        lastRoundWager = gameTable.getOriginalWager(phonerAccountId);
        lastRoundBet = ((GTRouletteTable) gameTable).allWagersByPlayer(phonerAccountId);

        // the wheel spins and stops off the UI thread
        new Thread(new Runnable() {
            public void run() {
                spinWheel();
            }
        }).start();
    }

    private void spinWheel() {
        animatingBigWheel = true;
        gameUiReadOnly = true;
        // The timer starts before showSpinningWheel, so stopAnimatingBigWheel runs SPIN_MILLIS
        // after the spin is shown.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(SPIN_MILLIS);
                } catch (InterruptedException e) {
                }
                stopAnimatingBigWheel();
            }
        }).start();
        showSpinningWheel();
        animatingBigWheel = false;

        // nextInt(37) yields 0 to 36, one value per pocket of a single-zero wheel.
        s2cWinNumberArrived((byte) random.nextInt(37));

        // begin a new round
        setFocus(getFocusOnChipStackState());
        ((GTRouletteTable) gameTable).startNewRound(getPhonerAndEmptySeats());
        gameUiReadOnly = false;
        navigationEnterFrozen = false;
        actualCanvas.doRepaint(0, 0, canvasW, canvasH);
    }
}
