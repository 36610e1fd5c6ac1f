/*
 * Layout values for a 320x240 screen with 30-pixel cells and 12-point text; showAds returns false.
 * Positions add themeAdsOffset.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme320x240 extends GTLinkFourTheme {

	/**
	 * The cursor row is 30 pixels above the board top (43 minus 13), exactly one cell height.
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 13;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(55, 43).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 10;
	}

	/**
	 * The avatar row is 1 and the text row is 5, and the text starts 40 pixels to the right of the
	 * avatar.
	 */
	@Override
	public int avatarY() {
		return themeAdsOffset().y + 1;
	}

	@Override
	public int textOffsetX() {
		return themeAdsOffset().x + 50;
	}

	@Override
	public int textY() {
		return themeAdsOffset().y + 5;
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
