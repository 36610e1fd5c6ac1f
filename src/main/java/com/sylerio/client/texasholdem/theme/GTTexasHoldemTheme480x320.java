/*
 * Fixed pixel values for a landscape table at this size, overriding GTTexasHoldemTheme: seat
 * offsets, card, pot and button points, and spacing and size numbers. The values are wider and
 * shorter than in the portrait themes.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme480x320 extends GTTexasHoldemTheme {

    /**
     * The x columns 28, 178 and 328 step 150. The top row sits at y 1, seat 0 at y 190 and the
     * side seats at y 206.
     */
    GTPoint seat0Offset() { return new GTPoint(178, 190); }
	GTPoint seat1Offset() { return new GTPoint(28, 206); }
	GTPoint seat2Offset() { return new GTPoint(28, 1); }
	GTPoint seat3Offset() { return new GTPoint(178, 1); }
	GTPoint seat4Offset() { return new GTPoint(328, 1); }
	GTPoint seat5Offset() { return new GTPoint(328, 206); }
	
	public int maxGaugeLength() { return 100; }
	public int commonCardDistance() {
		return 32;
	}

	/**
	 * The card and pot points are shifted by themeAdsOffset().
	 */
	public GTPoint commonCardsLocation() {
		return new GTPoint(146, 114).offset(themeAdsOffset());
	}

	public GTPoint mainPotLocation() {
		return new GTPoint(353, 108).offset(themeAdsOffset());
	}

	/**
	 * The button point is shifted by allOffset() instead.
	 */
	public GTPoint buttonLocation() { return new GTPoint(24, 288).offset(allOffset()); }
	/**
	 * Icon spacing 8 and button spacing 18 are wider than the portrait themes' 1 and 2.
	 */
	public int iconSpace() { return 8; }

	public GTPoint seatCardOffset() { return new GTPoint(63, 4); }
	public int seatCardDistance() { return 28; }
	
	public int potTotalOffsetY() { return 18; }
	
	public int timerSpace() { return 2; }
	public int timerHeight() { return 4; }
	public int chipStackOffsetX() { return 3; }
	public int textOffsetX() { return 3; }
	public int buttonSpace() { return 18; }
	
	public int phonerCardDistance() { return 32; }
	public GTPoint phonerCardOffset() { return new GTPoint(55, 2); }
	public GTPoint cardDigitOffset() { return new GTPoint(3, 3); }

	public int defaultTextSize() { return 14; }
	public int avatarSize() { return 48; }

	public boolean showAds() { return false; }
}
