/*
 * Supplies a GTWarshipTheme with pixel layout numbers for this large portrait screen, keeping the
 * 41-pixel grid and the 208-wide board. Positions, including the timer, title and text field, add
 * constants to themeOffset(). Sizes, boardY and the title text offsets are fixed, and the text
 * field is 44 pixels high.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme720x1280 extends GTWarshipTheme {

	public int balanceOffsetX() {
		return themeOffset().x + 10;
	}
	
	public int boardOffsetX() {
		return themeOffset().x + 101;
	}
	
	public int boardTitleTextOffsetX() {
		return 13;
	}
	
	public int boardTitleTextOffsetY() {
		return 162;
	}

	public int boardTitleY() {
		return themeOffset().y + 70;
	}

	public int boardWidth() {
		return 208;
	}

	public int boardY() {
		return 451;
	}

	public int boarderSize() {
		return 1;
	}

	public int timerY() {
		return themeOffset().y + 363;
	}
	
	public int squareSize() {
		return 41;
	}
	
	public int rotateDockOffsetX() {
		return 30;
	}

	/**
	 * With boardOffsetX at offset + 101, x is themeOffset().x + 309, the board's right edge, and y
	 * is offset.y + 437.
	 */
	public GTPoint rotateXY() {
		return new GTPoint(boardWidth() + boardOffsetX(), themeOffset().y + 437);
	}

	public GTPoint rotateWH() {
		return new GTPoint(255, 238);
	}
	
	public GTPoint textFieldXY() {
		return new GTPoint(boardOffsetX() + 10, themeOffset().y + 869);
	}

	public GTPoint textFieldWH() {
		return new GTPoint(266, 44);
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
