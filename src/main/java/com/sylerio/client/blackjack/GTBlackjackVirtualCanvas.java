/*
 * Runs the client side of a blackjack table. It turns the player's Enter presses into outgoing
 * GTXinyuan messages and applies incoming server commands to a shared GTBlackjackTable held in
 * gameTable. doUpdate first decides whether to clear navigationEnterFrozen, using the table state
 * from before the command is applied. It then dispatches on the command id to an s2c handler,
 * which updates the table and repaints or plays a sound. Input focus moves between a chip-stack
 * state and a buttons state, and gameUiReadOnly is set around each card animation and cleared
 * after it.
 */
package com.sylerio.client.blackjack;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.blackjack.theme.GTBlackjackTheme;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.gamewidget.GTCasinoVirtualCanvas;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.client.ui.MovieUnit;
import com.sylerio.clientserver.blackjack.GTBlackjackTable;
import com.sylerio.clientserver.model.GTCard;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.util.GTLogger;
import com.sylerio.clientserver.util.GTUtils;

import java.util.Vector;

public class GTBlackjackVirtualCanvas extends GTCasinoVirtualCanvas {
	/**
	 * Holds one of the BUTTON_* values and starts on Deal; the literal 5 compared against it below
	 * equals BUTTON_BUYCHIPS.
	 */
	private int buttonWithFocus = BUTTON_DEAL;
	
	/**
	 * Dealer's down card doesn't show to other players during regular rounds.
	 */
	protected boolean dealerCardHidden = true;
	/**
	 * Volatile; set true by s2cTurnUpDownCard and reset to false at the start of every deal in
	 * s2cDeal.
	 */
	protected volatile boolean hiddenCardTurnedUp;
	/**
	 * True only around the repaint call inside animateTurnUpDownCard.
	 */
	private boolean animatingFlippingCard;
	private boolean animatingFlyingCard;
	
	/**
	 * Both focus states are built with this canvas; currentFocus always points at one of them,
	 * starting and restarting each round on the chip stack.
	 */
	private GTUiState focusOnChipStack = new GTBlackjackFocusOnChipStack(this);
	private GTUiState focusOnButtons = new GTBlackjackFocusOnButtons(this);
	
	/**
	 * Volatile; doNavigateEnter clears it before calling navigateEnter, and the focus state may
	 * set it through setSurrenderCancelled during that call.
	 */
	private volatile boolean surrenderCancelled;
	
	public static final String SURRENDER_CONFIRM = "Surrender?";
	/**
	 * Question id of the SURRENDER_CONFIRM prompt; the answer comes back through surrenderConfirmed().
	 */
	public static final int QUESTION_SURRENDER = GTBlackjackTable.SURRENDER;
	
	public static final int BUTTON_NONE = -1;
	public static final int BUTTON_DEAL = 0;
	public static final int BUTTON_STAND = 1;
	public static final int BUTTON_DOUBLE = 2;
	public static final int BUTTON_SPLIT = 3;
	public static final int BUTTON_SURRENDER = 4;
	public static final int BUTTON_BUYCHIPS = 5;
	
	public GTBlackjackVirtualCanvas(GTTigerDao tigerDao, GTGameModel gameModel) {
		super(tigerDao, gameModel);
		// The table is built with -1, the same value doUpdate uses when it recreates the table.
		currentFocus = focusOnChipStack;
		gameTable = new GTBlackjackTable(-1);
	}
	
	public void setButtonFocus(int buttonId) {
		buttonWithFocus = buttonId;
	}
	
	public boolean hiddenCardTurnedUp() {
		return hiddenCardTurnedUp;
	}
	
