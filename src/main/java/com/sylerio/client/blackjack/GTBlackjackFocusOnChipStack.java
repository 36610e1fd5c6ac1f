package com.sylerio.client.blackjack;

import com.sylerio.client.blackjack.theme.GTBlackjackTheme;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

/**
 * Focus on the chip stack: north and south pick a chip, Enter places it. Chip 4 repeats the last
 * round's wager and is offered only when there is one.
 */
public class GTBlackjackFocusOnChipStack implements GTUiState {
	/**
	 * Only the canvas is held, because the table does not exist yet when this constructor runs.
	 */
	private GTBlackjackVirtualCanvas canvas;
	
	/**
	 * Runs from the canvas's field initialisers, before the table exists, so it only keeps the
	 * canvas.
	 */
	public GTBlackjackFocusOnChipStack(GTBlackjackVirtualCanvas canvas) {
		this.canvas = canvas;
	}
	
	public GTRect navigateNorth() {
		int chipId = canvas.getCurrentChipId();
		// Chips 0 to 3 are always reachable. Chip 4, the repeat chip, is reachable only when the
		// last round had a wager, so north stops at 3 otherwise.
		if (chipId < 3 || (3 == chipId && canvas.getLastRoundWager() > 0)) {
			canvas.setCurrentChipId(chipId + 1);
		}
		return null;
	}
	
	public GTRect navigateEnter() {
		canvas.c2sAddWager();
		return null;
	}
	
	public GTRect navigateSouth() {
		int chipId = canvas.getCurrentChipId();
		// South stops at chip 0; there is no wrap to the top.
		if (chipId > 0) {
			canvas.setCurrentChipId(chipId - 1);
		}
		return null;
	}
	
	public GTRect navigateWest() {
		return null;
	}
	
	/**
	 * With a wager placed, east goes to the Deal button; without one, to Buy chips.
	 */
	public GTRect navigateEast() {
		canvas.setFocus(canvas.getFocusOnButtonsState());
		// Only the phoner's wager placed this round counts here, not the last round's.
		if (canvas.getBlackjackTable().getOriginalWager(canvas.getPhonerAccountId()) > 0) {
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_DEAL);
		} else {
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_BUYCHIPS);
		}
		return null;
	}
	
	public GTRect navigateTo(int index) {
		return null;
	}
	
	public GTPoint getCursorLocationPx() {
		// The cursor rises one step per chip id. With a step of 12, chip 3 sits 36 px above chip
		// 0.
		return GTBlackjackTheme.theme.chipStackLocation().offset(GTBlackjackTheme.theme.cursorOffset())
			.offset(0, -GTBlackjackTheme.theme.chipStepLength() * canvas.getCurrentChipId());
	}
}
