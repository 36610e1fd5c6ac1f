/*
 * Supplies fixed layout numbers for a blackjack table theme by overriding the hooks of
 * GTBlackjackTheme. Nothing is computed: each method returns a literal, a new GTPoint or one of
 * the four stored int tables, so call order does not matter. The card tables line up column by
 * column. For a given row, entry j of cardX, cardY and frameIndex describe the same step, and
 * hiddenCardFrameIndex also has 13 entries.
 */
package com.sylerio.client.blackjack.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTBlackjackTheme480x640 extends GTBlackjackTheme {

	// Card positions per seat.
	private int[][] cardX = {
			{279, 279, 278, 277, 275, 275, 274, 273, 271, 269, 269, 267, 262},
			{278, 277, 273, 269, 266, 259, 251, 243, 235, 222, 210, 197, 183},
			{279, 269, 261, 247, 234, 216, 192, 175, 155, 132, 108, 86, 73},
			{276, 269, 263, 257, 249, 240, 231, 223, 214, 204, 195, 188, 181}};
	/**
	 * Each row matches the cardX row with the same index. For example, row 2 column 0 gives the
	 * point (279, 29) and column 12 gives (73, 93).
	 */
	private int[][] cardY = {
			{29, 31, 37, 42, 45, 49, 51, 55, 59, 62, 65, 69, 71},
			{33, 45, 55, 63, 71, 80, 90, 98, 105, 113, 119, 123, 127},
			{29, 47, 64, 82, 94, 105, 111, 116, 116, 115, 110, 101, 93},
			{27, 31, 34, 38, 41, 44, 47, 48, 49, 49, 46, 43, 41}};

	// Frame start index per seat.
	private int[][] frameIndex = {
			{5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0},
			{5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0},
			{5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0},
			{5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0}};
	/**
	 * One shared row instead of a row per seat, kept at 13 entries so any column index valid for
	 * cardX also fits here.
	 */
	private int[] hiddenCardFrameIndex = {5, 5, 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 3};


	// Definition of the distance between the center of partially visible cards.
	@Override
	public int nextCardOffset() { return 24; }

	// Getter methods.
	@Override
	public int[] cardX(int index) { return cardX[index]; }

	/**
	 * Index must be 0 to 3 or ArrayIndexOutOfBoundsException is thrown. The stored row itself is
	 * returned, so writes by a caller change what later calls see.
	 */
	@Override
	public int[] cardY(int index) { return cardY[index]; }

	@Override
	public GTPoint cardOffset() {
		// A fresh GTPoint is built on each call, so a caller can change the one it gets without
		// touching the theme.
		return new GTPoint(-8, 106);
	}

	@Override
	public int cardSize() {
		return 0;
	}

	@Override
	public int[] frameIndex(int index) {
		return frameIndex[index];
	}

	@Override
	public int[] hiddenCardFrameIndex() {
		return hiddenCardFrameIndex;
	}

	@Override
	int dashboardTileH() { return 80; }

	@Override
	int tableH() {
		return 278;
	}

	@Override
	GTPoint chipStackOffset() {
		return new GTPoint(10, 4);
	}

	@Override
	GTPoint buttonPanelOffset() { return new GTPoint(54, 16); }

	@Override
	GTPoint buychipsButtonOffset() {
		return new GTPoint(285, 17);
	}

	@Override
	public int singleButtonWidth() {
		return 73;
	}

	@Override
	public int buychipButtonWidth() {
		return 86;
	}

	@Override
	GTPoint balanceOffset() {
		return new GTPoint(280, 51);
	}

	@Override
	GTPoint seat0Offset() {
		return new GTPoint(333, 60);
	}

	@Override
	GTPoint seat1Offset() {
		return new GTPoint(184, 82);
	}

	@Override
	GTPoint seat2Offset() {
		return new GTPoint(33, 60);
	}

	@Override
	GTPoint seatDealerOffset() {
		return new GTPoint(200, 17);
	}

	@Override
	public int dashboardTileW() { return 8; }

	@Override
	public int defaultTextSize() {
		return 16;
	}

	@Override
	public boolean showAds() {
		return false;
	}

	@Override
	int distanceBetweenNormalAndSplitHand() {
		return 26;
	}

	@Override
	int distancenBetweenHandAndTimer() {
		return 6;
	}

	@Override
	public int avatarSize() {
		return 48;
	}

	@Override
	public GTPoint chipStackWH() {
		return new GTPoint(36, 72);
	}

	@Override
	public GTPoint chipStackFrameWH() {
		// Same 36 by 72 size as chipStackWH in this layout.
		return new GTPoint(36, 72);
	}

	// Wager related variables.
	@Override
	public int wagerNumberToBottomDistance() {
		return 4;
	}

	@Override
	public GTPoint cursorOffset() {
		return new GTPoint(22, 16);
	}

	@Override
	public int chipStepLength() {
		return 9;
	}

	@Override
	public int maxGaugeLength() {
		return 120;
	}
}
