/*
 * Places the snake screen parts for a 480x800 screen as pixel offsets added to themeOffset():
 * buttons at y 20, hunger level at 100, board at 150, player board at 610, and sound and chat at
 * 740. All of them start at x 20 except sound and chat.
 */
package com.sylerio.client.snake.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Layout values for a 480x800 screen; the other portrait sizes are scaled from these.
 */
public class GTSnakeTheme480x800 extends GTSnakeTheme {

	public GTPoint balanceLocation() {
		return new GTPoint(themeOffset().x + 460, themeOffset().y + 50);
	}

	public GTPoint boardXY() {
		return new GTPoint(themeOffset().x + 20, themeOffset().y + 150);
	}

	public int cellSize() {
		return 22;
	}

	public GTPoint buttonXY() {
		return new GTPoint(themeOffset().x + 20, themeOffset().y + 20);
	}

	public GTPoint hungryLevelXY() {
		return new GTPoint(themeOffset().x + 20, themeOffset().y + 100);
	}

	public GTPoint playerBoardXY() {
		return new GTPoint(themeOffset().x + 20, themeOffset().y + 610);
	}

	public GTPoint soundChatXY() {
		return new GTPoint(themeOffset().x + 372, themeOffset().y + 740);
	}

}
