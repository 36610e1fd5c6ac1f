/*
 * Gives the base theme fixed layout values for an 800 by 480 landscape table. Seats form three
 * columns 250 pixels apart (x 46, 296, 546). Seats 2 to 4 share the top row at y 52, seats 1 and 5
 * sit at y 321, and seat 0 sits at 301. Card and pot points are shifted by themeAdsOffset(), and
 * the button row is shifted by allOffset().
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme800x480 extends GTTexasHoldemTheme
{
	@Override GTPoint seat0Offset() { return new GTPoint(296, 301); }
	@Override GTPoint seat1Offset() { return new GTPoint(46, 321); }
	@Override GTPoint seat2Offset() { return new GTPoint(46, 52); }
	@Override GTPoint seat3Offset() { return new GTPoint(296, 52); }
	@Override GTPoint seat4Offset() { return new GTPoint(546, 52); }
	@Override GTPoint seat5Offset() { return new GTPoint(546, 321); }

	public int maxGaugeLength() { return 133; }
	public int commonCardDistance() { return 44; }
	public GTPoint commonCardsLocation() { return new GTPoint(261, 214).offset(themeAdsOffset()); }
	public GTPoint mainPotLocation() { return new GTPoint(595, 194).offset(themeAdsOffset()); }
	public GTPoint buttonLocation() { return new GTPoint(50, 433).offset(allOffset()); }

	/**
	 * Icon, chip-stack and text spacing are all 5 here, against 4 in the 640 by 480 theme, while
	 * the card offsets and distances stay the same.
	 */
	public int iconSpace() { return 5; }
	public GTPoint seatCardOffset() { return new GTPoint(84, 5); }
	public int seatCardDistance() { return 37; }

	public int potTotalOffsetY() { return 24; }
	public int timerSpace() { return 6; }
	public int timerHeight() { return 5; }
	public int chipStackOffsetX() { return 5; }
	public int textOffsetX() { return 5; }

	public int buttonSpace() { return 20; }

    public int phonerCardDistance() { return 42; }
	public GTPoint phonerCardOffset() { return new GTPoint(73, 2); }
	public GTPoint cardDigitOffset() { return new GTPoint(4, 4); }

	public int defaultTextSize() { return 20; }

	public int avatarSize() { return 48; }
}
