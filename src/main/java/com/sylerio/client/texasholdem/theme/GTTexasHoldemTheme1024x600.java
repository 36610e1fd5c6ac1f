/*
 * Gives the hold'em layout numbers for a 1024x600 screen: seats, cards and pot are placed relative
 * to themeAdsOffset(), and the button row relative to allOffset(). Seats form two rows of three at
 * x 60, 380 and 700, with seat 0, the phoner's, at y 379, a little above seats 1 and 5 at 401.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Theme for a 1024 wide, 600 tall screen, scaled from the 960x540 theme.
 */
public class GTTexasHoldemTheme1024x600 extends GTTexasHoldemTheme
{
	GTPoint seat0Offset() { return new GTPoint(380, 379); }
	GTPoint seat1Offset() { return new GTPoint(60, 401); }
	GTPoint seat2Offset() { return new GTPoint(60, 64); }
	GTPoint seat3Offset() { return new GTPoint(380, 64); }
	GTPoint seat4Offset() { return new GTPoint(700, 64); }
	GTPoint seat5Offset() { return new GTPoint(700, 401); }

	public int maxGaugeLength() { return 133; }
	public int commonCardDistance() { return 70; }
	public GTPoint commonCardsLocation() { return new GTPoint(335, 262).offset(themeAdsOffset()); }
	public GTPoint mainPotLocation() { return new GTPoint(762, 240).offset(themeAdsOffset()); }
	public GTPoint buttonLocation() { return new GTPoint(64, 541).offset(allOffset()); }

	public int iconSpace() { return 6; }
	public GTPoint seatCardOffset() { return new GTPoint(84, 5); }
	public int seatCardDistance() { return 37; }

	public int potTotalOffsetY() { return 24; }
	public int timerSpace() { return 6; }
	public int timerHeight() { return 5; }
	public int chipStackOffsetX() { return 6; }
	public int textOffsetX() { return 6; }

	/**
	 * This is the gap between buttons: fold starts at 64 + buy chip length + 21 from the button
	 * row origin, and each later button a further 21 + buttonLength to the right.
	 */
	public int buttonSpace() { return 21; }

	public int phonerCardDistance() { return 42; }
	public GTPoint phonerCardOffset() { return new GTPoint(73, 2); }
	public GTPoint cardDigitOffset() { return new GTPoint(4, 4); }

	public int defaultTextSize() { return 20; }
	public int avatarSize() { return 48; }
}
