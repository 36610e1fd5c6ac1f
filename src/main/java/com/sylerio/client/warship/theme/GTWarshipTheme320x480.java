/*
 * Layout numbers where most positions are shifted by themeOffset(), and ads are off. The board
 * title x and board y are fixed, and the base adds the y offset to the board.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme320x480 extends GTWarshipTheme {

	@Override
	public int balanceOffsetX() {
		return themeOffset().x + 8;
	}

	@Override
	public int balanceBarHeight() {
		return 44;
	}

	/**
	 * The own board's left edge is the offset origin itself.
	 */
	@Override
	public int boardOffsetX() {
		return themeOffset().x + 0;
	}

	/**
	 * This fixed 30 replaces the default boardOffsetX() + 20, which here would be themeOffset().x
	 * + 20.
	 */
	@Override
	public int boardTitleOffsetX() {
		return 30;
	}

	@Override
	public int boardTitleY() {
		return themeOffset().y + 32;
	}

	@Override
	public int timerY() {
		return themeOffset().y + 165;
	}

	/**
	 * Computed rather than fixed, so it stays at the board's right edge, themeOffset().x + 156, if
	 * either value changes.
	 */
	@Override
	public GTPoint rotateXY() {
		return new GTPoint(boardOffsetX() + boardWidth(), themeOffset().y + 196);
	}

	@Override
	public int boardY() {
		return 205; // boardOffsetY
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
	 * x = themeOffset().x + 25. y 395 is 190 below the board top of 205.
	 */
	@Override
	public GTPoint textFieldXY() {
		return new GTPoint(boardOffsetX() + 25, themeOffset().y + 395);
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
