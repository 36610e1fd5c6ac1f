/*
 * Empty list activity for friend invitations; adds nothing to ListActivity.
 */
package com.sylerio.andr;

import android.app.ListActivity;

public class GTFriendInvitationListActivity extends ListActivity {
}
