/*
 * Has the same getter set, sizes and offset split as the 240x260 theme, with showAds returning
 * false. The machine group and some screen-level values differ.
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme240x320 extends GTSlotsTheme {
	public boolean showAds() {
		return false;
	}
	
	public GTPoint reelFrameWH() {
		return new GTPoint(36, 24);
	}
	
	/**
	 * Frames, machine, slots window, buttons and handle are the 240x260 values moved 60 px down,
	 * so buttons at y 202 become 262.
	 */
	public GTPoint framesXY() {
		return new GTPoint(103, 183).offset(allOffset());
	}
	
	public GTPoint payoutXY() {
		return new GTPoint(140, 30).offset(themeAdsOffset());
	}
	
	public GTPoint machineXY() {
		return new GTPoint(77, 169).offset(allOffset());
	}
	
	public GTPoint slotsWindowXY() {
		return new GTPoint(109, 172).offset(allOffset());
	}

	public GTPoint buttonsXY() {
		return new GTPoint(101, 262).offset(allOffset());
	}

	/**
	 * Seats start at y 20 here versus 2 in the 240x260 theme, and seatH rises from 42 to 48.
	 */
	public GTPoint seatsXY() {
		return new GTPoint(3, 20).offset(themeAdsOffset());
	}

	public int seatH() {
		return 48;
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
		return new GTPoint(223, 169).offset(allOffset());
	}
	
	public int offsetFromMachineY() {
		return 15;
	}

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
		return new GTPoint(100, 0);
	}
	
	public int dashboardTileH() {
		return 27;
	}

	/**
	 * iconSpace is 5 here versus 2 in the 240x260 theme, and the jackpot y offset is 0 instead of
	 * 9.
	 */
	public int iconSpace() { return 5; }

	public int defaultTextSize() { return 12; }

	public GTPoint singleButtonWH() { return new GTPoint(37, 17); }
}
