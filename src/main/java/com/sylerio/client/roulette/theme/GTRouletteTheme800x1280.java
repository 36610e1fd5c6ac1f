/*
 * Holds literal layout values, deriving only chipStackXY from smallWheelLocation and iconsXY from
 * themeAdsOffset() and balanceXY. themeOffset() is not used. showAds returns true, as in 720x1280.
 * Each call to a GTPoint accessor allocates a new point.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme800x1280 extends GTRouletteTheme
{
    @Override public GTPoint chipStackFrameWH()	{ return new GTPoint(36, 72); }
    @Override public GTPoint gridWH()			{ return new GTPoint(36167, 35542); }
    /**
     * Trace: (339 + 23, 1001 - 85) = (362, 916).
     */
    @Override public GTPoint chipStackXY()		{ return new GTPoint(smallWheelLocation().x + 23, smallWheelLocation().y - 85); }
    /**
     * Compared with 720x1280, the board and small wheel x values are each 80 larger, while the y
     * values match.
     */
    @Override public GTPoint boardXY()			{ return new GTPoint(443, 188); }
    @Override public GTPoint smallWheelLocation(){return new GTPoint(339, 1001);}
    @Override public GTPoint smallWheelWH()		{return new GTPoint(72,75);}
    @Override public GTPoint balanceXY()		{return new GTPoint(70, 1100);}
    @Override public GTPoint seatsXY()			{return new GTPoint(70, 190);}
    @Override public int seatH()				{return 150;}
    @Override public int maxGaugeLength()		{return 110;}
    @Override public GTPoint boardWH()			{return new GTPoint(9,27 );}
    @Override public GTPoint winNumFlashingFrameOffset() {return new GTPoint(0,0);}
    @Override public GTPoint bigWheelCenter()	{return new GTPoint(166, 700);}
    @Override public GTPoint WinningNumberXY()	{return new GTPoint(90,650);}
    /**
     * x adds 70 to the ads offset, and y is 1100 - 30 = 1070.
     */
    @Override public GTPoint iconsXY()			{return new GTPoint(themeAdsOffset().x + 70, balanceXY().y - 30 );}
    @Override public int textOffsetY()	{ return 0; }
	@Override public GTPoint cursorOffset()	{ return new GTPoint(18,12); }
    @Override public int chipStepLength()       { return 9; }
    @Override public int defaultTextSize()      { return 20; }
    @Override public boolean showAds()		    { return true ; }
};
