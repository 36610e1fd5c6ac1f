/*
 * Draws the slots machine screen and turns touches into slot actions, with all layout taken from a
 * slots theme. Portrait and landscape themes and images are prepared once. Each draw then picks
 * one by comparing the theme resolution's width and height, and stores the chosen theme in the
 * static GTSlotsTheme.theme, which every theme lookup here reads. Reel positions, handle frame,
 * button state, bet, jackpot and seats all come from the GTSlotsVirtualCanvas. Touches first go to
 * a GestureDetector, where a downward fling spins a reel. Taps reach onTouchEvent, which hit-tests
 * the theme's tap areas, updates the button index and navigates the canvas.
 */
package com.sylerio.andr.game.slots;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTAndrGameView;
import com.sylerio.client.slots.GTSlotsReel;
import com.sylerio.client.slots.GTSlotsVirtualCanvas;
import com.sylerio.client.slots.theme.GTSlotsTheme;
import com.sylerio.client.slots.theme.GTSlotsThemeSimpleFactory;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTGameSeat;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.slots.GTSlotsTable;

public class GTAndrSlotsPlayingView extends GTAndrGameView {
	/**
	 * Log tag built from the runtime class name; onTouchEvent logs every event it receives under
	 * it.
	 */
	private final String TAG = this.getClass().getSimpleName();
	/**
	 * The P and L fields hold the portrait and landscape images, and onDraw copies one pair into
	 * payout and balance on every frame.
	 */
	private Bitmap payoutP, payoutL, payout;
	private Bitmap balanceP, balanceL, balance;
	/**
	 * Images are loaded once from a folder named after the theme resolution. The handle strip
	 * holds 5 frames side by side, buttons holds 4 states stacked vertically, and machine holds
	 * three pieces across.
	 */
	private Bitmap machine, handle, frames3, buttons, fruits;
	private Bitmap btn_bar, bet;
	private GestureDetector gestureDetector;

