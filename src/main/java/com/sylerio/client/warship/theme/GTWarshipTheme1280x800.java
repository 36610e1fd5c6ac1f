/*
 * Fixed layout numbers shifted by themeOffset(), with ads on. The table matches the 1280x720 one
 * horizontally but spreads the title, timer, board and text field further down.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme1280x800 extends GTWarshipTheme {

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
		return themeOffset().y + 26;
	}

	@Override
	public int timerY() {
		return themeOffset().y + 158;
	}

	/**
	 * x = themeOffset().x + 510, the own board's right edge. The area's top sits 20 above the
	 * board top at themeOffset().y + 194.
	 */
	@Override
	public GTPoint rotateXY() {
		return new GTPoint(boardWidth() + boardOffsetX(), themeOffset().y + 174);
	}

	/**
	 * This value has no offset added because phonerBoardXY adds themeOffset().y.
	 */
	@Override
	public int boardY() {
		return 194;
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

	@Override
	public GTPoint textFieldXY() {
		return new GTPoint(boardOffsetX() + 10, themeOffset().y + 523);
	}

	/**
	 * Starting at themeOffset().y + 523, a height of 160 puts the field's bottom at
	 * themeOffset().y + 683.
	 */
	@Override
	public GTPoint textFieldWH() {
		return new GTPoint(533, 160);
	}

	@Override
	public int boardTitleTextOffsetX() {
		return 106;
	}

	@Override
	public int boardTitleTextOffsetY() {
		return 20;
	}

	@Override
	public boolean showAds() {
		return true;
	}


}
