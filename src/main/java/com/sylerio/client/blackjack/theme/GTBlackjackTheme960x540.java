/*
 * Defines the blackjack table layout for one screen size as literal overrides of GTBlackjackTheme.
 * Four-row card frame coordinate tables and four-row frame-index tables are indexed by seat. One
 * shared hidden-card frame row serves every seat. Offsets and sizes come back as new GTPoint
 * objects or plain ints. Compared with the two smaller landscape themes here, it uses a taller
 * tableH and a larger timerYSpacer, and places its seat and dealer offsets further out.
 */
package com.sylerio.client.blackjack.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTBlackjackTheme960x540 extends GTBlackjackTheme {

	// Card frame X
	private int[][] cardX = { 
		{ 418, 418, 417, 415, 413, 413, 411, 409, 407, 404, 404, 400, 393 },
		{ 417, 415, 409, 404, 399, 389, 377, 364, 352, 333, 315, 296, 275 },
		{ 418, 404, 392, 371, 351, 324, 288, 262, 233, 198, 162, 129, 109 }, 
		{ 414, 404, 395, 386, 373, 360, 346, 334, 321, 306, 293, 282, 271 } 
	};
	
	// Card frame Y
	private int[][] cardY = { 
		{ 44, 47, 55, 63, 68, 73, 77, 82, 88, 93, 97, 103, 107 }, 
		{ 49, 67, 82, 95,107, 120, 135, 147, 157, 169, 178, 185, 190 },
		{ 44, 70, 96, 123, 141, 157, 166, 174, 174, 173, 165, 151, 139 }, 
		{ 41, 47, 51, 57, 62, 66, 70, 72, 73, 73, 69, 65, 62 } 
	};
	
	/**
	 * Four rows, seat indexes 0 to 3, each holding 13 entries that pair with the same positions in
	 * cardX and cardY.
	 */
	private int[][] frameIndex;
	private int[] hiddenCardFrameIndex;
	
	public GTBlackjackTheme960x540() {
		
		frameIndex = new int[][] {
			{ 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
			{ 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
			{ 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 },
			{ 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 2, 1, 0 }
		};
		
		hiddenCardFrameIndex = new int[] { 5, 5, 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 3 };

	}
	
	@Override
	public int[] cardX(int seatIndex) {
		// No bounds check is made, so the array access itself throws for a seatIndex outside 0 to
		// 3. The returned row is the field's own array.
		return cardX[seatIndex];
	}

	@Override
	public int[] cardY(int seatIndex) {
		return cardY[seatIndex];
	}

	@Override
	public GTPoint cardOffset() {
		return new GTPoint(-8, 106);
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
	public int dashboardTileW() {
		return 5;
	}

	@Override
	public GTPoint chipStackFrameWH() {
		return new GTPoint(48, 96); 
	}
	
	@Override
	public int cardSize() {
		return 3;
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
		// Set to 432, against 374 in the 800x480 and 854x480 themes.
		return 432;
	}

	@Override
	GTPoint chipStackOffset() {
		return new GTPoint(13, 5);
	}

	@Override
	GTPoint buttonPanelOffset() {
		return new GTPoint(72, 21);
	}

	@Override
	GTPoint buychipsButtonOffset() {
		return new GTPoint(380, 22);
	}

	@Override
	GTPoint balanceOffset() {
		return new GTPoint(373, 68);
	}

	@Override
	protected int timerYSpacer() {
		return 3;
	}

	@Override
	GTPoint seat0Offset() {
		// Seat 0 sits at x 800 and seat 2 at x 100, with seat 1 and the dealer both at x 430.
		return new GTPoint(800, 120);
	}

	@Override
	GTPoint seat1Offset() {
		return new GTPoint(430, 200);
	}

	@Override
	GTPoint seat2Offset() {
		return new GTPoint(100, 120);
	}	
	
	@Override
	GTPoint seatDealerOffset() {
		return new GTPoint(430, 68);
	}

	@Override
	int distanceBetweenNormalAndSplitHand() {
		return 32;
	}
		
	@Override
	int distancenBetweenHandAndTimer() {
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
		return new GTPoint(49, 96);
	}

	@Override
	public int singleButtonWidth() {
		return 97;
	}

	@Override
	public int buychipButtonWidth() {
		return 164;
	}
}
