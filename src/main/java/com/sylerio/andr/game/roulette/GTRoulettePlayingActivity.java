/*
 * Runs the full-screen roulette table. onCreate builds an online or offline virtual canvas and
 * draws it through a GTAndrRoulettePlayingView; when signed in, it also registers the canvas for
 * server messages and checks in with the phoner's account. Touches become canvas actions: taps on
 * theme-defined areas change focus, chip, board cursor, sound or chat, and drags past a threshold
 * navigate. Every touch event ends with a refresh, and onDestroy unregisters and disposes the
 * canvas.
 */
package com.sylerio.andr.game.roulette;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTGamePlayingActivity_;
import com.sylerio.client.GTGameModel;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.roulette.GTRouletteFocusOnBoard;
import com.sylerio.client.roulette.GTRouletteFocusOnChipStack;
import com.sylerio.client.roulette.GTRouletteFocusOnWheel;
import com.sylerio.client.roulette.GTRouletteOfflineVirtualCanvas;
import com.sylerio.client.roulette.GTRouletteVirtualCanvas;
import com.sylerio.client.roulette.theme.GTRouletteTheme;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTXinyuan;

public class GTRoulettePlayingActivity extends GTGamePlayingActivity_ {
    /**
     * Sampled at most once per 100 ms in onTouchEvent, and cleared on every ACTION_UP.
     */
    protected boolean fingerIsMoving;

