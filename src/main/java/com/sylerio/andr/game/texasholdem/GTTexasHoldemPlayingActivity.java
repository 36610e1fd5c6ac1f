/*
 * Runs a fullscreen poker table that always works online: the canvas gets the message sender, is
 * registered as a receiver, and the stored user is checked in through the current controller.
 * ACTION_DOWN records the start point. ACTION_UP hit-tests the tap areas for sound, chat and buy
 * chips, in that order, and then the fold, check/call/all-in and bet/raise buttons, but only on
 * the user's own turn. ACTION_MOVE turns each drag step of at least 30 px into a direction for
 * navigate. Every event ends with a refresh, and destroying the activity sends a message,
 * unregisters the canvas and disposes it.
 */
package com.sylerio.andr.game.texasholdem;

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
import com.sylerio.client.texasholdem.GTTexasHoldemVirtualCanvas;
import com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTXinyuan;

public class GTTexasHoldemPlayingActivity extends GTGamePlayingActivity_ {

	/**
	 * Set on ACTION_DOWN and moved forward after each accepted move step, so a long drag can
	 * produce several steps.
	 */
	private int startTouchPositionX;
	private int startTouchPositionY;
	/**
	 * Compared with the squared drag distance, so 900 means 30 px; for example, dx 18 and dy 24
	 * give 324 + 576 = 900, which is accepted.
	 */
	private int SENSITIVITY = 900;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		GTTigerDao dao = GTAndrStore.get().getTigerDao();
		GTGameModel gameModel = GTAndrStore.get().getCurrentGameController().getGameModel();

		virtualCanvas = new GTTexasHoldemVirtualCanvas(dao, gameModel);
		GTActualCanvas canvas = new GTAndrTexasHoldemPlayingView(this, virtualCanvas);
		virtualCanvas.setActualCanvas(canvas);
		virtualCanvas.setMessageSender(GTAndrStore.get().getMessageSender());
		setGameContentView((View) canvas, GTTexasHoldemTheme.theme);
		((View) canvas).setFocusable(true);
		// Registered only after the canvas has its actual canvas and sender; onDestroy unregisters
		// it.
		GTAndrStore.get().registerXinyuanReceiver(virtualCanvas);

