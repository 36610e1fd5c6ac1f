/*
 * Supplies a GTWarshipTheme with pixel layout numbers for a taller screen. It keeps the 41-pixel
 * squares and the 208-wide board, but moves the board, title, timer, rotate area and text field
 * further down and right. Each position adds its constant to themeOffset(), so the layout shifts
 * as one block with that offset.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme540x960 extends GTWarshipTheme {

	public int balanceOffsetX() {
		return themeOffset().x + 10;
	}
	
	public int boardOffsetX() {
		return themeOffset().x + 42;
	}
	
	public int boardTitleTextOffsetX() {
		return 13;
	}
	
	public int boardTitleTextOffsetY() {
		return 129;
	}

	public int boardTitleY() {
		return themeOffset().y + 56;
	}

	public int boardWidth() {
		return 208;
	}

	public int boardY() {
		return 358;
	}

	public int boarderSize() {
		return 1;
	}

	public int timerY() {
		return themeOffset().y + 288;
	}
	
	public int squareSize() {
		return 41;
	}

	public int rotateDockOffsetX() {
		return 30;
	}
	
	/**
	 * The rotate area starts at the board's right edge: x is 208 + themeOffset().x + 42, which is
	 * offset.x + 250, and y is offset.y + 343.
	 */
	public GTPoint rotateXY() {
		return new GTPoint(boardWidth() + boardOffsetX(), themeOffset().y + 343);
	}

	public GTPoint rotateWH() {
		return new GTPoint(255, 238);
	}
	
	public GTPoint textFieldXY() {
		return new GTPoint(boardOffsetX() + 10, themeOffset().y + 691);
	}

	public GTPoint textFieldWH() {
		return new GTPoint(266, 35);
	}
	
	public int defaultTextSize() {
		return 20;
	}
	
	public int balanceBarHeight() {
		return 49;
	}
	
	public boolean showAds() {
		return true;
	}
}
