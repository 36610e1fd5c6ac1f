/*
 * Sets up the warship home screen. onCreate builds a game model sized from the screen, wraps it in
 * a GTAndrWarshipController and stores that controller in GTAndrStore, where
 * GTWarshipPlayingActivity later reads it back through getCurrentGameController. List row 0 starts
 * play through the controller and row 1 opens the chat log.
 */
package com.sylerio.andr.game.warship;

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

public class GTWarshipHomeActivity extends GTGameHomeActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The raw screen size goes through GTUtils.getSupportedScreenWH, so the model gets the
        // adjusted width and height rather than the device's exact pixels.
        GTPoint pixelScreenWH = GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(this));
        gameModel = new GTAndrGameModel(this, pixelScreenWH.x, pixelScreenWH.y, 107000, true);
        gameController = new GTAndrWarshipController(gameModel);
        GTAndrStore.get().setCurrentGameController(gameController);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        
        switch (position) {
        
        case 0:
            gameController.startPlaying(-1);
            
            // Checked after startPlaying, so the download dialog appears only while connected and
            // while resources or default avatars are still missing.
            if (GTAndrStore.get().isConnectedToServer() && !gameModel.allResourcesAndDefaultAvatarsAvailabeLocally()) {
                showDialog(MANAGED_DIALOG_WAITING_DOWNLOAD_RESOURCES);
            }
            
            break;
            
        case 1:
            
            Intent i = new Intent(this, GTAndrChatLogActivity.class);
            // This extra carries the same 107000 literal that onCreate passes to the game model.
            i.putExtra("game_name_id", 107000);
            startActivity(i);
            break;
            
        default:
            break;
        }
    }
    
}
