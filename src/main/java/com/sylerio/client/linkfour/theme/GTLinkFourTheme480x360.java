/*
 * Layout values for a 480x360 screen with 42-pixel cells and 14-point text. The board starts at
 * (93, 92) before the ads offset, and showAds returns false.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme480x360 extends GTLinkFourTheme {

	/**
	 * The cursor row is 44 pixels above the board top (92 minus 48), just over one cell.
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 48;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(93, 92).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 20;
	}

	/**
	 * The avatar row is 4 and the text row is 8, and the text starts 60 pixels to the right of the
	 * avatar.
	 */
	@Override
	public int avatarY() {
		return themeAdsOffset().y + 4;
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
