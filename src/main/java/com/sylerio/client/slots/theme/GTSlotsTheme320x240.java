/*
 * Keeps the small-scale sizes of the 240x320 theme, with showAds returning false, but uses a
 * wider, shorter layout. The machine group moves right and up, and boardWH, the seat origin and
 * height, the dashboard offsets and the jackpot offset all change.
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme320x240 extends GTSlotsTheme {
	public boolean showAds() {
		return false;
	}
	
	public GTPoint reelFrameWH() {
		return new GTPoint(36, 24);
	}
	
	/**
	 * Each allOffset point is 60 px right of its 240x320 value, so the handle at x 223 becomes
	 * 283; the y values drop by 80 or 81.
	 */
	public GTPoint framesXY() {
		return new GTPoint(163, 102).offset(allOffset());
	}
	
	public GTPoint payoutXY() {
		return new GTPoint(154, 20).offset(themeAdsOffset());
	}
	
	public GTPoint machineXY() {
		return new GTPoint(137, 89).offset(allOffset());
	}
	
	public GTPoint slotsWindowXY() {
		return new GTPoint(169, 92).offset(allOffset());
	}

	public GTPoint buttonsXY() {
		return new GTPoint(161, 181).offset(allOffset());
	}

	public GTPoint seatsXY() {
		return new GTPoint(20, 1).offset(themeAdsOffset());
	}

	public int seatH() {
		return 42;
	}

	public int fruitSize() {
		return 24;
	}

	public int machineFrameW() {
		return 40;
	}

	public GTPoint boardWH() {
		return new GTPoint(9, 27);
	}

	public GTPoint balanceXY() {
		return new GTPoint(0, 215).offset(themeAdsOffset());
	}

	public GTPoint handleXY() {
		return new GTPoint(283, 89).offset(allOffset());
	}
	
	public int offsetFromMachineY() {
		return 15;
	}

	public GTPoint reelsOffset() {
		return new GTPoint(0, 0);
	}

	/**
	 * Bet text is 2 px in and balance text 27 px in from the dashboard corner, both 3 px down.
	 */
	GTPoint betOffset() {
		return new GTPoint(2, 3);
	}

	GTPoint phonerBalanceOffset() {
		return new GTPoint(27, 3);
	}

	public GTPoint jackpotOffsetXY() {
		return new GTPoint(124, 2);
	}
	
	public int dashboardTileH() {
		return 27;
	}

	public int iconSpace() { return 5; }

	public int defaultTextSize() { return 12; }

	public GTPoint singleButtonWH() { return new GTPoint(37, 17); }
}
