/*
 * Fixed layout values for a 960x540 screen. Positions are measured from themeAdsOffset() and sizes
 * are plain constants.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme960x540 extends GTLinkFourTheme
{
	public int cursorY() {return themeAdsOffset().y + 112;}

	/**
	 * The board corner is (284, 178) before offset() applies themeAdsOffset(). Its cells are 56 by
	 * 56 from gridWidth() and gridHeight().
	 */
	public GTPoint physicalBoardXY() {return new GTPoint(284, 178).offset(themeAdsOffset());}

	public int avatarOffsetX() {return themeAdsOffset().x + 40;}

	/**
	 * 66 below the offset (6 + 60). textY is 72 (12 + 60).
	 */
	public int avatarY() {return themeAdsOffset().y + 6 + 60;}

	public int textOffsetX() {return themeAdsOffset().x + 160;}

	public int textY() {return themeAdsOffset().y + 12 + 60;}

	public int timerBarHeight() {return 6;}

	public int timerBarWidth() {return 260;}

	public int iconSpace() {return 6;}

	public int gridHeight() {return 56;}

	public int gridWidth() {return 56;}

	public GTPoint logicalBoardXYOffset() {return new GTPoint(-2, -2);}

	public int timerBarSpace() {return 4;}

	public int defaultTextSize() {return 20;}
}
