package com.sylerio.andr.game;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.sylerio.andr.common.GTSingleFragmentActivity;

/**
 * Hosts a game's playing fragment; Back asks before leaving the game.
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
			GTGamePlayingActivity_.confirmQuit(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
