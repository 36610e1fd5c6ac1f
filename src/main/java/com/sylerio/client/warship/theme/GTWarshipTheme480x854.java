/*
 * Supplies a GTWarshipTheme with pixel layout numbers for this screen, and each value equals the
 * one in the 480x800 theme. The two classes hold separate copies, so an edit to one leaves the
 * other unchanged. Positions add a constant to themeOffset(), while sizes, boardY and the title
 * text offsets are fixed.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme480x854 extends GTWarshipTheme {

	public int balanceOffsetX() {
		return themeOffset().x + 10;
	}
	
	public int boardOffsetX() {
		return themeOffset().x + 21;
	}
	
	public int boardTitleTextOffsetX() {
		return 13;
	}
	
	public int boardTitleTextOffsetY() {
		return 98;
	}

	public int boardTitleY() {
		return themeOffset().y + 42;
	}

	public int boardWidth() {
		return 208;
	}

	public int boardY() {
		return 273;
	}

	public int boarderSize() {
		return 1;
	}

	public int timerY() {
		return themeOffset().y + 220;
	}
	
	public int squareSize() {
		return 41;
	}

	public int rotateDockOffsetX() {
		return 30;
	}
	
	public GTPoint rotateXY() {
		return new GTPoint(boardWidth() + boardOffsetX(), themeOffset().y + 261);
	}

	public GTPoint rotateWH() {
		return new GTPoint(255, 238);
	}
	
	public GTPoint textFieldXY() {
		// The text field starts 10 pixels right of the board's left edge, at themeOffset().x + 31,
		// and 526 pixels below the offset's y.
		return new GTPoint(boardOffsetX() + 10, themeOffset().y + 526);
	}

	public GTPoint textFieldWH() {
		return new GTPoint(266, 26);
	}
	
	public int defaultTextSize() {
		return 20;
	}
	
	public int balanceBarHeight() {
		return 59;
	}
	
	public boolean showAds() {
		return true;
	}

}
