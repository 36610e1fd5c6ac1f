/*
 * Layout values for a 360x480 screen. Its rows match the 320x480 theme, but the board starts at x
 * 33 and cells are 42 pixels; showAds returns false.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme360x480 extends GTLinkFourTheme {

	/**
	 * The cursor row is 54 pixels above the board top (184 minus 130), a little more than one
	 * 42-pixel cell.
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 130;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(33, 184).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 20;
	}

	/**
	 * The avatar row is 15 and the text row is 75, with text starting 10 pixels to the right.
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
