package com.sylerio.andr.game;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.common.GTSingleFragmentActivity;

/**
 * Hosts a game's playing fragment; Back asks before leaving the game, the D-pad and Enter play it.
 */
public abstract class GTGamePlayingActivity extends GTSingleFragmentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// the themes lay a game out on the whole screen, as the other playing screens take it
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Returning true keeps the default Back handling from finishing the activity.
			GTGamePlayingActivity_.confirmQuit(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// the D-pad and Enter move and act on the game's lit control, as on the other playing
		// screens, before a long-clickable game view would take Enter as a press of its own
		if (event.getAction() == KeyEvent.ACTION_DOWN && GTGamePlayingActivity_.navigate(
				GTAndrStore.get().getCurrentGameController().getVirtualCanvas(), event.getKeyCode()))
		{
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
