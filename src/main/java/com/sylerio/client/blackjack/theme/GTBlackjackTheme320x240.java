/*
 * Supplies fixed pixel layout values to the GTBlackjackTheme base class for a wider layout. The
 * card tables keep the 4-by-13 shape of the 240-wide themes but use larger coordinates. This theme
 * also uses a card size of 1, a 15-pixel next-card step and a card offset with a negative x. Every
 * method returns either a literal or a stored array, so no state changes after construction.
 */
package com.sylerio.client.blackjack.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTBlackjackTheme320x240 extends GTBlackjackTheme {

  /**
   * Holds one row per seat index 0 to 3, with 13 entries each; row 2 runs from x 279 down to 73.
   */
  private int[][] cardX = {
      { 279, 279, 278, 277, 275, 275, 274, 273, 271, 269, 269, 267, 262 },
      { 278, 277, 273, 269, 266, 259, 251, 243, 235, 222, 210, 197, 183 },
      { 279, 269, 261, 247, 234, 216, 192, 175, 155, 132, 108, 86, 73 },
      { 276, 269, 263, 257, 249, 240, 231, 223, 214, 204, 195, 188, 181 } };
  
  /**
   * Lines up entry by entry with cardX; for example, seat 2 entry 0 gives (279, 29) and entry 12
   * gives (73, 93).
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
   * Returns the stored row itself, so edits by a caller persist; a seatIndex outside 0 to 3 throws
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

  /**
   * The x of -6 is negative, which GTPoint accepts as given; a new object is built per call.
   */
  @Override
  public GTPoint cardOffset() {
    return new GTPoint(-6, 80);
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
    return 1;
  }
  
  @Override
  public int nextCardOffset() {
    return 15;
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
    return new GTPoint(3, 4);
  }
  
  /**
   * The buy-chips button and the balance share x 185 and sit 20 pixels apart, at y 11 and 31.
   */
  @Override
  GTPoint buychipsButtonOffset() {
    return new GTPoint(185, 11);
  }
  
  @Override
  GTPoint balanceOffset() {
    return new GTPoint(185, 31);
  }
  
  @Override
  GTPoint buttonPanelOffset() {
    return new GTPoint(30, 11);
  }

  /*
   * MultiPlayer Panel
   */
  @Override
  GTPoint seat0Offset() {
    return new GTPoint(224, 35);
  }
  
  @Override
  GTPoint seat1Offset() {
    return new GTPoint(130, 65);
  }
  
  @Override
  GTPoint seat2Offset() {
    return new GTPoint(25, 35);
  }
  
  @Override
  GTPoint seatDealerOffset() {
    return new GTPoint(130, 11);
  }
  
  /*
   * Wager Panel
   */
  @Override
  int distancenBetweenHandAndTimer() {
    return 5;
  }
  
  @Override
  int distanceBetweenNormalAndSplitHand() {
    return 20;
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
    return 50;
  }
  
  @Override
  public int buychipButtonWidth() {
    return 86;
  }
}
