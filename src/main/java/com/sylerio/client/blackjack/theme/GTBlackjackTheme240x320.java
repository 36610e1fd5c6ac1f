/*
 * Supplies fixed pixel layout values to the GTBlackjackTheme base class, with the same card
 * tables, card metrics, wager values and UX values as the 240x260 theme. It differs only in the
 * single-player panel and multiplayer seat offsets, which are a few pixels tighter vertically.
 * Every method returns either a literal or a stored array. No state changes after construction, so
 * calls can come in any order.
 */
package com.sylerio.client.blackjack.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTBlackjackTheme240x320 extends GTBlackjackTheme {

  /**
   * Holds one row per seat index 0 to 3, with 13 entries each; row 1 runs from x 208 down to 137.
   */
  private int[][] cardX = {
      { 209, 209, 208, 207, 206, 206, 205, 204, 203, 202, 202, 200, 196 },
      { 208, 207, 204, 202, 199, 194, 188, 182, 176, 166, 157, 146, 137 },
      { 209, 202, 196, 185, 175, 162, 144, 131, 116, 99, 81, 64, 54 },
      { 207, 202, 197, 193, 186, 180, 173, 167, 160, 153, 196, 141, 135 } };
  
  /**
   * Lines up entry by entry with cardX; for example, seat 1 entry 12 gives (137, 95).
   */
  private int[][] cardY = {
      { 22, 23, 27, 31, 34, 36, 38, 41, 44, 46, 48, 51, 53 },
      { 24, 33, 42, 47, 53, 60, 67, 73, 78, 84, 89, 92, 95 },
      { 22, 35, 48, 61, 70, 73, 83, 87, 87, 86, 82, 75, 69 },
      { 22, 23, 25, 28, 31, 33, 35, 36, 36, 36, 34, 32, 31 } 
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
  public GTPoint cardOffset() {
    return new GTPoint(0, 147);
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
  public int dashboardTileW() {
    return 8;
  }

  @Override
  public GTPoint chipStackFrameWH() {
    return new GTPoint(24, 48);
  }

  @Override
  public int cardSize() {
    return 2;
  }
  
  @Override
  public int nextCardOffset() {
    return 13;
  }
  
  /*
   * Single Player Panel
   */
  @Override
  int dashboardTileH() {
    return 72;
  }
  
  /**
   * Returns 160 here, 20 less than the 180 in the 240x260 theme.
   */
  @Override
  int tableH() {
    return 160;
  }
  
  @Override
  GTPoint chipStackOffset() {
    return new GTPoint(8, 10);
  }
  
  @Override
  GTPoint buychipsButtonOffset() {
    return new GTPoint(42, 6);
  }
  
  @Override
  GTPoint balanceOffset() {
    return new GTPoint(118, 5);
  }
  
  @Override
  GTPoint buttonPanelOffset() {
    return new GTPoint(42, 28);
  }

  /*
   * MultiPlayer Panel
   */
  @Override
  GTPoint seat0Offset() {
    return new GTPoint(162, 35);
  }
  
  @Override
  GTPoint seat1Offset() {
    return new GTPoint(84, 52);
  }
  
  @Override
  GTPoint seat2Offset() {
    return new GTPoint(15, 35);
  }
  
  @Override
  GTPoint seatDealerOffset() {
    return new GTPoint(100, 14);
  }
  
  /*
   * Wager Panel
   */
  @Override
  int distanceBetweenNormalAndSplitHand() {
    return 16;
  }
  
  @Override
  int distancenBetweenHandAndTimer() {
    return 5;
  }

  @Override
  public int wagerNumberToBottomDistance() {
    return 6;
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
    return 60;
  }
  
  @Override
  public int defaultTextSize() {
    return 14;
  }
  
  @Override
  public int avatarSize() {
    return 32;
  }

  @Override
  public GTPoint chipStackWH() {
    return new GTPoint(24, 48);
  }
  
  @Override
  public boolean showAds() {
    return false;
  }
  
  @Override
  public int singleButtonWidth() {
    return 60;
  }
  
  @Override
  public int buychipButtonWidth() {
    return 70;
  }
}
