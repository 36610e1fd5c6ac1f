/*
 * Supplies fixed layout values for a 1280 by 720 screen; the base class turns them into positions
 * and tap areas. Compared with the 1024x600 theme, the dashboard widgets shift right and the seats
 * spread wider. The card tables, button widths and sizes keep the same numbers.
 */
package com.sylerio.client.blackjack.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTBlackjackTheme1280x720 extends GTBlackjackTheme {

	@Override
	public int[] cardX(int seatIndex) {
		// Hands back the stored row, not a copy, so writes by a caller change the theme; seat
		// indexes beyond 0 to 3 throw.
		return cardX[seatIndex];
	}

	@Override
	public int[] cardY(int seatIndex) {
		return cardY[seatIndex];
	}

	@Override
	public int[] frameIndex(int seatIndex) {
		return frameIndex[seatIndex];
	}

	@Override
	public int[] hiddenCardFrameIndex() {
		return hiddenCardFrameIndex;
	}

	@Override
	public int cardSize() {
		return 3;
	}

	@Override
	public GTPoint cardOffset() {
		return new GTPoint(-8, 106);
	}

	@Override
	public int dashboardTileW() {
		return 5;
	}

	@Override
	public GTPoint chipStackFrameWH() {
		return new GTPoint(48, 96);
	}

	@Override
	public int nextCardOffset() {
		return 24;
	}

	@Override
	int dashboardTileH() {
		return 108;
	}

	@Override
	int tableH() {
		// The table height of 612 plus the dashboard height of 108 equals this theme's 720 height.
		return 612;
	}

	@Override
	GTPoint chipStackOffset() {
		// The chip stack tap area therefore spans 70 + 48 = 118 pixels from the dashboard's left
		// edge.
		return new GTPoint(70, 5);
	}

	@Override
	GTPoint buttonPanelOffset() {
		return new GTPoint(234, 21);
	}

	@Override
	GTPoint buychipsButtonOffset() {
		return new GTPoint(635, 22);
	}

	@Override
	GTPoint balanceOffset() {
		return new GTPoint(630, 68);
	}

	@Override
	GTPoint seat0Offset() {
		// Seats 0 and 2 sit at y 312 on either side, while seat 1 and the dealer share x 577, with
		// seat 1 lower at y 420.
		return new GTPoint(962, 312);
	}

	@Override
	GTPoint seat1Offset() {
		return new GTPoint(577, 420);
	}

	@Override
	GTPoint seat2Offset() {
		return new GTPoint(180, 312);
	}

	@Override
	GTPoint seatDealerOffset() {
		return new GTPoint(577, 200);
	}

	@Override
	protected int timerYSpacer() {
		return 3;
	}

	@Override
	int distanceBetweenNormalAndSplitHand() {
		return 32;
	}

	@Override
	int distancenBetweenHandAndTimer() {
		// Two less than the 1024x600 theme: the hand sits 91 + 6 = 97 pixels below the seat and a
		// split hand 32 further, at 129.
		return 6;
	}

	@Override
	public int wagerNumberToBottomDistance() {
		return 4;
	}

	@Override
	public GTPoint cursorOffset() {
		return new GTPoint(29, 21);
	}

	@Override
	public int chipStepLength() {
		return 12;
	}

	@Override
	public int maxGaugeLength() {
		return 120;
	}

	@Override
	public int defaultTextSize() {
		return 20;
	}

	@Override
	public int avatarSize() {
		return 48;
	}

	@Override
	public GTPoint chipStackWH() {
		return new GTPoint(48, 96);
	}

	@Override
	public int singleButtonWidth() {
		return 97;
	}

	@Override
	public int buychipButtonWidth() {
		return 164;
	}

	private int[][] cardX = new int[][] {
			{ 418, 418, 417, 415, 413, 413, 411, 409, 407, 404, 404, 400, 393 },
			{ 417, 415, 409, 404, 399, 389, 377, 364, 352, 333, 315, 296, 275 },
			{ 418, 404, 392, 371, 351, 324, 288, 262, 233, 198, 162, 129, 109 },
			{ 414, 404, 395, 386, 373, 360, 346, 334, 321, 306, 293, 282, 271 }, };

	private int[][] cardY = new int[][] {
			{ 44, 47, 55, 63, 68, 73, 77, 82, 88, 93, 97, 103, 107 },
			{ 49, 67, 82, 95, 107, 120, 135, 147, 157, 169, 178, 185, 190 },
			{ 44, 70, 96, 123, 141, 157, 166, 174, 174, 173, 165, 151, 139 },
			{ 41, 47, 51, 57, 62, 66, 70, 72, 73, 73, 69, 65, 62 } };

	/**
	 * Every row is identical, falling from 5 to 0 across its 13 entries.
	 */
	private int[][] frameIndex = new int[][] {
			{ 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
			{ 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
			{ 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
			{ 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 }, };

	private int[] hiddenCardFrameIndex = new int[] { 5, 5, 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 3 };

}
