/*
 * Drives the online hold'em table. Key presses on the button row become action messages to the
 * server, and each server message code updates the local GTTexasHoldemTable, the flags the view
 * reads (showDown, showWinningMessage, showPotsValue, bestHand) and the turn timer. After an
 * action is sent, Enter stays frozen until the next server message of any code arrives, because
 * doUpdate clears the freeze first. balanceAtHandStart is taken at each new round and compared
 * with getPhonerBalance() at showdown to update the stored phoner.
 */
package com.sylerio.client.texasholdem;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.gamewidget.GTCasinoVirtualCanvas;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.texasholdem.Combination;
import com.sylerio.clientserver.texasholdem.GTTexasHoldemTable;
import com.sylerio.clientserver.util.GTLogger;
import com.sylerio.clientserver.util.GTUtils;

/**
 * Hold'em table screen, online only. Buttons: 0 buy chips, 1 fold, 2 check/call/all in, 3
 * bet/raise; the server's messages are applied to the local GTTexasHoldemTable.
 */
public class GTTexasHoldemVirtualCanvas extends GTCasinoVirtualCanvas {
	/**
	 * Starts on 1, fold; the row runs from 0, buy chips, to 3, bet/raise.
	 */
	private int buttonWithFocus = 1;
	private boolean focusOnFoldButtonSet;
	private boolean showDown;
	private boolean showWinningMessage;
	private boolean showPotsValue;
	private Combination bestHand;
	private int balanceAtHandStart;

	/**
	 * East and west move the focus along the button row.
	 */
	private GTUiState focusOnButtons = new GTUiState() {
		public GTRect navigateNorth() { return null; }
		public GTRect navigateSouth() { return null; }
		public GTRect navigateEnter() { return null; }
		public GTRect navigateTo(int index) { return null; }
		public GTPoint getCursorLocationPx() { return null; }
		public GTRect navigateWest() {
			// Focus stops at the row ends instead of wrapping, so west on 0 or east on 3 changes
			// nothing.
			if (buttonWithFocus > 0) {
				buttonWithFocus--;
			}
			return null;
		}
		public GTRect navigateEast() {
			if (buttonWithFocus < 3) {
				buttonWithFocus++;
			}
			return null;
		}
	};

	public GTTexasHoldemVirtualCanvas(GTTigerDao tigerDao, GTGameModel gameModel) {
		super(tigerDao, gameModel);
		currentFocus = focusOnButtons;
		// The table starts with id -1 and is replaced by another -1 table when code 100008
		// arrives.
		gameTable = new GTTexasHoldemTable(-1);
	}

	public GTTexasHoldemTable getPokerTable() {
		return (GTTexasHoldemTable) gameTable;
	}

	public void setButtonFocus(int buttonId) {
		buttonWithFocus = buttonId;
	}

	public int getButtonWithFocus() {
		return buttonWithFocus;
	}

	public void setButtonFocusOnFold() {
		buttonWithFocus = 1;
	}

	public boolean isFocusOnFoldButtonSet() {
		return focusOnFoldButtonSet;
	}

	public void setFocusOnFoldButtonSet(boolean focusOnFoldButtonSet) {
		this.focusOnFoldButtonSet = focusOnFoldButtonSet;
	}

	/**
	 * Out of the phoner's turn: fold becomes the default again for his next turn.
	 */
	public void resetDefaultButton() {
		focusOnFoldButtonSet = false;
	}

	public boolean isShowDown() {
		return showDown;
	}

	public boolean isShowWinningMessage() {
		return showWinningMessage;
	}

	public boolean isShowPotsValue() {
		return showPotsValue;
	}

	public Combination getBestHand() {
		return bestHand;
	}

	/**
	 * Buy chips works at any time; the other buttons only on the phoner's turn and only for an
	 * action the table allows. Enter stays frozen until the server answers.
	 */
	@Override
	protected void doNavigateEnter() {
		if (0 == buttonWithFocus) {
			goBuyChips(true);
			return;
		}
		if (getPokerTable().getCurrentPlayer() != phonerAccountId) {
			return;
		}
		// Button 1 keeps this FOLD default; buttons 2 and 3 ask the table which action applies
		// right now.
		int action = GTTexasHoldemTable.FOLD;
		if (2 == buttonWithFocus) {
			action = getPokerTable().checkCallAllIn(phonerAccountId);
		} else if (3 == buttonWithFocus) {
			action = getPokerTable().betOrRaise();
		}
		// An illegal action sends nothing and leaves Enter unfrozen, so the player can choose
		// again.
		if (!getPokerTable().isLegal(phonerAccountId, action)) {
			return;
		}
		GTLogger.getInstance().debug(new StringBuffer("player[").append(phonerAccountId)
			.append("] c2s action[").append(action).append("]").toString());
		msgSender.send(new GTXinyuan(action, null));
		navigationEnterFrozen = true;
		actualCanvas.playSound("pooh", 1);
	}

