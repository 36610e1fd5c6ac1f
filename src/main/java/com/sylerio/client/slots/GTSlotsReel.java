package com.sylerio.client.slots;

import com.sylerio.client.slots.theme.GTSlotsTheme;

/**
 * One reel: a strip of fruit indexes scrolled by a pixel position. Four fruits are visible; at
 * rest (position % row height == row height / 2) the first sits above the window and the other
 * three fill it, the third being the payline.
 */
public class GTSlotsReel {
	private static final int NUM_VISIBLE_FRUITS = 4;
	private static final int PAYLINE_INDEX = 2;

	private int[] strip;
	private int startIndex;
	private int fruit;
	private int[] frameIndexOfVisibleFruits = new int[NUM_VISIBLE_FRUITS];
	/**
	 * y of each visible fruit, relative to the slots window plus the reels offset.
	 */
	public int[] visibleFruitYs = new int[NUM_VISIBLE_FRUITS];

	public GTSlotsReel(int[] strip) {
		this.strip = strip;
	}

	/**
	 * Sets the strip index the next spin scrolls from.
	 */
	public void randomNextSpin(int startIndex) {
		this.startIndex = startIndex;
	}

	/**
	 * Scrolls the reel to pos pixels; a smaller pos moves the fruits down.
	 */
	public void updateFruits(int pos, int[] fruitSymbols) {
		int h = GTSlotsTheme.theme.reelFrameWH().y;
		// q is the scroll from the rest position. d is (-q) mod h, kept in 0..h-1 even for
		// negative q, and rows is q/h rounded up. With h=60 and pos=50: q=20, d=40, rows=1, and
		// the ys are -20, 40, 100, 160.
		int q = pos - h / 2;
		int d = ((-q) % h + h) % h;
		int rows = (q + d) / h;
		for (int i = 0; i < NUM_VISIBLE_FRUITS; i++) {
			// The double modulo keeps the index inside the strip when startIndex + rows is
			// negative.
			int index = ((startIndex + rows + i) % strip.length + strip.length) % strip.length;
			frameIndexOfVisibleFruits[i] = fruitSymbols[strip[index]];
			visibleFruitYs[i] = (i - 1) * h + d;
		}
		// The payline fruit is updated on every scroll, not only at rest.
		fruit = frameIndexOfVisibleFruits[PAYLINE_INDEX];
	}

	/**
	 * The fruit ID on the payline.
	 */
	public int getFruit() {
		return fruit;
	}

	public int[] getFrameIndexOfVisibleFruits() {
		return frameIndexOfVisibleFruits;
	}
}
