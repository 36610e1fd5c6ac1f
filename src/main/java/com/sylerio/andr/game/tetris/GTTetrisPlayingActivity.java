package com.sylerio.andr.game.tetris;

import android.os.Bundle;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.game.GTGamePlayingActivity_;
import com.sylerio.client.GTGameModel;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.tetris.GTTetrisVirtualCanvas;
import com.sylerio.client.ui.GTActualCanvas;

public class GTTetrisPlayingActivity extends GTGamePlayingActivity_ {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GTTigerDao dao = GTAndrStore.get().getTigerDao();
		GTGameModel gameModel = GTAndrStore.get().getCurrentGameController().getGameModel();

		// The canvas and view are linked both ways, but no content view is set here.
		virtualCanvas = new GTTetrisVirtualCanvas(dao, gameModel);
		GTActualCanvas canvas = new GTAndrTetrisPlayingView(this, virtualCanvas);
		virtualCanvas.setActualCanvas(canvas);
	}
}
