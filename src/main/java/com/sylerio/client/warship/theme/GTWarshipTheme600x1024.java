/*
 * Supplies a GTWarshipTheme with pixel layout numbers for this screen, using the same 41-pixel
 * grid and 208-wide board as the smaller portrait themes, with larger offsets. Positions add a
 * constant to themeOffset(). Sizes, boardY, the title text offsets and the balance bar height of
 * 65 are fixed values.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme600x1024 extends GTWarshipTheme {

	public int balanceOffsetX() {
		return themeOffset().x + 10;
	}
	
	public int boardOffsetX() {
		return themeOffset().x + 61;
	}
	
	public int boardTitleTextOffsetX() {
		return 13;
	}
	
	public int boardTitleTextOffsetY() {
		return 133;
	}

	public int boardTitleY() {
		return themeOffset().y + 57;
	}

	public int boardWidth() {
		return 208;
	}

	public int boardY() {
		return 369;
	}

	public int boarderSize() {
		return 1;
	}

	public int timerY() {
		return themeOffset().y + 297;
	}
	
	public int squareSize() {
		return 41;
	}
	
	public int rotateDockOffsetX() {
		return 30;
	}

	/**
	 * The x position works out to themeOffset().x + 269, from boardWidth 208 plus boardOffsetX,
	 * which is offset + 61, so the rotate area begins where the board ends.
	 */
	public GTPoint rotateXY() {
		return new GTPoint(boardWidth() + boardOffsetX(), themeOffset().y + 352);
	}

	public GTPoint rotateWH() {
		return new GTPoint(255, 238);
	}
	
	public GTPoint textFieldWH() {
		return new GTPoint(266, 36);
	}
	
	/**
	 * The text field sits 10 pixels inside the board's left edge, at offset.x + 71, and 711 below
	 * the offset's y.
	 */
	public GTPoint textFieldXY() {
		return new GTPoint(boardOffsetX() + 10, themeOffset().y + 711);
	}

	public int defaultTextSize() {
		return 20;
	}
	
	public int balanceBarHeight() {
		return 65;
	}
	
	public boolean showAds() {
		return true;
	}

}
