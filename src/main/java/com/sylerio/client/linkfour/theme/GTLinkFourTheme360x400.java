/*
 * Layout values for a 360x400 screen with 42-pixel cells and 14-point text; showAds returns false.
 * Positions add themeAdsOffset.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme360x400 extends GTLinkFourTheme {

	/**
	 * The cursor row is 39 pixels above the board top (124 minus 85), just under one cell.
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 85;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(33, 124).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 20;
	}

	/**
	 * The avatar row is 5 and the text row is 55, so text sits 50 pixels lower and starts 10
	 * pixels to the right.
	 */
	@Override
	public int avatarY() {
		return themeAdsOffset().y + 5;
	}

	@Override
	public int textOffsetX() {
		return themeAdsOffset().x + 30;
	}

	@Override
	public int textY() {
		return themeAdsOffset().y + 55;
	}

	@Override
	public int timerBarSpace() {
		return 3;
	}

	@Override
	public int timerBarHeight() {
		return 4;
	}
	
	@Override
	public int timerBarWidth() {
		return 130;
	}
	
	@Override
	public int iconSpace() {
		return 5;
	}

	@Override
	public int gridHeight() {
		return 42;
	}

	@Override
	public int gridWidth() {
		return 42;
	}

	@Override
	public GTPoint logicalBoardXYOffset() {
		return new GTPoint(0, 0);
	}

	@Override
	public int defaultTextSize() {
		return 14;
	}

	@Override
	public boolean showAds() {
		return false;
	}
}
