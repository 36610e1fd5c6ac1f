/*
 * Drives the client side of a roulette table. Server events enter through doUpdate and are queued
 * onto one worker thread. There they update the shared table model, the stored phoner data and the
 * fields the renderer reads (ball location, wheel frame and transform, win number, stopped-wheel
 * flag). The spin and the result blink are sleep loops on that worker that repaint between steps,
 * with navigationEnterFrozen and gameUiReadOnly raised around them. Player actions go the other
 * way through the c2s methods, which check balance and table limits and then either send a message
 * or, in offline play, change the table and stored offline balance directly. Landscape board
 * positions are rotated into portrait coordinates before they reach the table.
 */
package com.sylerio.client.roulette;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.gamewidget.GTCasinoVirtualCanvas;
import com.sylerio.client.roulette.theme.GTRouletteTheme;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.roulette.GTPlayablePoint;
import com.sylerio.clientserver.roulette.GTRouletteTable;
import com.sylerio.clientserver.util.GTLogger;
import com.sylerio.clientserver.util.GTUtils;

import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GTRouletteVirtualCanvas extends GTCasinoVirtualCanvas {

	/**
	 * Volatile because doUpdate writes it on the caller's thread while the spin loop on the worker
	 * thread reads it on every step.
	 */
	protected volatile boolean animatingBigWheel;
	/**
	 * Per-place wagers the phoner made in the last finished round, kept for c2sRepeatLastBet; null
	 * until the phoner first finishes adding a wager.
	 */
	protected Hashtable lastRoundBet;

	/**
	 * Enter stays frozen until a new-round event (100035) releases it, and the table id -1 holds
	 * until event 100008 replaces the table.
	 */
	public GTRouletteVirtualCanvas(GTTigerDao tigerDao, GTGameModel gameModel) {
		super(tigerDao, gameModel);
		focusOnChipStack = new GTRouletteFocusOnChipStack(this);
		focusOnBoard = new GTRouletteFocusOnBoard(this);
		focusOnWheel = new GTRouletteFocusOnWheel(this);
		currentFocus = focusOnChipStack;

		navigationEnterFrozen = true;
		gameTable = new GTRouletteTable(-1);
	}

	// Messages arrive on the UI thread; they are handled in order on this thread instead, so the
	// wheel and result animations do not block the UI.
	private final ExecutorService updater = Executors.newSingleThreadExecutor();

	/**
	 * The byte array is handed to the worker as is, so the caller must not reuse it; each event
	 * runs update then refresh before the next queued event starts.
	 */
	public void doUpdate(final int eventType, final byte[] eventData) {
		// The spin flag is set here at once, so a 25 arriving while 20 still spins stops the wheel.
		if (eventType == 20 || eventType == 25) animatingBigWheel = (eventType == 20);
		updater.execute(new Runnable() {
			public void run() {
				update(eventType, eventData);
				refresh();
			}
		});
	}

	public void dispose() {
		super.dispose();
		// Queued events that have not started yet are dropped.
		updater.shutdownNow();
	}

	/**
	 * Codes not listed are ignored; only 20 and 25 hold the worker for the length of an animation.
	 */
	private void update(int eventType, byte[] eventData) {
		switch (eventType) {
		case 100035:
			s2cNewRoundStarted(eventData);
			navigationEnterFrozen = false;
			break;
		case 10:
			s2cFinishAddingWager(eventData);
			break;
		case 20:
			// The wheel animation blocks the updater thread. Input is frozen and the UI is read-only
			// for as long as it runs, and both are released afterwards.
			navigationEnterFrozen = true;
			gameUiReadOnly = true;
			showSpinningWheel();
			gameUiReadOnly = false;
			navigationEnterFrozen = false;
			break;
		case 25:
			animatingBigWheel = false;
			navigationEnterFrozen = true;
			gameUiReadOnly = true;
			// The win number is the first byte, so this event needs a payload of at least one
			// byte.
			s2cWinNumberArrived(eventData[0]);
			gameUiReadOnly = false;
			navigationEnterFrozen = false;
			break;
		case 5:
			s2cAddWager(eventData);
			break;
		case 30:
			s2cRepeatLastBet(eventData);
			break;
		case 905:
			s2cStandUp(eventData);
			break;
		case 100008:
			// Rebuilds an empty table, reloads the phoner's account id and asks to join with
			// message 100009 carrying 102000 as four bytes; the 100009 case below reads a table id
			// from the first four bytes of its payload.
			gameTable = new GTRouletteTable(-1);
			GTUser phonerInfo = tigerDao.loadPhoner();
			GTLogger.getInstance().info(new StringBuffer("existing phonerAccountId[").append(phonerAccountId).append("]").toString());
			phonerAccountId = phonerInfo.getAccountId();
			GTLogger.getInstance().info(new StringBuffer("registered with service center, phonerAccountId[").append(phonerAccountId).append("]").toString());
			msgSender.send(new GTXinyuan(100009, GTUtils.intToFourBytes(102000)));
			break;
		case 100009:
			int tableId = GTUtils.fourBytesToInt(eventData, 0);
			GTLogger.getInstance().info(new StringBuffer("entered table[").append(tableId).append("]").toString());
			actualCanvas.alert("Waiting for next round.");
			break;
		}
	}

	/**
	 * Runs on the worker: it first shows the stopped wheel for 2 s, then blinks the number every
	 * 500 ms for seven steps. Even steps show the number and odd steps hide it, so the blink ends
	 * showing it. It holds for 2 s more, clears it, and only then settles the balance.
	 */
	protected void s2cWinNumberArrived(byte winNumber) {
		GTLogger.getInstance().debug(new StringBuffer("winNumber=").append(winNumber).toString());
		spinningWheelPostAdjust(winNumber);
		
		// animate result
		this.winNumber = winNumber;
		for (int i=0; i<7; i++) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
			if (i%2==0) {
				this.winNumber = winNumber;
			} else {
				this.winNumber = -1;
			}
			actualCanvas.doRepaint(0, 0, canvasW, canvasH);
		}
		this.winNumber = winNumber;
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
		}
		this.winNumber = -1;
		actualCanvas.doRepaint(0, 0, canvasW, canvasH);
		
		// Settlement is skipped when the table has no players; afterwards chip 4 is selected,
		// which c2sAddWager reads as the last round's total wager.
		if (gameTable.numPlayers() > 0) {
			int balanceDelta = ((GTRouletteTable)gameTable).calculateBalanceDelta(winNumber, phonerAccountId);
			// The original wager is added back along with the delta. This matches c2sAddWager,
			// which took the wager off the offline balance in offline play only.
			if (offlinePlay) {
				GTPhoner phoner = tigerDao.loadPhoner();
				// With 10 wagered offline, c2sAddWager left the stored delta at -10; a balance
				// delta of 20 then brings it to -10 + 20 + 10 = 20.
				phoner.setOfflineBalanceDelta(phoner.getOfflineBalanceDelta()+balanceDelta+gameTable.getOriginalWager(phonerAccountId));
				tigerDao.savePhoner(phoner);
			}
			if (balanceDelta > 0) {
				actualCanvas.playSound("ring", 1);
				animBalance(balanceDelta);
			} else if (balanceDelta < 0) {
				actualCanvas.playSound("lose", 1);
			} else {
				actualCanvas.playSound("tie", 1);
			}
			currentChipId = 4;
		}
	}

	public int getBalanceDelta(byte winNumber, int accountId) {
		return ((GTRouletteTable)gameTable).calculateBalanceDelta(winNumber, accountId);
	}

	public byte getPhonerWinNumber() {
		return winNumber;
	}

	/**
	 * For the phoner, the total and the per-place wagers are stored for repeating next round; any
	 * other account is recorded as a person played with under 102000.
	 */
	private void s2cFinishAddingWager(byte[] eventData) {
		int accountId = GTUtils.fourBytesToInt(eventData, 0);
		gameTable.finishAddingWager(accountId);
		if (accountId == phonerAccountId) {
			lastRoundWager = gameTable.getOriginalWager(phonerAccountId);
			lastRoundBet = ((GTRouletteTable) gameTable).allWagersByPlayer(phonerAccountId);
		} else {
			tigerDao.savePersonPlayedWith(102000, gameTable.getUser(accountId));
		}
		GTLogger.getInstance().info(new StringBuffer("player[").append(accountId).append("] finished adding wager").toString());
	}

	/**
	 * Payload is a four-byte account id followed by the encoded bet places, so it must be at least
	 * four bytes long.
	 */
	private void s2cRepeatLastBet(byte[] eventData) {
		int accountId = GTUtils.fourBytesToInt(eventData, 0);
		GTLogger.getInstance().info(new StringBuffer("s2c player[").append(accountId).append("] repeated last bet").toString());
		byte[] pointsWithWager = new byte[eventData.length - 4];
		System.arraycopy(eventData, 4, pointsWithWager, 0, pointsWithWager.length);
		((GTRouletteTable) gameTable).repeatLastBet(accountId, pointsWithWager);
	}

	/**
	 * Payload layout is account id (4 bytes), wager (4 bytes), x, y, so at least ten bytes; wagers
	 * from accounts not at the table are dropped.
	 */
	private void s2cAddWager(byte[] eventData) {
		int wagerPlacerAccountId = GTUtils.fourBytesToInt(eventData, 0);
		int wager = GTUtils.fourBytesToInt(eventData, 4);
		byte x = eventData[8];
		byte y = eventData[9];
		if (gameTable.contains(wagerPlacerAccountId)) {
			((GTRouletteTable)gameTable).addWager(wagerPlacerAccountId, wager, x, y);
			GTLogger.getInstance().info(new StringBuffer("added wager[").append(wager).append("] at(").append(x).append(", ").append(y).append(")").toString());
		}
	}

	private void s2cStandUp(byte[] eventData) {
		int escaperAccountId = GTUtils.fourBytesToInt(eventData, 0);
		GTLogger.getInstance().info(new StringBuffer("player[").append(escaperAccountId).append("] stood up").toString());
		((GTRouletteTable)gameTable).standUp(escaperAccountId);
		// The UI stays read-only until s2cNewRoundStarted clears it.
		if (escaperAccountId == phonerAccountId) {
			setCurrentChipId(0);
			gameUiReadOnly = true;
			actualCanvas.alert("You are disconnected from the game table.");
		}
	}

	public boolean cursorOnChipStack() {
		return currentFocus == focusOnChipStack;
	}

	public boolean cursorOnBoard() {
		return currentFocus == focusOnBoard;
	}

	public boolean cursorOnWheel() {
		return currentFocus == focusOnWheel;
	}

	/**
	 * Every round starts with focus on the chip stack and input released, whatever the previous
	 * round left behind.
	 */
	private void s2cNewRoundStarted(byte[] eventData) {
		GTLogger.getInstance().info("roulette new round started");
		currentFocus = focusOnChipStack;
		gameUiReadOnly = false;
		navigationEnterFrozen = false;
		((GTRouletteTable) gameTable).startNewRound(GTGameTable.decodeStartNewRoundEx(eventData));
		GTLogger.getInstance().debug(gameTable.toString());
		
		if (TIGER_TIMER_ENABLED) {
			startTicking(60, 1000);
		}
	}

	protected void doNavigateEnter() {
		// Enter does nothing with an empty table or while an animation or a pending finish has
		// frozen input.
		if (gameTable.numPlayers() == 0 || navigationEnterFrozen) return;
		currentFocus.navigateEnter();
		actualCanvas.playSound("pooh", 1);
	}

	public GTUiState getFocusOnChipStackState() {
		return focusOnChipStack;
	}

	public GTUiState getFocusOnBoard() {
		return focusOnBoard;
	}

	public GTUiState getFocusOnWheel() {
		return focusOnWheel;
	}

	public boolean animatingBigWheel() {
		return animatingBigWheel;
	}

	public void stopAnimatingBigWheel() {
		animatingBigWheel = false;
	}
	
	/**
	 * The ball starts at a random one of 32 track positions and advances one position every 50 ms,
	 * for at most 240 steps (about 12 s). The loop stops early once animatingBigWheel is cleared
	 * by event 25 or stopAnimatingBigWheel. The wheel core cycles frames 0 to 3. Only a 106-pixel
	 * square around the wheel centre is repainted per step. ballIndex is left at the last position
	 * for spinningWheelPostAdjust.
	 */
	protected void showSpinningWheel() {
		actualCanvas.playSound("ball", 1);
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
		}

		int ballStartFrom = random.nextInt(32);
		ballIndex = 0;
		actualCanvas.doRepaint(0, 0, canvasW, canvasH); //don't forget this
		GTPoint wheelCenter = GTRouletteTheme.theme.bigWheelCenter();
		int dirtyRadius = 53;
		int dirtyDiameter = dirtyRadius*2;
		for (int i=0; i<240 && animatingBigWheel; i++) {
			ballIndex = (ballStartFrom + i) % 32;
			setBigWheelCoreFrame(i%4);
			setBallLocation(ballTrackXs[ballIndex], ballTrackYs[ballIndex]);
			actualCanvas.doRepaint(wheelCenter.x-dirtyRadius, wheelCenter.y-dirtyRadius, dirtyDiameter, dirtyDiameter);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Each list holds eight ball track indices; a track index's position in its list becomes the
	 * wheel core transform chosen by applyProperTransform.
	 */
	private int[] greenHops = new int[] {6, 10, 26, 22, 18, 14, 30, 2};
	private int[] redHops = new int[] {16, 0, 5, 28, 20, 8, 12, 24};
	private int[] blackHops = new int[] {3, 29, 4, 26, 7, 17, 1, 13};

	/**
	 * Zero uses the green list and black numbers the black list; every other number falls to the
	 * red list.
	 */
	private void spinningWheelPostAdjust(int winNum) {
		if (winNum == 0) {
			applyProperTransform(greenHops, ballIndex);
		} else if (GTPlayablePoint.isBlack(winNum)) {
			applyProperTransform(blackHops, ballIndex);
		} else {
			applyProperTransform(redHops, ballIndex);
		}
		showStoppedBigWheel = true;
		actualCanvas.doRepaint(0, 0, canvasW, canvasH);
		actualCanvas.playSound("pooh", 1);
		try {Thread.sleep(2000);} catch (InterruptedException e1) {}
		showStoppedBigWheel = false;
		actualCanvas.doRepaint(0, 0, canvasW, canvasH);
	}

	private boolean showStoppedBigWheel;
	public boolean showStoppedBigWheel() {
		return showStoppedBigWheel;
	}

	/**
	 * X values of the 32 ball track positions, paired by index with ballTrackYs and indexed by
	 * ballIndex.
	 */
	private static int[] ballTrackXs = new int[] {
		-2, 12, 12, 28, 36, 41, 42, 44, 44, 43, 42, 38, 36, 23, 12, 3,
		-2, -4, -20, -30, -34, -44, -50, -50, -52, -50, -51, -43, -36, -26, -23, -11
		};

	private static int[] ballTrackYs = new int[] {
		-52, -49, -50, -40, -31, -24, -20, -10, 6, 12, 12, 20, 25, 37, 42, 44,
		44, 44, 42, 40, 34, 25, 12, 7, -6, -12, -21, -29, -41, -48, -50, -50
		};

	/**
	 * Searches forward from ballIndex, wrapping modulo 32, for the first track index present in
	 * the list. For example, red with ballIndex 1 skips 1 to 4 and finds 5 at position 2, so the
	 * transform is 2 and the ball is placed at track 5. Each list has entries in 0..31, so the
	 * search always succeeds within 32 steps.
	 */
	private void applyProperTransform(int[] whichHops, int ballIndex) {
		int transform = 0;
		int startQuest = ballIndex;
		boolean found = false;
		for (int searchCnt=0; !found && searchCnt<32; searchCnt++) {
			for (int i=0; i<8; i++) {
				if (startQuest == whichHops[i]) {
					transform = i;
					found = true;
					break;
				}
			}
			if (!found) {
				startQuest = (startQuest+1)%32;
			}
		}
		setBigWheelCore8Transform(transform);
		setBallLocation(ballTrackXs[whichHops[transform]], ballTrackYs[whichHops[transform]]);
	}

	public static final int HAND_CURSOR_ON_CHIP_STACK = 0;
	public static final int HAND_CURSOR_ON_SMALL_WHELL = 1;
	
	private int bigWheelCore8Transform;
	private void setBigWheelCore8Transform(int transform) {
		bigWheelCore8Transform = transform;
	}
	
	public int getBigWheelCore8Transform() {
		return bigWheelCore8Transform;
	}
	
	private int bigWheelCoreFrame;
	private void setBigWheelCoreFrame(int bigWheelCoreFrame) {
		this.bigWheelCoreFrame = bigWheelCoreFrame;
	}
	
	public int getBigWheelCoreFrame() {
		return bigWheelCoreFrame;
	}
	
	private int ballIndex;
	private byte winNumber = -1;
	/**
	 * Replaced rather than changed in place, so a reader on another thread never sees an x from
	 * one position and a y from another.
	 */
	private GTPoint ballLocation = new GTPoint(2, -48);
	private void setBallLocation(int x, int y) {
		ballLocation = new GTPoint(x, y);
	}
	
	public GTPoint getBallLocation() {
		return ballLocation;
	}

	protected GTUiState focusOnChipStack;
	private GTUiState focusOnBoard;
	private GTUiState focusOnWheel;

	/**
	 * Grid sizes below 1000 are whole pixels per cell; 1000 or more are thousandths of a pixel.
	 * For example, 24500 at cell 3 gives 3*24500/1000 = 73. The multiply comes before the division
	 * so the fraction is kept.
	 */
	public GTPoint toPixel(GTPoint chipCursor) {
		GTPoint result = new GTPoint();
		
		GTPoint boardXY = GTRouletteTheme.theme.boardXY();
		GTPoint gridWH = GTRouletteTheme.theme.gridWH();
		GTPoint p = chipCursor;
		if (gridWH.x < 1000) {
			result.x = boardXY.x + p.x * gridWH.x;
			result.y = boardXY.y + p.y * gridWH.y;
		} else {
			result.x = boardXY.x + p.x * gridWH.x/1000;
			result.y = boardXY.y + p.y * gridWH.y/1000;
		}
		
		return result;
	}

	public String getOddsTag() {
		return ((GTRouletteFocusOnBoard) focusOnBoard).getOddsTag(isLandscape());
	}

	/**
	 * A square canvas counts as portrait.
	 */
	public boolean isLandscape() {
		return canvasW > canvasH;
	}

	private GTPoint boardCursorLocation;
	public void setBoardCursorLocation(GTPoint boardCursorLocation) {
		this.boardCursorLocation = boardCursorLocation;
	}
	
	GTPoint getBoardCursorLocation() {
		return boardCursorLocation;
	}
	
	/**
	 * The two branches are inverses: in landscape (2,5) becomes (3,2), and in portrait (3,2) goes
	 * back to (2,5).
	 */
	public void transformCursorLocation() {
		if (boardCursorLocation != null) {
			if (isLandscape()) {
				boardCursorLocation = new GTPoint(8-boardCursorLocation.y, boardCursorLocation.x);
			} else {
				boardCursorLocation = new GTPoint(boardCursorLocation.y, 8-boardCursorLocation.x);
			}
		}
	}
	
	/**
	 * Nothing is sent when there is no previous bet; the balance is checked against the last
	 * round's total before that.
	 */
	void c2sRepeatLastBet() {
		if (gameTable.getBalance(phonerAccountId) < lastRoundWager) {
			actualCanvas.alert("Sorry you don't have enough balance to repeat last bet.");
		} else if (lastRoundBet != null) {
			GTLogger.getInstance().info("repeat last bet");
			resetLastRoundWager();
			msgSender.send(new GTXinyuan(30, GTRouletteTable.encodeRepeatBet(lastRoundBet)));
			setFocus(getFocusOnWheel());
		}
	}

	/**
	 * Ignored once the phoner has no balance or has already finished adding wagers for this round.
	 */
	void c2sAddWager(GTPoint chipCursor) {
		if (gameTable.getBalance(phonerAccountId) == 0 || gameTable.finishedAddingWager(phonerAccountId)) {
			return;
		}

		if (isLandscape()) {
			chipCursor = new GTPoint(8-chipCursor.y, chipCursor.x);
		}

		int wager;
		if (currentChipId == 4) {
			wager = lastRoundWager;
			currentChipId = 0;
			setFocus(getFocusOnChipStackState());
		} else {
			wager = par[currentChipId];
		}

		// Worked clamp: with a maximum of 100, 90 already placed and a 25 chip, the wager drops to
		// 10; if the balance is only 5, it drops to 5.
		if (wager != 0) {
			resetLastRoundWager();
			int wagerAlreadyPlaced = gameTable.getOriginalWager(phonerAccountId); 
			// The wager is clamped so the player's total stays within the table maximum. It is
			// then clamped to the current balance as well.
			if (wagerAlreadyPlaced + wager >= gameTable.getMaxWager()) {
				 wager = gameTable.getMaxWager() - wagerAlreadyPlaced;
			}
			if (wager >= gameTable.getBalance(phonerAccountId)) {
				wager = gameTable.getBalance(phonerAccountId);
			}
			// Focus moves to the wheel once the total reaches the table maximum; otherwise it
			// returns to the chip stack for another chip.
			if (wagerAlreadyPlaced+wager != gameTable.getMaxWager() && gameTable.getBalance(phonerAccountId) != 0) {
				setFocus(getFocusOnChipStackState());
			} else {
				setFocus(getFocusOnWheel());
			}

			GTLogger.getInstance().debug(new StringBuffer().append("player[").append(phonerAccountId).append("] c2s adds wager[").append(wager).append("] at(").append(chipCursor.x).append(", ").append(chipCursor.y).append(")").toString());
			// Message 5 payload: the wager as four bytes, then the logical x and y as one byte
			// each.
			byte[] toSend = new byte[6];
			GTUtils.intToFourBytes(wager, toSend, 0);
			toSend[4] = (byte) chipCursor.x;
			toSend[5] = (byte) chipCursor.y;
			// Offline, the wager goes straight onto the table and is debited from the stored
			// offline balance; online only the message is sent, and the table is left to
			// s2cAddWager.
			if (offlinePlay) {
				((GTRouletteTable)gameTable).addWager(phonerAccountId, wager, (byte) chipCursor.x, (byte) chipCursor.y);
				GTPhoner phoner = tigerDao.loadPhoner();
				phoner.setOfflineBalanceDelta(phoner.getOfflineBalanceDelta()-wager);
				tigerDao.savePhoner(phoner);
			} else {
				msgSender.send(new GTXinyuan(5, toSend));
			}
			actualCanvas.playSound("pooh", 1);
		}
	}

	public GTRouletteTable getRouletteTable() {
		return (GTRouletteTable) gameTable;
	}

	public boolean isPhoner(byte seatId) {
		return gameTable.seatId2AccountId(seatId) == phonerAccountId;
	}

	/**
	 * Sends message 10 with no payload only if the phoner has wagered. Enter stays frozen until a
	 * later event releases it.
	 */
	void c2sFinishAddingWager() {
		if (((GTRouletteTable)gameTable).getOriginalWager(phonerAccountId) != 0) {
			navigationEnterFrozen = true;
			GTLogger.getInstance().debug(new StringBuffer("player[").append(phonerAccountId).append("] c2s finishing adding wager...").toString());
			msgSender.send(new GTXinyuan(10, null));
		}
	}

	/**
	 * Maps a screen bet place to the table's portrait coordinates with the same rotation as
	 * c2sAddWager, so in landscape (3,2) reads place (6,3).
	 */
	public int getAccumulatedWager(byte physicalBetPlaceX, byte physicalBetPlaceY) {
		GTPoint logicalBetPlace;
		if (isLandscape()) {
			logicalBetPlace = new GTPoint(8-physicalBetPlaceY, physicalBetPlaceX);
		} else {
			logicalBetPlace = new GTPoint(physicalBetPlaceX, physicalBetPlaceY);
		}
		return ((GTRouletteTable)gameTable).getAccumulatedWager(logicalBetPlace);
	}
	
	/**
	 * Same mapping as getAccumulatedWager, but it counts only the wagers from the phoner's seat.
	 */
	public int getAccumulatedWagerByPhoner(byte physicalBetPlaceX, byte physicalBetPlaceY) {
		GTPoint logicalBetPlace;
		if (isLandscape()) {
			logicalBetPlace = new GTPoint(8-physicalBetPlaceY, physicalBetPlaceX);
		} else {
			logicalBetPlace = new GTPoint(physicalBetPlaceX, physicalBetPlaceY);
		}
		return ((GTRouletteTable)gameTable).getAccumulatedWagerByPlayer(logicalBetPlace, gameTable.accountId2SeatId(phonerAccountId));
	}

	/**
	 * Timer repaints cover a box from the seats origin, half the canvas wide and the full canvas
	 * high.
	 */
	protected GTRect timerTickDirtyRect() {
		GTPoint seatsXY = GTRouletteTheme.theme.seatsXY();
		return new GTRect(seatsXY.x, seatsXY.y, canvasW/2, canvasH);
	}

	/**
	 * No FAQ or help entries are provided for roulette.
	 */
	protected String[] getFaqPairs() {
		return new String[0];
	}

	protected String[] getHelpPairs() {
		return new String[0];
	}

}
