/*
 * Layout for a 240 by 320 screen using 11-pixel cells. The board starts at (40, 20), and both side
 * items share x 159.
 */
package com.sylerio.client.tetris.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTetrisTheme240x320 extends GTTetrisTheme {
	@Override
	public int cellSide_px() {
		return 11;
	}
	
	@Override
	public GTPoint boardFrameXY() {
		return new GTPoint(0, 0);
	}

	@Override
	public GTPoint boardOffsetXY() {
		return new GTPoint(40, 20);
	}

	@Override
	public GTPoint nextShapeOffsetXY() {
		return new GTPoint(159, 31);
	}

	@Override
	public GTPoint gpEarnedOffsetXY() {
		return new GTPoint(159, 110);
	}
}
