/*
 * Fixed pixel values for a tall table at this size, overriding GTTexasHoldemTheme. The layout
 * matches 480x800 with the vertical positions stretched for 54 more pixels of height, and
 * showAds() is left to the base class.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme480x854 extends GTTexasHoldemTheme {

	/**
	 * The x columns are 24, 181 and 338 again. The y values are 59, 575 and 615, against 55, 530
	 * and 570 at 480x800.
	 */
	GTPoint seat0Offset() { return new GTPoint(181, 575); }
	GTPoint seat1Offset() { return new GTPoint(24, 615); }
	GTPoint seat2Offset() { return new GTPoint(24, 59); }
	GTPoint seat3Offset() { return new GTPoint(181, 59); }
	GTPoint seat4Offset() { return new GTPoint(338, 59); }
	GTPoint seat5Offset() { return new GTPoint(338, 615); }
	
	public int maxGaugeLength() { return 106; }
	public int commonCardDistance() {
		return 44;
	}

	/**
	 * The card and pot points are shifted by themeAdsOffset().
	 */
	public GTPoint commonCardsLocation() {
		return new GTPoint(124, 374).offset(themeAdsOffset());
	}

	public GTPoint mainPotLocation() {
		return new GTPoint(370, 354).offset(themeAdsOffset());
	}

	/**
	 * The card y inside a seat grows one step per tall theme: 5 at 480x640, 6 at 480x800 and 7
	 * here.
	 */
	public GTPoint seatCardOffset() { return new GTPoint(69, 7); }
	public int seatCardDistance() { return 22; }

	/**
	 * The button point is shifted by allOffset().
	 */
	public GTPoint buttonLocation() { return new GTPoint(1, 784).offset(allOffset()); }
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
