/*
 * Layout values for a 480x854 screen. Sizes and x positions match the 480x800 theme, but the board
 * is 12 pixels lower, the cursor 9, the avatar 1 and the text 5.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme480x854 extends GTLinkFourTheme {

	/**
	 * The cursor row is 75 pixels above the board top (357 minus 282).
	 */
	@Override
	public int cursorY() {
		return themeAdsOffset().y + 282;
	}

	@Override
	public GTPoint physicalBoardXY() {
		return new GTPoint(44, 357).offset(themeAdsOffset());
	}

	@Override
	public int avatarOffsetX() {
		return themeAdsOffset().x + 26;
	}

	/**
	 * The avatar row is 121 and the text row is 205, so text sits 84 pixels lower and starts 14
	 * pixels to the right.
	 */
	@Override
	public int avatarY() {
		return themeAdsOffset().y + 21 + 100;
	}

	@Override
	public int textOffsetX() {
		return themeAdsOffset().x + 40;
	}

	@Override
	public int textY() {
		return themeAdsOffset().y + 105 + 100;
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
