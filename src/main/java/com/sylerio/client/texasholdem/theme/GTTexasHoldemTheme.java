package com.sylerio.client.texasholdem.theme;

import com.sylerio.client.ui.theme.GTTheme;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

/**
 * Base layout for the hold'em screen: six seats, the board, the pot and one row of buttons
 * (buy chips, then fold, check/call/all in, bet/raise). Button lengths come from the bitmaps.
 */
public abstract class GTTexasHoldemTheme extends GTTheme {

	public static GTTexasHoldemTheme theme;

	/**
	 * Set from the button bitmaps. Until then both lengths are 0 and every button tap area has no
	 * width.
	 */
	private int buyChipButtonLength;

	private int buttonLength;

	/**
	 * Seat 0 is where the phoner is drawn; other ids fall through to (0, 0).
	 */
	public GTPoint normalSeatLocation(int seatId) {
		GTPoint seatLoc = new GTPoint(0, 0);
		switch (seatId) {
			case 0: {
				// Seats are shifted by themeAdsOffset, while buttons use allOffset.
				seatLoc = seat0Offset().offset(themeAdsOffset());
				break;
			}
			case 1: {
				seatLoc = seat1Offset().offset(themeAdsOffset());
				break;
			}
			case 2: {
				seatLoc = seat2Offset().offset(themeAdsOffset());
				break;
			}
			case 3: {
				seatLoc = seat3Offset().offset(themeAdsOffset());
				break;
			}
			case 4: {
				seatLoc = seat4Offset().offset(themeAdsOffset());
				break;
			}
			case 5: {
				seatLoc = seat5Offset().offset(themeAdsOffset());
				break;
			}
			default: {
				break;
			}
		}
		return seatLoc;
	}

	abstract GTPoint seat0Offset();

	abstract GTPoint seat1Offset();

	abstract GTPoint seat2Offset();

	abstract GTPoint seat3Offset();

	abstract GTPoint seat4Offset();

	abstract GTPoint seat5Offset();

	public void setBuyChipButtonLength(int buyChipButtonLength) {
		this.buyChipButtonLength = buyChipButtonLength;
	}

	public void setButtonLength(int buttonLength) {
		this.buttonLength = buttonLength;
	}

	/**
	 * The button row has no height of its own here, so the tap areas reach down to the screen
	 * bottom.
	 */
	int buttonTapHeight() {
		// allOffset cancels out because buttonLocation adds it too. On 240x260 this gives 260 -
		// 236 = 24 pixels.
		return screenWH.y + allOffset().y - buttonLocation().y;
	}

	public GTRect buychipsTapArea() {
		return new GTRect(buttonLocation().x, buttonLocation().y, buyChipButtonLength, buttonTapHeight());
	}

	/**
	 * Slot 0 is fold, 1 check/call/all in and 2 bet/raise, placed as the view draws them.
	 */
	GTRect buttonTapArea(int slot) {
		// For example, on 1024x600 with lengths 100 and 120, fold is at 64 + 100 + 21 = 185,
		// check/call at 326 and bet/raise at 467.
		int x = buttonLocation().x + buyChipButtonLength + buttonSpace() + (buttonSpace() + buttonLength) * slot;
		return new GTRect(x, buttonLocation().y, buttonLength, buttonTapHeight());
	}

	public GTRect foldTapArea() {
		return buttonTapArea(0);
	}

	public GTRect checkCallAllinTapArea() {
		return buttonTapArea(1);
	}

	public GTRect betRaiseTapArea() {
		return buttonTapArea(2);
	}

	/**
	 * Sound and chat are 30x30 squares side by side at the right end of the button row, sound on
	 * the right where its icon is drawn.
	 */
	public GTRect soundTapArea() {
		// On a 240 wide screen with iconSpace 1 and no offset, sound starts at 240 - 2 - 30 = 208
		// and chat at 178.
		return new GTRect(screenWH.x + themeOffset().x - iconSpace() * 2 - 30, buttonLocation().y, 30, 30);
	}

	public GTRect chatTapArea() {
		return new GTRect(screenWH.x + themeOffset().x - iconSpace() * 2 - 60, buttonLocation().y, 30, 30);
	}

	public abstract int maxGaugeLength();

	public abstract int commonCardDistance();

	public abstract GTPoint commonCardsLocation();

	public abstract GTPoint mainPotLocation();

	public abstract GTPoint seatCardOffset();

	public abstract int seatCardDistance();

	public abstract GTPoint buttonLocation();

	public abstract int iconSpace();

	public abstract int potTotalOffsetY();

	public abstract int timerSpace();

	public abstract int timerHeight();

	public abstract int chipStackOffsetX();

	public abstract int textOffsetX();

	public abstract int buttonSpace();

	public abstract int phonerCardDistance();

	public abstract GTPoint phonerCardOffset();

	public abstract GTPoint cardDigitOffset();

	public abstract int defaultTextSize();

	public abstract int avatarSize();
}
