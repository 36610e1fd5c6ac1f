package com.sylerio.client.tetris;

import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

import java.util.Vector;

/**
 * The 10 x 20 tetris board: the settled blocks, the falling shape and the next one. Moves are
 * tried on a copy of the shape first and applied only if the copy stays on the board and off the
 * settled blocks.
 */
public class GTTetrisBoard {
	public static final int COLUMNS = 10;
	public static final int ROWS = 20;
	/**
	 * One gold point for each row cleared.
	 */
	public static final int GOLD_POINTS_PER_ROW = 1;

	private static final GTRect BOARD_RECT = new GTRect(0, 0, COLUMNS, ROWS);

	/**
	 * cells[y][x]: 0 for empty, otherwise the shape type of the settled block plus one.
	 */
	private int[][] cells = new int[ROWS][COLUMNS];
	private GTTetrisShape currentShape;
	private GTTetrisShape nextShape;
	private Vector observers = new Vector();

	public void registerObserver(GTTetrisObserver observer) {
		observers.addElement(observer);
	}

	/**
	 * The next shape enters at the top; if it lands on settled blocks the game ends.
	 */
	public synchronized void nextShapeAppear() {
		if (nextShape == null) {
			nextShape = GTTetrisShape.createRandomShape();
		}
		currentShape = nextShape;
		nextShape = GTTetrisShape.createRandomShape();
		// Observers hear of the end, but the overlapping shape still becomes current and a new
		// next shape is already drawn.
		if (!isFree(currentShape)) {
			for (int i = 0; i < observers.size(); i++) {
				((GTTetrisObserver) observers.elementAt(i)).gameDidEnd();
			}
		}
	}

	public synchronized boolean moveShapeEast() {
		// The moved copy is checked first. && stops before moveEastWithin when the target cells
		// are taken, so a blocked move leaves the real shape unchanged.
		return currentShape != null && isFree(currentShape.shapeByMovingEast())
				&& currentShape.moveEastWithin(BOARD_RECT);
	}

	public synchronized boolean moveShapeWest() {
		return currentShape != null && isFree(currentShape.shapeByMovingWest())
				&& currentShape.moveWestWithin(BOARD_RECT);
	}

	public synchronized boolean rotateShape() {
		return currentShape != null && isFree(currentShape.shapeByRotation())
				&& currentShape.rotateWithin(BOARD_RECT);
	}

	/**
	 * Moves the shape one row down. When it cannot move, it settles, full rows are cleared and
	 * the next shape appears; false is returned then.
	 */
	public synchronized boolean moveShapeSouth() {
		if (currentShape == null) {
			return false;
		}
		if (isFree(currentShape.shapeByMovingSouth()) && currentShape.moveSouthWithin(BOARD_RECT)) {
			return true;
		}
		// The shape is written into the cells before rows are cleared, so a row that this shape
		// completes is counted.
		Vector blocks = currentShape.getBlocks();
		for (int i = 0; i < blocks.size(); i++) {
			GTPoint block = (GTPoint) blocks.elementAt(i);
			cells[block.y][block.x] = currentShape.getShapeType() + 1;
		}
		int rowsCleared = clearFullRows();
		if (rowsCleared > 0) {
			for (int i = 0; i < observers.size(); i++) {
				((GTTetrisObserver) observers.elementAt(i)).clearRows(rowsCleared * GOLD_POINTS_PER_ROW);
			}
		}
		nextShapeAppear();
		return false;
	}

	public synchronized void resetGame() {
		cells = new int[ROWS][COLUMNS];
		currentShape = null;
		nextShape = null;
	}

	/**
	 * Removes every full row; the rows above move down.
	 */
	private int clearFullRows() {
		int rowsCleared = 0;
		// For example, if rows 18 and 19 are full, row 19 is cleared and row 18 drops into it. The
		// recheck then clears that row too, which gives 2.
		for (int y = ROWS - 1; y >= 0; y--) {
			boolean full = true;
			for (int x = 0; x < COLUMNS; x++) {
				if (cells[y][x] == 0) {
					full = false;
				}
			}
			if (full) {
				for (int row = y; row > 0; row--) {
					// Rows move by reference. The fresh array put at row 0 keeps any two rows from
					// sharing one array.
					cells[row] = cells[row - 1];
				}
				cells[0] = new int[COLUMNS];
				rowsCleared++;
				y++; // the row moved down into y is checked again
			}
		}
		return rowsCleared;
	}

	/**
	 * True if every block of the shape is on the board and on an empty cell.
	 */
	private boolean isFree(GTTetrisShape shape) {
		// The bounds check comes first, so the cells lookup below stays inside the array.
		if (!shape.isInsideRect(BOARD_RECT)) {
			return false;
		}
		Vector blocks = shape.getBlocks();
		for (int i = 0; i < blocks.size(); i++) {
			GTPoint block = (GTPoint) blocks.elementAt(i);
			if (cells[block.y][block.x] != 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 0 for an empty cell, otherwise the shape type of the settled block plus one.
	 */
	public synchronized int getCell(int x, int y) {
		// x must be 0 to 9 and y 0 to 19. Anything else throws ArrayIndexOutOfBoundsException.
		return cells[y][x];
	}

	public GTTetrisShape getCurrentShape() {
		return currentShape;
	}

	public GTTetrisShape getNextShape() {
		return nextShape;
	}
}
