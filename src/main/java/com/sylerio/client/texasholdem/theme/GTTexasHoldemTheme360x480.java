/*
 * Fixed pixel values for a table laid out at this size, overriding GTTexasHoldemTheme: six seat
 * offsets, points for the cards, the pot and the buttons, and spacing and sizes. The base class
 * reads these to position everything it draws.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme360x480 extends GTTexasHoldemTheme {

    /**
     * These are the 320x480 seat columns shifted right by 20 (18, 136, 254 against -2, 116, 234),
     * with the same y values 8, 300 and 330.
     */
    GTPoint seat0Offset() { return new GTPoint(136, 300); }
	GTPoint seat1Offset() { return new GTPoint(18, 330); }
	GTPoint seat2Offset() { return new GTPoint(18, 8); }
	GTPoint seat3Offset() { return new GTPoint(136, 8); }
	GTPoint seat4Offset() { return new GTPoint(254, 8); }
	GTPoint seat5Offset() { return new GTPoint(254, 330); }
	
	public int maxGaugeLength() { return 80; }
	public int commonCardDistance() {
		return 33;
	}

	/**
	 * Cards at (93, 197) and the pot at (278, 175) are shifted by themeAdsOffset() before they are
	 * returned.
	 */
	public GTPoint commonCardsLocation() {
		return new GTPoint(93, 197).offset(themeAdsOffset());
	}

	public GTPoint mainPotLocation() {
		return new GTPoint(278, 175).offset(themeAdsOffset());
	}

	public GTPoint seatCardOffset() { return new GTPoint(52, 4); }
	public int seatCardDistance() { return 17; }

	/**
	 * This theme shifts the button point by themeAdsOffset(), while the 320x480 theme uses
	 * allOffset() for the same point.
	 */
	public GTPoint buttonLocation() { return new GTPoint(1, 436).offset(themeAdsOffset()); }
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
