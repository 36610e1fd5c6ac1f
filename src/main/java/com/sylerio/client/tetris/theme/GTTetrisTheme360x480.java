/*
 * Layout for a 360 by 480 screen using 16-pixel cells. Unlike most themes, gpEarnedOffsetXY sits
 * at (20, 400) rather than under the preview.
 */
package com.sylerio.client.tetris.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTetrisTheme360x480 extends GTTetrisTheme {
	@Override
	public int cellSide_px() {
		return 16;
	}
	
	@Override
	public GTPoint boardFrameXY() {
		return new GTPoint(0, 0);
	}

	@Override
	public GTPoint boardOffsetXY() {
		return new GTPoint(65, 40);
	}

	@Override
	public GTPoint nextShapeOffsetXY() {
		return new GTPoint(237, 56);
	}

	@Override
	public GTPoint gpEarnedOffsetXY() {
		return new GTPoint(20, 400);
	}
}
