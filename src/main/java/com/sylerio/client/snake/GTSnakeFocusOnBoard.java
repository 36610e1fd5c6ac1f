/*
 * Steers the snake while the board has focus: each direction asks the canvas for a next direction
 * unless it reverses the current one, and Enter goes to the same button handler the button focus
 * uses.
 */
package com.sylerio.client.snake;

import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

/**
 * Focus while the snake runs: the four directions steer the snake and Enter pauses the game.
 */
public class GTSnakeFocusOnBoard implements GTUiState {
	private GTSnakeVirtualCanvas canvas;

	public GTSnakeFocusOnBoard(GTSnakeVirtualCanvas canvas) {
		this.canvas = canvas;
	}

	public GTRect navigateNorth() {
		steer(GTSnakeVirtualCanvas.DIRECTION_NORTH, GTSnakeVirtualCanvas.DIRECTION_SOUTH);
		return null;
	}

	public GTRect navigateSouth() {
		steer(GTSnakeVirtualCanvas.DIRECTION_SOUTH, GTSnakeVirtualCanvas.DIRECTION_NORTH);
		return null;
	}

	public GTRect navigateEast() {
		steer(GTSnakeVirtualCanvas.DIRECTION_EAST, GTSnakeVirtualCanvas.DIRECTION_WEST);
		return null;
	}

	public GTRect navigateWest() {
		steer(GTSnakeVirtualCanvas.DIRECTION_WEST, GTSnakeVirtualCanvas.DIRECTION_EAST);
		return null;
	}

	public GTRect navigateEnter() {
		canvas.buttonClicked();
		return null;
	}

	public GTRect navigateTo(int index) {
		return null;
	}

	public GTPoint getCursorLocationPx() {
		return null;
	}

	/**
	 * The snake cannot turn back onto its own body.
	 */
	private void steer(byte direction, byte opposite) {
		// Compares with the current direction, not the queued one: when heading east, a west press
		// is ignored even if north was queued before the move.
		if (canvas.getCurrentDirection() != opposite) {
			canvas.setNextDirection(direction);
		}
	}
}
