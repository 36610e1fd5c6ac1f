/*
 * Shows the rooms of the current game in a list and hands a tapped room to the host activity.
 * onCreate registers this fragment for server messages. When signed in, it also shows the progress
 * view and sends code 100014 carrying the game id. The reply comes back under the same code
 * through didReceive, which decodes the rooms into a shared field, drops the user's own account
 * and pings the handler. The handler then hides the progress view and fills the list, and
 * onDestroy unregisters the receiver.
 */
package com.sylerio.andr.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.R;
import com.sylerio.client.GTPhoner;
import com.sylerio.clientserver.model.GTRoom;
import com.sylerio.clientserver.model.GTUserBrief;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.util.GTUtils;

import java.util.Vector;

public class GTAndrRoomListFragment extends ListFragment implements GTXinyuanReceiver 
{
	/**
	 * The host activity must implement this: onAttach casts to it, so any other activity fails
	 * there with a ClassCastException.
	 */
	public interface Callbacks 
	{
		void onRoomSelected(GTRoom room);
	}
	
	private Callbacks callbacks;
	
	/**
	 * Written by didReceive and read by the handler and onListItemClick; a list position indexes
	 * straight into it.
	 */
	private Vector<GTRoom> rooms;
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The screen was left before the reply was shown.
			if (getActivity() == null) {
				return;
			}
			getActivity().findViewById(R.id.progressContainer).setVisibility(View.INVISIBLE);
			// A null or empty reply only hides the progress view and leaves any earlier list in
			// place.
			if (rooms != null && rooms.size() > 0) {
				setListAdapter(new GTRoomAdaptor(rooms));
			}
		}
	};
	
	@Override
	public void didReceive(GTXinyuan msg) 
	{
		int code = msg.getCode();
		byte[] data = msg.getData();
		
		switch (code) {
		// list rooms
		case 100014:
			rooms = GTRoom.decodeRooms(data);
			//filter out self
			GTPhoner phoner = GTAndrStore.get().getTigerDao().loadPhoner();
			// Passes the stored phoner's account id so the user's own entry is filtered out of the
			// rooms.
			GTRoom.removePhoner(rooms, phoner.getAccountId());
			handler.obtainMessage();
			// Message 0 carries no data; the handler reads the rooms field itself.
			handler.sendEmptyMessage(0);
			break;
		}
	}

	@Override
	public void handleError(Exception e) {
	}
	
	@Override
	public void onDestroy() {
		GTAndrStore.get().unregisterXinyuanReceiver(GTAndrRoomListFragment.this);
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		GTAndrStore store = GTAndrStore.get();
		getActivity().setTitle(R.string.rooms);
		
		store.registerXinyuanReceiver(GTAndrRoomListFragment.this);
		
		if (store.isSignedInServer())
		{
			getActivity().findViewById(R.id.progressContainer).setVisibility(View.VISIBLE);
			// The request carries only the current game's id, packed into four bytes.
			GTAndrStore.get().send(new GTXinyuan(100014, GTUtils.intToFourBytes(store.getCurrentGameController().gameId())));
		}
	}
	
	@Override
	public void onAttach (Activity activity)
	{
		super.onAttach(activity);
		callbacks = (Callbacks) activity;
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
		callbacks = null;
	}
	
	@Override
	public void onListItemClick (ListView l, View v, int position, long id)
	{
		GTRoom room = rooms.elementAt(position);
		callbacks.onRoomSelected(room);
	}
	
	private class GTRoomAdaptor extends ArrayAdapter<GTRoom>
	{
		public GTRoomAdaptor (Vector<GTRoom> rooms)
		{
			// Resource id 0 is given because getView inflates its own row layout.
			super(getActivity(), 0, rooms);
		}
		
		@Override
		public View getView (int position, View convertView, ViewGroup parent)
		{
			// Recycled rows are reused, and both text fields are set again below, so nothing from
			// the old room stays.
			if ( convertView==null )
			{
				convertView = getActivity().getLayoutInflater().inflate(R.layout.game_list_item_room, null);
			}
			
			GTRoom room = getItem(position);
			Vector<GTUserBrief> users = room.getUsers();
			int numUsers = users.size();
			
			TextView titleTextView = (TextView) convertView.findViewById(R.id.room_list_item_titleTextView);
	        // A room with three users reads as its display name followed by " (3)".
	        titleTextView.setText( room.getRoomDisplayName() + " (" + numUsers + ")" );
	        
	        TextView usersTextView = (TextView) convertView.findViewById(R.id.room_list_item_usersTextView);
	        StringBuilder strBuiler = new StringBuilder("");
	        for (int i=0; i<numUsers; i++)
	        {
	        	GTUserBrief user = users.elementAt(i);
	        	// Each user takes one line such as "name(id:42)", and the last line also ends with
	        	// a newline.
	        	strBuiler.append( user.getDisplayName() + "(id:" + user.getGtId() + ")" + "\n");
	        }
	        usersTextView.setText(strBuiler);

			return convertView;
		}
	}
}
