/*
 * Runs the warship match screen. onCreate builds a GTWarshipVirtualCanvas from the stored DAO and
 * the current controller's model, and pairs it with a GTAndrWarshipPlayingView that draws it. It
 * then registers the canvas for GTXinyuan messages and checks the user in with balance, account id
 * and membership. onTouchEvent turns drags into canvas navigation, and turns finger lifts into
 * board-cell selection, ship rotation, or sound and chat toggles, choosing by the theme's tap
 * rectangles. onDestroy sends a message, then unregisters and disposes the canvas, in that order.
 */
package com.sylerio.andr.game.warship;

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
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.client.warship.GTWarshipFocusOnDeployBoard;
import com.sylerio.client.warship.GTWarshipFocusOnOpponentBoard;
import com.sylerio.client.warship.GTWarshipFocusOnRotate;
import com.sylerio.client.warship.GTWarshipVirtualCanvas;
import com.sylerio.client.warship.theme.GTWarshipTheme;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.warship.GTWarshipGrid;

public class GTWarshipPlayingActivity extends GTGamePlayingActivity_ {
    
    /**
     * Event time and position of the last motion sample; onTouchEvent resamples only once more
     * than 100 ms of event time have passed since this one.
     */
    private long previousTimeStamp;
    protected boolean fingerIsMoving;
    private int previousX;
    private int previousY;
    /**
     * Swipe anchor: set on ACTION_DOWN and moved forward each time a drag step triggers
     * navigation.
     */
    private int startTouchPositionX;
    private int startTouchPositionY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before content is added, so this comes before
        // setGameContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        GTTigerDao tigerDao = GTAndrStore.get().getTigerDao();
        GTGameModel gameModel = GTAndrStore.get().getCurrentGameController().getGameModel();
        
        virtualCanvas = new GTWarshipVirtualCanvas(tigerDao, gameModel);
        GTActualCanvas actualCanvas = new GTAndrWarshipPlayingView(this, virtualCanvas);
        // The two canvases reference each other: the view is built around the virtual canvas, and
        // then the virtual canvas is told which view to draw on.
        virtualCanvas.setActualCanvas(actualCanvas);
        virtualCanvas.setMessageSender(GTAndrStore.get().getMessageSender());
        setGameContentView(((View)actualCanvas), GTWarshipTheme.theme);
        ((View)actualCanvas).setFocusable(true);
        
        // Paired with unregisterXinyuanReceiver in onDestroy, so the canvas stays subscribed for
        // the activity's whole life.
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
        
        long currentTimeStamp = touchEvt.getEventTime();
        int x = (int) touchEvt.getX();
        int y = (int) touchEvt.getY();
        
        // fingerIsMoving is updated at most once per 100 ms. For example, samples at t=1000 and
        // t=1120, both at (50,50), give false, while an event at t=1050 is skipped and leaves the
        // flag as it was.
        if (currentTimeStamp - previousTimeStamp > 100)
        {
            previousTimeStamp = currentTimeStamp;
            
            if (previousX == x && previousY == y) {
                fingerIsMoving = false;
            } else {
                fingerIsMoving = true;
                previousX = x;
                previousY = y;
            }
        }
        
