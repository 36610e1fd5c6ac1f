/*
 * Hosts the slots home list as the one fragment that the base single-fragment activity creates and
 * shows.
 */
package com.sylerio.andr.game.slots;

import android.support.v4.app.Fragment;

import com.sylerio.andr.common.GTSingleFragmentActivity;

public class GTSlotsHomeActivity extends GTSingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new GTSlotsHomeListFragment();
	}
	
}
