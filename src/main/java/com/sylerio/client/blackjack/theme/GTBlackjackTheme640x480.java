/*
 * Holds the layout values for one GTBlackjackTheme variant as literals and private tables,
 * returning them unchanged from overridden accessors. Each entry in its card coordinate tables is
 * about 1.5 times the matching entry in the 600x1024, 720x1280 and 800x1280 themes (279 becomes
 * 418). It is the only one of these four themes to override showAds, and it returns false.
 */
package com.sylerio.client.blackjack.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTBlackjackTheme640x480 extends GTBlackjackTheme
{
	/**
	 * Rows are indexed by seat 0 to 3 and hold 13 entries each, the same length as the cardY,
	 * frameIndex and hiddenCardFrameIndex rows.
	 */
	private int[][] cardX = {{418, 418, 417, 415, 413, 413, 411, 409, 407, 404, 404, 400, 393},
							 {417, 415, 409, 404, 399, 389, 377, 364, 352, 333, 315, 296, 275},
							 {418, 404, 392, 371, 351, 324, 288, 262, 233, 198, 162, 129, 109},
							 {414, 404, 395, 386, 373, 360, 346, 334, 321, 306, 293, 282, 271}};
	private int[][] cardY = {{44, 47, 55, 63, 68, 73, 77, 82, 88, 93, 97, 103, 107},
							 {49, 67, 82, 95, 107, 120, 135, 147, 157, 169, 178, 185, 190},
							 {44, 70, 96, 123, 141, 157, 166, 174, 174, 173, 165, 151, 139},
							 {41, 47, 51, 57, 62, 66, 70, 72, 73, 73, 69, 65, 62}};	
	private int[][] frameIndex = {{5,5,5,4,4,4,4,3,3,3,2,1,0},	
								  {5,5,5,4,4,4,4,3,3,3,2,1,0},
								  {5,5,5,4,4,4,4,3,3,3,2,1,0},
								  {5,5,5,4,4,4,4,3,3,3,2,1,0}};
	/**
	 * Unlike frameIndex, this is one shared row and is not indexed by seat. It runs from 5 down to
	 * 3 and never reaches 0.
	 */
	private int[] hiddenCardFrameIndex = {5,5,5,5,5,4,4,4,4,3,3,3,3};
	
	@Override
	public int dashboardTileW()
	{
		return 5;
	}
	
	@Override
	int dashboardTileH()
	{
		return 106;
	}
	
	@Override
	int tableH()
	{
		return 374;
	}
	
	@Override
	public int[] cardX(int seatIndex)
	{
		// Indexes the table directly, so seatIndex must be 0 to 3 or an
		// ArrayIndexOutOfBoundsException is thrown. The returned row is the stored array, not a
		// copy.
		return cardX[seatIndex];
	}
	
	@Override
	public int[] cardY(int seatIndex)
	{
		return cardY[seatIndex];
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
	public int cardSize()
	{
		return 3;
	}
	
	@Override
	public GTPoint cardOffset()
	{
		return new GTPoint(-8, 106);
	}
	
	@Override
	public int nextCardOffset()
	{
		return 24;
	}
	
	@Override
	public GTPoint chipStackWH()
	{
		// Returns 48 by 96, the same pair chipStackFrameWH gives, and creates a new GTPoint on
		// every call.
		return new GTPoint(48, 96);
	}
	
	@Override
	public GTPoint chipStackFrameWH()
	{
		return new GTPoint(48, 96);
	}
	
	@Override
	GTPoint chipStackOffset()
	{
		return new GTPoint(13, 5);
	}
	
	@Override
	GTPoint buttonPanelOffset()
	{
		return new GTPoint(72,21);
	}
	
	@Override
	GTPoint buychipsButtonOffset()
	{
		return new GTPoint(380,22);
	}
	
	@Override
	GTPoint balanceOffset()
	{
		return new GTPoint(373,68);
	}
	
	@Override
	GTPoint seat0Offset()
	{
		// seat0 and seat2 share y 77, while seat1 and the dealer share x 280.
		return new GTPoint(466,77);
	}
	
	@Override
	GTPoint seat1Offset()
	{
		return new GTPoint(280,140);
	}
	
	@Override
	GTPoint seat2Offset()
	{
		return new GTPoint(80,77);
	}
	
	@Override
	GTPoint seatDealerOffset()
	{
		return new GTPoint(280,26);
	}
	
	@Override
	int distanceBetweenNormalAndSplitHand()
	{
		return 32;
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
		return new GTPoint(29, 21);
	}
	
	@Override
	public int chipStepLength()
	{
		return 12;
	}
	
	@Override
	public int maxGaugeLength()
	{
		return 120;
	}
	
	@Override
	public int defaultTextSize()
	{
		return 16;
	}
	
	@Override
	public int avatarSize()
	{
		return 48;
	}
	
	@Override
	public int singleButtonWidth()
	{
		return 97;
	}
	
	@Override
	public int buychipButtonWidth()
	{
		return 164;
	}
	
	@Override
	public boolean showAds()
	{
		return false;
	}
}