	@Override
	protected void doNavigateEnter() {
		// With no players seated, Enter only acts when the Buy chips button has focus; any other
		// press is ignored.
		int n = gameTable.numPlayers();
		if (0 == n) {
			if (focusOnButtons == currentFocus && 5 == buttonWithFocus) {
				currentFocus.navigateEnter();
			} else {
				return;
			}
		} else {
			// Not my turn, or I'm done this round.
			if (gameTable.allFinishedAddingWager()
					&& !((GTBlackjackTable) gameTable).isMyTurn(phonerAccountId)
					|| ((GTBlackjackTable) gameTable).finishedPlaying(phonerAccountId)) {
				// By Java precedence the && binds first, so this returns when all wagers are in
				// and it is not this player's turn, or whenever this player has finished playing,
				// even while wagers are still open.
				return;
			}
			
			// Cleared before navigateEnter so that the focus state can set it while the surrender
			// prompt waits for the player's answer.
			surrenderCancelled = false;
			currentFocus.navigateEnter();
			// Online, Enter is frozen after any action until doUpdate clears it; the two checks
			// below undo the freeze at once for Buy chips and for a cancelled surrender.
			if (!offlinePlay) {
				navigationEnterFrozen = true;
			}
			// Buychips button pressed.
			if (focusOnButtons == currentFocus && 5 == buttonWithFocus) {
				navigationEnterFrozen = false;
			}
			
			// Cancelled surrendering.
			if (BUTTON_SURRENDER == buttonWithFocus && surrenderCancelled) {
				navigationEnterFrozen = false;
			}
			// The sound plays for every Enter that gets past the early returns while players are
			// seated.
			actualCanvas.playSound("pooh", 1);
		}
	}
	void setSurrenderCancelled(boolean surrenderCancelled) {
		this.surrenderCancelled = surrenderCancelled;
	}
	/**
	 * "Yes" to the SURRENDER_CONFIRM prompt.
	 */
	public void surrenderConfirmed() {
		// Freezes before sending, as doNavigateEnter does, so the answer to the prompt can't be
		// followed by another action before the server replies.
		if (!offlinePlay) {
			navigationEnterFrozen = true;
		}
		c2sSurrender();
	}
	public GTUiState getFocusOnChipStackState() {
		return focusOnChipStack;
	}
	public GTUiState getFocusOnButtonsState() {
		return focusOnButtons;
	}
	void c2sAddWager() {
		// Nothing is sent with a zero balance or once this player has finished adding wager.
		if (0 == gameTable.getBalance(phonerAccountId)) {
			return;
		}
		if (gameTable.finishedAddingWager(phonerAccountId)) {
			return;
		}
		
		int wager = 0;
		// Chip id 4 repeats last round's wager and moves focus to Deal; s2cNewRoundStarted selects
		// id 4 after each played round. Any other id indexes the par chip values.
		if (4 == currentChipId) {
			wager = lastRoundWager;
			
			// Place focus on Deal button.
			currentChipId = 0;
			setFocus(getFocusOnButtonsState());
			setButtonFocus(BUTTON_DEAL);
		} else {
			wager = GTCasinoVirtualCanvas.par[currentChipId];
		}
		
		// A zero wager, such as a repeat with no recorded previous wager, sends nothing.
		if (0 != wager) {
			resetLastRoundWager();
			
			int wagerAlreadyPlaced = gameTable.getOriginalWager(phonerAccountId);
			// The wager is capped by the table maximum first, then by the balance. With a max of
			// 100, 80 already placed and a 50 chip, 20 is sent. The balance is checked even
			// when the max cap applies.
			if (wagerAlreadyPlaced + wager >= gameTable.getMaxWager()) {
				wager = gameTable.getMaxWager() - wagerAlreadyPlaced;
			}
			if (wager >= gameTable.getBalance(phonerAccountId)) {
				wager = gameTable.getBalance(phonerAccountId);
			}
			
			// With a max of 100, 80 placed and 20 sent, 80 + 20 equals the max, so focus moves to
			// Deal; an empty balance does the same.
			if (wagerAlreadyPlaced + wager == gameTable.getMaxWager()
					|| 0 == gameTable.getBalance(phonerAccountId)) {
				// Place focus on Deal button.
				setFocus(getFocusOnButtonsState());
				setButtonFocus(BUTTON_DEAL);
			}
			
			GTLogger.getInstance().debug(new StringBuffer("player[")
				.append(phonerAccountId).append("] c2s adds wager[")
				.append(wager).append("]").toString());
			
			// The amount goes out as four bytes under id 25, the same id s2cAddWager reads back as
			// account id followed by amount.
			msgSender.send(new GTXinyuan(25, GTUtils.intToFourBytes(wager)));
		}
	}
	void c2sFinishAddingWager() {
		GTLogger.getInstance().debug(new StringBuffer("player[")
			.append(phonerAccountId).append("] c2s finishing adding wager...").toString());
		// No body is sent; the echo under id 30 carries the account id and is handled by
		// s2cFinishAddingWager.
		msgSender.send(new GTXinyuan(30, null));
	}
	void c2sHit() {
		GTLogger.getInstance().debug(new StringBuffer("player[")
			.append(phonerAccountId).append("] c2s hit").toString());
		msgSender.send(new GTXinyuan(50, null));
	}
	void c2sStand() {
		GTLogger.getInstance().debug("sending BlackjackTable.STAND");
		msgSender.send(new GTXinyuan(45, null));
	}
	void c2sDouble() {
		// Unlike doNavigateEnter, this freezes Enter even in offline play.
		navigationEnterFrozen = true;
		msgSender.send(new GTXinyuan(53, null));
	}
	void c2sSplit() {
		GTLogger.getInstance().debug("sending BlackjackTable.SPLIT");
		msgSender.send(new GTXinyuan(54, null));
	}
	void c2sSurrender() {
		msgSender.send(new GTXinyuan(70, null));
	}
	void c2sInsurance() {
		GTLogger.getInstance().debug("sending BlackjackTable.INSURANCE");
		msgSender.send(new GTXinyuan(75, null));
	}
	
