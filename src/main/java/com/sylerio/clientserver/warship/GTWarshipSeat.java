/*
 * Gives each game seat its own warship grid, built with the seat and reached through
 * getBattleshipGrid.
 */
package com.sylerio.clientserver.warship;

import com.sylerio.clientserver.model.GTGameSeat;

public class GTWarshipSeat extends GTGameSeat
{
	private GTWarshipGrid battleshipGrid;

	public GTWarshipSeat(byte seatId, int maxWager)
	{
		super(seatId, maxWager);
		battleshipGrid = new GTWarshipGrid();
	}

	public GTWarshipGrid getBattleshipGrid()
	{
		return battleshipGrid;
	}
}
