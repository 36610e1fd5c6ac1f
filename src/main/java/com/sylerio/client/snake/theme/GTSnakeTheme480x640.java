/*
 * Places the snake screen parts for a 480x640 screen as pixel offsets added to themeOffset(). They
 * keep the portrait order of the 480x800 layout with every value times 0.8, so the player board's
 * y 610 becomes 488.
 */
package com.sylerio.client.snake.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Layout values for a 480x640 screen, scaled from the 480x800 layout.
 */
public class GTSnakeTheme480x640 extends GTSnakeTheme {

	public GTPoint balanceLocation() {
		return new GTPoint(themeOffset().x + 368, themeOffset().y + 40);
	}

	public GTPoint boardXY() {
		return new GTPoint(themeOffset().x + 16, themeOffset().y + 120);
	}

	public int cellSize() {
		// 22 x 0.8 = 17.6 is cut down to 17, while the sound and chat x, 372 x 0.8 = 297.6, rounds
		// up to 298.
		return 17;
	}

	public GTPoint buttonXY() {
		return new GTPoint(themeOffset().x + 16, themeOffset().y + 16);
	}

	public GTPoint hungryLevelXY() {
		return new GTPoint(themeOffset().x + 16, themeOffset().y + 80);
	}

	public GTPoint playerBoardXY() {
		return new GTPoint(themeOffset().x + 16, themeOffset().y + 488);
	}

	public GTPoint soundChatXY() {
		return new GTPoint(themeOffset().x + 298, themeOffset().y + 592);
	}

}
