/*
 * Sets up the snake game's home screen. On creation it builds the model at a theme-supported
 * screen size under id 113000, wraps it in a snake controller and registers that controller in the
 * store. Item 0 starts play; when connected to the server but missing resources or default
 * avatars, it also shows the waiting-download dialog. Item 1 opens the chat log for the same id.
 */
package com.sylerio.andr.game.snake;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sylerio.andr.GTAndrChatLogActivity;
import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTAndrGameModel;
import com.sylerio.andr.game.GTGameHomeActivity;
import com.sylerio.client.ui.theme.GTThemeFactory;
import com.sylerio.clientserver.model.GTPoint;

public class GTSnakeHomeActivity extends GTGameHomeActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// Snake has fewer themes than screen sizes; its art is downloaded under the theme's size,
    	// which is the size the playing view reads it under.
    	GTPoint pixelScreenWH = GTThemeFactory.getAvailableActualThemeScreenWH(113000, GTAndrUtils.getScreenWH(this));
		gameModel = new GTAndrGameModel(this, pixelScreenWH.x, pixelScreenWH.y, 113000, true);
		gameController = new GTAndrSnakeController(gameModel);
        GTAndrStore.get().setCurrentGameController(gameController);
	}
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
		// The base class sees every click before the snake-specific cases below.
		super.onListItemClick(l, v, position, id);

        switch (position) {
		case 0:
			gameController.startPlaying(-1);
			if (GTAndrStore.get().isConnectedToServer()) {
				if (!gameModel.allResourcesAndDefaultAvatarsAvailabeLocally()) {
					showDialog(MANAGED_DIALOG_WAITING_DOWNLOAD_RESOURCES);
				}
			}
			break;
		case 1:
			Intent i =  new Intent(this, GTAndrChatLogActivity.class);
            i.putExtra("game_name_id", 113000);
            startActivity(i);
            break;
		default:
			break;
        }
    }
}
