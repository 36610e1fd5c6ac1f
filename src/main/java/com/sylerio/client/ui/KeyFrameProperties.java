package com.sylerio.client.ui;

/**
 * The properties record the animation frame source and destination coordinates and dimensions.
 */
public class KeyFrameProperties {

	/**
	 * Source rectangle in the frame image plus where it is drawn on screen, all in pixels.
	 */
	public int srcX, srcY, width, height, destX, destY;
}
