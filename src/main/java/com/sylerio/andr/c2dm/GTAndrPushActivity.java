/*
 * An activity with no content or behaviour of its own; onCreate only calls the superclass.
 */
package com.sylerio.andr.c2dm;

import android.app.Activity;
import android.os.Bundle;

public class GTAndrPushActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
