/*
 * Layout numbers shifted by themeOffset(), with ads off. Board title x and timer x fall back to
 * the base defaults, themeOffset().x + 50 and themeOffset().x + 30.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme480x320 extends GTWarshipTheme {

	@Override
	public int balanceOffsetX() {
		return themeOffset().x + 12;
	}

	@Override
	public int balanceBarHeight() {
		return 44;
	}

	@Override
	public int boardOffsetX() {
		return themeOffset().x + 30;
	}

	@Override
	public int boardTitleY() {
		return themeOffset().y + 5;
	}

	@Override
	public int timerY() {
		return themeOffset().y + 68;
	}

	/**
	 * x = 187 + themeOffset().x + 30 = themeOffset().x + 217. The area's top is 39 above the board
	 * top at themeOffset().y + 85.
	 */
	@Override
	public GTPoint rotateXY() {
		return new GTPoint(boardWidth() + boardOffsetX(), themeOffset().y + 46);
	}

	@Override
	public int boardY() {
		return 85; // boardOffsetY
	}

	@Override
	public int defaultTextSize() {
		return 14;
	}

	/**
	 * Five squares of 37 give 185, two less than boardWidth 187.
	 */
	@Override
	public int squareSize() {
		return 37;
	}

	@Override
	public int boardWidth() {
		return 187;
	}

	/**
	 * This is the only table here with a border of 2. The others use 1 or 3.
	 */
	@Override
	public int boarderSize() {
		return 2;
	}

	@Override
	public int rotateDockOffsetX() {
		return 45;
	}

	@Override
	public GTPoint rotateWH() {
		return new GTPoint(249, 218);
	}

	@Override
	public GTPoint textFieldXY() {
		// The text field is 240 wide, starting 230 from the offset origin, beside the own board.
		return new GTPoint(themeOffset().x + 230, themeOffset().y + 259);
	}

	@Override
	public GTPoint textFieldWH() {
		return new GTPoint(240, 80);
	}

	@Override
	public int boardTitleTextOffsetX() {
		return 80;
	};

	@Override
	public int boardTitleTextOffsetY() {
		return 10;
	};
	
	@Override
	public boolean showAds() {
		return false;
	}


}
