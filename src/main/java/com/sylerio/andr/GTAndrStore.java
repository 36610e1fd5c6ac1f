/*
 * Acts as the app-wide hub for one root activity. It holds the connection and sign-in flags, the
 * current game controller, the chat database adapter, the preferences-backed DAO and a lazily
 * loaded avatar cache. Incoming messages arrive through didReceive and are passed to registered
 * observers. Outgoing ones go through the static sender that createConnection makes. The
 * constructor opens the database and registers a connectivity receiver, and dispose reverses this
 * and signs out. createConnection must run before send, c2sSignIn or c2sSignUp, and loading
 * avatars needs a current game controller to read image data from.
 */
package com.sylerio.andr;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.sylerio.andr.common.GTAndrSockXinyuanCommunicator;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.db.GTDbAdapter;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTSystemResourceService;
import com.sylerio.client.comm.ConnectionUrl;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTJackpotWinner;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.protocol.GTXinyuanSender;
import com.sylerio.clientserver.util.GTUtils;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class GTAndrStore implements GTXinyuanReceiver, GTSystemResourceService
{
	private static final String TAG = "GTAndrStore";
	public static final int port = 4042;
	public static final String host = "db.gameserver.example";
	
	private Activity rootActivity;

	private Vector<GTJackpotWinner> jackpotWinners;

	// true only when connected to server
	private AtomicBoolean connectedToServer;

	// true only when signed in at server
	private AtomicBoolean signedInServer;

	/**
	 * Cache of 50 avatar images indexed by avatar id, filled by getAvatarBitmaps. Slots whose
	 * image is missing share slot 0's bitmap.
	 */
	private Bitmap[] avatars;
	private Bitmap defaultFemaleAvatar;

	private GTGameController currentGameController;
	private GTTigerDao tigerDao;
	
	// singleton
	static GTAndrStore instance;
	
	// communication
	private static GTXinyuanSender msgSender;

	// used to load avatars
	private GTPoint initialScreenWH = new GTPoint(320, 480);

	/**
	 * Receivers of incoming messages. register and unregister lock on this Vector, which is the
	 * same monitor Vector's own methods use, so the clone in didReceive sees a consistent list.
	 */
	private Vector xinyuanObservers = new Vector();

	private GTDbAdapter dbAdapter;

	/**
	 * Set by the first dispose call and never cleared in this class, so each instance is disposed
	 * once.
	 */
	private boolean disposed;


	
	public boolean isConnectedToServer() { return connectedToServer.get(); }
	
	// true only if signed in at server
	public boolean isSignedInServer() { return signedInServer.get(); }

	/**
	 * Same effect as signedInServer.set(signedIn); connectedToServer is left as it is.
	 */
	public void setSignedInServer(boolean signedIn) {
		if (signedIn) {
			signedInServer.set(true);
		}
		else {
			signedInServer.set(false);
		}
	}

	/**
	 * The flags are set first and the server address next. The database is opened before the DAO
	 * and receiver are set up, so dispose has an open adapter and a registered receiver to
	 * release.
	 */
	GTAndrStore(Activity rootActivity)
	{
		Log.i(TAG, "creating GTAndrStore singlon ...");

		this.rootActivity = rootActivity;

		connectedToServer = new AtomicBoolean(false);
		signedInServer = new AtomicBoolean(false);

		// set server info (system properties sylerio.server.host/port override the defaults)
		ConnectionUrl.setPort(Integer.getInteger("sylerio.server.port", port));
		ConnectionUrl.setHost(System.getProperty("sylerio.server.host", host));

		// open database cursor

		dbAdapter = new GTDbAdapter(rootActivity);  
		dbAdapter.open();

		this.tigerDao = new GTAndrTigerDao(rootActivity);

		// Must be undone with unregisterReceiver on the same activity, which dispose does through
		// rootActivity.
		rootActivity.registerReceiver(connReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		
		return;
	}
	
	/**
	 * Shuts down in a fixed order: stop connectivity updates, stop the game, close the database,
	 * send message 100005 if a sender exists, pause one second, close the sender and clear both
	 * flags. The pause sits between send and close, giving the message time to go out before
	 * close(); an interrupt just ends the wait early.
	 */
	void dispose()
	{
		Log.i(TAG, "disposing GTAndrStore singlon ...");
		// A second dispose() without a new constructor call has nothing left to do.
		if (disposed)
			return;
		disposed = true;
		rootActivity.unregisterReceiver(connReceiver);
		
		if (currentGameController != null)
		{
			currentGameController.stopPlaying();
		}
		
		// close database cursor

		if (dbAdapter != null)
		{
			dbAdapter.close();
		}

		// signed out here

		if (msgSender != null)
		{
			Log.i(TAG, "signing out...");

			msgSender.send(new GTXinyuan(100005, null));

			try
			{
				Thread.sleep(1000);
			}
			catch(InterruptedException e)
			{
			}
		}

		// close communication thread
		if (msgSender != null)
		{
			msgSender.close();
		}

		connectedToServer.set(false);

		signedInServer.set(false);
	}
	
	public static GTAndrStore get()
	{
		return instance;
	}

	// used to load avatars
	public void setInitialScreenWH(GTPoint initialScreenWH) { this.initialScreenWH = initialScreenWH; }

	public Bitmap[] getAvatarBitmaps()
	{
		// Reloads when the cache was never built or slot 0 is empty. With the default 320x480,
		// slot 7 asks the game controller for "7.png" under "320x480", and a null result makes
		// slot 7 reuse slot 0's bitmap. Calling setInitialScreenWH after a successful load changes
		// nothing, since only an empty slot 0 triggers a reload.
		if (avatars == null || avatars[0] == null)
		{
			// Avatars are cached once slot 0 loads; a null result falls back to slot 0. If slot 0
			// itself fails, they are read again on the next call.
			avatars = new Bitmap[50];
			int w = initialScreenWH.x;
			int h = initialScreenWH.y;
			String resolution = "" + w + "x" + h;
			for (int i = 0; i < avatars.length; i++)
			{
				avatars[i] = createAvatarBitmap(resolution, i + ".png");
				
				if (avatars[i] == null)
					avatars[i] = avatars[0];
			}
		}
		
		return avatars;	
	}
	
	public Bitmap getAvatarBitmap(int avatarId)
	{
		//  init if necessary

		getAvatarBitmaps();
		
		// avatarId must be in 0..49; other values throw ArrayIndexOutOfBoundsException.
		return avatars[avatarId];
	}
	
	public Bitmap getDefaultFemaleAvatar()
	{
		// Cached only once a load succeeds, so a null result is retried on the next call. Reads
		// "00.png", which is separate from slot 0's "0.png".
		if (defaultFemaleAvatar == null)
		{
			int w = initialScreenWH.x;
			int h = initialScreenWH.y;
			String resolution = "" + w + "x" + h;
			defaultFemaleAvatar = createAvatarBitmap(resolution, "00.png");
		}
		
		return defaultFemaleAvatar;
	}

	public GTGameController getCurrentGameController() { return currentGameController; }
	public void setCurrentGameController(GTGameController currentGameController) { this.currentGameController = currentGameController; }

	public GTDbAdapter getDbAdapter() { return dbAdapter; }

	void createConnection()
	{
		// Replaces the static sender shared by every instance; an earlier sender is not closed
		// here.
		msgSender = new GTAndrSockXinyuanCommunicator();
	}
	
	public GTXinyuanSender getMessageSender() { return msgSender; }

	public void cannotConnectToServer()
	{
		// Clears both flags and turns off the static tiger timer, then shows a dialog on the root
		// activity, so it has to run on the UI thread.
		Log.e(TAG, "failed to connect to server");

		// stop sign in
		
		connectedToServer.set(false);
		signedInServer.set(false);
		GTVirtualCanvas.TIGER_TIMER_ENABLED = false;
		
		new AlertDialog.Builder(rootActivity)
		.setTitle(R.string.server_unavailable_title)
		.setMessage(R.string.server_unavailable)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.show();
	}

	public void connectedToServer()
	{
		Log.i(TAG, "connectedToServer()");

		// Only connectedToServer is set here. signedInServer stays false until
		// setSignedInServer(true) is called, and the timer flag is re-enabled before the profile
		// screen opens.
		connectedToServer.set(true);

		GTVirtualCanvas.TIGER_TIMER_ENABLED = true;

		rootActivity.startActivity(new Intent(rootActivity, GTUserProfileActivity.class));
	}
	
	public void handleError(Exception e)
	{
		
	}
	
	/**
	 * Calls observers in registration order, over a copy of the list so that an observer that
	 * unregisters during dispatch does not make the next one miss the message.
	 */
	public void didReceive(GTXinyuan msg)
	{
		// An observer that throws stops delivery to the observers after it, and the exception
		// reaches the caller.
		Vector observers = (Vector)xinyuanObservers.clone();
		for (int i=0;i < observers.size(); i++)
		{
			GTXinyuanReceiver eachObserver = (GTXinyuanReceiver)observers.elementAt(i);
			eachObserver.didReceive(msg);
		}
	}				

	public void registerXinyuanReceiver(GTXinyuanReceiver mtpEventObserver)
	{
		synchronized(xinyuanObservers)
		{
			// Null and already registered observers are ignored, so registering twice still
			// delivers each message once. The whole list is printed on every call.
			if(mtpEventObserver != null && !xinyuanObservers.contains(mtpEventObserver))
			{
				xinyuanObservers.addElement(mtpEventObserver); 
			}
			System.out.println("observer added, total: " + xinyuanObservers.size());
			for(int i=0; i<xinyuanObservers.size(); i++)
			{
				System.out.println("gt msg observer[" + i + "]: " + xinyuanObservers.elementAt(i));
			}
		}
	}							

	public void unregisterXinyuanReceiver(GTXinyuanReceiver mtpEventObserver)
	{
		synchronized(xinyuanObservers)
		{
			xinyuanObservers.removeElement(mtpEventObserver); 
		}
	}

	// dispatches to proper communication entry
	public void send(GTXinyuan msg)
	{
		// Needs createConnection to have run; before that msgSender is null and this throws
		// NullPointerException.
		msgSender.send(msg);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////

	// logs the Google accounts found on the device
	public void auth()
	{
		// Only logs each account of type com.google. Nothing is returned or stored, and finding no
		// accounts does nothing.
		String acctSvcStr = Context.ACCOUNT_SERVICE;
		AccountManager am = (AccountManager)rootActivity.getSystemService(acctSvcStr);
		String googleType = "com.google";
		Account[] accounts = am.getAccountsByType(googleType);

		if (accounts.length > 0)
		{
			for (int i = 0; i < accounts.length; i++)
			{
				Account acct = accounts[i];
				
				Log.i(TAG, "tmk: acct:" + acct);
			}
			
			return;
		}
	}

	void c2sSignIn(int gtId, String password, int offlineBalance, int offlineBalanceDelta)
	{
		Log.i(TAG, "trying to sign in with GT ID [" + gtId + "]");

		// Account and display name go out empty, so the message identifies the user only through
		// the GT ID in slot 16, the password and the offline balances.
		String[] tigerInfo = tigerInfo("", password, "", gtId, offlineBalance, offlineBalanceDelta);

		GTXinyuan msg = new GTXinyuan(100004, GTUtils.encodeStringArray(tigerInfo));
		
		msgSender.send(msg);
	}

	void c2sSignUp(String account, String password, String displayName)
	{
		Log.i(TAG, "trying to sign up with account[" + account + "]");
		// GT ID and both balances are sent as "0".
		String[] tigerInfo = tigerInfo(account, password, displayName, 0, 0, 0);

		GTXinyuan msg = new GTXinyuan(100000, GTUtils.encodeStringArray(tigerInfo));
		
		msgSender.send(msg);
	}

	private String[] tigerInfo(String account, String password, String displayName, int gtId, int offlineBalance, int offlineBalanceDelta)
    {
		// All 50 slots start as empty strings, so slots not set below reach encodeStringArray as
		// "" rather than null. For example, gtId 12345, offlineBalance 500 and offlineBalanceDelta
		// -20 fill slots 16, 17 and 18 with "12345", "500" and "-20".
		String [] tigerInfo = new String[50];
		
		// 0: account
		// 1: password
		// 2: device id
		// 3: channel
		// 4: version
		// 13: display name
		// 15: device type
		// 16: gt id
		// 17: offline balance
		// 18: offline balance delta
		
		for (int i = 0; i < tigerInfo.length; i++)
		{
			tigerInfo[i] = "";
		}
		
		tigerInfo[16] = String.valueOf(gtId);
	
		tigerInfo[3] = "sylerio";
		
		tigerInfo[4] = GTAndrUtils.getAppVersionName(rootActivity);
		
		tigerInfo[0] = account;
		
		tigerInfo[1] = password;
		
		tigerInfo[2] = getDeviceId();

		String deviceName = Build.DEVICE;
		String model = Build.MODEL;
		String product = Build.PRODUCT;
		String deviceSoftVersion = Build.VERSION.SDK;
		String brand = Build.BRAND;
		String manufacturer = Build.MANUFACTURER;
		String os_version = System.getProperty("os.version");
		
		tigerInfo[13] = displayName;

		TelephonyManager phonyMgr = (TelephonyManager)rootActivity.getSystemService(Context.TELEPHONY_SERVICE);
		
		String mccmnc = phonyMgr.getNetworkOperatorName();

		String simOperator = phonyMgr.getSimOperatorName();
		
		// Integer.toHexString(4) yields "4".
		tigerInfo[15] = Integer.toHexString(4);
		
		tigerInfo[16] = String.valueOf(gtId);
		
		tigerInfo[17] = String.valueOf(offlineBalance);
		
		tigerInfo[18] = String.valueOf(offlineBalanceDelta);
		
		return tigerInfo;
    }

	String getDeviceId()
	{
		TelephonyManager phonyMgr = (TelephonyManager)rootActivity.getSystemService(Context.TELEPHONY_SERVICE);

		final String tmDevice, tmSerial, tmPhone, androidId;

		// Prefixing "" turns a null from TelephonyManager into the text "null", so the hashCode
		// calls below never hit a null.
		tmDevice = "" + phonyMgr.getDeviceId();

		tmPhone = "" + phonyMgr.getLine1Number();

		String softVer = "" + phonyMgr.getDeviceSoftwareVersion();

		tmSerial = "" + phonyMgr.getSimSerialNumber();

		// IMSI
		String subscriber = "" + phonyMgr.getSubscriberId();

		androidId = "" + android.provider.Settings.Secure.getString(rootActivity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

		// The most significant half is the Android ID hash. The least significant half puts the
		// device ID hash in the top 32 bits and ORs in the SIM serial hash. The result depends
		// only on these three strings, so repeated calls on an unchanged device give the same UUID
		// text.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());

		String deviceId = deviceUuid.toString();

		return deviceId;
	}

	// find the PackageInfo corresponding to specified appName.
    private PackageInfo getPackageInfo(CharSequence appName){
		  // Loads the label of every installed package and compares each with appName. The first
		  // exact, case-sensitive match wins, and null means none matched.
		  PackageManager pm = rootActivity.getPackageManager();
		  List<PackageInfo> packs = pm.getInstalledPackages(0);
		  String str = "\nTotal apps = " + packs.size() + "\n";
		  PackageInfo pack;
		  for (Iterator<PackageInfo> iterator = packs.iterator(); iterator.hasNext();)
		  {
			  pack = iterator.next();
			  String name = pack.applicationInfo.loadLabel(pm).toString();
			  if (appName.equals(name))
			  {
				  return pack;
			  }
		  }
	  return null;
    }

	public void startActivity(Class<?> activityClass)
	{
		Intent i = new Intent(rootActivity, activityClass);
		// Adds FLAG_ACTIVITY_NEW_TASK, unlike connectedToServer, which starts its activity without
		// it.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		rootActivity.startActivity(i);
	}

	// network
    private BroadcastReceiver connReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Reads the connectivity extras but only logs them. Network events never change
            // connectedToServer, which follows the server callbacks instead.
            boolean noConnectivity =
                intent.getBooleanExtra(
                ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

            String reason =
                intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
            
            boolean isFailover =
                intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
            
            NetworkInfo currentNetworkInfo = (NetworkInfo) intent
                .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            
            Log.i(TAG, "network connection state changed");
            
            NetworkInfo otherNetworkInfo = (NetworkInfo) intent
                .getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
            
            Log.i(TAG, "" + currentNetworkInfo);
        }
    };

	private Bitmap createAvatarBitmap(String resolutionPath, String avatarName)
	{
		// Needs a current game controller; with none set this throws NullPointerException. Returns
		// null when the resource is missing or BitmapFactory cannot decode the bytes.
		GTGameController gameController = getCurrentGameController();
		byte[] imageData = gameController.getResData(resolutionPath, avatarName);
		Bitmap bitmap = null;
		if (imageData != null)
		{
			bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
		}
		return bitmap;
	}

	public GTTigerDao getTigerDao()
	{
		return tigerDao;
	}

	/**
	 * Null until setJackpotWinners is called. The stored Vector itself is returned, so callers
	 * share it.
	 */
	public Vector<GTJackpotWinner> getJackpotWinners() { return jackpotWinners; }
	public void setJackpotWinners(Vector<GTJackpotWinner> jackpotWinners) { this.jackpotWinners = jackpotWinners; }

	public Activity getRootActivity() { return rootActivity; }
}
