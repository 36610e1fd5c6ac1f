/*
 * Runs the client side of a three-reel slot machine: fixed fruit strips are shuffled once into
 * reels, button input reaches a focus object, and server events arrive through doUpdate. A spin
 * runs on its own thread in c2sSpinReels: it blocks input, animates the handle and reels, scores
 * the stopped reels with getBonusLevel and getTP against the current credit, and sends the wager
 * and net result. The server's reply (event 10) goes to s2cSpinReels, which updates the seat and
 * stored balance and unblocks input. The spin thread and the event handler share credit, the reels
 * and navigationEnterFrozen.
 */
package com.sylerio.client.slots;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.gamewidget.GTCasinoVirtualCanvas;
import com.sylerio.client.slots.theme.GTSlotsTheme;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.model.GTUserBrief;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.slots.GTSlotsSeat;
import com.sylerio.clientserver.slots.GTSlotsTable;
import com.sylerio.clientserver.util.GTLogger;
import com.sylerio.clientserver.util.GTUtils;

public class GTSlotsVirtualCanvas extends GTCasinoVirtualCanvas {

    /**
     * Upper bound of the Bet One cycle in bet(1): once credit reaches 9, the next step wraps it
     * back to 1.
     */
    protected static final int BET_MAX_AMOUNT = 9;
    /**
     * Fruit IDs 6 to 9 give the last payout index in getBonusLevel when any reel shows one and no
     * payoutMap row matched.
     */
    private static final int PAYOUT_EVEN_FRUIT_ID_6 = 6;
    private static final int PAYOUT_EVEN_FRUIT_ID_7 = 7;
    private static final int PAYOUT_EVEN_FRUIT_ID_8 = 8;
    private static final int PAYOUT_EVEN_FRUIT_ID_9 = 9;
    public static final int BUTTON_BET_ONE = 1;
    public static final int BUTTON_SPIN_REELS = 2;
    public static final int BUTTON_BET_MAX = 3;

    /**
     * 8th index == last index.
     */
    private static final int EIGHTH_WINNING_INDEX = 8;
    /**
     * Created in the constructor and made currentFocus, so doNavigateEnter's navigateEnter calls
     * land on it.
     */
    private GTUiState focusOnButtons;
    /**
     * 1 == BET_ONE. 2 == SPIN_REELS. 3 == BET_MAX. One of the 3 constants.
     */
    protected int buttonIndex = BUTTON_SPIN_REELS;
    /**
     * fruitSymbols is first sized from this, but configFruitSet then replaces that array with its
     * own 10-entry array.
     */
    private int numFruits = 10;
    /**
     * Matches the 20-entry strips; spin uses it as the exclusive bound for each reel's random
     * offset.
     */
    protected int stripLength = 20;
    /**
     * in this case, fruitSymbols is an array of int which converts fruit index
     * into fruit ID.
     */
    protected int[] fruitSymbols = new int[numFruits];

    /**
     * Current bet, used as the multiplier in getTP and sent as the wager in c2sSpinReels.
     */
    protected int credit = 1;
    /**
     * Set only by event 30 and read by the theme through getCurrentJackpot.
     */
    private int currentJackpot;

    protected GTSlotsReel[] reels;
    /**
     * Three 20-entry arrays of fruit indices, shuffled in place by the constructor before the
     * reels are built on them.
     */
    protected int[][] strips;
    /**
     * Row i lists the fruit each reel must show for payout index i; -1 in a slot accepts any
     * fruit.
     */
    protected int[][] payoutMap;
    /**
     * Payout multiplier for each bonus index; it has one more entry than payoutMap has rows, for
     * the index-8 fallback.
     */
    protected int[] payoutTP;

    /**
     * animatingReels is true while spin() runs.
     */
    protected boolean animatingReels;
    /**
     * Written by animHandle in the range 0 to 4 and read through getHandleFrameIndex while
     * drawing.
     */
    protected int handleFrameIndex;

