/*
 * Blackjack table activity that turns touches into navigation on a virtual canvas. onCreate picks
 * an online or offline canvas by sign-in state and pairs it with a GTAndrBlackjackPlayingView as
 * the actual canvas. When signed in, it also wires the message sender, registers the canvas for
 * messages and checks in with the phoner's balance, account id and membership. onTouchEvent
 * records where a press starts and turns long drags into navigate calls. On release it maps the
 * tapped theme area to a chip choice or button focus, gated by the phoner's seat, wager and card
 * count. onDestroy notifies the server and releases the canvas.
 */
package com.sylerio.andr.game.blackjack;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTGamePlayingActivity_;
import com.sylerio.client.GTGameModel;
import com.sylerio.client.blackjack.GTBlackjackFocusOnButtons;
import com.sylerio.client.blackjack.GTBlackjackFocusOnChipStack;
import com.sylerio.client.blackjack.GTBlackjackOfflineVirtualCanvas;
import com.sylerio.client.blackjack.GTBlackjackVirtualCanvas;
import com.sylerio.client.blackjack.theme.GTBlackjackTheme;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.blackjack.GTBlackjackSeat;
import com.sylerio.clientserver.blackjack.GTBlackjackTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTXinyuan;

public class GTBlackjackPlayingActivity extends GTGamePlayingActivity_ {

    /**
     * Start of the current drag. It is set on ACTION_DOWN and moved to the current point each time
     * a flick fires, so one long drag fires once per threshold covered.
     */
    private int startTouchPositionX;
    private int startTouchPositionY;

    /**
     * With 900 the threshold is 30 pixels: a move of (18, 24) gives 324 + 576 = 900 and counts,
     * while (18, 23) gives 853 and does not.
     */
    private int SENSITIVITY = 900; // squared distance a move must cover to count as a flick

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before any content view is set, which setGameContentView
        // does further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        GTTigerDao tigerDao = GTAndrStore.get().getTigerDao();
        GTGameModel gameModel = GTAndrStore.get().getCurrentGameController().getGameModel();

        // Signed in selects the networked canvas; otherwise the offline canvas runs with no
        // message sender, no receiver registration and no check-in.
        if (GTAndrStore.get().isSignedInServer()) {
            virtualCanvas = new GTBlackjackVirtualCanvas(tigerDao, gameModel);
        } else {
            virtualCanvas = new GTBlackjackOfflineVirtualCanvas(tigerDao, gameModel);
        }

        // The two canvases reference each other: the view is built around the virtual canvas, then
        // handed back to it through setActualCanvas.
        GTActualCanvas actualCanvas = new GTAndrBlackjackPlayingView(this, virtualCanvas);
        virtualCanvas.setActualCanvas(actualCanvas);

        if (GTAndrStore.get().isSignedInServer()) {
            virtualCanvas.setMessageSender(GTAndrStore.get().getMessageSender());
        }

        // The cast relies on the actual canvas being a View; focusable lets it receive key input.
        setGameContentView((View)actualCanvas, GTBlackjackTheme.theme);
        ((View)actualCanvas).setFocusable(true);

