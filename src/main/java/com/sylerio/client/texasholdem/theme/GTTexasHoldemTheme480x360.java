/*
 * Fixed pixel values for a landscape table at this size, overriding GTTexasHoldemTheme: seat
 * offsets, card, pot and button points, spacing and sizes. These are the 480x320 numbers moved
 * down to fill 40 more pixels of height.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme480x360 extends GTTexasHoldemTheme {

    /**
     * The x columns 28, 178 and 328 match 480x320. The y values are 4, 225 and 241, against 1, 190
     * and 206 there.
     */
    GTPoint seat0Offset() { return new GTPoint(178, 225); }
	GTPoint seat1Offset() { return new GTPoint(28, 241); }
	GTPoint seat2Offset() { return new GTPoint(28, 4); }
	GTPoint seat3Offset() { return new GTPoint(178, 4); }
	GTPoint seat4Offset() { return new GTPoint(328, 4); }
	GTPoint seat5Offset() { return new GTPoint(328, 241); }
	
	public int maxGaugeLength() { return 100; }
	public int commonCardDistance() {
		return 33;
	}

	/**
	 * The card and pot points are shifted by themeAdsOffset().
	 */
	public GTPoint commonCardsLocation() {
		return new GTPoint(157, 131).offset(themeAdsOffset());
	}

	public GTPoint mainPotLocation() {
		return new GTPoint(357, 127).offset(themeAdsOffset());
	}

	/**
	 * Only this theme adds a second shift to the button point: first by themeAdsOffset(), then by
	 * the inherited field statusBarOffset. For example, (30, 325) with both offsets at zero stays
	 * (30, 325).
	 */
	public GTPoint buttonLocation() { return new GTPoint(30, 325).offset(themeAdsOffset()).offset(statusBarOffset); }
	public int iconSpace() { return 3; }

	public GTPoint seatCardOffset() { return new GTPoint(63, 4); }
	public int seatCardDistance() { return 28; }
	
	public int potTotalOffsetY() { return 18; }
	
	public int timerSpace() { return 2; }
	public int timerHeight() { return 4; }
	public int chipStackOffsetX() { return 3; }
	public int textOffsetX() { return 3; }
	public int buttonSpace() { return 15; }
	
	public int phonerCardDistance() { return 32; }
	public GTPoint phonerCardOffset() { return new GTPoint(55, 2); }
	public GTPoint cardDigitOffset() { return new GTPoint(3, 3); }

	public int defaultTextSize() { return 14; }
	public int avatarSize() { return 48; }

	public boolean showAds() { return false; }
}
