/*
 * Layout for a 320 by 480 screen using 15-pixel cells. The board is at (50, 35), and the preview
 * is at (209, 50).
 */
package com.sylerio.client.tetris.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTetrisTheme320x480 extends GTTetrisTheme {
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
		return new GTPoint(50, 35);
	}

	@Override
	public GTPoint nextShapeOffsetXY() {
		return new GTPoint(209, 50);
	}

	@Override
	public GTPoint gpEarnedOffsetXY() {
		return new GTPoint(209, 110);
	}
}
