/*
 * Lists the Top 10 entries fetched from the server. When signed in, onResume shows a progress
 * dialog, registers as a receiver and sends request 100075. didReceive decodes the matching reply
 * into a string array. Both didReceive and handleError post to the handler, which closes the
 * dialog and shows the list only if it is non-empty.
 */
package com.sylerio.andr;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.util.GTUtils;

public class GTTop10Activity extends ListActivity implements GTXinyuanReceiver {
	private String[] top10StringArray;
	
    /**
     * Created by a field initializer on the thread that builds the activity, so handleMessage runs
     * on the UI thread whatever thread the receiver callbacks use.
     */
    private final Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			progressDialog.dismiss();
			if(top10StringArray!=null && top10StringArray.length>0) {
				setListAdapter(new ArrayAdapter<String>
				(GTTop10Activity.this, android.R.layout.simple_list_item_1, top10StringArray));
			}
		}
	};
	private ProgressDialog progressDialog;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		if(GTAndrStore.get().isSignedInServer()) {
			progressDialog = ProgressDialog.show(this, " Working...", " Retrieving Top 10",
			        true, false);
			// Registered before sending so the reply cannot arrive with no receiver; onPause
			// unregisters it.
			GTAndrStore.get().registerXinyuanReceiver(this);
			
			GTAndrStore.get().send(new GTXinyuan(100075, null));
		}
	}


	@Override
	protected void onPause() {
		GTAndrStore.get().unregisterXinyuanReceiver(this);
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onPause();
	}


	@Override
	public void handleError(Exception e) {
		handler.sendEmptyMessage(0);
	}

	@Override
	public void didReceive(GTXinyuan xinyuan) {
		int xinyuanCode = xinyuan.getCode();
		byte[] xinyuanData = xinyuan.getData();
		switch (xinyuanCode) {
			// Only this code updates the array; any other code still posts the message, which
			// dismisses the dialog.
			case (100075):
				top10StringArray = GTUtils.decodeStringArray(xinyuanData);
				break;
			default:
				break;
		}
		handler.sendEmptyMessage(0);
	}
	
}
