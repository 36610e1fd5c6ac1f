/*
 * Returns a fixed pixel value for every abstract GTSlotsTheme getter at a much smaller scale: 24
 * px fruit, 37x17 buttons, a 27 px dashboard tile and 12 px text. It also has showAds returning
 * false. It keeps the same split as the larger themes, with allOffset for the machine group and
 * themeAdsOffset for screen-level points.
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme240x260 extends GTSlotsTheme {
	public boolean showAds() {
		return false;
	}
	
	public GTPoint reelFrameWH() {
		return new GTPoint(36, 24);
	}
	
	public GTPoint framesXY() {
		return new GTPoint(103, 123).offset(allOffset());
	}
	
	public GTPoint payoutXY() {
		return new GTPoint(104, 30).offset(themeAdsOffset());
	}
	
	public GTPoint machineXY() {
		return new GTPoint(77, 109).offset(allOffset());
	}
	
	/**
	 * The slots window sits 6 px right of and 11 px above framesXY.
	 */
	public GTPoint slotsWindowXY() {
		return new GTPoint(109, 112).offset(allOffset());
	}

	public GTPoint buttonsXY() {
		return new GTPoint(101, 202).offset(allOffset());
	}

	public GTPoint seatsXY() {
		return new GTPoint(3, 2).offset(themeAdsOffset());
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
		return new GTPoint(9, 12);
	}

	public GTPoint balanceXY() {
		return new GTPoint(0, 220).offset(themeAdsOffset());
	}

	public GTPoint handleXY() {
		return new GTPoint(223, 109).offset(allOffset());
	}
	
	public int offsetFromMachineY() {
		return 17;
	}

	/**
	 * Zero here, against (26, -26) in the 1024-wide and 1280-wide themes.
	 */
	public GTPoint reelsOffset() {
		return new GTPoint(0, 0);
	}

	GTPoint betOffset() {
		return new GTPoint(4, 4);
	}

	GTPoint phonerBalanceOffset() {
		return new GTPoint(26, 4);
	}

	public GTPoint jackpotOffsetXY() {
		return new GTPoint(100, 9);
	}
	
	public int dashboardTileH() {
		return 27;
	}

	public int iconSpace() { return 2; }

	public int defaultTextSize() { return 12; }

	/**
	 * Three buttons give a 111 px row from x 101 to 212.
	 */
	public GTPoint singleButtonWH() { return new GTPoint(37, 17); }
}
