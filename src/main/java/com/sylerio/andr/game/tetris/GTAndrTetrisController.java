/*
 * Starts Tetris play: if the model lacks resources locally, the controller registers itself as a
 * receiver and requests them; otherwise it opens GTTetrisPlayingActivity straight away.
 */
package com.sylerio.andr.game.tetris;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTGameModel;

public class GTAndrTetrisController extends GTGameController {

	public GTAndrTetrisController(GTGameModel model) {
		super(GTAndrStore.get().getMessageSender(), model);
	}

	@Override
	public void startPlaying(int roomId) {
		if (!gameModel.allResourcesAvailabeLocally()) {
			GTAndrStore.get().registerXinyuanReceiver(this);
			sendResourceRequest();
		}
		else
			GTAndrStore.get().startActivity(GTTetrisPlayingActivity.class);
	}
}
