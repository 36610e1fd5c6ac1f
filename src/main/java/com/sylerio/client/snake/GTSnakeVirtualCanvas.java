package com.sylerio.client.snake;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.model.GTUserBrief;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.snake.GTSnakeSeat;
import com.sylerio.clientserver.snake.GTSnakeTable;
import com.sylerio.clientserver.util.GTLogger;
import com.sylerio.clientserver.util.GTUtils;

/**
 * It is responsible for interactions between phoner and game. It gets phoner's command
 * and draws the appropriate interface
 */
public class GTSnakeVirtualCanvas extends GTVirtualCanvas {
	//directions and game modes
	public static final byte DIRECTION_NONE = 0;
	public static final byte DIRECTION_NORTH = 1;
	public static final byte DIRECTION_SOUTH = 2;
	public static final byte DIRECTION_EAST = 3;
	public static final byte DIRECTION_WEST = 4;
	public static final int PAUSE = 0;
	public static final int READY = 1;
	public static final int RUNNING = 2;
	public static final int LOSE = 3;

	private boolean timerRestarted; //true if hungry level timer was restarted
	
	private final byte MAX_SECONDS_TO_LIVE_WITHOUT_FOOD = 120;// seconds to live if not eating any food
	
	//gt point
	private final int GT_POINT_PER_FOOD = 3;
	private final int GT_POINT_PER_INCENTIVE = 5;
	private final int GT_POINT_PER_BIG_BONUS = 10;
	private final int GT_POINT_PER_ENEMY = -20;
	
	//snake move interval is multiplied by this factor every time a diamond bonus is eaten
	private final float DIAMOND_BONUS_MOVE_INTERVAL_FACTOR = 0.8f;
	private final int SNAKE_MOVE_DEFAULT_INTERVAL_IN_MILLISECOND = 500;
	private int moveInterval = SNAKE_MOVE_DEFAULT_INTERVAL_IN_MILLISECOND;
	
	/* Game Over messages*/
	private final String MESSAGE_SNAKE_HIT_WALL = "You hit a wall! ";
	private final String MESSAGE_SNAKE_EAT_SELF = "You bit yourself! ";
	private final String MESSAGE_SNAKE_FALL_INTO_ICE = "You fell through the ice! ";
	private final String MESSAGE_SNAKE_RUN_OUT_BLOOD = "You ran out of blood! ";
	private final String MESSAGE_GAME_OVER = "Game Over!";
	
	private volatile int mode;
	private byte currentDirection;// the direction the snake is moving
	private byte nextDirection;// the direction the snake should move next time
	/**
	 * the direction the snake tail is moving. It is the same direction as the
	 * second body part's move direction
	 */
	private byte tailDirection;

	private long gameStartTimeInMillis;
	private long gamePauseTimeInMillis;
	/**
	 * The percentage of timer ticked when game is paused. It will be used to
	 * initialize timer at start of the game
	 */
	private int pauseTimerPercentageFinished;
	/**
	 * Type of timer restart action after next timer tick. 0 for no restart; 1
	 * for restart after game pause; 2 for restart after eat food; 3 for restart
	 * after eaten big bonus
	 **/
	private byte restartTimerType;
	private static final byte RESTART_TIMER_NO = 0;
	private static final byte RESTART_TIMER_AFTER_PAUSE = 1;
	private static final byte RESTART_TIMER_AFTER_FOOD = 2;
	private static final byte RESTART_TIMER_AFTER_BIG_BONUS = 3;
	
    /** Percentage of the hungry level timer given back when the snake eats food */
    public static final byte HUNGREY_LEVEL_CHANGE_PERCENTAGE = 10;
    public static final byte HUNGREY_LEVEL_COUNTDDOWN_SECONDS = 20;
    public static final byte NUMBER_OF_MOVE_FOR_EACH_COUNTDOWN = 3;

	private GTUiState focusOnButtons;
	private GTUiState focusOnBoard;

	private GTSnakeGameItemManager itemManager;

