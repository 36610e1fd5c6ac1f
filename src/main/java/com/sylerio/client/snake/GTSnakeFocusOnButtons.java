/*
 * Only Enter acts here, calling the canvas button handler; the four directions and navigateTo do
 * nothing, so the snake cannot be steered from this state.
 */
package com.sylerio.client.snake;

import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

/**
 * Focus while the game waits on the start/resume button: Enter starts or resumes the game.
 */
public class GTSnakeFocusOnButtons implements GTUiState {
	private GTSnakeVirtualCanvas canvas;

	public GTSnakeFocusOnButtons(GTSnakeVirtualCanvas canvas) {
		this.canvas = canvas;
	}

	public GTRect navigateNorth() {
		return null;
	}

	public GTRect navigateSouth() {
		return null;
	}

	public GTRect navigateEast() {
		return null;
	}

	public GTRect navigateWest() {
		return null;
	}

	public GTRect navigateEnter() {
		// This is the same call as the board state's Enter.
		canvas.buttonClicked();
		return null;
	}

	public GTRect navigateTo(int index) {
		return null;
	}

	public GTPoint getCursorLocationPx() {
		return null;
	}
}
