/*
 * Layout for a landscape 320 by 240 screen using 11-pixel cells. The board is centred further
 * right at (80, 10), and the side items sit at x 198.
 */
package com.sylerio.client.tetris.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTetrisTheme320x240 extends GTTetrisTheme {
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
		return new GTPoint(80, 10);
	}

	@Override
	public GTPoint nextShapeOffsetXY() {
		return new GTPoint(198, 22);
	}

	@Override
	public GTPoint gpEarnedOffsetXY() {
		return new GTPoint(198, 110);
	}
}