	/**
	 * loadImages runs first and reads the theme resolution. min and max then make themeP taller
	 * than wide and themeL wider than tall, whatever the current orientation: for 480x800, themeP
	 * gets (480,800) and themeL gets (800,480).
	 */
	public GTAndrSlotsPlayingView(final Activity activity, GTVirtualCanvas virtualCanvas) {
		super(activity, virtualCanvas);
		loadImages();
		GTPoint themeScreenResolution = getThemeScreenResolution();
		int w = themeScreenResolution.x;
		int h = themeScreenResolution.y;
		int minWH = Math.min(w, h);
		int maxWH = Math.max(w, h);
		themeP = GTSlotsThemeSimpleFactory.createTheme(new GTPoint(minWH, maxWH));
		themeL = GTSlotsThemeSimpleFactory.createTheme(new GTPoint(maxWH, minWH));
		themeP.screenWH = new GTPoint(minWH, maxWH);
		themeL.screenWH = new GTPoint(maxWH, minWH);
		// messages read the theme before the first draw sets it
		GTSlotsTheme.theme = (GTSlotsTheme)(w < h ? themeP : themeL);
		gestureDetector = new GestureDetector(activity, new SpinReelsGestureListener());
		setLongClickable(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		GTPoint themeScreenResolution = getThemeScreenResolution();

		if (themeScreenResolution.x < themeScreenResolution.y) {
			payout = payoutP;
			balance = balanceP;
			GTSlotsTheme.theme = (GTSlotsTheme)themeP;
		} else {
			payout = payoutL;
			balance = balanceL;
			GTSlotsTheme.theme = (GTSlotsTheme)themeL;
		}
		virtualCanvas.updateCanvasWH((short)themeScreenResolution.x, (short)themeScreenResolution.y);

		Paint paint = new Paint();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(Typeface.SANS_SERIF);
		paint.setTextSize(GTSlotsTheme.theme.defaultTextSize());
		setThemeOffset(themeScreenResolution, canvas, paint, GTSlotsTheme.theme);

		// Fills the whole theme area, shifted by the theme offset, with a green background.
		paint.setColor(0xFF32AD21);
		canvas.drawRect(GTSlotsTheme.theme.themeOffset().x, GTSlotsTheme.theme.themeOffset().y, themeScreenResolution.x + GTSlotsTheme.theme.themeOffset().x, themeScreenResolution.y + GTSlotsTheme.theme.themeOffset().y, paint);

		int dashboardTileW = GTSlotsTheme.theme.dashboardTileW();
		// With width 480 and tile width 64, numTiles is 7+1=8. The loop draws i=8 down to 0, nine
		// tiles covering 0..576, so the bar always reaches past the right edge; each tile copies
		// the left dashboardTileW columns of btn_bar.
		int numTiles = themeScreenResolution.x / dashboardTileW + 1; // 1 is to round up
		for (int i = numTiles; i >= 0; i--) {
			Rect btnBarSrc = new Rect(0, 0, dashboardTileW, btn_bar.getHeight());
			Rect btnBarDest = new Rect(i * dashboardTileW + GTSlotsTheme.theme.themeOffset().x,
					GTSlotsTheme.theme.dashboardLocation().y,
					i * dashboardTileW + dashboardTileW + GTSlotsTheme.theme.themeOffset().x,
					GTSlotsTheme.theme.dashboardLocation().y + btn_bar.getHeight());
			canvas.drawBitmap(btn_bar, btnBarSrc, btnBarDest, paint);
		}
		canvas.drawBitmap(bet, GTSlotsTheme.theme.betLocation().x,
				GTSlotsTheme.theme.betLocation().y, paint);

		canvas.drawBitmap(balance, GTSlotsTheme.theme.balanceLocation().x, GTSlotsTheme.theme.balanceLocation().y, paint);

		// The right edge passed in is the screen width plus the theme's ads offset x.
		drawChatSoundStatus(canvas, paint, themeScreenResolution.x + GTSlotsTheme.theme.themeAdsOffset().x);

		GTPoint framesXY = GTSlotsTheme.theme.framesXY();
		int machineFrameW = GTSlotsTheme.theme.machineFrameW();
		int x = GTSlotsTheme.theme.machineXY().x;
		int y = GTSlotsTheme.theme.machineXY().y;

		// handle
		GTPoint handleXY = GTSlotsTheme.theme.handleXY();
		// The frame index from the canvas picks a column: for a 500-wide strip each frame is 100,
		// so index 3 copies x 300..400.
		int handleFrameW = handle.getWidth() / 5;
		int left = ((GTSlotsVirtualCanvas)virtualCanvas).getHandleFrameIndex() * handleFrameW;
		Rect src = new Rect(left, 0, left + handleFrameW, handle.getHeight());
		Rect dest = new Rect(handleXY.x, handleXY.y, handleXY.x + handleFrameW, handleXY.y + handle.getHeight());
		canvas.drawBitmap(handle, src, dest, paint);

		// slots
		paint.setColor(Color.BLACK);
		// A black fill under the frames area comes before the fruits, which are then covered by
		// the machine and by frames3. This draw order is what hides fruits outside the window.
		canvas.drawRect(framesXY.x, framesXY.y, framesXY.x + frames3.getWidth(), framesXY.y + frames3.getHeight(), paint);

		GTPoint slotsWindowXY = GTSlotsTheme.theme.slotsWindowXY();
		int fruitFrameW = GTSlotsTheme.theme.reelFrameWH().x;
		GTPoint reelsOffsetXY = GTSlotsTheme.theme.reelsOffset();
		int fruitSize = GTSlotsTheme.theme.fruitSize();
		GTSlotsReel[] reels = ((GTSlotsVirtualCanvas)virtualCanvas).getReels();
		int numFruits = ((GTSlotsVirtualCanvas)virtualCanvas).getNumFruits();
		for (int reelIndex = 0; reelIndex < reels.length; reelIndex++) {
			// Each reel is read for 4 visible fruits. The fruits sheet is a grid numFruits wide:
			// with numFruits 6, index 8 and fruitSize 40, the source is column 2, row 1 (u=80,
			// v=40). The x offset comes from the reel index and the y offset from the reel's
			// visibleFruitYs, so scrolling lives in the reel.
			int[] fruitFrameIndexes = reels[reelIndex].getFrameIndexOfVisibleFruits();
			for (int fruitIndex = 0; fruitIndex < 4; fruitIndex++) {
				int u = (fruitFrameIndexes[fruitIndex] % numFruits) * fruitSize;
				int v = (fruitFrameIndexes[fruitIndex] / numFruits) * fruitSize;
				src = new Rect(u, v, u + fruitSize, v + fruitSize);
				int reelOffsetX = reelIndex * fruitFrameW;
				int fX = slotsWindowXY.x + reelsOffsetXY.x + reelOffsetX;
				int fY = slotsWindowXY.y + reelsOffsetXY.y + reels[reelIndex].visibleFruitYs[fruitIndex];
				dest = new Rect(fX, fY, fX + fruitSize, fY + fruitSize);
				canvas.drawBitmap(fruits, src, dest, paint);
			}
		}

		// The machine is built from three source columns: the left piece at x, the middle piece
		// repeated at x+w and x+2w, and the right piece at x+3w. With w=100 and x=10, the pieces
		// cover 10..110, 110..210, 210..310 and 310..410.
		src = new Rect(0, 0, machineFrameW, machine.getHeight());
		dest = new Rect(x, y, x + machineFrameW, y + machine.getHeight());
		canvas.drawBitmap(machine, src, dest, paint);
		for (int idx = 1; idx <= 2; idx++) {
			src = new Rect(machineFrameW, 0, machineFrameW * 2, machine.getHeight());
			dest = new Rect(x + machineFrameW * idx, y, x + machineFrameW * idx + machineFrameW, y + machine.getHeight());
			canvas.drawBitmap(machine, src, dest, paint);
		}
		src = new Rect(machineFrameW * 2, 0, machineFrameW * 3, machine.getHeight());
		dest = new Rect(x + machineFrameW * 3, y, x + machineFrameW * 4, y + machine.getHeight());
		canvas.drawBitmap(machine, src, dest, paint);
		canvas.drawBitmap(frames3, framesXY.x, framesXY.y, paint);

		// payout
		canvas.drawBitmap(payout, GTSlotsTheme.theme.payoutXY().x, GTSlotsTheme.theme.payoutXY().y, paint);

		GTPoint buttonsXY = GTSlotsTheme.theme.buttonsXY();
		int buttonIndex = ((GTSlotsVirtualCanvas)virtualCanvas).getButtonIndex();
		// The button index selects a row of the stacked image: for height 400, rows are 100 tall
		// and index 2 copies y 200..300.
		int slotsLeverH = buttons.getHeight() / 4; // button images has 4 levers stacking together
		src = new Rect(0, buttonIndex * slotsLeverH, buttons.getWidth(), buttonIndex * slotsLeverH + slotsLeverH);
		dest = new Rect(buttonsXY.x, buttonsXY.y, buttonsXY.x + buttons.getWidth(), buttonsXY.y + slotsLeverH);
		canvas.drawBitmap(buttons, src, dest, paint);
		drawSeats(canvas, paint);

		// drawing balances at the end to make sure they are on the top
		paint.setColor(Color.WHITE);
		drawPhonerBalance(canvas, paint, GTSlotsTheme.theme.balanceLocation(), balance.getHeight());
		drawBet(canvas, paint);
		drawJackpot(canvas, paint);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		Log.i(TAG, "event:" + motionEvent);
		int x = (int)motionEvent.getX();
		int y = (int)motionEvent.getY();
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_UP:
				if (GTAndrUtils.toRect(GTSlotsTheme.theme.handleTapArea()).contains(x, y)) {
					if (((GTSlotsVirtualCanvas)virtualCanvas).getButtonIndex() == 1) {
						((GTSlotsVirtualCanvas)virtualCanvas).setButtonIndex(2);
						refresh();
					}
					virtualCanvas.navigate(1, 0);
				} else if (GTAndrUtils.toRect(GTSlotsTheme.theme.betoneTapArea()).contains(x, y)) {
					((GTSlotsVirtualCanvas)virtualCanvas).setButtonIndex(1);
					virtualCanvas.navigate(1, 0);
					refresh();
				} else if (GTAndrUtils.toRect(GTSlotsTheme.theme.spinTapArea()).contains(x, y)) {
					((GTSlotsVirtualCanvas)virtualCanvas).setButtonIndex(2);
					virtualCanvas.navigate(1, 0);
					refresh();
				} else if (GTAndrUtils.toRect(GTSlotsTheme.theme.betmaxTapArea()).contains(x, y)) {
					((GTSlotsVirtualCanvas)virtualCanvas).setButtonIndex(3);
					virtualCanvas.navigate(1, 0);
					refresh();
				} else if (GTAndrUtils.toRect(GTSlotsTheme.theme.soundTapArea()).contains(x, y)) {
					showGamePlayingScreenMenu();
				} else if (GTAndrUtils.toRect(GTSlotsTheme.theme.chatTapArea()).contains(x, y)) {
					showGamePlayingScreenMenu();
				}
				break;
		}
		return true;
	}

