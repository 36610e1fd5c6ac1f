/*
 * Returns fixed pixel layout values for a 720x1280 screen, building a new GTPoint on every call.
 * The machine block is the 480x800 one shifted by (120, 480): 120 is half of the extra 240 pixels
 * of width and 480 is the whole extra height, e.g. machine (26, 529) becomes (146, 1009). Machine
 * anchors use offset(allOffset()), while payout, seats and balance use offset(themeAdsOffset()).
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme720x1280 extends GTSlotsTheme {
    public GTPoint framesXY() { return new GTPoint(197, 1038).offset(allOffset()); }

    public GTPoint slotsWindowXY() { return new GTPoint(236, 1037).offset(allOffset()); }

    public GTPoint machineXY() { return new GTPoint(146, 1009).offset(allOffset()); }

    public GTPoint buttonsXY() { return new GTPoint(225, 1197).offset(allOffset()); }

    public GTPoint handleXY() { return new GTPoint(549, 1026).offset(allOffset()); }

    /**
     * 1232 is 1280 minus 48, the same bottom margin the other portrait themes use.
     */
    public GTPoint balanceXY() { return new GTPoint(0, 1232).offset(themeAdsOffset()); }

    public GTPoint payoutXY() { return new GTPoint(394, 342).offset(themeAdsOffset()); }

    public GTPoint seatsXY() { return new GTPoint(113, 226).offset(themeAdsOffset()); }

    /**
     * Seat height 144 is shared only with the 800x1280 theme.
     */
    public int seatH() { return 144; }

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
