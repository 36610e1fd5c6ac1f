/*
 * Gives the base theme fixed layout values for a 960 by 540 landscape table. Seat columns are 300
 * pixels apart (x 56, 356, 656). The top row is at y 58, seats 1 and 5 are at 361, and seat 0 is
 * at 341, 20 pixels higher. Card and pot points are shifted by themeAdsOffset(), and the button
 * row is shifted by allOffset().
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme960x540 extends GTTexasHoldemTheme
{
	@Override GTPoint seat0Offset() { return new GTPoint(356, 341); }
	@Override GTPoint seat1Offset() { return new GTPoint(56, 361); }
	@Override GTPoint seat2Offset() { return new GTPoint(56, 58); }
	@Override GTPoint seat3Offset() { return new GTPoint(356, 58); }
	@Override GTPoint seat4Offset() { return new GTPoint(656, 58); }
	@Override GTPoint seat5Offset() { return new GTPoint(656, 361); }

	public int maxGaugeLength() { return 133; }
	public int commonCardDistance() { return 66; }
	public GTPoint commonCardsLocation() { return new GTPoint(314, 236).offset(themeAdsOffset()); }
	public GTPoint mainPotLocation() { return new GTPoint(714, 216).offset(themeAdsOffset()); }
	public GTPoint buttonLocation() { return new GTPoint(60, 487).offset(allOffset()); }

	/**
	 * Icon, chip-stack and text spacing rise to 6, one more than in the 800 by 480 and 854 by 480
	 * themes, while seat and phone card offsets and distances stay the same.
	 */
	public int iconSpace() { return 6; }
	public GTPoint seatCardOffset() { return new GTPoint(84, 5); }
	public int seatCardDistance() { return 37; }

	public int potTotalOffsetY() { return 24; }
	public int timerSpace() { return 6; }
	public int timerHeight() { return 5; }
	public int chipStackOffsetX() { return 6; }
	public int textOffsetX() { return 6; }

	public int buttonSpace() { return 20; }

	public int phonerCardDistance() { return 42; }
	public GTPoint phonerCardOffset() { return new GTPoint(73, 2); }
	public GTPoint cardDigitOffset() { return new GTPoint(4, 4); }

	public int defaultTextSize() { return 20; }

	public int avatarSize() { return 48; }
}
