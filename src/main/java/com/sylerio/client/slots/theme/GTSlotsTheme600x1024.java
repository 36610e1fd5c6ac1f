/*
 * Returns fixed pixel layout values for a 600x1024 screen, building a new GTPoint on every call.
 * Its machine block is the 480x800 one shifted by (60, 224): 60 is half of the 120 extra pixels of
 * width and 224 is the extra height, e.g. machine (26, 529) becomes (86, 753). Machine anchors use
 * offset(allOffset()), while payout, seats and balance use offset(themeAdsOffset()).
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme600x1024 extends GTSlotsTheme {
    public GTPoint framesXY() { return new GTPoint(137, 782).offset(allOffset()); }

    public GTPoint slotsWindowXY() { return new GTPoint(176, 781).offset(allOffset()); }

    public GTPoint machineXY() { return new GTPoint(86, 753).offset(allOffset()); }

    public GTPoint buttonsXY() { return new GTPoint(165, 941).offset(allOffset()); }

    public GTPoint handleXY() { return new GTPoint(489, 770).offset(allOffset()); }

    /**
     * 976 is the 1024-pixel height minus 48.
     */
    public GTPoint balanceXY() { return new GTPoint(0, 976).offset(themeAdsOffset()); }

    public GTPoint payoutXY() { return new GTPoint(334, 142).offset(themeAdsOffset()); }

    public GTPoint seatsXY() { return new GTPoint(53, 66).offset(themeAdsOffset()); }

    /**
     * 124 is 30 more than the 480x800 seat height of 94, while seatsXY stays the same (53, 66).
     */
    public int seatH() { return 124; }

    public int fruitSize() { return 40; }

    public int machineFrameW() { return 106; }

    public GTPoint boardWH() { return new GTPoint(9, 27); }

    public int offsetFromMachineY() { return 20; }

    public GTPoint reelFrameWH() { return new GTPoint(106, 40); }

    public GTPoint reelsOffset() { return new GTPoint(0, 0); }

    GTPoint betOffset() { return new GTPoint(6, 9); }

    GTPoint phonerBalanceOffset() { return new GTPoint(41, 9); }

    public GTPoint jackpotOffsetXY() { return new GTPoint(200, 0); }

    public int dashboardTileH() { return 48; }

    public int iconSpace() { return 6; }

    public int defaultTextSize() { return 20; }

    public GTPoint singleButtonWH() { return new GTPoint(91, 30); }
}
