/*
 * Holds sprite-sheet frame layout plus arrays of frame destinations and frame indices.
 */
package com.sylerio.client.ui;

public class MovieUnit {

	public int frameW, frameH, numFramesEachRow, dirtyRadius, offsetDestX,
			offsetDestY;
	public int[] destX, destY;
	public int[] frameIndex;

}
