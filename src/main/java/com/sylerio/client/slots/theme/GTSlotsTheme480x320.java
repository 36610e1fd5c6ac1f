/*
 * Returns fixed pixel layout values for a 480x320 screen by overriding GTSlotsTheme methods, and
 * builds a new GTPoint on every call. The machine, frames, slots window, buttons and handle
 * anchors go through offset(allOffset()), while payout, seats and balance go through
 * offset(themeAdsOffset()), so each group follows its own adjustment. Sizes come back unadjusted.
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme480x320 extends GTSlotsTheme {
    /**
     * Lies (40, 23) from machineXY (176-136, 141-118), so moving either one alone changes where
     * the frames sit on the machine.
     */
    public GTPoint framesXY() { return new GTPoint(176, 141).offset(allOffset()); }

    public GTPoint payoutXY() { return new GTPoint(153, 2).offset(themeAdsOffset()); }

    public GTPoint machineXY() { return new GTPoint(136, 118).offset(allOffset()); }

    public GTPoint slotsWindowXY() { return new GTPoint(183, 160).offset(allOffset()); }

    public GTPoint buttonsXY() { return new GTPoint(195, 260).offset(allOffset()); }

    public GTPoint seatsXY() { return new GTPoint(20, 4).offset(themeAdsOffset()); }

    public int seatH() { return 56; }

    public int fruitSize() { return 30; }

    public int machineFrameW() { return 80; }

    public GTPoint boardWH() { return new GTPoint(9, 27); }

    public GTPoint balanceXY() { return new GTPoint(0, 285).offset(themeAdsOffset()); }

    public GTPoint handleXY() { return new GTPoint(438, 143).offset(allOffset()); }

    public int offsetFromMachineY() { return 15; }

    public GTPoint reelFrameWH() { return new GTPoint(80, 30); }

    /**
     * Unlike the portrait themes, which return (0, 0), this nudges the reels 20 right and 20 up.
     */
    public GTPoint reelsOffset() { return new GTPoint(20, -20); }

    GTPoint betOffset() { return new GTPoint(8, 6); }

    GTPoint phonerBalanceOffset() { return new GTPoint(38, 6); }

    public GTPoint jackpotOffsetXY() { return new GTPoint(220, 0); }

    public int dashboardTileH() { return 36; }

    public int iconSpace() { return 5; }

    public int defaultTextSize() { return 14; }

    public boolean showAds() { return false; }

    public GTPoint singleButtonWH() { return new GTPoint(67, 22); }
}
