/*
 * Gives the base theme fixed layout values for an 800 by 1280 portrait table. It matches the 720
 * by 1280 theme in every vertical value and differs only horizontally. Seats use columns x 39, 299
 * and 558, which are gaps of 260 and 259 pixels. The wider screen also raises commonCardDistance
 * (72 against 66) and buttonSpace (44 against 40).
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTexasHoldemTheme800x1280 extends GTTexasHoldemTheme
{
	public GTPoint commonCardsLocation() { return new GTPoint(204, 562).offset(themeAdsOffset()); }
	public GTPoint mainPotLocation() { return new GTPoint(611, 542).offset(themeAdsOffset()); }
	/**
	 * Same base point as the 720 by 1280 theme, so any difference in the final position comes only
	 * from what allOffset() returns.
	 */
	public GTPoint buttonLocation() { return new GTPoint(1, 1090).offset(allOffset()); }

	@Override GTPoint seat0Offset() { return new GTPoint(299, 815); }
	@Override GTPoint seat1Offset() { return new GTPoint(39, 855); }
	@Override GTPoint seat2Offset() { return new GTPoint(39, 182); }
	@Override GTPoint seat3Offset() { return new GTPoint(299, 182); }
	@Override GTPoint seat4Offset() { return new GTPoint(558, 182); }
	@Override GTPoint seat5Offset() { return new GTPoint(558, 855); }

	public int maxGaugeLength() { return 106; }
	public int commonCardDistance() { return 72; }
	public GTPoint seatCardOffset() { return new GTPoint(69, 8); }
	public int seatCardDistance() { return 22; }
	public int iconSpace() { return 3; }
	public int potTotalOffsetY() { return 24; }
	public int timerSpace() { return 6; }
	public int timerHeight() { return 5; }
	public int chipStackOffsetX() { return 4; }
	public int textOffsetX() { return 4; }
	public int buttonSpace() { return 44; }
	public int phonerCardDistance() { return 25; }
	public GTPoint phonerCardOffset() { return new GTPoint(62, 6); }
	public GTPoint cardDigitOffset() { return new GTPoint(4, 6); }

	public int defaultTextSize() { return 20; }

	public int avatarSize() { return 48; }
}
