package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Landscape 960x540 layout: the 640x480 one with the machine moved right and down by the extra
 * screen, as 1024x600 moves it.
 */
public class GTSlotsTheme960x540 extends GTSlotsTheme640x480 {

    public GTPoint payoutXY() { return new GTPoint(454, 67).offset(themeAdsOffset()); }

    /**
     * The machine parts share allOffset(). The window is 63 px right of and 56 px below the
     * machine, and the buttons are 79 and 188.
     */
    public GTPoint machineXY() { return new GTPoint(431, 269).offset(allOffset()); }

    public GTPoint slotsWindowXY() { return new GTPoint(494, 325).offset(allOffset()); }

    public GTPoint framesXY() { return new GTPoint(484, 300).offset(allOffset()); }

    public GTPoint buttonsXY() { return new GTPoint(510, 457).offset(allOffset()); }

    /**
     * The payout and seats use themeAdsOffset(), so they do not follow allOffset().
     */
    public GTPoint seatsXY() { return new GTPoint(76, 51).offset(themeAdsOffset()); }

    public int seatH() { return 85; }

    public GTPoint handleXY() { return new GTPoint(834, 302).offset(allOffset()); }
}
