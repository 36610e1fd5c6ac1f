/*
 * Lets the user swipe through all jackpot winners held by the shared store, one fragment per
 * winner. The activity title follows the selected winner. The pager opens on the winner passed in
 * the intent, matched by win time.
 */
package com.sylerio.andr.game.slots;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.R;
import com.sylerio.clientserver.model.GTJackpotWinner;

import java.util.Vector;

public class GTJackpotWinnerPagerActivity extends FragmentActivity {
	
	private ViewPager viewPager;
	private Vector<GTJackpotWinner> jackpotWinners;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		viewPager = new ViewPager(this);
		// The pager is built in code, so it needs an id for the fragment manager to attach and
		// restore its pages.
		viewPager.setId(R.id.viewPager);
		setContentView(viewPager);
		
		jackpotWinners = GTAndrStore.get().getJackpotWinners();
		FragmentManager fm = getSupportFragmentManager();
		// The state adapter keeps only nearby fragments alive and saves the state of the others,
		// which suits a long list.
		viewPager.setAdapter(new FragmentStatePagerAdapter(fm) {

			@Override
			public int getCount() {
				return jackpotWinners.size();
			}

			@Override
			public Fragment getItem(int pos) {
				GTJackpotWinner jackpotWinner = jackpotWinners.get(pos);
				return GTJackpotWinnerFragment.newInstance(jackpotWinner);
			}
		});
		
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int pos) {
				GTJackpotWinner jackpotWinner = jackpotWinners.get(pos);
				setTitle(jackpotWinner.getDisplayName());
			}
			
			@Override
			public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {}
			
			@Override
			public void onPageScrollStateChanged(int state) {}
		});

		GTJackpotWinner currentWinner = (GTJackpotWinner) getIntent().
				getSerializableExtra(GTJackpotWinnerFragment.EXTRA_JACKPOT_WINNER);
		for (int i = 0; i < jackpotWinners.size(); i++) {
			// The intent must carry a winner under EXTRA_JACKPOT_WINNER. If no win time matches,
			// the pager stays on page 0 and the title is left unchanged.
			if (jackpotWinners.get(i).getWinTime() == currentWinner.getWinTime()) {
				viewPager.setCurrentItem(i);
				setTitle(currentWinner.getDisplayName());
				break;
			}
		}
	}

}
