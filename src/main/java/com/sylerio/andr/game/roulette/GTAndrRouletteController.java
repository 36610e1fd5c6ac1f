/*
 * Starts roulette play on Android. When the game model lacks resources locally, it requests them
 * instead of opening the playing screen.
 */
package com.sylerio.andr.game.roulette;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTGameModel;

public class GTAndrRouletteController extends GTGameController {
    public GTAndrRouletteController(GTGameModel gameModel) {
        super(GTAndrStore.get().getMessageSender(), gameModel);
    }

    @Override
    public void startPlaying(int serviceCenterId) {
        // Registration comes before sendResourceRequest, so the controller is already a Xinyuan
        // receiver when the request goes out.
        if (!gameModel.allResourcesAvailabeLocally()) {
            GTAndrStore.get().registerXinyuanReceiver(this);
            sendResourceRequest();
        }
        else
            GTAndrStore.get().startActivity(GTRoulettePlayingActivity.class);
    }
}
