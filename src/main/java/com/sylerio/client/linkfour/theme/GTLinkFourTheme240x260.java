/*
 * Layout values for a 240x260 screen with 30-pixel cells and 12-point text; showAds is overridden
 * to return false. Positions add themeAdsOffset.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme240x260 extends GTLinkFourTheme {

	/**
	 * The cursor row is 27 pixels above the board top (57 minus 30), which is less than one cell.
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 30;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(15, 57).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 2;
	}

	/**
	 * Avatar and text share row 2, and the text starts 36 pixels to the right of the avatar.
	 */
	@Override
	public int avatarY() {
		return themeAdsOffset().y + 2;
	}

	@Override
	public int textOffsetX() {
		return themeAdsOffset().x + 38;
	}

	@Override
	public int textY() {
		return themeAdsOffset().y + 2;
	}

	/**
	 * The timer bar is 80 wide and 2 high with 1 pixel of spacing, the smallest bar among these
	 * themes.
	 */
	@Override
	public int timerBarSpace() {
		return 1;
	}

	@Override
	public int timerBarHeight() {
		return 2;
	}
	
	@Override
	public int timerBarWidth() {
		return 80;
	}
	
	@Override
	public int iconSpace() {
		return 5;
	}

	@Override
	public int gridHeight() {
		return 30;
	}

	@Override
	public int gridWidth() {
		return 30;
	}

	@Override
	public GTPoint logicalBoardXYOffset() {
		return new GTPoint(0, 0);
	}

	@Override
	public int defaultTextSize() {
		return 12;
	}

	@Override
	public boolean showAds() {
		return false;
	}
}
