/*
 * A seat for the four-in-a-row table that adds nothing to GTGameSeat.
 */
package com.sylerio.clientserver.linkfour;

import com.sylerio.clientserver.model.GTGameSeat;

public class GTLinkFourSeat extends GTGameSeat
{
	public GTLinkFourSeat(byte seatId, int maxWager)
	{
		super(seatId, maxWager);
	}
}
