/*
 * Supplies a GTWarshipTheme with landscape layout numbers equal to the 800x480 theme, except that
 * boardOffsetX is offset + 146. The wider screen therefore moves the board, the rotate area and
 * the text field right by 18 pixels. Positions add constants to themeOffset(), and sizes and
 * boardY are fixed.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme854x480 extends GTWarshipTheme {

	public int balanceOffsetX() {
		return themeOffset().x + 16;
	}
	
	public int boardOffsetX() {
		return themeOffset().x + 146;
	}
	
	public int boardTitleTextOffsetX() {
		return 106;
	}
	
	public int boardTitleTextOffsetY() {
		return 13;
	}

	public int boardTitleY() {
		return themeOffset().y + 17;
	}
	
	public int boardWidth() {
		return 208;
	}

	public int boardY() {
		return 129;
	}

	public int boarderSize() {
		return 1;
	}

	public int timerY() {
		return themeOffset().y + 105;
	}
	
	public int squareSize() {
		return 41;
	}
	
	public int rotateDockOffsetX() {
		return 30;
	}

	/**
	 * Here x is 208 + themeOffset().x + 146, which is offset.x + 354, the board's right edge, and
	 * y is offset.y + 116.
	 */
	public GTPoint rotateXY() {
		return new GTPoint(boardWidth() + boardOffsetX(), themeOffset().y + 116);
	}

	public GTPoint rotateWH() {
		return new GTPoint(255, 238);
	}
	
	public GTPoint textFieldXY() {
		return new GTPoint(boardOffsetX() + 10, themeOffset().y + 344);
	}

	public GTPoint textFieldWH() {
		return new GTPoint(533, 106);
	}
	
	public int defaultTextSize() {
		return 20;
	}
	
	public int balanceBarHeight() {
		return 58;
	}
	
	public boolean showAds() {
		return true;
	}

}
