/*
 * Fixed absolute layout numbers with no themeOffset() added, and ads off. The vertical values for
 * timer, rotate area, board and text field equal the 320x480 ones without their offsets.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme360x480 extends GTWarshipTheme {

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
		return 165;
	}
	
	@Override
	public int timerOffsetX() {
		return 14;
	}

	/**
	 * x is 14 + 156 = 170. y 196 is 9 above the board top of 205.
	 */
	@Override
	public GTPoint rotateXY() {
		return new GTPoint(boardOffsetX() + boardWidth(), 196);
	}

	@Override
	public int boardY() {
		return 205; // boardOffsetY
	}

	@Override
	public int defaultTextSize() {
		return 14;
	}

	/**
	 * Five squares of 31 give a maxGaugeLength of 155, one less than boardWidth 156.
	 */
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
	 * This is 190 below the board top, the same gap as in the 320x480 table.
	 */
	@Override
	public GTPoint textFieldXY() {
		return new GTPoint(25, 395);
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
