/*
 * Layout for a 240 by 260 screen using 9-pixel cells, with the board at (55, 20). It is also the
 * factory's fallback for unknown sizes.
 */
package com.sylerio.client.tetris.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTetrisTheme240x260 extends GTTetrisTheme {
	@Override
	public int cellSide_px() {
		return 9;
	}
	
	@Override
	public GTPoint boardFrameXY() {
		return new GTPoint(0, 0);
	}

	@Override
	public GTPoint boardOffsetXY() {
		return new GTPoint(55, 20);
	}

	@Override
	public GTPoint nextShapeOffsetXY() {
		return new GTPoint(151, 28);
	}

	@Override
	public GTPoint gpEarnedOffsetXY() {
		return new GTPoint(151, 110);
	}
}
