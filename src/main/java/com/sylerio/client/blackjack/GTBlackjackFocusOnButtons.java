/*
 * Moves focus across the blackjack button panel and runs the focused button on Enter. It holds no
 * focus of its own: each method reads the canvas's focused button and sets a new one, or hands
 * focus to the chip stack state when moving west from the first column. Every navigation returns
 * null, and getCursorLocationPx places the cursor from the focused button's tap area in the theme.
 */
package com.sylerio.client.blackjack;

import com.sylerio.client.blackjack.theme.GTBlackjackTheme;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

/**
 * Focus on the button panel, laid out as
 * <pre>
 * deal/hit  stand      double
 * surrender surrender  split    buy chips
 * </pre>
 * Enter runs the focused button's action; west of the first column returns to the chip stack.
 */
public class GTBlackjackFocusOnButtons implements GTUiState {
	/**
	 * The canvas holds the focused button and the table state this class reads.
	 */
	private GTBlackjackVirtualCanvas canvas;
	
	public GTBlackjackFocusOnButtons(GTBlackjackVirtualCanvas canvas) {
		this.canvas = canvas;
	}
	
	public GTRect navigateEnter() {
		switch (canvas.getButtonWithFocus()) {
		case GTBlackjackVirtualCanvas.BUTTON_DEAL:
			// The top-left button deals before the wager is finished and hits after.
			if (canvas.getBlackjackTable().finishedAddingWager(canvas.getPhonerAccountId())) {
				canvas.c2sHit();
			} else {
				canvas.c2sFinishAddingWager();
			}
			break;
		case GTBlackjackVirtualCanvas.BUTTON_STAND:
			canvas.c2sStand();
			break;
		case GTBlackjackVirtualCanvas.BUTTON_DOUBLE:
			// the same rules as the taps on these buttons
			if (canvas.getBlackjackTable().doubleAllowed(canvas.getPhonerAccountId())) {
				canvas.c2sDouble();
			}
			break;
		case GTBlackjackVirtualCanvas.BUTTON_SPLIT:
			if (canvas.getBlackjackTable().splitAllowed(canvas.getPhonerAccountId())) {
				canvas.c2sSplit();
			}
			break;
		case GTBlackjackVirtualCanvas.BUTTON_SURRENDER:
			// Enter stays open while the prompt waits; "Yes" surrenders.
			canvas.setSurrenderCancelled(true);
			canvas.getActualCanvas().confirmAction(GTBlackjackVirtualCanvas.QUESTION_SURRENDER,
					GTBlackjackVirtualCanvas.SURRENDER_CONFIRM);
			break;
		case GTBlackjackVirtualCanvas.BUTTON_BUYCHIPS:
			canvas.goBuyChips(false);
			break;
		}
		// Every case returns null; a double or split whose rule fails sends nothing.
		return null;
	}
	
	public GTRect navigateNorth() {
		// Only the lower row moves up: surrender to deal, split and buy chips to double; the top
		// row stays.
		switch (canvas.getButtonWithFocus()) {
		case GTBlackjackVirtualCanvas.BUTTON_SURRENDER:
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_DEAL);
			break;
		case GTBlackjackVirtualCanvas.BUTTON_SPLIT:
		case GTBlackjackVirtualCanvas.BUTTON_BUYCHIPS:
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_DOUBLE);
			break;
		}
		return null;
	}
	
	public GTRect navigateSouth() {
		switch (canvas.getButtonWithFocus()) {
		case GTBlackjackVirtualCanvas.BUTTON_DEAL:
		case GTBlackjackVirtualCanvas.BUTTON_STAND:
			// Deal and stand both drop to surrender, which spans the first two columns of the
			// lower row; double drops to split, and the lower row stays.
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_SURRENDER);
			break;
		case GTBlackjackVirtualCanvas.BUTTON_DOUBLE:
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_SPLIT);
			break;
		}
		return null;
	}
	
	public GTRect navigateWest() {
		switch (canvas.getButtonWithFocus()) {
		case GTBlackjackVirtualCanvas.BUTTON_DEAL:
		case GTBlackjackVirtualCanvas.BUTTON_SURRENDER:
			// Leaving the panel: focus passes to the chip stack state rather than to another
			// button.
			canvas.setFocus(canvas.getFocusOnChipStackState());
			break;
		case GTBlackjackVirtualCanvas.BUTTON_STAND:
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_DEAL);
			break;
		case GTBlackjackVirtualCanvas.BUTTON_DOUBLE:
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_STAND);
			break;
		case GTBlackjackVirtualCanvas.BUTTON_SPLIT:
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_SURRENDER);
			break;
		case GTBlackjackVirtualCanvas.BUTTON_BUYCHIPS:
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_SPLIT);
			break;
		}
		return null;
	}
	
	public GTRect navigateEast() {
		switch (canvas.getButtonWithFocus()) {
		case GTBlackjackVirtualCanvas.BUTTON_DEAL:
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_STAND);
			break;
		case GTBlackjackVirtualCanvas.BUTTON_STAND:
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_DOUBLE);
			break;
		case GTBlackjackVirtualCanvas.BUTTON_SURRENDER:
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_SPLIT);
			break;
		case GTBlackjackVirtualCanvas.BUTTON_DOUBLE:
		case GTBlackjackVirtualCanvas.BUTTON_SPLIT:
			// Double and split both lead east to buy chips at the panel's right edge; buy chips
			// itself stays.
			canvas.setButtonFocus(GTBlackjackVirtualCanvas.BUTTON_BUYCHIPS);
			break;
		}
		return null;
	}
	
	public GTRect navigateTo(int index) {
		// The index is set as given, with no range check here.
		canvas.setButtonFocus(index);
		return null;
	}
	
	public GTPoint getCursorLocationPx() {
		GTRect area;
		switch (canvas.getButtonWithFocus()) {
		case GTBlackjackVirtualCanvas.BUTTON_STAND:
			area = GTBlackjackTheme.theme.standTapArea();
			break;
		case GTBlackjackVirtualCanvas.BUTTON_DOUBLE:
			area = GTBlackjackTheme.theme.doubleTapArea();
			break;
		case GTBlackjackVirtualCanvas.BUTTON_SPLIT:
			area = GTBlackjackTheme.theme.splitTapArea();
			break;
		case GTBlackjackVirtualCanvas.BUTTON_SURRENDER:
			area = GTBlackjackTheme.theme.surrenderTapArea();
			break;
		case GTBlackjackVirtualCanvas.BUTTON_BUYCHIPS:
			area = GTBlackjackTheme.theme.buychipsTapArea();
			break;
		// Deal, and any value not matched above, use the deal tap area.
		default:
			area = GTBlackjackTheme.theme.dealTapArea();
			break;
		}
		// The cursor sits at the area's x and y, moved by the theme's cursor offset.
		return new GTPoint(area.x, area.y).offset(GTBlackjackTheme.theme.cursorOffset());
	}
}
