/*
 * Computes several positions at call time: boardXY, smallWheelLocation, balanceXY, seatsXY,
 * bigWheelCenter and WinningNumberXY pass their literals through offset(themeOffset()).
 * chipStackXY is derived from smallWheelLocation, and iconsXY from themeAdsOffset() and balanceXY.
 * Editing a base method therefore also moves the elements derived from it. Sizes, lengths and
 * flags stay literal and ignore the offsets.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme480x800 extends GTRouletteTheme
{
    @Override public GTPoint chipStackFrameWH()	{ return new GTPoint(36, 72); }
    @Override public GTPoint gridWH()			{ return new GTPoint(28833, 28583); }
    /**
     * The chip stack sits 23 to the right of and 85 above the small wheel after the offset is
     * applied. For example, a wheel location of (117, 675) gives (140, 590).
     */
    @Override public GTPoint chipStackXY()		{ return new GTPoint(smallWheelLocation().x + 23, smallWheelLocation().y - 85); }
    @Override public GTPoint boardXY()			{ return new GTPoint(220, 36).offset(themeOffset()); }
    @Override public GTPoint smallWheelLocation(){return new GTPoint(117,675).offset(themeOffset());}
    @Override public GTPoint smallWheelWH()		{return new GTPoint(72,75);}
    @Override public GTPoint balanceXY()		{return new GTPoint(2, 760).offset(themeOffset());}
    @Override public GTPoint seatsXY()			{return new GTPoint(5, 60).offset(themeOffset());}
    @Override public int seatH()				{return 100;}
    @Override public int maxGaugeLength()		{return 110;}
    @Override public GTPoint boardWH()			{return new GTPoint(9,27 );}
    @Override public GTPoint winNumFlashingFrameOffset() {return new GTPoint(0,0);}
    @Override public GTPoint bigWheelCenter()	{return new GTPoint(94,463).offset(themeOffset());}
    @Override public GTPoint WinningNumberXY()	{return new GTPoint(26,373).offset(themeOffset());}
    /**
     * x uses themeAdsOffset() rather than themeOffset(), and y sits 30 above the balance. For
     * example, a balanceXY().y of 760 gives 730.
     */
    @Override public GTPoint iconsXY()			{return new GTPoint(themeAdsOffset().x + 4  , balanceXY().y - 30 );}
    @Override public int textOffsetY()	{ return 0; }
	@Override public GTPoint cursorOffset()	{ return new GTPoint(18,12); }
    @Override public int chipStepLength()       { return 9; }
    @Override public int defaultTextSize()      { return 20; }
    @Override public boolean showAds()		    { return false ; }
};
