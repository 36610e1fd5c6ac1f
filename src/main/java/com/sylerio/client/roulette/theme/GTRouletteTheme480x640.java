/*
 * Supplies GTRouletteTheme's layout values as literals, with nothing computed from themeOffset(),
 * themeAdsOffset() or screenWH, so the accessors need no call order. Each GTPoint accessor
 * allocates a new point per call.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme480x640 extends GTRouletteTheme
{
    @Override public GTPoint chipStackFrameWH()	{ return new GTPoint(36, 72); }
    @Override public GTPoint gridWH()			{ return new GTPoint(22667, 22667); }
    @Override public GTPoint chipStackXY()		{ return new GTPoint(200, 448); }
    @Override public GTPoint boardXY()			{ return new GTPoint(272, 32); }
    @Override public GTPoint smallWheelLocation(){return new GTPoint(177,524);}
    @Override public GTPoint smallWheelWH()		{return new GTPoint(72,75);}
    @Override public GTPoint balanceXY()		{return new GTPoint(2, 605);}
    @Override public GTPoint seatsXY()			{return new GTPoint(20, 26);}
    @Override public int seatH()				{return 86;}
    @Override public int maxGaugeLength()		{return 110;}
    /**
     * (9, 27) is the transpose of the (27, 9) returned by the 480x360, 640x480, 800x480 and
     * 854x480 classes.
     */
    @Override public GTPoint boardWH()			{return new GTPoint(9,27 );}
    @Override public GTPoint winNumFlashingFrameOffset() {return new GTPoint(0,0);}
    @Override public GTPoint bigWheelCenter()	{return new GTPoint(125, 370);}
    @Override public GTPoint WinningNumberXY()	{return new GTPoint(26,373);}
    @Override public GTPoint iconsXY()			{return new GTPoint(4, 576);}
    /**
     * This is 0, whereas every class whose boardWH is (27, 9) returns 7 or 9.
     */
    @Override public int textOffsetY()	{ return 0; }
	@Override public GTPoint cursorOffset()	{ return new GTPoint(18,12); }
    @Override public int chipStepLength()       { return 9; }
    @Override public int defaultTextSize()      { return 20; }
    @Override public boolean showAds()		    { return false ; }
};
