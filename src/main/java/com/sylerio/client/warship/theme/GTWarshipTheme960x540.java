/*
 * Supplies a GTWarshipTheme with landscape layout numbers on a larger grid: 50-pixel squares, a
 * 251-wide board, a 3-pixel border, a 60-pixel rotate dock offset and a 335x294 rotate area.
 * Positions add constants to themeOffset(), while sizes and boardY are fixed. Ads are on.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme960x540 extends GTWarshipTheme {

	public int balanceOffsetX() {
		return themeOffset().x + 16;
	}
	
	public int boardOffsetX() {
		return themeOffset().x + 152;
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
		return 251;
	}

	public int boardY() {
		return 129;
	}

	public int boarderSize() {
		return 3;
	}

	public int timerY() {
		return themeOffset().y + 105;
	}
	
	public int squareSize() {
		return 50;
	}
	
	public int rotateDockOffsetX() {
		return 60;
	}

	/**
	 * Using the wider 251-pixel board, x is 251 + themeOffset().x + 152, which is offset.x + 403,
	 * and y is offset.y + 109.
	 */
	public GTPoint rotateXY() {
		return new GTPoint(boardWidth() + boardOffsetX(), themeOffset().y + 109);
	}

	public GTPoint rotateWH() {
		return new GTPoint(335, 294);
	}
	
	public GTPoint textFieldWH() {
		return new GTPoint(533, 106);
	}
	
	public GTPoint textFieldXY() {
		return new GTPoint(boardOffsetX() + 10, themeOffset().y + 388);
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
