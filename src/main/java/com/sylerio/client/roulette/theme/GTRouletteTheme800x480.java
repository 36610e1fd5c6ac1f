/*
 * Computes most positions at call time: several literals pass through offset(themeOffset()),
 * balanceXY and iconsXY read the inherited screenWH field, and chipStackXY and seatsXY follow
 * smallWheelLocation. screenWH must therefore be set before balanceXY or iconsXY is called, and
 * changing it or either offset moves those elements. Each GTPoint accessor returns a new point.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * 800 wide and 480 height
 */
public class GTRouletteTheme800x480 extends GTRouletteTheme
{
    @Override public GTPoint chipStackFrameWH()	{ return new GTPoint(36, 72); }
    @Override public GTPoint gridWH()			{ return new GTPoint(28583, 28833); }
    /**
     * Unlike the tall layouts, the stack is placed 45 to the left of and 5 below the small wheel.
     * For example, a wheel at (675, 290) gives (630, 295).
     */
    @Override public GTPoint chipStackXY()		{ return new GTPoint(smallWheelLocation().x - 45, smallWheelLocation().y + 5); }
    @Override public GTPoint boardXY()			{ return new GTPoint(36, 33).offset(themeOffset()); }
    @Override public GTPoint smallWheelLocation(){return new GTPoint(675, 290).offset(themeOffset());}
    @Override public GTPoint smallWheelWH()		{return new GTPoint(75,72);}
    /**
     * Measured back from screenWH. For example, a screenWH of (800, 480) gives (490, 440).
     */
    @Override public GTPoint balanceXY()		{return new GTPoint(screenWH.x - 310, screenWH.y - 40);}
    /**
     * The seats start at the small wheel's y, 34 to the right of themeAdsOffset().x.
     */
    @Override public GTPoint seatsXY()			{return new GTPoint(themeAdsOffset().x + 34,  smallWheelLocation().y );}
    @Override public int seatH()				{return 64;}
    @Override public int maxGaugeLength()		{return 133;}
    @Override public GTPoint boardWH()			{return new GTPoint(27,9 );}
    @Override public GTPoint winNumFlashingFrameOffset() {return new GTPoint(-1,0);}
    @Override public GTPoint bigWheelCenter()	{return new GTPoint(400,380).offset(themeOffset());}
    @Override public GTPoint WinningNumberXY()	{return new GTPoint(450,333).offset(themeOffset());}
    /**
     * x counts 80 back from screenWH.x plus the ads offset. y is 30 above the balance, which is
     * 410 in the example above.
     */
    @Override public GTPoint iconsXY()			{return new GTPoint(screenWH.x + themeAdsOffset().x - 80 , balanceXY().y - 30 );}
    @Override public int textOffsetY()	{ return 9; }
	@Override public GTPoint cursorOffset()	{ return new GTPoint(18,12); }
    @Override public int chipStepLength()       { return 12; }
    @Override public int defaultTextSize()      { return 20; }
    @Override public boolean showAds()		    { return false ; }
};