		GTUser userInfoWithoutPassword = GTAndrStore.get().getTigerDao().loadPhoner();
		GTAndrStore.get().getCurrentGameController().c2sCheckInServiceCenter(
				userInfoWithoutPassword.getBalance(), userInfoWithoutPassword.getAccountId(),
				userInfoWithoutPassword.getMembership());
	}

	@Override
	public boolean onTouchEvent(MotionEvent touchEvt) {

		int x = (int)touchEvt.getX();
		int y = (int)touchEvt.getY();
		int event = touchEvt.getAction();

		boolean eventConsumed = false;

		switch (event) {
		case MotionEvent.ACTION_DOWN:
			eventConsumed = true;
			startTouchPositionX = x;
			startTouchPositionY = y;
			break;

		case MotionEvent.ACTION_UP:
			// The first matching area wins, so the checks are made in this order and each one ends
			// the event.
			if (toRect(GTTexasHoldemTheme.theme.soundTapArea()).contains(x, y)) {
				toggleSound(virtualCanvas);
				eventConsumed = true;
				break;
			}
			if (toRect(GTTexasHoldemTheme.theme.chatTapArea()).contains(x, y)) {
				GTAndrUtils.toggleChatControl(this, virtualCanvas);
				eventConsumed = true;
				break;
			}
			else if (toRect(GTTexasHoldemTheme.theme.buychipsTapArea()).contains(x, y)) {
				((GTTexasHoldemVirtualCanvas) virtualCanvas).setButtonFocus(0);
				// Every button here is pressed the same way: set the button focus, then call
				// navigate(1, 0).
				virtualCanvas.navigate(1, 0);
				eventConsumed = true;
				break;
			}
			// The action buttons respond only when the table's current player is this phone's
			// account.
			if (((GTTexasHoldemVirtualCanvas) virtualCanvas).getPokerTable().getCurrentPlayer()
					== ((GTTexasHoldemVirtualCanvas) virtualCanvas).getPhonerAccountId()) {
				
			    ((GTTexasHoldemVirtualCanvas) virtualCanvas).getButtonWithFocus();
			    // button focus: 1 = fold, 2 = check/call/all-in, 3 = bet/raise
			    if (toRect(GTTexasHoldemTheme.theme.foldTapArea()).contains(x, y)) {
		        	((GTTexasHoldemVirtualCanvas) virtualCanvas).setButtonFocus(1);
		        	virtualCanvas.navigate(1, 0);
					eventConsumed = true;
			    }
			    else if (toRect(GTTexasHoldemTheme.theme.checkCallAllinTapArea()).contains(x, y)) {
			    	((GTTexasHoldemVirtualCanvas) virtualCanvas).setButtonFocus(2);
			    	virtualCanvas.navigate(1, 0);
					eventConsumed = true;

			    }
			    else if (toRect(GTTexasHoldemTheme.theme.betRaiseTapArea()).contains(x, y)){
			        // A bet or raise is refused and the event left unconsumed when the round's max
			        // bet plus this stage's bet exceeds the round limit; for example, 40 + 20 = 60
			        // against a limit of 50. Otherwise it needs a balance above this stage's bet.
			        if (((GTTexasHoldemVirtualCanvas) virtualCanvas).getPokerTable().getCurrentRoundMaxBet()
			        		+ ((GTTexasHoldemVirtualCanvas) virtualCanvas).getPokerTable().getBetForThisGameStage()
			                > ((GTTexasHoldemVirtualCanvas) virtualCanvas).getPokerTable().getMaxBetForTheRound()) {
			        	// This leaves the switch, so refresh still runs below.
			        	break;
			        }
		            else if(((GTTexasHoldemVirtualCanvas) virtualCanvas).getPhonerBalance()
		            		> ((GTTexasHoldemVirtualCanvas) virtualCanvas).getPokerTable().getBetForThisGameStage()) {
		            	((GTTexasHoldemVirtualCanvas) virtualCanvas).setButtonFocus(3);
		            	virtualCanvas.navigate(1, 0);
		            	eventConsumed = true;
		            }
			    }
			}
			break;

		case MotionEvent.ACTION_MOVE:
			int currentTouchPositionX = x;
			int currentTouchPositionY = y;
			int deltaX = currentTouchPositionX - startTouchPositionX;
			int deltaY = currentTouchPositionY - startTouchPositionY;

			double radianValue = Math.atan2((double)deltaY, (double)deltaX);
			// atan2 gives -180 to 180 degrees, and screen y grows downward, so a straight downward
			// drag (dx 0, dy 30) gives 90.
			int degreeValue = (int) ((radianValue / Math.PI) * 180);

			if ((deltaX * deltaX + deltaY * deltaY) >= SENSITIVITY) {
				startTouchPositionX = currentTouchPositionX;
				startTouchPositionY = currentTouchPositionY;
				virtualCanvas.navigate(1,
						GTVirtualCanvas.getMoveDirection(deltaX, deltaY, degreeValue));

				eventConsumed = true;
			}
			break;
		}

		// Runs for every event, including ones that were not consumed.
		refresh();
		return eventConsumed;
	}

	@Override
	protected void onDestroy() {

		GTXinyuan msg = new GTXinyuan(100010, null);
		// Sent on every destroy, with no check for being signed in, before the canvas is
		// unregistered and disposed.
		GTAndrStore.get().getMessageSender().send(msg);
		GTAndrStore.get().unregisterXinyuanReceiver(virtualCanvas);

		virtualCanvas.dispose();

		super.onDestroy();
	}
}
