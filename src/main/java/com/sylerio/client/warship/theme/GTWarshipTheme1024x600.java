/*
 * Fixed layout numbers in which most x and y positions are shifted by themeOffset(), with ads
 * switched on. The base class turns them into board origins and tap rectangles.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme1024x600 extends GTWarshipTheme {

	@Override
	public int balanceOffsetX() {
		return themeOffset().x + 16;
	}

	@Override
	public int balanceBarHeight() {
		return 64;
	}

	@Override
	public int boardOffsetX() {
		return themeOffset().x + 174;
	}

	@Override
	public int boardTitleY() {
		return themeOffset().y + 19;
	}

	@Override
	public int timerY() {
		return themeOffset().y + 118;
	}

	/**
	 * Puts the rotate area flush against the right edge of the own board: 251 + themeOffset().x +
	 * 174 gives x = themeOffset().x + 425.
	 */
	@Override
	public GTPoint rotateXY() {
		return new GTPoint(boardWidth() + boardOffsetX(), themeOffset().y + 123);
	}

	/**
	 * This value has no offset added because phonerBoardXY adds themeOffset().y itself, giving a
	 * board top 27 below timerY.
	 */
	@Override
	public int boardY() {
		return 145;
	}

	@Override
	public int defaultTextSize() {
		return 20;
	}

	/**
	 * Five squares of 50 make 250, which is also maxGaugeLength, one pixel less than boardWidth
	 * 251.
	 */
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
		return new GTPoint(boardOffsetX() + 10, themeOffset().y + 436);
	}

	@Override
	public GTPoint textFieldWH() {
		return new GTPoint(533, 120);
	}

	@Override
	public int boardTitleTextOffsetX() {
		return 106;
	}

	@Override
	public int boardTitleTextOffsetY() {
		return 15;
	}

	@Override
	public boolean showAds() {
		return true;
	}



}
