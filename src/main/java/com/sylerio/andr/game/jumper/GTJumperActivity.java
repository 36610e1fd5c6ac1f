package com.sylerio.andr.game.jumper;

import android.support.v4.app.Fragment;

import com.sylerio.andr.common.GTSingleFragmentActivity;

/**
 * The game Jumper, started from the home menu; offline, it needs no server.
 */
public class GTJumperActivity extends GTSingleFragmentActivity
{
	protected Fragment createFragment()
	{
		// The game runs entirely inside this GL fragment.
		return new GTJumperGame();
	}
}
