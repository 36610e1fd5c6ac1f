/*
 * Layout values for a 1024x600 screen. Every position adds themeAdsOffset, so the whole layout
 * moves as one block while sizes stay fixed.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme1024x600 extends GTLinkFourTheme {

	/**
	 * The cursor row sits 56 pixels above the board top (198 minus 142), which is exactly one cell
	 * height. That places it inside the touch band, which starts two cells above the board.
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 142;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(316, 198).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 40;
	}

	/**
	 * The avatar row is 76 and the text row is 83, so text starts 7 pixels lower and 120 pixels
	 * further right (160 minus 40).
	 */
	@Override
	public int avatarY() {
		return themeAdsOffset().y + 6 + 70;
	}

	@Override
	public int textOffsetX() {
		return themeAdsOffset().x + 160;
	}

	@Override
	public int textY() {
		return themeAdsOffset().y + 13 + 70;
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
