/*
 * Returns literal positions except for chipStackXY, which follows smallWheelLocation, and iconsXY,
 * which follows balanceXY and themeAdsOffset(). No value passes through themeOffset(). showAds is
 * inherited from GTRouletteTheme. A new GTPoint is built on each call.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme540x960 extends GTRouletteTheme
{
    @Override public GTPoint chipStackFrameWH()	{ return new GTPoint(36, 72); }
    @Override public GTPoint gridWH()			{ return new GTPoint(34417, 34042); }
    /**
     * Trace: (122 + 23, 823 - 85) = (145, 738). Moving the small wheel moves the chip stack with
     * it.
     */
    @Override public GTPoint chipStackXY()		{ return new GTPoint(smallWheelLocation().x + 23, smallWheelLocation().y - 85); }
    @Override public GTPoint boardXY()			{ return new GTPoint(229, 45); }
    @Override public GTPoint smallWheelLocation(){return new GTPoint(122, 823);}
    @Override public GTPoint smallWheelWH()		{return new GTPoint(72,75);}
    @Override public GTPoint balanceXY()		{return new GTPoint(2, 913);}
    @Override public GTPoint seatsXY()			{return new GTPoint(5, 60);}
    @Override public int seatH()				{return 130;}
    @Override public int maxGaugeLength()		{return 110;}
    @Override public GTPoint boardWH()			{return new GTPoint(9,27 );}
    @Override public GTPoint winNumFlashingFrameOffset() {return new GTPoint(0,0);}
    @Override public GTPoint bigWheelCenter()	{return new GTPoint(95, 600);}
    @Override public GTPoint WinningNumberXY()	{return new GTPoint(20,550);}
    /**
     * y is 913 - 30 = 883. x is themeAdsOffset().x + 4.
     */
    @Override public GTPoint iconsXY()			{return new GTPoint(themeAdsOffset().x + 4  , balanceXY().y - 30 );}
    @Override public int textOffsetY()	{ return 0; }
	@Override public GTPoint cursorOffset()	{ return new GTPoint(18,12); }
    @Override public int chipStepLength()       { return 9; }
    @Override public int defaultTextSize()      { return 20; }
};
