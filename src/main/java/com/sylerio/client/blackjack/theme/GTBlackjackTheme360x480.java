/*
 * Holds the table layout numbers for this theme: card step tables per seat, filled once in the
 * constructor, and constant offsets, sizes and widths from one-line getters. For seat s, step j is
 * placed at (cardX(s)[j], cardY(s)[j]) and drawn with frame frameIndex(s)[j], so the three tables
 * must keep matching row lengths. No field is written after construction, so callers need no order
 * of calls.
 */
package com.sylerio.client.blackjack.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTBlackjackTheme360x480 extends GTBlackjackTheme {

    private int[][] cardX;
    private int[][] cardY;
    private int[][] frameIndex;
    private int[] hiddenCardFrameIndex;
    
    public GTBlackjackTheme360x480() {
        // Row index is the seat index, 0 to 3. As a worked case, seat 2 starts at (279, 29) with
        // frame 5 and ends at step 12 at (73, 93) with frame 0, the widest horizontal sweep of the
        // four rows.
        cardX = new int[][] {
            { 279, 279, 278, 277, 275, 275, 274, 273, 271, 269, 269, 267, 262 },
            { 278, 277, 273, 269, 266, 259, 251, 243, 235, 222, 210, 197, 183 },
            { 279, 269, 261, 247, 234, 216, 192, 175, 155, 132, 108, 86, 73 },
            { 276, 269, 263, 257, 249, 240, 231, 223, 214, 204, 195, 188, 181 },
        };
        cardY = new int[][] {
            { 29, 31, 37, 42, 45, 49, 51, 55, 59, 62, 65, 69, 71 },
            { 33, 45, 55, 63, 71, 80, 90, 98, 105, 113, 119, 123, 127 },
            { 29, 47, 64, 82, 94, 105, 111, 116, 116, 115, 110, 101, 93 },
            { 27, 31, 34, 38, 41, 44, 47, 48, 49, 49, 46, 43, 41 },
        };
        frameIndex = new int[][] {
            { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
            { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
            { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
            { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
        };
        // A single row shared by all seats, 13 entries like the per-seat rows, stepping down from
        // 5 to 3 instead of to 0.
        hiddenCardFrameIndex = new int[] { 5, 5, 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 3 };
    }

    /**
     * The internal array is handed out by reference; writing to it alters what every later call on
     * this object returns, and a seat index outside 0 to 3 throws.
     */
    public int[] cardX(int seatIdx) { return cardX[seatIdx]; }
    public int[] cardY(int seatIdx) { return cardY[seatIdx]; }
    public int cardSize() { return 1; }
    public GTPoint cardOffset() { return new GTPoint(-6, 80); }
    public int[] frameIndex(int seatIdx) { return frameIndex[seatIdx]; }
    public int[] hiddenCardFrameIndex() { return hiddenCardFrameIndex; }
    public int nextCardOffset() { return 18; }

    public int dashboardTileW() { return 8; }
    int dashboardTileH() { return 56; }
    /**
     * Returns a new point on each call with the same numbers as chipStackWH below.
     */
    public GTPoint chipStackFrameWH() { return new GTPoint(24, 48); }
    int tableH() { return 209; }
    GTPoint chipStackOffset() { return new GTPoint(12, 4); }
    GTPoint buttonPanelOffset() { return new GTPoint(50, 9); }
    GTPoint buychipsButtonOffset() { return new GTPoint(220, 9); }
    GTPoint balanceOffset() { return new GTPoint(215, 30); }
    
    GTPoint seat0Offset() { return new GTPoint(250, 45); }
    GTPoint seat1Offset() { return new GTPoint(138, 62); }
    GTPoint seat2Offset() { return new GTPoint(25, 45); }
    GTPoint seatDealerOffset() { return new GTPoint(150, 13); }

    int distanceBetweenNormalAndSplitHand() { return 20; }
    int distancenBetweenHandAndTimer() { return 5; }
    public int wagerNumberToBottomDistance() { return 3; }
    public GTPoint cursorOffset() { return new GTPoint(13, 11); }
    public int chipStepLength() { return 6; }
    public int maxGaugeLength() { return 90; }
    
    public int defaultTextSize() { return 16; }
    public int avatarSize() { return 48; }
    public GTPoint chipStackWH() { return new GTPoint(24, 48); }
    
    public int singleButtonWidth() { return 50; }
    public int buychipButtonWidth() { return 86; }
    public boolean showAds() { return false; }
    
}
