/*
 * Layout values for a 320x480 screen with 38-pixel cells and 14-point text; showAds returns false.
 * Positions add themeAdsOffset.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme320x480 extends GTLinkFourTheme {

	/**
	 * The cursor row is 54 pixels above the board top (184 minus 130), between one and two cells.
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 130;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(28, 184).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 20;
	}

	/**
	 * The avatar row is 15 and the text row is 75, so text sits 60 pixels lower and starts 10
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
		return themeAdsOffset().y + 75;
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
		return 38;
	}

	@Override
	public int gridWidth() {
		return 38;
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
