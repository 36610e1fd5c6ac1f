/*
 * Holds the hand cursor on the small roulette wheel, drawn at a fixed theme point. Enter asks the
 * canvas to finish the wager; north, west and a jump to the chip stack all return there, while
 * south and east do nothing.
 */
package com.sylerio.client.roulette;

import com.sylerio.client.roulette.theme.GTRouletteTheme;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

/**
 * The hand cursor on the small wheel: Enter finishes the wager and spins; west and north go back
 * to the chip stack.
 */
public class GTRouletteFocusOnWheel implements GTUiState {

	private GTRouletteVirtualCanvas canvas;

	public GTRouletteFocusOnWheel(GTRouletteVirtualCanvas canvas) {
		this.canvas = canvas;
	}

	public GTRect navigateEnter() {
		// The offline canvas returns at once when no wager is placed, so Enter here can do
		// nothing.
		canvas.c2sFinishAddingWager();
		return null;
	}

	public GTRect navigateNorth() {
		canvas.setFocus(canvas.getFocusOnChipStackState());
		return null;
	}

	public GTRect navigateSouth() {
		return null;
	}

	public GTRect navigateEast() {
		return null;
	}

	public GTRect navigateWest() {
		canvas.setFocus(canvas.getFocusOnChipStackState());
		return null;
	}

	public GTRect navigateTo(int index) {
		if (index == GTRouletteVirtualCanvas.HAND_CURSOR_ON_CHIP_STACK) {
			canvas.setFocus(canvas.getFocusOnChipStackState());
		}
		return null;
	}

	public GTPoint getCursorLocationPx() {
		return GTRouletteTheme.theme.smallWheelLocation();
	}
}
