package com.sylerio.andr.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad banner: the ad service is not part of this program, so the banner area
 * that GTSingleFragmentActivity adds stays empty.
 */
public class GTAdFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View banner = new View(getActivity());
		// no height, so the content above keeps the screen
		banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		return banner;
	}
}