	@Override
	public void doUpdate(int mainCmdId, byte[] cmdBodyExPhonerId) {
		// Enter is unfrozen when the table is empty, while wagers are still being added, or when
		// it is this player's turn. It stays frozen only when all wagers are in and someone else
		// is acting.
		int n = gameTable.numPlayers();
		if (0 != n) {
			if (gameTable.allFinishedAddingWager()) {	
				// It's my turn.
				if (((GTBlackjackTable) gameTable).isMyTurn(phonerAccountId)) {
					navigationEnterFrozen = false;
				}
			} else {
				navigationEnterFrozen = false;
			}
		} else {
			navigationEnterFrozen = false;
		}
		
		switch(mainCmdId) {
			
		// Records the account id, replaces the table, then replies with id 100009 carrying 103000
		// as four bytes.
		case 100008:
			phonerAccountId = getPhoner().getAccountId();
			gameTable = new GTBlackjackTable(-1);
			msgSender.send(new GTXinyuan(100009, GTUtils.intToFourBytes(103000)));
			break;
			
		case 100009:
			phonerAccountId = getPhoner().getAccountId();
			// Ids 100009 and 100035 create a table only when none exists, so an existing table and
			// its seats are kept.
			if (null == gameTable) {
				gameTable = new GTBlackjackTable(-1);
			}
			actualCanvas.alert("Waiting for next round.");
			break;
			
		case 101:
			actualCanvas.alert("Room full.");
			break;
			
		case 100035:
			phonerAccountId = getPhoner().getAccountId();
			if (null == gameTable) {
				gameTable = new GTBlackjackTable(-1);
			}
			
			s2cNewRoundStarted(cmdBodyExPhonerId);
			break;
			
		case 30:
			s2cFinishAddingWager(cmdBodyExPhonerId);
			break;
			
		case 35:
			s2cDeal(cmdBodyExPhonerId);
			break;
			
		case 55:
			// Only the first body byte is passed on, as the dealer's card.
			s2cDealerHit(cmdBodyExPhonerId[0]);
			break;
			
		case 45:
			s2cStand(cmdBodyExPhonerId);
			break;
			
		case 25:
			s2cAddWager(cmdBodyExPhonerId);
			break;
			
		case 50:
			s2cHit(cmdBodyExPhonerId);
			break;
			
		case 53:
			s2cDouble(cmdBodyExPhonerId);
			break;
			
		case 54:
			s2cSplit(cmdBodyExPhonerId);
			break;
			
		case 60:
			s2cTurnUpDownCard();
			break;
			
		case 905:
			s2cStandUp(cmdBodyExPhonerId);
			break;
			
		case 70:
			s2cSurrender(cmdBodyExPhonerId);
			break;
			
		default:
			break;
		}
	}
	
