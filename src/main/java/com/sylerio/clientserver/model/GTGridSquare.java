/*
 * Holds the game pieces placed on one board square, in the order they were added, along with the
 * square's location.
 */
package com.sylerio.clientserver.model;

import java.util.Vector;

public class GTGridSquare {
	
	private Vector piecesHeld;
	private GTPoint location;
	
	
	/**
	 * Leaves location null; GTGrid uses the constructor that takes a point.
	 */
	public GTGridSquare() {
		piecesHeld = new Vector();
	}
	
	
	public GTGridSquare(final GTPoint location) {
		this.location = location;
		piecesHeld = new Vector();
	} // >> GTGridSquare()
	
	
	public GTPoint getLocation() {
		return location;
	} // >> getLocation()
	
	
	public GTGamePiece getFirstGamePiece() {
		return !piecesHeld.isEmpty() ? (GTGamePiece) piecesHeld.firstElement() : null;
	}
	
	
	/**
	 * Returns the live Vector, so changes a caller makes to it change this square.
	 */
	public Vector getGamePieces() {
		return piecesHeld;
	} // >> getGamePieces()
	
	
	public void addPiece(final GTGamePiece newPiece) {
		piecesHeld.addElement(newPiece);
	} // >> addPiece()
	
	
	public void removePiece(final GTGamePiece oldPiece) {
		// removeElement drops only the first equal element, so a piece added twice needs two
		// calls.
		if (piecesHeld.contains(oldPiece)) {
			piecesHeld.removeElement(oldPiece);
		}
	} // >> removePiece()
	
	
	public void removeAllPieces() {
		// Replaces the Vector rather than clearing it, so a Vector obtained earlier from
		// getGamePieces keeps the old pieces.
		piecesHeld = new Vector();
	}
	
	
	public boolean isEmpty() {
		return piecesHeld.isEmpty();
	} // >> isEmpty()
	
	
} // >> GTGridSquare
