/*
 * Layout for a 640 by 480 screen using 22-pixel cells. The board is at (160, 20), and the side
 * items sit at x 394.
 */
package com.sylerio.client.tetris.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTetrisTheme640x480 extends GTTetrisTheme {
	@Override
	public int cellSide_px() {
		return 22;
	}
	
	@Override
	public GTPoint boardFrameXY() {
		return new GTPoint(0, 0);
	}

	@Override
	public GTPoint boardOffsetXY() {
		return new GTPoint(160, 20);
	}

	@Override
	public GTPoint nextShapeOffsetXY() {
		return new GTPoint(394, 43);
	}

	@Override
	public GTPoint gpEarnedOffsetXY() {
		return new GTPoint(394, 110);
	}
}
