/*
 * Fixed layout values for an 854x480 screen. Positions are measured from themeAdsOffset() and
 * sizes are plain constants, with a timer bar 195 wide.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme854x480 extends GTLinkFourTheme
{
	public int cursorY() {return themeAdsOffset().y + 84;}

	public GTPoint physicalBoardXY() {return new GTPoint(229, 142).offset(themeAdsOffset());}

	public int avatarOffsetX() {return themeAdsOffset().x + 30;}

	/**
	 * 65 below the offset (5 + 60). textY is 70 (10 + 60), 5 pixels lower.
	 */
	public int avatarY() {return themeAdsOffset().y + 5 + 60;}

	public int textOffsetX() {return themeAdsOffset().x + 120;}

	public int textY() {return themeAdsOffset().y + 10 + 60;}

	public int timerBarHeight() {return 5;}

	public int timerBarWidth() {return 195;}

	public int iconSpace() {return 6;}

	public int gridHeight() {return 56;}

	public int gridWidth() {return 56;}

	public GTPoint logicalBoardXYOffset() {return new GTPoint(-2, -2);}

	public int timerBarSpace() {return 4;}

	public int defaultTextSize() {return 20;}
}
