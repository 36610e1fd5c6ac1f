/*
 * Describes a screen layout for the game: cell size in pixels plus four anchor points. The static
 * theme field holds the one in use.
 */
package com.sylerio.client.tetris.theme;

import com.sylerio.client.ui.theme.GTTheme;
import com.sylerio.clientserver.model.GTPoint;

public abstract class GTTetrisTheme extends GTTheme {
	public abstract int cellSide_px();
	
	public abstract GTPoint boardFrameXY();
	public abstract GTPoint boardOffsetXY();
	public abstract GTPoint nextShapeOffsetXY();
	public abstract GTPoint gpEarnedOffsetXY();
	
	public static GTTetrisTheme theme;
}