    /**
     * Sets up the fruit set, payout rules, shuffled reels and the slots table.
     */
    public GTSlotsVirtualCanvas(final GTTigerDao tigerDao, final GTGameModel gameModel) {
        // configFruitSet and setPayoutRules must run before the reel loop, because that loop reads
        // strips and they create it.
        super(tigerDao, gameModel);
        configFruitSet();
        setPayoutRules();
        reels = new GTSlotsReel[3];

        for (int i = 0; i < reels.length; i++) {
            shuffle(strips[i]);
            reels[i] = new GTSlotsReel(strips[i]);
        }

        focusOnButtons = new GTSlotsFocusOnButtons(this);
        currentFocus = focusOnButtons;
        // Input stays blocked until the server confirms this player's seat, through event 100008
        // or event 15 for the own account.
        navigationEnterFrozen = true;
        
        gameTable = new GTSlotsTable(-1);
    }

    public int getBet() {
        return credit;
    }
    
    public int getCurrentJackpot() {
        return currentJackpot;
    }

    public boolean animatingReels() {
        return animatingReels;
    }

    public int getHandleFrameIndex() {
        return handleFrameIndex;
    }

    public int getNumFruits() {
        return numFruits;
    }

    public GTSlotsReel[] getReels() {
        return reels;
    }

    protected void animHandle() {
        GTPoint xy = GTSlotsTheme.theme.handleXY();
        // Nine steps give frames 0,1,2,3,4,3,2,1,0; for example i=6 gives 8-6=2. At 50 ms per
        // step, this blocks the calling thread for about 450 ms.
        for (int i = 0; i < 2 * 4 + 1; i++) {
            // range of index of handle frame = [0 .. 4].
            handleFrameIndex = (i <= 4) ? i : 4 * 2 - i;

            actualCanvas.doRepaint(xy.x, xy.y, 100, 250);

            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Fisher–Yates shuffle: each position swaps with a random position from itself to the end. For
     * example, with i=0 and length 20, r is anywhere in 0..19.
     */
    private void shuffle(final int[] strip) {
        int stripLen = strip.length;
        for (int i = 0; i < stripLen; i++) {
            int r = i + random.nextInt(stripLen - i);
            int swap = strip[i];
            strip[i] = strip[r];
            strip[r] = swap;
        }
    }

    public int getButtonIndex() {
        return buttonIndex;
    }

    public void setButtonIndex(final int buttonIndex) {
        this.buttonIndex = buttonIndex;
    }

    /**
     * Dispatches server events by numeric type. Cases 15 and 101 return early; the others break,
     * which has the same effect here.
     */
    public void doUpdate(final int eventType, final byte[] eventData) {
        switch (eventType) {
        case 10:
            s2cSpinReels(eventData);
            break;

        case 30:
            // The jackpot is the first four bytes of the payload, and the repaint covers
            // everything from the jackpot offset to the bottom-right corner.
            currentJackpot = GTUtils.fourBytesToInt(eventData, 0);
            GTPoint xy = GTSlotsTheme.theme.jackpotOffsetXY();
            actualCanvas.doRepaint(xy.x, xy.y, canvasW - xy.x, canvasH - xy.y);
            break;
        case 100008:
            // Unblocks input, draws each reel at half a frame height, replaces the table, and asks
            // the server for table 106000.
            navigationEnterFrozen = false;
            for (int i = 0; i < reels.length; i++) {
                reels[i].updateFruits((GTSlotsTheme.theme.reelFrameWH().y / 2), fruitSymbols);
            }
            gameTable = new GTSlotsTable(-1);
            phonerAccountId = this.getPhoner().getAccountId();
            final int GAME_TABLE_ID = 106000;
            msgSender.send(new GTXinyuan(100009, GTUtils.intToFourBytes(GAME_TABLE_ID)));
            break;
        case 15:
            phonerAccountId = this.getPhoner().getAccountId();
            if (gameTable == null) {
                gameTable = new GTSlotsTable(-1);
            }
            // Another player is recorded under game 106000. When the newcomer is this phone's own
            // account, input is unblocked instead and the reels are drawn.
            GTUser newComer = GTUser.decodeUser(eventData);
            gameTable.sitDown(newComer);
            if (phonerAccountId != newComer.getAccountId()) {
                // do not record himself.
                tigerDao.savePersonPlayedWith(106000, new GTUserBrief(newComer));
            } else {
                // letting user "Spin Reels", "Bet One" and "Bet Max".
                navigationEnterFrozen = false;
                for (int i = 0; i < reels.length; i++) {
                    reels[i].updateFruits((GTSlotsTheme.theme.reelFrameWH().y / 2), fruitSymbols);
                }
            }
            return;
        case 101:
            actualCanvas.alert("Room full.");
            return;

        case 905:
            ((GTSlotsTable)gameTable).standUp(GTUtils.fourBytesToInt(eventData, 0));
            break;
        default:
            break;
        } // end switch.
    }

    public GTSlotsTable getSlotsTable() {
        return (GTSlotsTable) this.gameTable;
    }

    public void swipeToSpinReel() {
        // Bet One has no meaning for a swipe, so the index is switched to Spin Reels before
        // navigate(1, 0) is called.
        if (getButtonIndex() == 1) {
            // BET_ONE does not make sense, convert.
            setButtonIndex(2);
        }
        navigate(1, 0);
    }

    private void s2cSpinReels(final byte[] eventData) {
        // Payload: account ID, wager and balance delta, as four-byte ints at offsets 0, 4 and 8.
        int accountId = GTUtils.fourBytesToInt(eventData, 0);
        int wagerPlaced = GTUtils.fourBytesToInt(eventData, 4);
        int balanceDelta = GTUtils.fourBytesToInt(eventData, 8);

        GTSlotsSeat seat = (GTSlotsSeat) gameTable.getSeatFromAccountId(accountId);
        seat.updateBalance(balanceDelta);
        seat.setWagerBeforeSpinningReels(wagerPlaced);

        GTLogger.getInstance().info(new StringBuffer("player[").append(accountId).append("] spun reels").toString());

        if (accountId == phonerAccountId) {
            // For the own account, the stored balance takes the delta and the offline delta is
            // reset before saving.
            GTPhoner phoner = tigerDao.loadPhoner();
            phoner.setBalance(phoner.getBalance() + balanceDelta);
            // also, offline money must be cleared.
            phoner.setOfflineBalanceDelta(0);
            tigerDao.savePhoner(phoner);
            
            // The reels are scored again from their stopped positions. A losing index of -1 yields
            // 0 and skips the sound and the balance animation.
            int bonus = getTP(getBonusLevel());

            if (getBonusLevel() >= 0) {
                actualCanvas.playSound("ring", 1);
                animBalance(bonus);
            }
            // This unblocks input, ending the block set when the spin thread started.
            navigationEnterFrozen = false;
        } else {
            // For other players the delta blinks on their seat; this holds this thread for about
            // 800 ms.
            flashBalanceDelta(seat, balanceDelta);
        }
        seat.setBalanceDelta(balanceDelta);

        actualCanvas.doRepaint(0, 0, canvasW, canvasH);
    }

    /**
     * Blinks another player's balance delta on his seat.
     */
    protected void flashBalanceDelta(final GTSlotsSeat seat, final int balanceDelta) {
        // In four 200 ms steps the delta is hidden at sf 0 and 2 and shown at sf 1 and 3, so it
        // ends visible. Only that seat's row is repainted, at seatsXY.y plus seatId times seatH.
        for (int sf = 0; sf < 4; sf++) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
            }
            if (sf % 2 == 0) {
                seat.setBalanceDelta(0);
            } else {
                seat.setBalanceDelta(balanceDelta);
            }
            GTPoint xy = GTSlotsTheme.theme.seatsXY();
            int seatH = GTSlotsTheme.theme.seatH();
            actualCanvas.doRepaint(xy.x, xy.y + seat.getSeatId() * seatH, canvasW / 3, seatH);
        }
    }