	/**
	 * Constructs an instance of this class.
	 * 
	 * @param tigerDao
	 *            the data access object
	 * @param gameModel
	 *            the game model
	 */
	public GTSnakeVirtualCanvas(final GTTigerDao tigerDao, final GTGameModel gameModel) {
		super(tigerDao, gameModel);

		mode = READY;
		currentDirection = DIRECTION_NORTH;
		nextDirection = DIRECTION_NORTH;
		tailDirection = DIRECTION_NORTH;
		gameStartTimeInMillis = 0;
		gamePauseTimeInMillis = 0;
		pauseTimerPercentageFinished = 0;
		restartTimerType = RESTART_TIMER_NO;

		navigationEnterFrozen = true;

		gameTable = new GTSnakeTable(-1);// TODO: hard code for now
		focusOnButtons = new GTSnakeFocusOnButtons(this);
		focusOnBoard = new GTSnakeFocusOnBoard(this);
		itemManager = new GTSnakeGameItemManager();
		
		resetSnakeGame(false);
	}

	public void resetGame() {
		resetSnakeGame(true); //true: new game; false: game initialization
	}
	
	private void resetSnakeGame(boolean resetOtherItem) {
		// Items are reset only for a new game; in the constructor the manager was just created.
		if(resetOtherItem){
			itemManager.reset();//reset game items: reset incentive and reset bonus
		}
		// clean up the game context
		mode = READY;
		
		long currentTime = getTimestamp();
		setGameStartTimeInMillis(currentTime);
		gamePauseTimeInMillis = 0;
		pauseTimerPercentageFinished = 0;
		moveInterval = SNAKE_MOVE_DEFAULT_INTERVAL_IN_MILLISECOND;
		timerRestarted = false;
		restartTimerType = RESTART_TIMER_NO;
		
		GTPoint[] snake = initSnake();
		// add tail and then head so tail will be invisible when game starts;
		itemManager.addSnakePart(snake[1], 0, tailDirection);//add tail
		itemManager.addSnakePart(snake[0], 0, currentDirection);//add head
		// Each game starts with exactly one blood collector, which is replaced when eaten.
		itemManager.addNewItem((byte) 2, currentTime, random);//blood collector
		itemManager.addRegularIncentives(currentTime, random);
		
		currentFocus = focusOnButtons;
	}

	/**
	 * navigate enter is pressed
	 */
	protected void doNavigateEnter() {
		currentFocus.navigateEnter();
	}

	/**
	 * Active update entry point.
	 * 
	 * @param eventType
	 *            the type of the event
	 * @param eventData
	 *            the data of the event
	 */
	protected void doUpdate(int eventType, byte[] eventData) {
		switch (eventType) {
		case 100008://registered with service center
			navigationEnterFrozen = false;
			gameTable = new GTSnakeTable(-1);// TODO: hard code
			
			GTLogger.getInstance().info(new StringBuffer(
					"existing phonerAccountId[").append(phonerAccountId).append(
					"]").toString());
			// Logged before and after so the old and new account ids show in the log.
			phonerAccountId = getPhoner().getAccountId();
			GTLogger.getInstance().info(new StringBuffer(
					"registered with service center, phonerAccountId[")
					.append(phonerAccountId).append("]").toString());

			msgSender.send(new GTXinyuan(
							100009,
							GTUtils.intToFourBytes(113000)));
			break;
		case 10://player balance update
			s2cBalanceUpdate(eventData);
			break;
		case 5://player enter
			GTUser newComer = GTUser.decodeUser(eventData);
			GTLogger.getInstance().info(
					new StringBuffer("new comer: ").append(newComer)
							.toString());
			gameTable.sitDown(newComer);
			// Our own account is not saved as a person played with.
			if(phonerAccountId != newComer.getAccountId()){
				tigerDao.savePersonPlayedWith(113000, new GTUserBrief(newComer));
			}
			break;
		case 905://player exit
			gameTable.standUp(GTUtils.fourBytesToInt(eventData, 0));//account id of the player standing up
			break;
		default:
			break;
		}
	}

	/**
	 * Notify service center the seat wants to change the balance
	 * @param balanceDelta the change of the balance
	 */
	void c2sBalanceChange(int balanceDelta) {
		msgSender.send(new GTXinyuan(
				10,
				GTUtils.intToFourBytes(balanceDelta)));
		
		GTSnakeSeat seat = (GTSnakeSeat)gameTable.getSeatFromAccountId(phonerAccountId);
		// The local table and stored balances change at once, without waiting for the server; the
		// echo of this change is ignored in s2cBalanceUpdate.
		seat.getSeatOwner().setBalance(seat.getSeatOwner().getBalance() + balanceDelta);//update table balance
		
		GTPhoner phoner = tigerDao.loadPhoner();//save the balance seat wins/loses
		phoner.setBalance(phoner.getBalance() + balanceDelta);
		// The whole change has been sent to the server, so no offline difference is left over.
		phoner.setOfflineBalanceDelta(0);
		tigerDao.savePhoner(phoner);
	}
	
