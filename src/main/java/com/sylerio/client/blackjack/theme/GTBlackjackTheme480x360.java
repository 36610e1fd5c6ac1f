/*
 * Gives the layout constants for this table theme: per-seat card point tables filled once in the
 * constructor, and getters returning fixed offsets, sizes and widths. Callers combine cardX(s)[j],
 * cardY(s)[j] and frameIndex(s)[j] for step j of seat s, so the rows must stay 13 long and in
 * step. Since no field changes after construction, no call order is required.
 */
package com.sylerio.client.blackjack.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTBlackjackTheme480x360 extends GTBlackjackTheme {
    
    private int[][] cardX;
    private int[][] cardY;
    private int[][] frameIndex;
    private int[] hiddenCardFrameIndex;
    
    public GTBlackjackTheme480x360() {
        // Four rows cover seat indices 0 to 3; seat 0 barely moves sideways, from x 418 to 393,
        // while seat 2 sweeps from 418 to 109.
        cardX = new int[][] {
            { 418, 418, 417, 415, 413, 413, 411, 409, 407, 404, 404, 400, 393 },
            { 417, 415, 409, 404, 399, 389, 377, 364, 352, 333, 315, 296, 275 },
            { 418, 404, 392, 371, 351, 324, 288, 262, 233, 198, 162, 129, 109 },
            { 414, 404, 395, 386, 373, 360, 346, 334, 321, 306, 293, 282, 271 },
        };
        cardY = new int[][] {
            { 44, 47, 55, 63, 68, 73, 77, 82, 88, 93, 97, 103, 107 },
            { 49, 67, 82, 95, 107, 120, 135, 147, 157, 169, 178, 185, 190 },
            { 44, 70, 96, 123, 141, 157, 166, 174, 174, 173, 165, 151, 139 },
            { 41, 47, 51, 57, 62, 66, 70, 72, 73, 73, 69, 65, 62 },
        };
        frameIndex = new int[][] {
            { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
            { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
            { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
            { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
        };
        // All seats share this one row, which falls from 5 to 3 over the 13 steps rather than down
        // to 0.
        hiddenCardFrameIndex = new int[] { 5, 5, 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 3 };
    }

    /**
     * Returns the internal array, so a caller that writes into it changes the layout seen by later
     * readers; an out-of-range seat index throws.
     */
    public int[] cardX(int seatIdx) { return cardX[seatIdx]; }
    public int[] cardY(int seatIdx) { return cardY[seatIdx]; }
    public int cardSize() { return 0; }
    public GTPoint cardOffset() { return new GTPoint(-6, 80); }
    public int[] frameIndex(int seatIdx) { return frameIndex[seatIdx]; }
    public int[] hiddenCardFrameIndex() { return hiddenCardFrameIndex; }
    public int nextCardOffset() { return 18; }
    public boolean showAds() { return false; }

    public int dashboardTileW() { return 8; }
    int dashboardTileH() { return 80; }
    /**
     * Returns the same 36 by 72 numbers as chipStackWH below, a new point on each call.
     */
    public GTPoint chipStackFrameWH() { return new GTPoint(36, 72); }
    int tableH() { return 280; }
    GTPoint chipStackOffset() { return new GTPoint(10, 4); }
    GTPoint buttonPanelOffset() { return new GTPoint(54, 16); }
    GTPoint buychipsButtonOffset() { return new GTPoint(285, 17); }  
    GTPoint balanceOffset() { return new GTPoint(280, 51); }   
    
    GTPoint seat0Offset() { return new GTPoint(350, 58); }
    GTPoint seat1Offset() { return new GTPoint(210, 105); }
    GTPoint seat2Offset() { return new GTPoint(60, 58); }
    GTPoint seatDealerOffset() { return new GTPoint(210, 20); }

    int distanceBetweenNormalAndSplitHand() { return 24; }
    int distancenBetweenHandAndTimer() { return 5; }
    public int wagerNumberToBottomDistance() { return 3; }
    /**
     * Cursor offset and chip step length here are 22, 16 and 9, where the 360-wide themes in this
     * package use 13, 11 and 6.
     */
    public GTPoint cursorOffset() { return new GTPoint(22, 16); }
    public int chipStepLength() { return 9; }
    public int maxGaugeLength() { return 120; }
    
    public int defaultTextSize() { return 16; }
    public int avatarSize() { return 48; }
    public GTPoint chipStackWH() { return new GTPoint(36, 72); }
    
    public int singleButtonWidth() { return 73; }
    public int buychipButtonWidth() { return 122; }

}
