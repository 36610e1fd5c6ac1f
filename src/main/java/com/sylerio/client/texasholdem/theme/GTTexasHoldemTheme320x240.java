/*
 * Supplies the Texas hold'em layout for a 320 by 240 screen as fixed pixel offsets, distances and
 * sizes that override the GTTexasHoldemTheme base. The common cards and main pot are shifted by
 * themeAdsOffset() and the action buttons by allOffset(), so changing those base values moves each
 * group as a whole; ads are turned off.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Theme for a 320 wide, 240 tall screen, scaled from the 480x320 theme.
 */
public class GTTexasHoldemTheme320x240 extends GTTexasHoldemTheme
{
	/**
	 * Columns sit 100 px apart at x 19, 119 and 219; seats 2 to 4 line the top at y 1, seats 1 and
	 * 5 the bottom at y 155, and seat 0 sits a little higher at 143.
	 */
	GTPoint seat0Offset() { return new GTPoint(119, 143); }
	GTPoint seat1Offset() { return new GTPoint(19, 155); }
	GTPoint seat2Offset() { return new GTPoint(19, 1); }
	GTPoint seat3Offset() { return new GTPoint(119, 1); }
	GTPoint seat4Offset() { return new GTPoint(219, 1); }
	GTPoint seat5Offset() { return new GTPoint(219, 155); }

	public int maxGaugeLength() { return 67; }
	public int commonCardDistance() { return 21; }
	public GTPoint commonCardsLocation() { return new GTPoint(97, 86).offset(themeAdsOffset()); }
	public GTPoint mainPotLocation() { return new GTPoint(235, 81).offset(themeAdsOffset()); }
	public GTPoint buttonLocation() { return new GTPoint(16, 216).offset(allOffset()); }

	public int iconSpace() { return 5; }
	public GTPoint seatCardOffset() { return new GTPoint(42, 3); }
	public int seatCardDistance() { return 19; }

	public int potTotalOffsetY() { return 14; }
	public int timerSpace() { return 2; }
	public int timerHeight() { return 4; }
	public int chipStackOffsetX() { return 3; }
	public int textOffsetX() { return 3; }

	public int buttonSpace() { return 12; }

	public int phonerCardDistance() { return 21; }
	public GTPoint phonerCardOffset() { return new GTPoint(37, 2); }
	public GTPoint cardDigitOffset() { return new GTPoint(3, 3); }

	public int defaultTextSize() { return 11; }
	public int avatarSize() { return 48; }

	public boolean showAds() { return false; }
}
