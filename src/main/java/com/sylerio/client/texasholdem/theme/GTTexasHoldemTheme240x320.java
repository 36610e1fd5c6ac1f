/*
 * Supplies the Texas hold'em layout for a 240 by 320 screen as fixed pixel offsets, distances and
 * sizes that override the GTTexasHoldemTheme base. The common cards and main pot are shifted by
 * themeAdsOffset() and the action buttons by allOffset(), so changing those base values moves each
 * group as a whole; ads are turned off.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Theme for a 240 wide, 320 tall screen, scaled from the 320x480 theme.
 */
public class GTTexasHoldemTheme240x320 extends GTTexasHoldemTheme
{
	/**
	 * Seats form three columns of two: x -2 on the left (seats 1 and 2), 87 in the middle (0 and
	 * 3) and 176 on the right (4 and 5); seats 2 to 4 line the top at y 5.
	 */
	GTPoint seat0Offset() { return new GTPoint(87, 200); }
	GTPoint seat1Offset() { return new GTPoint(-2, 220); }
	GTPoint seat2Offset() { return new GTPoint(-2, 5); }
	GTPoint seat3Offset() { return new GTPoint(87, 5); }
	GTPoint seat4Offset() { return new GTPoint(176, 5); }
	GTPoint seat5Offset() { return new GTPoint(176, 220); }

	public int maxGaugeLength() { return 60; }
	public int commonCardDistance() { return 25; }
	public GTPoint commonCardsLocation() { return new GTPoint(55, 131).offset(themeAdsOffset()); }
	public GTPoint mainPotLocation() { return new GTPoint(194, 117).offset(themeAdsOffset()); }
	public GTPoint buttonLocation() { return new GTPoint(1, 291).offset(allOffset()); }

	public int iconSpace() { return 1; }
	public GTPoint seatCardOffset() { return new GTPoint(39, 3); }
	public int seatCardDistance() { return 13; }

	public int potTotalOffsetY() { return 12; }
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

	public boolean showAds() { return false; }
}
