/*
 * Fixed pixel values for a tall table at this size, overriding GTTexasHoldemTheme: seat offsets,
 * card, pot and button points, spacing and sizes. Several values are larger here: text size 20,
 * card step 44 and gauge length 106.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme480x640 extends GTTexasHoldemTheme {

	/**
	 * The x columns 24, 181 and 338 step 157. The top row sits at y 10. Seat 0 at y 400 sits 40
	 * above the side seats at 440.
	 */
	GTPoint seat0Offset() { return new GTPoint(181, 400); }
	GTPoint seat1Offset() { return new GTPoint(24, 440); }
	GTPoint seat2Offset() { return new GTPoint(24, 10); }
	GTPoint seat3Offset() { return new GTPoint(181, 10); }
	GTPoint seat4Offset() { return new GTPoint(338, 10); }
	GTPoint seat5Offset() { return new GTPoint(338, 440); }
	
	public int maxGaugeLength() { return 106; }
	public int commonCardDistance() {
		return 44;
	}

	/**
	 * The card and pot points are shifted by themeAdsOffset().
	 */
	public GTPoint commonCardsLocation() {
		return new GTPoint(124, 262).offset(themeAdsOffset());
	}

	public GTPoint mainPotLocation() {
		return new GTPoint(370, 233).offset(themeAdsOffset());
	}

	public GTPoint seatCardOffset() { return new GTPoint(69, 5); }
	public int seatCardDistance() { return 22; }

	/**
	 * The button point uses the same themeAdsOffset() shift as the card and pot points.
	 */
	public GTPoint buttonLocation() { return new GTPoint(1, 581).offset(themeAdsOffset()); }
	public int iconSpace() { return 1; }

	public int potTotalOffsetY() { return 24; }
	
	public int timerSpace() { return 6; }
	public int timerHeight() { return 5; }
	public int chipStackOffsetX() { return 1; }
	public int textOffsetX() { return 2; }
	public int buttonSpace() { return 2; }
	
	public int phonerCardDistance() { return 25; }
	public GTPoint phonerCardOffset() { return new GTPoint(62, 4); }
	public GTPoint cardDigitOffset() { return new GTPoint(4, 4); }

	public int defaultTextSize() { return 20; }
	public int avatarSize() { return 48; }

	public boolean showAds() { return false; }
}
