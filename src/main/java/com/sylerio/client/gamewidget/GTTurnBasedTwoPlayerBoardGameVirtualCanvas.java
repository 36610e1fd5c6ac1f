/*
 * Abstract base for two-player turn-based board game canvases. Server events such as game over,
 * timeout, stand-up and quit are turned into prompts after navigation is frozen and the ticker
 * stopped. Those prompts go out through dialog 1 (same opponent) or dialog 2 (new player). Whose
 * turn it is comes from comparing account ids with phonerAccountId, and setPhonerTurn ties input
 * to that turn. Subclasses supply highlightGameResult, which game-over handlers run before asking
 * the question.
 */
package com.sylerio.client.gamewidget;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTBoardGameTable;
import com.sylerio.clientserver.model.GTGameSeat;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.util.GTLogger;
import com.sylerio.clientserver.util.GTUtils;

public abstract class GTTurnBasedTwoPlayerBoardGameVirtualCanvas extends GTVirtualCanvas {
	static public final int SWITCH_HIGHLIGHT_RESULT_TIME = 6;
	static public final int TOGGLE_SHOW_HIDE_TIME = 300; //in miliseconds

	public GTTurnBasedTwoPlayerBoardGameVirtualCanvas(GTTigerDao tigerDao, GTGameModel gameModel) {
		super(tigerDao, gameModel);
	}

	/**
	 * Replaces phonerAccountId with the phoner's id before sending, so getPhoner must return a
	 * user here. The manager type goes out as four bytes in a 100009 message.
	 */
	protected void s2cCheckinServiceCenter(int managerType) {
		GTUser phonerInfo = getPhoner();

		GTLogger.getInstance().info("existing phonerAccountId[" + phonerAccountId + "]");
		phonerAccountId = phonerInfo.getAccountId();
		GTLogger.getInstance().info("registered with service center, phonerAccountId[" + phonerAccountId + "]");
		
		msgSender.send(new GTXinyuan(100009, GTUtils.intToFourBytes(managerType)));
	}
	
	/**
	 * @param showGameStartMessage If true, also tells who moves first.
	 */
	protected void displayWelcomeMessage(boolean showGameStartMessage) {
		String welcomeMessage = "Opponent: " + getOpponentName() + ". ";

		if (showGameStartMessage) {
			if (isPhonerTurn()) {
				welcomeMessage += "It's your turn first!";
			} else {
				welcomeMessage += getOpponentName()+ " will move first!";
			}
		}
		
		actualCanvas.alert(welcomeMessage);
		
		// Blocks the calling thread for two seconds after the alert; an interrupt only ends the
		// pause early.
		try { Thread.sleep(2000); } catch (InterruptedException e) { }
	}
	
	protected void displayGameStartMessage() {
		String gameStartMessage;
		if (isPhonerTurn()) {
			gameStartMessage = " It's your turn first!";
		} else {
			gameStartMessage = " \"" + getOpponentName() + "\" will move first!";
		}
		
		actualCanvas.alert(gameStartMessage);
		
		try { Thread.sleep(2000); } catch (InterruptedException e) { }
	}

	/**
	 * gameTable must be a GTBoardGameTable. The phoner's turn is true only when the given id
	 * equals phonerAccountId.
	 */
	protected void decideWhoseTurn(int currentPlayerAccountId) {
		((GTBoardGameTable) gameTable).setCurrentPlayer(currentPlayerAccountId);

		if (phonerAccountId == currentPlayerAccountId) {
			setPhonerTurn(true);
		} else {
			setPhonerTurn(false);
		}
	}
	
	private boolean phonerTurn;

	public boolean isPhonerTurn() {
		return phonerTurn;
	}

	/**
	 * This also controls whether user can click to navigate on the game board. 
	 */
	public void setPhonerTurn(boolean phonerTurn) {
		this.phonerTurn = phonerTurn;
		
		// Input is frozen exactly when it is not the phoner's turn, so enter cannot send a move
		// out of turn.
		if (phonerTurn) {
			navigationEnterFrozen = false;
		} else {
			navigationEnterFrozen = true;
		}
	}
	
	/**
	 * Highlights the result, then asks whether to play again with the same opponent.
	 */
	protected void s2cGameOver(byte[] eventData) {
		// No data means a tie (winner stays -1); otherwise the first four bytes are the winner's
		// account id.
		int winnerAccountId = -1;		
		if (eventData != null && eventData.length > 0) {
			winnerAccountId = GTUtils.fourBytesToInt(eventData, 0);
		}
		
		highlightGameResult();
		
		String message = " Play again with " + getOpponentName() + "? You have 10 seconds to make a choice.";
		if (winnerAccountId == -1) {
			message = "It's a tie!" + message;
		} else {
			if (isPhoner(gameTable.accountId2SeatId(winnerAccountId))) {
				message = "You win!" + message;
			} else {
				message = "You lose!" + message;
			}
		}			
		
		confirmPlayAgainWithSameOpponent(message);
	}
	
