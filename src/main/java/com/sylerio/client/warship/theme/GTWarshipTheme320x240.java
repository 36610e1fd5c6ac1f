/*
 * Fixed absolute layout numbers with no themeOffset() added, and ads off. The board is 121 wide
 * and built from 24-pixel squares.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme320x240 extends GTWarshipTheme {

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
		return 20;
	}

	/**
	 * This replaces the default boardOffsetX() + 20 = 40 with 30.
	 */
	@Override
	public int boardTitleOffsetX() {
		return 30;
	}

	@Override
	public int boardTitleY() {
		return 8;
	}

	@Override
	public int timerOffsetX() {
		return 20;
	}

	@Override
	public int timerY() {
		return 52;
	}

	/**
	 * 141 is boardOffsetX 20 plus boardWidth 121. y 48 is 16 above the board top of 64.
	 */
	@Override
	public GTPoint rotateXY() {
		return new GTPoint(141, 48);
	}

	@Override
	public int boardY() {
		return 64; // boardOffsetY
	}

	@Override
	public int defaultTextSize() {
		return 12; // fontSize
	}

	/**
	 * Five squares of 24 give a maxGaugeLength of 120, one less than boardWidth.
	 */
	@Override
	public int squareSize() {
		return 24;
	}

	@Override
	public int boardWidth() {
		return 121;
	}

	@Override
	public int boarderSize() {
		return 1;
	}

	@Override
	public int rotateDockOffsetX() {
		return 20;
	}

	@Override
	public GTPoint rotateWH() {
		return new GTPoint(178, 155);
	}

	@Override
	public GTPoint textFieldXY() {
		return new GTPoint(25, 190);
	}

	@Override
	public GTPoint textFieldWH() {
		return new GTPoint(200, 20);
	}

	@Override
	public int boardTitleTextOffsetX() {
		return 45;
	};

	@Override
	public int boardTitleTextOffsetY() {
		return 5;
	};

	@Override
	public boolean showAds() {
		return false;
	}

}
