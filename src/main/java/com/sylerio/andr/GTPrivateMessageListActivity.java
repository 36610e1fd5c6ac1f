/*
 * Empty list activity for private messages; adds nothing to ListActivity.
 */
package com.sylerio.andr;

import android.app.ListActivity;

public class GTPrivateMessageListActivity extends ListActivity {
}
