/*
 * Shows the jackpot winners list in a single-fragment screen; as the list's callback, it opens
 * GTJackpotWinnerPagerActivity for the selected winner, passing the winner under the fragment's
 * extra key.
 */
package com.sylerio.andr.game.slots;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.sylerio.andr.common.GTSingleFragmentActivity;
import com.sylerio.clientserver.model.GTJackpotWinner;

public class GTJackpotWinnerListActivity extends GTSingleFragmentActivity 
	implements GTJackpotWinnerListFragment.Callbacks {

	@Override
	protected Fragment createFragment() {
		return new GTJackpotWinnerListFragment();
	}

	@Override
	public void onJackpotWinnerSelected(GTJackpotWinner jackpotWinner) {
		Intent intent = new Intent(this, GTJackpotWinnerPagerActivity.class);
		intent.putExtra(GTJackpotWinnerFragment.EXTRA_JACKPOT_WINNER, jackpotWinner);
		startActivity(intent);
	}

}
