/*
 * Abstract table of screen-layout numbers for the warship screen. Subclasses return fixed pixel
 * values, and the base builds board origins, tap rectangles and the gauge length from them. Every
 * derived getter calls the abstract ones again and returns a new GTPoint or GTRect, so nothing is
 * cached. Screen size, theme offset and ad offset come from inherited GTTheme members.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.client.ui.theme.GTTheme;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

public abstract class GTWarshipTheme extends GTTheme {

	/**
	 * Shared instance that soundTapArea and chatTapArea read from. It must be assigned before
	 * either is called, or those calls throw NullPointerException.
	 */
	public static GTWarshipTheme theme;

	/*
	 * 좌표들....
	 */
	public abstract int balanceOffsetX();

	public abstract int balanceBarHeight();

	public abstract int boardOffsetX();
	
	public int boardTitleOffsetX() {
		return boardOffsetX() + 20;
	}

	public abstract int boardTitleY();

	public abstract int timerY();
	
	public int timerOffsetX() {
		return boardOffsetX();
	}

	public abstract GTPoint rotateXY();
	
	public GTPoint phonerBoardXY() {
		return new GTPoint(boardOffsetX(), boardY() + themeOffset().y);
	}
	
	public GTPoint opponentBoardXY() {
		// Mirrors the own board toward the right edge. With themeOffset zero, a screen 1024 wide
		// and the 1024x600 values (offset 174, width 251), x = 1024 - 251 - 174 = 599.
		return new GTPoint(screenWH.x + themeOffset().x * 2 - boardWidth() - boardOffsetX(), boardY() + themeOffset().y);
	}
	
	public abstract int boardY();

	public abstract int defaultTextSize();


	/*
	 * 정수들....
	 */
	public abstract int squareSize();
	public GTPoint squareWH() {
		return new GTPoint(squareSize(), squareSize());
	}

	public int maxGaugeLength() {
		return squareSize() * 5;
	}
	
	public int iconSpace() {
		return 5;
	}

	public abstract int boardWidth();

	public abstract int boarderSize();

	public abstract int rotateDockOffsetX();
	
	public abstract int boardTitleTextOffsetX();
	
	public abstract int boardTitleTextOffsetY();
	
	/*
	 * boolean
	 */
	@Override
	public boolean showAds() {
		return false;
	}
	

	/*
	 * Rect
	 */
	public int timerBarHeight() {
		return 3;
	}

	public abstract GTPoint textFieldXY();
	public abstract GTPoint textFieldWH();
	public abstract GTPoint rotateWH();

	// taping
	public GTRect phonerBoardTapArea() {
		return new GTRect(phonerBoardXY().x, phonerBoardXY().y, boardWidth(), boardWidth());
	}

	public GTRect rotateBoardTapArea() {
		return new GTRect(rotateXY().x, rotateXY().y, rotateWH().x, rotateWH().y);
	}

	public GTRect opponentBoardTapArea() {
		return new GTRect(opponentBoardXY().x, opponentBoardXY().y, boardWidth(), boardWidth());
	}

	/**
	 * Sound and chat are two 30-pixel cells at the right end of a strip balanceBarHeight tall. The
	 * strip ends at screenWH.y plus the ad offset. Sound starts 60 in and chat 30 in, so the two
	 * cells abut.
	 */
	public GTRect soundTapArea() {
		return new GTRect(
				theme.screenWH.x + theme.themeAdsOffset().x - 60, theme.screenWH.y + theme.themeAdsOffset().y - balanceBarHeight(), 
				30, balanceBarHeight()
		);
	}

	public GTRect chatTapArea() {
		return new GTRect(
				theme.screenWH.x + theme.themeAdsOffset().x - 30, theme.screenWH.y + theme.themeAdsOffset().y - balanceBarHeight(), 
				30, balanceBarHeight()
		);
	}
}
