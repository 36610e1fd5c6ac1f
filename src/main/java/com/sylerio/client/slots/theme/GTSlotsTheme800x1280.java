/*
 * Returns fixed pixel layout values for an 800x1280 screen, building a new GTPoint on every call.
 * Every anchor except balance is the 720x1280 value plus 40, half of the 80 extra pixels of width,
 * e.g. machine (146, 1009) becomes (186, 1009) and seats x 113 becomes 153. All y values and sizes
 * match that theme. Machine anchors use offset(allOffset()), while the rest use
 * offset(themeAdsOffset()).
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme800x1280 extends GTSlotsTheme {
    public GTPoint framesXY() { return new GTPoint(237, 1038).offset(allOffset()); }

    public GTPoint slotsWindowXY() { return new GTPoint(276, 1037).offset(allOffset()); }

    public GTPoint machineXY() { return new GTPoint(186, 1009).offset(allOffset()); }

    public GTPoint buttonsXY() { return new GTPoint(265, 1197).offset(allOffset()); }

    public GTPoint handleXY() { return new GTPoint(589, 1026).offset(allOffset()); }

    /**
     * Balance x stays 0 rather than taking the 40-pixel shift, so it stays at the left edge before
     * themeAdsOffset() applies.
     */
    public GTPoint balanceXY() { return new GTPoint(0, 1232).offset(themeAdsOffset()); }

    public GTPoint payoutXY() { return new GTPoint(434, 342).offset(themeAdsOffset()); }

    public GTPoint seatsXY() { return new GTPoint(153, 226).offset(themeAdsOffset()); }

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
