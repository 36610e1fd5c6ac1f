/*
 * Starts Texas Hold'em play: if the model lacks resources locally, the controller registers itself
 * as a receiver and requests them; otherwise it opens GTTexasHoldemPlayingActivity directly.
 */
package com.sylerio.andr.game.texasholdem;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTGameModel;

public class GTAndrTexasHoldemController extends GTGameController {

	public GTAndrTexasHoldemController(GTGameModel model) {
		super(GTAndrStore.get().getMessageSender(), model);
	}

	@Override
	public void startPlaying(int roomId) {
		if (!gameModel.allResourcesAvailabeLocally()) {
			GTAndrStore.get().registerXinyuanReceiver(this);
			sendResourceRequest();
		}
		else
			GTAndrStore.get().startActivity(GTTexasHoldemPlayingActivity.class);
	}
}
