/*
 * Returns fixed pixel layout values for a 480x640 portrait screen, building a new GTPoint on every
 * call. Machine-area anchors use offset(allOffset()), while payout, seats and balance use
 * offset(themeAdsOffset()). Relative to machineXY, the slots window sits at (90, 28), the buttons
 * at (79, 188) and the handle at (403, 17), and the taller portrait themes keep these same gaps.
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme480x640 extends GTSlotsTheme {
    public GTPoint framesXY() { return new GTPoint(80, 400).offset(allOffset()); }

    public GTPoint payoutXY() { return new GTPoint(234, 42).offset(themeAdsOffset()); }

    public GTPoint slotsWindowXY() { return new GTPoint(116, 397).offset(allOffset()); }

    public GTPoint machineXY() { return new GTPoint(26, 369).offset(allOffset()); }

    public GTPoint buttonsXY() { return new GTPoint(105, 557).offset(allOffset()); }

    public GTPoint seatsXY() { return new GTPoint(53, 26).offset(themeAdsOffset()); }

    public int seatH() { return 64; }

    public int fruitSize() { return 40; }

    public int machineFrameW() { return 106; }

    public GTPoint boardWH() { return new GTPoint(9, 27); }

    /**
     * 592 is the 640-pixel height minus 48, the same bottom margin the larger portrait themes
     * keep.
     */
    public GTPoint balanceXY() { return new GTPoint(0, 592).offset(themeAdsOffset()); }

    public GTPoint handleXY() { return new GTPoint(429, 386).offset(allOffset()); }

    public int offsetFromMachineY() { return 20; }

    /**
     * Width matches machineFrameW (106) and height matches fruitSize (40).
     */
    public GTPoint reelFrameWH() { return new GTPoint(106, 40); }

    public GTPoint reelsOffset() { return new GTPoint(0, 0); }

    GTPoint betOffset() { return new GTPoint(6, 9); }

    GTPoint phonerBalanceOffset() { return new GTPoint(41, 9); }

    public GTPoint jackpotOffsetXY() { return new GTPoint(240, 2); }

    public int dashboardTileH() { return 48; }

    public int iconSpace() { return 6; }

    public int defaultTextSize() { return 20; }

    public GTPoint singleButtonWH() { return new GTPoint(89, 29); }

    public boolean showAds() { return false; }
}
