/*
 * Hosts a GTWelcomeFragment as the single fragment that the base activity shows.
 */
package com.sylerio.andr.welcome;

import android.support.v4.app.Fragment;

import com.sylerio.andr.common.GTSingleFragmentActivity;

public class GTWelcomeActivity extends GTSingleFragmentActivity
{
	/**
	 * Called by the base class to obtain the fragment; each call returns a new instance.
	 */
	protected Fragment createFragment()
	{
		Fragment fragment = new GTWelcomeFragment();
		return fragment;
	}
}
