package com.sylerio.clientserver.warship;

import com.sylerio.clientserver.model.GTGrid;
import com.sylerio.clientserver.model.GTPoint;

import java.util.Vector;

public class GTWarshipGrid extends GTGrid
{
	/**
	 * Mutable static, so changing it affects every grid built afterwards and the bounds checks in
	 * placeShip.
	 */
	public static int GRID_SIZE = 5;

	private GTShip destroyer;
	private GTShip submarine;
	private GTShip patrolboat;
	private GTShip currentShip;

	private Vector locationsHit;
	private Vector locationsMissed;

	public GTWarshipGrid()
	{
		super(GRID_SIZE);
		createShips();
		currentShip = destroyer;
		locationsHit = new Vector();
		locationsMissed = new Vector();
	}

	private void createShips()
	{
		destroyer  = new GTShip(GTShip.DESTROYER);
		submarine  = new GTShip(GTShip.SUBMARINE);
		patrolboat = new GTShip(GTShip.PATROLBOAT);
		// Only the destroyer is put on the board at first; nextShip places each following ship at
		// (0,0) in turn.
		placeShip(destroyer, new GTPoint(0, 0));
	}

	public void nextShip()
	{
		// Deploy the ship.
		currentShip.deploy();
		// Order is destroyer, submarine, patrol boat, then null once all three are done.
		switch (currentShip.getType()) {
			case GTShip.DESTROYER :
				currentShip = submarine;
				placeShip(submarine, new GTPoint(0, 0));
				break;
			case GTShip.SUBMARINE :
				currentShip = patrolboat;
				placeShip(patrolboat, new GTPoint(0, 0));
				break;
			case GTShip.PATROLBOAT :
				currentShip = null;
				break;
			default : currentShip = null;
		}
	}

	//--------------------------------------------
	// Mark a ship as hit, and get the ship that
	// was hit. Return null if no ship there.
	//--------------------------------------------
	public GTShip shipHit(GTPoint location)
	{
		GTShip result;
		// Unoccupied square: nothing was hit.
		if (squares[location.x][location.y].getFirstGamePiece()==null) {
			result = null;
		} else {
			// Tell the shipsection we hit it.
			((GTShipSection)squares[location.x][location.y].getFirstGamePiece()).sink();
			// Tell the caller which ship was hit.
			result = ((GTShipSection)squares[location.x][location.y].getFirstGamePiece()).inShip();
		}
		return result;
	}

	//-----------------------------------
	// Maintain list of last guesses
	// given.
	//-----------------------------------
	public void addToLocationsMissed(GTPoint location)
	{
		if (location!=null) {
			locationsMissed.addElement(location);
		}
	}

	public void addToLocationsHit(GTPoint location)
	{
		if (location!=null) {
			locationsHit.addElement(location);
		}
	}

	public Vector getLocationsMissed()
	{
		return locationsMissed;
	}

	public Vector getLocationsHit()
	{
		return locationsHit;
	}

	public boolean alreadyGuessed(GTPoint location)
	{
		// Relies on GTPoint equality, so repeated guesses are detected only if GTPoint compares by
		// value.
		return (locationsMissed.contains(location) || locationsHit.contains(location));
	}

	public GTShip getCurrentShip()
	{
		return currentShip;
	}

	public void setCurrentShip(GTShip currentShip)
	{
		this.currentShip = currentShip;
	}

	public GTShip getDestroyer()
	{
		return destroyer;
	}

	public GTShip getSubmarine()
	{
		return submarine;
	}

	public GTShip getPatrolboat()
	{
		return patrolboat;
	}

	public GTShip[] getShips()
	{
		GTShip[] ships = {destroyer, submarine, patrolboat};
		return ships;
	}

	public GTShip getShip(int shipType)
	{
		GTShip result = null;
		GTShip[] ships = getShips();
		for (int i=0; i < ships.length; i++) {
			if (ships[i].getType()==shipType) {
				result = ships[i];
				break;
			}
		}
		return result;
	}

	public boolean gameOver()
	{
		return destroyer.isSunk() && submarine.isSunk() && patrolboat.isSunk();
	}

	//--------------------------------------------
	// Place a ship on the board, or move it.
	//--------------------------------------------
	public void placeShip(GTShip ship, GTPoint newLocation)
	{
		// Set the new location.
		ship.setLocation(newLocation);
		// Get the squares (in case it's different than what we passed
		// in), and attempt to add pieces there.
		GTPoint[] squaresOccupied = ship.squaresOccupied();
		// Goes from the far end backward, so an overhanging tail is caught before any section is
		// added to a square.
		for (int i=squaresOccupied.length-1; i >= 0; i--) {
			int x = squaresOccupied[i].x;
			int y = squaresOccupied[i].y;
			// x=0,y=0 is top,left
			// assume out of bounds squares are >= GRID_SIZE
			if (x >= GRID_SIZE || y >= GRID_SIZE) {
				// Shifts the whole ship west or north until section i is back inside, then places
				// it again from the start; negative coordinates are not checked.
				while (ship.squaresOccupied()[i].x >= GRID_SIZE) {
					ship.moveWest();
				}
				while (ship.squaresOccupied()[i].y >= GRID_SIZE) {
					ship.moveNorth();
				}
				placeShip(ship, ship.getLocation());
				return;
			}
			// Adding pieces does not remove ones already there, so placing a ship twice without
			// removeShip leaves stale sections behind.
			squares[x][y].addPiece(ship.getShipSection(i));
		}
	}

	protected GTPoint removeShip(GTShip ship)
	{
		// Remember where it was.
		GTPoint oldLocation = ship.getLocation();
		GTPoint[] squaresOccupied = ship.squaresOccupied();
		for (int i=0; i < squaresOccupied.length; i++) {
			// Must run before setLocation(null) below, since the squares are found from the
			// section locations.
			squares[squaresOccupied[i].x][squaresOccupied[i].y].removePiece(ship.getShipSection(i));
		}
		ship.setLocation(null); // Set to null when not deployed.
		return oldLocation;
	}

	public void moveShip(GTShip ship, GTPoint location)
	{
		removeShip(ship);
		placeShip(ship, location);
	}

	/**
	 * Attempt to deploy the current ship. A ship cannot be deployed if it's target location
	 * is already occupied by a deployed ship.
	 *
	 * @return True on success, false on failure.
	 */
	public boolean deployCurrentShip()
	{
		boolean deployed;

		// Fails with a NullPointerException once every ship has been taken through nextShip and
		// currentShip is null.
		GTPoint[] targetSquares = currentShip.squaresOccupied();
		// Determine if the player can move the ship to the target location.
		for (int i=0; i < targetSquares.length; i++) {
			GTShipSection currentSquareOccupant = (GTShipSection)squares[targetSquares[i].x][targetSquares[i].y].getFirstGamePiece();
			// Only deployed ships block a square; overlapping an undeployed ship is allowed.
			if (currentSquareOccupant!=null && currentSquareOccupant.inShip().isDeployed()) {
				deployed = false;
				return deployed;
			}
		}

		deployed = true;
		currentShip.deploy();
		return deployed;
	}

	public boolean allShipsDeployed()
	{
		boolean allShipsDeployed = true;
		GTShip[] ships = getShips();
		// ships is always three long here, so the else branch is never reached.
		if (ships.length > 0) {
			for (int i=0; i < ships.length; i++) {
				allShipsDeployed = (allShipsDeployed && ships[i].isDeployed());
			}
		} else {
			allShipsDeployed = false;
		}
		return allShipsDeployed;
	}
}
