/*
 * Fixed absolute layout numbers with no themeOffset() added in this table, and ads off. Board,
 * square and rotate area sizes match the 480x320 table.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme480x360 extends GTWarshipTheme {

	@Override
	public int balanceOffsetX() {
		return 12;
	}

	@Override
	public int balanceBarHeight() {
		return 44;
	}

	@Override
	public int boardOffsetX() {
		return 30;
	}
	
	/**
	 * 50 equals boardOffsetX 30 plus 20, so this override gives the same value as the base
	 * default. The timerOffsetX override does likewise.
	 */
	@Override
	public int boardTitleOffsetX() {
		return 50;
	}

	@Override
	public int boardTitleY() {
		return 13;
	}

	@Override
	public int timerY() {
		return 79;
	}

	@Override
	public int timerOffsetX() {
		return 30;
	}
	
	/**
	 * This is (30 + 187, 82) = (217, 82), which is 15 above the board top of 97.
	 */
	@Override
	public GTPoint rotateXY() {
		return new GTPoint(boardOffsetX() + boardWidth(), 82);
	}

	@Override
	public int boardY() {
		return 97; // boardOffsetY
	}

	@Override
	public int defaultTextSize() {
		return 14;
	}

	@Override
	public int squareSize() {
		return 37;
	}

	@Override
	public int boardWidth() {
		return 187;
	}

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
		return new GTPoint(40, 291);
	}

	/**
	 * From x 40, a width of 400 puts the right edge at 440.
	 */
	@Override
	public GTPoint textFieldWH() {
		return new GTPoint(400, 80);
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
