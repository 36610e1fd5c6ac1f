/*
 * Lays out the roulette table with ads turned on, using the same grid, board and wheel positions
 * as the 1280x720 layout. It differs in spacing: the balance is 150 from the bottom, the seats are
 * 70 below the wheel, and the big wheel and winning number sit 30 lower. The chip stack and seats
 * still derive from the small-wheel point.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme1280x800 extends GTRouletteTheme {

  @Override
  public GTPoint smallWheelWH() {
    return new GTPoint(75, 72);
  }

  @Override
  public boolean showAds() {
    return true;
  }

  @Override
  public GTPoint chipStackFrameWH() {
    return new GTPoint(36, 72);
  }

  @Override
  public GTPoint chipStackXY() {
    // Resolves to (956, 394) because it is tied to the small wheel.
    return new GTPoint(smallWheelLocation().x - 45, smallWheelLocation().y + 5);
  }

  @Override
  public GTPoint balanceXY() {
    // Kept 410 from the right and 150 from the bottom of screenWH.
    return new GTPoint(screenWH.x - 410, screenWH.y - 150);
  }

  @Override
  public GTPoint gridWH() {
    // Both values exceed 1000, so each cell is 35 by 36; the betting tap rect becomes (153, 32,
    // 980, 360).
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
    // y is 70 below the wheel, giving 459; x follows the ads offset plus 145.
    return new GTPoint(themeAdsOffset().x + 145, smallWheelLocation().y + 70);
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
    return new GTPoint(600, 525);
  }

  @Override
  public GTPoint WinningNumberXY() {
    return new GTPoint(700, 480);
  }

  @Override
  public GTPoint iconsXY() {
    // y is the balance y minus 30, giving screenWH.y - 180.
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
