/*
 * Platform-independent base for a game screen that sits between the server connection and a
 * GTActualCanvas. Server messages arrive in didReceive: announcements, chat, avatar changes,
 * top-10 lists, friend invitations and low-balance notices are handled here, and every other code
 * goes to the subclass's doUpdate, followed by a full-screen repaint. User input enters through
 * navigate, which forwards directional moves to the current GTUiState and debounces enter before
 * calling doNavigateEnter. A single java.util.Timer runs both the heartbeat, started by
 * setMessageSender, and the Ticker that drives the timer bar. setActualCanvas must come before
 * anything that alerts or repaints, and dispose cancels the timer and freezes enter handling.
 */
package com.sylerio.client.ui;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.model.GTUserBrief;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.protocol.GTXinyuanSender;
import com.sylerio.clientserver.util.GTLogger;
import com.sylerio.clientserver.util.GTUtils;

import java.util.Hashtable;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public abstract class GTVirtualCanvas implements GTXinyuanReceiver {
	

	public static final String SOUND_RING = "ring";
	public static final String SOUND_BIG_BONUS = "bigbonus";
	public static final String SOUND_BIT_SELF = "bitself";
	public static final String SOUND_EMERGENT = "emergent";
	public static final String SOUND_BALL = "ball";
	public static final String SOUND_ENEMY = "enemy";
	public static final String SOUND_BONUS = "bonus";
	public static final String SOUND_FOOD = "food";
	public static final String SOUND_BIG_ENEMY = "bigenemy";
	public static final String SOUND_DANG = "dang";
	public static final String SOUND_POOH = "pooh";
	
	public static final String SOUND_SLOTS = "slots";
	
	public static final String SOUND_LOSE = "lose";
	public static final String SOUND_TIE = "tie";

	
	public static final String SOUND_COUNTDOWN = "countdown";
	public static final String SOUND_MAKE_MOVE = "makemove";
	public static final String SOUND_LOST_GAME = "lostgame";
	
	public static final String SOUND_MISS = "missship";
	public static final String SOUND_SUNK_BAD = "sunkshipbad";
	public static final String SOUND_HIT = "hitship";
	public static final String SOUND_SUNK_GOOD = "sunkshipgood";
	
	
	
	
	/**
	 * Minimum gap in milliseconds between accepted enter presses in navigate; a quicker press
	 * makes navigate return without acting.
	 */
	protected static final int KEY_MASH_MIN_INTERVAL = 300;
	
	public static boolean TIGER_TIMER_ENABLED = true;
	protected static Random random = new Random(System.currentTimeMillis());	

	/**
	 * Direction codes passed to navigate and returned by getMoveDirection; navigate acts only on
	 * enter and the four cardinal codes, so a diagonal code does nothing there.
	 */
	public static final int NAVIGATION_ENTER = 0;
	public static final int NAVIGATION_NORTH = 1;
	public static final int NAVIGATION_EAST = 2;
	public static final int NAVIGATION_SOUTH = 3;
	public static final int NAVIGATION_WEST = 4;
	
	public static final int NAVIGATION_NORTHEAST = 5;
	public static final int NAVIGATION_SOUTHEAST = 6;
	public static final int NAVIGATION_SOUTHWEST = 7;
	public static final int NAVIGATION_NORTHWEST = 8;
	
	/**
	 * Returned by the two-argument getMoveDirection when a drag is too short or too slanted to
	 * count.
	 */
	public static final int NAVIGATION_NONE = -1;
	
	public GTActualCanvas actualCanvas;
	
	/**
	 * Starts at -1; isPhoner compares seat owners with it and getPhonerBalance looks up the table
	 * balance under it.
	 */
	protected int phonerAccountId = -1;
	
	protected GTGameTable gameTable;
	
	protected GTUiState currentFocus;
	
	protected GTXinyuanSender msgSender;
	
	/**
	 * Set by dispose; while true, navigate still records enter presses for debouncing but skips
	 * doNavigateEnter.
	 */
	protected volatile boolean navigationEnterFrozen;
	protected volatile boolean animatingWaiting;
	/**
	 * Value shown by getPhonerBalance while animatingBalance is true, stepped one unit at a time
	 * by animBalance.
	 */
	private int animatingPhonerBalance;
	protected volatile boolean animatingBalance;
	
	

	/**
	 * One timer thread runs both the heartbeat and the ticker tasks; dispose cancels it and sets
	 * it to null.
	 */
	private Timer multiPurposeTimer;
	private TimerTask heartBeatTask;

	private TimerTask tickerTask;
	/**
	 * numTicks is the length of the current countdown and tickerCount the ticks fired so far;
	 * Ticker cancels itself when the count reaches numTicks.
	 */
	private volatile int numTicks;
	private volatile int tickerCount;
	/**
	 * Kept so rewindTicker can restart with the same interval after stopTicking.
	 */
	private int lastUsedIntervalMillis;
	protected int timerBarPercent;

	/**
	 * Filled from the server's reply to c2sTop10; null until the first reply arrives.
	 */
	private String[] top10;

	private boolean tableChatAllowed = true;

	private boolean showAllBalances = false;

	/**
	 * Taken from the device resolution in setActualCanvas or set by updateCanvasWH; used for full
	 * repaints and the default tick rectangle.
	 */
	protected short canvasW, canvasH;

	private boolean yesNoAnswer = false;

	protected GTGameModel gameModel;

	protected long previousEnterPressedTimeStamp;


	/**
	 * When true, navigate ignores every direction, including enter.
	 */
	protected volatile boolean gameUiReadOnly;
	private boolean focus = true;


	/**
	 * Both flags are cleared by rewindTicker so the bar sounds can play again for the restarted
	 * countdown.
	 */
	private boolean timerBarStartedSoundPlayed = false;
	private boolean timerBarCloseToEndSoundPlayed = false;

	protected GTTigerDao tigerDao;
	
	/**
	 * Creates the shared timer but schedules nothing; the heartbeat starts only once
	 * setMessageSender is called.
	 */
	public GTVirtualCanvas(GTTigerDao tigerDao, GTGameModel model) {		
		this.tigerDao = tigerDao;
		this.gameModel = model;
		multiPurposeTimer = new Timer();
	}


	public boolean hasFocus() {
		return focus;
	}


	public void setFocus(boolean focus) {
		this.focus = focus;
	}


	public GTUserBrief[] getUsers() {
		return gameTable.getUsers();
	}


	public GTUserBrief getUser(int gtId) {
		return gameTable.getUser(gtId);
	}


	public GTPhoner getPhoner() {
		return tigerDao.loadPhoner();
	}


	/**
	 * A membership value of 1 counts as member, and a missing phoner counts as non-member; the DAO
	 * is asked for the phoner up to twice.
	 */
	public boolean isPhonerGTMember() {
		boolean isPhonerGTMember;
		if (getPhoner() != null) {
			if (getPhoner().getMembership() == 1)
				isPhonerGTMember = true;
			else
				isPhonerGTMember = false;
		} else
			isPhonerGTMember = false;
		return isPhonerGTMember;
	}


	/**
	 * Maps the seat to its account through the game table and compares it with the phoner's
	 * account id.
	 */
	public boolean isPhoner(byte seatId) {
		return gameTable.seatId2AccountId(seatId) == phonerAccountId;
	}


	protected volatile boolean offlinePlay;


	public boolean offlinePlay() {
		return offlinePlay;
	}

	public void setOfflinePlay(boolean offlinePlay) {
		this.offlinePlay = offlinePlay;
	}

	public boolean isTableChatAllowed() {
		return tableChatAllowed;
	}


	public void setTableChatAllowed(boolean tableChatAllowed) {
		this.tableChatAllowed = tableChatAllowed;
	}


	public boolean isShowAllBalances() {
		return showAllBalances;
	}


	public void setShowAllBalances(boolean showBalanceVisibility) {
		this.showAllBalances = showBalanceVisibility;
	}


	public GTActualCanvas getActualCanvas() {
		return actualCanvas;
	}


	/**
	 * The resolution is cast to short and becomes the size used for later full repaints.
	 */
	public void setActualCanvas(GTActualCanvas actualCanvas) {
		this.actualCanvas = actualCanvas;

		GTPoint scr = actualCanvas.getDeviceScreenResolution();
		this.canvasW = (short) scr.x;
		this.canvasH = (short) scr.y;
	}


	/**
	 * Replaces the size taken in setActualCanvas; later refreshes, balance animation repaints and
	 * the default tick rectangle use it.
	 */
	public void updateCanvasWH(short w, short h) {
		this.canvasW = w;
		this.canvasH = h;
	}


	/**
	 * Repeats the move count times, so count 3 with north calls navigateNorth three times, and a
	 * count of 0 or less does nothing.
	 */
	public GTRect navigate(int count, int direction) {

		GTRect navigateEnterIntent = null;
		if (gameUiReadOnly == false) {
			for (int i = 0; i < count; i++) {

				try {
					// Diagonal and NONE codes match no case and pass through silently.
					switch (direction) {
					case NAVIGATION_NORTH:
						currentFocus.navigateNorth();
						break;
					case NAVIGATION_EAST:
						currentFocus.navigateEast();
						break;
					case NAVIGATION_SOUTH:
						currentFocus.navigateSouth();
						break;
					case NAVIGATION_WEST:
						currentFocus.navigateWest();
						break;
					case NAVIGATION_ENTER:
						// Debounce: an enter at t=1000 is accepted and stamped. An enter at t=1200
						// gives 200 < 300, so it returns null and leaves the stamp at 1000. A
						// press at t=1350 is then accepted, since 350 ≥ 300.
						if (System.currentTimeMillis()
								- previousEnterPressedTimeStamp < KEY_MASH_MIN_INTERVAL) {
							return null;
						} else
							previousEnterPressedTimeStamp = System
							.currentTimeMillis();
						if (!navigationEnterFrozen)
							doNavigateEnter();
						break;
					}
				} catch (final Throwable e) {
					GTLogger.getInstance().error(
							"VirtualCanvas.navigate() e[" + e);
					e.printStackTrace();
					break;
				}
			}
		}
		return navigateEnterIntent;
	}




	public synchronized boolean timerBarStartedSoundPlayed() {
		return timerBarStartedSoundPlayed;
	}

	public synchronized void setTimerBarStartedSoundPlayed(
			boolean timerBarStartedSoundPlayed) {
		this.timerBarStartedSoundPlayed = timerBarStartedSoundPlayed;
	}

	public boolean timerBarCloseToEndSoundPlayed() {
		return timerBarCloseToEndSoundPlayed;
	}

	public void setTimerBarCloseToEndSoundPlayed(
			boolean timerBarCloseToEndSoundPlayed) {
		this.timerBarCloseToEndSoundPlayed = timerBarCloseToEndSoundPlayed;
	}




	public void handleError(final Exception e) {
	}


	/**
	 * Codes handled in this switch neither reach doUpdate nor trigger a repaint. The default
	 * branch repaints the full device resolution, not canvasW and canvasH.
	 */
	public void didReceive(GTXinyuan message) {
		int eventType = message.getCode();
		byte[] data = message.getData();
		System.out
		.println("GTVirtualCanvas didReceive GTMessage:\n" + message);
		switch (eventType) {
		case 100045:
			s2cAnnouncement(data);
			break;
		case 100050:
			s2cChat(data);
			break;
		case 100075:
			top10 = GTUtils.decodeStringArray(data);
			break;
		case 100023:
			s2cChangeAvatar(data);
			break;
		case 100085:
			// The payload holds two 4-byte ints, the sender at offset 0 and the recipient at
			// offset 4, so it must be at least 8 bytes long.
			int fromAccountId = GTUtils.fourBytesToInt(data, 0);
			int toAccountId = GTUtils.fourBytesToInt(data, 4);
			actualCanvas.notifiFriendInvitation(fromAccountId, toAccountId);
			break;
		case 100040:
			// Shows the standard buy-chips question with no extra text in front, which also
			// disposes this canvas.
			alertNoBalanceConfirmBuyChips(isPhonerGTMember(), null);
			break;
		default:
			doUpdate(eventType, data);
			actualCanvas.doRepaint(0, 0, actualCanvas
					.getDeviceScreenResolution().x, actualCanvas
					.getDeviceScreenResolution().y);
		}

	}


	public String[] getTop10() {
		return top10;
	}

	/**
	 * Sends an empty request; top10 only changes when the reply reaches didReceive, so getTop10
	 * returns the old list until then.
	 */
	public void c2sTop10() {
		msgSender.send(new GTXinyuan(100075, null));
	}

	/**
	 * The first string is the title and an optional second string becomes the body after a blank
	 * line, for example ["Hi","News"] shows "Hi\n\nNews". Any further strings are ignored, and a
	 * null or empty array shows nothing.
	 */
	private void s2cAnnouncement(final byte[] eventData) {
		String[] tmp = GTUtils.decodeStringArray(eventData);
		if (tmp != null && tmp.length > 0) {
			String title = tmp[0];
			String body = "";
			if (tmp.length > 1) {
				body = "\n\n" + tmp[1];
			}
			actualCanvas.alert(title + body);
		}
	}


	/**
	 * A positive targetGtId is sent as a second string after the text; zero or a negative id sends
	 * the text alone.
	 */
	public void c2sChat(String msg, int targetGtId) {
		String[] tmp;
		if (targetGtId > 0) {
			tmp = new String[] { msg, String.valueOf(targetGtId) };
		} else {
			tmp = new String[] { msg };
		}
		msgSender.send(new GTXinyuan(100050, GTUtils
				.encodeStringArray(tmp)));
	}

	public void c2sSendFriendInvitation(int targetGtId){
		msgSender.send(new GTXinyuan(100080, GTUtils.intToFourBytes(targetGtId)));
	}


	/**
	 * Expects at least two strings, sender and text, which are joined with no separator. When
	 * table chat is off the message is neither shown nor saved.
	 */
	private void s2cChat(final byte[] eventData) {
		if (tableChatAllowed) {
			String[] whoAndWhat = GTUtils.decodeStringArray(eventData);
			actualCanvas.alert(whoAndWhat[0] + whoAndWhat[1]);

			int gameId = gameModel.getGameId();
			tigerDao.saveChat(gameId, whoAndWhat[0] + whoAndWhat[1]);
		}
	}


	/**
	 * Byte 0 is a status code. On 100, three ints follow at offsets 1, 5 and 9 (avatar id, balance
	 * change and changer's account), so the payload needs 13 bytes. 104 reports too few GPs, and
	 * any other code reports a generic failure.
	 */
	private void s2cChangeAvatar(final byte[] eventData) {
		byte changeAvatarStatusCode = eventData[0];
		switch (changeAvatarStatusCode) {
		case 100:
			int newAvatarId = GTUtils.fourBytesToInt(eventData, 1);
			int balanceDelta = GTUtils.fourBytesToInt(eventData, 5);
			int changerAccountId = GTUtils.fourBytesToInt(eventData, 9);
			// Only when the changer is the phoner is the locally stored phoner record updated and
			// saved, in addition to the seat.
			if (isPhoner(gameTable.getSeatFromAccountId(changerAccountId)
					.getSeatId())) {
				actualCanvas.alert("Avatar changed.");
				GTPhoner phoner = getPhoner();
				phoner.setAvatarId(newAvatarId);
				// The change is added as signed, so a balance of 500 with a change of -200 is
				// saved as 300.
				phoner.setBalance(phoner.getBalance() + balanceDelta);
				tigerDao.savePhoner(phoner);
			}
			// Every client updates the changer's seat, whether or not the changer is the phoner.
			gameTable.getSeatFromAccountId(changerAccountId).updateAvatar(
					newAvatarId);
			gameTable.getSeatFromAccountId(changerAccountId).updateBalance(
					balanceDelta);
			break;
		case 104:
			actualCanvas.alert("Sorry you don't have enough GPs.");
			break;
		default:
			actualCanvas.alert("Failed to change avatar.");
			break;
		}
	}


	/**
	 * Starts the heartbeat, so the first one is sent through this sender 30 seconds after the
	 * call.
	 */
	public void setMessageSender(GTXinyuanSender msgSender) {
		this.msgSender = msgSender;
		startHeartBeat();
	}


	/**
	 * Integer percentage of ticks done, also stored in timerBarPercent: 7 of 20 ticks gives 700 /
	 * 20 = 35, and with no countdown (numTicks 0) the result is 0.
	 */
	public int getFinishedTickedPercent() {
		if (numTicks != 0)
			timerBarPercent = tickerCount * 100 / numTicks;
		else
			timerBarPercent = 0;
		return timerBarPercent;
	}


	public int getTimerTickerCount() {
		return tickerCount;
	}


	public GTPoint getCursorLocationPx() {
		return currentFocus.getCursorLocationPx();
	}

	/**
	 * Overload separate from setFocus(boolean); the new state receives later navigate calls and
	 * answers getCursorLocationPx.
	 */
	public void setFocus(GTUiState newFocus){
		this.currentFocus = newFocus;
	}


	public int getPhonerAccountId() {
		return phonerAccountId;
	}


	public boolean gameUiReadOnly() {
		return gameUiReadOnly;
	}


	/**
	 *
	 * @return one of the NAVIGATION_xxxx
	 */
	public static int getMoveDirection(int dragStartLoc, int dragEyeLevelY,
			int degrees) {
		// Angle bands for a drag. A zero horizontal component gives south for y ≥ 0 (including a
		// zero drag) and north otherwise, and a zero vertical component gives west or east by
		// sign. Otherwise the degrees pick a band 22 degrees either side of each axis: below -158
		// west, then NW to -112, N to -68, NE to -22, E to 22, SE to 68, S to 112, SW to 158, else
		// west. For example 45 gives SOUTHEAST and 100 gives SOUTH.
		int TIGHT_FIT = 22;
		int direction;
		if (dragStartLoc == 0) {
			if (dragEyeLevelY >= 0) {
				direction = NAVIGATION_SOUTH;
			} else {
				direction = NAVIGATION_NORTH;
			}
		} else if (dragEyeLevelY == 0) {
			if (dragStartLoc < 0) {
				direction = NAVIGATION_WEST;
			} else {
				direction = NAVIGATION_EAST;
			}
		} else if (degrees < (-180 + TIGHT_FIT)) {
			direction = NAVIGATION_WEST;
		} else if (degrees < (-90 - TIGHT_FIT)) {
			direction = NAVIGATION_NORTHWEST;
		} else if (degrees < (-90 + TIGHT_FIT)) {
			direction = NAVIGATION_NORTH;
		} else if (degrees < -TIGHT_FIT) {
			direction = NAVIGATION_NORTHEAST;
		} else if (degrees < TIGHT_FIT) {
			direction = NAVIGATION_EAST;
		} else if (degrees < (90 - TIGHT_FIT)) {
			direction = NAVIGATION_SOUTHEAST;
		} else if (degrees < (90 + TIGHT_FIT)) {
			direction = NAVIGATION_SOUTH;
		} else if (degrees < (180 - TIGHT_FIT)) {
			direction = NAVIGATION_SOUTHWEST;
		} else {
			direction = NAVIGATION_WEST;
		}
		return direction;
	}


	/**
	 *
	 * @return NAVIGATION_xxxx
	 */
	public static int getMoveDirection(int dragStartLoc, int dragEyeLevelY) {
		// A drag counts only if it goes more than 25 along one axis and under 20 across it. (30,
		// 10) gives EAST, (30, 25) gives NONE, (10, -40) gives NORTH, and exactly 25 gives NONE.
		int dragThreshold = 25;
		int orthogonalThreshold = 20;
		if (dragStartLoc > dragThreshold
				&& Math.abs(dragEyeLevelY) < orthogonalThreshold) {
			return NAVIGATION_EAST;
		}

		if (dragStartLoc < -dragThreshold
				&& Math.abs(dragEyeLevelY) < orthogonalThreshold) {
			return NAVIGATION_WEST;
		}

		if (dragEyeLevelY > dragThreshold
				&& Math.abs(dragStartLoc) < orthogonalThreshold) {
			return NAVIGATION_SOUTH;
		}

		if (dragEyeLevelY < -dragThreshold
				&& Math.abs(dragStartLoc) < orthogonalThreshold) {
			return NAVIGATION_NORTH;
		}

		return NAVIGATION_NONE;
	}

	/**
	 * Members and non-members get different amounts in the text, and an optional prefix is joined
	 * with one space. dispose runs before the question, so timers stop and enter is frozen
	 * whatever the answer.
	 */
	protected void alertNoBalanceConfirmBuyChips(boolean playerIsGTMember,
			String appendMsgMayBeNull) {
		GTLogger.getInstance().info(
		"phoner do not have enough balance to play again");

		String msg = "";
		if (playerIsGTMember) {
			msg = "You don't have enough chips to play today. you can wait until tomorrow (UTC/GMT) to  get 3000 more for free. Or buy chips now?";
		} else {
			msg = "You don't have enough chips to play today. you can wait until tomorrow (UTC/GMT) to  get up to 1000 more for free. Or buy chips now?";
		}

		if (appendMsgMayBeNull != null) {
			msg = new StringBuffer(appendMsgMayBeNull).append(' ').append(msg)
			.toString();
		}
		dispose();
		actualCanvas.confirmAction(GTActualCanvas.QUESTION_BUY_CHIPS, msg);
	}


	public String getPhonerBalancePrefixedWithDollarSign() {
		return new StringBuffer("$: ").append(getPhonerBalance()).toString();
	}


	/**
	 * Returns 0 when there is no table or the phoner isn't seated; during an animation it returns
	 * the stepped value instead of the table value.
	 */
	public int getPhonerBalance() {
		int balance = 0;
		if (gameTable != null && gameTable.contains(phonerAccountId))
			if (animatingBalance)
				balance = animatingPhonerBalance;
			else
				balance = gameTable.getBalance(phonerAccountId);
		return balance;
	}


	/**
	 * Blocks the calling thread for up to 50 steps of 20 ms each (about one second), repainting
	 * after each step. The size of the step run is capped at 50: a delta of 120 starts the display
	 * at table balance minus 50 and counts up 50 steps. Each branch ends by snapping to the table
	 * balance, so the table must already hold the new balance. A delta of 0 takes the else branch
	 * and only repaints once.
	 */
	public void animBalance(int delta) {
		if (delta > 0) {
			if (delta > 50) {
				delta = 50;
			}
			this.animatingPhonerBalance = gameTable.getBalance(phonerAccountId)
			- delta;
			this.animatingBalance = true;
			for (int i = 0; i < delta; i++) {
				animatingPhonerBalance++;
				actualCanvas.doRepaint(0, 0, canvasW, canvasH);
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
				}
			}
			this.animatingPhonerBalance = gameTable.getBalance(phonerAccountId);
			actualCanvas.doRepaint(0, 0, canvasW, canvasH);
			this.animatingBalance = false;
		} else {
			delta = -delta;
			if (delta > 50) {
				delta = 50;
			}
			this.animatingPhonerBalance = gameTable.getBalance(phonerAccountId)
			+ delta;
			this.animatingBalance = true;
			for (int i = 0; i < delta; i++) {
				animatingPhonerBalance--;
				actualCanvas.doRepaint(0, 0, canvasW, canvasH);
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {

				}
			}
			this.animatingPhonerBalance = gameTable.getBalance(phonerAccountId);
			actualCanvas.doRepaint(0, 0, canvasW, canvasH);
			this.animatingBalance = false;
		}
	}


	public boolean animatingBalance() {
		return animatingBalance;
	}


	/**
	 * The first beat is sent after 30 seconds and then every 30 seconds at a fixed rate; a
	 * scheduling failure, such as after dispose has cancelled the timer, is swallowed.
	 */
	protected void startHeartBeat() {
		heartBeatTask = new HeartBeatTimerTask();
		try {
			multiPurposeTimer.scheduleAtFixedRate(heartBeatTask, 30000, 30000);
		} catch (Throwable e) {

		}
	}


	/**
	 * Cancels any running ticker, then counts from zero.
	 */
	protected void startTicking(int numTicks, int eachTickMillis) {
		stopTicking();
		startTicking(numTicks, eachTickMillis, 0);
	}


	/**
	 * Resumes from previousTickCount without cancelling an existing ticker. The first tick comes
	 * after 100 ms. A TimerTask can't be scheduled twice, so a fresh Ticker is made each time. An
	 * interval of 0 or less records the state but schedules nothing.
	 */
	protected void startTicking(int numTicks, int eachTickMillis,
			int previousTickCount) {
		tickerCount = previousTickCount;
		this.numTicks = numTicks;
		lastUsedIntervalMillis = eachTickMillis;
		tickerTask = new Ticker();
		if (eachTickMillis > 0) {
			try {
				multiPurposeTimer.scheduleAtFixedRate(tickerTask, 100,
						eachTickMillis);
			} catch (Throwable e) {
			}
		}
	}


	/**
	 * Keeps numTicks and the interval so rewindTicker can restart the same countdown.
	 */
	protected void stopTicking() {
		tickerCount = 0;
		timerBarPercent = 0;
		if (tickerTask != null)
			tickerTask.cancel();
	}


	/**
	 * Restarts the same countdown from zero and re-arms both timer-bar sounds.
	 */
	protected void rewindTicker() {
		stopTicking();
		startTicking(numTicks, lastUsedIntervalMillis);
		this.timerBarCloseToEndSoundPlayed = false;
		this.timerBarStartedSoundPlayed = false;
	}


	private class HeartBeatTimerTask extends TimerTask {
		public void run() {
			msgSender.send(new GTXinyuan(100002,
			null));
		}
	}

	/**
	 * Runs on the timer thread. A bad dirty rectangle throws, and an exception escaping a
	 * TimerTask ends the shared timer's thread, which also stops the heartbeat.
	 */
	private class Ticker extends TimerTask {
		public void run() {
			tickerCount++;
			GTRect actualDirtyRect = timerTickDirtyRect();
			if (actualDirtyRect == null || actualDirtyRect.w <= 0
					|| actualDirtyRect.h <= 0) {
				throw new IllegalArgumentException(
				"TimerTickDirtyRect cannot be null"
				+ " and width and height must > 0");
			}

			actualCanvas.timerTick(actualDirtyRect);
			// With 10 ticks at 1000 ms, ticks fire at about 0.1 s, 1.1 s and so on, and the tenth
			// (at about 9.1 s) resets the count and cancels the task.
			if (tickerCount >= numTicks) {
				tickerCount = 0;
				tickerTask.cancel();
			}
		}
	}


	/**
	 * Defaults to the whole canvas; subclasses can narrow it to limit the repaint on each tick.
	 */
	protected GTRect timerTickDirtyRect() {
		return new GTRect(0, 0, canvasW, canvasH);
	}

	public abstract void resetGame();


	/**
	 * Called from navigate only after an enter passes the debounce and while enter isn't frozen.
	 */
	protected abstract void doNavigateEnter();

	/**
	 * Receives every message code that didReceive doesn't handle itself; a full repaint follows
	 * each call.
	 */
	protected abstract void doUpdate(int code, byte[] data);

	/**
	 * Once the timer is cancelled and set to null, later startTicking or startHeartBeat calls
	 * schedule nothing, and navigation enter stays frozen.
	 */
	public void dispose() {
		if (tickerTask != null) {
			tickerTask.cancel();
		}
		if (heartBeatTask != null) {
			heartBeatTask.cancel();
		}
		if (multiPurposeTimer != null) {
			multiPurposeTimer.cancel();
			multiPurposeTimer = null;
		}
		navigationEnterFrozen = true;
		if (gameTable != null)
			gameTable.resetTable();
	}


	public boolean waiting() {
		return animatingWaiting;
	}




	public GTUiState getCurrentFocus() {
		return this.currentFocus;
	}


	/**
	 * Disposes the canvas first, then hands the phoner's account id and category 2 as form data to
	 * the browser launch.
	 */
	public void goBuyChips(boolean exitGame) {
		dispose();
		Hashtable postData = new Hashtable();
		postData.put("accountId", String.valueOf(getPhonerAccountId()));
		
		postData.put("categoryId", String.valueOf(2));
		
		actualCanvas.quitAppLaunchBrowser("http://m.vendor.example/selectProducts.action",
				postData);
	}
	
	
	/**
	 * Repaints the whole canvas using the stored canvasW and canvasH.
	 */
	public void refresh(){
		actualCanvas.doRepaint(0, 0, canvasW, canvasH);
	}

}
