/*
 * Fixed pixel values for a tall table at this size, overriding GTTexasHoldemTheme: seat offsets,
 * card, pot and button points, spacing and sizes. Like the other tall themes it does not override
 * showAds(), so that value comes from the base class.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme480x800 extends GTTexasHoldemTheme {

	/**
	 * The x columns match 480x640 (24, 181, 338). The top row drops to y 55, and the lower seats
	 * sit at 530 and 570, keeping the 40-pixel gap.
	 */
	GTPoint seat0Offset() { return new GTPoint(181, 530); }
	GTPoint seat1Offset() { return new GTPoint(24, 570); }
	GTPoint seat2Offset() { return new GTPoint(24, 55); }
	GTPoint seat3Offset() { return new GTPoint(181, 55); }
	GTPoint seat4Offset() { return new GTPoint(338, 55); }
	GTPoint seat5Offset() { return new GTPoint(338, 570); }
	
	public int maxGaugeLength() { return 106; }
	public int commonCardDistance() {
		return 44;
	}

	/**
	 * The card and pot points are shifted by themeAdsOffset().
	 */
	public GTPoint commonCardsLocation() {
		return new GTPoint(124, 348).offset(themeAdsOffset());
	}

	public GTPoint mainPotLocation() {
		return new GTPoint(370, 328).offset(themeAdsOffset());
	}

	public GTPoint seatCardOffset() { return new GTPoint(69, 6); }
	public int seatCardDistance() { return 22; }

	/**
	 * The button point is shifted by allOffset() rather than themeAdsOffset().
	 */
	public GTPoint buttonLocation() { return new GTPoint(1, 726).offset(allOffset()); }
	public int iconSpace() { return 3; }

	public int potTotalOffsetY() { return 24; }
	
	public int timerSpace() { return 6; }
	public int timerHeight() { return 5; }
	public int chipStackOffsetX() { return 2; }
	public int textOffsetX() { return 2; }
	public int buttonSpace() { return 2; }
	
	public int phonerCardDistance() { return 25; }
	public GTPoint phonerCardOffset() { return new GTPoint(62, 5); }
	public GTPoint cardDigitOffset() { return new GTPoint(4, 5); }

	public int defaultTextSize() { return 20; }
	public int avatarSize() { return 48; }
}
