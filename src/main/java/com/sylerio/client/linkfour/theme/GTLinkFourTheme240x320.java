/*
 * Layout values for a 240x320 screen with 30-pixel cells and 12-point text; showAds returns false.
 * Positions add themeAdsOffset.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme240x320 extends GTLinkFourTheme {

	/**
	 * The cursor row is 30 pixels above the board top (116 minus 86), exactly one cell.
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 86;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(15, 116).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 20;
	}

	/**
	 * The avatar row is 15 and the text row is 50, so text sits 35 pixels lower and starts 10
	 * pixels to the right.
	 */
	@Override
	public int avatarY() {
		return themeAdsOffset().y + 15;
	}

	@Override
	public int textOffsetX() {
		return themeAdsOffset().x + 30;
	}

	@Override
	public int textY() {
		return themeAdsOffset().y + 50;
	}

	@Override
	public int timerBarSpace() {
		return 3;
	}

	@Override
	public int timerBarHeight() {
		return 3;
	}
	
	@Override
	public int timerBarWidth() {
		return 90;
	}
	
	@Override
	public int iconSpace() {
		return 5;
	}

	@Override
	public int gridHeight() {
		return 30;
	}

	@Override
	public int gridWidth() {
		return 30;
	}

	@Override
	public GTPoint logicalBoardXYOffset() {
		return new GTPoint(0, 0);
	}

	@Override
	public int defaultTextSize() {
		return 12;
	}

	@Override
	public boolean showAds() {
		return false;
	}
}
