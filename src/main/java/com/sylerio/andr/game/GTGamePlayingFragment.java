package com.sylerio.andr.game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.R;
import com.sylerio.client.ui.theme.GTTheme;
import com.sylerio.clientserver.protocol.GTXinyuan;

public class GTGamePlayingFragment extends Fragment {
	
	@Override
	public void onPause()
	{
		super.onPause();
		// only a closing screen leaves the table: a screen opened from the game (the menu's avatar
		// list) pauses it, and nothing would start the stopped game again
		if (!getActivity().isFinishing())
		{
			return;
		}
		
		// On leaving, play stops locally and code 100010 with no payload goes to the server, sent
		// only while signed in.
		GTXinyuan msg = new GTXinyuan(100010, null);
		
		GTAndrStore store = GTAndrStore.get();
		if (store.getCurrentGameController() != null)
		{
			store.getCurrentGameController().stopPlaying();
		}
		if (store.isSignedInServer())
		{
			store.send(msg);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Lets this fragment add its own options menu items.
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		getActivity().findViewById(R.id.progressContainer).setVisibility(View.INVISIBLE);
	}
	
	protected void setGameContentView (View gameview, GTTheme theme)
	{
		getActivity().setContentView(gameview);
	}

}
