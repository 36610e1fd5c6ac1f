/*
 * Moves the hand cursor over the roulette chip stack, stepping the chip id that the canvas keeps
 * for the board and wheel states as well. Enter hands the chip to the board state or repeats the
 * last bet; east and west leave for the wheel or the board, depending on orientation.
 */
package com.sylerio.client.roulette;

import com.sylerio.client.roulette.theme.GTRouletteTheme;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

/**
 * The hand cursor on the chip stack: north and south pick the chip, Enter takes it to the board,
 * or repeats the last bet with chip 4.
 */
public class GTRouletteFocusOnChipStack implements GTUiState {

	private GTRouletteVirtualCanvas canvas;

	public GTRouletteFocusOnChipStack(GTRouletteVirtualCanvas canvas) {
		this.canvas = canvas;
	}

	public GTRect navigateEnter() {
		// The repeat chip places nothing itself; any other chip moves focus to the board, whose
		// Enter places that chip.
		if (canvas.getCurrentChipId() == GTRouletteVirtualCanvas.CHIP_ID_REPEAT) {
			canvas.c2sRepeatLastBet();
		} else {
			canvas.setFocus(canvas.getFocusOnBoard());
		}
		return null;
	}

	public GTRect navigateNorth() {
		// With no wager last round the top is CHIP_ID_50, so the repeat chip cannot be reached.
		int maxChipId = canvas.getLastRoundWager() > 0 ? GTRouletteVirtualCanvas.CHIP_ID_REPEAT : GTRouletteVirtualCanvas.CHIP_ID_50;
		if (canvas.getCurrentChipId() < maxChipId) {
			canvas.setCurrentChipId(canvas.getCurrentChipId() + 1);
		}
		return null;
	}

	public GTRect navigateSouth() {
		if (canvas.getCurrentChipId() > 0) {
			canvas.setCurrentChipId(canvas.getCurrentChipId() - 1);
		}
		return null;
	}

	public GTRect navigateEast() {
		// Landscape puts the wheel east and the board west; portrait swaps them.
		canvas.setFocus(canvas.isLandscape() ? canvas.getFocusOnWheel() : canvas.getFocusOnBoard());
		return null;
	}

	public GTRect navigateWest() {
		canvas.setFocus(canvas.isLandscape() ? canvas.getFocusOnBoard() : canvas.getFocusOnWheel());
		return null;
	}

	public GTRect navigateTo(int index) {
		if (index == GTRouletteVirtualCanvas.HAND_CURSOR_ON_SMALL_WHELL) {
			canvas.setFocus(canvas.getFocusOnWheel());
		}
		return null;
	}

	public GTPoint getCursorLocationPx() {
		return GTRouletteTheme.theme.chipStackXY().offset(GTRouletteTheme.theme.cursorOffset())
				.offset(0, -GTRouletteTheme.theme.chipStepLength() * canvas.getCurrentChipId());
	}
}
