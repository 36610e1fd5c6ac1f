/*
 * Blackjack controller whose startPlaying opens the playing activity at once when all resources
 * are local; otherwise it registers itself to receive server messages and sends a resource request
 * instead.
 */
package com.sylerio.andr.game.blackjack;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTGameModel;

public class GTAndrBlackjackController extends GTGameController {
    public GTAndrBlackjackController(GTGameModel gameModel) {
        super(GTAndrStore.get().getMessageSender(), gameModel);
    }

    @Override
    public void startPlaying(int roomId) {
        if (!gameModel.allResourcesAvailabeLocally()) {
            GTAndrStore.get().registerXinyuanReceiver(this);
            sendResourceRequest();
        } else {
            GTAndrStore.get().startActivity(GTBlackjackPlayingActivity.class);
        }
    }
}
