/*
 * Places the snake screen parts for a 640x480 screen as pixel offsets added to themeOffset(), with
 * the board at the left and the other parts in a column at x 400. Each value is the 800x480 one
 * times 0.8, and a cell is 22 x 0.8 = 17.6, cut to 17.
 */
package com.sylerio.client.snake.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Layout values for a 640x480 screen, scaled from the 800x480 layout.
 */
public class GTSnakeTheme640x480 extends GTSnakeTheme {

	public GTPoint balanceLocation() {
		return new GTPoint(themeOffset().x + 624, themeOffset().y + 40);
	}

	public GTPoint boardXY() {
		return new GTPoint(themeOffset().x + 16, themeOffset().y + 16);
	}

	public int cellSize() {
		return 17;
	}

	public GTPoint buttonXY() {
		return new GTPoint(themeOffset().x + 400, themeOffset().y + 16);
	}

	public GTPoint hungryLevelXY() {
		return new GTPoint(themeOffset().x + 400, themeOffset().y + 80);
	}

	public GTPoint playerBoardXY() {
		return new GTPoint(themeOffset().x + 400, themeOffset().y + 120);
	}

	public GTPoint soundChatXY() {
		return new GTPoint(themeOffset().x + 554, themeOffset().y + 336);
	}

}