	/**
	 * The button in the center is clicked. It may mean 'pause' in 'running'
	 * mode, it may mean 'run', it may mean 'clear' depends on the current mode
	 * of the game.
	 */
	void buttonClicked() {
		// The button does nothing until registration with the service center clears this flag.
		if(navigationEnterFrozen){
			return;
		}
		
	    // perform different operations depends on the mode
	    switch (mode) {
	    case READY:
	    case LOSE:
	    {
		    mode = RUNNING; //game started
		    setFocus(focusOnBoard);
		    setGameStartTimeInMillis(getTimestamp());
		    // Item birth times restart with the game, so items do not age while the game waits to
		    // start.
		    itemManager.resetItemsBirthTime((byte) 4);
			// The timer gives 120 s without food at the current speed; e.g. 240 ticks at 500 ms
			// each. Offline play ticks even when the server could not be reached.
			if(TIGER_TIMER_ENABLED || offlinePlay){
				startTicking(120000 
						/ moveInterval, moveInterval);
			}
		    refresh();
	    }
	      break;
	    case PAUSE:
	    {
		    mode = RUNNING; //game running
		    setFocus(focusOnBoard);
		    // Pause time is added to the start time and to item birth times so that timed items do
		    // not age during a pause.
		    long timeDelayed = getTimestamp() - gamePauseTimeInMillis;
		    setGameStartTimeInMillis(gameStartTimeInMillis + timeDelayed);//adjust for the time spent in pause
		    itemManager.adjustItemsBirthTime(timeDelayed); //adjust related items afterwards
		    
			// Restores the percentage finished when the game was paused, instead of starting the
			// timer over from zero.
			restartTimerType = RESTART_TIMER_AFTER_PAUSE;
			restartTimer();
			refresh();
	    }
	      break;
	    case RUNNING:
	    {
		    mode = PAUSE; //game paused
		    setFocus(focusOnButtons);
		    gamePauseTimeInMillis = getTimestamp();
		    // Saved before stopTicking so restartTimer can resume the timer from the same point.
		    pauseTimerPercentageFinished = getFinishedTickedPercent();
		    stopTicking();
		    refresh();
	    }
	      break;
	    }
	}

	/**
	 * Restart the countdown timer. It restarts after the game is paused,
	 * after the snake eats food and after the snake eats a big bonus.
	 */
	private void restartTimer() {
		int timerFinishedPercentage;
		switch(restartTimerType){
		case RESTART_TIMER_AFTER_PAUSE:
			timerFinishedPercentage = pauseTimerPercentageFinished;
			break;
		case RESTART_TIMER_AFTER_FOOD:
			//eating food gives back HUNGREY_LEVEL_CHANGE_PERCENTAGE% of the timer
			timerFinishedPercentage = getFinishedTickedPercent() - 
				GTSnakeVirtualCanvas.HUNGREY_LEVEL_CHANGE_PERCENTAGE;
			break;
		case RESTART_TIMER_AFTER_BIG_BONUS:
			timerFinishedPercentage = getFinishedTickedPercent();
			break;
		case RESTART_TIMER_NO:
		default:
			timerFinishedPercentage = getFinishedTickedPercent();
			break;
		}

		// Eating food before 10% of the timer has ticked would give a negative start; clamp so the
		// timer restarts from zero.
		if(timerFinishedPercentage < 0){
			timerFinishedPercentage = 0;
		}

		// The timer always spans 120000 / moveInterval ticks, so the total stays about 120 s
		// whatever the speed; e.g. 120000 / 500 = 240 ticks, and 60% finished resumes at tick 144.
		int tickerCount = 120000 
				/ moveInterval * timerFinishedPercentage / 100;
		stopTicking();
		startTicking(120000 
				/ moveInterval, moveInterval, tickerCount);
		restartTimerType = RESTART_TIMER_NO;
		timerRestarted = true;
	}

