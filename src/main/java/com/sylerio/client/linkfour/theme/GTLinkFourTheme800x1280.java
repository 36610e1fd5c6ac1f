/*
 * Fixed layout values for an 800x1280 screen. They match the 720x1280 theme in every value except
 * the board's x position.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme800x1280 extends GTLinkFourTheme
{
	public int cursorY() {return themeAdsOffset().y + 580;}

	/**
	 * Board x is 204 here against 164 at 720 wide. That is 40 more, half of the 80 extra pixels of
	 * width.
	 */
	public GTPoint physicalBoardXY() {return new GTPoint(204, 652).offset(themeAdsOffset());}

	public int avatarOffsetX() {return themeAdsOffset().x + 50;}

	public int avatarY() {return themeAdsOffset().y + 100 + 100;}

	public int textOffsetX() {return themeAdsOffset().x + 75;}

	public int textY() {return themeAdsOffset().y + 220 + 100;}

	public int timerBarHeight() {return 8;}

	public int timerBarWidth() {return 216;}

	public int iconSpace() {return 6;}

	public int gridHeight() {return 56;}

	public int gridWidth() {return 56;}

	public GTPoint logicalBoardXYOffset() {return new GTPoint(-2, -2);}

	public int timerBarSpace() {return 6;}

	public int defaultTextSize() {return 20;}
}