    protected void doNavigateEnter() {
        currentFocus.navigateEnter();
    }

    protected GTRect timerTickDirtyRect() {
        GTPoint xy = GTSlotsTheme.theme.seatsXY();
        // The timer repaints the left half of the canvas, from the top of the seat list down.
        return new GTRect(xy.x, xy.y, canvasW / 2, canvasH);
    }

    void c2sBetOne() {
        // Bet One is sent as message type 5 with no payload.
        msgSender.send(new GTXinyuan(5, null));
    }

    /**
     * Pulls the lever, spins the reels and reports the outcome to the server.
     */
    protected void c2sSpinReels() {
        // ------------- PULL LEVER
        new Thread(new Runnable() {
            public void run() {
                // Input is blocked so no second spin starts; s2cSpinReels unblocks it when the
                // server replies.
                navigationEnterFrozen = true;
                animHandle();
                actualCanvas.playSound("slots", 1);
                animatingReels = true;
                spin();
                animatingReels = false;
                // The payout is computed locally. For example, credit 3 with bonus index 5 gives
                // 3*10=30, so the message carries 3 and 27; a loss carries 3 and -3.
                int bonus = getTP(getBonusLevel());
                msgSender.send(new GTXinyuan(10, GTUtils.twoIntsToEightBytes(credit, bonus - credit)));
            }
        }).start();
    }

