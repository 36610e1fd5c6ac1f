package com.sylerio.andr.game.tetris;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.game.GTGamePlayingActivity_;
import com.sylerio.client.GTGameModel;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.tetris.GTTetrisVirtualCanvas;
import com.sylerio.client.tetris.theme.GTTetrisTheme;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTVirtualCanvas;

public class GTTetrisPlayingActivity extends GTGamePlayingActivity_ {

	private int downX, downY;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Fullscreen before the content view, so the theme size comes from the whole screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		GTTigerDao dao = GTAndrStore.get().getTigerDao();
		GTGameModel gameModel = GTAndrStore.get().getCurrentGameController().getGameModel();

		virtualCanvas = new GTTetrisVirtualCanvas(dao, gameModel);
		GTActualCanvas canvas = new GTAndrTetrisPlayingView(this, virtualCanvas);
		virtualCanvas.setActualCanvas(canvas);
		// The gold won is sent to the server, and its reply read, only when signed in.
		if (GTAndrStore.get().isSignedInServer()) {
			virtualCanvas.setMessageSender(GTAndrStore.get().getMessageSender());
			GTAndrStore.get().registerXinyuanReceiver(virtualCanvas);
		}
		setGameContentView((View) canvas, GTTetrisTheme.theme);
		((View) canvas).setFocusable(true);
	}

	@Override
	protected void onDestroy() {
		GTAndrStore.get().unregisterXinyuanReceiver(virtualCanvas);
		super.onDestroy();
	}

	/**
	 * A swipe left or right moves the shape a column per cell swiped, a swipe up rotates it and a
	 * swipe down drops it; a tap rotates it, or starts a new game after a game over.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int) event.getX();
			downY = (int) event.getY();
			return true;
		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			int dx = (int) event.getX() - downX;
			int dy = (int) event.getY() - downY;
			int direction = GTVirtualCanvas.getMoveDirection(dx, dy);
			if (direction == GTVirtualCanvas.NAVIGATION_NONE && Math.abs(dx) < 25 && Math.abs(dy) < 25) {
				virtualCanvas.navigate(1, ((GTTetrisVirtualCanvas) virtualCanvas).getGameOver()
						? GTVirtualCanvas.NAVIGATION_ENTER : GTVirtualCanvas.NAVIGATION_NORTH);
			}
			else if (direction == GTVirtualCanvas.NAVIGATION_SOUTH) {
				virtualCanvas.navigate(1, GTVirtualCanvas.NAVIGATION_ENTER);
			}
			else if (direction == GTVirtualCanvas.NAVIGATION_EAST || direction == GTVirtualCanvas.NAVIGATION_WEST) {
				int cell = GTTetrisTheme.theme != null ? GTTetrisTheme.theme.cellSide_px() : 25;
				virtualCanvas.navigate(Math.max(1, Math.abs(dx) / cell), direction);
			}
			else if (direction == GTVirtualCanvas.NAVIGATION_NORTH) {
				virtualCanvas.navigate(1, direction);
			}
			((View) virtualCanvas.getActualCanvas()).invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
