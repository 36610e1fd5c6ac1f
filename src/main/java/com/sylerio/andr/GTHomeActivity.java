/*
 * Hosts GTHomeFragment in the single-fragment container, creates the shared GTAndrStore and
 * prepares the session. When a network is reachable, it opens a server connection if none exists
 * and starts push registration. Otherwise it disposes the store and offers the choice to stay
 * offline or quit.
 */
package com.sylerio.andr;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.common.GTSingleFragmentActivity;
import com.sylerio.clientserver.util.GTUtils;

public class GTHomeActivity extends GTSingleFragmentActivity {
	private static final String TAG = "GTHomeActivity";

	@Override
	protected Fragment createFragment() {
		return new GTHomeFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "");
		
		// A new store replaces GTAndrStore.instance on every creation. The screen size it records
		// is first fitted by GTUtils.getSupportedScreenWH.
		GTAndrStore.instance = new GTAndrStore(this);
		GTAndrStore.instance.setInitialScreenWH(GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(this)));
		
        View progress = findViewById(R.id.progressContainer);
        progress.setVisibility(View.INVISIBLE);
        
    	// On the offline branch, "stay offline" only closes the dialog, while "quit" finishes this
    	// activity.
    	if(GTAndrUtils.isNetworkReachable(this)) {
    		if(!GTAndrStore.instance.isConnectedToServer()) {
    			GTAndrStore.instance.createConnection();
    		}
    		c2dmRegister();
		} else {//NO connection
			GTAndrStore.instance.dispose();
			new AlertDialog.Builder(this)
			.setTitle(R.string.no_network_coverage_title)
			.setMessage(R.string.no_network_coverage)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setPositiveButton(R.string.stay_offline, null)
			.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
		            finish();
		        }
		    })
			.show();
		}
	}
	
    @Override
	public void onBackPressed() {
		super.onBackPressed();
		// Leaving home by Back also disposes the store, after the default Back handling has run.
		GTAndrStore.get().dispose();
	}

    /**
     * Sends a C2DM registration request to the Google services package. The immutable
     * PendingIntent identifies this app, and the sender extra names the push account.
     */
    private void c2dmRegister() {
        Log.w(this.getClass().getSimpleName(), "start C2DM registration process");
    	Intent registrationIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
    	registrationIntent.setPackage("com.google.android.gsf");
        registrationIntent.putExtra("app", PendingIntent.getBroadcast(this, 0, new Intent() /* dummy intent */, PendingIntent.FLAG_IMMUTABLE));
        registrationIntent.putExtra("sender", "push.sender@mail.example");
        startService(registrationIntent);
    }

}
