/*
 * Wires the slots game to the Android client: the controller takes its message sender and tiger
 * DAO from the shared GTAndrStore and builds a GTAndrSlotsVirtualCanvas over the game model. When
 * play starts, it either requests missing resources or opens the slots playing activity.
 */
package com.sylerio.andr.game.slots;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTGameModel;
import com.sylerio.client.data.GTTigerDao;

public class GTAndrSlotsController extends GTGameController {

	public GTAndrSlotsController(final GTGameModel gameModel) {
		super(GTAndrStore.get().getMessageSender(), gameModel);
		GTAndrStore gtStore = GTAndrStore.get();
		GTTigerDao tigerDao = gtStore.getTigerDao();

		virtualCanvas = new GTAndrSlotsVirtualCanvas(tigerDao, gameModel);
	}

	@Override
	public void startPlaying(final int tableId) {
		// If resources are missing, the controller registers itself with the store before sending
		// the request. If they are all local, the playing activity starts at once.
		if (gameModel.allResourcesAvailabeLocally() == false) {
			GTAndrStore.get().registerXinyuanReceiver(this);
			sendResourceRequest();
		} else {
			GTAndrStore gtStore = GTAndrStore.get();
			gtStore.startActivity(GTSlotsPlayingActivity.class);
		}
	}
}
