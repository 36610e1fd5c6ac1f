/*
 * Fixed layout values for an 800x480 screen. Positions are measured from themeAdsOffset() and
 * sizes are plain constants.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme800x480 extends GTLinkFourTheme
{
	public int cursorY() {return themeAdsOffset().y + 84;}

	/**
	 * x is 204 here against 124 in the 640x480 theme, which is 80 more for 160 extra pixels of
	 * width. y is 142 against 122 there.
	 */
	public GTPoint physicalBoardXY() {return new GTPoint(204, 142).offset(themeAdsOffset());}

	public int avatarOffsetX() {return themeAdsOffset().x + 26;}

	/**
	 * 55 below the offset (5 + 50). textY is 60 (10 + 50).
	 */
	public int avatarY() {return themeAdsOffset().y + 5 + 50;}

	public int textOffsetX() {return themeAdsOffset().x + 106;}

	public int textY() {return themeAdsOffset().y + 10 + 50;}

	public int timerBarHeight() {return 5;}

	public int timerBarWidth() {return 173;}

	public int iconSpace() {return 6;}

	public int gridHeight() {return 56;}

	public int gridWidth() {return 56;}

	public GTPoint logicalBoardXYOffset() {return new GTPoint(-2, -2);}

	public int timerBarSpace() {return 4;}

	public int defaultTextSize() {return 20;}
}
