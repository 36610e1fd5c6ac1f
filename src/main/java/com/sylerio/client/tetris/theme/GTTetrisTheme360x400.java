/*
 * Layout for a 360 by 400 screen using 15-pixel cells. The board is at (70, 15), and the side
 * items sit at x 231.
 */
package com.sylerio.client.tetris.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTetrisTheme360x400 extends GTTetrisTheme {
	@Override
	public int cellSide_px() {
		return 15;
	}
	
	@Override
	public GTPoint boardFrameXY() {
		return new GTPoint(0, 0);
	}

	@Override
	public GTPoint boardOffsetXY() {
		return new GTPoint(70, 15);
	}

	@Override
	public GTPoint nextShapeOffsetXY() {
		return new GTPoint(231, 30);
	}

	@Override
	public GTPoint gpEarnedOffsetXY() {
		return new GTPoint(231, 110);
	}
}
