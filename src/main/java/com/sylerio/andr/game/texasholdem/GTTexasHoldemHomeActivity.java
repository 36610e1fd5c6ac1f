/*
 * Sets up the Texas Hold'em home screen. It builds the game model from a supported screen size
 * derived from the device screen, creates the Texas Hold'em controller and stores it as the
 * current controller. The first list item starts play, with a waiting dialog while resources
 * download; the second opens the chat log for this game.
 */
package com.sylerio.andr.game.texasholdem;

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

public class GTTexasHoldemHomeActivity extends GTGameHomeActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GTPoint screenWH = GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(this));
		gameModel = new GTAndrGameModel(this, screenWH.x, screenWH.y, 108000, true);
		gameController = new GTAndrTexasHoldemController(gameModel);
		// GTTexasHoldemPlayingActivity reads the model through getCurrentGameController in its
		// onCreate, so this must be set before play starts.
		GTAndrStore.get().setCurrentGameController(gameController);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		switch(position) {
		case 0:
			gameController.startPlaying(-1);
			// startPlaying has already sent the resource request at this point; the dialog is
			// shown only while connected and some resources or default avatars are missing
			// locally.
			if (GTAndrStore.get().isConnectedToServer() && !gameModel.allResourcesAndDefaultAvatarsAvailabeLocally())
				showDialog(MANAGED_DIALOG_WAITING_DOWNLOAD_RESOURCES);
			break;
		case 1:
			Intent i = new Intent(this, GTAndrChatLogActivity.class);
			i.putExtra("game_name_id", 108000);
			startActivity(i);
			break;
		default:
		}
	}
}