	@Override
	protected int getApplicationId() {
		return 106000;
	}

	/**
	 * Each occupied seat gets a row at seatsXY.y + i*seatH, with text placed right of the avatar
	 * width plus 2. For seatsXY (10,200), seatH 42 and avatar width 32, seat 2's text starts at
	 * x=44 with its row top at y=284. The phoner's own seat is drawn in yellow.
	 */
	private void drawSeats(Canvas canvas, Paint paint) {
		int avatarMaxDim = GTAndrStore.get().getAvatarBitmaps()[0].getWidth();
		GTPoint seatsXY = GTSlotsTheme.theme.seatsXY();
		int seatH = GTSlotsTheme.theme.seatH();
		GTSlotsTable slotsTable = ((GTSlotsVirtualCanvas)virtualCanvas).getSlotsTable();
		for (byte i = 0; i < slotsTable.getNumSeats(); i++) {
			GTGameSeat seat = slotsTable.getSeatFromSeatId(i);
			if (seat.occupied()) {
				if (virtualCanvas.isPhoner(i)) {
					paint.setColor(0xFFFFEF61);
				} else {
					paint.setColor(Color.WHITE);
				}
				GTPoint displayNameLocation = new GTPoint(seatsXY.x + avatarMaxDim + 2, seatsXY.y + i * seatH);
				canvas.drawText(seat.getDisplayName(), displayNameLocation.x, displayNameLocation.y + paint.getTextSize(), paint);
				int gtIconM = 0;
				// When seatH is exactly 42, the icon is drawn 2 pixels higher.
				if (seatH == 42) {
					gtIconM = 2;
				}
				// When all balances are shown, icon 0 and the balance appear. Otherwise members
				// get icon 1 and their account id, and non-members get "id " plus the id with no
				// icon. Text following an icon is shifted by the icon height.
				if (virtualCanvas.isShowAllBalances()) {
					drawGtIcons(canvas, paint, displayNameLocation.x - 2, (int)(displayNameLocation.y + paint.getTextSize() - gtIconM), 0);
					canvas.drawText("" + seat.getBalance(), displayNameLocation.x + icons.getHeight(), displayNameLocation.y + 2 * paint.getTextSize(), paint);
				} else {
					if (seat.isMember()) {
						drawGtIcons(canvas, paint, displayNameLocation.x - 2, (int)(displayNameLocation.y + paint.getTextSize() - gtIconM), 1);
						canvas.drawText("" + seat.getAccountId(), displayNameLocation.x + icons.getHeight(), displayNameLocation.y + 2 * paint.getTextSize(), paint);
					} else {
						canvas.drawText("id " + seat.getAccountId(), displayNameLocation.x, displayNameLocation.y + 2 * paint.getTextSize(), paint);
					}
				}
				canvas.drawText(slotsTable.getStatus(seat.getAccountId()), displayNameLocation.x, displayNameLocation.y + 3 * paint.getTextSize(), paint);
				// The avatar goes at the row's top-left, left of the three text lines: name,
				// balance or id, then table status.
				canvas.drawBitmap(getAvatar(seat), seatsXY.x, displayNameLocation.y, paint);
			}
		}
	}