	private void s2cSurrender(byte[] cmdBodyExPhonerId) {
		// Surrender, stand-up, stand and finish-adding-wager bodies all begin with a four-byte
		// account id.
		int surrenderorAccountId = GTUtils.fourBytesToInt(cmdBodyExPhonerId, 0);
		GTLogger.getInstance().info(new StringBuffer("player[")
			.append(surrenderorAccountId).append("] surrendered").toString());
		
		((GTBlackjackTable) gameTable).surrender(surrenderorAccountId);
		
		if (GTVirtualCanvas.TIGER_TIMER_ENABLED) {
			rewindTicker();
		}
	}
	
	private void s2cStandUp(byte[] cmdBodyExPhonerId) {
		int escaperAccountId = GTUtils.fourBytesToInt(cmdBodyExPhonerId, 0);
		GTLogger.getInstance().info(new StringBuffer("player[")
			.append(escaperAccountId).append("] stood up").toString());
		
		((GTBlackjackTable) gameTable).standUp(escaperAccountId);
		// If this player is the one who left, the chip selection resets and the UI turns
		// read-only. Otherwise the timer rewinds only when the departure leaves it this player's
		// turn.
		if (escaperAccountId == phonerAccountId) {
			setCurrentChipId(0);
			gameUiReadOnly = true;
			actualCanvas.alert("You are disconnected from the game table.");
		} else {
			if (((GTBlackjackTable) gameTable).isMyTurn(phonerAccountId)) {
				if (GTVirtualCanvas.TIGER_TIMER_ENABLED) {
					rewindTicker();
				}
			}
		}
	}
	
	private void s2cFinishAddingWager(byte[] cmdBodyExPhonerId) {
		int accountId = GTUtils.fourBytesToInt(cmdBodyExPhonerId, 0);
		gameTable.finishAddingWager(accountId);
		// This player's finished wager is kept as lastRoundWager for the repeat chip next round;
		// other players are saved through tigerDao under 103000.
		if (accountId == phonerAccountId) {
			lastRoundWager = gameTable.getOriginalWager(phonerAccountId);
			setFocus(getFocusOnButtonsState());
			setButtonFocus(BUTTON_DEAL);
		} else {
			tigerDao.savePersonPlayedWith(103000, gameTable.getUser(accountId));
		}
		GTLogger.getInstance().info(new StringBuffer("player[")
			.append(accountId).append("] finished adding wager").toString());
	}
	
