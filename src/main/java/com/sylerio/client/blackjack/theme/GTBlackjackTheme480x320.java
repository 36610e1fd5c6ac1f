/*
 * Provides the layout numbers for this table theme: 13-step card tables per seat, set up in the
 * constructor, and constants for offsets, sizes, widths, and the timer spacing and bar height.
 * Step j of seat s combines cardX(s)[j], cardY(s)[j] and frameIndex(s)[j], so the tables are read
 * together by index. Values never change after construction, so any call order works.
 */
package com.sylerio.client.blackjack.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTBlackjackTheme480x320 extends GTBlackjackTheme {
    
    private int[][] cardX;
    private int[][] cardY;
    private int[][] frameIndex;
    private int[] hiddenCardFrameIndex;
    
    public GTBlackjackTheme480x320() {
        // Rows are seats 0 to 3. Seat 2 moves furthest: x runs from 418 to 109, 309 pixels over 12
        // steps, while y climbs from 44 to 174 at steps 7 and 8 and returns to 139.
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
        // The same decreasing sequence is used for all four seats, reaching frame 0 only at the
        // last step.
        frameIndex = new int[][] {
            { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
            { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
            { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
            { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
        };
        hiddenCardFrameIndex = new int[] { 5, 5, 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 3 };
    }

    /**
     * Returns the stored row, not a copy, so edits by a caller persist in this theme; seat indices
     * outside 0 to 3 throw ArrayIndexOutOfBoundsException.
     */
    public int[] cardX(int seatIdx) { return cardX[seatIdx]; }
    public int[] cardY(int seatIdx) { return cardY[seatIdx]; }
    /**
     * Returns 0 here, where both 360-wide themes in this package return 1.
     */
    public int cardSize() { return 0; }
    public GTPoint cardOffset() { return new GTPoint(-6, 80); }
    public int[] frameIndex(int seatIdx) { return frameIndex[seatIdx]; }
    public int[] hiddenCardFrameIndex() { return hiddenCardFrameIndex; }
    public int nextCardOffset() { return 18; }

    public int dashboardTileW() { return 8; }
    int dashboardTileH() { return 56; }
    public GTPoint chipStackFrameWH() { return new GTPoint(24, 48); }
    int tableH() { return 278; }
    GTPoint chipStackOffset() { return new GTPoint(12, 4); }
    GTPoint buttonPanelOffset() { return new GTPoint(48, 4); }
    GTPoint buychipsButtonOffset() { return new GTPoint(280, 5); }
    GTPoint balanceOffset() { return new GTPoint(275, 30); }   
    
    GTPoint seat0Offset() { return new GTPoint(350, 58); }
    GTPoint seat1Offset() { return new GTPoint(210, 105); }
    GTPoint seat2Offset() { return new GTPoint(60, 58); }
    GTPoint seatDealerOffset() { return new GTPoint(210, 30); }

    int distanceBetweenNormalAndSplitHand() { return 24; }
    int distancenBetweenHandAndTimer() { return 5; }
    public int wagerNumberToBottomDistance() { return 3; }
    public GTPoint cursorOffset() { return new GTPoint(13, 11); }
    public int chipStepLength() { return 6; }
    public int maxGaugeLength() { return 120; }
    
    public int defaultTextSize() { return 16; }
    /**
     * Declared protected, unlike the public timerBarHeight next to it, so it is reachable only
     * from subclasses and this package.
     */
    protected int timerYSpacer() { return 1; }
    public int timerBarHeight() { return 2; }
    public boolean showAds() {
        return false;
    }
    public int avatarSize() { return 48; }
    public GTPoint chipStackWH() { return new GTPoint(24, 48); }
    
    public int singleButtonWidth() { return 73; }
    public int buychipButtonWidth() { return 122; }
}
