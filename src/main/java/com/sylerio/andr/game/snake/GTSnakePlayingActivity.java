/*
 * Sets up a fullscreen snake game screen whose virtual canvas is an online variant when signed in
 * to the server and an offline variant otherwise, and draws both through a GTAndrSnakePlayingView.
 * Only the online canvas gets the message sender and is registered as a receiver, and only then is
 * the stored user checked in through the current game controller. Every touch goes to a gesture
 * detector first: a qualifying fling becomes one of four direction codes passed to the canvas's
 * navigate, and a release that is not a fling sends NAVIGATION_ENTER and redraws the view. On
 * destroy the canvas is unregistered and disposed before the superclass runs.
 */
package com.sylerio.andr.game.snake;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.game.GTGamePlayingActivity_;
import com.sylerio.client.GTGameModel;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.snake.GTSnakeFocusOnBoard;
import com.sylerio.client.snake.GTSnakeOfflineVirtualCanvas;
import com.sylerio.client.snake.GTSnakeVirtualCanvas;
import com.sylerio.client.snake.theme.GTSnakeTheme;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTXinyuan;

public class GTSnakePlayingActivity extends GTGamePlayingActivity_ {

	/**
	 * Built in onCreate with the swipe listener below; onTouchEvent feeds it every event before
	 * doing its own handling.
	 */
	private GestureDetector gestureDetector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before the content view is set, so this
		// runs ahead of setGameContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		gestureDetector = new GestureDetector(this, new SwipeGestureListener());

		GTTigerDao dao = GTAndrStore.get().getTigerDao();
		GTGameModel gameModel = GTAndrStore.get().getCurrentGameController().getGameModel();

		if (GTAndrStore.get().isSignedInServer()) {
			virtualCanvas = new GTSnakeVirtualCanvas(dao, gameModel);
			GTActualCanvas canvas = new GTAndrSnakePlayingView(this, virtualCanvas);
			virtualCanvas.setActualCanvas(canvas);
			virtualCanvas.setMessageSender(GTAndrStore.get().getMessageSender());
			setGameContentView((View) canvas, GTSnakeTheme.theme);
			((View) canvas).setFocusable(true);
			// Registered here and unregistered in onDestroy even if the session has ended since, so
			// the receiver never keeps a stale canvas.
			GTAndrStore.get().registerXinyuanReceiver(virtualCanvas);

			// The balance, account id and membership of the stored user are what the check-in call
			// sends.
			GTUser phoner = GTAndrStore.get().getTigerDao().loadPhoner();
			GTAndrStore.get().getCurrentGameController().c2sCheckInServiceCenter(
					phoner.getBalance(), phoner.getAccountId(), phoner.getMembership());
		}
		else {
			// The offline canvas gets no message sender and is not registered as a receiver.
			virtualCanvas = new GTSnakeOfflineVirtualCanvas(dao, gameModel);
			GTActualCanvas canvas = new GTAndrSnakePlayingView(this, virtualCanvas);
			virtualCanvas.setActualCanvas(canvas);
			setGameContentView((View) canvas, GTSnakeTheme.theme);
			((View) canvas).setFocusable(true);
		}
	}

	@Override
	protected void onDestroy() {

		// Sent only while signed in; removing the canvas as receiver does nothing for the offline
		// canvas, which never registered.
		GTXinyuan msg = new GTXinyuan(100010, null);

		if (GTAndrStore.get().isSignedInServer()) {
			GTAndrStore.get().getMessageSender().send(msg);
		}
		GTAndrStore.get().unregisterXinyuanReceiver(virtualCanvas);

		// The canvas is disposed before super.onDestroy, after it has been unregistered above.
		virtualCanvas.dispose();

		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration conf) {
		super.onConfigurationChanged(conf);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Swipes go to the gesture detector first; a tap that is not a swipe presses the
		// start/pause/resume button.
		if (gestureDetector.onTouchEvent(event))
			return true;
		else if (event.getAction() == MotionEvent.ACTION_UP) {

			int ex = (int) event.getX();
			int ey = (int) event.getY();

			// Count 1 with NAVIGATION_ENTER, the same single step that decideDirection uses for
			// turns.
			virtualCanvas.navigate(1, GTVirtualCanvas.NAVIGATION_ENTER);
			((View) virtualCanvas.getActualCanvas()).invalidate();
			return true;
		}
		else
			return false;
	}

	private void handleTouchPlayBoard(Rect area, int x, int y) {

		int delta = (area.width() / 20);

		return;
	}

	/**
	 * An inner class, so a fling can call decideDirection and reach the activity's canvas.
	 */
	class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

		/**
		 * Compared with onFling's velocities, which GestureDetector reports in pixels per second.
		 */
		private static final int SWIPE_THRESHOLD_VELOCITY = 200;
		private static final int SWIPE_MIN_DISTANCE = 60;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// A fling counts when either axis moved more than 60 px at more than the threshold speed.
			if ((Math.abs(e2.getY() - e1.getY()) > SWIPE_MIN_DISTANCE || Math.abs(e2.getX() - e1.getX()) > SWIPE_MIN_DISTANCE)
					&& (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY || Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY)) {
				// The full start and end points are passed on, and decideDirection picks the
				// direction from them.
				decideDirection(e1.getX(), e1.getY(), e2.getX(), e2.getY());
				return true;
			}
			return false;
		}
	}

	// Direction codes passed to navigate: 1 = up, 2 = right, 3 = down, 4 = left
	private void decideDirection(float sx, float sy, float ex, float ey) {

		// Swipes steer only while the focus is on the board; any other focus ignores them.
		if (((GTSnakeVirtualCanvas) virtualCanvas).getCurrentFocus() instanceof GTSnakeFocusOnBoard) {

			// The larger of the horizontal and vertical moves wins, and a tie goes to the vertical
			// one; for example, a start of (100,100) and an end of (40,80) gives 60 against 20, so
			// left (4), while an end of (40,40) ties at 60 and gives up (1). A swipe with no
			// horizontal change falls into the right-hand branch, where 0 never wins, so it gives
			// up or down.
			if (ex < sx) {
				if (ey < sy) {
					if (sx - ex > sy - ey) {
						virtualCanvas.navigate(1, 4);
					} else
						virtualCanvas.navigate(1, 1);
				} else {
					if (sx - ex > ey - sy) {
						virtualCanvas.navigate(1, 4);
					} else
						virtualCanvas.navigate(1, 3);
				}
			} else {
				if (ey < sy) {
					if (ex - sx > sy - ey) {
						virtualCanvas.navigate(1, 2);
					} else
						virtualCanvas.navigate(1, 1);
				} else {
					if (ex - sx > ey - sy) {
						virtualCanvas.navigate(1, 2);
					} else
						virtualCanvas.navigate(1, 3);
				}
			}
		}

		return;
	}
}
