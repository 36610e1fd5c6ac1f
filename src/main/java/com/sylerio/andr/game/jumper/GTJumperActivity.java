package com.sylerio.andr.game.jumper;

import android.app.Activity;

/**
 * The game Jumper.
 */
public class GTJumperActivity extends Activity {
}
