/*
 * Fixed absolute layout numbers with no themeOffset() added, and ads off. Horizontal values match
 * the 240x260 table, while title, timer, rotate area, board and text field sit further down.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme240x320 extends GTWarshipTheme {

	@Override
	public int balanceOffsetX() {
		return 8;
	}

	@Override
	public int balanceBarHeight() {
		return 44;
	}

	@Override
	public int boardOffsetX() {
		return 8;
	}
	
	@Override
	public int boardTitleOffsetX() {
		return 20;
	}

	@Override
	public int boardTitleY() {
		return 30;
	}

	@Override
	public int timerY() {
		return 120;
	}
	
	@Override
	public int timerOffsetX() {
		return 8;
	}

	/**
	 * 114 = 8 + 106 is the own board's right edge. y 140 is 8 above the board top of 148.
	 */
	@Override
	public GTPoint rotateXY() {
		return new GTPoint(114, 140);
	}

	@Override
	public int boardY() {
		return 148; // boardOffsetY
	}

	@Override
	public int defaultTextSize() {
		return 12; // fontSize
	}

	@Override
	public int squareSize() {
		return 21;
	}

	@Override
	public int boardWidth() {
		return 106;
	}

	@Override
	public int boarderSize() {
		return 1;
	}

	@Override
	public int rotateDockOffsetX() {
		return 13;
	}

	@Override
	public GTPoint rotateWH() {
		return new GTPoint(126, 121);
	}

	/**
	 * This starts the field 117 below the board top of 148.
	 */
	@Override
	public GTPoint textFieldXY() {
		return new GTPoint(10, 265);
	}

	@Override
	public GTPoint textFieldWH() {
		return new GTPoint(200, 20);
	}

	@Override
	public int boardTitleTextOffsetX() {
		return 5;
	}

	@Override
	public int boardTitleTextOffsetY() {
		return 50;
	}

	@Override
	public boolean showAds() {
		return false;
	}


}