	private void s2cDealerHit(byte card) {
		GTLogger.getInstance().info(new StringBuffer("dealer hit[")
			.append(new GTCard(card)).append("]").toString());
		((GTBlackjackTable) gameTable).addCardToDealer(card);
		
		gameUiReadOnly = true;
		// The dealer always sits in the last seat, numSeats - 1.
		animateDealingCard(gameTable.getNumSeats() - 1, false);
		gameUiReadOnly = false;
	}
	private void s2cTurnUpDownCard() {
		gameUiReadOnly = true;
		// hiddenCardTurnedUp is set before the animation, while dealerCardHidden is cleared only
		// after it.
		hiddenCardTurnedUp = true;
		animateTurnUpDownCard();
		gameUiReadOnly = false;
		
		dealerCardHidden = false;
	}
	private void s2cStand(byte[] cmdBodyExPhonerId) {
		int standerAccountId = GTUtils.fourBytesToInt(cmdBodyExPhonerId, 0);
		GTLogger.getInstance().info(new StringBuffer("player[")
			.append(standerAccountId).append("] stood").toString());
		
		((GTBlackjackTable) gameTable).stand(standerAccountId);
		
		if (GTVirtualCanvas.TIGER_TIMER_ENABLED) {
			rewindTicker();
		}
	}
	private void s2cDouble(byte[] cmdBodyExPhonerId) {
		int accountId = GTUtils.fourBytesToInt(cmdBodyExPhonerId, 0);
		// Hit and double bodies hold a four-byte account id followed by the card byte at offset 4.
		byte card = cmdBodyExPhonerId[4];
		GTLogger.getInstance().info(new StringBuffer("user[")
			.append(accountId).append("] doubled with[")
			.append(new GTCard(card)).append("]").toString());
		
		// The seat id is looked up before the table is changed, and the animation uses it.
		byte seatId = gameTable.accountId2SeatId(accountId);
		((GTBlackjackTable) gameTable).doubleWithCard(accountId, card);
		
		gameUiReadOnly = true;
		animateDealingCard(seatId, false);
		gameUiReadOnly = false;
		
		if (GTVirtualCanvas.TIGER_TIMER_ENABLED) {
			rewindTicker();
		}
	}
	private void s2cHit(byte[] cmdBodyExPhonerId) {
		int hitterAccountId = GTUtils.fourBytesToInt(cmdBodyExPhonerId, 0);
		byte card = cmdBodyExPhonerId[4];
		GTLogger.getInstance().info(new StringBuffer("user[")
			.append(hitterAccountId).append("] hit[")
			.append(new GTCard(card)).append("]").toString());
		
		byte seatId = gameTable.accountId2SeatId(hitterAccountId);
		int playerHitResult = ((GTBlackjackTable) gameTable).addCardFromPlayerHit(hitterAccountId, card);
		
		gameUiReadOnly = true;
		animateDealingCard(seatId, false);
		gameUiReadOnly = false;
		
		if (hitterAccountId == phonerAccountId) {
			// Hand is finished after this hit.
			if (1 == playerHitResult || 3 == playerHitResult) {
				navigationEnterFrozen = true;
				
				if (GTVirtualCanvas.TIGER_TIMER_ENABLED) {
					rewindTicker();
				}
			}
		}
	}
	private void s2cSplit(byte[] cmdBodyExPhonerId) {
		int i = 0;
		// A split body is three bytes: a seat id rather than an account id, then the card for the
		// first hand, then the card for the second.
		byte seatId = cmdBodyExPhonerId[i++];
		byte firstHandCard = cmdBodyExPhonerId[i++];
		byte secondHandCard = cmdBodyExPhonerId[i++];
		
		int accountId = gameTable.getAccountId(seatId);
		((GTBlackjackTable) gameTable).split(accountId);
		
		gameUiReadOnly = true;
		((GTBlackjackTable) gameTable).addCardAfterSplitting(accountId, true, firstHandCard);
		animateDealingCard(seatId, false);
		((GTBlackjackTable) gameTable).addCardAfterSplitting(accountId, false, secondHandCard);
		animateDealingCard(seatId, false);
		gameUiReadOnly = false;
	}
	public GTBlackjackTable getBlackjackTable() {
		return (GTBlackjackTable) gameTable;
	}
	
