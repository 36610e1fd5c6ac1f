/*
 * Supplies fixed positions, apart from chipStackXY, which is computed from smallWheelLocation, and
 * iconsXY, which is computed from themeAdsOffset() and balanceXY. Nothing applies themeOffset().
 * Along with 800x1280, this is one of the two classes here whose showAds returns true. Each
 * GTPoint accessor returns a fresh point.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme720x1280 extends GTRouletteTheme
{
    @Override public GTPoint chipStackFrameWH()	{ return new GTPoint(36, 72); }
    @Override public GTPoint gridWH()			{ return new GTPoint(36167, 35542); }
    /**
     * Trace: (259 + 23, 1001 - 85) = (282, 916).
     */
    @Override public GTPoint chipStackXY()		{ return new GTPoint(smallWheelLocation().x + 23, smallWheelLocation().y - 85); }
    @Override public GTPoint boardXY()			{ return new GTPoint(363, 188); }
    @Override public GTPoint smallWheelLocation(){return new GTPoint(259, 1001);}
    @Override public GTPoint smallWheelWH()		{return new GTPoint(75,72);}
    @Override public GTPoint balanceXY()		{return new GTPoint(50, 1100);}
    @Override public GTPoint seatsXY()			{return new GTPoint(50, 190);}
    @Override public int seatH()				{return 150;}
    @Override public int maxGaugeLength()		{return 110;}
    @Override public GTPoint boardWH()			{return new GTPoint(9,27 );}
    @Override public GTPoint winNumFlashingFrameOffset() {return new GTPoint(0,0);}
    @Override public GTPoint bigWheelCenter()	{return new GTPoint(126, 700);}
    @Override public GTPoint WinningNumberXY()	{return new GTPoint(80,650);}
    /**
     * x adds 60 to the ads offset, and y is 1100 - 30 = 1070.
     */
    @Override public GTPoint iconsXY()			{return new GTPoint(themeAdsOffset().x + 60 , balanceXY().y - 30 );}
    @Override public int textOffsetY()	{ return 0; }
	@Override public GTPoint cursorOffset()	{ return new GTPoint(18,12); }
    @Override public int chipStepLength()       { return 9; }
    @Override public int defaultTextSize()      { return 20; }
    /**
     * Enables ads for this layout, unlike the classes that return false.
     */
    @Override public boolean showAds()		    { return true ; }
};
