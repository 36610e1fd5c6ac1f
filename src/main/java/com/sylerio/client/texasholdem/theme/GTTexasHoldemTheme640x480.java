/*
 * Supplies fixed pixel layout values for a 640 by 480 table: six seat anchors, card, pot and
 * button positions, and spacing sizes that the base theme class reads through these overrides.
 * Seats form three columns 200 pixels apart (x 37, 237, 437), with seats 2, 3 and 4 sharing the
 * top row at y 5. The shared card and pot points are shifted by themeAdsOffset() before being
 * returned.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme640x480 extends GTTexasHoldemTheme
{
	/**
	 * The seat offsets are package-private, so only classes in this package can call them; seat 0
	 * sits 21 pixels above seats 1 and 5 (y 300 against 321).
	 */
	@Override GTPoint seat0Offset() { return new GTPoint(237, 300); }
	@Override GTPoint seat1Offset() { return new GTPoint(37, 321); }
	@Override GTPoint seat2Offset() { return new GTPoint(37, 5); }
	@Override GTPoint seat3Offset() { return new GTPoint(237, 5); }
	@Override GTPoint seat4Offset() { return new GTPoint(437, 5); }
	@Override GTPoint seat5Offset() { return new GTPoint(437, 321); }

	public int maxGaugeLength() { return 133; }
	public int commonCardDistance() { return 44; }
	public GTPoint commonCardsLocation() { return new GTPoint(209, 174).offset(themeAdsOffset()); }
	public GTPoint mainPotLocation() { return new GTPoint(476, 169).offset(themeAdsOffset()); }
	/**
	 * The other themes in this package shift the button row with allOffset(), but this one applies
	 * themeAdsOffset() and then the inherited statusBarOffset field.
	 */
	public GTPoint buttonLocation() { return new GTPoint(40, 433).offset(themeAdsOffset()).offset(statusBarOffset); }

	public GTPoint seatCardOffset() { return new GTPoint(84, 5); }
	public int seatCardDistance() { return 37; }

	public int iconSpace() { return 4; }
	public int potTotalOffsetY() { return 24; }
	public int timerSpace() { return 2; }
	public int timerHeight() { return 5; }
	public int chipStackOffsetX() { return 4; }
	public int textOffsetX() { return 4; }

	public int buttonSpace() { return 20; }

	public int phonerCardDistance() { return 42; }
	public GTPoint phonerCardOffset() { return new GTPoint(73, 2); }
	public GTPoint cardDigitOffset() { return new GTPoint(4, 4); }

	public int defaultTextSize() { return 20; }

	public int avatarSize() { return 48; }

	/**
	 * Returns false, and this is the only theme here that overrides showAds.
	 */
	public boolean showAds() { return false; }
}
