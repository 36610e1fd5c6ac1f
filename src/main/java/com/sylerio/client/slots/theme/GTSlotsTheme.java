/*
 * Defines the layout numbers a slots screen needs as abstract getters, then builds tap rectangles
 * and dashboard points from them using screenWH, allOffset and themeAdsOffset inherited from
 * GTTheme. Concrete themes return fixed pixel values, and the static theme field holds one shared
 * instance.
 */
package com.sylerio.client.slots.theme;

import com.sylerio.client.ui.theme.GTTheme;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

public abstract class GTSlotsTheme extends GTTheme {
	/**
	 * Null until assigned, and nothing in this class sets it.
	 */
	public static GTSlotsTheme theme;

	/**
	 * Package-private, so only themes in this package can implement it.
	 */
	abstract GTPoint betOffset();
	public abstract GTPoint boardWH();
	public abstract GTPoint buttonsXY();
	public abstract int dashboardTileH();
	public abstract int defaultTextSize();
	public abstract GTPoint framesXY();
	public abstract int fruitSize();
	public abstract GTPoint handleXY();
	public abstract int iconSpace();
	public abstract GTPoint jackpotOffsetXY();
	public abstract int machineFrameW();
	public abstract GTPoint machineXY();
	public abstract int offsetFromMachineY();
	public abstract GTPoint payoutXY();
	abstract GTPoint phonerBalanceOffset();
	public abstract GTPoint reelFrameWH();
	public abstract GTPoint reelsOffset();
	public abstract int seatH();
	public abstract GTPoint seatsXY();
	public abstract GTPoint singleButtonWH();
	public abstract GTPoint slotsWindowXY();

	/**
	 * A 40x40 box that starts 10 px up and left of the handle point, so a handle at (884, 362)
	 * gives x 874..914.
	 */
	public GTRect handleTapArea() {
		return new GTRect(handleXY().x - 10, handleXY().y - 10, 40, 40);
	}

	/**
	 * The dashboard strip sits on the bottom edge: a screen height of 600 minus a tile height of
	 * 48 gives y 552, before themeAdsOffset is applied.
	 */
	public GTPoint dashboardLocation() {
		return new GTPoint(0, screenWH.y - dashboardTileH()).offset(themeAdsOffset());
	}

	public GTPoint betLocation() {
		return dashboardLocation().offset(betOffset());
	}

	public GTPoint balanceLocation() {
		return dashboardLocation().offset(phonerBalanceOffset());
	}

	/**
	 * The three buttons sit side by side at x, x+w and x+2w, which is 560, 651 and 742 when w is
	 * 91.
	 */
	public GTRect betoneTapArea() {
		return new GTRect(buttonsXY().x, buttonsXY().y, singleButtonWH().x, singleButtonWH().y);
	}

	public GTRect spinTapArea() {
		return new GTRect(buttonsXY().x + singleButtonWH().x, buttonsXY().y, singleButtonWH().x, singleButtonWH().y);
	}

	public GTRect betmaxTapArea() {
		return new GTRect(buttonsXY().x + singleButtonWH().x * 2, buttonsXY().y, singleButtonWH().x, singleButtonWH().y);
	}

	/**
	 * Both squares are 30x30 in the bottom-right corner: chat is flush with the right edge and
	 * sound is 30 px to its left.
	 */
	public GTRect soundTapArea() {
		return new GTRect(screenWH.x + themeAdsOffset().x - 60, screenWH.y + themeAdsOffset().y - 30, 30, 30);
	}

	public GTRect chatTapArea() {
		return new GTRect(screenWH.x + themeAdsOffset().x - 30, screenWH.y + themeAdsOffset().y - 30, 30, 30);
	}

	public int dashboardTileW() { return 8; }
}
