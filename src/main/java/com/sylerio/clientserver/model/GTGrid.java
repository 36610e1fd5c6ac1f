/*
 * Builds a width-by-height board of squares, each created up front and tagged with its own (x, y)
 * point, and looks squares up by coordinate.
 */
package com.sylerio.clientserver.model;

import java.lang.reflect.Array;

public class GTGrid {

	protected GTGridSquare[][] squares;

	protected int gridW, gridH;
	
	public GTGrid(final int gridW, final int gridH) {
		createGrid(gridW, gridH);
	} // >> GTGrid()
	
	
	public GTGrid(final int gridSize) {
		createGrid(gridSize, gridSize);
	}
	
	
	private void createGrid(final int gridW, final int gridH)
	{
		this.gridW = gridW;
		this.gridH = gridH;
		final int[] dimensions = { gridW, gridH };
		// Array.newInstance with {gridW, gridH} gives the same shape as new
		// GTGridSquare[gridW][gridH]: the first index is x, the second y.
		squares = (GTGridSquare[][]) Array.newInstance(GTGridSquare.class, dimensions);
		for (int i = 0; i < gridW; i++) {
			for (int j = 0; j < gridH; j++) {
				squares[i][j] = new GTGridSquare(new GTPoint(i, j));
			}
		}
	}


	public GTGridSquare getGridSquare(final int x, final int y)
	{
		// Returns null past the upper edge; on an 8 by 8 grid, (8, 0) and (0, 8) both give null.
		return x < squares.length && y < squares[x].length ? squares[x][y] : null;
	} // >> getGridSquare()
	
	 
} // >> GTGrid
