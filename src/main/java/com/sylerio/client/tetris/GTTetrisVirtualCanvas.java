package com.sylerio.client.tetris;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.tetris.GTTetrisTable;
import com.sylerio.clientserver.util.GTUtils;

public class GTTetrisVirtualCanvas extends GTVirtualCanvas implements GTTetrisObserver {
	public static final int DROP_INTERVAL = 700;
	
	private volatile boolean gameOver = false;

	public GTTetrisVirtualCanvas(GTTigerDao tigerDao, GTGameModel gameModel) {
		super(tigerDao, gameModel);

		gameTable = new GTTetrisTable(-1);

		focusOnBoard = new GTTetrisFocusOnBoard(this);
		currentFocus = focusOnBoard;

		board = new GTTetrisBoard();
		// The canvas registers itself for gameDidEnd and clearRows before the first shape appears,
		// so no callback is missed.
		board.registerObserver(this); // 就是自己.
		board.nextShapeAppear();
	}
	
	@Override
	public void setActualCanvas(GTActualCanvas actualCanvas) {
		super.setActualCanvas(actualCanvas);
		// 游戏循环: 让方块每 DROP_INTERVAL 毫秒自动向下移动; it starts once there is a screen to tick.
		startTicking(Integer.MAX_VALUE, DROP_INTERVAL);
	}

	private GTTetrisBoard board;
	public GTTetrisBoard getBoard() {
		return board;
	}
	
	private GTUiState focusOnBoard;
	
	// 直接按空格时, 直接落到底部.
	public void spacePressed() {
		// Each step moves one row; the loop ends once the board refuses a move, and the empty body
		// is intended.
		while(board.moveShapeSouth()) {
		}
	}
	
	@Override
	protected void doNavigateEnter() {
		// After a game over, Enter starts a new game.
		if (gameOver) {
			resetGame();
		} else {
			currentFocus.navigateEnter();
		}
	}
	
	// Each tick moves the falling shape one row down.
	@Override
	protected GTRect timerTickDirtyRect() {
		if (!gameOver) {
			board.moveShapeSouth();
		}
		return super.timerTickDirtyRect();
	}
	
	@Override
	protected void doUpdate(int eventType, byte[] eventData) {
		System.out.println(eventType + "____________________________");
		switch (eventType) {
			// Event 100170 carries the new balance as four bytes, the same code clearRows sends
			// out with the delta.
			case 100170:
				int newGoldPoints = GTUtils.fourBytesToInt(eventData, 0);
				GTPhoner phoner = tigerDao.loadPhoner();
				phoner.setBalance(newGoldPoints);
				tigerDao.savePhoner(phoner);
				break;
		}
	}
	
	@Override
	public void resetGame() {
		// board.resetGame() 在 gameDidEnd() 中已经调用过了.
		gameOver = false;
		board.nextShapeAppear();
		startTicking(Integer.MAX_VALUE, DROP_INTERVAL);
	}

	@Override
	public void gameDidEnd() {
		// Volatile because the tick thread sets it and other threads read it.
		gameOver = true;

		stopTicking(); 
		
		// The board is reset here, so resetGame() only brings the next shape and restarts the drop.
		board.resetGame();
		
		actualCanvas.alert("Game Over");
		actualCanvas.playSound("emergent", 1);
	}
	
	public boolean getGameOver() {
		return gameOver;
	}

	@Override
	public void clearRows(int goldPointDelta) {
		// Offline play has no sender.
		if (msgSender != null) {
			msgSender.send(new GTXinyuan(100170, GTUtils.intToFourBytes(goldPointDelta)));
		}
		actualCanvas.playSound("ring", 1);
	}

	@Override
	public int getPhonerBalance() {
		return tigerDao.loadPhoner().getBalance();
	}
}
