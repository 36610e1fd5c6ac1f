/*
 * Returns a fixed pixel value for every abstract GTSlotsTheme getter at a middle scale: 80x30 reel
 * frames matching a machineFrameW of 80, 30 px fruit, 67x22 buttons, a 36 px dashboard tile and 14
 * px text. showAds returns false. As in the other themes, machine-group points use allOffset and
 * screen-level points use themeAdsOffset.
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme320x480 extends GTSlotsTheme {
	public boolean showAds() {
		return false;
	}
	
	public GTPoint reelFrameWH() {
		return new GTPoint(80, 30);
	}
	
	public GTPoint framesXY() {
		return new GTPoint(35, 300).offset(allOffset());
	}
	
	public GTPoint payoutXY() {
		return new GTPoint(151, 32).offset(themeAdsOffset());
	}
	
	public GTPoint slotsWindowXY() {
		return new GTPoint(62, 298).offset(allOffset());
	}
	
	/**
	 * x starts at -5 before allOffset is applied.
	 */
	public GTPoint machineXY() {
		return new GTPoint(-5, 277).offset(allOffset());
	}	

	/**
	 * Three 67 px buttons make a row from x 54 to 255.
	 */
	public GTPoint buttonsXY() {
		return new GTPoint(54, 418).offset(allOffset());
	}

	public GTPoint seatsXY() {
		return new GTPoint(15, 20).offset(themeAdsOffset());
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

	public GTPoint handleXY() {
		return new GTPoint(297, 290).offset(allOffset());
	}
	
	public int offsetFromMachineY() {
		return 15;
	}

	public GTPoint reelsOffset() {
		return new GTPoint(0, 0);
	}

	/**
	 * Bet text is 5 px in and balance text 31 px in from the dashboard corner, both 7 px down.
	 */
	GTPoint betOffset() {
		return new GTPoint(5, 7);
	}

	GTPoint phonerBalanceOffset() {
		return new GTPoint(31, 7);
	}

	public GTPoint jackpotOffsetXY() {
		return new GTPoint(120, 0);
	}

	public int dashboardTileH() {
		return 36;
	}

	public int iconSpace() { return 5; }

	public int defaultTextSize() { return 14; }

	public GTPoint singleButtonWH() { return new GTPoint(67, 22); }
}
