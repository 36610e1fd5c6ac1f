/*
 * Shows a game's saved chats as a list: onCreate reads the game id from the intent, loads that
 * game's log through the store's DAO and hands the same Vector to an ArrayAdapter, whose getView
 * fills each cell's time and message.
 */
package com.sylerio.andr;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sylerio.client.GTChatInfo;

import java.util.Date;
import java.util.Vector;

/**
 * Lists the saved table chats of the game whose id comes in the extra "game_name_id".
 */
public class GTAndrChatLogActivity extends ListActivity
{
	private Vector<GTChatInfo> chats;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.chathistory_ads);

		setTitle(R.string.chat_history);

		// Without the extra the id is 0, and the log is loaded for that id.
		int gameId = getIntent().getIntExtra("game_name_id", 0);

		chats = GTAndrStore.get().getTigerDao().loadChatLog(gameId);

		setListAdapter(new ChatAdapter());
	}

	private class ChatAdapter extends ArrayAdapter<GTChatInfo>
	{
		ChatAdapter()
		{
			// The base adapter fills the message view with each item's toString; getView then
			// writes the chat's message over it.
			super(GTAndrChatLogActivity.this, R.layout.chathistorytableviewcell, R.id.chatHistoryCellMessage, chats);
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			View cell = super.getView(position, convertView, parent);

			GTChatInfo chat = chats.elementAt(position);

			// the log holds each chat's "who and what" line and its time
			((TextView)cell.findViewById(R.id.chatHistoryCellTimeStamp)).setText(new Date(chat.getTimeStamp()).toString());
			((TextView)cell.findViewById(R.id.chatHistoryCellMessage)).setText(chat.getMessage());

			return cell;
		}
	}
}
