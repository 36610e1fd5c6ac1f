/*
 * Fixed pixel values for the largest table size here, overriding GTTexasHoldemTheme: card, pot and
 * button points, seat offsets, spacing and sizes. showAds() is inherited from the base class.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme600x1024 extends GTTexasHoldemTheme {

	/**
	 * The card and pot points are shifted by themeAdsOffset(), while the button point below is
	 * shifted by allOffset().
	 */
	public GTPoint commonCardsLocation() {
		return new GTPoint(155, 464).offset(themeAdsOffset());
	}
	public GTPoint mainPotLocation() {
		return new GTPoint(463, 444).offset(themeAdsOffset());
	}

	/**
	 * The button point (1, 872) before the offset is the same as in the 540x960 theme.
	 */
	public GTPoint buttonLocation() { return new GTPoint(1, 872).offset(allOffset()); }

	/**
	 * The x columns 30, 226 and 423 step 196 and then 197. The top row sits at y 149, while the
	 * lower rows at 644 and 684 repeat the 540x960 values.
	 */
	GTPoint seat0Offset() { return new GTPoint(226, 644); }
	GTPoint seat1Offset() { return new GTPoint(30, 684); }
	GTPoint seat2Offset() { return new GTPoint(30, 149); }
	GTPoint seat3Offset() { return new GTPoint(226, 149); }
	GTPoint seat4Offset() { return new GTPoint(423, 149); }
	GTPoint seat5Offset() { return new GTPoint(423, 684); }

	public int maxGaugeLength() { return 106; }
	public int commonCardDistance() {
		return 55;
	}

	public GTPoint seatCardOffset() { return new GTPoint(69, 8); }
	public int seatCardDistance() { return 22; }

	public int iconSpace() { return 3; }

	public int potTotalOffsetY() { return 24; }
	
	public int timerSpace() { return 6; }
	public int timerHeight() { return 5; }
	public int chipStackOffsetX() { return 3; }
	public int textOffsetX() { return 3; }
	/**
	 * Button spacing 33 is much wider than the 2 or 3 used by the other portrait themes.
	 */
	public int buttonSpace() { return 33; }
	
	public int phonerCardDistance() { return 25; }
	public GTPoint phonerCardOffset() { return new GTPoint(62, 6); }
	public GTPoint cardDigitOffset() { return new GTPoint(4, 6); }

	public int defaultTextSize() { return 20; }
	public int avatarSize() { return 48; }
}
