/*
 * Returns fixed pixel layout values for a 480x854 portrait screen, building a new GTPoint on every
 * call. Every machine-area anchor and the balance equal the 480x800 values moved 54 pixels down
 * (854 minus 800), e.g. machine 529 to 583. Machine anchors use offset(allOffset()), while payout,
 * seats and balance use offset(themeAdsOffset()).
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme480x854 extends GTSlotsTheme {
    public GTPoint framesXY() { return new GTPoint(77, 612).offset(allOffset()); }

    public GTPoint slotsWindowXY() { return new GTPoint(116, 611).offset(allOffset()); }

    public GTPoint machineXY() { return new GTPoint(26, 583).offset(allOffset()); }

    public GTPoint buttonsXY() { return new GTPoint(105, 771).offset(allOffset()); }

    public GTPoint balanceXY() { return new GTPoint(0, 806).offset(themeAdsOffset()); }

    public GTPoint handleXY() { return new GTPoint(429, 600).offset(allOffset()); }

    /**
     * Payout and seats move only 10 pixels down from the 480x800 theme (142 to 152, 66 to 76), so
     * most of the extra 54 pixels ends up between them and the machine.
     */
    public GTPoint payoutXY() { return new GTPoint(234, 152).offset(themeAdsOffset()); }

    public GTPoint seatsXY() { return new GTPoint(53, 76).offset(themeAdsOffset()); }

    public int seatH() { return 104; }

    public int fruitSize() { return 40; }

    public int machineFrameW() { return 106; }

    public GTPoint boardWH() { return new GTPoint(9, 27); }

    public int offsetFromMachineY() { return 20; }

    public GTPoint reelFrameWH() { return new GTPoint(106, 40); }

    public GTPoint reelsOffset() { return new GTPoint(0, 0); }

    GTPoint betOffset() { return new GTPoint(6, 9); }

    GTPoint phonerBalanceOffset() { return new GTPoint(41, 9); }

    public GTPoint jackpotOffsetXY() { return new GTPoint(192, 0); }

    public int dashboardTileH() { return 48; }

    public int iconSpace() { return 6; }

    public int defaultTextSize() { return 20; }

    public GTPoint singleButtonWH() { return new GTPoint(91, 30); }
}
