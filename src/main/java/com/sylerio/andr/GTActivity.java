package com.sylerio.andr;

import android.app.Activity;

/**
 * Base of the app's plain (non-fragment) screens.
 */
public abstract class GTActivity extends Activity {
}
