/*
 * Home screen for roulette. It builds the game model sized to the supported screen dimensions,
 * pairs it with a roulette controller and makes that controller current in the store. List item 0
 * starts playing and item 1 opens the chat log.
 */
package com.sylerio.andr.game.roulette;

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

public class GTRouletteHomeActivity extends GTGameHomeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GTPoint screenWH = GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(this));
        // 102000 is passed here and again as the chat log's game_name_id extra, so the two values
        // must stay equal.
        gameModel = new GTAndrGameModel(this, screenWH.x, screenWH.y,
                102000, true);
        gameController = new GTAndrRouletteController(gameModel);
        GTAndrStore.get().setCurrentGameController(gameController);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        switch (position) {
            case 0: // to the game
                gameController.startPlaying(-1);
                // startPlaying runs first. The waiting dialog opens only when connected and
                // resources or default avatars are still missing locally.
                if (GTAndrStore.get().isConnectedToServer() && !gameModel.allResourcesAndDefaultAvatarsAvailabeLocally())
                    showDialog(MANAGED_DIALOG_WAITING_DOWNLOAD_RESOURCES);
                break;
            case 1: // to the chat log
                Intent i = new Intent(this, GTAndrChatLogActivity.class);
                i.putExtra("game_name_id", 102000);
                startActivity(i);
                break;
            default:
        }
    }
}
