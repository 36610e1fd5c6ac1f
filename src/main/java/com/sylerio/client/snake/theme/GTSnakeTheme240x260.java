/*
 * Places the snake screen in 7 px cells, with every point offset by themeOffset().
 */
package com.sylerio.client.snake.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Layout values for a 240x260 screen, scaled from the 480x800 layout.
 */
public class GTSnakeTheme240x260 extends GTSnakeTheme {

	public GTPoint balanceLocation() {
		return new GTPoint(themeOffset().x + 150, themeOffset().y + 16);
	}

	public GTPoint boardXY() {
		return new GTPoint(themeOffset().x + 6, themeOffset().y + 49);
	}

	public int cellSize() {
		return 7;
	}

	public GTPoint buttonXY() {
		// The button is 4x2 cells, 28x14 px, so it ends at y 20, above the hungry bar at y 32.
		return new GTPoint(themeOffset().x + 6, themeOffset().y + 6);
	}

	public GTPoint hungryLevelXY() {
		return new GTPoint(themeOffset().x + 6, themeOffset().y + 32);
	}

	public GTPoint playerBoardXY() {
		return new GTPoint(themeOffset().x + 6, themeOffset().y + 198);
	}

	public GTPoint soundChatXY() {
		// Two 14 px icons starting at y 240 end at y 254, inside a 260 px screen height.
		return new GTPoint(themeOffset().x + 121, themeOffset().y + 240);
	}

}
