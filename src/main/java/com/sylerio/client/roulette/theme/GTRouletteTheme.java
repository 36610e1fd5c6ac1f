/*
 * Supplies the pixel layout of the roulette table for one screen size. Subclasses return fixed or
 * screen-relative positions and sizes, and the concrete methods here build tap rectangles from
 * them. The rectangles are rebuilt from the abstract getters on every call, so a subclass that
 * derives one position from another (such as the chip stack from the small wheel) moves the
 * matching tap area with it. One shared instance is held in the static field.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.client.ui.theme.GTTheme;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

public abstract class GTRouletteTheme extends GTTheme {
  /**
   * Shared active theme; it starts null, so any read before it is assigned gets null.
   */
  public static GTRouletteTheme theme = null;

  /**
   * Static and final, so every screen theme shares this radius and no subclass can change it.
   */
  public static final int BIG_WHEEL_CORE_RADIUS = 48;
  abstract public GTPoint gridWH();

  abstract public GTPoint chipStackFrameWH();

  abstract public GTPoint smallWheelWH();
  abstract public GTPoint chipStackXY();
  abstract public GTPoint balanceXY();
  abstract public GTPoint boardXY();
  abstract public GTPoint smallWheelLocation();
  abstract public GTPoint seatsXY();
  abstract public GTPoint winNumFlashingFrameOffset();
  abstract public GTPoint bigWheelCenter();
  abstract public GTPoint WinningNumberXY();
  abstract public GTPoint iconsXY();
  abstract public GTPoint cursorOffset();
  abstract public GTPoint boardWH();
  abstract public int maxGaugeLength();
  abstract public int seatH();

  /**
   * Height of 3; no subclass shown overrides it.
   */
  public int timerBarHeight() {
    return 3;
  }

  abstract public int textOffsetY();
  abstract public int defaultTextSize();
  abstract public int chipStepLength();

  @Override
  public boolean showAds() {
    return false;
  }

  public GTRect chipStackTapArea() {
    return new GTRect(chipStackXY().x, chipStackXY().y, chipStackFrameWH().x, chipStackFrameWH().y);
  }

  public GTRect soundTapArea() {
    return new GTRect(iconsXY().x, iconsXY().y, 30, 30);
  }

  public GTRect chatTapArea() {
    // Sits directly right of the sound square: with icons at (x, y) the chat area spans x+30 to
    // x+60, so the two 30-by-30 squares touch without overlapping.
    return new GTRect(iconsXY().x + 30, iconsXY().y, 30, 30);
  }

  public GTRect smallWheelTapArea() {
    return new GTRect(smallWheelLocation().x, smallWheelLocation().y, smallWheelWH().x, smallWheelWH().y);
  }

  /**
   * Pads the board by one grid cell on each axis, starting one cell up and left of boardXY.
   * Example, 1024x600: grid 36375x36833 gives 36x36, board 27x9 at (49, 43), so the rect is (13,
   * 7, 28*36=1008, 10*36=360). A value of exactly 1000 is not divided.
   */
  public GTRect bettingBoardTapArea() {
    // grid sizes above 1000 are scaled by 1000; use the whole-pixel part
    int gridWidth = (gridWH().x > 1000) ? (gridWH().x / 1000) : gridWH().x;
    int gridHeight = (gridWH().y > 1000) ? (gridWH().y / 1000) : gridWH().y;
    return new GTRect(boardXY().x - gridWidth, boardXY().y - gridHeight,
      (boardWH().x + 1) * gridWidth, (boardWH().y + 1) * gridHeight);
  }
}
