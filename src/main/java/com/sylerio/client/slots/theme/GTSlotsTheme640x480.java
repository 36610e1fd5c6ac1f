/*
 * Returns fixed pixel layout values for a 640x480 landscape screen, building a new GTPoint on
 * every call. Most values are the 480x360 theme's scaled by 4/3 and rounded down, e.g. machine
 * (136, 157) becomes (181, 209), seat height 60 becomes 80 and balance y 324 becomes 432. Machine
 * anchors use offset(allOffset()), while payout, seats and balance use offset(themeAdsOffset()).
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme640x480 extends GTSlotsTheme {

    public GTPoint payoutXY() { return new GTPoint(204, 37).offset(themeAdsOffset()); }

    public GTPoint machineXY() { return new GTPoint(181, 209).offset(allOffset()); }

    public GTPoint slotsWindowXY() { return new GTPoint(244, 265).offset(allOffset()); }

    public GTPoint framesXY() { return new GTPoint(234, 240).offset(allOffset()); }

    public GTPoint buttonsXY() { return new GTPoint(260, 397).offset(allOffset()); }

    public GTPoint seatsXY() { return new GTPoint(26, 21).offset(themeAdsOffset()); }

    public int seatH() { return 80; }

    public int fruitSize() { return 40; }

    public int machineFrameW() { return 106; }

    /**
     * Every other theme here returns (9, 27); this value is that size scaled by 4/3.
     */
    public GTPoint boardWH() { return new GTPoint(12, 36); }

    public GTPoint balanceXY() {return new GTPoint(0, 432).offset(themeAdsOffset()); }

    public GTPoint handleXY() { return new GTPoint(584, 242).offset(allOffset()); }

    public int offsetFromMachineY() { return 20; }

    public GTPoint reelFrameWH() { return new GTPoint(106, 40); }

    /**
     * Also the 480x360 offset (20, -20) times 4/3, rounded toward zero.
     */
    public GTPoint reelsOffset() { return new GTPoint(26, -26); }

    GTPoint betOffset() { return new GTPoint(10, 8); }

    GTPoint phonerBalanceOffset() { return new GTPoint(50, 8); }

    public GTPoint jackpotOffsetXY() { return new GTPoint(340, 2); }

    public int dashboardTileH() { return 48; }

    public int iconSpace() { return 6; }

    public int defaultTextSize() { return 20; }

    public GTPoint singleButtonWH() { return new GTPoint(91, 30); }

    public boolean showAds() { return false; }
}