        int event = touchEvt.getAction();
        switch (event) {
        case MotionEvent.ACTION_DOWN:
            
            startTouchPositionX = x;
            startTouchPositionY = y;
            
            break;
            
        case MotionEvent.ACTION_MOVE:
            
            // Swipe VirtualCanvas
            int currentTouchPositionX = x;
            int currentTouchPositionY = y;
            int deltaX = currentTouchPositionX - startTouchPositionX;
            int deltaY = currentTouchPositionY - startTouchPositionY;
            
            // A drag fires one navigation step once either axis moves more than 25 pixels, then
            // re-anchors. From (100,100), a move to (130,105) gives deltaX 30, navigates in the
            // direction of (30,5) and makes (130,105) the new anchor.
            if (Math.abs(deltaX)>25 || Math.abs(deltaY)>25) {
                startTouchPositionX = currentTouchPositionX;
                startTouchPositionY = currentTouchPositionY;
                virtualCanvas.navigate(1, GTVirtualCanvas.getMoveDirection(deltaX, deltaY));
            }
            
            break;
            
        case MotionEvent.ACTION_UP:
            
            fingerIsMoving = false;
            
            // Tap areas are tested in this order: player board, rotate or opponent board, sound,
            // chat. Because of the else-if chain, only the first matching rectangle is handled.
            if (toRect(GTWarshipTheme.theme.phonerBoardTapArea()).contains(x, y)) {
                
                if (((GTWarshipVirtualCanvas)virtualCanvas).isDeploying()) {
                    // While deploying, a tap on the player's board with rotate focused moves focus
                    // and the ship back to the board. The next if is separate, so the same tap
                    // then also places the ship at the tapped cell.
                    if (((GTWarshipVirtualCanvas)virtualCanvas).getCurrentFocus() instanceof GTWarshipFocusOnRotate) {
                        ((GTWarshipVirtualCanvas)virtualCanvas).setFocus(((GTWarshipVirtualCanvas)virtualCanvas).getFocusOnDeployBoard());
                        ((GTWarshipVirtualCanvas)virtualCanvas).moveCurrentShipToBoard();
                    }
                    if (((GTWarshipVirtualCanvas)virtualCanvas).getCurrentFocus() instanceof GTWarshipFocusOnDeployBoard) {
                        GTPoint cursorLocation = getBoardCursorLocationFromPoint(toRect(GTWarshipTheme.theme.phonerBoardTapArea()), x, y);
                        if (cursorLocation != null) {
                            ((GTWarshipVirtualCanvas)virtualCanvas).setBoardCursorLocation(cursorLocation);
                            ((GTWarshipVirtualCanvas)virtualCanvas).updateShipLocation();
                            virtualCanvas.navigate(1, 0);
                            eventConsumed = true;
                        }
                    }
                }
                
            } else if (toRect(GTWarshipTheme.theme.rotateBoardTapArea()).contains(x, y) 
                    || toRect(GTWarshipTheme.theme.opponentBoardTapArea()).contains(x, y)) {

                // Mirror of the board case: during deployment a tap here first sends the ship to
                // the dock with rotate focus, and the next if then rotates it within the same tap.
                if (((GTWarshipVirtualCanvas)virtualCanvas).getCurrentFocus() instanceof GTWarshipFocusOnDeployBoard && ((GTWarshipVirtualCanvas)virtualCanvas).isDeploying()) {
                    ((GTWarshipVirtualCanvas)virtualCanvas).setFocus(((GTWarshipVirtualCanvas)virtualCanvas).getFocusOnRotate());
                    ((GTWarshipVirtualCanvas)virtualCanvas).moveCurrentShipToDock();
                }

                if (((GTWarshipVirtualCanvas)virtualCanvas).getCurrentFocus() instanceof GTWarshipFocusOnRotate && ((GTWarshipVirtualCanvas)virtualCanvas).isDeploying()) {
                    ((GTWarshipVirtualCanvas)virtualCanvas).getPhonerGrid().getCurrentShip().rotate();
                    ((GTWarshipVirtualCanvas)virtualCanvas).updateShipLocation();
                    eventConsumed = true;
                }
                    
                if (((GTWarshipVirtualCanvas)virtualCanvas).getCurrentFocus() instanceof GTWarshipFocusOnOpponentBoard && 
                        !((GTWarshipVirtualCanvas)virtualCanvas).isDeploying() && !((GTWarshipVirtualCanvas)virtualCanvas).isWaiting()) {
                    // The cell is computed from the opponent board rectangle only, so a tap that
                    // landed in the rotate area yields null and is ignored.
                    GTPoint cursorLocation = getBoardCursorLocationFromPoint(toRect(GTWarshipTheme.theme.opponentBoardTapArea()), x, y);
                    if (cursorLocation != null) {
                        ((GTWarshipVirtualCanvas)virtualCanvas).setBoardCursorLocation(cursorLocation);
                        virtualCanvas.navigate(1, 0);
                        eventConsumed = true;
                    }
                }
            
            } else if (toRect(GTWarshipTheme.theme.soundTapArea()).contains(x, y)) {
                toggleSound(virtualCanvas);
                eventConsumed = true;
            } else if (toRect(GTWarshipTheme.theme.chatTapArea()).contains(x, y)) {
                GTAndrUtils.toggleChatControl(this, virtualCanvas);
                eventConsumed = true;
            }
            
            break;
            
        default:
            break;
        }
        
        refresh();
        
        return eventConsumed;
    }
    
    /**
     * Maps a screen point to a column and row of a board rectangle, or returns null when the point
     * lies outside it.
     */
    private GTPoint getBoardCursorLocationFromPoint(Rect board, int x, int y) {
        GTPoint point = null;
        
        if (board.contains(x, y)) {
            // Cells are treated as square, with one width (board width integer-divided by
            // GTWarshipGrid.GRID_SIZE) used for both axes. With 30-pixel cells, a tap 95 px right
            // of and 40 px below the top-left corner gives (3, 1).
            int gridWidth = board.width() / GTWarshipGrid.GRID_SIZE;
            int cursorX = (x - board.left) / gridWidth;
            int cursorY = (y - board.top) / gridWidth;
            point = new GTPoint(cursorX, cursorY);
        }
        
        return point;
    }
    
    @Override
    protected void onDestroy() {
        // Sent first, before the receiver is unregistered and the canvas disposed, as a GTXinyuan
        // with code 100010 and no payload.
        GTXinyuan quitTableMsg = new GTXinyuan(100010, null);
        GTAndrStore.get().getMessageSender().send(quitTableMsg);
        
        GTAndrStore.get().unregisterXinyuanReceiver(virtualCanvas);
        virtualCanvas.dispose();
        
        super.onDestroy();
    }

}
