/*
 * Contract that a platform-specific canvas implements so the shared game logic in GTVirtualCanvas
 * can read screen sizes, show alerts and yes/no questions, repaint regions, play sounds, vibrate,
 * and hand off to a browser. The caller supplies the QUESTION_ codes as the first argument of
 * confirmAction, so the implementation can tell which answer it is collecting.
 */
package com.sylerio.client.ui;

import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

import java.util.Hashtable;

public interface GTActualCanvas {

	public static final int QUESTION_TURNBASED_2_PLAYER_PLAY_AGAIN_WITH_SAME_OPPONENT = 1;
	public static final int QUESTION_TURNBASED_2_PLAYER_PLAY_WITH_NEW_OPPONENT = 2;		
	public static final int QUESTION_PLAY_AGAIN = 3;
	/**
	 * GTVirtualCanvas passes this code when the phoner's balance is too low to keep playing.
	 */
	public static final int QUESTION_BUY_CHIPS = 4;
	
	public GTPoint getThemeScreenResolution();
	
	public GTPoint getDeviceScreenResolution();
	
	public void alert(String msg);
	
	public void confirmAction(int code, String msg);
	
	public void quitGame();
	
	/**
	 * GTVirtualCanvas calls this from its Ticker on the timer thread after each tick, always with
	 * a non-empty rectangle.
	 */
	public void timerTick(GTRect dirtyRect);
	
	public void doRepaint(int x, int y, int width, int height);
	
	public void playSound(String base, int soundRepeat);
	
	public void vibrate(int duration);
	
	public void dispose();
		
	public void notifiFriendInvitation(int fromAccountId, int toAccountIds);
	
	public void quitAppLaunchBrowser(String url, Hashtable postData);
}