        if (GTAndrStore.get().isSignedInServer()) {
            // Set up communication with server
            GTAndrStore.get().registerXinyuanReceiver(virtualCanvas);
            // The canvas is registered just above, before the check-in is sent through the current
            // controller using the phoner record stored in the DAO.
            GTUser userInfoWithoutPassword = GTAndrStore.get().getTigerDao().loadPhoner();
            GTAndrStore.get().getCurrentGameController().c2sCheckInServiceCenter(userInfoWithoutPassword.getBalance(), userInfoWithoutPassword.getAccountId(), userInfoWithoutPassword.getMembership());
        }
    }

    /**
     * Builds a RelativeLayout holding the actual canvas with a white, non-focusable TextView added
     * over it, then sets that layout as the content view.
     */
    private void arrangeContentView(View actualCanvas) {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        TextView tv = new TextView(this);
        tv.setFocusable(false);
        tv.setTextColor(Color.WHITE);
        tv.setText("I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another." +
                "I'm adding two buttons to the UI, but they appear on top of one another.");

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tv.setLayoutParams(lp);

        relativeLayout.addView(actualCanvas);
        // The params passed to addView are the ones the text view ends up with: the theme's screen
        // width wide and the table location's y tall.
        RelativeLayout.LayoutParams layourParams = new RelativeLayout.LayoutParams(GTBlackjackTheme.theme.screenWH.x, GTBlackjackTheme.theme.tableLocation().y);
        relativeLayout.addView(tv,layourParams);

        setContentView(relativeLayout, rlp);
    }

    /*
     * Handles touch input: taps on the table areas and flicks
     */
    @Override
    public boolean onTouchEvent(MotionEvent touchEvt) {
        int x = (int) touchEvt.getX();
        int y = (int) touchEvt.getY();
        // The raw action value is matched whole, so multi-touch actions such as
        // ACTION_POINTER_DOWN hit no case and only trigger refresh.
        int event = touchEvt.getAction();
        boolean eventConsumed = false;
        switch (event) {
            case (MotionEvent.ACTION_DOWN):
                startTouchPositionX = x;
                startTouchPositionY = y;
                renderCursor(x, y);
                eventConsumed = true;
                break;
            case (MotionEvent.ACTION_MOVE):
                int currentTouchPositionX = x;
                int currentTouchPositionY = y;

                int deltaX = currentTouchPositionX - startTouchPositionX;
                int deltaY = currentTouchPositionY - startTouchPositionY;
                int normalizedDeltaX = deltaX;
                int normalizedDeltaY = deltaY;
                if (normalizedDeltaX*normalizedDeltaX + normalizedDeltaY*normalizedDeltaY >= SENSITIVITY) {
                    startTouchPositionX = currentTouchPositionX;
                    startTouchPositionY = currentTouchPositionY;

                    // The angle is atan2 converted to whole degrees with y growing downward, so a
                    // drag of (0, 30) gives 90 and (-30, 0) gives 180. getMoveDirection turns the
                    // deltas and angle into the direction passed to navigate.
                    virtualCanvas.navigate(1, GTVirtualCanvas.getMoveDirection(deltaX, deltaY, (int)(Math.atan2(deltaY, deltaX)/Math.PI*180)));
                    eventConsumed = true;
                }
                break;
            case (MotionEvent.ACTION_UP):
                // The phoner may have no seat; the numCards checks below treat a null seat as
                // having no cards.
                int phonerAccountId = ((GTBlackjackVirtualCanvas)virtualCanvas).getPhonerAccountId();
                GTBlackjackTable blackjackTable = ((GTBlackjackVirtualCanvas)virtualCanvas).getBlackjackTable();
                GTBlackjackSeat phonerSeat = (GTBlackjackSeat) blackjackTable.getSeatFromAccountId(phonerAccountId);

                // Tap areas are tested in a fixed order and only the first one containing the
                // point is acted on, so overlapping areas resolve to the earlier branch.
                Rect chipStackArea = toRect(GTBlackjackTheme.theme.chipStackTapArea());
                if (chipStackArea.contains(x, y)) {
                    // With chip-stack focus the tapped chip becomes current. With button focus the
                    // tap instead returns focus to the chip stack, but only while the phoner has
                    // no seat or fewer than two cards in the first hand.
                    if (((GTBlackjackVirtualCanvas) virtualCanvas).getCurrentFocus() instanceof GTBlackjackFocusOnChipStack) {
                        int touchedChipId = getTouchedChipID(chipStackArea, x, y);
                        if (4 == touchedChipId && ((GTBlackjackVirtualCanvas)virtualCanvas).getLastRoundWager() <= 0) {
                            touchedChipId = 3; // chip 4 needs a wager from the last round
                        }
                        ((GTBlackjackVirtualCanvas)virtualCanvas).setCurrentChipId(touchedChipId);
                        virtualCanvas.navigate(1, 0);
                        eventConsumed = true;
                    } else if (((GTBlackjackVirtualCanvas) virtualCanvas).getCurrentFocus() instanceof GTBlackjackFocusOnButtons
                            && (phonerSeat == null || phonerSeat.getFirstHand().numCards() < 2)) {
                        ((GTBlackjackVirtualCanvas) virtualCanvas).setFocus(((GTBlackjackVirtualCanvas) virtualCanvas).getFocusOnChipStackState());
                        virtualCanvas.navigate(1, 0);
                        eventConsumed = true;
                    }
                } else if (toRect(GTBlackjackTheme.theme.dealTapArea()).contains(x, y)) {
                    // setFocusOnButtons refuses when leaving chip-stack focus with no wager
                    // placed; deal then takes button 0 with no card check.
                    if (setFocusOnButtons((GTBlackjackVirtualCanvas) virtualCanvas)) {
                        ((GTBlackjackVirtualCanvas)virtualCanvas).setButtonFocus(0);
                        virtualCanvas.navigate(1, 0);
                        eventConsumed = true;
                    }
                } else if (toRect(GTBlackjackTheme.theme.standTapArea()).contains(x, y)) {
                    // Stand, double, surrender and split share one pattern. Focus may already have
                    // moved to the buttons before the card check fails; then the tap leaves the
                    // buttons focused but selects nothing and is not consumed.
                    if (setFocusOnButtons((GTBlackjackVirtualCanvas) virtualCanvas)) {
                        if (phonerSeat != null && phonerSeat.getFirstHand().numCards() >= 2) {
                            ((GTBlackjackVirtualCanvas)virtualCanvas).setButtonFocus(1);
                            virtualCanvas.navigate(1, 0);
                            eventConsumed = true;
                        }
                    }
                } else if (toRect(GTBlackjackTheme.theme.doubleTapArea()).contains(x, y)) {
                    if (setFocusOnButtons((GTBlackjackVirtualCanvas) virtualCanvas)) {
                        // Double also needs doubleAllowed for this account, as split below needs
                        // splitAllowed. Button numbers used here: deal 0, stand 1, double 2, split
                        // 3, surrender 4, buy chips 5.
                        if (phonerSeat != null && phonerSeat.getFirstHand().numCards() >= 2
                                && blackjackTable.doubleAllowed(phonerAccountId)) {
                            ((GTBlackjackVirtualCanvas)virtualCanvas).setButtonFocus(2);
                            virtualCanvas.navigate(1, 0);
                            eventConsumed = true;
                        }
                    }
                } else if (toRect(GTBlackjackTheme.theme.surrenderTapArea()).contains(x, y)) {
                    if (setFocusOnButtons((GTBlackjackVirtualCanvas) virtualCanvas)) {
                        if (phonerSeat != null && phonerSeat.getFirstHand().numCards() >= 2) {
                            ((GTBlackjackVirtualCanvas)virtualCanvas).setButtonFocus(4);
                            virtualCanvas.navigate(1, 0);
                            eventConsumed = true;
                        }
                    }
                } else if (toRect(GTBlackjackTheme.theme.splitTapArea()).contains(x, y)) {
                    if (setFocusOnButtons((GTBlackjackVirtualCanvas) virtualCanvas)) {
                        if (phonerSeat != null && phonerSeat.getFirstHand().numCards() >= 2
                                && blackjackTable.splitAllowed(phonerAccountId)) {
                            ((GTBlackjackVirtualCanvas)virtualCanvas).setButtonFocus(3);
                            virtualCanvas.navigate(1, 0);
                            eventConsumed = true;
                        }
                    }
                } else if (toRect(GTBlackjackTheme.theme.buychipsTapArea()).contains(x, y)) {
                    // Buy chips has its own gate, which only succeeds from chip-stack focus, so a
                    // tap here while the buttons already hold focus does nothing.
                    if (setFocusOnBuyChipsButton((GTBlackjackVirtualCanvas) virtualCanvas)) {
                        ((GTBlackjackVirtualCanvas)virtualCanvas).setButtonFocus(5);
                        virtualCanvas.navigate(1, 0);
                        eventConsumed = true;
                    }
                } else if (toRect(GTBlackjackTheme.theme.soundTapArea()).contains(x, y)) {
                    // Sound and chat respond in any focus state and are always consumed.
                    toggleSound(virtualCanvas);
                    eventConsumed = true;
                } else if (toRect(GTBlackjackTheme.theme.chatTapArea()).contains(x, y)) {
                    GTAndrUtils.toggleChatControl(this, virtualCanvas);
                    eventConsumed = true;
                }

                break;
        }
        // refresh runs after every touch event, including ones no branch handled.
        refresh();
        return eventConsumed;
    }

    /**
     * Moves focus by fixed pixel bands, choosing landscape bands when the screen is wider than
     * tall. Bounds are strict, so a point exactly on an edge, such as x = 121 or y = 321 in
     * landscape, selects nothing. In landscape a tap at (100, 300) falls in the upper row's first
     * band and calls navigateTo(0); at (250, 340) it falls in the lower row's right band and gives
     * 3.
     */
    private void renderCursor(int x, int y) {
        GTUiState currentFocus = virtualCanvas.getCurrentFocus();

        GTPoint screenResolution = GTAndrUtils.getScreenWH(this);
        if (screenResolution.x > screenResolution.y) {
            if (y > 281 && y < 321) {
                if (x > 53 && x < 121) {
                    currentFocus.navigateTo(0);
                } else if (x > 121 && x < 197) {
                    currentFocus.navigateTo(1);
                } else if (x > 197 && x < 275) {
                    currentFocus.navigateTo(2);
                }
            } else if (y > 321) {
                if (x > 53 && x < 197) {
                    currentFocus.navigateTo(4);
                } else if (x > 197 && x < 275) {
                    currentFocus.navigateTo(3);
                }
            }
        } else {
            if (y > 425 && y < 453) {
                if (x > 37 && x < 92) {
                    currentFocus.navigateTo(0);
                } else if (x > 92 && x < 153) {
                    currentFocus.navigateTo(1);
                } else if (x > 153 && x < 218) {
                    currentFocus.navigateTo(2);
                }
            } else if (y > 453) {
                if (x > 37 && x < 153) {
                    currentFocus.navigateTo(4);
                } else if (x > 153 && x < 218) {
                    currentFocus.navigateTo(3);
                }
            }
        }
    }

    /**
     * Tells whether a button tap may proceed. From chip-stack focus it switches to button focus
     * only when the phoner's seat exists with an original wager above zero. No seat or a wager of
     * 0 returns false and leaves focus unchanged. From any other focus it returns true and changes
     * nothing.
     */
    private boolean setFocusOnButtons(GTBlackjackVirtualCanvas blackjackVirtualCanvas) {
        boolean result;
        if (blackjackVirtualCanvas.getCurrentFocus() instanceof GTBlackjackFocusOnChipStack) {
            int phonerAccountId = blackjackVirtualCanvas.getPhonerAccountId();
            int phonerWager = 0;
            GTBlackjackTable blackjackTable = ((GTBlackjackVirtualCanvas)virtualCanvas).getBlackjackTable();
            // A missing seat leaves phonerWager at 0, which fails the check below.
            if (blackjackTable.getSeatFromAccountId(phonerAccountId)!= null) {
                phonerWager = blackjackTable.getSeatFromAccountId(phonerAccountId).getOriginalWager();
            }
            if (phonerWager > 0) {
                blackjackVirtualCanvas.setFocus(blackjackVirtualCanvas.getFocusOnButtonsState());
                result = true;
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Opposite gate to setFocusOnButtons. From chip-stack focus it switches to button focus only
     * when the phoner is not at the table or has an original wager of exactly 0. A seated phoner
     * with wager 50 gets false, and any other focus always returns false.
     */
    private boolean setFocusOnBuyChipsButton(GTBlackjackVirtualCanvas blackjackVirtualCanvas) {
        boolean result;
        if (blackjackVirtualCanvas.getCurrentFocus() instanceof GTBlackjackFocusOnChipStack) {
            GTBlackjackTable blackjackTable = ((GTBlackjackVirtualCanvas)virtualCanvas).getBlackjackTable();
            int phonerAccountId = blackjackVirtualCanvas.getPhonerAccountId();
            if (!blackjackTable.contains(phonerAccountId)) {
                blackjackVirtualCanvas.setFocus(blackjackVirtualCanvas.getFocusOnButtonsState());
                result = true;
            } else {
                int phonerWager = 0;
                if (blackjackTable.getSeatFromAccountId(phonerAccountId) != null) {
                    phonerWager = blackjackTable.getSeatFromAccountId(phonerAccountId).getOriginalWager();
                }
                if (phonerWager == 0) {
                    blackjackVirtualCanvas.setFocus(blackjackVirtualCanvas.getFocusOnButtonsState());
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    /*
     * Leave the table on the server and release the canvas
     */
    @Override
    protected void onDestroy() {
        // The message is built in every case but sent only when signed in, and it goes out before
        // the receiver is dropped.
        GTXinyuan quitTableMsg = new GTXinyuan(100010, null);

        if (GTAndrStore.get().isSignedInServer()) {
            GTAndrStore.get().getMessageSender().send(quitTableMsg);
        }
        // Unregistered even if the session has ended since onCreate registered it.
        GTAndrStore.get().unregisterXinyuanReceiver(virtualCanvas);

        // dispose comes after unregistering, so the receiver list no longer holds the canvas when
        // it is released; super.onDestroy runs last.
        virtualCanvas.dispose();

        super.onDestroy();
    }
}
