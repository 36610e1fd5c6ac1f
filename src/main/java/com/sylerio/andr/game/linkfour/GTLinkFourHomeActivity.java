/*
 * Link four home screen: it builds the game model for the supported screen size and a link four
 * controller, registers that controller as current in the shared store, and turns list taps into
 * either starting play or opening the chat log.
 */
package com.sylerio.andr.game.linkfour;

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

public class GTLinkFourHomeActivity extends GTGameHomeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The device size is mapped to a supported size before the model uses it; 110000 matches
        // the application id the playing view returns.
        GTPoint pixelScreenWH = GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(this));
        gameModel = new GTAndrGameModel(this, pixelScreenWH.x, pixelScreenWH.y, 110000, true);
        gameController = new GTAndrLinkFourController(gameModel);
        GTAndrStore.get().setCurrentGameController(gameController);
    }

    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Position 0 starts play with room -1, position 1 opens the chat log for this game's id,
        // and any other position only reaches the superclass handler.
        switch (position) {
        case 0:
            gameController.startPlaying(-1);
            // If the server is connected and resources or default avatars are missing, the download
            // dialog is shown after the request begins.
            if (GTAndrStore.get().isConnectedToServer() && !gameModel.allResourcesAndDefaultAvatarsAvailabeLocally()) {
                showDialog(MANAGED_DIALOG_WAITING_DOWNLOAD_RESOURCES);
            }
            break;
        case 1:
            Intent i = new Intent(this, GTAndrChatLogActivity.class);
            i.putExtra("game_name_id", 110000);
            startActivity(i);
            break;
        }
    }
}
