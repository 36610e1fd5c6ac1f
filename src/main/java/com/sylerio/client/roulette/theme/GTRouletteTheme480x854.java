/*
 * Mixes literal and derived layout values without applying themeOffset(). chipStackXY is computed
 * from smallWheelLocation, and iconsXY from balanceXY and themeAdsOffset(). showAds is not
 * overridden here, so its value comes from GTRouletteTheme. Each GTPoint accessor returns a new
 * point per call.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme480x854 extends GTRouletteTheme
{
    @Override public GTPoint chipStackFrameWH()	{ return new GTPoint(36, 72); }
    @Override public GTPoint gridWH()			{ return new GTPoint(30666, 30333); }
    /**
     * With smallWheelLocation at (100, 724) this yields (123, 639), which is 23 to the right of
     * and 85 above the wheel.
     */
    @Override public GTPoint chipStackXY()		{ return new GTPoint(smallWheelLocation().x + 23, smallWheelLocation().y - 85); }
    @Override public GTPoint boardXY()			{ return new GTPoint(203, 40); }
    @Override public GTPoint smallWheelLocation(){return new GTPoint(100,724);}
    @Override public GTPoint smallWheelWH()		{return new GTPoint(72,75);}
    @Override public GTPoint balanceXY()		{return new GTPoint(2, 812);}
    @Override public GTPoint seatsXY()			{return new GTPoint(5, 60);}
    @Override public int seatH()				{return 110;}
    @Override public int maxGaugeLength()		{return 110;}
    @Override public GTPoint boardWH()			{return new GTPoint(9,27 );}
    @Override public GTPoint winNumFlashingFrameOffset() {return new GTPoint(0,0);}
    @Override public GTPoint bigWheelCenter()	{return new GTPoint(85,550);}
    @Override public GTPoint WinningNumberXY()	{return new GTPoint(20,500);}
    /**
     * y is 812 - 30 = 782. x is themeAdsOffset().x + 4, so it moves with the inherited ads offset.
     */
    @Override public GTPoint iconsXY()			{return new GTPoint(themeAdsOffset().x + 4  , balanceXY().y - 30 );}
    @Override public int textOffsetY()	{ return 0; }
	@Override public GTPoint cursorOffset()	{ return new GTPoint(18,12); }
    @Override public int chipStepLength()       { return 9; }
    @Override public int defaultTextSize()      { return 20; }
};
