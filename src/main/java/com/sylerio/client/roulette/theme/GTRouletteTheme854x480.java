/*
 * Uses literal positions with no themeOffset(), but balanceXY and iconsXY read the inherited
 * screenWH field, and chipStackXY and seatsXY follow smallWheelLocation. screenWH must hold its
 * value before those accessors run. showAds is not overridden, so GTRouletteTheme decides it. Each
 * GTPoint accessor builds a new point.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme854x480 extends GTRouletteTheme
{
    @Override public GTPoint chipStackFrameWH()	{ return new GTPoint(36, 72); }
    @Override public GTPoint gridWH()			{ return new GTPoint(30333, 30666); }
    /**
     * Trace: (724 - 45, 309 + 5) = (679, 314), which is left of and just below the wheel.
     */
    @Override public GTPoint chipStackXY()		{ return new GTPoint(smallWheelLocation().x - 45, smallWheelLocation().y + 5); }
    @Override public GTPoint boardXY()			{ return new GTPoint(40, 35);}
    @Override public GTPoint smallWheelLocation(){return new GTPoint(724, 309);}
    @Override public GTPoint smallWheelWH()		{return new GTPoint(75,72);}
    /**
     * With a screenWH of (854, 480) this gives (544, 440).
     */
    @Override public GTPoint balanceXY()		{return new GTPoint(screenWH.x - 310, screenWH.y - 40);}
    @Override public GTPoint seatsXY()			{return new GTPoint(themeAdsOffset().x + 34, smallWheelLocation().y);}
    @Override public int seatH()				{return 58;}
    @Override public int maxGaugeLength()		{return 133;}
    @Override public GTPoint boardWH()			{return new GTPoint(27,9 );}
    /**
     * This is (0, 0), unlike the (-1, 0) returned by 800x480.
     */
    @Override public GTPoint winNumFlashingFrameOffset() {return new GTPoint(0,0);}
    @Override public GTPoint bigWheelCenter()	{return new GTPoint(480, 395);}
    @Override public GTPoint WinningNumberXY()	{return new GTPoint(450,350);}
    /**
     * y is balanceXY().y - 30, which is 410 in the example above. x depends on both screenWH.x and
     * themeAdsOffset().x.
     */
    @Override public GTPoint iconsXY()			{return new GTPoint(screenWH.x + themeAdsOffset().x - 80  , balanceXY().y - 30 );}
    @Override public int textOffsetY()	{ return 9; }
	@Override public GTPoint cursorOffset()	{ return new GTPoint(18,12); }
    @Override public int chipStepLength()       { return 12; }
    @Override public int defaultTextSize()      { return 20; }
};
