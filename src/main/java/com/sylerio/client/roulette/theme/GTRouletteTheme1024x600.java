/*
 * Lays out the roulette table mostly at fixed pixels. The balance and icon positions follow the
 * inherited screenWH, and the seats and icons also shift with themeAdsOffset(). showAds() is not
 * overridden, so the base value of false applies. The chip stack is placed relative to the small
 * wheel, so the two must stay consistent.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme1024x600 extends GTRouletteTheme {

  @Override
  public GTPoint smallWheelWH() {
    return new GTPoint(75, 72);
  }

  @Override
  public GTPoint chipStackFrameWH() {
    return new GTPoint(36, 72);
  }

  @Override
  public GTPoint chipStackXY() {
    // Derived from the small wheel, 45 left and 5 down, giving (838, 375); moving the wheel also
    // moves the chip stack and its tap area.
    return new GTPoint(smallWheelLocation().x - 45, smallWheelLocation().y + 5);
  }

  @Override
  public GTPoint balanceXY() {
      // Anchored 310 from the right and 40 from the bottom of screenWH, not at a fixed point.
      return new GTPoint(screenWH.x - 310, screenWH.y - 40);

  }

  @Override
  public GTPoint gridWH() {
    // Both values exceed 1000, so bettingBoardTapArea reads them as 36 by 36 pixels per cell.
    return new GTPoint(36375, 36833);
  }

  @Override
  public GTPoint boardWH() {
    return new GTPoint(27, 9);
  }

  @Override
  public GTPoint smallWheelLocation() {
    return new GTPoint(883, 370);
  }

  @Override
  public GTPoint seatsXY() {
    // x follows the ads offset plus 45; y is 20 below the wheel, giving 390.
    return new GTPoint(themeAdsOffset().x + 45, smallWheelLocation().y + 20);
  }

  @Override
  public GTPoint boardXY() {
    return new GTPoint(49, 43);
  }

  @Override
  public GTPoint winNumFlashingFrameOffset() {
    return new GTPoint(0, 0);
  }

  @Override
  public GTPoint bigWheelCenter() {
    return new GTPoint(500, 475);
  }

  @Override
  public GTPoint WinningNumberXY() {
    return new GTPoint(600, 430);
  }

  @Override
  public GTPoint iconsXY() {
    // Placed 30 above the balance, which puts it at screenWH.y - 70, and 80 left of screenWH.x
    // after the ads offset is added.
    return new GTPoint(screenWH.x + themeAdsOffset().x - 80, balanceXY().y - 30);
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
