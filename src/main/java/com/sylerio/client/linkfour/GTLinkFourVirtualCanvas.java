/*
 * Link-four client canvas. doUpdate routes server event codes to handlers: 100009 enters a table,
 * 505 picks who starts, 510 applies a move and 915, 555, 920, 905 and 930 end a game. The phoner
 * moves a column cursor east and west, and enter sends the column. The piece is placed on the
 * local table only when a 510 event comes back through s2cMakeMove. Getters turn table positions
 * into pixels through the theme for the painter, and animations repaint and sleep on the calling
 * thread.
 */
package com.sylerio.client.linkfour;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.gamewidget.GTGridBoard;
import com.sylerio.client.gamewidget.GTTurnBasedTwoPlayerBoardGameVirtualCanvas;
import com.sylerio.client.linkfour.theme.GTLinkFourTheme;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.linkfour.GTLinkFourTable;
import com.sylerio.clientserver.model.GTBoardGameTable;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.util.GTLogger;
import com.sylerio.clientserver.util.GTUtils;

import java.util.Vector;

public class GTLinkFourVirtualCanvas extends GTTurnBasedTwoPlayerBoardGameVirtualCanvas implements GTUiState {
	private boolean isWaiting;
	
	/**
	 * Column under the cursor; it starts at index 3 and navigateEast/West keep it within 0 to
	 * width-1.
	 */
	private int cursorIndex = 3;
	/**
	 * x comes from the cursor column through the grid mapping, and y is a fixed theme row above
	 * the board.
	 */
	public GTPoint getCursorLocationPx() {
		int x = GTGridBoard.xToPixel(GTLinkFourTheme.theme.logicalBoardXY(), 
										GTLinkFourTheme.theme.gridWH(),
										cursorIndex);
		int y = GTLinkFourTheme.theme.cursorY();
		return new GTPoint(x, y);
	}

	/**
	 * Flipped by the blink loop in highlightGameResult and read by the painter.
	 */
	private boolean showConnectedFour = true;
	
	public GTLinkFourVirtualCanvas(GTTigerDao tigerDao, GTGameModel gameModel) {
		super(tigerDao, gameModel);
		newGame();
	}

	/**
	 * Puts focus here, freezes input and waits. An existing link-four table is replaced by an
	 * empty one with the same room id.
	 */
	public void newGame() {
		currentFocus = this;
		navigationEnterFrozen = true;
		
		isWaiting = true;
		if (gameTable != null && gameTable instanceof GTLinkFourTable) 
			gameTable = new GTLinkFourTable(gameTable.getRoomId());
	}
	
	public GTLinkFourTable getConnectFourTable() {
		return (GTLinkFourTable) gameTable;
	}

	/**
	 * Converts each red piece's grid position to its pixel origin, in table order.
	 */
	public Vector getRedPieceLocationsPx() {
		Vector locationsPx = new Vector();
		Vector boardLocations = ((GTLinkFourTable) gameTable).getRedPieceLocations();

		for (int i = 0; i < boardLocations.size(); i++) {
			GTPoint px = toPixel((GTPoint) boardLocations.elementAt(i));
			locationsPx.addElement(px);
		}
		
		return locationsPx;
	}

	public Vector getBlackPieceLocationsPx() {
		Vector locationsPx = new Vector();
		Vector boardLocations = ((GTLinkFourTable) gameTable).getBlackPieceLocations();

		for (int i = 0; i < boardLocations.size(); i++) {
			GTPoint px = toPixel((GTPoint) boardLocations.elementAt(i));
			locationsPx.addElement(px);
		}
		
		return locationsPx;
	}

	public Vector getWinningPieceLocationsPx() {
		Vector locationsPx = new Vector();
		Vector boardLocations = ((GTLinkFourTable) gameTable).getWinningPieceLocations();

		for (int i = 0; i < boardLocations.size(); i++) {
			GTPoint px = toPixel((GTPoint) boardLocations.elementAt(i));
			locationsPx.addElement(px);
		}

		return locationsPx;
	}

