/*
 * Returns fixed pixel layout values for a 540x960 screen, building a new GTPoint on every call.
 * Machine-area x values are the 480x854 ones plus 30, half of the extra 60 pixels of width, so the
 * left and right margins grow equally. Their y values add 106, e.g. machine (26, 583) becomes (56,
 * 689). Machine anchors use offset(allOffset()), while the others use offset(themeAdsOffset()).
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsTheme540x960 extends GTSlotsTheme {
    public GTPoint framesXY() { return new GTPoint(107, 718).offset(allOffset()); }

    public GTPoint slotsWindowXY() { return new GTPoint(146, 717).offset(allOffset()); }

    public GTPoint machineXY() { return new GTPoint(56, 689).offset(allOffset()); }

    public GTPoint buttonsXY() { return new GTPoint(135, 877).offset(allOffset()); }

    public GTPoint handleXY() { return new GTPoint(459, 706).offset(allOffset()); }

    /**
     * 264 is the 480x854 payout x of 234 plus the same 30-pixel shift, while y moves 20 (152 to
     * 172).
     */
    public GTPoint payoutXY() { return new GTPoint(264, 172).offset(themeAdsOffset()); }

    /**
     * Seats keep x at 53 with no width shift, while y drops 40 from the 480x854 theme (76 to 116).
     */
    public GTPoint seatsXY() { return new GTPoint(53, 116).offset(themeAdsOffset()); }

    public int seatH() { return 104; }

    public int fruitSize() { return 40; }

    public int machineFrameW() { return 106; }

    public GTPoint boardWH() { return new GTPoint(9, 27); }

    /**
     * The bottom edge minus 48 (912), following the same 106-pixel shift as the machine; a change
     * here moves the balance relative to the lower machine.
     */
    public GTPoint balanceXY() { return new GTPoint(0, 912).offset(themeAdsOffset()); }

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
