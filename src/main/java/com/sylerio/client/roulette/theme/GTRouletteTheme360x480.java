/*
 * Fixes every roulette element in absolute pixels for a tall screen with ads off, using a 9-by-27
 * board with 17-pixel cells. It shares the balance, grid, seats and icon points of the 320x480
 * layout. The board, wheel and chip stack sit 40 further right, and the seats and gauge are
 * larger.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme360x480 extends GTRouletteTheme {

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
    // Fixed at (150, 336), 40 right of the 320x480 position.
    return new GTPoint(150, 336);
  }

  @Override
  public GTPoint balanceXY() {
    return new GTPoint(2, 454);
  }

  @Override
  public GTPoint gridWH() {
    // Unscaled: with the board at (204, 24), the betting tap rect is (187, 7, 170, 476).
    return new GTPoint(17, 17);
  }

  @Override
  public GTPoint boardWH() {
    return new GTPoint(9, 27);
  }

  @Override
  public GTPoint smallWheelLocation() {
    return new GTPoint(133, 393);
  }

  @Override
  public GTPoint seatsXY() {
    return new GTPoint(5, 20);
  }

  @Override
  public GTPoint boardXY() {
    return new GTPoint(204, 24);
  }

  @Override
  public GTPoint winNumFlashingFrameOffset() {
    return new GTPoint(0, 0);
  }

  @Override
  public GTPoint bigWheelCenter() {
    return new GTPoint(94, 330);
  }

  @Override
  public GTPoint WinningNumberXY() {
    return new GTPoint(20, 280);
  }

  @Override
  public GTPoint iconsXY() {
    return new GTPoint(3, 432);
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
    return 14;
  }

  @Override
  public int seatH() {
    // Taller seats than the other small themes; any seat layout sized from seatH grows
    // accordingly.
    return 85;
  }

  @Override
  public int maxGaugeLength() {
    return 110;
  }
}