	/**
	 * Find a point on board, allocate 2 parts for snake.
	 * 
	 * First part: 1st body part; second part: tail (last body part). Direction
	 * of the first part indicate move direction of the snake
	 * 
	 * @return The head and the tail of the snake
	 */
	private GTPoint[] initSnake() {
		GTPoint snakeHead = itemManager.getAvailableLocation((byte) 1, random);
		GTPoint snakeTail;
		// init snake point adjacent
		if (snakeHead.x < snakeHead.y) {
			if (snakeHead.x < 10) {
				// move right
				tailDirection = GTSnakeVirtualCanvas.DIRECTION_EAST;
				nextDirection = GTSnakeVirtualCanvas.DIRECTION_EAST;
				currentDirection = GTSnakeVirtualCanvas.DIRECTION_EAST;
				// On column 0 the tail would fall off the board, so the head shifts one cell
				// inward; the same applies on the other three edges.
				if (snakeHead.x == 0) {
					snakeHead = snakeHead.offset(1, 0);
				}
				snakeTail = snakeHead.offset(-1, 0);
			} else {
				// move left
				tailDirection = GTSnakeVirtualCanvas.DIRECTION_WEST;
				nextDirection = GTSnakeVirtualCanvas.DIRECTION_WEST;
				currentDirection = GTSnakeVirtualCanvas.DIRECTION_WEST;
				if (snakeHead.x == 19) {
					snakeHead = snakeHead.offset(-1, 0);
				}
				snakeTail = snakeHead.offset(+1, 0);
			}
		} else {
			if (snakeHead.y < 10) {
				// move down
				tailDirection = GTSnakeVirtualCanvas.DIRECTION_SOUTH;
				nextDirection = GTSnakeVirtualCanvas.DIRECTION_SOUTH;
				currentDirection = GTSnakeVirtualCanvas.DIRECTION_SOUTH;
				if (snakeHead.y == 0) {
					snakeHead = snakeHead.offset(0, 1);
				}
				snakeTail = snakeHead.offset(0, -1);
			} else {
				// move up
				tailDirection = GTSnakeVirtualCanvas.DIRECTION_NORTH;
				nextDirection = GTSnakeVirtualCanvas.DIRECTION_NORTH;
				currentDirection = GTSnakeVirtualCanvas.DIRECTION_NORTH;
				if (snakeHead.y == 19) {
					snakeHead = snakeHead.offset(0, -1);
				}
				snakeTail = snakeHead.offset(0, 1);
			}
		}

		GTPoint[] snake = new GTPoint[] { snakeHead, snakeTail };
		return snake;
	}

	/**
	 * Moves the snake and updates the game items for one timer tick.
	 */
	private void updateSnakeGame() {
		updateSnake();
		itemManager.updateGameItems(random);
		// Must run after updateSnake so restarts caused by this move (food, diamond) take effect
		// before the next tick.
		if (restartTimerType != RESTART_TIMER_NO) {
			restartTimer();
		}
		updateCountdownAlarm();
	}

