/*
 * Returns fixed pixel layout values for a 480x800 portrait screen, building a new GTPoint on every
 * call. The machine, slots window, buttons and handle anchors are the 480x640 ones moved 160
 * pixels down to match the extra height (machine 369 to 529), and they use offset(allOffset()).
 * Payout, seats and balance use offset(themeAdsOffset()).
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Has no showAds override, so whatever GTSlotsTheme returns applies here, unlike the 480x640
 * theme, which returns false.
 */
public class GTSlotsTheme480x800 extends GTSlotsTheme {
    public GTPoint framesXY() { return new GTPoint(77, 558).offset(allOffset()); }

    public GTPoint slotsWindowXY() { return new GTPoint(116, 557).offset(allOffset()); }

    public GTPoint machineXY() { return new GTPoint(26, 529).offset(allOffset()); }

    public GTPoint buttonsXY() { return new GTPoint(105, 717).offset(allOffset()); }

    /**
     * 752 keeps the balance 48 pixels above the 800-pixel bottom edge.
     */
    public GTPoint balanceXY() { return new GTPoint(0, 752).offset(themeAdsOffset()); }

    public GTPoint handleXY() { return new GTPoint(429, 546).offset(allOffset()); }

    public GTPoint payoutXY() { return new GTPoint(234, 142).offset(themeAdsOffset()); }

    public GTPoint seatsXY() { return new GTPoint(53, 66).offset(themeAdsOffset()); }

    public int seatH() { return 94; }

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
