/*
 * Fixes every roulette element in absolute pixels for a tall screen with ads off. The board is 9
 * wide and 27 tall with 14-pixel cells. No position depends on screenWH or the ads offset. The
 * chip stack is set separately from the wheel, so the two must be kept in step.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme360x400 extends GTRouletteTheme {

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
    // Placed at (180, 254), near the wheel at (164, 315) but independent of it.
    return new GTPoint(180, 254);
  }

  @Override
  public GTPoint balanceXY() {
    return new GTPoint(3, 380);
  }

  @Override
  public GTPoint gridWH() {
    // Unscaled: with the board at (232, 21), the betting tap rect is (218, 7, 140, 392).
    return new GTPoint(14, 14);
  }

  @Override
  public GTPoint boardWH() {
    return new GTPoint(9, 27);
  }

  @Override
  public GTPoint smallWheelLocation() {
    return new GTPoint(164, 315);
  }

  @Override
  public GTPoint seatsXY() {
    return new GTPoint(15, 20);
  }

  @Override
  public GTPoint boardXY() {
    return new GTPoint(232, 21);
  }

  @Override
  public GTPoint winNumFlashingFrameOffset() {
    return new GTPoint(0, 0);
  }

  @Override
  public GTPoint bigWheelCenter() {
    return new GTPoint(95, 230);
  }

  @Override
  public GTPoint WinningNumberXY() {
    return new GTPoint(20, 220);
  }

  @Override
  public GTPoint iconsXY() {
    // An absolute point; sound covers (3, 355) and chat (33, 355).
    return new GTPoint(3, 355);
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
