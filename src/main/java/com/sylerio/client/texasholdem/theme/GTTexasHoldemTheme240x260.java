/*
 * Gives the hold'em layout numbers for a 240x260 screen, with seats, cards and pot relative to
 * themeAdsOffset() and the button row relative to allOffset(). Spacing and text sizes are much
 * smaller than in the larger themes, while the avatar stays 48.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Theme for a 240 wide, 260 tall screen, scaled from the 320x480 theme.
 */
public class GTTexasHoldemTheme240x260 extends GTTexasHoldemTheme
{
	GTPoint seat0Offset() { return new GTPoint(87, 163); }
	/**
	 * Seats 1 and 2 start at x -2, two pixels left of the offset origin.
	 */
	GTPoint seat1Offset() { return new GTPoint(-2, 179); }
	GTPoint seat2Offset() { return new GTPoint(-2, 4); }
	GTPoint seat3Offset() { return new GTPoint(87, 4); }
	GTPoint seat4Offset() { return new GTPoint(176, 4); }
	GTPoint seat5Offset() { return new GTPoint(176, 179); }

	public int maxGaugeLength() { return 60; }
	public int commonCardDistance() { return 25; }
	public GTPoint commonCardsLocation() { return new GTPoint(55, 107).offset(themeAdsOffset()); }
	public GTPoint mainPotLocation() { return new GTPoint(194, 95).offset(themeAdsOffset()); }
	public GTPoint buttonLocation() { return new GTPoint(1, 236).offset(allOffset()); }

	/**
	 * For a screenWH.x of 240, the sound tap square starts at 240 - 2 - 30 = 208 and the chat
	 * square at 178, both measured from themeOffset().
	 */
	public int iconSpace() { return 1; }
	public GTPoint seatCardOffset() { return new GTPoint(39, 2); }
	public int seatCardDistance() { return 13; }

	public int potTotalOffsetY() { return 10; }
	public int timerSpace() { return 3; }
	public int timerHeight() { return 4; }
	public int chipStackOffsetX() { return 1; }
	public int textOffsetX() { return 2; }

	public int buttonSpace() { return 2; }

	public int phonerCardDistance() { return 14; }
	public GTPoint phonerCardOffset() { return new GTPoint(35, 2); }
	public GTPoint cardDigitOffset() { return new GTPoint(3, 3); }

	public int defaultTextSize() { return 11; }
	public int avatarSize() { return 48; }

	/**
	 * Of the hold'em themes shown, only this one overrides showAds, and it returns false.
	 */
	public boolean showAds() { return false; }
}
