package com.sylerio.andr.game.tetris;

import android.app.Activity;

import com.sylerio.andr.game.GTAndrGameView;
import com.sylerio.client.ui.GTVirtualCanvas;

public class GTAndrTetrisPlayingView extends GTAndrGameView {

	public GTAndrTetrisPlayingView(Activity activity, GTVirtualCanvas virtualCanvas) {
		super(activity, virtualCanvas);
	}

	@Override
	protected int getApplicationId() {
		// Fixed application id that identifies this view to the base game view.
		return 112000;
	}
}
