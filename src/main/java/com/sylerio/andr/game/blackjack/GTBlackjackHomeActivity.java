/*
 * Home screen for blackjack. onCreate builds a game model sized to the supported screen and a
 * blackjack controller, then stores the controller as the current one, which is where the playing
 * activity later reads the model from. List row 0 starts play and may show a waiting-for-download
 * dialog; row 1 opens the chat log for game id 103000.
 */
package com.sylerio.andr.game.blackjack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sylerio.andr.GTAndrChatLogActivity;
import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTAndrGameModel;
import com.sylerio.andr.game.GTGameHomeActivity;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.util.GTUtils;

public class GTBlackjackHomeActivity extends GTGameHomeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The raw screen size is mapped through getSupportedScreenWH, so the model gets supported
        // dimensions rather than the device's own.
        GTPoint pixelScreenWH1 = GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(this));

        // 103000 is the same value sent as game_name_id to the chat log below, so both must change
        // together.
        gameModel = new GTAndrGameModel(this,
                pixelScreenWH1.x, pixelScreenWH1.y, 103000, true);
        gameController = new GTAndrBlackjackController(gameModel);

        // Must follow construction: GTBlackjackPlayingActivity fetches its model through this
        // stored controller.
        GTAndrStore.get().setCurrentGameController(gameController);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Only rows 0 and 1 act here; any other row gets just the superclass handling above.
        switch (position) {
            case 0:
                gameController.startPlaying(-1);
                // Only online and with resources or default avatars missing does the download
                // dialog appear; startPlaying has already been called by then.
                if (GTAndrStore.get().isConnectedToServer() && (!gameModel.allResourcesAndDefaultAvatarsAvailabeLocally())) {
                    showDialog(MANAGED_DIALOG_WAITING_DOWNLOAD_RESOURCES);
                }
                break;
            case 1:
                Intent i = new Intent(this, GTAndrChatLogActivity.class);
                i.putExtra("game_name_id", 103000);
                startActivity(i);

                break;
        }
    }
}
