package com.sylerio.client.tetris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylerio.client.tetris.theme.GTTetrisTheme;
import com.sylerio.client.tetris.theme.GTTetrisThemeSimpleFactory;
import com.sylerio.clientserver.model.GTPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * The 10 x 20 board: moves and rotations at walls and on settled blocks, clearing rows, game over,
 * and where each screen's theme draws it.
 */
public class GTTetrisBoardTest {

	private GTTetrisBoard board = new GTTetrisBoard();
	private final List<Integer> cleared = new ArrayList<Integer>();
	private int gamesEnded;

	@Before
	public void setUp() {
		board.registerObserver(new GTTetrisObserver() {
			public void gameDidEnd() { gamesEnded++; }
			public void clearRows(int goldPointDelta) { cleared.add(goldPointDelta); }
		});
	}

	/** Brings shapes in until the falling one is of the type given. */
	private void shape(int type) {
		do {
			board.nextShapeAppear();
		} while (board.getCurrentShape().getShapeType() != type);
	}

	private int minX() {
		int min = 99;
		for (Object b : board.getCurrentShape().getBlocks()) min = Math.min(min, ((GTPoint) b).x);
		return min;
	}

	private int maxX() {
		int max = -1;
		for (Object b : board.getCurrentShape().getBlocks()) max = Math.max(max, ((GTPoint) b).x);
		return max;
	}

	private void drop() {
		while (board.moveShapeSouth()) {
		}
	}

	@Test
	public void movesAndRotationsStopAtWallsAndOnBlocks() {
		shape(GTTetrisShape.TETRIS_SHAPE_I);
		assertFalse(board.rotateShape()); // it would leave the top of the board
		assertTrue(board.moveShapeSouth());
		assertTrue(board.rotateShape());
		assertEquals(minX(), maxX()); // upright
		while (board.moveShapeEast()) {
		}
		assertEquals(9, maxX());
		assertFalse(board.rotateShape()); // lying down would cross the east wall
		while (board.moveShapeWest()) {
		}
		assertEquals(0, minX());

		shape(GTTetrisShape.TETRIS_SHAPE_O);
		Vector before = new Vector();
		for (Object b : board.getCurrentShape().getBlocks()) before.add(new GTPoint(((GTPoint) b).x, ((GTPoint) b).y));
		assertTrue(board.rotateShape()); // the O piece turns in place
		assertEquals(before, board.getCurrentShape().getBlocks());
		drop(); // settles on columns 4-5, rows 18-19

		shape(GTTetrisShape.TETRIS_SHAPE_O);
		board.moveShapeEast();
		board.moveShapeEast();
		for (int i = 0; i < 18; i++) {
			assertTrue(board.moveShapeSouth());
		}
		assertFalse(board.moveShapeWest()); // the settled O is in the way
		shape(GTTetrisShape.TETRIS_SHAPE_O);
		drop();
		assertEquals(GTTetrisShape.TETRIS_SHAPE_O + 1, board.getCell(4, 16)); // landed on the first O
		assertEquals(0, board.getCell(4, 15));
	}

	@Test
	public void fullRowsClearAndTheRowsAboveFallIn() {
		shape(GTTetrisShape.TETRIS_SHAPE_I);
		drop(); // columns 3-6, row 19
		for (int column : new int[] { 0, 8 }) {
			shape(GTTetrisShape.TETRIS_SHAPE_O);
			while (minX() > column && board.moveShapeWest()) {
			}
			while (minX() < column && board.moveShapeEast()) {
			}
			drop();
		}
		assertTrue(cleared.isEmpty()); // row 19 still misses column 2 and 7
		shape(GTTetrisShape.TETRIS_SHAPE_I);
		board.moveShapeSouth();
		board.rotateShape();
		while (minX() > 2 && board.moveShapeWest()) {
		}
		drop(); // upright in column 2, rows 16-19
		assertTrue(cleared.isEmpty());
		shape(GTTetrisShape.TETRIS_SHAPE_I);
		board.moveShapeSouth();
		board.rotateShape();
		while (maxX() < 7 && board.moveShapeEast()) {
		}
		drop(); // upright in column 7: row 19 is full

		assertEquals(1, cleared.size());
		assertEquals(GTTetrisBoard.GOLD_POINTS_PER_ROW, (int) cleared.get(0));
		assertEquals(GTTetrisShape.TETRIS_SHAPE_O + 1, board.getCell(0, 19)); // row 18 fell into row 19
		assertEquals(0, board.getCell(4, 19));
		assertEquals(GTTetrisShape.TETRIS_SHAPE_I + 1, board.getCell(2, 19));
	}

	@Test
	public void theGameEndsWhenANewShapeCannotEnter() {
		for (int i = 0; i < 9; i++) {
			shape(GTTetrisShape.TETRIS_SHAPE_O);
			drop();
		}
		assertEquals(0, gamesEnded);
		shape(GTTetrisShape.TETRIS_SHAPE_O);
		drop(); // columns 4-5 are full to the top
		assertEquals(1, gamesEnded);
	}

	@Test
	public void everyThemeDrawsTheNextShapeAndTheGoldPointsBesideTheBoard() {
		int[][] screens = { { 240, 260 }, { 240, 320 }, { 320, 240 }, { 320, 480 }, { 360, 400 },
				{ 360, 480 }, { 480, 320 }, { 480, 360 }, { 480, 640 }, { 640, 480 } };
		for (int[] wh : screens) {
			GTTetrisTheme theme = GTTetrisThemeSimpleFactory.createTheme(new GTPoint(wh[0], wh[1]));
			int cell = theme.cellSide_px();
			GTPoint next = theme.nextShapeOffsetXY();
			GTPoint gold = theme.gpEarnedOffsetXY();
			// the preview is four cells wide and two high; the gold points, icon and text, a cell high
			assertFalse(wh[0] + "x" + wh[1], onBoard(theme, next.x, next.y, 4 * cell, 2 * cell));
			assertFalse(wh[0] + "x" + wh[1], onBoard(theme, gold.x, gold.y, cell, cell));
		}
	}

	private static boolean onBoard(GTTetrisTheme theme, int x, int y, int w, int h) {
		GTPoint board = theme.boardOffsetXY();
		int cell = theme.cellSide_px();
		return x < board.x + GTTetrisBoard.COLUMNS * cell && board.x < x + w
				&& y < board.y + GTTetrisBoard.ROWS * cell && board.y < y + h;
	}
}
