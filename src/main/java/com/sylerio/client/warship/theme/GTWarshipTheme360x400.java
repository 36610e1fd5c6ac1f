/*
 * Fixed absolute layout numbers with no themeOffset() added in this table, and ads off. Board size
 * and square size match the 320x480 table.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme360x400 extends GTWarshipTheme {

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
		return 14;
	}

	/**
	 * This replaces the default boardOffsetX() + 20 = 34 with 30.
	 */
	@Override
	public int boardTitleOffsetX() {
		return 30;
	}

	@Override
	public int boardTitleY() {
		return 32;
	}

	@Override
	public int timerY() {
		return 150;
	}
	
	@Override
	public int timerOffsetX() {
		return 14;
	}

	/**
	 * x works out to 14 + 156 = 170, the own board's right edge. y 168 is 9 above the board top of
	 * 177.
	 */
	@Override
	public GTPoint rotateXY() {
		return new GTPoint(boardOffsetX() + boardWidth(), 168);
	}

	@Override
	public int boardY() {
		return 177; // boardOffsetY
	}

	@Override
	public int defaultTextSize() {
		return 14;
	}

	@Override
	public int squareSize() {
		return 31;
	}

	@Override
	public int boardWidth() {
		return 156;
	}

	@Override
	public int boarderSize() {
		return 1;
	}

	@Override
	public int rotateDockOffsetX() {
		return 23;
	}

	@Override
	public GTPoint rotateWH() {
		return new GTPoint(191, 178);
	}

	/**
	 * This starts the field 160 below the board top.
	 */
	@Override
	public GTPoint textFieldXY() {
		return new GTPoint(25, 337);
	}

	@Override
	public GTPoint textFieldWH() {
		return new GTPoint(200, 20);
	}

	@Override
	public int boardTitleTextOffsetX() {
		return 10;
	};

	@Override
	public int boardTitleTextOffsetY() {
		return 74;
	};
	
	@Override
	public boolean showAds() {
		return false;
	}


}
