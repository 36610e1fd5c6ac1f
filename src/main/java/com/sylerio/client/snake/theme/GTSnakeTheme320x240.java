/*
 * Places the snake screen parts for a 320x240 screen as pixel offsets added to themeOffset(). The
 * board sits at the left, and the buttons, hunger level and player board share a column at x 200,
 * which is 500 x 0.4.
 */
package com.sylerio.client.snake.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Layout values for a 320x240 screen, scaled from the 800x480 layout.
 */
public class GTSnakeTheme320x240 extends GTSnakeTheme {

	public GTPoint balanceLocation() {
		return new GTPoint(themeOffset().x + 312, themeOffset().y + 20);
	}

	public GTPoint boardXY() {
		return new GTPoint(themeOffset().x + 8, themeOffset().y + 8);
	}

	public int cellSize() {
		return 8;
	}

	public GTPoint buttonXY() {
		return new GTPoint(themeOffset().x + 200, themeOffset().y + 8);
	}

	public GTPoint hungryLevelXY() {
		return new GTPoint(themeOffset().x + 200, themeOffset().y + 40);
	}

	public GTPoint playerBoardXY() {
		return new GTPoint(themeOffset().x + 200, themeOffset().y + 60);
	}

	public GTPoint soundChatXY() {
		// The 800x480 value 692 x 0.4 = 276.8 is rounded to 277.
		return new GTPoint(themeOffset().x + 277, themeOffset().y + 168);
	}

}
