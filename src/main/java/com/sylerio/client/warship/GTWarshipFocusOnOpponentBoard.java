/*
 * Lets the player aim at one square of the opponent's board: each direction moves the board cursor
 * one square, clamped to the grid, and Enter hands the aim to the canvas's makeMove. The cursor
 * position is kept on the canvas, where the deploy focus also reads and sets it, and is drawn in
 * the opponent board's pixel space.
 */
package com.sylerio.client.warship;

import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.warship.GTWarshipGrid;

/**
 * Aims at a square of the opponent's board; Enter fires at it.
 */
public class GTWarshipFocusOnOpponentBoard implements GTUiState {

    private GTWarshipVirtualCanvas canvas;

    public GTWarshipFocusOnOpponentBoard(GTWarshipVirtualCanvas canvas) {
        this.canvas = canvas;
    }

    private void moveCursor(int dx, int dy) {
        GTPoint cursor = canvas.getBoardCursorLocation();
        // Clamping keeps x and y within 0 to GRID_SIZE - 1, so a move west at column 0 leaves the
        // cursor where it is rather than wrapping.
        int x = Math.max(0, Math.min(GTWarshipGrid.GRID_SIZE - 1, cursor.x + dx));
        int y = Math.max(0, Math.min(GTWarshipGrid.GRID_SIZE - 1, cursor.y + dy));
        canvas.setBoardCursorLocation(new GTPoint(x, y));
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
        moveCursor(1, 0);
        return null;
    }

    public GTRect navigateEnter() {
        canvas.makeMove();
        return null;
    }

    public GTRect navigateTo(int index) {
        return null;
    }

    public GTPoint getCursorLocationPx() {
        return canvas.toPixelOpponentBoard(canvas.getBoardCursorLocation());
    }
}
