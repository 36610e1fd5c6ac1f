package com.sylerio.clientserver.warship;

import com.sylerio.clientserver.model.GTPoint;

/**
 * A ship of 2, 3 or 4 sections in a line; the type constant equals the section count.
 */
public class GTShip 
{
	public static final int DESTROYER  = 4;
	public static final int SUBMARINE  = 3;
	public static final int PATROLBOAT = 2;

	private int type;
	private boolean isDeployed;
	private boolean isHorizontal;
	private GTPoint location;
	// The array of ship sections.
	private GTShipSection[] shipSections;

	public GTShip(int type)
	{
		// Any other type is ignored and type stays 0, which gives a ship with no sections.
		if (type==DESTROYER || type==SUBMARINE || type==PATROLBOAT)
			this.type = type;
		initialize();
	}

	/**
	 * Leaves type at 0, so this ship has no sections until setType gives it a type.
	 */
	public GTShip()
	{
		initialize();
	}

	private void initialize()
	{
		isHorizontal = true;
		isDeployed   = false;
		// Sections are sized here; a later setType resizes the array to match shipSize().
		shipSections = new GTShipSection[shipSize()];
		for (int i=0; i < shipSize(); i++) {
			shipSections[i] = new GTShipSection(this);
		}
	}

	public int shipSize()
	{
		int i;
		switch (type) {
			case 4 : i = 4; break;
			case 3 : i = 3; break;
			case 2 : i = 2; break;
			default: i = 0; break; // Invalid type.
		}
		return i;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		if (type==DESTROYER || type==SUBMARINE || type==PATROLBOAT) {
			this.type = type;
			if (shipSections.length != shipSize()) {
				GTShipSection[] sections = new GTShipSection[shipSize()];
				for (int i=0; i < shipSize(); i++) {
					sections[i] = (i < shipSections.length) ? shipSections[i] : new GTShipSection(this);
				}
				shipSections = sections;
			}
		}
	}

	public boolean isSunk()
	{
		// A ship with no sections counts as sunk, because the loop never runs.
		boolean result = true;
		for (int i=0; i < shipSize(); i++) {
			if (!shipSections[i].isSunk()) {
				result = false;
				break;
			}
		}
		return result;
	}

	public boolean isDeployed()
	{
		return isDeployed;
	}

	public boolean isHorizontal()
	{
		return isHorizontal;
	}

	public void deploy()
	{
		isDeployed = true;
	}

	public void rotate()
	{
		isHorizontal = !isHorizontal;
	}

	public GTPoint getLocation()
	{
		return location;
	}

	public void setLocation(GTPoint location)
	{
		this.location = location;
		// Clear the locations of the ship sections.
		if (location==null) {
			for (int i=0; i < shipSize(); i++) {
				shipSections[i].setLocation(null);
			}
			return;
		}

		// Section i sits i squares east when horizontal or i squares south when vertical, so a
		// submarine at (1,2) vertical covers (1,2), (1,3) and (1,4).
		if (isHorizontal) {
			for (int i=0; i < shipSize(); i++) {
				shipSections[i].setLocation(new GTPoint(location.x+i, location.y));
			}
		} else {
			for (int i=0; i < shipSize(); i++) {
				shipSections[i].setLocation(new GTPoint(location.x, location.y+i));
			}
		}
	}

	//--------------------------------------------
	// Moves (for when ship sections are allocated
	// on a grid).
	//--------------------------------------------
	public void moveNorth()
	{
		// All four moves throw a NullPointerException while location is null.
		setLocation(new GTPoint(location.x, location.y-1));
	}

	public void moveSouth()
	{
		setLocation(new GTPoint(location.x, location.y+1));
	}

	public void moveWest()
	{
		setLocation(new GTPoint(location.x-1, location.y));
	}

	public void moveEast()
	{
		setLocation(new GTPoint(location.x+1, location.y));
	}

	//--------------------------------------------
	// Get a list of squares that this ship 
	// occupies.
	//--------------------------------------------
	public GTPoint[] squaresOccupied()
	{
		GTPoint[] squaresOccupied = new GTPoint[shipSize()];
		// Let the ship sections tell the ship what squares
		// are occupied (through their locations).
		for (int i=0; i < shipSize(); i++) {
			squaresOccupied[i] = shipSections[i].getLocation();
		}
		return squaresOccupied;
	}

	public GTShipSection getShipSection(int index)
	{
		// Returns null rather than throwing for an index out of range.
		return (index>=0 && index<shipSize()) ? shipSections[index] : null;
	}
}
