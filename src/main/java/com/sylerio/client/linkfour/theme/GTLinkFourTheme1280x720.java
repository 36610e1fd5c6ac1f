/*
 * Layout values for a 1280x720 screen, with positions relative to themeAdsOffset. Cell, timer and
 * text sizes match the 1024x600 theme.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme1280x720 extends GTLinkFourTheme {

	/**
	 * The cursor row is 64 pixels above the board top (326 minus 262), which is more than one
	 * 56-pixel cell.
	 */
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
	 * The avatar row is 100 and the text row is 150. Text starts 160 pixels to the right of the
	 * avatar (213 minus 53).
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
