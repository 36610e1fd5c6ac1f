/*
 * Builds a portrait theme and a landscape theme once and then, on every draw, picks one by the
 * orientation of the current resolution. The chosen theme is stored in the static
 * GTTetrisTheme.theme and the canvas size is passed to the virtual canvas. It then paints the
 * board background, each settled cell, the falling and next shapes, the balance beside the gold
 * icon, and a game-over line when the tetris canvas reports one. Every position is a theme offset
 * shifted by the theme's themeOffset.
 */
package com.sylerio.andr.game.tetris;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.sylerio.andr.game.GTAndrGameView;
import com.sylerio.client.tetris.GTTetrisBoard;
import com.sylerio.client.tetris.GTTetrisShape;
import com.sylerio.client.tetris.GTTetrisVirtualCanvas;
import com.sylerio.client.tetris.theme.GTTetrisTheme;
import com.sylerio.client.tetris.theme.GTTetrisThemeSimpleFactory;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTPoint;

import java.util.Vector;

/**
 * Tetris playing view. Tetris has no downloaded art: the board, the shapes and the next shape are
 * drawn as coloured cells at the positions of the tetris theme.
 */
public class GTAndrTetrisPlayingView extends GTAndrGameView {
	/* One colour a shape type, GTTetrisShape.TETRIS_SHAPE_T to TETRIS_SHAPE_Z. */
	private static final int[] SHAPE_COLORS = { Color.MAGENTA, Color.CYAN, Color.YELLOW,
			0xFFFF8000, Color.BLUE, Color.GREEN, Color.RED };

	public GTAndrTetrisPlayingView(Activity activity, GTVirtualCanvas virtualCanvas) {
		super(activity, virtualCanvas);

		/* Create themes and set the screen width and height for each theme, as the other games do. */
		GTPoint themeScreenResolution = getThemeScreenResolution();
		// Min and max make portrait (short, long) and landscape (long, short) whatever the current
		// orientation; for example, 480x800 gives themeP 480x800 and themeL 800x480.
		int min = Math.min(themeScreenResolution.x, themeScreenResolution.y);
		int max = Math.max(themeScreenResolution.x, themeScreenResolution.y);
		themeP = GTTetrisThemeSimpleFactory.createTheme(new GTPoint(min, max));
		themeL = GTTetrisThemeSimpleFactory.createTheme(new GTPoint(max, min));
		// screenWH is set on each theme after it is created, using the same sizes it was created
		// from.
		themeP.screenWH = new GTPoint(min, max);
		themeL.screenWH = new GTPoint(max, min);
	}

	@Override
	protected void onDraw(Canvas c) {
		GTPoint themeScreenResolution = getThemeScreenResolution();
		// Only a strictly narrower-than-tall resolution takes the portrait theme; a square one
		// takes the landscape theme.
		if (themeScreenResolution.x < themeScreenResolution.y) {
			GTTetrisTheme.theme = (GTTetrisTheme) themeP;
		}
		else {
			GTTetrisTheme.theme = (GTTetrisTheme) themeL;
		}
		virtualCanvas.updateCanvasWH((short) themeScreenResolution.x, (short) themeScreenResolution.y);

		Paint p = new Paint();
		p.setFlags(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(Typeface.SANS_SERIF);
		setThemeOffset(themeScreenResolution, c, p, GTTetrisTheme.theme);

		GTTetrisTheme theme = GTTetrisTheme.theme;
		GTTetrisBoard board = ((GTTetrisVirtualCanvas) virtualCanvas).getBoard();
		int cell = theme.cellSide_px();
		// The pixel position of the board's top-left cell; the board, the settled cells and the
		// falling shape are all drawn from it.
		GTPoint boardXY = theme.boardOffsetXY().offset(theme.themeOffset());

		/* The board and its settled blocks. */
		p.setColor(Color.DKGRAY);
		c.drawRect(boardXY.x, boardXY.y, boardXY.x + GTTetrisBoard.COLUMNS * cell,
				boardXY.y + GTTetrisBoard.ROWS * cell, p);
		// A board value of 0 is an empty cell; any other value is the shape type plus one, so a
		// value of 1 becomes colour index 0, which is magenta.
		for (int y = 0; y < GTTetrisBoard.ROWS; y++) {
			for (int x = 0; x < GTTetrisBoard.COLUMNS; x++) {
				if (board.getCell(x, y) != 0) {
					drawCell(c, p, boardXY, x, y, board.getCell(x, y) - 1, cell);
				}
			}
		}

		/* The falling shape, and the next one beside the board (spawn columns start at 3). */
		drawShape(c, p, board.getCurrentShape(), boardXY, 0, cell);
		// The preview shifts block columns left by 3, so a block in column 4 is drawn in preview
		// column 1.
		drawShape(c, p, board.getNextShape(), theme.nextShapeOffsetXY().offset(theme.themeOffset()), 3, cell);

		/* Gold points. */
		GTPoint gpXY = theme.gpEarnedOffsetXY().offset(theme.themeOffset());
		p.setColor(Color.WHITE);
		p.setTextSize(cell);
		drawGtIcons(c, p, gpXY.x, gpXY.y, 0);
		// The text size equals the cell side, so a baseline one cell down puts the number level
		// with the row of the icon.
		c.drawText("" + virtualCanvas.getPhonerBalance(), gpXY.x + icons.getHeight() + 2, gpXY.y + cell, p);

		if (((GTTetrisVirtualCanvas) virtualCanvas).getGameOver()) {
			// Drawn one cell in from the board's left edge and halfway down its height, in the
			// white paint set above.
			c.drawText("Game Over", boardXY.x + cell, boardXY.y + GTTetrisBoard.ROWS * cell / 2, p);
		}
	}

	private void drawShape(Canvas c, Paint p, GTTetrisShape shape, GTPoint xy, int firstColumn, int cell) {
		// A missing shape, such as the next shape before one exists, draws nothing.
		if (shape == null) {
			return;
		}
		Vector blocks = shape.getBlocks();
		for (int i = 0; i < blocks.size(); i++) {
			GTPoint block = (GTPoint) blocks.elementAt(i);
			// Falling shapes index the colours with their type directly, while settled board cells
			// store the type plus one.
			drawCell(c, p, xy, block.x - firstColumn, block.y, shape.getShapeType(), cell);
		}
	}

	private void drawCell(Canvas c, Paint p, GTPoint xy, int x, int y, int shapeType, int cell) {
		p.setColor(SHAPE_COLORS[shapeType]);
		// A 1 px inset on each side leaves a 2 px gap between neighbouring cells; for example,
		// with a 20 px cell at board x 10, column 2 is filled from 51 to 69.
		c.drawRect(xy.x + x * cell + 1, xy.y + y * cell + 1, xy.x + (x + 1) * cell - 1, xy.y + (y + 1) * cell - 1, p);
	}

	@Override
	protected int getApplicationId() {
		return 112000;
	}
}
