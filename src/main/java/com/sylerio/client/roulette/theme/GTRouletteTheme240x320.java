/*
 * Fixes every roulette element at absolute pixels for a tall screen with ads off. The board is 9
 * cells wide and 27 tall. Because all positions are constants, nothing here shifts with screenWH
 * or the ads offset. The grid is 11 pixels per cell, below the 1000 threshold, so it is taken as
 * plain pixels.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme240x320 extends GTRouletteTheme {

  @Override
  public GTPoint smallWheelWH() {
    return new GTPoint(54, 56);
  }

  @Override
  public boolean showAds() {
    return false;
  }

  @Override
  public GTPoint chipStackFrameWH() {
    return new GTPoint(24, 48);
  }

  @Override
  public GTPoint chipStackXY() {
    // Fixed, not linked to the wheel at (74, 241); the chip tap area is (90, 180, 24, 48).
    return new GTPoint(90, 180);
  }

  @Override
  public GTPoint balanceXY() {
    return new GTPoint(3, 298);
  }

  @Override
  public GTPoint gridWH() {
    // Unscaled 11 pixels: with the board at (139, 21), the betting tap rect is (128, 10, 110,
    // 308).
    return new GTPoint(11, 11);
  }

  @Override
  public GTPoint boardWH() {
    return new GTPoint(9, 27);
  }

  @Override
  public GTPoint smallWheelLocation() {
    return new GTPoint(74, 241);
  }

  @Override
  public GTPoint seatsXY() {
    return new GTPoint(2, 10);
  }

  @Override
  public GTPoint boardXY() {
    return new GTPoint(139, 21);
  }

  @Override
  public GTPoint winNumFlashingFrameOffset() {
    return new GTPoint(0, 0);
  }

  @Override
  public GTPoint bigWheelCenter() {
    return new GTPoint(55, 210);
  }

  @Override
  public GTPoint WinningNumberXY() {
    return new GTPoint(3, 195);
  }

  @Override
  public GTPoint iconsXY() {
    // An absolute point; sound then covers (3, 275) and chat (33, 275), each 30 square.
    return new GTPoint(3, 275);
  }

  @Override
  public GTPoint cursorOffset() {
    return new GTPoint(13, 11);
  }

  @Override
  public int textOffsetY() {
    return 0;
  }

  @Override
  public int chipStepLength() {
    return 6;
  }

  @Override
  public int defaultTextSize() {
    return 12;
  }

  @Override
  public int seatH() {
    return 60;
  }

  @Override
  public int maxGaugeLength() {
    return 90;
  }
}
