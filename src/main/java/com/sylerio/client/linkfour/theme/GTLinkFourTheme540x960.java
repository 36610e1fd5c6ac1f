/*
 * Layout values for a 540x960 screen with 56-pixel cells, 20-point text and a (-2,-2) board
 * correction. Every position adds themeAdsOffset.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme540x960 extends GTLinkFourTheme {

	/**
	 * The cursor row is 71 pixels above the board top (451 minus 380).
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 380;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(74, 451).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 30;
	}

	/**
	 * The avatar row is 150 and the text row is 270, so text sits 120 pixels lower and starts 15
	 * pixels to the right.
	 */
	@Override
	public int avatarY() {
		return themeAdsOffset().y + 30 + 120;
	}

	@Override
	public int textOffsetX() {
		return themeAdsOffset().x + 45;
	}

	@Override
	public int textY() {
		return themeAdsOffset().y + 150 + 120;
	}

	/**
	 * At 8 pixels high with 6 pixels of spacing and a width of 195, this is the tallest timer bar
	 * among the themes.
	 */
	@Override
	public int timerBarSpace() {
		return 6;
	}

	@Override
	public int timerBarHeight() {
		return 8;
	}
	
	@Override
	public int timerBarWidth() {
		return 195;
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