	private void updateSnake() {
		boolean growSnake = false;
		boolean addFood = false;

		GTPoint head = ((GTSnakeBodyPart)itemManager.getSnakeLocations().elementAt(0)).getLocation();//the head (first body part) is where the snake moving direction is
		GTPoint newHead = head;

		// handle directional stuff
		if (currentDirection != nextDirection) {
			// A queued direction is applied just once per move, so several key presses within one
			// interval keep only the last.
			currentDirection = nextDirection;
		}

		switch (currentDirection) {
		case GTSnakeVirtualCanvas.DIRECTION_NORTH:
			newHead = head.offset(0, -1);
			break;
		case GTSnakeVirtualCanvas.DIRECTION_SOUTH:
			newHead = head.offset(0, 1);
			break;
		case GTSnakeVirtualCanvas.DIRECTION_EAST:
			newHead = head.offset(1, 0);
			break;
		case GTSnakeVirtualCanvas.DIRECTION_WEST:
			newHead = head.offset(-1, 0);
			break;
		}

		// when snake hits the wall, the game is over
		if (newHead.x < 0 || newHead.y < 0
				|| newHead.x > 19
				|| newHead.y > 19) {

			lostGame(MESSAGE_SNAKE_HIT_WALL);
		
	  	} else {
	  		//snake head hits its own body
		  	if (itemManager.isCollideWith((byte) 1, newHead)) {
		  		actualCanvas.playSound("bitself", 1);
		  		lostGame(MESSAGE_SNAKE_EAT_SELF);
		  	} else {//snake head not hit its own body
			    // if the snake eats the food, the body length increases and
			    // item is removed
			    if (itemManager.isCollideWith((byte) 2, newHead) 
			    		|| itemManager.isCollideWith((byte) 3, newHead)) {
			    	actualCanvas.playSound("food", 1);
			    	c2sBalanceChange(GT_POINT_PER_FOOD);
			    	itemManager.setGtPointCollected(itemManager.getGtPointCollected() + GT_POINT_PER_FOOD);
			    	// Checked again because either item type 2 or 3 may have matched; only type 2
			    	// is replaced with a new one.
			    	if (itemManager.isCollideWith((byte) 2, newHead)) {
			          // create new blood collector, remove the eaten one
			          addFood = true;
			          itemManager.removeItem((byte) 2, newHead);//remove the collector (from point list and items set)
			    	} else {
			    		itemManager.removeItem((byte) 3, newHead);
			    	}
			    	growSnake = true;
			    	restartTimerType = RESTART_TIMER_AFTER_FOOD;
			    }
			    
			    //bonus incentive
			    if (itemManager.isCollideWith(
				  (byte) 4, newHead) 
				      || itemManager.isCollideWith((byte) 5,
				      newHead)) {
			    	// play sound, and increase score
			    	actualCanvas.playSound("bonus", 1);
			    	c2sBalanceChange(GT_POINT_PER_INCENTIVE);
			    	itemManager.setGtPointCollected(itemManager.getGtPointCollected() + GT_POINT_PER_INCENTIVE);
			    	if (itemManager.isCollideWith((byte) 4, newHead)) {
			    		itemManager.setGroupRegularIncentiveTouchCount(itemManager.getGroupRegularIncentiveTouchCount() + 1);
			    		itemManager.removeItem((byte) 4, newHead);
			    	} else {
			    		itemManager.removeItem((byte) 5, newHead);
			    	}
			    	growSnake = true;
			    }
			    
			    //big bonus : diamond
			    if (itemManager.isCollideWith((byte) 6, newHead)) {
			    	actualCanvas.playSound("bigbonus", 1);
			    	c2sBalanceChange(GT_POINT_PER_BIG_BONUS);
			    	itemManager.setGtPointCollected(itemManager.getGtPointCollected() + GT_POINT_PER_BIG_BONUS);
			    	itemManager.removeItem((byte) 6, newHead);
			    	
			    	//reduce snake move interval time every time DiamondBonus is collected
			    	moveInterval = (int)(moveInterval * DIAMOND_BONUS_MOVE_INTERVAL_FACTOR);
			    	itemManager.addBonusItems(random);
			    	
			    	growSnake = true;
			    	// Overrides a food restart set earlier in the same move, so a food eaten
			    	// together with a diamond does not give back timer percentage.
			    	restartTimerType = RESTART_TIMER_AFTER_BIG_BONUS;
			    }
			    
			    //small enemy
			    if (itemManager.isCollideWith((byte) 7, newHead)) {
			    	actualCanvas.playSound("enemy", 1);
			    	c2sBalanceChange(GT_POINT_PER_ENEMY);
			    	itemManager.setGtPointCollected(itemManager.getGtPointCollected() + GT_POINT_PER_ENEMY);
			    	itemManager.setSmallEnemyTouched(true);
			    	itemManager.setSmallEnemiesSetTouchlessCount(0);
			    }
			    //big enemy
			    if (itemManager.isHitBigEnenmy(newHead)) {
			    	actualCanvas.playSound("bigenemy", 1);
			    	lostGame(MESSAGE_SNAKE_FALL_INTO_ICE);
			    } else {//snake head not hit the big enemy
			        // The head is added before the tail is removed, so on a plain move the length
			        // stays the same; when it grows the tail stays in place.
			        itemManager.addSnakePart(newHead,0,currentDirection);
			        if (!growSnake) {
			        	itemManager.removeSnakeTail();
			        }
			        // The new collector is placed only after the snake has moved, so it cannot
			        // land on the new head.
			        if (addFood) {
			        	itemManager.addNewItem((byte) 2, getTimestamp(), random);
			        }
			    }
			  }
		  }
	}
	
