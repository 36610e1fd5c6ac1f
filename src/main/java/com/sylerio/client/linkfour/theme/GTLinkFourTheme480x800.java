/*
 * Layout values for a 480x800 screen. Sizes and x positions match the 480x640 theme, and every
 * vertical position is 100 pixels lower. showAds is not overridden.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme480x800 extends GTLinkFourTheme {

	/**
	 * The cursor row stays 72 pixels above the board top (345 minus 273), the same gap as in the
	 * 640-high theme.
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 273;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(44, 345).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 26;
	}

	/**
	 * The avatar row is 120 and the text row is 200, keeping the 80-pixel gap and the 14-pixel
	 * shift to the right.
	 */
	@Override
	public int avatarY() {
		return themeAdsOffset().y + 20 + 100;
	}

	@Override
	public int textOffsetX() {
		return themeAdsOffset().x + 40;
	}

	@Override
	public int textY() {
		return themeAdsOffset().y + 100 + 100;
	}

	@Override
	public int timerBarSpace() {
		return 4;
	}

	@Override
	public int timerBarHeight() {
		return 5;
	}
	
	@Override
	public int timerBarWidth() {
		return 173;
	}
	
	@Override
	public int iconSpace() {
		return 6;
	}

	@Override
	public int gridHeight() {
		return 56;
	}

	@Override
	public int gridWidth() {
		return 56;
	}

	@Override
	public GTPoint logicalBoardXYOffset() {
		return new GTPoint(-2, -2);
	}

	@Override
	public int defaultTextSize() {
		return 20;
	}
}
