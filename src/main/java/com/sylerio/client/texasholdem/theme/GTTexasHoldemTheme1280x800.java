/*
 * Gives the hold'em layout numbers for a 1280x800 screen. The x positions and all sizes match the
 * 1280x720 theme; only the y positions are larger, such as the button row at 721 instead of 649
 * and the board cards at 350 instead of 315.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Theme for a 1280 wide, 800 tall screen, scaled from the 960x540 theme.
 */
public class GTTexasHoldemTheme1280x800 extends GTTexasHoldemTheme
{
	/**
	 * Seat 0, the phoner's, sits at y 505, above seats 1 and 5 at 535, and the top row is at y 86.
	 */
	GTPoint seat0Offset() { return new GTPoint(475, 505); }
	GTPoint seat1Offset() { return new GTPoint(75, 535); }
	GTPoint seat2Offset() { return new GTPoint(75, 86); }
	GTPoint seat3Offset() { return new GTPoint(475, 86); }
	GTPoint seat4Offset() { return new GTPoint(875, 86); }
	GTPoint seat5Offset() { return new GTPoint(875, 535); }

	public int maxGaugeLength() { return 133; }
	public int commonCardDistance() { return 88; }
	public GTPoint commonCardsLocation() { return new GTPoint(419, 350).offset(themeAdsOffset()); }
	public GTPoint mainPotLocation() { return new GTPoint(952, 320).offset(themeAdsOffset()); }
	/**
	 * For a screenWH.y of 800, the button tap areas are 800 - 721 = 79 pixels tall.
	 */
	public GTPoint buttonLocation() { return new GTPoint(80, 721).offset(allOffset()); }

	public int iconSpace() { return 6; }
	public GTPoint seatCardOffset() { return new GTPoint(84, 5); }
	public int seatCardDistance() { return 37; }

	public int potTotalOffsetY() { return 24; }
	public int timerSpace() { return 6; }
	public int timerHeight() { return 5; }
	public int chipStackOffsetX() { return 6; }
	public int textOffsetX() { return 6; }

	public int buttonSpace() { return 27; }

	public int phonerCardDistance() { return 42; }
	public GTPoint phonerCardOffset() { return new GTPoint(73, 2); }
	public GTPoint cardDigitOffset() { return new GTPoint(4, 4); }

	public int defaultTextSize() { return 20; }
	public int avatarSize() { return 48; }
}