	private void drawJackpot(Canvas canvas, Paint paint) {
		paint.setColor(0xFFFFEF61);
		GTPoint jackpotOffsetXY = GTSlotsTheme.theme.jackpotOffsetXY();
		// Placed relative to the balance image by the theme's jackpot offset, with the baseline
		// lowered by one text size.
		canvas.drawText("Jackpot " + ((GTSlotsVirtualCanvas)virtualCanvas).getCurrentJackpot(), GTSlotsTheme.theme.balanceLocation().x + jackpotOffsetXY.x, GTSlotsTheme.theme.balanceLocation().y + jackpotOffsetXY.y + paint.getTextSize(), paint);
	}

	private void drawBet(Canvas canvas, Paint paint) {
		paint.setColor(Color.WHITE);
		GTPoint betLocation = GTSlotsTheme.theme.betLocation();
		// m centers the bet text vertically in the bet image: height 30 with text 14 gives
		// (30-14)/2-1 = 7, so the baseline is at y+7+14 = y+21.
		int m = (int)(((float)bet.getHeight() - paint.getTextSize()) / 2 - 1);
		canvas.drawText("" + ((GTSlotsVirtualCanvas)virtualCanvas).getBet(), betLocation.x + 7, betLocation.y + m + paint.getTextSize(), paint);
	}

