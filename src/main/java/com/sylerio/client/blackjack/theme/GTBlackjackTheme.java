/*
 * Turns per-resolution values supplied by subclasses into screen positions and tap rectangles for
 * a blackjack table. The dashboard strip at the bottom is the anchor: the table sits directly
 * above it, dashboard widgets are offsets from it, and seats are offsets from the table. Per-seat
 * items chain from seat to timer to hand to split hand, so changing one offset moves every item
 * after it.
 */
package com.sylerio.client.blackjack.theme;

import com.sylerio.client.ui.theme.GTTheme;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;

public abstract class GTBlackjackTheme extends GTTheme {

	/**
	 * Global current theme; it starts null, so it must hold a concrete subclass before anyone
	 * reads positions through it.
	 */
	public static GTBlackjackTheme theme;

	/**
	 * The top edge is the screen height minus the dashboard height, then shifted by the ads
	 * offset; a 600 height, a 108 dashboard and a zero offset give y 492.
	 */
	public GTPoint dashboardLocation() {
		return new GTPoint(0, screenWH.y - dashboardTileH()).offset(themeAdsOffset());
	}

	public GTPoint tableLocation() {
		return dashboardLocation().offset(0, -tableH());
	}

	public GTPoint chipStackLocation() {
		return dashboardLocation().offset(chipStackOffset());
	}

	public GTPoint buttonPanelLocation() {
		return dashboardLocation().offset(buttonPanelOffset());
	}

	public GTPoint buyChipsButtonLocation() {
		return dashboardLocation().offset(buychipsButtonOffset());
	}

	public GTPoint balanceLocation() {
		return dashboardLocation().offset(balanceOffset());
	}

	/**
	 * Ids 0 to 2 are player seats and 3 is the dealer; any other id returns (0, 0), which is not
	 * tied to the table.
	 */
	public GTPoint normalSeatLocation(int seatId) {
		GTPoint handLoc = new GTPoint(0, 0);
		switch (seatId) {
			case 0: {
				handLoc = tableLocation().offset(seat0Offset());
				break;
			}
			case 1: {
				handLoc = tableLocation().offset(seat1Offset());
				break;
			}
			case 2: {
				handLoc = tableLocation().offset(seat2Offset());
				break;
			}
			case 3: {
				handLoc = tableLocation().offset(seatDealerOffset());
				break;
			}
			default: {
				break;
			}
		}
		return handLoc;
	}

	abstract GTPoint seat0Offset();

	abstract GTPoint seat1Offset();

	abstract GTPoint seat2Offset();

	abstract GTPoint seatDealerOffset();

	public GTPoint normalHandLocation(int seatId) {
		return timerLocation(seatId).offset(0, distancenBetweenHandAndTimer());
	}

	public GTPoint splitHandLocation(int seatId) {
		return normalHandLocation(seatId).offset(0, distanceBetweenNormalAndSplitHand());
	}

	public GTPoint normalWagerLocation(int seatId) {
		return normalSeatLocation(seatId).offset(avatarSize() - 2, avatarSize());
	}

	public GTPoint timerLocation(int seatId) {
		return normalSeatLocation(seatId).offset(timerOffset());
	}

	public GTPoint displayNameLocation(int seatId) {
		return normalSeatLocation(seatId).offset(displayNameOffset());
	}

	/**
	 * Below the avatar come two text lines, then the spacer: 48 + 2 * 20 + 3 = 91 pixels below the
	 * seat in the shown themes.
	 */
	GTPoint timerOffset() {
		return new GTPoint(0, avatarSize() + defaultTextSize() * 2 + timerYSpacer());
	}

	abstract int distancenBetweenHandAndTimer();

	abstract int distanceBetweenNormalAndSplitHand();

	protected int timerYSpacer() {
		return -3;
	}

	public int timerBarHeight() {
		return 3;
	}

	GTPoint displayNameOffset() {
		return new GTPoint(0, avatarSize());
	}

	public abstract GTPoint chipStackWH();

	abstract GTPoint chipStackOffset();

	abstract int dashboardTileH();

	abstract GTPoint buychipsButtonOffset();

	abstract GTPoint balanceOffset();

	abstract GTPoint buttonPanelOffset();

	abstract int tableH();

	public abstract int avatarSize();

	/**
	 * Starts at the dashboard's left edge, so its width is the stack offset plus the stack width,
	 * e.g. 30 + 48 = 78.
	 */
	public GTRect chipStackTapArea() {
		return new GTRect(dashboardLocation().x, chipStackLocation().y, chipStackOffset().x + chipStackWH().x, chipStackWH().y);
	}

	/**
	 * The buttons form a grid of singleButtonWidth columns and two rows, each half the dashboard
	 * height; deal, stand and double fill the top row.
	 */
	public GTRect dealTapArea() {
		return new GTRect(buttonPanelLocation().x, buttonPanelLocation().y, singleButtonWidth(), dashboardTileH() / 2);
	}

	public GTRect standTapArea() {
		return new GTRect(buttonPanelLocation().x + singleButtonWidth(), buttonPanelLocation().y, singleButtonWidth(), dashboardTileH() / 2);
	}

	public GTRect doubleTapArea() {
		return new GTRect(buttonPanelLocation().x + singleButtonWidth() * 2, buttonPanelLocation().y, singleButtonWidth(), dashboardTileH() / 2);
	}

	/**
	 * Surrender spans the bottom row's first two columns and split takes the third, starting 194
	 * pixels in for a width of 97.
	 */
	public GTRect surrenderTapArea() {
		return new GTRect(buttonPanelLocation().x, buttonPanelLocation().y + dashboardTileH() / 2, singleButtonWidth() * 2, dashboardTileH() / 2);
	}

	public GTRect splitTapArea() {
		return new GTRect(buttonPanelLocation().x + singleButtonWidth() * 2, buttonPanelLocation().y + dashboardTileH() / 2, singleButtonWidth(), dashboardTileH() / 2);
	}

	public GTRect buychipsTapArea() {
		return new GTRect(buyChipsButtonLocation().x, buyChipsButtonLocation().y, buychipButtonWidth(), dashboardTileH() / 2);
	}

	/**
	 * Sound and chat are 30-pixel squares just above the dashboard at the right edge, with chat
	 * rightmost and sound beside it, both moved by the ads offset's x.
	 */
	public GTRect soundTapArea() {
		return new GTRect(screenWH.x + themeAdsOffset().x - 60, dashboardLocation().y - 30, 30, 30);
	}

	public GTRect chatTapArea() {
		return new GTRect(screenWH.x + themeAdsOffset().x - 30, dashboardLocation().y - 30, 30, 30);
	}

	public abstract int singleButtonWidth();

	public abstract int buychipButtonWidth();

	public abstract GTPoint cursorOffset();

	public abstract int chipStepLength();

	public abstract int maxGaugeLength();

	public abstract int defaultTextSize();

	public abstract int wagerNumberToBottomDistance();

	public abstract int dashboardTileW();

	public abstract int cardSize();

	public abstract GTPoint cardOffset();

	public abstract int[] frameIndex(int seatIndex);

	public abstract int[] cardX(int seatIndex);

	public abstract int[] cardY(int seatIndex);

	public abstract int[] hiddenCardFrameIndex();

	public abstract int nextCardOffset();

	public abstract GTPoint chipStackFrameWH();

}
