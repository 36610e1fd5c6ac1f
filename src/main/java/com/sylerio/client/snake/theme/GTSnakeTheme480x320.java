/*
 * Places the snake screen parts for a 480x320 screen as pixel offsets added to themeOffset(), with
 * the board at the left and the other parts in a column at x 300. Each value is the 800x480 one
 * times 0.6, so 500 becomes 300 and a cell of 22 becomes 13.
 */
package com.sylerio.client.snake.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Layout values for a 480x320 screen, scaled from the 800x480 layout.
 */
public class GTSnakeTheme480x320 extends GTSnakeTheme {

	public GTPoint balanceLocation() {
		return new GTPoint(themeOffset().x + 468, themeOffset().y + 30);
	}

	public GTPoint boardXY() {
		return new GTPoint(themeOffset().x + 12, themeOffset().y + 12);
	}

	public int cellSize() {
		return 13;
	}

	public GTPoint buttonXY() {
		return new GTPoint(themeOffset().x + 300, themeOffset().y + 12);
	}

	public GTPoint hungryLevelXY() {
		return new GTPoint(themeOffset().x + 300, themeOffset().y + 60);
	}

	public GTPoint playerBoardXY() {
		return new GTPoint(themeOffset().x + 300, themeOffset().y + 90);
	}

	public GTPoint soundChatXY() {
		return new GTPoint(themeOffset().x + 415, themeOffset().y + 252);
	}

}
