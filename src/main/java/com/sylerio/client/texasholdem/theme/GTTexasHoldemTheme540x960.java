/*
 * Fixed pixel values for a table at this size, overriding GTTexasHoldemTheme: seat offsets, card,
 * pot and button points, spacing and sizes. showAds() is not overridden, so the base class
 * supplies that value.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme540x960 extends GTTexasHoldemTheme {

	/**
	 * The x columns 27, 204 and 381 step 177. The top row sits at y 66, seat 0 at 644 and the side
	 * seats at 684.
	 */
	GTPoint seat0Offset() { return new GTPoint(204, 644); }
	GTPoint seat1Offset() { return new GTPoint(27, 684); }
	GTPoint seat2Offset() { return new GTPoint(27, 66); }
	GTPoint seat3Offset() { return new GTPoint(204, 66); }
	GTPoint seat4Offset() { return new GTPoint(381, 66); }
	GTPoint seat5Offset() { return new GTPoint(381, 684); }
	
	public int maxGaugeLength() { return 106; }
	/**
	 * A card step of 49 is wider than the 44 used by the 480-wide tall themes.
	 */
	public int commonCardDistance() {
		return 49;
	}

	/**
	 * The card and pot points are shifted by themeAdsOffset().
	 */
	public GTPoint commonCardsLocation() {
		return new GTPoint(139, 414).offset(themeAdsOffset());
	}
	public GTPoint mainPotLocation() {
		return new GTPoint(417, 394).offset(themeAdsOffset());
	}

	public GTPoint seatCardOffset() { return new GTPoint(69, 8); }
	public int seatCardDistance() { return 22; }

	/**
	 * The button point is shifted by allOffset().
	 */
	public GTPoint buttonLocation() { return new GTPoint(1, 872).offset(allOffset()); }
	public int iconSpace() { return 3; }

	public int potTotalOffsetY() { return 24; }
	
	public int timerSpace() { return 6; }
	public int timerHeight() { return 5; }
	public int chipStackOffsetX() { return 3; }
	public int textOffsetX() { return 3; }
	public int buttonSpace() { return 3; }
	
	public int phonerCardDistance() { return 25; }
	public GTPoint phonerCardOffset() { return new GTPoint(62, 6); }
	public GTPoint cardDigitOffset() { return new GTPoint(4, 6); }

	public int defaultTextSize() { return 20; }
	public int avatarSize() { return 48; }
}
