package com.sylerio.client.slots;

import com.sylerio.client.slots.theme.GTSlotsTheme;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

/**
 * Focus on the three buttons: bet one, spin reels, bet max. Enter acts on the lit button.
 */
public class GTSlotsFocusOnButtons implements GTUiState {
	private GTSlotsVirtualCanvas canvas;

	public GTSlotsFocusOnButtons(GTSlotsVirtualCanvas canvas) {
		this.canvas = canvas;
	}

	public GTRect navigateEnter() {
		switch (canvas.getButtonIndex()) {
		case GTSlotsVirtualCanvas.BUTTON_BET_ONE:
			// The bet is sent only when the local bet(1) succeeds, so a refused bet sends nothing.
			if (canvas.bet(1)) {
				canvas.c2sBetOne();
			}
			break;
		case GTSlotsVirtualCanvas.BUTTON_SPIN_REELS:
			// Spin is sent without a local bet check here.
			canvas.c2sSpinReels();
			break;
		case GTSlotsVirtualCanvas.BUTTON_BET_MAX:
			// bet max also pulls the lever, as the handle and the swipe keep this button lit.
			if (canvas.bet(GTSlotsVirtualCanvas.BET_MAX_AMOUNT)) {
				canvas.c2sSpinReels();
			}
			break;
		default:
			break;
		}
		return null;
	}

	public GTRect navigateNorth() {
		return null;
	}

	public GTRect navigateSouth() {
		return null;
	}

	public GTRect navigateEast() {
		// East stops at BET_MAX and west at BET_ONE, without wrapping.
		if (canvas.getButtonIndex() < GTSlotsVirtualCanvas.BUTTON_BET_MAX) {
			canvas.setButtonIndex(canvas.getButtonIndex() + 1);
		}
		return null;
	}

	public GTRect navigateWest() {
		if (canvas.getButtonIndex() > GTSlotsVirtualCanvas.BUTTON_BET_ONE) {
			canvas.setButtonIndex(canvas.getButtonIndex() - 1);
		}
		return null;
	}

	public GTRect navigateTo(int index) {
		// The index is stored as given.
		canvas.setButtonIndex(index);
		return null;
	}

	public GTPoint getCursorLocationPx() {
		GTPoint buttonsXY = GTSlotsTheme.theme.buttonsXY();
		// Button index 1 sits at buttonsXY, and each later index is one button width further
		// right. With a width of 80, index 3 is 160 px right.
		return buttonsXY.offset(GTSlotsTheme.theme.singleButtonWH().x * (canvas.getButtonIndex() - 1), 0);
	}
}
