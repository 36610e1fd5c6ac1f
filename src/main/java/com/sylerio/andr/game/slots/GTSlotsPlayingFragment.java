/*
 * Builds the slots playing view on the controller that the store currently holds, which the home
 * list fragment sets in onResume. It links the view to the controller's virtual canvas and returns
 * it as the fragment's view. When signed in to the server, it also gives the canvas the store's
 * message sender and registers it with the store. It then either enters the controller's room or
 * checks in with the service center, using the stored phoner's balance, account id and membership.
 */
package com.sylerio.andr.game.slots;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.game.GTGamePlayingFragment;
import com.sylerio.client.GTGameController;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTUser;

public class GTSlotsPlayingFragment extends GTGamePlayingFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		GTAndrStore store = GTAndrStore.get();
		GTGameController gameController = store.getCurrentGameController();
		GTVirtualCanvas virtualCanvas;
		GTActualCanvas actualCanvas;
		
        if (store.isSignedInServer()) {
        	virtualCanvas = gameController.getVirtualCanvas();
        	actualCanvas = new GTAndrSlotsPlayingView(getActivity(), virtualCanvas);
        	virtualCanvas.setActualCanvas(actualCanvas);
        	virtualCanvas.setMessageSender(store.getMessageSender());
        	((View)actualCanvas).setFocusable(true);
        	store.registerXinyuanReceiver(virtualCanvas);
        	
        	int roomId = gameController.getRoomId();
        	// A room id above zero enters that room directly; zero or a negative id goes through
        	// service-center check-in instead.
        	if (roomId > 0) {
        		gameController.c2sEnterRoom(roomId);
        	}
        	else {
        		GTUser phoner = store.getTigerDao().loadPhoner();
        		gameController.c2sCheckInServiceCenter(phoner.getBalance(), phoner.getAccountId(), 
        				phoner.getMembership());
        	}
    	}
        else {
        	virtualCanvas = gameController.getVirtualCanvas();
        	actualCanvas = new GTAndrSlotsPlayingView(getActivity(), virtualCanvas);
        	virtualCanvas.setActualCanvas(actualCanvas);
        	((View)actualCanvas).setFocusable(true);
        }
        
		return (View)actualCanvas;
	}
}
