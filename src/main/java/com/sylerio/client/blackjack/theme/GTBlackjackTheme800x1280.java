/*
 * Supplies the layout values for one GTBlackjackTheme variant as literals and private tables,
 * returned unchanged by overridden accessors. It matches GTBlackjackTheme720x1280 in every value
 * except the seat offsets. seat0 sits at x 600 instead of 552, seat1 and the dealer at x 360
 * instead of 312, and the dealer at y 65 instead of 100.
 */
package com.sylerio.client.blackjack.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTBlackjackTheme800x1280 extends GTBlackjackTheme
{
	/**
	 * Rows are per seat 0 to 3 with 13 entries each, paired entry by entry with cardY, so seat 1,
	 * entry 12 is (183, 127).
	 */
	private int[][] cardX = {{279, 279, 278, 277, 275, 275, 274, 273, 271, 269, 269, 267, 262},
							 {278, 277, 273, 269, 266, 259, 251, 243, 235, 222, 210, 197, 183},
							 {279, 269, 261, 247, 234, 216, 192, 175, 155, 132, 108, 86, 73},
							 {276, 269, 263, 257, 249, 240, 231, 223, 214, 204, 195, 188, 181}};
	private int[][] cardY = {{29, 31, 37, 42, 45, 49, 51, 55, 59, 62, 65, 69, 71},
							 {33, 45, 55, 63, 71, 80, 90, 98, 105, 113, 119, 123, 127},
							 {29, 47, 64, 82, 94, 105, 111, 116, 116, 115, 110, 101, 93},
							 {27, 31, 34, 38, 41, 44, 47, 48, 49, 49, 46, 43, 41}};	
	private int[][] frameIndex = {{5,5,5,4,4,4,4,3,3,3,2,1,0},	
								  {5,5,5,4,4,4,4,3,3,3,2,1,0},
								  {5,5,5,4,4,4,4,3,3,3,2,1,0},
								  {5,5,5,4,4,4,4,3,3,3,2,1,0}};
	/**
	 * A single 13-entry row used for every seat, unlike the per-seat frameIndex table. It falls
	 * only from 5 to 3.
	 */
	private int[] hiddenCardFrameIndex = {5,5,5,5,5,4,4,4,4,3,3,3,3};
	
	@Override
	public int dashboardTileW()
	{
		return 8;
	}
	
	@Override
	int dashboardTileH()
	{
		return 80;
	}
	
	@Override
	int tableH()
	{
		return 600;
	}
	
	@Override
	public int[] cardX(int seatIndex)
	{
		// There is no bounds check, so seatIndex must be 0 to 3 or an
		// ArrayIndexOutOfBoundsException is thrown. The internal row is handed back, so writing
		// into it alters later results.
		return cardX[seatIndex];
	}
	
	@Override
	public int[] cardY(int seatIndex)
	{
		return cardY[seatIndex];
	}
	
	@Override
	public int cardSize()
	{
		return 0;
	} 
	
	@Override
	public GTPoint cardOffset()
	{
		// A new GTPoint is built on each call, so each caller gets its own object.
		return new GTPoint(-8, 106);
	}
	
	@Override
	public int[] frameIndex(int seatIndex)
	{
		return frameIndex[seatIndex];
	}		
	
	@Override
	public int[] hiddenCardFrameIndex()
	{
		return hiddenCardFrameIndex;
	}
	
	@Override
	public int nextCardOffset()
	{
		return 24;
	}
	
	@Override
	public GTPoint chipStackWH()
	{
		return new GTPoint(36, 72);
	}
	
	@Override
	public GTPoint chipStackFrameWH()
	{
		return new GTPoint(36, 72);
	}
	
	@Override
	GTPoint chipStackOffset()
	{
		return new GTPoint(50, 4);
	}
	
	@Override
	GTPoint buttonPanelOffset()
	{
		return new GTPoint(154,16);
	}
	
	@Override
	GTPoint buychipsButtonOffset()
	{
		return new GTPoint(485,17);
	}
	
	@Override
	GTPoint balanceOffset()
	{
		return new GTPoint(480,51);
	}
	
	@Override
	GTPoint seat0Offset()
	{
		// seat0 at x 600 and seat2 at x 125 share y 225, while seat1 and the dealer share x 360
		// and are 245 apart in y.
		return new GTPoint(600,225);
	}
	
	@Override
	GTPoint seat1Offset()
	{
		return new GTPoint(360,310);
	}
	
	@Override
	GTPoint seat2Offset()
	{
		return new GTPoint(125,225);
	}
	
	@Override
	GTPoint seatDealerOffset()
	{
		return new GTPoint(360,65);
	}
	
	@Override
	protected int timerYSpacer()
	{
		return 3;
	}
	
	@Override
	int distanceBetweenNormalAndSplitHand()
	{
		return 35;
	}
	
	@Override
	int distancenBetweenHandAndTimer()
	{
		return 6;
	}
	
	@Override
	public int wagerNumberToBottomDistance()
	{
		return 4;
	}
	
	@Override
	public GTPoint cursorOffset()
	{
		return new GTPoint(22, 16);
	}
	
	@Override
	public int chipStepLength()
	{
		return 9;
	}
	
	@Override
	public int maxGaugeLength()
	{
		return 120;
	}
	
	@Override
	public int defaultTextSize()
	{
		return 20;
	}
	
	@Override
	public int avatarSize()
	{
		return 48;
	}
	
	@Override
	public int singleButtonWidth()
	{
		return 73;
	}
	
	@Override
	public int buychipButtonWidth()
	{
		return 86;
	}
	
}