	private void s2cAddWager(byte[] cmdBodyExPhonerId) {
		int wagerPlacerAccountId = GTUtils.fourBytesToInt(cmdBodyExPhonerId, 0);
		int wager = GTUtils.fourBytesToInt(cmdBodyExPhonerId, 4);
		// Wagers for accounts not seated at this table are ignored.
		if (gameTable.contains(wagerPlacerAccountId)) {
			gameTable.addWager(wagerPlacerAccountId, wager);
		}
	}
	private void s2cNewRoundStarted(byte[] cmdBodyExPhonerId) { 
		animatingWaiting = false;
		// The result is settled from the table as it stood at the end of the last round, before
		// startNewRoundEx is applied. A positive delta rings and animates the balance, a negative
		// one plays the lose sound and zero plays the tie sound.
		if (gameTable.numPlayers() > 0) {
			int balanceDelta = ((GTBlackjackTable) gameTable).calculateBalanceDelta(phonerAccountId);
			if (balanceDelta > 0) {	// Ring.
				actualCanvas.playSound("ring", 1);
				animBalance(balanceDelta);
			} else if (balanceDelta < 0) {	// Lose.
				actualCanvas.playSound("lose", 1);
			} else {	// Tie.
				actualCanvas.playSound("tie", 1);
			}
			// Preselects the repeat-last-wager chip for the new round.
			currentChipId = 4;
		}

		GTLogger.getInstance().info("blackjack new round started");
		currentFocus = focusOnChipStack;
		dealerCardHidden = true;
		
		gameUiReadOnly = false;
		navigationEnterFrozen = false;
		((GTBlackjackTable) gameTable).startNewRound(GTGameTable.decodeStartNewRoundEx(cmdBodyExPhonerId));
		GTLogger.getInstance().debug(gameTable.toString());
		
		if (GTVirtualCanvas.TIGER_TIMER_ENABLED) {
			// Counts 30 ticks of 1000 each.
			int numTicks = 30;
			startTicking(numTicks, 1000);
		}
	}
	/**
	 * Cards arrive in two passes, each giving one card to every occupied non-dealer seat in seat
	 * order and then one to the dealer. With four seats and seats 0 and 2 occupied, cards[0..5] go
	 * to seats 0, 2, 3, 0, 2, 3. The dealer's second card is animated face down.
	 */
	private void s2cDeal(byte[] cards) {
		GTLogger.getInstance().info(new StringBuffer("dealt cards: ")
									.append(GTCard.getHumanReadable(cards)).toString());

		hiddenCardTurnedUp = false;
		
		if (GTVirtualCanvas.TIGER_TIMER_ENABLED) {
			rewindTicker();
		}
		
		gameUiReadOnly = true;
		int cursor = 0;
		for (byte i = 0; i != 2; i++) {
			for (byte seatId = 0; seatId < gameTable.getNumSeats() - 1; seatId++) {
				if (gameTable.getSeatFromSeatId(seatId).occupied()) {
					((GTBlackjackTable) gameTable).addCardFromDealing(seatId, cards[cursor++]);
					animateDealingCard(seatId, false);
				}
			}
			
			// The last seat is the dealer's.
			((GTBlackjackTable) gameTable).addCardFromDealing((byte) (gameTable.getNumSeats() - 1), cards[cursor++]);
			animateDealingCard(gameTable.getNumSeats() - 1,
							   ((GTBlackjackTable) gameTable).getHand((byte) (gameTable.getNumSeats() - 1)).numCards() == 2);
		}
		gameUiReadOnly = false;
		
		actualCanvas.doRepaint(0, 0, canvasW, canvasH);
	}
	
	protected void animateDealingCard(int seatId, boolean faceDown) {
		actualCanvas.doRepaint(0, 0, canvasW, canvasH);
		actualCanvas.playSound("pooh", 1);
	}
	
	protected void animateTurnUpDownCard() {
		// All three frames share one destination: the dealer seat's location, shifted right by
		// nextCardOffset.
		int[] frameIndex = {0, 1, 2};
		int[] destX = new int[frameIndex.length];
		int[] destY = new int[frameIndex.length];
		for (int i = 0; i != frameIndex.length; i++) {
			destX[i] = GTBlackjackTheme.theme.normalSeatLocation(gameTable.getNumSeats() - 1).x
				+ GTBlackjackTheme.theme.nextCardOffset();
			destY[i] = GTBlackjackTheme.theme.normalSeatLocation(gameTable.getNumSeats() - 1).y;
		}
		
		Vector movieUnits = new Vector(1);
		MovieUnit movieUnit = new MovieUnit();
		movieUnit.offsetDestX = 0;
		movieUnit.offsetDestY = 0;
		movieUnit.destX = destX;
		movieUnit.destY = destY;
		movieUnit.frameIndex = frameIndex;
		movieUnit.frameW = 25;
		movieUnit.frameH = 35;
		movieUnit.numFramesEachRow = 3;
		movieUnit.dirtyRadius = 35;
		movieUnits.addElement(movieUnit);
		
		// The flag is true only for the duration of this repaint call.
		animatingFlippingCard = true;
		actualCanvas.doRepaint(0, 0, canvasW, canvasH);
		animatingFlippingCard = false;
		
		actualCanvas.playSound("pooh", 1);
	}
	
	public boolean animatingFlyingCard() {
		return animatingFlyingCard;
	}
	
	public boolean animatingFlippingCard() {
		return animatingFlippingCard;
	}
	
	public boolean dealerCardHidden() {
		return dealerCardHidden;
	}
	
	public int getButtonWithFocus() {
		return buttonWithFocus;
	}
	
	@Override
	protected GTRect timerTickDirtyRect() {
		int tableY = GTBlackjackTheme.theme.tableLocation().y;
		int dashboardY = GTBlackjackTheme.theme.dashboardLocation().y;
		return new GTRect(0, tableY, canvasW, dashboardY - tableY);
	}
}
