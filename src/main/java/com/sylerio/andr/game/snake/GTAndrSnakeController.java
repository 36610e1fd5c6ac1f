package com.sylerio.andr.game.snake;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTGameModel;

/**
 * Snake controller; it sends through the store's message sender.
 */
public class GTAndrSnakeController extends GTGameController {
	
	public GTAndrSnakeController(GTGameModel gameModel) {
		super(GTAndrStore.get().getMessageSender(), gameModel);
	}
	
	@Override
	public void startPlaying(int roomId) {
		// If the resources are not available locally, download them from the server, otherwise start playing
		if (!gameModel.allResourcesAvailabeLocally()) {
			// Registers as a receiver before sending the request so the resource reply is not
			// missed; the playing activity is not started in this branch.
			GTAndrStore.get().registerXinyuanReceiver(this);
			sendResourceRequest();
		}
		else {
			GTAndrStore.get().startActivity(GTSnakePlayingActivity.class);
		}
	}
}
