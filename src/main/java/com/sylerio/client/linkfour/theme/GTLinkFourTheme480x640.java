/*
 * Layout values for a 480x640 screen with 56-pixel cells, 20-point text and a (-2,-2) board
 * correction. It is the only 56-pixel theme shown that makes showAds return false.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme480x640 extends GTLinkFourTheme {

	/**
	 * The cursor row is 72 pixels above the board top (245 minus 173), which is 16 pixels more
	 * than one cell.
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 173;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(44, 245).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 26;
	}

	/**
	 * The avatar row is 20 and the text row is 100, so text sits 80 pixels lower and starts 14
	 * pixels to the right.
	 */
	@Override
	public int avatarY() {
		return themeAdsOffset().y + 20;
	}

	@Override
	public int textOffsetX() {
		return themeAdsOffset().x + 40;
	}

	@Override
	public int textY() {
		return themeAdsOffset().y + 100;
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

	@Override
	public boolean showAds() {
		return false;
	}
}
