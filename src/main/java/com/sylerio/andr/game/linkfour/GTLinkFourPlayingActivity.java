/*
 * Sets up a Link Four table screen and turns touches into moves. onCreate wires a
 * GTLinkFourVirtualCanvas to its drawing view and to the store's message sender, registers it for
 * incoming messages and checks in with the stored user's balance, account id and membership.
 * Touches in the moving-piece area aim the cursor by column and drop the piece on lift; other
 * lifts hit the sound or chat areas. onDestroy sends the leave message, then unregisters and
 * disposes the canvas.
 */
package com.sylerio.andr.game.linkfour;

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
import com.sylerio.client.linkfour.GTLinkFourVirtualCanvas;
import com.sylerio.client.linkfour.theme.GTLinkFourTheme;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTXinyuan;

/**
 * Fullscreen playing screen: a touch above the board aims the moving piece at that column and
 * lifting the finger there drops it; the corner areas toggle sound and chat.
 */
public class GTLinkFourPlayingActivity extends GTGamePlayingActivity_ {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        GTTigerDao tigerDao = GTAndrStore.get().getTigerDao();
        GTGameModel gameModel = GTAndrStore.get().getCurrentGameController().getGameModel();

        virtualCanvas = new GTLinkFourVirtualCanvas(tigerDao, gameModel);
        // The view draws for the canvas and the canvas draws through the view, so both links are
        // set before the content is shown.
        GTActualCanvas actualCanvas = new GTAndrLinkFourPlayingView(this, virtualCanvas);
        virtualCanvas.setActualCanvas(actualCanvas);
        virtualCanvas.setMessageSender(GTAndrStore.get().getMessageSender());
        setGameContentView(((View)actualCanvas), GTLinkFourTheme.theme);
        ((View)actualCanvas).setFocusable(true);

        GTAndrStore.get().registerXinyuanReceiver(virtualCanvas);

        GTUser userInfoWithoutPassword = GTAndrStore.get().getTigerDao().loadPhoner();
        GTAndrStore.get().getCurrentGameController().c2sCheckInServiceCenter(
            userInfoWithoutPassword.getBalance(),
            userInfoWithoutPassword.getAccountId(),
            userInfoWithoutPassword.getMembership()
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchEvt) {

        boolean eventConsumed = false;
        int x = (int) touchEvt.getX();
        int y = (int) touchEvt.getY();

        // Down and move events aim here too, so the piece follows the finger; only the lift drops
        // it, as one Enter step.
        if (toRect(GTLinkFourTheme.theme.movingPieceTouchArea()).contains(x, y)) {
            aimAtColumn(x);
            if (touchEvt.getAction() == MotionEvent.ACTION_UP) {
                virtualCanvas.navigate(1, GTVirtualCanvas.NAVIGATION_ENTER);
            }
            eventConsumed = true;
        } else if (touchEvt.getAction() == MotionEvent.ACTION_UP) {
            if (toRect(GTLinkFourTheme.theme.soundTapArea()).contains(x, y)) {
                toggleSound(virtualCanvas);
                eventConsumed = true;
            } else if (toRect(GTLinkFourTheme.theme.chatTapArea()).contains(x, y)) {
                GTAndrUtils.toggleChatControl(this, virtualCanvas);
                eventConsumed = true;
            }
        }

        // Redraws after every touch, consumed or not.
        refresh();

        return eventConsumed;
    }

    /**
     * Moves the cursor column by column to the one under x; the canvas keeps it on the board.
     */
    private void aimAtColumn(int x) {
        int boardX = GTLinkFourTheme.theme.logicalBoardXY().x;
        int gridWidth = GTLinkFourTheme.theme.gridWidth();
        int cursorColumn = (virtualCanvas.getCursorLocationPx().x - boardX) / gridWidth;
        // Left of the board gives -1, because integer division would round a small negative offset
        // to column 0. Example: boardX 20 and gridWidth 40 put a cursor at 100 in column 2; x 190
        // gives column 4, so two steps east.
        int column = (x < boardX) ? -1 : (x - boardX) / gridWidth;
        if (column > cursorColumn) {
            virtualCanvas.navigate(column - cursorColumn, GTVirtualCanvas.NAVIGATION_EAST);
        } else if (column < cursorColumn) {
            virtualCanvas.navigate(cursorColumn - column, GTVirtualCanvas.NAVIGATION_WEST);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen leaves the table (100010) before the receiver is removed.
        GTAndrStore.get().getMessageSender().send(new GTXinyuan(100010, null));

        // Unregistered before dispose, so no message reaches a disposed canvas.
        GTAndrStore.get().unregisterXinyuanReceiver(virtualCanvas);
        virtualCanvas.dispose();

        super.onDestroy();
    }
}
