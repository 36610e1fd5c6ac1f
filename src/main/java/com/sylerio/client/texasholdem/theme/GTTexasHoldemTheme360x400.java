/*
 * Fixed pixel values for a table laid out at this size, overriding GTTexasHoldemTheme: seat
 * offsets, points for the cards, the pot and the buttons, and spacing and sizes. Most numbers
 * match the 360x480 theme, with the vertical positions raised.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme360x400 extends GTTexasHoldemTheme {

    /**
     * The x columns 18, 136 and 254 step 118. The lower seats sit 60 above their places in the
     * 360x480 theme (240 and 270 instead of 300 and 330).
     */
    GTPoint seat0Offset() { return new GTPoint(136, 240); }
	GTPoint seat1Offset() { return new GTPoint(18, 270); }
	GTPoint seat2Offset() { return new GTPoint(18, 8); }
	GTPoint seat3Offset() { return new GTPoint(136, 8); }
	GTPoint seat4Offset() { return new GTPoint(254, 8); }
	GTPoint seat5Offset() { return new GTPoint(254, 270); }
	
	public int maxGaugeLength() { return 80; }
	public int commonCardDistance() {
		return 33;
	}

	/**
	 * The card y is 137 and the pot y is 155, against 197 and 175 at 360x480. Both are then
	 * shifted by themeAdsOffset().
	 */
	public GTPoint commonCardsLocation() {
		return new GTPoint(93, 137).offset(themeAdsOffset());
	}

	public GTPoint mainPotLocation() {
		return new GTPoint(278, 155).offset(themeAdsOffset());
	}

	public GTPoint seatCardOffset() { return new GTPoint(52, 4); }
	public int seatCardDistance() { return 17; }

	/**
	 * The button point is shifted by themeAdsOffset(), the same offset the card and pot points
	 * use.
	 */
	public GTPoint buttonLocation() { return new GTPoint(1, 366).offset(themeAdsOffset()); }
	public int iconSpace() { return 1; }

	public int potTotalOffsetY() { return 18; }
	
	public int timerSpace() { return 5; }
	public int timerHeight() { return 4; }
	public int chipStackOffsetX() { return 1; }
	public int textOffsetX() { return 2; }
	public int buttonSpace() { return 2; }
	
	public int phonerCardDistance() { return 19; }
	public GTPoint phonerCardOffset() { return new GTPoint(47, 3); }
	public GTPoint cardDigitOffset() { return new GTPoint(3, 3); }

	public int defaultTextSize() { return 14; }
	public int avatarSize() { return 48; }

	public boolean showAds() { return false; }
}
