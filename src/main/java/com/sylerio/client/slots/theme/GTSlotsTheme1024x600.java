/*
 * Returns a fixed pixel value for every abstract GTSlotsTheme getter. The machine group (frames,
 * slots window, machine, buttons, handle) is offset by allOffset, while payout, seats and
 * balanceXY use themeAdsOffset; sizes and dashboard offsets are returned raw.
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme1024x600 extends GTSlotsTheme {
	public GTPoint reelFrameWH() {
		return new GTPoint(106, 40);
	}
	
	public GTPoint framesXY() {
		return new GTPoint(531, 357).offset(allOffset());
	}
	
	public GTPoint slotsWindowXY() {
		// Sits 13 px right of and 28 px below framesXY, since both points get the same allOffset.
		return new GTPoint(544, 385).offset(allOffset());
	}

	public GTPoint machineXY() {
		return new GTPoint(481, 329).offset(allOffset());
	}

	public GTPoint buttonsXY() {
		return new GTPoint(560, 517).offset(allOffset());
	}

	public GTPoint handleXY() {
		return new GTPoint(884, 362).offset(allOffset());
	}

	public GTPoint payoutXY() {
		return new GTPoint(504, 97).offset(themeAdsOffset());
	}

	public GTPoint seatsXY() {
		return new GTPoint(86, 81).offset(themeAdsOffset());
	}

	public int seatH() {
		return 90;
	}

	public int fruitSize() {
		return 40;
	}

	public int machineFrameW() {
		return 106;
	}

	public GTPoint boardWH() {
		return new GTPoint(12, 36);
	}

	/**
	 * Declared only in the concrete themes, not in GTSlotsTheme, so callers need the concrete type
	 * to reach it.
	 */
	public GTPoint balanceXY() {
		return new GTPoint(0, 432).offset(themeAdsOffset());
	}
	
	public int offsetFromMachineY() {
		return 20;
	}

	public GTPoint reelsOffset() {
		return new GTPoint(26, -26);
	}

	/**
	 * Measured from dashboardLocation: bet text is 10 px in and balance text 50 px in, both 8 px
	 * down.
	 */
	GTPoint betOffset() {
		return new GTPoint(10, 8);
	}

	GTPoint phonerBalanceOffset() {
		return new GTPoint(50, 8);
	}

	public GTPoint jackpotOffsetXY() {
		return new GTPoint(300, 0);
	}
	
	public int dashboardTileH() {
		return 48;
	}

	public int iconSpace() { return 6; }

	public int defaultTextSize() { return 20; }

	/**
	 * Three of these make a 273 px row starting at buttonsXY x 560.
	 */
	public GTPoint singleButtonWH() { return new GTPoint(91, 30); }
}
