/*
 * Returns fixed pixel layout values for a 480x360 screen, building a new GTPoint on every call.
 * Its machine, slots window, frames and handle anchors equal the 480x320 ones moved 39 pixels
 * down, e.g. machine 118 to 157 and handle 143 to 182. Machine-area anchors use
 * offset(allOffset()), while payout, seats and balance use offset(themeAdsOffset()).
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme480x360 extends GTSlotsTheme {
    public GTPoint payoutXY() { return new GTPoint(153, 28).offset(themeAdsOffset()); }

    public GTPoint machineXY() { return new GTPoint(136, 157).offset(allOffset()); }

    public GTPoint slotsWindowXY() { return new GTPoint(183, 199).offset(allOffset()); }

    public GTPoint framesXY() { return new GTPoint(176, 180).offset(allOffset()); }

    public GTPoint buttonsXY() { return new GTPoint(195, 298).offset(allOffset()); }

    public GTPoint seatsXY() { return new GTPoint(20, 16).offset(themeAdsOffset()); }

    public int seatH() { return 60; }

    public int fruitSize() { return 30; }

    public int machineFrameW() { return 80; }

    public GTPoint boardWH() { return new GTPoint(9, 27); }

    /**
     * 324 is 36 above the 360-pixel bottom edge, and it passes through themeAdsOffset() rather
     * than allOffset().
     */
    public GTPoint balanceXY() { return new GTPoint(0, 324).offset(themeAdsOffset()); }

    public GTPoint handleXY() { return new GTPoint(438, 182).offset(allOffset()); }

    public int offsetFromMachineY() { return 15; }

    public GTPoint reelFrameWH() { return new GTPoint(80, 30); }

    public GTPoint reelsOffset() { return new GTPoint(20, -20); }

    GTPoint betOffset() { return new GTPoint(8, 6); }

    GTPoint phonerBalanceOffset() { return new GTPoint(38, 6); }

    public GTPoint jackpotOffsetXY() { return new GTPoint(220, 2); }

    public int dashboardTileH() { return 36; }

    public int iconSpace() { return 5; }

    public int defaultTextSize() { return 14; }

    public GTPoint singleButtonWH() { return new GTPoint(67, 22); }

    /**
     * Returns false here; the portrait themes in this package that lack this override take the
     * GTSlotsTheme value instead.
     */
    public boolean showAds() { return false; }
}
