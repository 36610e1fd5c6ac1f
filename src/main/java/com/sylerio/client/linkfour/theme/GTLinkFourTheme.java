/*
 * Defines the layout contract for the game screen. Each subclass returns fixed pixel positions and
 * sizes for one screen resolution. This class derives grid, board and tap-area geometry from those
 * values together with screenWH and themeAdsOffset, which it inherits from GTTheme. Every result
 * is rebuilt on each call, so it follows any change in those inherited values.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.client.ui.theme.GTTheme;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

public abstract class GTLinkFourTheme extends GTTheme {

	/**
	 * Shared instance that the client reads from. It is static and is not assigned here, so it
	 * stays null until other code sets it.
	 */
	public static GTLinkFourTheme theme;
	
	abstract public int avatarOffsetX();
	abstract public int textOffsetX();
	
	abstract public int textY();
	abstract public int avatarY();
	abstract public int cursorY();
	
	abstract public GTPoint physicalBoardXY();
	abstract public GTPoint logicalBoardXYOffset();
	
	abstract public int timerBarSpace();
	abstract public int timerBarHeight();
	abstract public int timerBarWidth();
	
	abstract public int iconSpace();
	
	abstract public int gridHeight();
	abstract public int gridWidth();
	
	abstract public int defaultTextSize();
	
	public GTPoint gridWH() {
		return new GTPoint(gridWidth(), gridHeight());
	}
	
	/**
	 * Applies the theme's correction to the physical board origin: themes with 56-pixel cells use
	 * (-2,-2), and the smaller themes use (0,0).
	 */
	public GTPoint logicalBoardXY() {
		return physicalBoardXY().offset(logicalBoardXYOffset());
	}
	
	/**
	 * Horizontal band from x 0 across the screen width plus the ads x offset. It starts two cell
	 * heights above the board top and is four cells tall, so with 56-pixel cells it begins 112
	 * pixels above the board and is 224 pixels tall.
	 */
	public GTRect movingPieceTouchArea() {
		return new GTRect(0, physicalBoardXY().y - gridHeight() * 2, screenWH.x + themeAdsOffset().x, gridHeight() * 4);
	}

	/**
	 * Sound and chat squares are each 30 by 30 at the bottom-right corner. Sound starts 60 pixels
	 * left of the edge and chat starts 30 pixels left, so the two sit side by side without
	 * overlapping.
	 */
	public GTRect soundTapArea() {
		return new GTRect(screenWH.x + themeAdsOffset().x - 60, screenWH.y + themeAdsOffset().y - 30, 30, 30);		
	}
	
	public GTRect chatTapArea() {
		return new GTRect(screenWH.x + themeAdsOffset().x - 30, screenWH.y + themeAdsOffset().y - 30, 30, 30);		
	}
}
