/*
 * Layout values for a 480x320 screen with 38-pixel cells and 14-point text. The board starts at
 * (107, 82) before the ads offset, and showAds returns false.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme480x320 extends GTLinkFourTheme {

	/**
	 * The cursor row is 36 pixels above the board top (82 minus 46), just under one 38-pixel cell.
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 46;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(107, 82).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 20;
	}

	/**
	 * The avatar row is 1 and the text row is 8, and the text starts 60 pixels to the right of the
	 * avatar.
	 */
	@Override
	public int avatarY() {
		return themeAdsOffset().y + 1;
	}

	@Override
	public int textOffsetX() {
		return themeAdsOffset().x + 80;
	}

	@Override
	public int textY() {
		return themeAdsOffset().y + 8;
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
