/*
 * Tracks which cells of a square snake board are free and which free spots can still anchor a
 * two-cell horizontal, two-cell vertical or 2x2 item. Four lists are kept in step: addItem removes
 * the cells an item covers along with every anchor that would now overlap it, and removeItem puts
 * the cells back and re-adds only those anchors whose cells are all free again. Item types map to
 * a grid shape. Placement queries then pick a random free cell for single items, or the anchor
 * farthest from the snake head for larger ones.
 */
package com.sylerio.client.snake;

import com.sylerio.clientserver.model.GTGrid;
import com.sylerio.clientserver.model.GTPoint;

import java.util.Random;
import java.util.Vector;

public class GTSnakeGrid extends GTGrid {
	public static final byte SINGLE_GRID			= 1;
	public static final byte HORIZONTAL_TWO_GRID	= 2;
	public static final byte VERTICAL_TWO_GRID		= 3;
	public static final byte FOUR_SQUARE_GRID		= 4;

	/**
	 * Free cells; the three lists below hold top-left anchors where a larger item fits entirely on
	 * free cells.
	 */
	private Vector emptyGridList				= new Vector();
	private Vector availableCrackGridList		= new Vector();
	private Vector availableCrackVerticalGridList	= new Vector();
	private Vector availableIceHoleGridList		= new Vector();
	
	public static final byte GRID_SIZE			= 20;

	public GTSnakeGrid() {
		super(GRID_SIZE);
		initSnakeGrid();
	}

	private void initSnakeGrid() {
		// Anchors in the last column or row are skipped because the item's second cell would fall
		// off the board.
		for (int i = 0; i < gridW; ++i) {
			for (int j = 0; j < gridH; ++j) {
				GTPoint location = new GTPoint(i, j);
				emptyGridList.addElement(location);
				if (i != gridW - 1) {
					availableCrackGridList.addElement(location);
				}
				if (j != gridH - 1) {
					availableCrackVerticalGridList.addElement(location);
				}
				if (i != gridW - 1 && j != gridH - 1) {
					availableIceHoleGridList.addElement(location);
				}
			}
		}
	}

	public void reset() {
		emptyGridList.removeAllElements();
		availableCrackGridList.removeAllElements();
		availableCrackVerticalGridList.removeAllElements();
		availableIceHoleGridList.removeAllElements();
		initSnakeGrid();
	}

	public boolean isFull() {
		return emptyGridList.isEmpty();
	}

	/**
	 * The location is the item's top-left cell, so the extra cells always lie to the right and/or
	 * below it.
	 */
	public void addItem(GTPoint location, byte itemType) {
		addSingleItem(location);
		switch(getGridTypeFromItemType(itemType)) {
		case HORIZONTAL_TWO_GRID:
			addSingleItem(location.offset(1, 0));
			break;
		case VERTICAL_TWO_GRID:
			addSingleItem(location.offset(0, 1));
			break;
		case FOUR_SQUARE_GRID:
			addSingleItem(location.offset(1, 0));
			addSingleItem(location.offset(0, 1));
			addSingleItem(location.offset(1, 1));
			break;
		}
	}

	/**
	 * Filling one cell ruins every anchor whose shape covers it: horizontal pairs starting at x-1
	 * or x, vertical pairs starting at y-1 or y, and the four 2x2 squares with the cell as a
	 * corner.
	 */
	private void addSingleItem(GTPoint location) {
		emptyGridList.removeElement(location);
		availableCrackGridList.removeElement(location.offset(-1, 0));
		availableCrackGridList.removeElement(location);
		availableCrackVerticalGridList.removeElement(location.offset(0, -1));
		availableCrackVerticalGridList.removeElement(location);
		availableIceHoleGridList.removeElement(location.offset(-1, 0));
		availableIceHoleGridList.removeElement(location.offset(0, -1));
		availableIceHoleGridList.removeElement(location.offset(-1, -1));
		availableIceHoleGridList.removeElement(location);
	}

	public void removeItem(byte itemType, GTPoint location) {
		removeSingleItem(location);
		switch(getGridTypeFromItemType(itemType)) {
		case HORIZONTAL_TWO_GRID:
			removeSingleItem(location.offset(1, 0));
			break;
		case VERTICAL_TWO_GRID:
			removeSingleItem(location.offset(0, 1));
			break;
		case FOUR_SQUARE_GRID:
			removeSingleItem(location.offset(1, 0));
			removeSingleItem(location.offset(0, 1));
			removeSingleItem(location.offset(1, 1));
			break;
		}
	}

