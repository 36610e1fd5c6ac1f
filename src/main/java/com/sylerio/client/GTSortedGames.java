package com.sylerio.client;

/**
 * Game ids with their hidden flags.
 */
public class GTSortedGames {

	/**
	 * Presumably parallel arrays; no code here keeps their lengths equal.
	 */
	private int[] gameIds;
	private boolean[] hiddenFlags;

}
