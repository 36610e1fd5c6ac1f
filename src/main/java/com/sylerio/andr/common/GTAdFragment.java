package com.sylerio.andr.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad banner: the ad service is not part of this program, so the banner area
 * that GTSingleFragmentActivity adds stays empty.
 */
public class GTAdFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// An empty FrameLayout keeps the banner slot in the layout while showing nothing.
		return new FrameLayout(getActivity());
	}
}