    protected int centerAdjust(final int pos, final int stripFrameHeight) {
        // Moves pos forward to a point half a frame into a frame. For example, pos 130 and height
        // 60 give 130+90-10=210, and 210 mod 60 is 30.
        return pos + ((stripFrameHeight / 2 + stripFrameHeight) - pos % stripFrameHeight);
    }

    /**
     * Maps each fruit index to its fruit ID.
     */
    private void configFruitSet() {
        // Index 0 keeps the value 0, and indices 1 to 9 map to the same ID.
        int[] fruitSet = new int[10];

        for (int i = 1; i < fruitSet.length; i++) {
            fruitSet[i] = i;
        }
        fruitSymbols = fruitSet;
    }

    private void setPayoutRules() {
        // Shuffling changes only the order of each strip, so these counts set the odds. For
        // example, fruit 5 appears twice on strip 0 but five times on strips 1 and 2.
        int[][] stripSet = new int[3][];

        int[] strip0 = new int[20];
        strip0[3] = 1;
        strip0[4] = 1;
        strip0[5] = 1;
        strip0[6] = 2;
        strip0[7] = 2;
        strip0[8] = 2;
        strip0[9] = 2;
        strip0[10] = 3;
        strip0[11] = 3;
        strip0[12] = 3;
        strip0[13] = 3;
        strip0[14] = 4;
        strip0[15] = 4;
        strip0[16] = 4;
        strip0[17] = 4;
        strip0[18] = 5;
        strip0[19] = 5;
        stripSet[0] = strip0;

        int[] strip1 = new int[20];
        strip1[2] = 1;
        strip1[3] = 1;
        strip1[4] = 1;
        strip1[5] = 2;
        strip1[6] = 2;
        strip1[7] = 2;
        strip1[8] = 2;
        strip1[9] = 3;
        strip1[10] = 3;
        strip1[11] = 3;
        strip1[12] = 4;
        strip1[13] = 4;
        strip1[14] = 4;
        strip1[15] = 5;
        strip1[16] = 5;
        strip1[17] = 5;
        strip1[18] = 5;
        strip1[19] = 5;
        stripSet[1] = strip1;

        int[] strip2 = new int[20];
        strip2[2] = 1;
        strip2[3] = 1;
        strip2[4] = 1;
        strip2[5] = 2;
        strip2[6] = 2;
        strip2[7] = 2;
        strip2[8] = 2;
        strip2[9] = 3;
        strip2[10] = 3;
        strip2[11] = 4;
        strip2[12] = 4;
        strip2[13] = 4;
        strip2[14] = 4;
        strip2[15] = 5;
        strip2[16] = 5;
        strip2[17] = 5;
        strip2[18] = 5;
        strip2[19] = 5;
        stripSet[2] = strip2;
        strips = stripSet;

        // There are eight rows: rows 0 to 5 need three of the same fruit, row 6 needs 5,5,any, and
        // row 7 needs 5 on the first reel only.
        payoutMap = new int[6 + 3 - 1][];
        payoutMap[0] = new int[3];
        payoutMap[1] = new int[] { 1, 1, 1 };
        payoutMap[2] = new int[] { 2, 2, 2 };
        payoutMap[3] = new int[] { 3, 3, 3 };
        payoutMap[4] = new int[] { 4, 4, 4 };
        payoutMap[5] = new int[] { 5, 5, 5 };
        payoutMap[6] = new int[] { 5, 5, -1 };
        payoutMap[7] = new int[] { 5, -1, -1 };

        payoutTP = new int[] { 500, 100, 50, 20, 15, 10, 5, 2, 1 };
    }

