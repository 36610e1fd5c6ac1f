package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Landscape 854x480 layout: the 640x480 one with the machine moved right and down by the extra
 * screen, as 1024x600 moves it.
 */
public class GTSlotsTheme854x480 extends GTSlotsTheme640x480 {

    public GTPoint payoutXY() { return new GTPoint(371, 37).offset(themeAdsOffset()); }

    /**
     * The machine parts share allOffset(). The window is 63 px right of and 56 px below the
     * machine, and the buttons are 79 and 188.
     */
    public GTPoint machineXY() { return new GTPoint(348, 209).offset(allOffset()); }

    public GTPoint slotsWindowXY() { return new GTPoint(411, 265).offset(allOffset()); }

    public GTPoint framesXY() { return new GTPoint(401, 240).offset(allOffset()); }

    public GTPoint buttonsXY() { return new GTPoint(427, 397).offset(allOffset()); }

    /**
     * The payout and seats use themeAdsOffset(), so they do not follow allOffset().
     */
    public GTPoint seatsXY() { return new GTPoint(59, 21).offset(themeAdsOffset()); }

    public int seatH() { return 80; }

    public GTPoint handleXY() { return new GTPoint(751, 242).offset(allOffset()); }
}