	/**
	 * Undoes addSingleItem for one cell, re-adding each affected anchor only when all its cells
	 * are free and it is not already listed, so repeated removals add no duplicates.
	 */
	private void removeSingleItem(GTPoint location) {
		if (!emptyGridList.contains(location)) {
			emptyGridList.addElement(location);
		}

		GTPoint xBackward = location.offset(-1, 0);
		GTPoint xForward = location.offset(1, 0);
		// For the pair starting at xBackward, this cell is its right half and is now free, so only
		// the left cell needs checking.
		if (!availableCrackGridList.contains(xBackward) && emptyGridList.contains(xBackward)) {
			availableCrackGridList.addElement(xBackward);
		}
		if (!availableCrackGridList.contains(location) && emptyGridList.contains(xForward)) {
			availableCrackGridList.addElement(location);
		}

		GTPoint yBackward = location.offset(0, -1);
		GTPoint yForward = location.offset(0, 1);
		if (!availableCrackVerticalGridList.contains(yBackward) && emptyGridList.contains(yBackward)) {
			availableCrackVerticalGridList.addElement(yBackward);
		}
		if (!availableCrackVerticalGridList.contains(location) && emptyGridList.contains(yForward)) {
			availableCrackVerticalGridList.addElement(location);
		}

		GTPoint xyBackward = location.offset(-1, -1);
		if (!availableIceHoleGridList.contains(xyBackward) && isLocationReadyForIceHole(xyBackward)) {
			availableIceHoleGridList.addElement(xyBackward);
		}
		if (!availableIceHoleGridList.contains(xBackward) && isLocationReadyForIceHole(xBackward)) {
			availableIceHoleGridList.addElement(xBackward);
		}
		if (!availableIceHoleGridList.contains(yBackward) && isLocationReadyForIceHole(yBackward)) {
			availableIceHoleGridList.addElement(yBackward);
		}
		if (!availableIceHoleGridList.contains(location) && isLocationReadyForIceHole(location)) {
			availableIceHoleGridList.addElement(location);
		}
	}

	/**
	 * True when the 2x2 block with this top-left corner is entirely free.
	 */
	private boolean isLocationReadyForIceHole(GTPoint location) {
		return emptyGridList.contains(location.offset(1, 0))
		&& emptyGridList.contains(location.offset(0, 1))
		&& emptyGridList.contains(location.offset(1, 1))
		&& emptyGridList.contains(location);
	}

	/**
	 * Returns null for single-cell items or when no anchor of the needed shape is left.
	 */
	public GTPoint getLocationAwayFrom(GTPoint snakeHead, byte itemType) {
		GTPoint location = null;

		switch(getGridTypeFromItemType(itemType)) {
		case HORIZONTAL_TWO_GRID:
			if (!availableCrackGridList.isEmpty()) {
				location =findLocationAway(availableCrackGridList, snakeHead);
			}
			break;
		case VERTICAL_TWO_GRID:
			if (!availableCrackVerticalGridList.isEmpty()) {
				location =findLocationAway(availableCrackVerticalGridList, snakeHead);
			}
			break;
		case FOUR_SQUARE_GRID:
			if (!availableIceHoleGridList.isEmpty()) {
				location =findLocationAway(availableIceHoleGridList, snakeHead);
			}
			break;
		}
		return location;
	}

	// Picks the point whose x and y distances to the snake head give the largest product.
	private GTPoint findLocationAway(Vector container, GTPoint snakeHead) {
		GTPoint location = null;
		int distanceDelta = 0;
		for (int i = 0; i < container.size(); ++i) {
			GTPoint point = (GTPoint) container.elementAt(i);
			int distance = Math.abs((snakeHead.x - point.x) * (snakeHead.y - point.y));
			// Tied scores keep the earlier point; points on the head's row or column score zero,
			// so if every anchor does, the first one in the list is returned. Head (5,5): (0,0)
			// scores 25 and (15,2) scores 30, so (15,2) wins.
			if (location == null || distance > distanceDelta) {
				location = point;
				distanceDelta = distance;
			}
		}
		return location;
	}

	/**
	 * These getters hand out the live lists, so changing them breaks the grid's bookkeeping.
	 */
	public Vector getEmptyGridList() {
		return emptyGridList;
	}

	public Vector getAvailableCrackGridList() {
		return availableCrackGridList;
	}

	public Vector getAvailableCrackVerticalGridList() {
		return availableCrackVerticalGridList;
	}

	public Vector getAvailableIceHoleGridList() {
		return availableIceHoleGridList;
	}

	/**
	 * Returns null for multi-cell item types or a full board; otherwise any free cell is equally
	 * likely.
	 */
	public GTPoint getAvailableLocation(byte itemType, Random random) {
		return !isFull() && SINGLE_GRID == getGridTypeFromItemType(itemType) ?
			 (GTPoint) getEmptyGridList().elementAt(random.nextInt(getEmptyGridList().size())) : null;
	}

	/**
	 * Returns null when the board is full or the item takes a single cell.
	 */
	public GTPoint getAvailableBigEnemyLocation(GTPoint snakeHead, byte itemType, Random random) {
		GTPoint point = null;
		if (!isFull()) {
			byte gridType = getGridTypeFromItemType(itemType);
			if (HORIZONTAL_TWO_GRID == gridType || VERTICAL_TWO_GRID == gridType || FOUR_SQUARE_GRID == gridType) {
				point = getLocationAwayFrom(snakeHead, itemType);
			}
		}
		return point;
	}

	/**
	 * Only item types 8, 9 and 10 take more than one cell; every other value is treated as a
	 * single cell.
	 */
	private byte getGridTypeFromItemType(byte itemType) {
		byte gridType = SINGLE_GRID;
		switch(itemType) {
		case 8:
			gridType = HORIZONTAL_TWO_GRID;
			break;
		case 9:
			gridType = VERTICAL_TWO_GRID;
			break;
		case 10:
			gridType = FOUR_SQUARE_GRID;
			break;
		default:
			break;
		}
		return gridType;
	}
}
