package com.sylerio.client.warship;

import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.warship.GTShip;
import com.sylerio.clientserver.warship.GTWarshipGrid;

/**
 * Moves the current ship over the phoner's board and places it. The cursor stays where the whole
 * ship fits; moving east past the edge hands the ship to the rotate dock.
 */
public class GTWarshipFocusOnDeployBoard implements GTUiState {

    private GTWarshipVirtualCanvas canvas;

    public GTWarshipFocusOnDeployBoard(GTWarshipVirtualCanvas canvas) {
        this.canvas = canvas;
    }

    /** The last column where the whole current ship fits. */
    private int maxX(GTShip ship) {
        // Example: a horizontal ship of size 4 may start no further east than GRID_SIZE - 4. A
        // vertical one may use every column up to GRID_SIZE - 1.
        return GTWarshipGrid.GRID_SIZE - (ship.isHorizontal() ? ship.shipSize() : 1);
    }

    /**
     * Clamps both axes so the whole ship stays on the grid, then moves the ship to the new cursor.
     * maxY mirrors maxX, with the roles of horizontal and vertical swapped.
     */
    private void moveCursor(int dx, int dy) {
        GTPoint cursor = canvas.getBoardCursorLocation();
        GTShip ship = canvas.getPhonerGrid().getCurrentShip();
        int maxX = maxX(ship);
        int maxY = GTWarshipGrid.GRID_SIZE - (ship.isHorizontal() ? 1 : ship.shipSize());
        int x = Math.max(0, Math.min(maxX, cursor.x + dx));
        int y = Math.max(0, Math.min(maxY, cursor.y + dy));
        canvas.setBoardCursorLocation(new GTPoint(x, y));
        canvas.updateShipLocation();
    }

    public GTRect navigateNorth() {
        moveCursor(0, -1);
        return null;
    }

    public GTRect navigateSouth() {
        moveCursor(0, 1);
        return null;
    }

    public GTRect navigateWest() {
        moveCursor(-1, 0);
        return null;
    }

    public GTRect navigateEast() {
        // At the last column, east does not clamp. It leaves the board for the rotate dock
        // instead, and the focus switches before the ship moves.
        if (canvas.getBoardCursorLocation().x < maxX(canvas.getPhonerGrid().getCurrentShip())) {
            moveCursor(1, 0);
        } else {
            canvas.setFocus(canvas.getFocusOnRotate());
            canvas.moveCurrentShipToDock();
        }
        return null;
    }

    /**
     * A ship over a deployed one is refused by the grid; otherwise the next ship comes up at the
     * board's origin, or the fleet goes to the server after the last one.
     */
    public GTRect navigateEnter() {
        if (canvas.getPhonerGrid().deployCurrentShip()) {
            canvas.nextShip();
            // The cursor goes back to the origin only after a successful deploy. A refused one
            // leaves the ship where it was.
            canvas.resetBoardCursorLocation();
        } else {
            canvas.errorAlert("Ships cannot overlap!");
        }
        return null;
    }

    public GTRect navigateTo(int index) {
        return null;
    }

    public GTPoint getCursorLocationPx() {
        return canvas.toPixelPhonerBoard(canvas.getBoardCursorLocation());
    }
}
