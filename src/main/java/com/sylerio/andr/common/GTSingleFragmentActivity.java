/*
 * Base activity that shows one fragment made by the subclass, optionally with a GTAdFragment below
 * it, in a layout subclasses can replace. Both fragments are added in a single transaction, and
 * only when the fragment manager does not already hold them.
 */
package com.sylerio.andr.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.sylerio.andr.R;

public abstract class GTSingleFragmentActivity extends FragmentActivity {

	protected abstract Fragment createFragment();

	/**
	 * Any replacement layout must contain fragmentContainer, and adContainer too when showAdBanner
	 * returns true.
	 */
	protected int getLayoutResId() {
		return R.layout.activity_fragment;
	}

	protected boolean showAdBanner() {
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResId());

		FragmentManager fm = getSupportFragmentManager();
		Fragment fragmentContainer = fm.findFragmentById(R.id.fragmentContainer);
		FragmentTransaction ft = fm.beginTransaction();
		// After recreation the fragment manager restores the earlier fragments, so checking first
		// keeps them from being added twice.
		if (fragmentContainer == null) {
			fragmentContainer = createFragment();
			ft.add(R.id.fragmentContainer, fragmentContainer);
		}

		if (showAdBanner()) {
			Fragment adContainer = fm.findFragmentById(R.id.adContainer);
			if (adContainer == null) {
				Fragment adFragment = new GTAdFragment();
				ft.add(R.id.adContainer, adFragment);
			}
		}
		ft.commit();
	}
}
