/*
 * Fixed layout values for a 640x480 screen. Positions are measured from themeAdsOffset() and the
 * remaining sizes are plain constants.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourTheme640x480 extends GTLinkFourTheme
{
	public int cursorY() {return themeAdsOffset().y + 64;}

	public GTPoint physicalBoardXY() {return new GTPoint(124, 122).offset(themeAdsOffset());}

	public int avatarOffsetX() {return themeAdsOffset().x + 26;}

	public int avatarY() {return themeAdsOffset().y + 5;}

	public int textOffsetX() {return themeAdsOffset().x + 106;}

	public int textY() {return themeAdsOffset().y + 10;}

	public int timerBarHeight() {return 5;}

	public int timerBarWidth() {return 173;}

	public int iconSpace() {return 6;}

	public int gridHeight() {return 56;}

	public int gridWidth() {return 56;}

	public GTPoint logicalBoardXYOffset() {return new GTPoint(-2, -2);}

	public int timerBarSpace() {return 4;}

	public int defaultTextSize() {return 20;}

	/**
	 * Returns false in place of the base class's showAds(), so this theme reports no ads whatever
	 * the inherited value is.
	 */
	public boolean showAds() {return false;}
}
