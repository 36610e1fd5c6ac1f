/*
 * Fixes every roulette element at absolute pixels for a small, tall screen with ads off. The board
 * runs 9 cells across and 27 down. Only the icons depend on anything inherited, shifting with
 * themeAdsOffset(). Grid values stay below 1000, so bettingBoardTapArea uses them directly as
 * pixels.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme240x260 extends GTRouletteTheme {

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
    // A fixed point, not derived from the wheel, so moving smallWheelLocation does not move the
    // chip stack; the tap area is (113, 130, 24, 48).
    return new GTPoint(113, 130);
  }

  @Override
  public GTPoint balanceXY() {
    return new GTPoint( 3, 240);
  }

  @Override
  public GTPoint gridWH() {
    // Used unscaled: with the board at (155, 15), the betting tap rect is (146, 6, (9+1)*9=90,
    // (27+1)*9=252).
    return new GTPoint(9, 9);
  }

  @Override
  public GTPoint boardWH() {
    // Nine columns by twenty-seven rows, the reverse of the landscape themes' 27 by 9.
    return new GTPoint(9, 27);
  }

  @Override
  public GTPoint smallWheelLocation() {
    return new GTPoint(93, 184);
  }

  @Override
  public GTPoint seatsXY() {
    return new GTPoint(3, 3);
  }

  @Override
  public GTPoint boardXY() {
    return new GTPoint(155, 15);
  }

  @Override
  public GTPoint winNumFlashingFrameOffset() {
    return new GTPoint(0, 0);
  }

  @Override
  public GTPoint bigWheelCenter() {
    return new GTPoint(74, 172);
  }

  @Override
  public GTPoint WinningNumberXY() {
    return new GTPoint(5, 180);
  }

  @Override
  public GTPoint iconsXY() {
    // Only x tracks the ads offset; y stays at 218.
    return new GTPoint(themeAdsOffset().x + 3, 218);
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
    return 56;
  }

  @Override
  public int maxGaugeLength() {
    return 90;
  }
}
