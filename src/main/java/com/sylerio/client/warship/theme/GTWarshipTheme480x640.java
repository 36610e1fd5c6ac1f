/*
 * Fixed absolute layout numbers with no themeOffset() added in this table, and ads off. The board
 * here is 208 wide with 41-pixel squares.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme480x640 extends GTWarshipTheme {

	@Override
	public int balanceOffsetX() {
		return 10;
	}

	@Override
	public int balanceBarHeight() {
		return 58;
	}

	@Override
	public int boardOffsetX() {
		return 18;
	}

	/**
	 * This replaces the default boardOffsetX() + 20 = 38 with 40.
	 */
	@Override
	public int boardTitleOffsetX() {
		return 40;
	}

	@Override
	public int boardTitleY() {
		return 42;
	}

	@Override
	public int timerY() {
		return 220;
	}
	
	@Override
	public int timerOffsetX() {
		return 18;
	}

	/**
	 * x is 18 + 208 = 226. y 261 is 12 above the board top of 273.
	 */
	@Override
	public GTPoint rotateXY() {
		return new GTPoint(boardOffsetX() + boardWidth(), 261);
	}

	@Override
	public int boardY() {
		return 273; // boardOffsetY
	}

	@Override
	public int defaultTextSize() {
		return 20;
	}

	/**
	 * Five squares of 41 give a maxGaugeLength of 205, three less than boardWidth 208.
	 */
	@Override
	public int squareSize() {
		return 41;
	}

	@Override
	public int boardWidth() {
		return 208;
	}

	@Override
	public int boarderSize() {
		return 1;
	}

	@Override
	public int rotateDockOffsetX() {
		return 30;
	}

	@Override
	public GTPoint rotateWH() {
		return new GTPoint(254, 237);
	}

	/**
	 * With width 266 the field spans x 33 to 299, and its top is 253 below the board top.
	 */
	@Override
	public GTPoint textFieldXY() {
		return new GTPoint(33, 526);
	}

	@Override
	public GTPoint textFieldWH() {
		return new GTPoint(266, 26);
	}

	@Override
	public int boardTitleTextOffsetX() {
		return 13;
	};

	@Override
	public int boardTitleTextOffsetY() {
		return 98;
	};
	
	@Override
	public boolean showAds() {
		return false;
	}


}
