/*
 * Gives the base theme fixed layout values for a 720 by 1280 portrait table. Seats sit in three
 * columns 236 pixels apart (x 36, 272, 508), with seats 2 to 4 on the top row at y 182 and seats 1
 * and 5 at y 855. Card and pot positions are shifted by themeAdsOffset(), and the button row is
 * shifted by allOffset().
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme720x1280 extends GTTexasHoldemTheme
{
	public GTPoint commonCardsLocation() { return new GTPoint(186, 562).offset(themeAdsOffset()); }
	public GTPoint mainPotLocation() { return new GTPoint(556, 542).offset(themeAdsOffset()); }
	public GTPoint buttonLocation() { return new GTPoint(1, 1090).offset(allOffset()); }

	/**
	 * Seat 0 sits 40 pixels above seats 1 and 5 (y 815 against 855), and it shares its column with
	 * seat 3.
	 */
	@Override GTPoint seat0Offset() { return new GTPoint(272, 815); }
	@Override GTPoint seat1Offset() { return new GTPoint(36, 855); }
	@Override GTPoint seat2Offset() { return new GTPoint(36, 182); }
	@Override GTPoint seat3Offset() { return new GTPoint(272, 182); }
	@Override GTPoint seat4Offset() { return new GTPoint(508, 182); }
	@Override GTPoint seat5Offset() { return new GTPoint(508, 855); }

	public int maxGaugeLength() { return 106; }
	public int commonCardDistance() { return 66; }
	public GTPoint seatCardOffset() { return new GTPoint(69, 8); }
	public int seatCardDistance() { return 22; }
	public int iconSpace() { return 3; }
	public int potTotalOffsetY() { return 24; }
	public int timerSpace() { return 6; }
	public int timerHeight() { return 5; }
	public int chipStackOffsetX() { return 4; }
	public int textOffsetX() { return 4; }
	public int buttonSpace() { return 40; }
	public int phonerCardDistance() { return 25; }
	public GTPoint phonerCardOffset() { return new GTPoint(62, 6); }
	public GTPoint cardDigitOffset() { return new GTPoint(4, 6); }

	public int defaultTextSize() { return 20; }

	public int avatarSize() { return 48; }
}
