package com.sylerio.client.tetris;

/**
 * Told by GTTetrisBoard when rows are cleared and when the game ends.
 */
public interface GTTetrisObserver {
	/**
	 * A new shape could not enter the board.
	 */
	void gameDidEnd();

	/**
	 * Full rows were cleared, which earned the gold points given.
	 */
	void clearRows(int goldPointDelta);
}
