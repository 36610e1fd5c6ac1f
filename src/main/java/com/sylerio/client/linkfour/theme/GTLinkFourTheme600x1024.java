/*
 * Fixed layout values for the Link Four screen at 600x1024. Every position is derived from
 * themeAdsOffset(), so a change there moves them all together. Cell size, timer bar and text size
 * are plain constants.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme600x1024 extends GTLinkFourTheme
{
	public int cursorY() {return themeAdsOffset().y + 412;}

	public GTPoint physicalBoardXY() {return new GTPoint(104, 471).offset(themeAdsOffset());}

	public int avatarOffsetX() {return themeAdsOffset().x + 33;}

	/**
	 * 170 below the offset (30 + 140). textY adds the same 140 to 150, giving 290, which keeps the
	 * text 120 pixels under the avatar.
	 */
	public int avatarY() {return themeAdsOffset().y + 30 + 140;}

	public int textOffsetX() {return themeAdsOffset().x + 50;}

	public int textY() {return themeAdsOffset().y + 150 + 140;}

	public int timerBarHeight() {return 8;}

	public int timerBarWidth() {return 216;}

	public int iconSpace() {return 6;}

	public int gridHeight() {return 56;}

	public int gridWidth() {return 56;}

	public GTPoint logicalBoardXYOffset() {return new GTPoint(-2, -2);}

	public int timerBarSpace() {return 6;}

	public int defaultTextSize() {return 20;}
}
