/*
 * Hosts the room list fragment and handles its room-selection callback: a chosen room starts play
 * through the current game controller, but only when a stored player exists and has membership 1.
 */
package com.sylerio.andr.game;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.common.GTSingleFragmentActivity;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTPhoner;
import com.sylerio.clientserver.model.GTRoom;

public class GTAndrRoomListActivity extends GTSingleFragmentActivity 
	implements GTAndrRoomListFragment.Callbacks{

	@Override
	protected Fragment createFragment() {
		return new GTAndrRoomListFragment();
	}

	@Override
	public void onRoomSelected(GTRoom room) {
		GTAndrStore store = GTAndrStore.get();
		GTPhoner phoner = store.getTigerDao().loadPhoner();

		// With no stored player, or with a membership other than 1, only a toast is shown.
		// Otherwise the room id is set on the controller before play starts in that room.
		if (phoner == null) {
			Toast.makeText(this, "You need to sign in the game server.", Toast.LENGTH_LONG).show();			
		} else if (phoner.getMembership() != 1) {
			Toast.makeText(this, "This feature is for Gold Members.", Toast.LENGTH_LONG).show();			
		} else {
	    	int roomId = room.getRoomId();
	    	
	    	GTGameController gameController = store.getCurrentGameController();
	    	gameController.setRoomId(roomId);
	    	gameController.startPlaying(roomId);
		}
	}

}
