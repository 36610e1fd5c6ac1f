/*
 * Shows the slots home menu as a seven-row list and acts on taps. Each onResume rebuilds the game
 * model at a supported screen size, wraps it in a slots controller and stores that controller in
 * GTAndrStore as the current one, where the playing fragment later picks it up. The first row's
 * label depends on whether all game resources are already local: a play label, or a download label
 * with the progress view left visible until a tap starts the download. Taps are dispatched on the
 * same position constants that fill the label array.
 */
package com.sylerio.andr.game.slots;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylerio.andr.GTAndrChatLogActivity;
import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.R;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTAndrGameModel;
import com.sylerio.andr.game.GTAndrRoomListActivity;
import com.sylerio.andr.game.GTGameHomeListFragment;
import com.sylerio.client.GTPhoner;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.util.GTUtils;

public class GTSlotsHomeListFragment extends GTGameHomeListFragment {
	/**
	 * LIST_LENGTH must be one more than the highest LIST_POSITION constant, because each constant
	 * is both an array index in onResume and a case in onListItemClick; they must change together.
	 */
	private final static int LIST_LENGTH = 7;
	private final static int LIST_POSITION_DOWNLOAD_OR_PLAY = 0;
	private final static int LIST_POSITION_VIP_ROOMS = 1;
	private final static int LIST_POSITION_VIEW_CHAT_HISTORY = 2;
	private final static int LIST_POSITION_PEOPLE_PLAYED_WITH = 3;
	private final static int LIST_POSITION_JACKPOT_WINNERS = 4;
	private final static int LIST_POSITION_SLOTS_HELP = 5;
	private final static int LIST_POSITION_WIKIPEDIA = 6;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivity().setTitle(R.string.slots);
	}
	
	@Override
    public void onResume() {
		super.onResume();
		
		// The physical screen size is first mapped through getSupportedScreenWH, and the model is
		// built at that mapped size.
		GTPoint resolution = GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(getActivity()));
		gameModel = new GTAndrGameModel(getActivity(), resolution.x, resolution.y, 
				106000, true);
		gameController = new GTAndrSlotsController(gameModel);
		GTAndrStore.get().setCurrentGameController(gameController);
		
		listItems = new String[LIST_LENGTH];
		// When the resources are present, the progress container is hidden. Otherwise it is left
		// as it is, and a tap on the download row makes it visible.
		if (gameModel.allResourcesAvailabeLocally()) {
			listItems[LIST_POSITION_DOWNLOAD_OR_PLAY] = getResources().getText(R.string.play_game).toString();
			View progressContainer = getActivity().findViewById(R.id.progressContainer);
			progressContainer.setVisibility(View.INVISIBLE);
		}
		else {
			listItems[LIST_POSITION_DOWNLOAD_OR_PLAY] = getResources().getText(R.string.download_game_res).toString();
		}
		listItems[LIST_POSITION_VIP_ROOMS] = "VIP Rooms";
		listItems[LIST_POSITION_VIEW_CHAT_HISTORY] = getResources().getText(R.string.chat_history).toString();
		listItems[LIST_POSITION_PEOPLE_PLAYED_WITH] = "People Played With";
		listItems[LIST_POSITION_JACKPOT_WINNERS] = "Jackpot Winners";
		listItems[LIST_POSITION_SLOTS_HELP] = "Slots Help";
		listItems[LIST_POSITION_WIKIPEDIA] = "Wikipedia";
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), 
				android.R.layout.simple_list_item_1, listItems);
		
		setListAdapter(adapter);
	}

	@Override
    public void onListItemClick(ListView l, View v, int position, long id) {
		switch (position) {
		case LIST_POSITION_DOWNLOAD_OR_PLAY:
			// Progress is shown only when a download is needed; startPlaying runs in both cases.
			if (!gameModel.allResourcesAvailabeLocally()) {
				View progressContainer = getActivity().findViewById(R.id.progressContainer);
				progressContainer.setVisibility(View.VISIBLE);
			}
			gameController.startPlaying(-1);
			break;
		case LIST_POSITION_VIP_ROOMS:
			Intent vipRoomsIntnet = new Intent(getActivity(), GTAndrRoomListActivity.class);
			startActivity(vipRoomsIntnet);
			break;
		case LIST_POSITION_VIEW_CHAT_HISTORY:
			Intent chatHistoryIntent = new Intent(getActivity(), GTAndrChatLogActivity.class);
			// The same id 106000 that the model was built with selects this game's chat log.
			chatHistoryIntent.putExtra("game_name_id", 106000);
			startActivity(chatHistoryIntent);
			break;
		case LIST_POSITION_PEOPLE_PLAYED_WITH:
			// TODO People Played with
			break;
		case LIST_POSITION_JACKPOT_WINNERS:
			GTPhoner phoner = GTAndrStore.get().getTigerDao().loadPhoner();
			// A missing stored phoner, or any membership value other than 1, gets the gold-members
			// alert instead.
			if (phoner != null && phoner.getMembership() == 1) {
				Intent jackpotWinners = new Intent(getActivity(), GTJackpotWinnerListActivity.class);
				startActivity(jackpotWinners);
			}
			else {
				new AlertDialog.Builder(getActivity())
	    		.setMessage("This feature is for Gold Members.")
	    		.setPositiveButton("OK", null)
	    		.show();
			}
			break;
		case LIST_POSITION_SLOTS_HELP:
			Intent slotsHelp = new Intent(getActivity(), GTSlotsHelpActivity.class);
			startActivity(slotsHelp);
			break;
		case LIST_POSITION_WIKIPEDIA:
			Intent wikiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.wikipedia.org/wiki/Slot_machine"));
			startActivity(wikiIntent);
			break;
		default:
			break;
		}
	}
}
