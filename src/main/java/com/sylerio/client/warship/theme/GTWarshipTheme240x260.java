/*
 * Fixed absolute layout numbers. None of them adds themeOffset(), although the base still adds it
 * to the board origins. Ads are off.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme240x260 extends GTWarshipTheme {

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
	
	/**
	 * This replaces the base value, boardOffsetX() + 20 = 28, with a fixed 20.
	 */
	@Override
	public int boardTitleOffsetX() {
		return 20;
	}

	@Override
	public int boardTitleY() {
		return 8;
	}

	@Override
	public int timerY() {
		return 82;
	}
	
	/**
	 * This returns the same 8 as boardOffsetX, so it gives what the default would.
	 */
	@Override
	public int timerOffsetX() {
		return 8;
	}

	/**
	 * 114 is boardOffsetX 8 plus boardWidth 106, the own board's right edge.
	 */
	@Override
	public GTPoint rotateXY() {
		return new GTPoint(114, 90);
	}

	@Override
	public int boardY() {
		return 97; // boardOffsetY
	}

	@Override
	public int defaultTextSize() {
		return 12; // fontSize
	}

	/**
	 * Five squares of 21 make a gauge of 105, one less than boardWidth.
	 */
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

	@Override
	public GTPoint textFieldXY() {
		return new GTPoint(10, 210);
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
		return 42;
	}

	@Override
	public boolean showAds() {
		return false;
	}


}
