/*
 * Focusable UI state that moves a cursor on directional or enter input, each move returning a
 * rectangle, and reports the cursor position.
 */
package com.sylerio.client.ui;

import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

public interface GTUiState {
	
	public GTRect navigateNorth();
	
	public GTRect navigateEnter();
	
	public GTRect navigateSouth();
	
	public GTRect navigateWest();
	
	public GTRect navigateEast();
	
	public GTRect navigateTo(int index);
	
	/**
	 * @return x, y in pixels
	 */
	public GTPoint getCursorLocationPx();

}
