/*
 * Fixed pixel values for a table laid out at this size, overriding GTTexasHoldemTheme: six seat
 * offsets, points for the shared cards, the pot and the buttons, plus spacing and size numbers.
 * The seat getters have package access, so only code in this package can call them.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme320x480 extends GTTexasHoldemTheme {

	/**
	 * Seats 2, 3 and 4 share y 8 and step 118 in x (-2, 116, 234). Seats 1 and 5 sit at y 330, and
	 * seat 0 sits at y 300 between them.
	 */
	GTPoint seat0Offset() { return new GTPoint(116, 300); }
	GTPoint seat1Offset() { return new GTPoint(-2, 330); }
	GTPoint seat2Offset() { return new GTPoint(-2, 8); }
	GTPoint seat3Offset() { return new GTPoint(116, 8); }
	GTPoint seat4Offset() { return new GTPoint(234, 8); }
	GTPoint seat5Offset() { return new GTPoint(234, 330); }

	public int maxGaugeLength() { return 80; }
	public int commonCardDistance() {
		return 33;
	}

	/**
	 * Both the card point and the pot point are shifted by themeAdsOffset(), so a change to that
	 * offset moves them together.
	 */
	public GTPoint commonCardsLocation() {
		return new GTPoint(73, 197).offset(themeAdsOffset());
	}

	public GTPoint mainPotLocation() {
		return new GTPoint(258, 175).offset(themeAdsOffset());
	}

	public GTPoint seatCardOffset() { return new GTPoint(52, 4); }
	public int seatCardDistance() { return 17; }

	/**
	 * Here the button point is shifted by allOffset() rather than by themeAdsOffset().
	 */
	public GTPoint buttonLocation() { return new GTPoint(1, 436).offset(allOffset()); }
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
