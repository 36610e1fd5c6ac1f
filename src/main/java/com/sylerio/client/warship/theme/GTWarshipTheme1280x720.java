/*
 * Fixed layout numbers shifted by themeOffset(), with ads on. This theme shares square size, board
 * width and the rotate area size with the 1024x600 table but uses a taller balance bar and larger
 * offsets.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme1280x720 extends GTWarshipTheme {

	@Override
	public int balanceOffsetX() {
		return themeOffset().x + 16;
	}

	@Override
	public int balanceBarHeight() {
		return 96;
	}

	@Override
	public int boardOffsetX() {
		return themeOffset().x + 259;
	}

	@Override
	public int boardTitleY() {
		return themeOffset().y + 22;
	}

	@Override
	public int timerY() {
		return themeOffset().y + 138;
	}

	/**
	 * The x sum is 251 + themeOffset().x + 259 = themeOffset().x + 510, which is the own board's
	 * right edge.
	 */
	@Override
	public GTPoint rotateXY() {
		return new GTPoint(boardWidth() + boardOffsetX(), themeOffset().y + 152);
	}

	/**
	 * phonerBoardXY adds themeOffset().y, so the board top lands at themeOffset().y + 169, which
	 * is 31 below timerY.
	 */
	@Override
	public int boardY() {
		return 169;
	}

	@Override
	public int defaultTextSize() {
		return 20;
	}

	@Override
	public int squareSize() {
		return 50;
	}

	@Override
	public int boardWidth() {
		return 251;
	}

	@Override
	public int boarderSize() {
		return 3;
	}

	@Override
	public int rotateDockOffsetX() {
		return 60;
	}

	@Override
	public GTPoint rotateWH() {
		return new GTPoint(335, 294);
	}

	/**
	 * The field starts 10 to the right of the board edge, at x = themeOffset().x + 269.
	 */
	@Override
	public GTPoint textFieldXY() {
		return new GTPoint(boardOffsetX() + 10, themeOffset().y + 509);
	}

	@Override
	public GTPoint textFieldWH() {
		return new GTPoint(533, 140);
	}

	@Override
	public int boardTitleTextOffsetX() {
		return 106;
	}

	@Override
	public int boardTitleTextOffsetY() {
		return 17;
	}

	@Override
	public boolean showAds() {
		return true;
	}


}
