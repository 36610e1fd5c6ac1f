/*
 * Layout for a 480 by 640 screen using 22-pixel cells. The board is at (80, 45), and the side
 * items sit at x 315.
 */
package com.sylerio.client.tetris.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTetrisTheme480x640 extends GTTetrisTheme {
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
		return new GTPoint(80, 45);
	}
	
	@Override
	public GTPoint nextShapeOffsetXY() {
		return new GTPoint(315, 67);
	}
	
	@Override
	public GTPoint gpEarnedOffsetXY() {
		return new GTPoint(315, 110);
	}
}
