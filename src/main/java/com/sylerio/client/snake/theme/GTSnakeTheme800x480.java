/*
 * Places the snake screen parts for an 800x480 screen as pixel offsets added to themeOffset(). The
 * board is at (20, 20) on the left, the buttons, hunger level and player board form a column at x
 * 500, the balance is at x 780 and sound and chat are at (692, 420).
 */
package com.sylerio.client.snake.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Layout values for an 800x480 screen; the other landscape sizes are scaled from these.
 */
public class GTSnakeTheme800x480 extends GTSnakeTheme {

	public GTPoint balanceLocation() {
		return new GTPoint(themeOffset().x + 780, themeOffset().y + 50);
	}

	public GTPoint boardXY() {
		return new GTPoint(themeOffset().x + 20, themeOffset().y + 20);
	}

	public int cellSize() {
		return 22;
	}

	public GTPoint buttonXY() {
		return new GTPoint(themeOffset().x + 500, themeOffset().y + 20);
	}

	public GTPoint hungryLevelXY() {
		return new GTPoint(themeOffset().x + 500, themeOffset().y + 100);
	}

	public GTPoint playerBoardXY() {
		return new GTPoint(themeOffset().x + 500, themeOffset().y + 150);
	}

	public GTPoint soundChatXY() {
		return new GTPoint(themeOffset().x + 692, themeOffset().y + 420);
	}

}