	private void confirmPlayAgainWithSameOpponent(String question) {
		synchronized (this) {
			// Dialog id 1 marks the same-opponent question, apart from id 2 used by
			// confirmPlayWithNewPlayer.
			actualCanvas.confirmAction(1, question);
		}
	}	
	
	protected void s2cGameOverNoBalance(byte[] eventData) {
		// No tie case here: the data must hold at least four bytes naming the winner.
		int winnerAccountId = GTUtils.fourBytesToInt(eventData, 0);
		highlightGameResult();

		String message;
		if (isPhoner(gameTable.accountId2SeatId(winnerAccountId))) {
			message = "You win! Your opponent ran out of chips. Play again with other player?";
			confirmPlayWithNewPlayer(message);
		} else {
			// When the phoner loses, a buy-chips prompt replaces the play-again question.
			alertNoBalanceConfirmBuyChips(isPhonerGTMember(), "You lose!");
		}
		
	}	
	
	protected void s2cGameTimeout(byte[] eventData) {
		navigationEnterFrozen = true;

		// The account id in the data names the player who ran out of time, i.e. the loser.
		int timedOutAccountId = GTUtils.fourBytesToInt(eventData, 0);
		if (TIGER_TIMER_ENABLED) {
			stopTicking();
		}

		String message = " Play again?";
		if (isPhoner(gameTable.accountId2SeatId(timedOutAccountId))) {
			message = "You ran out of time. You lose!" + message;			
		} else {
			message = "Your opponent timed out. You win!" + message;
		}
		
		confirmPlayWithNewPlayer(message);
	}
	
	/**
	 * Asks whether to reconnect or play with a new player after someone stood up.
	 */
	protected void s2cStandUp(byte[] eventData) {
		navigationEnterFrozen = true;

		int standupAccountId = GTUtils.fourBytesToInt(eventData, 0); 
		if (TIGER_TIMER_ENABLED) {
			stopTicking();
		}

		String message;
		// The phoner's own stand-up is reported as a lost connection, and the prompt offers a
		// reconnect.
		if (isPhoner(gameTable.accountId2SeatId(standupAccountId))) {
			message = "Your game connection has timed out. Please select 'Yes' to reconnect, 'No' to exit the game.";
		} else {
			message = "Your opponent left the game. You Win! Play again?";
		}
		confirmPlayWithNewPlayer(message);
	}	
	
	protected void s2cQuitGame(byte[] eventData) {
		navigationEnterFrozen = true;

		if (TIGER_TIMER_ENABLED) {
			stopTicking();
		}
		
		String message = "Play again with other player?";
		// A first byte of 0 adds the refusal note; empty data gives the plain question.
		if ((eventData.length > 0) && (eventData[0] == 0)) {
			message = "Your opponent refused. " + message;
		}
		
		confirmPlayWithNewPlayer(message);
	}
	
	private void confirmPlayWithNewPlayer(String question) {
		synchronized (this) {
			actualCanvas.confirmAction(2, question);
		}
	}

	public String getPhonerName() {
		return getPhoner() == null ? "" : getPhoner().getDisplayName();
	}

	public String getOpponentName() {
		// Returns the display name of the first seated account that is not the phoner, or "" when
		// there is none.
		int accountIds[] = gameTable.getAccountIds();
		for (int i = 0; i < accountIds.length; i++) {
			if (accountIds[i] != phonerAccountId) {
				return gameTable.getSeatFromAccountId(accountIds[i]).getDisplayName();
			}
		}
		
		return "";
	}
	
	public int getOpponentAccountId() {
		return getOtherPlayerAccountId(phonerAccountId);
	}

	/**
	 * Returns the first seated account id that differs from the given one; -1 when the table is
	 * empty or holds only that id.
	 */
	public int getOtherPlayerAccountId(int accountId) {
		int accountIds[] = gameTable.getAccountIds();
		for (int i = 0; i < accountIds.length; i++) {
			if (accountIds[i] != accountId) {
				return accountIds[i];
			}
		}
		
		return -1;
	}
	
	public int getSeatId() {
		if (gameTable != null) {
			GTGameSeat seat = gameTable.getSeatFromAccountId(phonerAccountId);
			if (seat != null) return seat.getSeatId();
		}
		// The byte cast keeps the value -1 once widened back to int.
		return (byte) -1;
	}

	public int getTableId() {
		return (gameTable == null ? -1 : gameTable.getRoomId());
	}
	
	/**
	 * Visualizes the game result, e.g. the winning pieces.
	 */
	abstract protected void highlightGameResult();
	
	
	public void resetGame() {

	}
}