	/**
	 * Set game timer, and timer timestamps
	 * @param gameStartTimeInMillis the game start time
	 */
	public void setGameStartTimeInMillis(long gameStartTimeInMillis) {
		this.gameStartTimeInMillis = gameStartTimeInMillis;
		itemManager.setGameStartTimeInMillis(gameStartTimeInMillis);
	}

	/**
	 * Play countdown alarm every NUMBER_OF_MOVE_FOR_EACH_COUNTDOWN ticks when less than
	 * HUNGREY_LEVEL_COUNTDDOWN_SECONDS seconds remain
	 */
	private void updateCountdownAlarm() {
		// Seconds left = (100 - finished%) * 120 / 100 in integer math; e.g. 85% finished gives 18
		// s, under 20, so the alarm sounds on every third tick.
		if((100 - getFinishedTickedPercent()) * MAX_SECONDS_TO_LIVE_WITHOUT_FOOD / 100 < HUNGREY_LEVEL_COUNTDDOWN_SECONDS
				&& getTimerTickerCount() % NUMBER_OF_MOVE_FOR_EACH_COUNTDOWN == 0){
			actualCanvas.playSound("countdown", 1);
		}
	}
	
	/**
	 * Get the current time
	 * @return the current time in milliseconds
	 */
	private long getTimestamp() {
		return System.currentTimeMillis();
	}

	/**
	 * The game is lose due to some cause. The message to be shown on screen.
	 * @param cause - the message of losing the game
	 */
	private void lostGame(String cause) {
		// mode is volatile because it is read from UI and timer callbacks.
		mode = LOSE; //game lost
		stopTicking();
		actualCanvas.playSound("lostgame", 1);
		setFocus(focusOnButtons);
		actualCanvas.alert(new StringBuffer(String.valueOf(cause)).append(MESSAGE_GAME_OVER).toString());
		// Resets the board straight away, so the next button press starts a new game from READY
		// state values.
		resetGame();
		refresh();
	}

	protected GTRect timerTickDirtyRect() {
		// A restart just reset the ticker from this tick's callback, so this one tick skips moving
		// the snake; otherwise the snake would move twice for one interval.
		if (timerRestarted) {
			timerRestarted = false;
		} else {
			if (RUNNING == mode) {
				updateSnakeGame();
			}
		}		
		
		// Checked even when the snake did not move; reaching 100% of the timer means the snake
		// starved.
		if (getFinishedTickedPercent() == 100) {//100%, means game is lost
			lostGame(MESSAGE_SNAKE_RUN_OUT_BLOOD);
		}
		return super.timerTickDirtyRect();
	}
	
	/**
	 * Another player's balance has changed; update it on the table.
	 * @param eventData account id of the player followed by the balance delta
	 */
	private void s2cBalanceUpdate(byte[] eventData) {
		// eventData holds two 4-byte ints: account id at offset 0, delta at offset 4.
		int AccountIdToUpdate = GTUtils.fourBytesToInt(eventData, 0);
		int balanceDelta = GTUtils.fourBytesToInt(eventData, 4);

		// Our own changes were already applied in c2sBalanceChange; applying the echo would count
		// them twice.
		if(phonerAccountId != AccountIdToUpdate){//discard the data returned to 'balance change' request originally from myself
			GTSnakeSeat seat = (GTSnakeSeat)gameTable.getSeatFromAccountId(AccountIdToUpdate);
			seat.getSeatOwner().setBalance(seat.getSeatOwner().getBalance() + balanceDelta);//update table balance
			refresh();
		}
	}

	/**
	 * Set the direction the snake moves next time
	 * @param nextDirection the next direction
	 */
	public void setNextDirection(byte nextDirection) {
		// Direction changes are ignored until registration with the service center has finished.
		if(!navigationEnterFrozen){
			this.nextDirection = nextDirection;
		}
	}
	
	// ****************************************************************************************************
	// getters and setters
	// ****************************************************************************************************
	public int getMode() {
		return mode;
	}

	public int getCurrentDirection() {
		return currentDirection;
	}

	public GTUiState getFocusOnButtons() {
		return focusOnButtons;
	}

	public GTUiState getFocusOnBoard() {
		return focusOnBoard;
	}

	public int getPauseTimerPercentageFinished() {
		return pauseTimerPercentageFinished;
	}

	public GTSnakeGameItemManager getItemManager(){
		return itemManager;		
	}
	
}
