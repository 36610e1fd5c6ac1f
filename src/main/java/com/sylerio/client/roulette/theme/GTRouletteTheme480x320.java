/*
 * Fixes every roulette element in absolute pixels for a wide screen with ads off. The board runs
 * 27 across and 9 down with 17-pixel cells. The small wheel is 56 by 54, as in the other landscape
 * layout. No position depends on screenWH or the ads offset, so each point must be edited by hand.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteTheme480x320 extends GTRouletteTheme {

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
    // Fixed at (366, 176), left of the wheel at (393, 173) but independent of it.
    return new GTPoint(366, 176);
  }

  @Override
  public GTPoint balanceXY() {
    return new GTPoint(275, 290);
  }

  @Override
  public GTPoint gridWH() {
    // Unscaled: with the board at (24, 20), the betting tap rect is (7, 3, (27+1)*17=476,
    // (9+1)*17=170).
    return new GTPoint(17, 17);
  }

  @Override
  public GTPoint boardWH() {
    return new GTPoint(27, 9);
  }

  @Override
  public GTPoint smallWheelLocation() {
    return new GTPoint(393, 173);
  }

  @Override
  public GTPoint seatsXY() {
    return new GTPoint(25, 176);
  }

  @Override
  public GTPoint boardXY() {
    return new GTPoint(24, 20);
  }

  @Override
  public GTPoint winNumFlashingFrameOffset() {
    return new GTPoint(0, 0);
  }

  @Override
  public GTPoint bigWheelCenter() {
    return new GTPoint(250, 236);
  }

  @Override
  public GTPoint WinningNumberXY() {
    return new GTPoint(280, 230);
  }

  @Override
  public GTPoint iconsXY() {
    // Absolute; sound covers (433, 265) and chat (463, 265), both 30 square.
    return new GTPoint(433, 265);
  }

  @Override
  public GTPoint cursorOffset() {
    return new GTPoint(13, 11);
  }

  @Override
  public int textOffsetY() {
    return 7;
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
    return 48;
  }

  @Override
  public int maxGaugeLength() {
    return 100;
  }
}
