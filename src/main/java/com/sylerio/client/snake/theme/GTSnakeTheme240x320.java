/*
 * Places the snake screen parts for a 240x320 screen as pixel offsets added to themeOffset(), with
 * cells cellSize pixels wide. Each value is the 480x800 one times 0.4, so the board's (20, 150)
 * becomes (8, 60).
 */
package com.sylerio.client.snake.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Layout values for a 240x320 screen, scaled from the 480x800 layout.
 */
public class GTSnakeTheme240x320 extends GTSnakeTheme {

	public GTPoint balanceLocation() {
		return new GTPoint(themeOffset().x + 184, themeOffset().y + 20);
	}

	public GTPoint boardXY() {
		return new GTPoint(themeOffset().x + 8, themeOffset().y + 60);
	}

	public int cellSize() {
		// 22 x 0.4 = 8.8, cut down to 8.
		return 8;
	}

	public GTPoint buttonXY() {
		return new GTPoint(themeOffset().x + 8, themeOffset().y + 8);
	}

	public GTPoint hungryLevelXY() {
		return new GTPoint(themeOffset().x + 8, themeOffset().y + 40);
	}

	public GTPoint playerBoardXY() {
		return new GTPoint(themeOffset().x + 8, themeOffset().y + 244);
	}

	public GTPoint soundChatXY() {
		return new GTPoint(themeOffset().x + 149, themeOffset().y + 296);
	}

}