	@Override
	protected void doUpdate(int code, byte[] data) {
		// Every incoming code, even one the switch ignores, unfreezes Enter.
		navigationEnterFrozen = false;
		switch (code) {
		case 100008:
			phonerAccountId = getPhoner().getAccountId();
			gameTable = new GTTexasHoldemTable(-1);
			// Answers at once with message 100009 carrying 108000 as four bytes.
			msgSender.send(new GTXinyuan(100009, GTUtils.intToFourBytes(108000)));
			break;
		case 100009:
			phonerAccountId = getPhoner().getAccountId();
			actualCanvas.alert("Waiting for next round.");
			break;
		case 101:
			actualCanvas.alert("Room full.");
			break;
		case 100035:
			phonerAccountId = getPhoner().getAccountId();
			s2cNewRoundStarted(data);
			break;
		case GTTexasHoldemTable.DEAL:
			getPokerTable().startHand(data);
			actualCanvas.playSound("pooh", 1);
			startTurnTimer();
			break;
		case GTTexasHoldemTable.FOLD:
		case GTTexasHoldemTable.CHECK:
		case GTTexasHoldemTable.CALL:
		case GTTexasHoldemTable.BET:
		case GTTexasHoldemTable.RAISE:
		case GTTexasHoldemTable.ALL_IN:
			// The first four bytes name the acting account, and code itself is the action, since
			// the case labels are the table's action constants.
			getPokerTable().act(GTUtils.fourBytesToInt(data, 0), code);
			startTurnTimer();
			break;
		case GTTexasHoldemTable.COMMUNITY_CARDS:
			getPokerTable().addCommunityCards(data);
			startTurnTimer();
			break;
		case GTTexasHoldemTable.SHOW_DOWN:
			s2cShowDown(data);
			break;
		case 905:
			s2cStandUp(data);
			break;
		default:
			break;
		}
	}

	private void s2cNewRoundStarted(byte[] data) {
		showDown = false;
		showWinningMessage = false;
		showPotsValue = false;
		bestHand = null;
		getPokerTable().startNewRound(GTGameTable.decodeStartNewRoundEx(data));
		// Taken after startNewRound, so that s2cShowDown measures the win or loss from this point.
		balanceAtHandStart = getPhonerBalance();
		stopTicking();
		GTLogger.getInstance().info("texas hold'em new round started");
	}

	/**
	 * Pays the pots; with two or more players left the cards are shown with the best hand's name.
	 * The phoner's stored balance takes his result.
	 */
	private void s2cShowDown(byte[] data) {
		stopTicking();
		bestHand = getPokerTable().showDown(data);
		// A null bestHand from the table keeps the cards and the winning message hidden, while the
		// pot values are still shown.
		showDown = bestHand != null;
		showWinningMessage = bestHand != null;
		showPotsValue = true;
		if (gameTable.contains(phonerAccountId)) {
			// For example, 500 at hand start and 650 now gives +150: the stored balance rises by
			// 150 and the ring sound plays. A negative delta plays lose, and zero plays tie.
			int balanceDelta = getPhonerBalance() - balanceAtHandStart;
			GTPhoner phoner = tigerDao.loadPhoner();
			phoner.setBalance(phoner.getBalance() + balanceDelta);
			// The stored offline delta is zeroed in the same save.
			phoner.setOfflineBalanceDelta(0);
			tigerDao.savePhoner(phoner);
			if (balanceDelta > 0) {
				actualCanvas.playSound("ring", 1);
			} else if (balanceDelta < 0) {
				actualCanvas.playSound("lose", 1);
			} else {
				actualCanvas.playSound("tie", 1);
			}
		}
	}

	private void s2cStandUp(byte[] data) {
		int accountId = GTUtils.fourBytesToInt(data, 0);
		gameTable.standUp(accountId);
		if (accountId == phonerAccountId) {
			// Once the phoner is stood up, the game screen turns read-only.
			gameUiReadOnly = true;
			actualCanvas.alert("You are disconnected from the game table.");
		}
	}

	/**
	 * Each turn gets its own timer; none runs while nobody is to act.
	 */
	private void startTurnTimer() {
		// With timers turned off globally, this method neither starts nor stops the timer.
		if (!GTVirtualCanvas.TIGER_TIMER_ENABLED) {
			return;
		}
		// A whoseTurn() of -1 stops the timer. Any other value restarts it for MAX_SECONDS_TO_ACT
		// and clears both timer-sound flags, so those sounds can play again in the new turn.
		if (getPokerTable().whoseTurn() == -1) {
			stopTicking();
		} else {
			startTicking(GTTexasHoldemTable.MAX_SECONDS_TO_ACT, 1000);
			setTimerBarStartedSoundPlayed(false);
			setTimerBarCloseToEndSoundPlayed(false);
		}
	}
}
