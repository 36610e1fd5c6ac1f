package com.sylerio.clientserver.warship;

import com.sylerio.clientserver.model.GTGamePiece;
import com.sylerio.clientserver.model.GTPoint;

/**
 * A section of a ship, a ship section occupies one square on a grid. A full ship is comprised
 * of a number of ship sections.
 */

public class GTShipSection extends GTGamePiece
{
	private boolean isSunk = false;
	/**
	 * Starts at (0,0) and not null until the owning ship sets it.
	 */
	private GTPoint  location = new GTPoint(0, 0);
	private GTShip   ship;

	public GTShipSection(GTShip ship)
	{
		this.ship = ship;
	}

	public void sink()
	{
		isSunk = true;
	}

	public boolean isSunk()
	{
		return isSunk;
	}

	public GTPoint getLocation()
	{
		return location;
	}

	public void setLocation(GTPoint location)
	{
		this.location = location;
	}

	/**
	 * Back reference used by the grid to find which ship a hit square belongs to.
	 */
	public GTShip inShip()
	{
		return ship;
	}
}