    protected void spin() {
        int i;

        for (i = 0; i < reels.length; i++) {
            // Each reel gets a random starting offset in 0..19.
            reels[i].randomNextSpin(random.nextInt(stripLength));
        }
        try {
            Thread.sleep(100);
        } catch (InterruptedException e1) {
        }

        GTPoint framesXY = GTSlotsTheme.theme.framesXY();
        GTPoint reelFrameWH = GTSlotsTheme.theme.reelFrameWH();
        final int LAST_FRAME_1ST_REEL = 26;
        final int SOUND_REPLAY = 13;
        // There are 66 frames, with positions i*10. Reel 0 stops updating below frame 26, reel 1
        // below frame 13, and reel 2 runs to frame 0. At i=26, 13 and 0, (26-i)/13 gives reel 0, 1
        // and 2, so each reel's final position is snapped with centerAdjust.
        for (i = 65; i >= 0; i--) {
            for (int reel_id = 0; reel_id < reels.length; reel_id++) {
                // reels stop one after another: reel 0 at frame 26, reel 1 at frame 13.
                switch (reel_id) {
                case 0:
                    if (i < LAST_FRAME_1ST_REEL) {
                        continue;
                    }
                    break;
                case 1:
                    if (i < SOUND_REPLAY) {
                        continue;
                    }
                    break;
                default:
                    break;
                }
                reels[reel_id].updateFruits(i * 10, fruitSymbols);
                if (i <= LAST_FRAME_1ST_REEL &&
                        i % (LAST_FRAME_1ST_REEL / 2) == 0) {
                    if (reel_id == (LAST_FRAME_1ST_REEL - i) / (LAST_FRAME_1ST_REEL / 2)) {
                        reels[reel_id].updateFruits(centerAdjust(i * 10, reelFrameWH.y), fruitSymbols);
                    }
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }

            // The repaint covers three reel frames wide and tall, plus a small margin.
            actualCanvas.doRepaint(framesXY.x, framesXY.y + 5, reelFrameWH.x * 3,
                    reelFrameWH.y * 3 + 15);
        }
        actualCanvas.playSound("pooh", 1);
    }

    protected int getBonusLevel() {
        int bonusIndex = EIGHTH_WINNING_INDEX;
        // evaluate fruits on framed reels.
        for (int i = 0; i < payoutMap.length; i++) {
            boolean unmatchFound = false;
            for (int j = 0; j < payoutMap[i].length; j++) {
                if (payoutMap[i][j] != -1 && reels[j].getFruit() != payoutMap[i][j]) {
                    unmatchFound = true;
                    break;
                }
            }
            if (!unmatchFound) {
                bonusIndex = i;
                return bonusIndex;
            }
        }
        for (int i = 0; i < reels.length; i++) {
            int fruitId = reels[i].getFruit();
            if (fruitId == PAYOUT_EVEN_FRUIT_ID_6 || fruitId == PAYOUT_EVEN_FRUIT_ID_7
                    || fruitId == PAYOUT_EVEN_FRUIT_ID_8 || fruitId == PAYOUT_EVEN_FRUIT_ID_9) {
                return bonusIndex;
            }
        }
        // -1 denotes Not a WinningIndex
        return -1;
    }

    protected int getTP(final int bonusIndex) {
        // For example, credit 2 with index 1 gives 2*100=200.
        return (bonusIndex < 0) ? 0 : credit * payoutTP[bonusIndex];
    }

    /**
     * Checks the bet against the phoner's balance and applies it locally.
     */
    boolean bet(final int amount) {
        boolean accepted = true;
        GTSlotsSeat seat = (GTSlotsSeat) gameTable.getSeatFromAccountId(getPhonerAccountId());
        int balanceBeforeBet = seat.getBalance();
        // The bet is checked against the seat balance and changes only the local credit; no
        // message is sent here.
        if (amount == 1) {
            // cycle to 1, when credit increments to the limit BET_MAX_AMOUNT.
            if (credit >= balanceBeforeBet) {
                actualCanvas.alert("No more chips to bet.");
                accepted = false;
            } else {
                // Adds 1, except at 9, where it adds 1-9=-8 and returns to 1. The check above uses
                // the credit before this step, so credit 4 with balance 5 still rises to 5.
                credit += (credit == BET_MAX_AMOUNT) ? 1 - BET_MAX_AMOUNT : 1;
            }
        } else if (amount >= balanceBeforeBet) {
            actualCanvas.alert("Not enough chips to bet Max.");
            credit = 1;
            accepted = false;
        } else {
            credit = amount;
        }
        return accepted;
    }

}
