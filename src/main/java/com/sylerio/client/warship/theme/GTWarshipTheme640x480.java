/*
 * Supplies a GTWarshipTheme with absolute pixel positions and sizes for this screen. No value here
 * reads themeOffset(), so none of them shifts with an offset. It uses a larger grid, with 49-pixel
 * squares, a 249-wide board and a 2-pixel border, and turns ads off. It also declares
 * boardTitleOffsetX and timerOffsetX, which no other theme class in this package shown here
 * declares.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipTheme640x480 extends GTWarshipTheme {

	public int balanceOffsetX() {
		return 16;
	}
	
	public int boardOffsetX() {
		return 40;
	}
	
	public int boardTitleTextOffsetX() {
		return 106;
	}
	
	public int boardTitleTextOffsetY() {
		return 13;
	}
	public int boardTitleOffsetX() {
		return 66;
	}

	public int boardTitleY() {
		return 17;
	}

	public int boardWidth() {
		return 249;
	}

	public int boardY() {
		return 129;
	}

	public int boarderSize() {
		return 2;
	}

	public int timerOffsetX() {
		return 40;
	}

	public int timerY() {
		return 105;
	}
	
	public int squareSize() {
		return 49;
	}
	
	public int rotateDockOffsetX() {
		return 60;
	}
	
	/**
	 * The x value 289 equals boardOffsetX 40 plus boardWidth 249, but it is a literal, so changing
	 * either of those methods will not move the rotate area.
	 */
	public GTPoint rotateXY() {
		return new GTPoint(289, 109);
	}

	public GTPoint rotateWH() {
		return new GTPoint(332, 290);
	}
	
	public GTPoint textFieldXY() {
		return new GTPoint(53, 388);
	}

	public GTPoint textFieldWH() {
		return new GTPoint(533, 106);
	}
	
	public int defaultTextSize() {
		return 20;
	}
	
	public int balanceBarHeight() {
		return 58;
	}
	
	public boolean showAds() {
		return false;
	}
	
}
