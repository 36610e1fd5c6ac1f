/*
 * Hosts the slots game screen by supplying GTSlotsPlayingFragment as the fragment its base
 * activity shows.
 */
package com.sylerio.andr.game.slots;

import android.support.v4.app.Fragment;

import com.sylerio.andr.game.GTGamePlayingActivity;

public class GTSlotsPlayingActivity extends GTGamePlayingActivity {

	@Override
	protected Fragment createFragment() {
		return new GTSlotsPlayingFragment();
	}

}
