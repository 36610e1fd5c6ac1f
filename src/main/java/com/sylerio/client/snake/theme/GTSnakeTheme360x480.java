package com.sylerio.client.snake.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Layout values for a 360x480 screen, scaled from the 480x800 layout.
 */
public class GTSnakeTheme360x480 extends GTSnakeTheme {

	public GTPoint balanceLocation() {
		return new GTPoint(themeOffset().x + 276, themeOffset().y + 30);
	}

	public GTPoint boardXY() {
		return new GTPoint(themeOffset().x + 12, themeOffset().y + 90);
	}

	public int cellSize() {
		return 13;
	}

	public GTPoint buttonXY() {
		return new GTPoint(themeOffset().x + 12, themeOffset().y + 12);
	}

	public GTPoint hungryLevelXY() {
		return new GTPoint(themeOffset().x + 12, themeOffset().y + 60);
	}

	public GTPoint playerBoardXY() {
		return new GTPoint(themeOffset().x + 12, themeOffset().y + 366);
	}

	public GTPoint soundChatXY() {
		return new GTPoint(themeOffset().x + 223, themeOffset().y + 444);
	}

}
