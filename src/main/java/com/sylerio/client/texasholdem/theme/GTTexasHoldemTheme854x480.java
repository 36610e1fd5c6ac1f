/*
 * Gives the base theme fixed layout values for an 854 by 480 landscape table, with the same
 * vertical values as the 800 by 480 theme. Only horizontal values grow: seat columns move to x 50,
 * 320 and 590, which are 270 apart. Common cards start at x 282, and commonCardDistance rises from
 * 44 to 59.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme854x480 extends GTTexasHoldemTheme
{
	@Override GTPoint seat0Offset() { return new GTPoint(320, 301); }
	@Override GTPoint seat1Offset() { return new GTPoint(50, 321); }
	@Override GTPoint seat2Offset() { return new GTPoint(50, 52); }
	@Override GTPoint seat3Offset() { return new GTPoint(320, 52); }
	@Override GTPoint seat4Offset() { return new GTPoint(590, 52); }
	@Override GTPoint seat5Offset() { return new GTPoint(590, 321); }

	public int maxGaugeLength() { return 133; }
	public int commonCardDistance() { return 59; }
	public GTPoint commonCardsLocation() { return new GTPoint(282, 214).offset(themeAdsOffset()); }
	public GTPoint mainPotLocation() { return new GTPoint(642, 194).offset(themeAdsOffset()); }
	/**
	 * The button row keeps y 433 and moves right to x 54, against 50 in the 800 by 480 theme,
	 * before the allOffset() shift.
	 */
	public GTPoint buttonLocation() { return new GTPoint(54, 433).offset(allOffset()); }

	public int iconSpace() { return 5; }
	public GTPoint seatCardOffset() { return new GTPoint(84, 5); }
	public int seatCardDistance() { return 37; }

	public int potTotalOffsetY() { return 24; }
	public int timerSpace() { return 6; }
	public int timerHeight() { return 5; }
	public int chipStackOffsetX() { return 5; }
	public int textOffsetX() { return 5; }

	public int buttonSpace() { return 20; }

	public int phonerCardDistance() { return 42; }
	public GTPoint phonerCardOffset() { return new GTPoint(73, 2); }
	public GTPoint cardDigitOffset() { return new GTPoint(4, 4); }

	public int defaultTextSize() { return 20; }

	public int avatarSize() { return 48; }
}
