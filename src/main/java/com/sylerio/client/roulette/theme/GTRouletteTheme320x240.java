/*
 * Fixes every roulette element at absolute pixels for a small, wide screen with ads off. The board
 * runs 27 cells across and 9 down. The small wheel is 56 wide by 54 tall, the swap of the tall
 * themes' size. This is the only theme shown with a nonzero flashing-frame offset.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme320x240 extends GTRouletteTheme {

  @Override
  public GTPoint smallWheelWH() {
    return new GTPoint(56, 54);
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
    // Fixed at (210, 115), just left of the wheel at (241, 111), but not derived from it.
    return new GTPoint(210, 115);
  }

  @Override
  public GTPoint balanceXY() {
    return new GTPoint(201, 217);
  }

  @Override
  public GTPoint gridWH() {
    // Taken as 11 pixels: with the board at (21, 12), the betting tap rect is (10, 1, 308, 110).
    return new GTPoint(11, 11);
  }

  @Override
  public GTPoint boardWH() {
    return new GTPoint(27, 9);
  }

  @Override
  public GTPoint smallWheelLocation() {
    return new GTPoint(241, 111);
  }

  @Override
  public GTPoint seatsXY() {
    return new GTPoint(15, 118);
  }

  @Override
  public GTPoint boardXY() {
    return new GTPoint(21, 12);
  }

  @Override
  public GTPoint winNumFlashingFrameOffset() {
    // Moves the winning-number frame down by one pixel; every other theme shown uses (0, 0).
    return new GTPoint(0, 1);
  }

  @Override
  public GTPoint bigWheelCenter() {
    return new GTPoint(130, 176);
  }

  @Override
  public GTPoint WinningNumberXY() {
    return new GTPoint(175, 175);
  }

  @Override
  public GTPoint iconsXY() {
    return new GTPoint(273, 194);
  }

  @Override
  public GTPoint cursorOffset() {
    return new GTPoint(13, 11);
  }

  @Override
  public int textOffsetY() {
    return 2;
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
    return 42;
  }

  @Override
  public int maxGaugeLength() {
    return 90;
  }
}
