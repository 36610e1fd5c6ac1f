/*
 * Models one falling piece as four mutable grid points, with x growing east and y growing south.
 * Each public ...Within method asks a shapeBy... method for a trial copy built from cloned points
 * and applies the same step to that copy. Only if every copied block passes isInsideRect is the
 * step repeated on the real points; otherwise nothing moves and false is returned.
 * createRandomShape picks one of seven fixed start layouts in rows 0 and 1, columns 3 to 6.
 */
package com.sylerio.client.tetris;

import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

import java.util.Random;
import java.util.Vector;

public class GTTetrisShape {
	/**
	 * Must equal the count of TETRIS_SHAPE_ ids, so the remainder in createRandomShape reaches
	 * every case from 0 to 6.
	 */
	private static final int NUMBER_OF_SHAPES = 7;
	
	public static final int TETRIS_SHAPE_T = 0;
	public static final int TETRIS_SHAPE_I = 1;
	public static final int TETRIS_SHAPE_O = 2;
	public static final int TETRIS_SHAPE_L = 3;
	public static final int TETRIS_SHAPE_J = 4;
	public static final int TETRIS_SHAPE_S = 5;
	public static final int TETRIS_SHAPE_Z = 6;

	private static final Random random = new Random(System.currentTimeMillis());
	
	/**
	 * Holds exactly four points, which are moved in place by every step.
	 */
	private Vector blocks = new Vector();
	// pivot: 中心点
	private GTPoint pivot;
	/**
	 * Holds -1 when there is no pivot (the O shape). Copies keep this index, so their pivot is the
	 * cloned point at that position and not the original.
	 */
	private int indexOfPivot = -1;
	private int shapeType;

	private GTTetrisShape(GTPoint point0, GTPoint point1, GTPoint point2, GTPoint point3, int indexOfPivot, int shapeType) {
		blocks.addElement(point0);
		blocks.addElement(point1);
		blocks.addElement(point2);
		blocks.addElement(point3);
		if (indexOfPivot != -1) {
			this.indexOfPivot = indexOfPivot;
			this.pivot = (GTPoint) blocks.elementAt(indexOfPivot);
		}
		this.shapeType = shapeType;
	}
	
	/**
	 * Adopts the given Vector without copying it. The shapeBy... methods pass cloneBlocks(), so
	 * trial steps never touch this shape's points.
	 */
	private GTTetrisShape(Vector blocks, int indexOfPivot, int shapeType) {
		this.blocks = blocks;
		
		if (indexOfPivot != -1) {
			this.indexOfPivot = indexOfPivot;
			this.pivot = (GTPoint) blocks.elementAt(indexOfPivot);
		}
		this.shapeType = shapeType;
	}
	
	/**
	 * Checks only the bounds of rect, not other filled cells. On false, the shape stays exactly
	 * where it was.
	 */
	public boolean moveEastWithin(GTRect rect) {
		GTTetrisShape newShape = shapeByMovingEast();
		if (newShape.isInsideRect(rect)) {
			moveEast();
			return true;
		} else {
			return false;
		}
	}

	private void moveEast() {
		for (int i = 0; i < blocks.size(); i++) {
			GTPoint block = (GTPoint) blocks.elementAt(i);
			block.x++;
		}
	}

	public boolean moveWestWithin(GTRect rect) {
		GTTetrisShape newShape = shapeByMovingWest();
		if (newShape.isInsideRect(rect)) {
			moveWest();
			return true;
		} else {
			return false;
		}
	}

	private void moveWest() {
		for (int i = 0; i < blocks.size(); i++) {
			GTPoint block = (GTPoint) blocks.elementAt(i);
			block.x--;
		}
	}

	public boolean moveSouthWithin(GTRect rect) {
		GTTetrisShape newShape = shapeByMovingSouth();
		if (newShape.isInsideRect(rect)) {
			moveSouth();
			return true;
		} else {
			return false;
		}
	}

	private void moveSouth() {
		for (int i = 0; i < blocks.size(); i++) {
			GTPoint block = (GTPoint) blocks.elementAt(i);
			block.y++;
		}
	}

	public boolean rotateWithin(GTRect rect) {
		GTTetrisShape newShape = shapeByRotation();
		if (newShape.isInsideRect(rect)) {
			rotate();
			return true;
		} else {
			return false;
		}
	}

	public void rotate() {
		if (pivot != null) {
			for (int i = 0; i < blocks.size(); i++) {
				GTPoint block = (GTPoint) blocks.elementAt(i);
				// The pivot is itself one of the blocks and must be skipped. Rotating it would
				// move it to (0, 0) partway through and spoil every later block.
				if (!block.equals(pivot)) {
					block.x -= pivot.x;
					block.y -= pivot.y;

					// (x, y)的顺时针旋转方式：
					// x = -y;
					// y = x;
					int tempX = block.x;
					// Worked example for T with pivot (4, 1): block (4, 0) has offset (0, -1),
					// which becomes (1, 0) and lands at (5, 1). Likewise (3, 1) goes to (4, 0) and
					// (5, 1) goes to (4, 2), a clockwise turn on a screen whose y points down.
					block.x = -block.y;
					block.y = tempX;

					block.x += pivot.x;
					block.y += pivot.y;
				}
			}
		}
	}

