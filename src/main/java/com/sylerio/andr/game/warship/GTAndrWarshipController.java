/*
 * Builds on the shared game controller using the store's message sender. startPlaying either
 * registers this controller as a GTXinyuan receiver and requests missing resources, or, when the
 * model already holds everything locally, opens GTWarshipPlayingActivity.
 */
package com.sylerio.andr.game.warship;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTGameModel;

public class GTAndrWarshipController extends GTGameController {
    
    public GTAndrWarshipController(GTGameModel gameModel) {
        super(GTAndrStore.get().getMessageSender(), gameModel);
    }
    
    @Override
    public void startPlaying(int roomId) {
        if (!gameModel.allResourcesAvailabeLocally()) {
            GTAndrStore.get().registerXinyuanReceiver(this);
            sendResourceRequest();
        } else {
            GTAndrStore.get().startActivity(GTWarshipPlayingActivity.class);
        }
    }

}