    /**
     * Last sampled touch position and its time; they change only when a sample is taken.
     */
    private int previousX;
    private int previousY;
    private long previousTimeStamp;
    /**
     * Drag anchor, set on ACTION_DOWN and moved each time a drag produces a navigation step.
     */
    private int startTouchPositionX;
    private int startTouchPositionY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setGameContentView adds content, because Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        GTTigerDao tigerDao = GTAndrStore.get().getTigerDao();
        GTGameModel gameModel = GTAndrStore.get().getCurrentGameController().getGameModel();
        // Only the online branch gives the canvas a message sender, registers it as a receiver and
        // checks in with the phoner's balance, account id and membership.
        if (GTAndrStore.get().isSignedInServer()) { // online
            virtualCanvas = new GTRouletteVirtualCanvas(tigerDao, gameModel);
            GTActualCanvas aCanvas = new GTAndrRoulettePlayingView(this,
                    virtualCanvas);
            virtualCanvas.setActualCanvas(aCanvas);
            virtualCanvas.setMessageSender(GTAndrStore.get().getMessageSender());
            setGameContentView((View) aCanvas, GTRouletteTheme.theme);
            ((View) aCanvas).setFocusable(true);
            GTAndrStore.get().registerXinyuanReceiver(virtualCanvas);
            GTUser phoner = GTAndrStore.get().getTigerDao().loadPhoner();
            GTAndrStore.get().getCurrentGameController().c2sCheckInServiceCenter(phoner.getBalance(),
                    phoner.getAccountId(), phoner.getMembership());
        }
        else { // offline
            virtualCanvas = new GTRouletteOfflineVirtualCanvas(tigerDao, gameModel);
            GTActualCanvas aCanvas = new GTAndrRoulettePlayingView(this,
                    virtualCanvas);
            virtualCanvas.setActualCanvas(aCanvas);
            setGameContentView((View) aCanvas, GTRouletteTheme.theme);
            ((View) aCanvas).setFocusable(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchEvt) {
        long curTimeStamp = touchEvt.getEventTime();
        int currentX = (int) touchEvt.getX();
        int currentY = (int) touchEvt.getY();
        // previousTimeStamp starts at 0, so the first event always samples. For example, events at
        // 50, 120 and 230 ms sample only at 50 and 230, comparing each sample with the last
        // sampled position.
        if (curTimeStamp - previousTimeStamp > 100) { // check if fingerIsMoving every 100 ms
            previousTimeStamp = curTimeStamp;
            if (previousX == currentX && previousY == currentY) {
                fingerIsMoving = false;
            } else {
                fingerIsMoving = true;
                previousX = currentX;
                previousY = currentY;
            }
        }

        // Action constants serve as a flag here: ACTION_CANCEL means not consumed, and a handled
        // tap sets ACTION_DOWN. ACTION_DOWN and ACTION_MOVE events therefore always return false.
        int evtComsumed = MotionEvent.ACTION_CANCEL;
        switch (touchEvt.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startTouchPositionX = currentX;
                startTouchPositionY = currentY;
                renderCursor(currentX, currentY);
                break;
            }
            case MotionEvent.ACTION_UP: {
                fingerIsMoving = false;
                Rect rect = toRect(GTRouletteTheme.theme.chipStackTapArea());
                // Tap areas are tested in order (chip stack, small wheel, board, sound, chat), so
                // the first area containing the point wins.
                if (rect.contains(currentX, currentY)) { // 0 - chip stack
                    if (((GTRouletteVirtualCanvas)virtualCanvas).getCurrentFocus() instanceof GTRouletteFocusOnChipStack) {
                        int chipId = getTouchedChipID(rect, currentX, currentY);
                        // Chip id 4 is replaced by 3 when the last round's wager is zero or
                        // negative.
                        if (4 == chipId && ((GTRouletteVirtualCanvas)virtualCanvas).getLastRoundWager() <= 0)
                            chipId = 3;
                        ((GTRouletteVirtualCanvas)virtualCanvas).setCurrentChipId(chipId);
                        virtualCanvas.navigate(1, 0);
                        evtComsumed = MotionEvent.ACTION_DOWN;
                    } else if (((GTRouletteVirtualCanvas)virtualCanvas).getCurrentFocus() instanceof GTRouletteFocusOnWheel
                            || ((GTRouletteVirtualCanvas)virtualCanvas).getCurrentFocus() instanceof GTRouletteFocusOnBoard) {
                        ((GTRouletteVirtualCanvas)virtualCanvas).setFocus(((GTRouletteVirtualCanvas)virtualCanvas).getFocusOnChipStackState());
                        // When focus moves from the wheel or board to the chip stack, a current
                        // chip id of 4 is reset to 0.
                        if (((GTRouletteVirtualCanvas)virtualCanvas).getCurrentChipId() == 4)
                            ((GTRouletteVirtualCanvas)virtualCanvas).setCurrentChipId(0);
                        virtualCanvas.navigate(1, 0);
                        evtComsumed = MotionEvent.ACTION_DOWN;
                    }
                }
                else if ((toRect(GTRouletteTheme.theme.smallWheelTapArea()).contains(currentX, currentY))) { // 1 - small wheel
                    ((GTRouletteVirtualCanvas)virtualCanvas).setFocus(((GTRouletteVirtualCanvas)virtualCanvas).getFocusOnWheel());
                    virtualCanvas.navigate(1, 0);
                    evtComsumed = MotionEvent.ACTION_DOWN;
                }
                else if ((toRect(GTRouletteTheme.theme.bettingBoardTapArea()).contains(currentX, currentY))) { // 2 - betting board
                    // Board taps do nothing while the wheel has focus. Otherwise focus moves to
                    // the board even when the tap maps to no cell, but the event counts as
                    // consumed only when a cell is found.
                    if (!(((GTRouletteVirtualCanvas)virtualCanvas).getCurrentFocus() instanceof GTRouletteFocusOnWheel)) {
                        ((GTRouletteVirtualCanvas)virtualCanvas).setFocus(((GTRouletteVirtualCanvas)virtualCanvas).getFocusOnBoard());
                        GTPoint tmpCursorLocation = getBoardCursorLocationFromPoint(currentX, currentY);
                        if (tmpCursorLocation != null) {
                            ((GTRouletteVirtualCanvas) virtualCanvas).setBoardCursorLocation(tmpCursorLocation);
                            virtualCanvas.navigate(1, 0);
                            evtComsumed = MotionEvent.ACTION_DOWN;
                        }
                    }
                }
                else if (toRect(GTRouletteTheme.theme.soundTapArea()).contains(currentX, currentY)) {
                    toggleSound(virtualCanvas);
                    evtComsumed = MotionEvent.ACTION_DOWN;
                }
                else if (toRect(GTRouletteTheme.theme.chatTapArea()).contains(currentX, currentY)) {
                    GTAndrUtils.toggleChatControl(this, virtualCanvas);
                    evtComsumed = MotionEvent.ACTION_DOWN;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int currentTouchPositionX = currentX;
                int currentTouchPositionY = currentY;
                int dx = currentTouchPositionX-startTouchPositionX;
                int dy = currentTouchPositionY-startTouchPositionY;
                // Moves of 25 pixels or less on both axes accumulate against the anchor. For
                // example, dx=30 and dy=5 gives one step in getMoveDirection(30, 5) and re-anchors
                // at the current point.
                if (Math.abs(dx) > 25 || Math.abs(dy) > 25) {
                    startTouchPositionX = currentTouchPositionX;
                    startTouchPositionY = currentTouchPositionY;
                    virtualCanvas.navigate(1, GTVirtualCanvas.getMoveDirection(dx, dy));
                }
                break;
            }
        }
        // The refresh runs for every event, whether or not it was consumed.
        refresh();
        return (evtComsumed != MotionEvent.ACTION_CANCEL);
    }

    /**
     * Maps a screen point to a board cursor in portrait coordinates (columns 0..8, rows from 0).
     * Some cells snap to a fixed representative cell, and null means the point takes no cursor.
     * The result is turned back to screen orientation.
     */
    private GTPoint getBoardCursorLocationFromPoint(int pointX, int pointY) {
        int ww = GTRouletteTheme.theme.gridWH().x;
        // Grid sizes above 1000 are integer-divided by 1000, so 32000 becomes 32; smaller sizes
        // are used as they are.
        ww = ww > 1000 ? ww/1000 : ww;
        int hh = GTRouletteTheme.theme.gridWH().y;
        hh = hh > 1000 ? hh/1000 : hh;
        // Rounds the offset from the board origin to the nearest grid step. With boardXY.x=10,
        // ww=30 and pointX=85, the offset is 75/30=2.5, which rounds to 3.
        int cursorX = Math.round((float) (pointX - GTRouletteTheme.theme.boardXY().x) / ww);
        int cursorY = Math.round((float) (pointY - GTRouletteTheme.theme.boardXY().y) / hh);
        int xx = cursorX;
        int yy = cursorY;
        GTPoint screenWH = GTAndrUtils.getScreenWH(this);
        // In landscape the axes swap (xx = 8 - cursorY, yy = cursorX), so the snapping rules below
        // only need portrait coordinates.
        if (screenWH.x > screenWH.y) { // landscape
            xx = 8 - cursorY;
            yy = cursorX;
        }
        // Taps on the margin left of, right of or above the board count as its edge cells.
        xx = Math.max(0, Math.min(8, xx));
        // Rows get no upper clamp here; anything past 24 is folded into row 26 below.
        yy = Math.max(0, yy);
        // Column 1, and columns 0..2 in rows 0, 25 and 26, take no cursor.
        if (xx == 1 || (yy == 0 && xx < 3) || (yy >= 25 && xx < 3)) {
            return null;
        } else if (yy > 24) {
            if (yy > 24)
                yy = 26;
            if (xx == 3 || xx == 5 || xx == 7)
                xx = xx + 1;
        } else if (xx == 0) {
            // snap to the section of four rows containing the cursor
            int k = yy / 4;
            // Rows 1..4 map to 3, 5..8 to 7, and so on. yy=6 gives k=1 and yy=7; yy=8 gives k=2,
            // which drops to 1, and yy=7.
            if (yy % 4 == 0)
                k = k - 1;
            yy = k * 4 + 3;
        } else if (xx == 2) {
            // snap to the section of eight rows containing the cursor
            int k = yy / 8;
            // Rows 1..8 map to 5, 9..16 to 13 and 17..24 to 21. yy=16 gives k=2, which drops to 1,
            // and yy=13.
            if (yy % 8 == 0)
                k = k - 1;
            yy = k * 8 + 5;
        } else if (yy == 0 && xx >= 3) {
            // Every tap on row 0 that reaches here lands on the single cell in column 6.
            xx = 6;
        }
        GTPoint retCursor;
        // This inverts the earlier landscape swap; with no snapping, (cursorX, cursorY) comes back
        // unchanged.
        if (screenWH.x > screenWH.y) {
            retCursor = new GTPoint(yy, 8-xx);
        } else {
            retCursor = new GTPoint(xx, yy);
        }
        return retCursor;
    }

    /**
     * Compares the raw touch point with fixed pixel boxes (exclusive bounds) chosen by
     * orientation. It calls navigateTo(0) or navigateTo(1) on the current focus and ignores points
     * outside both boxes.
     */
    private void renderCursor(int x, int y) {
        GTUiState uiFocus = virtualCanvas.getCurrentFocus();
        GTPoint screenWH = GTAndrUtils.getScreenWH(this);
        if (screenWH.x > screenWH.y) {
            if (x > 336 && x < 388 && y > 180 && y < 210) {
                uiFocus.navigateTo(0);
            }
            else if (x > 400 && x < 440 && y > 183 && y < 224) {
                uiFocus.navigateTo(1);
            }
        } else { // portrait
            if (x > 150 && x < 180 && y > 340 && y < 387) {
                uiFocus.navigateTo(0);
            }
            else if (x > 139 && x < 180 && y > 400 && y < 442) {
                uiFocus.navigateTo(1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Message 100010 goes out only when signed in; the canvas is removed as receiver even if
        // the session has ended since onCreate, and disposed in both modes.
        GTXinyuan msg2Send = new GTXinyuan(100010, null);
        if (GTAndrStore.get().isSignedInServer()) {
            GTAndrStore.get().getMessageSender().send(msg2Send);
        }
        GTAndrStore.get().unregisterXinyuanReceiver(virtualCanvas);
        // Unregistering first removes the canvas from the store's receivers before it is disposed,
        // and super.onDestroy runs last.
        virtualCanvas.dispose();
        super.onDestroy();
    }
}
