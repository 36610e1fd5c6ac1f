/*
 * Starts a link four game: it either requests missing resources through the shared message sender
 * or opens the playing activity directly.
 */
package com.sylerio.andr.game.linkfour;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTGameModel;

public class GTAndrLinkFourController extends GTGameController {

	public GTAndrLinkFourController(GTGameModel gameModel) {
		super(GTAndrStore.get().getMessageSender(), gameModel);
	}

	@Override
	public void startPlaying(int roomId) {

		// The controller is registered as a receiver before the resource request is sent.
		if (!gameModel.allResourcesAvailabeLocally()) {
			GTAndrStore.get().registerXinyuanReceiver(this);
			sendResourceRequest();
		} else {
			GTAndrStore.get().startActivity(GTLinkFourPlayingActivity.class);
		}
	}
}