	public GTPoint toPixel(GTPoint boardLocation) {
		return GTGridBoard.toPixel(GTLinkFourTheme.theme.logicalBoardXY(),
				GTLinkFourTheme.theme.gridWH(), boardLocation); 
	}

	public boolean isWaiting() {
		return isWaiting;
	}

	private boolean newPieceIsRed;

	public boolean getNewPieceIsRed() {
		return newPieceIsRed;
	}
	
	/**
	 * -1 means no piece is falling; animFallingPiece sets it row by row.
	 */
	private int fallingPieceRow = -1;
	
	public int getFallingPieceRow() {
		return fallingPieceRow;
	}
	
	public int getFallingPieceColumn() {
		return newPieceXY == null ? -1 : newPieceXY.x;
	}
	
	private GTPoint newPieceXY;
	/**
	 * Steps rows 0 through the landing row and repaints a 50x100 area starting 50 px above each
	 * cell, with 100 ms per row. A landing row of 3 gives four frames, about 400 ms.
	 */
	private void animFallingPiece() {
		for (int i = 0; i <= newPieceXY.y; i++) {
			fallingPieceRow = i;
			GTPoint p = toPixel(new GTPoint(newPieceXY.x, fallingPieceRow));
			actualCanvas.doRepaint(p.x, p.y - 50, 
					50, 100);
			try {Thread.sleep(100);} catch (InterruptedException e) {	}			
		}
		fallingPieceRow = -1;
	}
	
	private void makeMove(int column, boolean isRed) {
		// Null means the column is full; then there is no animation, no sound and no piece.
		newPieceXY = ((GTLinkFourTable) gameTable).lowestEmptySpaceInColumn(column);
		newPieceIsRed = isRed;
		if (newPieceXY != null) {
			// The piece joins the table only after the animation, so during the fall the painter
			// draws it from fallingPieceRow and the column instead.
			animFallingPiece();
			actualCanvas.playSound("makemove", 1);
			((GTLinkFourTable) gameTable).addNewPiece(newPieceXY, newPieceIsRed);
		}
	}
	
	/**
	 * Event codes not listed are ignored.
	 */
	protected void doUpdate(int eventType, byte[] data) {
		switch (eventType) {
			case 505:
				s2cChooseKickoffPlayer(data); break;

			case 510:
				s2cMakeMove(data); break;

			case 915:
				s2cGameOver(data); break;

			case 555:
				s2cGameOverNoBalance(data); break;
				
			case 920:
				s2cGameTimeout(data); break;

			case 905:
				s2cStandUp(data); break;

			case 930:
				s2cQuitGame(data); break;

			case 100035:
				s2cNewRoundStarted(data); break;
			
			case 100008:
				s2cCheckinServiceCenter(110000);
				break;

			case 100009:
				// newGame runs first to reset state; the new table id is read from the first four
				// bytes.
				newGame();
				int connectFourTableId = GTUtils.fourBytesToInt(data, 0);
				gameTable = new GTLinkFourTable(connectFourTableId);
				GTLogger.getInstance().info("entered table[" + connectFourTableId + "]");
				break;
		}
	}
	
	private void s2cNewRoundStarted(byte[] data) {
		isWaiting = false;
		// Clears waiting and read-only mode, then hands the decoded round data to the table.
		gameUiReadOnly = false;

		((GTLinkFourTable) gameTable).startNewRound(GTGameTable.decodeStartNewRoundEx(data));
	}
	
	private void s2cChooseKickoffPlayer(byte[] data) {
		int kickOffPlayer = GTUtils.fourBytesToInt(data, 0);
		decideWhoseTurn(kickOffPlayer);
		
		isWaiting = false;

		// A full repaint before the welcome alert, so the board shows the new turn state.
		actualCanvas.doRepaint(0, 0, canvasW, canvasH);

		displayWelcomeMessage(true);

		if (TIGER_TIMER_ENABLED) {
			startTicking(40, 1000);
		}
	}

