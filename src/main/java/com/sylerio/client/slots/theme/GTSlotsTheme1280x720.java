/*
 * Has the same getter set and offset split as the 1024x600 theme. Sizes, dashboard offsets and
 * text numbers are identical; only the layout points move.
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme1280x720 extends GTSlotsTheme {
	public GTPoint reelFrameWH() {
		return new GTPoint(106, 40);
	}
	
	/**
	 * Each allOffset point here is the 1024x600 value plus (100, 120), so frames at 531,357 become
	 * 631,477.
	 */
	public GTPoint framesXY() {
		return new GTPoint(631, 477).offset(allOffset());
	}
	
	public GTPoint slotsWindowXY() {
		return new GTPoint(644, 505).offset(allOffset());
	}

	public GTPoint machineXY() {
		return new GTPoint(581, 449).offset(allOffset());
	}

	public GTPoint buttonsXY() {
		return new GTPoint(660, 637).offset(allOffset());
	}

	public GTPoint handleXY() {
		return new GTPoint(984, 482).offset(allOffset());
	}

	/**
	 * Payout moves by (100, 90) and seats by (100, 40) from their 1024x600 values, so they do not
	 * follow the machine group exactly.
	 */
	public GTPoint payoutXY() {
		return new GTPoint(604, 187).offset(themeAdsOffset());
	}

	public GTPoint seatsXY() {
		return new GTPoint(186, 121).offset(themeAdsOffset());
	}

	/**
	 * Seat rows are 110 px tall here, against 90 in the 1024x600 theme.
	 */
	public int seatH() {
		return 110;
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

	public GTPoint balanceXY() {
		return new GTPoint(0, 432).offset(themeAdsOffset());
	}
	
	public int offsetFromMachineY() {
		return 20;
	}

	public GTPoint reelsOffset() {
		return new GTPoint(26, -26);
	}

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
	 * The row of three spans x 660..933 before allOffset.
	 */
	public GTPoint singleButtonWH() { return new GTPoint(91, 30); }
}