	private void drawChatSoundStatus(Canvas canvas, Paint paint, int themeSceenRightSide) {
		int iconSpace = GTSlotsTheme.theme.iconSpace();
		// The sound icon is centered vertically in the dashboard tile and ends two icon spaces
		// left of the given right side. A 48-high tile with a 32-high icon gives an offset of 8.
		int iconOffset = (GTSlotsTheme.theme.dashboardTileH() - settings.getHeight()) / 2;
		drawSoundStatus(canvas, paint, themeSceenRightSide - settings.getWidth() - (iconSpace * 2), GTSlotsTheme.theme.dashboardLocation().y + iconOffset);
	}

	/**
	 * The folder name is "WxH" from the theme resolution, for example 480x800. Payout and balance
	 * are also loaded from the swapped "HxW" folder so both orientations exist, and the narrower
	 * one becomes the P variant.
	 */
	private void loadImages() {
		GTPoint themeScreenResolution = getThemeScreenResolution();
		int w = themeScreenResolution.x;
		int h = themeScreenResolution.y;

		String filePath = w + "x" + h;
		payout = createBitmap(filePath, "payout.png");
		balance = createBitmap(filePath, "balance.png");
		machine = createBitmap(filePath, "machine.png");
		handle = createBitmap(filePath, "handle.png");
		frames3 = createBitmap(filePath, "frames3.png");
		buttons = createBitmap(filePath, "buttons.png");
		fruits = createBitmap(filePath, "fruits.png");
		btn_bar = createBitmap(filePath, "btn_bar.png");
		bet = createBitmap(filePath, "bet.png");
		Bitmap payoutWH = createBitmap(w + "x" + h, "payout.png");
		Bitmap payoutHW = createBitmap(h + "x" + w, "payout.png");
		Bitmap balanceWH = createBitmap(w + "x" + h, "balance.png");
		Bitmap balanceHW = createBitmap(h + "x" + w, "balance.png");
		if (w < h) {
			payoutP = payoutWH;
			payoutL = payoutHW;
			balanceP = balanceWH;
			balanceL = balanceHW;
		} else {
			payoutP = payoutHW;
			payoutL = payoutWH;
			balanceP = balanceHW;
			balanceL = balanceWH;
		}
	}

	/**
	 * onDown returns true so the detector keeps tracking the gesture through to a fling.
	 */
	private class SpinReelsGestureListener extends GestureDetector.SimpleOnGestureListener {
		private static final int SWIPE_MIN_DISTANCE = 120;
		private static final int SWIPE_MAX_OFF_PATH = 250;
		private static final int SWIPE_THRESHOLD_VELOCITY = 200;


		public boolean onDown(MotionEvent e) {
			return true;
		}

		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean consumed = false;
			// Only downward swipes count. A drag from y 100 to 300 (200 > 120) at velocity 800
			// spins a reel, while any upward swipe never does.
			if ((e2.getY() - e1.getY()) > SWIPE_MIN_DISTANCE) {
				if (Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
					((GTSlotsVirtualCanvas)virtualCanvas).swipeToSpinReel();
					refresh();
					consumed = true;
				}
			}
			return consumed;
		}
	}
}
