/*
 * Fixed pixel layout for the 960x540 roulette screen. The chip stack and seats hang off
 * smallWheelLocation(), and the balance and icons off screenWH, so moving the wheel or changing
 * the screen size moves them too.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Layout for a 960x540 screen, scaled from the 854x480 one; grid values are the 540x960 ones
 * swapped.
 */
public class GTRouletteTheme960x540 extends GTRouletteTheme
{
    @Override public GTPoint chipStackFrameWH()	{ return new GTPoint(36, 72); }
    @Override public GTPoint gridWH()			{ return new GTPoint(34042, 34417); }
    /**
     * Sits 45 px left of and 5 px below the small wheel: (814-45, 348+5) = (769, 353).
     */
    @Override public GTPoint chipStackXY()		{ return new GTPoint(smallWheelLocation().x - 45, smallWheelLocation().y + 5); }
    @Override public GTPoint boardXY()			{ return new GTPoint(45, 39);}
    @Override public GTPoint smallWheelLocation(){return new GTPoint(814, 348);}
    @Override public GTPoint smallWheelWH()		{return new GTPoint(75,72);}
    /**
     * Counted back from the bottom right; at a 960x540 screenWH it is (612, 495).
     */
    @Override public GTPoint balanceXY()		{return new GTPoint(screenWH.x - 348, screenWH.y - 45);}
    @Override public GTPoint seatsXY()			{return new GTPoint(themeAdsOffset().x + 38, smallWheelLocation().y);}
    @Override public int seatH()				{return 65;}
    @Override public int maxGaugeLength()		{return 150;}
    @Override public GTPoint boardWH()			{return new GTPoint(27,9 );}
    @Override public GTPoint winNumFlashingFrameOffset() {return new GTPoint(0,0);}
    @Override public GTPoint bigWheelCenter()	{return new GTPoint(540, 444);}
    @Override public GTPoint WinningNumberXY()	{return new GTPoint(506,394);}
    @Override public GTPoint iconsXY()			{return new GTPoint(screenWH.x + themeAdsOffset().x - 90  , balanceXY().y - 30 );}
    @Override public int textOffsetY()	{ return 10; }
	@Override public GTPoint cursorOffset()	{ return new GTPoint(18,12); }
    /**
     * Each chip id raises the chip stack cursor by this many pixels, so chip 2 sits 24 px above
     * chip 0.
     */
    @Override public int chipStepLength()       { return 12; }
    @Override public int defaultTextSize()      { return 20; }
};
