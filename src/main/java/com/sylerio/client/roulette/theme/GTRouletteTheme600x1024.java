/*
 * Gives literal layout values except for two derived positions: chipStackXY follows
 * smallWheelLocation, and iconsXY follows themeAdsOffset() and balanceXY. Nothing here applies
 * themeOffset(), and showAds comes from GTRouletteTheme. Every GTPoint result is a newly allocated
 * point.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme600x1024 extends GTRouletteTheme
{
    @Override public GTPoint chipStackFrameWH()	{ return new GTPoint(36, 72); }
    @Override public GTPoint gridWH()			{ return new GTPoint(36833, 36375); }
    /**
     * Trace: (160 + 23, 883 - 85) = (183, 798), keeping the stack 85 above the small wheel.
     */
    @Override public GTPoint chipStackXY()		{ return new GTPoint(smallWheelLocation().x + 23, smallWheelLocation().y - 85); }
    @Override public GTPoint boardXY()			{ return new GTPoint(270, 49); }
    @Override public GTPoint smallWheelLocation(){return new GTPoint(160, 883);}
    @Override public GTPoint smallWheelWH()		{return new GTPoint(72,75);}
    @Override public GTPoint balanceXY()		{return new GTPoint(20, 975);}
    @Override public GTPoint seatsXY()			{return new GTPoint(20, 90);}
    @Override public int seatH()				{return 150;}
    @Override public int maxGaugeLength()		{return 110;}
    @Override public GTPoint boardWH()			{return new GTPoint(9,27 );}
    @Override public GTPoint winNumFlashingFrameOffset() {return new GTPoint(0,0);}
    @Override public GTPoint bigWheelCenter()	{return new GTPoint(116, 600);}
    @Override public GTPoint WinningNumberXY()	{return new GTPoint(40,550);}
    /**
     * The ads-offset margin here is 20 rather than the 4 used by the narrower tall layouts. y is
     * 975 - 30 = 945.
     */
    @Override public GTPoint iconsXY()			{return new GTPoint(themeAdsOffset().x + 20 , balanceXY().y - 30 );}
    @Override public int textOffsetY()	{ return 0; }
	@Override public GTPoint cursorOffset()	{ return new GTPoint(18,12); }
    @Override public int chipStepLength()       { return 9; }
    @Override public int defaultTextSize()      { return 20; }
};
