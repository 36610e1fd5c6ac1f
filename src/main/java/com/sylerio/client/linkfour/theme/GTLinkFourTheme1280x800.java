/*
 * Layout values for a 1280x800 screen. Every method returns the same numbers as the 1280x720
 * theme, so both place the board at (444, 326) before the ads offset.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme1280x800 extends GTLinkFourTheme {

	@Override
	public int cursorY() {
		return themeAdsOffset().y + 262;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(444, 326).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 53;
	}

	/**
	 * The avatar row is 100 and the text row is 150, with text 160 pixels to the right, exactly as
	 * in the 720-high theme.
	 */
	@Override
	public int avatarY() {
		return themeAdsOffset().y + 50 + 50;
	}

	@Override
	public int textOffsetX() {
		return themeAdsOffset().x + 213;
	}

	@Override
	public int textY() {
		return themeAdsOffset().y + 100 + 50;
	}

	@Override
	public int timerBarSpace() {
		return 5;
	}

	@Override
	public int timerBarHeight() {
		return 6;
	}
	
	@Override
	public int timerBarWidth() {
		return 260;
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