	GTTetrisShape shapeByMovingEast() {
		GTTetrisShape newShape = new GTTetrisShape(cloneBlocks(), indexOfPivot, shapeType);
		newShape.moveEast();
		return newShape;
	}

	GTTetrisShape shapeByMovingWest() {
		GTTetrisShape newShape = new GTTetrisShape(cloneBlocks(), indexOfPivot, shapeType);
		newShape.moveWest();
		return newShape;
	}

	GTTetrisShape shapeByMovingSouth() {
		GTTetrisShape newShape = new GTTetrisShape(cloneBlocks(), indexOfPivot, shapeType);
		newShape.moveSouth();
		return newShape;
	}

	GTTetrisShape shapeByRotation() {
		GTTetrisShape newShape = new GTTetrisShape(cloneBlocks(), indexOfPivot, shapeType);
		newShape.rotate();
		return newShape;
	}

	/**
	 * Keeps the same order, so indexOfPivot still selects the matching point in the copy.
	 */
	private Vector cloneBlocks() {
		Vector newBlocks = new Vector(blocks.size());
		for (int i = 0; i < blocks.size(); i++) {
			GTPoint oldPoint = (GTPoint) blocks.elementAt(i);
			GTPoint newPoint = new GTPoint(oldPoint.x, oldPoint.y);
			newBlocks.addElement(newPoint);
		}
		return newBlocks;
	}

	public boolean isInsideRect(GTRect rect) {
		for (int i = 0; i < blocks.size(); i++) {
			GTPoint block = (GTPoint) blocks.elementAt(i);
			if (!isBlockInsideRect(block, rect)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Ranges are half-open: with rect.x 0 and rect.w 10, x from 0 to 9 passes and x 10 fails. The
	 * same holds for y and rect.h.
	 */
	private static boolean isBlockInsideRect(GTPoint block, GTRect rect) {
		return block.x >= rect.x && 
				block.x <  rect.x + rect.w && 
				block.y >= rect.y && 
				block.y <  rect.y + rect.h;
	}

	public Vector getBlocks() {
		return blocks;
	}
	
	// 随机产生 7 种不同的 shape 之一.
	public static GTTetrisShape createRandomShape() {
		GTTetrisShape result = null;
		// nextInt(10000) gives 0 to 9999, and % 7 maps that to 0 to 6. Some case therefore always
		// matches, so the default never runs and result is never null.
		int largeRanNumber = random.nextInt(10000);
		switch (largeRanNumber % NUMBER_OF_SHAPES) {
			case TETRIS_SHAPE_S:
				result = createShapeS();
				break;
			case TETRIS_SHAPE_Z:
				result = createShapeZ();
				break;
			case TETRIS_SHAPE_O:
				result = createShapeO();
				break;
			case TETRIS_SHAPE_I:
				result = createShapeI();
				break;
			case TETRIS_SHAPE_J:
				result = createShapeJ();
				break;
			case TETRIS_SHAPE_L:
				result = createShapeL();
				break;
			case TETRIS_SHAPE_T:
				result = createShapeT();
				break;
			default:
				break;
		}
		return result;
	}

	// 每种 shape 都有特定的常量定义.
	private static GTTetrisShape createShapeI() {
		GTTetrisShape shape = new GTTetrisShape(
				new GTPoint(3, 0), new GTPoint(4, 0), new GTPoint(5, 0), new GTPoint(6, 0), 1, TETRIS_SHAPE_I);
		return shape;
	}

	private static GTTetrisShape createShapeJ() {
		GTTetrisShape shape = new GTTetrisShape(
				new GTPoint(3, 0), new GTPoint(4, 0), new GTPoint(5, 0), new GTPoint(5, 1), 1, TETRIS_SHAPE_J);
		return shape;
	}

	private static GTTetrisShape createShapeL() {
		GTTetrisShape shape = new GTTetrisShape(
				new GTPoint(3, 0), new GTPoint(4, 0), new GTPoint(5, 0), new GTPoint(3, 1), 1, TETRIS_SHAPE_L);
		return shape;
	}

	private static GTTetrisShape createShapeO() {
		// Pivot is -1, so rotate() leaves this square unchanged.
		GTTetrisShape shape = new GTTetrisShape(
				new GTPoint(4, 0), new GTPoint(5, 0), new GTPoint(4, 1), new GTPoint(5, 1), -1, TETRIS_SHAPE_O);
		return shape;
	}

	private static GTTetrisShape createShapeZ() {
		GTTetrisShape shape = new GTTetrisShape(
				new GTPoint(4, 0), new GTPoint(5, 0), new GTPoint(5, 1), new GTPoint(6, 1), 1, TETRIS_SHAPE_Z);
		return shape;
	}

	private static GTTetrisShape createShapeT() {
		GTTetrisShape shape = new GTTetrisShape(
				new GTPoint(4, 0), new GTPoint(4, 1), new GTPoint(3, 1), new GTPoint(5, 1), 1, TETRIS_SHAPE_T);
		return shape;
	}

	private static GTTetrisShape createShapeS() {
		GTTetrisShape shape = new GTTetrisShape(
				new GTPoint(5, 0), new GTPoint(4, 0), new GTPoint(4, 1), new GTPoint(3, 1), 1, TETRIS_SHAPE_S);
		return shape;
	}

	public int getShapeType() {
		return shapeType;
	}
}
