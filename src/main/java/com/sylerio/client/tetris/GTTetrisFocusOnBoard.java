package com.sylerio.client.tetris;

import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

/**
 * The only tetris focus: east, west and south move the falling shape, north rotates it and Enter
 * drops it to the bottom.
 */
public class GTTetrisFocusOnBoard implements GTUiState {
	private GTTetrisVirtualCanvas canvas;

	public GTTetrisFocusOnBoard(GTTetrisVirtualCanvas canvas) {
		this.canvas = canvas;
	}

	/**
	 * The board's success flags are dropped: a blocked move or rotation leaves the shape as it
	 * was, and every key returns null.
	 */
	public GTRect navigateNorth() {
		canvas.getBoard().rotateShape();
		return null;
	}

	public GTRect navigateSouth() {
		canvas.getBoard().moveShapeSouth();
		return null;
	}

	public GTRect navigateEast() {
		canvas.getBoard().moveShapeEast();
		return null;
	}

	public GTRect navigateWest() {
		canvas.getBoard().moveShapeWest();
		return null;
	}

	public GTRect navigateEnter() {
		canvas.spacePressed();
		return null;
	}

	public GTRect navigateTo(int index) {
		return null;
	}

	public GTPoint getCursorLocationPx() {
		return null;
	}
}
