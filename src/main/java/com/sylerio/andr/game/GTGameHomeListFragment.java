/*
 * Fragment form of the game home list; once the host activity is created, it hides that activity's
 * progress view so the loading indicator stops showing.
 */
package com.sylerio.andr.game;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;

import com.sylerio.andr.R;
import com.sylerio.client.GTGameController;

public class GTGameHomeListFragment extends ListFragment
{
	
	protected static final int MANAGED_DIALOG_WAITING_DOWNLOAD_RESOURCES = 1;
	
	protected GTAndrGameModel gameModel;
	protected GTGameController gameController;
	
	protected String[] listItems;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		getActivity().findViewById(R.id.progressContainer).setVisibility(View.INVISIBLE);
	}
}
