/*
 * Returns only literals, including chipStackXY, which is not derived from smallWheelLocation as it
 * is in the larger classes. No accessor reads themeOffset(), themeAdsOffset() or screenWH, so the
 * results are the same in any call order. Each GTPoint accessor creates a new point.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme640x480 extends GTRouletteTheme
{
    @Override public GTPoint chipStackFrameWH()	{ return new GTPoint(36, 72); }
    @Override public GTPoint gridWH()			{ return new GTPoint(22667, 22667); }
    @Override public GTPoint chipStackXY()		{ return new GTPoint(488, 234); }
    @Override public GTPoint boardXY()			{ return new GTPoint(32, 26); }
    @Override public GTPoint smallWheelLocation(){return new GTPoint(524, 230);}
    @Override public GTPoint smallWheelWH()		{return new GTPoint(75,72);}
    @Override public GTPoint balanceXY()		{return new GTPoint(366, 440);}
    @Override public GTPoint seatsXY()			{return new GTPoint(34, 240);}
    @Override public int seatH()				{return 80;}
    @Override public int maxGaugeLength()		{return 133;}
    /**
     * (27, 9) is the wide board shape also used by 480x360, 800x480 and 854x480.
     */
    @Override public GTPoint boardWH()			{return new GTPoint(27,9 );}
    @Override public GTPoint winNumFlashingFrameOffset() {return new GTPoint(-1,0);}
    @Override public GTPoint bigWheelCenter()	{return new GTPoint(400, 333);}
    @Override public GTPoint WinningNumberXY()	{return new GTPoint(360,333);}
    @Override public GTPoint iconsXY()			{return new GTPoint(577, 406);}
    /**
     * Non-zero, as in every class whose boardWH is (27, 9).
     */
    @Override public int textOffsetY()	{ return 9; }
	@Override public GTPoint cursorOffset()	{ return new GTPoint(18,12); }
    /**
     * 12 is shared with 800x480 and 854x480; the other classes return 9.
     */
    @Override public int chipStepLength()       { return 12; }
    @Override public int defaultTextSize()      { return 20; }
    @Override public boolean showAds()		    { return false ; }
};
