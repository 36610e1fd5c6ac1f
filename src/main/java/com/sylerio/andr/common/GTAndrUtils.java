/*
 * Static helpers for the Android side: text measurement, network and route checks, stack trace and
 * version strings, screen size lookup, and conversion between GTRect and Android Rect. openBrowser
 * adds extras to a URL bundle and starts GTBrowerActivity. The toggle methods flip chat, sound and
 * balance display settings on a GTVirtualCanvas or in the stored GTTigerDao, show a members-only
 * dialog where the code requires membership, and then always redraw the canvas view. getResolution
 * builds on getScreenWH, so it reports the adjusted size rather than the raw display size.
 */
package com.sylerio.andr.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.GTBrowerActivity;
import com.sylerio.andr.R;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class GTAndrUtils {
	private GTAndrUtils() {}

	/**
	 * Returns the width of the tight pixel bounds of the glyphs, which can differ from the advance
	 * Paint.measureText gives.
	 */
	public static int getAdvance(Paint p, String text) {
		Rect bounds = new Rect();
		p.getTextBounds(text, 0, text.length(), bounds);
		return bounds.width();
	}

	public static boolean isNetworkReachable(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo current = connMgr.getActiveNetworkInfo();
	    // No active network gives null here, which counts as unreachable.
	    return current != null && current.getState() == NetworkInfo.State.CONNECTED;
	}
	
	/**
	 * Returns -1 if the name does not resolve. Example: address bytes 1,2,3,4 give 0x04030201; a
	 * last byte of 128 or more makes the result negative.
	 */
	public static int lookupHost(String hostname) {
	    int result = -1;
		InetAddress inetAddress;
	    try {
	        inetAddress = InetAddress.getByName(hostname);
	    } catch (UnknownHostException e) {
	        return result;
	    }

	    // pack the address bytes little-endian, as requestRouteToHost expects
	    byte[] addrBytes;
	    addrBytes = inetAddress.getAddress();
	    result = ((addrBytes[3] & 0xff) << 24)
	    | ((addrBytes[2] & 0xff) << 16)
	    | ((addrBytes[1] & 0xff) << 8)
	    |  (addrBytes[0] & 0xff);

	    System.out.println("_______________"+result);

	    return result;
	}
	
	public static boolean isServerReachable(Context context, String hostname) {
		ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Asks for a route on both Wi-Fi and mobile and reports true if either succeeds; an
		// unresolved name passes -1 to both requests.
		boolean wifiReachable = connMgr.requestRouteToHost(ConnectivityManager.TYPE_WIFI, lookupHost(hostname));
		boolean mobileReachable = connMgr.requestRouteToHost(ConnectivityManager.TYPE_MOBILE, lookupHost(hostname));
		return wifiReachable || mobileReachable;
	}

	/**
	 * Each frame goes on its own indented line as class.method(); line[n], followed by a blank
	 * line, so an empty array gives just two newlines.
	 */
	public static String stackTrace2String(StackTraceElement[] ste) {
		StringBuffer stackTraceStrBuf = new StringBuffer();
		for (int i=0; i < ste.length; i++) {
			stackTraceStrBuf.append("\n    " + ste[i].getClassName() + "." + ste[i].getMethodName() + "(); line[" + ste[i].getLineNumber() + "]");
		}
		stackTraceStrBuf.append("\n\n");
		return stackTraceStrBuf.toString();
	}

	public static String getAppVersionName(Context context) {
		String appVersionName = null;
		try { appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName; } 
		catch (PackageManager.NameNotFoundException e) { Log.e("Sunpeak", "invalid app version number!"); }
		// Null when the package manager cannot find this package.
		return appVersionName;
	}
	
	public static String getResolution(Activity activity) {
		GTPoint screenWH = getScreenWH(activity);
		return new StringBuilder().append(screenWH.x).append("x").append(screenWH.y).toString();
	}

	/**
	 * Both values are zero until the view has been measured.
	 */
	public static GTPoint getViewActualResolution(View view) {
		return new GTPoint(view.getMeasuredWidth(), view.getMeasuredHeight());
	}
	
	public static void openBrowser(Activity activity, Bundle urlInfo) {
		if (urlInfo != null) {
			String baseUrl = urlInfo.getString("baseUrl");
			if (baseUrl != null) {
				String urlParameter = urlInfo.getString("urlParameter");
				// Appends accountId only for that host, only for a stored account and only when the
				// parameter doesn't already carry one; a null parameter counts as missing.
				GTPhoner phoner = GTAndrStore.get().getTigerDao().loadPhoner();
				if (baseUrl.contains("m.gameportal.example") && phoner != null && (urlParameter == null || (urlParameter != null && !urlParameter.contains("accountId")))) {
					urlInfo.putString("accountId", "accountId=" + phoner.getAccountId());
				}
				if (!baseUrl.contains("http://") && !baseUrl.contains("https://")) {
					urlInfo.putString("baseUrl", "http://" + baseUrl);
				}
			}
		}
		
		// A null bundle still opens the browser activity, just with no extras.
		Intent browserIntent = new Intent(activity, GTBrowerActivity.class);
		if (urlInfo != null) {
			browserIntent.putExtras(urlInfo);
		}
		browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(browserIntent);		
	}
	
	public static void toggleChatControl(Activity activity, GTVirtualCanvas virtualCanvas) {
		// Turning chat off is limited to members; turning it back on is allowed for everyone.
		if (virtualCanvas.isTableChatAllowed()) {
			if (virtualCanvas.isPhonerGTMember()) {
				virtualCanvas.setTableChatAllowed(false);
			} else {
				new AlertDialog.Builder(activity).setMessage(R.string.gold_member_only_message).setNeutralButton(R.string.ok, null).show();
			}
		} else {
			virtualCanvas.setTableChatAllowed(true);
		}
		
		((View)virtualCanvas.getActualCanvas()).invalidate();
	}
	
	public static void toggleSound(GTVirtualCanvas virtualCanvas) {
		GTTigerDao tigerDao = GTAndrStore.get().getTigerDao();
		if (tigerDao.loadSoundFlag()) {
			tigerDao.saveSoundFlag(false);
		} else {
			tigerDao.saveSoundFlag(true);
		}
		
		((View)virtualCanvas.getActualCanvas()).invalidate();
	}

	public static void toggleIdBalance(Activity activity, GTVirtualCanvas virtualCanvas) {
		// Here the rule is reversed from toggleChatControl: hiding balances is always allowed, and
		// showing them requires membership.
		if (virtualCanvas.isShowAllBalances()) {
			virtualCanvas.setShowAllBalances(false);
		} else {
			if (virtualCanvas.isPhonerGTMember()) {
				virtualCanvas.setShowAllBalances(true);
			} else {
				new AlertDialog.Builder(activity).setMessage(R.string.gold_member_only_message).setNeutralButton(R.string.ok, null).show();
			}
		}

		((View)virtualCanvas.getActualCanvas()).invalidate();
	}

	public static GTPoint getScreenWH(Context ctx) {
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		Point screenSize = new Point();
		display.getSize(screenSize);
		int w = screenSize.x;
		int h = screenSize.y;

		// Each listed pair of reported sizes becomes one fixed width and height, and any other
		// size passes through unchanged; for example, a reported 1280x752 returns 800x1280.
		if ((w == 600 && h == 976) || (w == 1024 && h == 552)) {
			w = 600;
			h = 1024;
		} else if ((w == 720 && h == 1184) || (w == 1196 && h == 720)) {
			w = 720;
			h = 1280;
		} else if ((w == 768 && h == 1184) || (w == 1196 && h == 768)) {
			w = 720;
			h = 1280;
		} else if ((w == 800 && h == 1232) || (w == 1280 && h == 752)) {
			w = 800;
			h = 1280;
		} else if ((w == 1600 && h == 2464) || (w == 2560 && h == 1504)) {
			w = 800;
			h = 1280;
		}
		return new GTPoint(w, h);
	}
	
	public static Rect toRect(GTRect gtRect) {
		// Right and bottom are inclusive: x=10 with w=5 gives left 10 and right 14.
		return new Rect(gtRect.x, gtRect.y, gtRect.x+gtRect.w-1, gtRect.y+gtRect.h-1);
	}

    public static float dipToPixels(Context context, float dipValue) {
    	DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    	// For example, at a display density of 2.0, 10 dip becomes 20 pixels.
    	return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }
}
