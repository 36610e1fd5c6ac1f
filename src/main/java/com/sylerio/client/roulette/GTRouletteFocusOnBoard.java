package com.sylerio.client.roulette;

import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.roulette.GTRouletteTable;

/**
 * The chip cursor on the betting board: the four directions move it from cell to cell by the
 * French roulette rules, Enter places the current chip there.
 */
public class GTRouletteFocusOnBoard implements GTUiState {

	private GTRouletteVirtualCanvas canvas;

	public GTRouletteFocusOnBoard(GTRouletteVirtualCanvas canvas) {
		this.canvas = canvas;
	}

	/**
	 * The board cursor has no cell until the first tap, so it starts on number 17, mid-board.
	 */
	private GTPoint boardCursor() {
		// Each call seeds number 17 only while no cell is set, so later calls keep the chosen
		// cell. The cell is looked up for the current orientation.
		if (canvas.getBoardCursorLocation() == null) {
			canvas.setBoardCursorLocation(GTRouletteTable.locationOfRouletteNumber(canvas.isLandscape(), 17));
		}
		return canvas.getBoardCursorLocation();
	}

	private GTRect move(int direction) {
		// The move starts from boardCursor(), so the first move before any tap starts from 17.
		canvas.setBoardCursorLocation(GTRouletteRules.makeMove(true, canvas.isLandscape(), boardCursor(), direction));
		return null;
	}

	public GTRect navigateEnter() {
		// Enter before any move or tap places the wager on number 17.
		canvas.c2sAddWager(boardCursor());
		return null;
	}

	public GTRect navigateNorth() {
		return move(GTRouletteVirtualCanvas.NAVIGATION_NORTH);
	}

	public GTRect navigateSouth() {
		return move(GTRouletteVirtualCanvas.NAVIGATION_SOUTH);
	}

	public GTRect navigateEast() {
		return move(GTRouletteVirtualCanvas.NAVIGATION_EAST);
	}

	public GTRect navigateWest() {
		return move(GTRouletteVirtualCanvas.NAVIGATION_WEST);
	}

	public GTRect navigateTo(int index) {
		// Only the chip stack and small wheel indexes change focus. Any other index leaves the
		// board focused.
		if (index == GTRouletteVirtualCanvas.HAND_CURSOR_ON_CHIP_STACK) {
			canvas.setFocus(canvas.getFocusOnChipStackState());
		} else if (index == GTRouletteVirtualCanvas.HAND_CURSOR_ON_SMALL_WHELL) {
			canvas.setFocus(canvas.getFocusOnWheel());
		}
		return null;
	}

	public String getOddsTag(boolean isLandscape) {
		GTPoint cursor = boardCursor();
		// The odds are for the cell under the cursor, seeded the same way as moves.
		return GTRouletteRules.oddsTag(true, isLandscape, cursor.x, cursor.y);
	}

	public GTPoint getCursorLocationPx() {
		return canvas.toPixel(boardCursor());
	}
}
