/*
 * Lays out the roulette table with ads turned on. The balance and icons are measured back from the
 * inherited screenWH. The seats and icons also shift with themeAdsOffset(). The chip stack and
 * seats are derived from the fixed small-wheel position, so changing that one point moves all
 * three.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme1280x720 extends GTRouletteTheme {

  @Override
  public GTPoint smallWheelWH() {
    return new GTPoint(75, 72);
  }

  @Override
  public boolean showAds() {
    // Overrides the base default of false.
    return true;
  }

  @Override
  public GTPoint chipStackFrameWH() {
    return new GTPoint(36, 72);
  }

  @Override
  public GTPoint chipStackXY() {
    // Resolves to (956, 394), 45 left of and 5 below the small wheel.
    return new GTPoint(smallWheelLocation().x - 45, smallWheelLocation().y + 5);
  }

  @Override
  public GTPoint balanceXY() {
    // Kept 410 from the right and 160 from the bottom of screenWH.
    return new GTPoint(screenWH.x - 410, screenWH.y - 160);
  }

  @Override
  public GTPoint gridWH() {
    // Both values exceed 1000, so each cell reads as 35 by 36; with the board at (188, 68), the
    // betting tap rect becomes (153, 32, 980, 360).
    return new GTPoint(35542, 36167);
  }

  @Override
  public GTPoint boardWH() {
    return new GTPoint(27, 9);
  }

  @Override
  public GTPoint smallWheelLocation() {
    return new GTPoint(1001, 389);
  }

  @Override
  public GTPoint seatsXY() {
    // x is 145 past the ads offset; y is 50 below the wheel, giving 439.
    return new GTPoint(themeAdsOffset().x + 145, smallWheelLocation().y + 50);
  }

  @Override
  public GTPoint boardXY() {
    return new GTPoint(188, 68);
  }

  @Override
  public GTPoint winNumFlashingFrameOffset() {
    return new GTPoint(0, 0);
  }

  @Override
  public GTPoint bigWheelCenter() {
    return new GTPoint(600, 495);
  }

  @Override
  public GTPoint WinningNumberXY() {
    return new GTPoint(700, 450);
  }

  @Override
  public GTPoint iconsXY() {
    // y is the balance y minus 30, giving screenWH.y - 190; x is 180 in from screenWH.x after the
    // ads offset.
    return new GTPoint(screenWH.x + themeAdsOffset().x - 180, balanceXY().y - 30);
  }

  @Override
  public GTPoint cursorOffset() {
    return new GTPoint(18, 12);
  }

  @Override
  public int textOffsetY() {
    return 9;
  }

  @Override
  public int chipStepLength() {
    return 12;
  }

  @Override
  public int defaultTextSize() {
    return 20;
  }

  @Override
  public int seatH() {
    return 70;
  }

  @Override
  public int maxGaugeLength() {
    return 133;
  }
}
