/*
 * Home screen for a game: a two-row list for playing the game and for viewing chat history, placed
 * at the slots the LIST_POSITION constants give. It also builds a managed indeterminate progress
 * dialog for resource downloads, and that dialog is discarded when the screen stops.
 */
package com.sylerio.andr.game;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.sylerio.andr.R;
import com.sylerio.client.GTGameController;

public class GTGameHomeActivity extends ListActivity 
{
	protected static final int LIST_POSITION_PLAYGAME = 0;
	protected static final int LIST_POSITION_VIEW_CHAT_HISTORY = 1;
	/**
	 * Size of listItems; it must stay one past the highest position constant.
	 */
	protected static final int LIST_LENGTH = 2;
	
	protected static final int MANAGED_DIALOG_WAITING_DOWNLOAD_RESOURCES = 1;
	
	protected GTAndrGameModel gameModel;
	protected GTGameController gameController;
	
	protected String[] listItems;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.gamehome_ads);
	    
	    listItems = new String[LIST_LENGTH];
		listItems[LIST_POSITION_PLAYGAME] = getResources().getText(R.string.play_game).toString();
		listItems[LIST_POSITION_VIEW_CHAT_HISTORY] = getResources().getText(R.string.chat_history).toString();
	    
	    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listItems);
	    setListAdapter(adapter);
	}
	
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		switch (id) {
		// Built only on the first showDialog with this id; removeDialog in onStop drops it, so a
		// later showing builds a new one.
		case MANAGED_DIALOG_WAITING_DOWNLOAD_RESOURCES:
			dialog = new ProgressDialog(this);
			((ProgressDialog)dialog).setIndeterminate(true);
			((ProgressDialog)dialog).setMessage(getResources().getText(R.string.downloading_resources));
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
	
	@Override
	protected void onStop()
	{
		removeDialog(MANAGED_DIALOG_WAITING_DOWNLOAD_RESOURCES);
	    super.onStop();
	}
	
}
