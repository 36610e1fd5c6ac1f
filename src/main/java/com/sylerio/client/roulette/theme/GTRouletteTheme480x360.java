/*
 * Overrides GTRouletteTheme's layout accessors with literal values only, so no result depends on
 * themeOffset(), screenWH or the order in which the accessors are called. Each accessor that
 * returns a GTPoint builds a new instance on every call, so no two callers share one object.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme480x360 extends GTRouletteTheme
{
    @Override public GTPoint chipStackFrameWH()	{ return new GTPoint(24, 48); }
    @Override public GTPoint gridWH()			{ return new GTPoint(17, 17); }
    @Override public GTPoint chipStackXY()		{ return new GTPoint(366, 176); }
    @Override public GTPoint boardXY()			{ return new GTPoint(24, 20); }
    @Override public GTPoint smallWheelLocation(){return new GTPoint(393,173);}
    @Override public GTPoint smallWheelWH()		{return new GTPoint(56,54);}
    @Override public GTPoint balanceXY()		{return new GTPoint(275,330);}
    @Override public GTPoint seatsXY()			{return new GTPoint(26, 185);}
    @Override public int seatH()				{return 60;}
    @Override public int maxGaugeLength()		{return 100;}
    /**
     * The board is (27, 9) here, while the classes with tall layouts return (9, 27), so code that
     * reads boardWH must not assume one orientation.
     */
    @Override public GTPoint boardWH()			{return new GTPoint(27,9 );}
    /**
     * The x offset of -1 is shared only with the 640x480 and 800x480 classes; the others return
     * (0, 0).
     */
    @Override public GTPoint winNumFlashingFrameOffset() {return new GTPoint(-1,0);}
    @Override public GTPoint bigWheelCenter()	{return new GTPoint(300, 250);}
    @Override public GTPoint WinningNumberXY()	{return new GTPoint(280,250);}
    /**
     * The x value 430 + 3 is a constant expression that evaluates to 433.
     */
    @Override public GTPoint iconsXY()			{return new GTPoint(430  +  3  , 305);}
    @Override public int textOffsetY()			{ return 7; }
	@Override public GTPoint cursorOffset()	{ return new GTPoint(13,11); }
    @Override public int chipStepLength()       { return 9; }
    @Override public int defaultTextSize()      { return 14; }
    @Override public boolean showAds()		    { return false ; }
};