	@Override
	protected void highlightGameResult() {
		navigationEnterFrozen = true;

		if (TIGER_TIMER_ENABLED) {
			stopTicking();
		}
		
		((GTLinkFourTable) gameTable).isWinner(true);
		((GTLinkFourTable) gameTable).isWinner(false);
		
		// blink the connected four
		for (int i = 0; i < SWITCH_HIGHLIGHT_RESULT_TIME; i++) {
			actualCanvas.doRepaint(0, 0, canvasW, canvasH);
			showConnectedFour = !showConnectedFour;
			try {Thread.sleep(TOGGLE_SHOW_HIDE_TIME);} catch (InterruptedException e) {
			}
		}
		if (!showConnectedFour) {
			showConnectedFour = !showConnectedFour;
			actualCanvas.doRepaint(0, 0, canvasW, canvasH);
		}
		
		try {Thread.sleep(3000);} catch (InterruptedException e) {
		}
		
	}
	
	private void s2cMakeMove(byte[] data) {
		// The data holds the column in bytes 0-3 and the next player's account in bytes 4-7. If
		// the next player is the phoner, the move was the opponent's, so its colour is the
		// opposite of the phoner's. With the phoner red, that gives a black piece; otherwise the
		// phoner's own colour is used and the opponent is recorded as someone played with.
		int column = GTUtils.fourBytesToInt(data, 0);

		int nextPlayerAccountId = GTUtils.fourBytesToInt(data, 4);
		boolean chipIsRed = phonerIsRed();
		
		if (phonerAccountId == nextPlayerAccountId) {
			if (phonerIsRed()) { chipIsRed = false;
			} else { chipIsRed = true;
			}
		} else {
			
			tigerDao.savePersonPlayedWith(110000, gameTable.getUser(nextPlayerAccountId));
		}
		
		makeMove(column, chipIsRed);
		
		// Game over is checked after the piece is added, so the turn passes only while play goes
		// on.
		if (!((GTBoardGameTable) gameTable).isGameOver()) {
			decideWhoseTurn(nextPlayerAccountId);
			if (TIGER_TIMER_ENABLED) {
				rewindTicker();
			}
		} else {
			stopTicking();
		}
	}
	
	private void c2sMakeMove(int column) {
		GTPoint newLocation = ((GTLinkFourTable) gameTable).lowestEmptySpaceInColumn(column);
		// For a full column, input is unfrozen so the phoner can pick another column; otherwise
		// the turn is given up and the column is sent as a 510 message.
		if (newLocation == null) {
			actualCanvas.alert("Sorry, that column is filled!");
			navigationEnterFrozen = false;
		} else {
			setPhonerTurn(false);
			msgSender.send(new GTXinyuan(510,
					GTUtils.intToFourBytes(column)));
			if (TIGER_TIMER_ENABLED) {
				rewindTicker();
			}
		}
	}
	
	protected void doNavigateEnter() {
		if (isPhonerTurn()) {
			// Frozen before sending so a second enter cannot send a second move.
			navigationEnterFrozen = true;
			
			c2sMakeMove(cursorIndex);
		}
	}

	public GTRect navigateEnter() {
		return null;
	}

	public GTRect navigateNorth() {
		return null;
	}

	public GTRect navigateSouth() {
		// Moving south gives up focus on the board.
		setFocus(false);
		return null;
	}

	public GTRect navigateEast() {
		if (cursorIndex < ((GTLinkFourTable) gameTable).getWidth() - 1) {
			cursorIndex++; 
		}
		return null;
	}

	public GTRect navigateWest() {
		if (cursorIndex > 0) {
			cursorIndex--; 
		}
		return null;
	}

	public GTRect navigateTo(int subFocusId) {
		return null;
	}
	
    public boolean phonerIsRed() {
    	// False when there is no table or the phoner is not seated at it.
    	return (gameTable == null ? 
    			false : 
    			(gameTable.contains(phonerAccountId) ? ((GTLinkFourTable) gameTable).isRed(phonerAccountId) : false));
    }
    
    public boolean isShowConnectedFour() {
    	return showConnectedFour;
    }
}
