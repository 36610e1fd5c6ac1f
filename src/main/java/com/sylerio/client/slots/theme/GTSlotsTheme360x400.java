/*
 * Uses the same sizes and dashboard offsets as the 360x480 theme, with showAds returning false,
 * but is 80 px shorter. The machine group and balanceXY move up by 80, the seats go to the origin
 * and the payout goes to the top edge.
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme360x400 extends GTSlotsTheme {
	 public boolean showAds() {
		return false;
	}
	
	public GTPoint reelFrameWH() {
		return new GTPoint(80, 30);
	}
	
	/**
	 * 80 px above the 360x480 value; the slots window is again 27 px right of and 2 px above this
	 * point.
	 */
	public GTPoint framesXY() {
		return new GTPoint(60, 220).offset(allOffset());
	}
	
	public GTPoint payoutXY() {
		return new GTPoint(216, 0).offset(themeAdsOffset());
	}
	
	public GTPoint slotsWindowXY() {
		return new GTPoint(87, 218).offset(allOffset());
	}
	
	public GTPoint machineXY() {
		return new GTPoint(20, 197).offset(allOffset());
	}	

	/**
	 * The buttons here are 67x22, the same as in the 360x480 theme, so the row is 201
	 * px wide.
	 */
	public GTPoint buttonsXY() {
		// The row spans x 79..280 and y 338..360 before allOffset.
		return new GTPoint(79, 338).offset(allOffset());
	}

	/**
	 * Seats start exactly at themeAdsOffset.
	 */
	public GTPoint seatsXY() {
		return new GTPoint(0, 0).offset(themeAdsOffset());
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
		return new GTPoint(0, 364).offset(themeAdsOffset());
	}

	public GTPoint handleXY() {
		return new GTPoint(322, 210).offset(allOffset());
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

	public GTPoint jackpotOffsetXY() {
		return new GTPoint(150, 3);
	}
	
	public int dashboardTileH() {
		return 36;
	}

	public int iconSpace() { return 5; }

	public int defaultTextSize() { return 14; }

	public GTPoint singleButtonWH() { return new GTPoint(67, 22); }
}
