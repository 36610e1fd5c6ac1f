/*
 * Shows the list of jackpot winners by asking the server for them and filling the list when the
 * reply arrives. onCreate registers the fragment with the shared GTAndrStore and sends request
 * code 100105 if signed in. didReceive gets the reply, decodes it into the store and wakes the
 * handler, which hides the progress view and builds the adapter from the store. Item clicks read
 * the winner back from the store and pass it to the hosting activity through Callbacks.
 */
package com.sylerio.andr.game.slots;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.R;
import com.sylerio.clientserver.model.GTJackpotWinner;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.protocol.GTXinyuanSender;
import com.sylerio.clientserver.util.GTUtils;

import java.util.Vector;

public class GTJackpotWinnerListFragment extends ListFragment implements GTXinyuanReceiver {
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			if (getActivity() == null) // the screen was left before the reply was shown
				return;
			getActivity().findViewById(R.id.progressContainer).setVisibility(View.INVISIBLE);
			
			Vector<GTJackpotWinner> jackpotWinners = GTAndrStore.get().getJackpotWinners();
			// An empty reply sets no adapter, so the list stays without one.
			if (jackpotWinners.size() > 0)
				setListAdapter(new GTJackpotWinnerAdapter(jackpotWinners));
		}
		
	};
	
	private GTXinyuanSender msgSender;
	
	@Override
	public void onDestroy() {
		// Stops the store delivering replies to a fragment whose activity is gone.
		GTAndrStore.get().unregisterXinyuanReceiver(this);
		super.onDestroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		GTAndrStore store = GTAndrStore.get();
		
		getActivity().setTitle(R.string.jackpot_winners_title);
		// Registers before sending so the reply to the request below reaches didReceive.
		store.registerXinyuanReceiver(this);
		
		msgSender = store.getMessageSender();
		// When not signed in nothing is sent, the progress view is not shown and no list is built.
		if (store.isSignedInServer()) {
			getActivity().findViewById(R.id.progressContainer).setVisibility(View.VISIBLE);
			msgSender.send(new GTXinyuan(100105, null));
		}
	}
	
	private class GTJackpotWinnerAdapter extends ArrayAdapter<GTJackpotWinner> {

		public GTJackpotWinnerAdapter(Vector<GTJackpotWinner> jackpotWinners) {
			// Resource id 0 is passed because getView inflates its own row layout.
			super(getActivity(), 0, jackpotWinners);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = getActivity().getLayoutInflater().inflate(
						R.layout.game_slots_list_item_jackpot_winner, null);
			
			GTJackpotWinner jackpotWinner = getItem(position);
			
			ImageView avatarImageView = (ImageView) convertView.findViewById(
					R.id.jackpot_winner_list_item_avatarImageView);
			Bitmap[] avatarImages = GTAndrStore.get().getAvatarBitmaps();
			// The avatar id is used directly as an array index, so it must be within the store's
			// bitmap array.
			avatarImageView.setImageBitmap(avatarImages[jackpotWinner.getAvatarId()]);
			
			TextView titleTextView = (TextView) convertView.findViewById(
					R.id.jackpot_winner_list_item_titleTextView);
			StringBuilder titleStr = new StringBuilder();
			// For example, name "Lucky", id 7 and amount 500 give "Lucky(id:7) JP:500".
			titleStr.append(jackpotWinner.getDisplayName()).append("(id:").append(jackpotWinner.getGtId()).
					append(") JP:").append(jackpotWinner.getActualAmount());
			titleTextView.setText(titleStr);
			
			TextView dateTextView = (TextView) convertView.findViewById(
					R.id.jackpot_winner_list_item_dateTextView);
			String dateStr = GTUtils.dateTimeToString(jackpotWinner.getWinTime(), false);
			dateTextView.setText(dateStr);
			
			return convertView;
		}
		
	}
	
	private Callbacks callbacks;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The hosting activity must implement Callbacks, or this cast throws ClassCastException.
		callbacks = (Callbacks) activity;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		callbacks = null;
	}

	@Override
	public void handleError(Exception e) {}

	@Override
	public void didReceive(GTXinyuan xinyuan) {
		int msgCode = xinyuan.getCode();
		byte[] msgData = xinyuan.getData();
		switch (msgCode) {
		case 100105:
			// Stores the decoded list before signalling, so the handler reads the new winners.
			GTAndrStore.get().setJackpotWinners(GTJackpotWinner.decodeJackpotWinners(msgData));
			handler.sendEmptyMessage(0);
			break;
		}
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The click position indexes the store's vector, which matches the rows only while the
		// adapter shows that same vector.
		GTJackpotWinner winner = GTAndrStore.get().getJackpotWinners().elementAt(position);
		callbacks.onJackpotWinnerSelected(winner);
	}
	
	public interface Callbacks {
		void onJackpotWinnerSelected(GTJackpotWinner jackpotWinner);
	}

}
