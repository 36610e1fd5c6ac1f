/*
 * Supplies fixed pixel layout values to the GTBlackjackTheme base class, reusing the card tables,
 * card offset and card size of the 320x240 theme. It differs in the next-card step, the panel and
 * seat offsets, the text and avatar sizes, and the timer metrics. It is the only theme shown that
 * overrides timerYSpacer and timerBarHeight. Every method returns either a literal or a stored
 * array, so no state changes and call order does not matter.
 */
package com.sylerio.client.blackjack.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTBlackjackTheme320x480 extends GTBlackjackTheme {

  /**
   * Holds one row per seat index 0 to 3, with 13 entries each, matching the 320x240 table value
   * for value.
   */
  private int[][] cardX = {
      { 279, 279, 278, 277, 275, 275, 274, 273, 271, 269, 269, 267, 262 },
      { 278, 277, 273, 269, 266, 259, 251, 243, 235, 222, 210, 197, 183 },
      { 279, 269, 261, 247, 234, 216, 192, 175, 155, 132, 108, 86, 73 },
      { 276, 269, 263, 257, 249, 240, 231, 223, 214, 204, 195, 188, 181 } };
  
  /**
   * Lines up entry by entry with cardX; for example, seat 3 entry 0 gives (276, 27).
   */
  private int[][] cardY = {
      { 29, 31, 37, 42, 45, 49, 51, 55, 59, 62, 65, 69, 71 },
      { 33, 45, 55, 63, 71, 80, 90, 98, 105, 113, 119, 123, 127 },
      { 29, 47, 64, 82, 94, 105, 111, 116, 116, 115, 110, 101, 93 },
      { 27, 31, 34, 38, 41, 44, 47, 48, 49, 49, 46, 43, 41 } 
  };
  
  /**
   * All four rows are identical, stepping down from 5 to 0 across the 13 entries.
   */
  private int[][] frameIndex = {
      { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
      { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
      { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
      { 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 }
  };
  
  /**
   * One row for every seat, stepping from 5 down to 3 over 13 entries.
   */
  private int[] hiddenCardFrameIndex = { 5, 5, 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 3 };
  
  /**
   * Returns the stored array, not a copy; a seatIndex outside 0 to 3 throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public int[] cardX(int seatIndex) {
    return cardX[seatIndex];
  }

  @Override
  public int[] cardY(int seatIndex) {
    return cardY[seatIndex];
  }

  @Override
  public int[] frameIndex(int seatIndex) {
    return frameIndex[seatIndex];
  }

  @Override
  public int[] hiddenCardFrameIndex() {
    return hiddenCardFrameIndex;
  }

  @Override
  public GTPoint cardOffset() {
    return new GTPoint(-6, 80);
  }

  @Override
  public int dashboardTileW() {
    return 8;
  }

  @Override
  public GTPoint chipStackFrameWH() {
    return new GTPoint(24, 48);
  }

  @Override
  public int cardSize() {
    return 1;
  }
  
  /**
   * Returns 18, three more than the 15 used by the 320x240 theme, while the card tables stay the
   * same.
   */
  @Override
  public int nextCardOffset() {
    return 18;
  }
  
  /*
   * Single Player Panel
   */
  @Override
  int dashboardTileH() {
    return 56;
  }
  
  @Override
  int tableH() {
    return 185;
  }
  
  @Override
  GTPoint chipStackOffset() {
    return new GTPoint(12, 4);
  }
  
  @Override
  GTPoint buychipsButtonOffset() {
    return new GTPoint(220, 9);
  }
  
  @Override
  GTPoint balanceOffset() {
    return new GTPoint(202, 30);
  }
  
  @Override
  GTPoint buttonPanelOffset() {
    return new GTPoint(50, 9);
  }

  /*
   * MultiPlayer Panel
   */
  @Override
  GTPoint seat0Offset() {
    return new GTPoint(204, -29);
  }
  
  @Override
  GTPoint seat1Offset() {
    return new GTPoint(138, 68);
  }
  
  @Override
  GTPoint seat2Offset() {
    return new GTPoint(25, -29);
  }
  
  @Override
  GTPoint seatDealerOffset() {
    return new GTPoint(138, -5);
  }
  
  /*
   * Wager Panel
   */
  @Override
  int distanceBetweenNormalAndSplitHand() {
    return 20;
  }
  
  @Override
  int distancenBetweenHandAndTimer() {
    return 5;
  }

  @Override
  public int wagerNumberToBottomDistance() {
    return 3;
  }

  @Override
  public GTPoint cursorOffset() {
    return new GTPoint(13, 11);
  }

  @Override
  public int chipStepLength() {
    return 6;
  }
  
  /*
   * UX
   */
  @Override
  public int maxGaugeLength() {
    return 80;
  }
  
  @Override
  public int defaultTextSize() {
    return 16;
  }
  
  @Override
  public int avatarSize() {
    return 48;
  }

  @Override
  public GTPoint chipStackWH() {
    return new GTPoint(24, 48);
  }
  
  @Override
  public boolean showAds() {
    return false;
  }
  
  /**
   * Overrides a protected base method, so subclasses can also reach it; the other themes shown
   * keep the base value.
   */
  @Override
  protected int timerYSpacer() {
    return 1;
  }
  
  /**
   * Along with timerYSpacer, this is a timer metric that none of the other themes shown override.
   */
  @Override
  public int timerBarHeight() {
    return 2;
  }
  
  @Override
  public int singleButtonWidth() {
    return 50;
  }
  
  @Override
  public int buychipButtonWidth() {
    return 86;
  }
}
