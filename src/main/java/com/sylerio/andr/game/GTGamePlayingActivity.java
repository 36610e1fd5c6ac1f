package com.sylerio.andr.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.sylerio.andr.R;
import com.sylerio.andr.common.GTSingleFragmentActivity;

/**
 * Hosts a game's playing fragment; Back asks before leaving the game.
 */
public abstract class GTGamePlayingActivity extends GTSingleFragmentActivity
{
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			new AlertDialog.Builder(this)
			.setMessage(R.string.quit_game_confirmation)
			.setPositiveButton(R.string.yes,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int whichButton) 
						{
							finish();
						}
			}).setNegativeButton(R.string.no, null).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
