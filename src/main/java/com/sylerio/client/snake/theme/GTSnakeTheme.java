package com.sylerio.client.snake.theme;

import com.sylerio.client.ui.theme.GTTheme;
import com.sylerio.clientserver.model.GTPoint;

/**
 * Pixel layout of the snake screen for one screen size. Points include themeOffset(); the board is
 * GTSnakeGrid.GRID_SIZE cells of cellSize() pixels on each side.
 */
public abstract class GTSnakeTheme extends GTTheme {

	/**
	 * The active theme, portrait or landscape, chosen by the view on each draw.
	 */
	public static GTSnakeTheme theme;

	/**
	 * Right end of the balance text baseline.
	 */
	public abstract GTPoint balanceLocation();

	public abstract GTPoint boardXY();

	/**
	 * The board is GTSnakeGrid.GRID_SIZE times cellSize() pixels on each side.
	 */
	public abstract int cellSize();

	/**
	 * Top left of the start/pause/resume button, 4 cells wide and 2 cells high.
	 */
	public abstract GTPoint buttonXY();

	/**
	 * Top left of the hungry level bar, ten half hearts of half a cell each.
	 */
	public abstract GTPoint hungryLevelXY();

	/**
	 * Top left of the player board, 12 cells wide and 5 cells high.
	 */
	public abstract GTPoint playerBoardXY();

	/**
	 * Top left of the sound icon; the talk icon follows it. Each icon is 2 cells square.
	 */
	public abstract GTPoint soundChatXY();

	@Override
	public boolean showAds() {
		// Snake screens never show ads, whatever the base theme does.
		return false;
	}
}
