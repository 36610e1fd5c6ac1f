/*
 * Uses the 320x480 theme's sizes and dashboard numbers, with showAds returning false, but moves
 * the machine group 25 px right, so the handle at x 297 becomes 322.
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme360x480 extends GTSlotsTheme {
	public boolean showAds() {
		return false;
	}
	
	public GTPoint reelFrameWH() {
		return new GTPoint(80, 30);
	}
	
	public GTPoint framesXY() {
		return new GTPoint(60, 300).offset(allOffset());
	}
	
	public GTPoint payoutXY() {
		return new GTPoint(176, 32).offset(themeAdsOffset());
	}
	
	public GTPoint slotsWindowXY() {
		return new GTPoint(87, 298).offset(allOffset());
	}
	
	public GTPoint machineXY() {
		return new GTPoint(20, 277).offset(allOffset());
	}	

	public GTPoint buttonsXY() {
		return new GTPoint(79, 418).offset(allOffset());
	}

	/**
	 * Payout and seats also move 25 px right of their 320x480 values, keeping their distance from
	 * the machine group.
	 */
	public GTPoint seatsXY() {
		return new GTPoint(40, 20).offset(themeAdsOffset());
	}

	public int seatH() {
		return 48;
	}

	public int fruitSize() {
		return 30;
	}

	public int machineFrameW() {
		return 80;
	}

	public GTPoint boardWH() {
		return new GTPoint(9, 27);
	}

	public GTPoint balanceXY() {
		return new GTPoint(0, 444).offset(themeAdsOffset());
	}

	/**
	 * handleTapArea spans x 312..352 and y 280..320 before allOffset.
	 */
	public GTPoint handleXY() {
		return new GTPoint(322, 290).offset(allOffset());
	}
	
	public int offsetFromMachineY() {
		return 15;
	}

	public GTPoint reelsOffset() {
		return new GTPoint(0, 0);
	}

	GTPoint betOffset() {
		return new GTPoint(5, 7);
	}

	GTPoint phonerBalanceOffset() {
		return new GTPoint(31, 7);
	}

	/**
	 * The jackpot offset is 30 px further right and 2 px lower than in the 320x480 theme.
	 */
	public GTPoint jackpotOffsetXY() {
		return new GTPoint(150, 2);
	}
	
	public int dashboardTileH() {
		return 36;
	}

	public int iconSpace() { return 5; }

	public int defaultTextSize() { return 14; }

	public GTPoint singleButtonWH() { return new GTPoint(67, 22); }
}
