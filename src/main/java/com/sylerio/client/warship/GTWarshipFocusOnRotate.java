package com.sylerio.client.warship;

import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

/**
 * The current ship sits on the dock: Enter turns it, west or north takes it back to the board.
 */
public class GTWarshipFocusOnRotate implements GTUiState {

    private GTWarshipVirtualCanvas canvas;

    public GTWarshipFocusOnRotate(GTWarshipVirtualCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * The focus returns to the board before the ship does, the same order as leaving the board
     * eastward.
     */
    private void backToBoard() {
        canvas.setFocus(canvas.getFocusOnDeployBoard());
        canvas.moveCurrentShipToBoard();
    }

    public GTRect navigateNorth() {
        backToBoard();
        return null;
    }

    /**
     * South and east do nothing, because the dock is the east end of the route.
     */
    public GTRect navigateSouth() {
        return null;
    }

    public GTRect navigateWest() {
        backToBoard();
        return null;
    }

    public GTRect navigateEast() {
        return null;
    }

    public GTRect navigateEnter() {
        canvas.getPhonerGrid().getCurrentShip().rotate();
        // The ship turns in place; its location is updated for the new direction.
        canvas.updateShipLocation();
        return null;
    }

    public GTRect navigateTo(int index) {
        return null;
    }

    // no cursor is drawn while the ship is on the dock
    public GTPoint getCursorLocationPx() {
        return null;
    }
}
