/*
 * Runs the client side of a two-player naval board game on top of a turn-based canvas base class:
 * the player first places ships on their own grid, then fires at the opponent's grid. refreshGame
 * puts every view field back to the deployment phase, and the focus-state objects call back into
 * updateShipLocation, nextShip and makeMove as the user navigates. When the last ship is placed,
 * nextShip sends the whole fleet to the server. Server events then arrive through doUpdate, which
 * switches focus to the opponent board, records hits and misses on the right grid, plays frame
 * animations and decides whose turn it is. The animations sleep on the calling thread, and
 * navigationEnterFrozen is raised around sends and animations so the Enter key cannot act in the
 * meantime.
 */
package com.sylerio.client.warship;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.gamewidget.GTGridBoard;
import com.sylerio.client.gamewidget.GTTurnBasedTwoPlayerBoardGameVirtualCanvas;
import com.sylerio.client.ui.GTUiState;
import com.sylerio.client.warship.theme.GTWarshipTheme;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.util.GTLogger;
import com.sylerio.clientserver.util.GTUtils;
import com.sylerio.clientserver.warship.GTShip;
import com.sylerio.clientserver.warship.GTWarshipGrid;
import com.sylerio.clientserver.warship.GTWarshipTable;

import java.util.Vector;

public class GTWarshipVirtualCanvas extends GTTurnBasedTwoPlayerBoardGameVirtualCanvas {

    // view state
    private GTPoint boardCursorLocation;

    /**
     * Text the painter shows. It switches between the waiting prompt and the per-ship deployment
     * prompts.
     */
    private String message;

    /**
     * The three focus states are created afresh by each refreshGame and assigned to currentFocus;
     * toPixel compares currentFocus with focusOnOpponentBoard by identity.
     */
    private GTUiState focusOnDeployBoard;

    private GTUiState focusOnRotate;

    private GTUiState focusOnOpponentBoard;

    /**
     * Holds the local player's ships and the enemy shots that landed on them; opponentGrid holds
     * only the shots this player fired.
     */
    private GTWarshipGrid phonerGrid;

    private GTWarshipGrid opponentGrid;

    /**
     * Pixel origin of the square last shot at, used as the top-left corner of every animation
     * repaint.
     */
    private GTPoint explosionXY;

    /**
     * Changed only while deploying, by moveCurrentShipToDock and moveCurrentShipToBoard.
     */
    private boolean showSelectedShipOnDock;

    private boolean isDeploying;

    private boolean isWaiting;

    /**
     * Toggled by highlightSunkShip to make a sunk ship blink; the painter reads it through
     * isShowOpponentShipHit.
     */
    private boolean showOpponentShipHit = true;

    /**
     * Each frame index is -1 when its animation is not running; the painter reads them through the
     * getters to pick a frame.
     */
    private int smallExplosionFrameIndex = -1;
    private int mediumExplosionFrameIndex = -1;
    private int bigExplosionFrameIndex = -1;
    private int fireFrameIndex = -1;

    // message
    private static final String WAITING_MESSAGE = "Waiting for opponent.";

    private static final String DEPLOY_DESTROYER_MESSAGE = "First, place the destroyer.";

    private static final String DEPLOY_SUBMARINE_MESSAGE = "Next, place the submarine.";

    private static final String DEPLOY_PATROLBOAT_MESSAGE = "Finally, place the patrol boat.";
    private static final int VIBRATION_TIME = 1000;

    GTLogger logger = GTLogger.getInstance();

    /**
     * Calls newGame so that grids, focus states and the cursor exist before the first paint.
     */
    public GTWarshipVirtualCanvas(GTTigerDao tigerDao, GTGameModel clientGameModel) {
        super(tigerDao, clientGameModel);

        newGame();
    }

    /**
     * Resets the view state and, when a table already exists, replaces it with an empty
     * GTWarshipTable for the same room id; a null table is left as it is.
     */
    public void newGame() {
        refreshGame();

        if ((gameTable != null) && (gameTable instanceof GTWarshipTable)) {
            gameTable = new GTWarshipTable(gameTable.getRoomId());
        }

    }

    /**
     * Returns to the start of deployment: cursor at (0,0), empty grids, focus on the deploy board,
     * deployment on, waiting prompt shown.
     */
    private void refreshGame() {
        // view state
        boardCursorLocation = new GTPoint(0, 0);
        explosionXY = new GTPoint(0, 0);

        focusOnDeployBoard = new GTWarshipFocusOnDeployBoard(this);
        focusOnRotate = new GTWarshipFocusOnRotate(this);
        focusOnOpponentBoard = new GTWarshipFocusOnOpponentBoard(this);

        phonerGrid = new GTWarshipGrid();
        opponentGrid = new GTWarshipGrid();
        currentFocus = focusOnDeployBoard;

        showOpponentShipHit = true;

        isDeploying = true;

        isWaiting = true;

        message = WAITING_MESSAGE;

        // state
        navigationEnterFrozen = true;
    }

    /**
     * The cast fails with ClassCastException if gameTable holds another table type.
     */
    public GTWarshipTable getBattleshipTable() {
        return (GTWarshipTable) gameTable;
    }

    public GTPoint getBoardCursorLocation() {
        return boardCursorLocation;
    }

    public void setBoardCursorLocation(GTPoint boardCursorLocation) {
        this.boardCursorLocation = boardCursorLocation;
    }

    public void resetBoardCursorLocation() {
        boardCursorLocation = new GTPoint(0, 0);
    }

    /**
     * Moves the ship being placed so that its location becomes the cursor square; it does nothing
     * once deployment is over.
     */
    public void updateShipLocation() {
        if (isDeploying) {
            phonerGrid.moveShip(phonerGrid.getCurrentShip(), boardCursorLocation);
        }
    }

    public boolean showCurrentShipOnDock() {
        return showSelectedShipOnDock;
    }

    public void moveCurrentShipToDock() {
        if (isDeploying) {
            showSelectedShipOnDock = true;
        }
    }

    public void moveCurrentShipToBoard() {
        if (isDeploying) {
            showSelectedShipOnDock = false;
        }
    }

    /**
     * Converts a grid square to pixels on whichever board currently has focus, so the same cursor
     * square maps to a different screen spot once the opponent board is active.
     */
    public GTPoint toPixel(GTPoint cursor) {
        return (currentFocus == focusOnOpponentBoard) ? toPixelOpponentBoard(cursor) : toPixelPhonerBoard(cursor);
    }

    public GTPoint toPixelOpponentBoard(GTPoint location) {
        return (location == null) ? null :
                GTGridBoard.toPixel(GTWarshipTheme.theme.opponentBoardXY(), GTWarshipTheme.theme.squareWH(), location);
    }

    public GTPoint toPixelPhonerBoard(GTPoint location) {
        if (location == null) {
            logger.debug("location is null!");
            return null;
        }
        else {
            return GTGridBoard.toPixel(GTWarshipTheme.theme.phonerBoardXY(), GTWarshipTheme.theme.squareWH(), location);
        }
    }

    public boolean isDeploying() {
        return isDeploying;
    }

    public boolean isWaiting() {
        return isWaiting;
    }

    public GTUiState getFocusOnDeployBoard() {
        return focusOnDeployBoard;
    }

    public GTUiState getFocusOnRotate() {
        return focusOnRotate;
    }

    public GTWarshipGrid getPhonerGrid() {
        return phonerGrid;
    }

    public GTWarshipGrid getOpponentGrid() {
        return opponentGrid;
    }

    public GTPoint getExplosionXY() {
        return explosionXY;
    }

    /**
     * Uses a strict comparison, so a square canvas counts as portrait.
     */
    public boolean isLandscape() {
        return canvasW > canvasH;
    }

    /**
     * Gives null once deployment is over or when no ship is selected; otherwise the squares the
     * ship being placed covers, for drawing it.
     */
    public GTPoint[] currentlyDeployingSquares() {
        return (!isDeploying || (phonerGrid.getCurrentShip() == null)) ?
                null : phonerGrid.getCurrentShip().squaresOccupied();
    }

    /**
     * Advances to the next ship to place. When none is left, it sends the deployment, ends
     * deployment and freezes Enter until the server's finished-deploying event unfreezes it.
     */
    void nextShip() {
        phonerGrid.nextShip();

        if (phonerGrid.getCurrentShip() == null) {
            c2sFinishDeploying();
            isDeploying = false;
            isWaiting = false;
            message = WAITING_MESSAGE;
            navigationEnterFrozen = true;
        } else {
            updateDeployMessage();
        }
    }

    /**
     * Fires at the cursor only on the local player's turn, and rejects a square already on
     * opponentGrid. After sending, it freezes Enter and switches the table's current player
     * locally, before the server replies, so a second Enter cannot fire again.
     */
    void makeMove() {
        if (isPhonerTurn()) {
            if (opponentGrid.alreadyGuessed(boardCursorLocation)) {
                errorAlert("You already guessed that location!");
            } else {
                c2sMakeMove(boardCursorLocation);
                navigationEnterFrozen = true;
                stopTicking();
                ((GTWarshipTable) gameTable).switchToNextPlayer();
                message = WAITING_MESSAGE;
            }
        }
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    // ship types are identified by their length
    private void updateDeployMessage() {
        switch (phonerGrid.getCurrentShip().getType()) {
        case 2:
            message = DEPLOY_PATROLBOAT_MESSAGE;
            break;
        case 3:
            message = DEPLOY_SUBMARINE_MESSAGE;
            break;
        case 4:
            message = DEPLOY_DESTROYER_MESSAGE;
            break;
        default:
            break;
        }
    }

    public void errorAlert(String message) {
        actualCanvas.alert(message);
    }

    /**
     * Delegates the key press to the current focus state, then plays the sound whatever that state
     * did.
     */
    protected void doNavigateEnter() {
        currentFocus.navigateEnter();
        actualCanvas.playSound("pooh", 1);
    }

    public int getSmallExplosionFrameIndex() {
        return smallExplosionFrameIndex;
    }

    /**
     * Shows 8 frames 100 ms apart, about 0.8 s in all, blocking the calling thread. Each frame
     * repaints a 30x30 region at explosionXY, and a final repaint with index -1 clears it.
     * Interruptions are ignored and the loop continues.
     */
    private void animSmallExplosion() {
        logger.debug("Entering aniSmallExplosion()...");
        if (explosionXY == null) {
            logger.debug("explosionXY is null!");
        }
        for (int i = 0; i < 8; ++i) {
            logger.debug("i=" + i);
            smallExplosionFrameIndex = i;
            actualCanvas.doRepaint(explosionXY.x, explosionXY.y, 30, 30);
            try {
                Thread.sleep(100);
            }
            catch (InterruptedException e) {
            }
        }
        smallExplosionFrameIndex = -1;
        actualCanvas.doRepaint(explosionXY.x, explosionXY.y, 30, 30);
        logger.debug("Leaving aniSmallExplosion()...");
    }

    public int getMediumExplosionFrameIndex() {
        return mediumExplosionFrameIndex;
    }

    /**
     * Shows 3 frames 50 ms apart, about 0.15 s, over a 44x44 region, then clears with index -1.
     */
    private void animMediumExplosion() {
        for (int i = 0; i < 3; ++i) {
            mediumExplosionFrameIndex = i;
            actualCanvas.doRepaint(explosionXY.x, explosionXY.y, 44, 44);
            try {
                Thread.sleep(50);
            }
            catch (InterruptedException e) {
            }
        }
        mediumExplosionFrameIndex = -1;
        actualCanvas.doRepaint(explosionXY.x, explosionXY.y, 44, 44);
    }

    public int getBigExplosionFrameIndex() {
        return bigExplosionFrameIndex;
    }

    /**
     * Shows 5 frames 200 ms apart, about 1 s, over a 47x47 region, then clears with index -1.
     */
    private void animBigExplosion() {
        for (int i = 0; i < 5; ++i) {
            bigExplosionFrameIndex = i;
            actualCanvas.doRepaint(explosionXY.x, explosionXY.y, 47, 47);
            try {
                Thread.sleep(200);
            }
            catch (InterruptedException e) {
            }
        }
        bigExplosionFrameIndex = -1;
        actualCanvas.doRepaint(explosionXY.x, explosionXY.y, 47, 47);
    }

    public int getFireFrameIndex() {
        return fireFrameIndex;
    }

    /**
     * Shows 4 frames over the same 47x47 region: the first three last 200 ms and the last one 500
     * ms, 1.1 s in all, before the index returns to -1.
     */
    private void animFire() {
        for (int i = 0; i < 4; ++i) {
            fireFrameIndex = i;
            actualCanvas.doRepaint(explosionXY.x, explosionXY.y, 47, 47);
            if (i < 3) {
                try {
                    Thread.sleep(200);
                }
                catch (InterruptedException e) {
                }
            }
            else {
                try {
                    Thread.sleep(500);
                }
                catch (InterruptedException e) {
                }
            }
        }
        fireFrameIndex = -1;
        actualCanvas.doRepaint(explosionXY.x, explosionXY.y, 47, 47);
    }

    /**
     * Public entry point that lets tests feed events straight into doUpdate.
     */
    public void testDoUpdate(int eventType, byte[] eventData) {
        doUpdate(eventType, eventData);
    }

    /**
     * Routes each server event code to its handler; codes not listed are ignored.
     */
    protected void doUpdate(int eventType, byte[] eventData) {
        switch (eventType) {
        case 555:
            s2cGameOverNoBalance(eventData);
            break;
        case 920:
            s2cGameTimeout(eventData);
            break;
        case 915:
            s2cGameOver(eventData);
            break;
        case 930:
            s2cQuitGame(eventData);
            break;
        case 905:
            s2cStandUp(eventData);
            break;
        case 100008:
            s2cCheckinServiceCenter(107000);
            break;
        case 100009:
            newGame();
            // The table id is taken from the first four bytes of the payload, after newGame has
            // reset the view.
            int tableId = GTUtils.fourBytesToInt(eventData, 0);
            gameTable = new GTWarshipTable(tableId);
            GTLogger.getInstance().info("entered table[" + tableId + "]");
            break;
        case 20:
            s2cHitShip(eventData);
            break;
        case 15:
            s2cMissShip(eventData);
            break;
        case 25:
            s2cSunkShip(eventData);
            break;
        case 100035:
            refreshGame();
            // The prompt is set after refreshGame because refreshGame puts back the waiting
            // prompt.
            setMessage(DEPLOY_DESTROYER_MESSAGE);
            s2cNewRoundStarted(eventData);
            displayWelcomeMessage(false);
            break;
        case 5:
            s2cFinishDeploying(eventData);
            break;
        default:
            break;
        }
    }

    /**
     * Unlocks the UI and Enter for deployment and loads the decoded round data into the table
     * before the timer starts.
     */
    private void s2cNewRoundStarted(byte[] eventData) {
        GTLogger.getInstance().info("battleship new round started");

        isWaiting = false;
        gameUiReadOnly = false;
        navigationEnterFrozen = false;

        ((GTWarshipTable) gameTable).startNewRound(GTGameTable.decodeStartNewRoundEx(eventData));
        GTLogger.getInstance().debug(gameTable.toString());
        if (TIGER_TIMER_ENABLED) {
            startTicking(60, 1000);
        }
    }

    /**
     * Moves focus to the opponent board and resets the cursor, so targeting starts at square
     * (0,0).
     */
    private void s2cFinishDeploying(byte[] eventData) {
        currentFocus = focusOnOpponentBoard;
        isWaiting = false;
        navigationEnterFrozen = false;

        resetBoardCursorLocation();

        // decideWhoseTurn
        int kickOffPlayerGtId = GTUtils.fourBytesToInt(eventData, 0);
        decideWhoseTurn(kickOffPlayerGtId);
        tigerDao.savePersonPlayedWith(107000, gameTable.getUser(getOpponentAccountId()));

        displayGameStartMessage();

        if (TIGER_TIMER_ENABLED) {
            startTicking(40, 1000);
        }
    }

    /**
     * Payload layout: x in bytes 0-3, y in bytes 4-7 and the next player's account id in bytes
     * 12-15; bytes 8-11 are not read here. Enter stays frozen while the animation and sound run,
     * then the turn is decided.
     */
    private void s2cMissShip(byte[] eventData) {
        int x = GTUtils.fourBytesToInt(eventData, 0);
        int y = GTUtils.fourBytesToInt(eventData, 4);
        int nextTurnAccoundId = GTUtils.fourBytesToInt(eventData, 12);

        GTPoint lastMove = new GTPoint(x, y);
        if (lastMove != null) {
            updateForMissGridAndExplosionXY(nextTurnAccoundId, lastMove);

            navigationEnterFrozen = true;
            animSmallExplosion();
            actualCanvas.playSound("missship", 1);
            navigationEnterFrozen = false;
        }

        decideWhoseTurn(nextTurnAccoundId);
        if (TIGER_TIMER_ENABLED) {
            startTicking(40, 1000);
        }
    }

    /**
     * Same payload layout as a miss. It plays the medium explosion, the hit sound and then the
     * fire animation.
     */
    private void s2cHitShip(byte[] eventData) {
        int x = GTUtils.fourBytesToInt(eventData, 0);
        int y = GTUtils.fourBytesToInt(eventData, 4);
        int nextTurnAccoundId = GTUtils.fourBytesToInt(eventData, 12);

        GTPoint lastMove = new GTPoint(x, y);
        if (lastMove != null) {
            updateForHitGridAndExplosionXY(nextTurnAccoundId, lastMove);

            navigationEnterFrozen = true;
            animMediumExplosion();
            actualCanvas.playSound("hitship", 1);
            animFire();
            navigationEnterFrozen = false;
        }

        decideWhoseTurn(nextTurnAccoundId);
        if (TIGER_TIMER_ENABLED) {
            startTicking(40, 1000);
        }
    }

    /**
     * The sound depends on who moves next: when that is the local player, their own ship was sunk,
     * so SOUND_SUNK_BAD plays. If either fleet is now fully hit, the timer stops and no turn is
     * decided.
     */
    private void s2cSunkShip(byte[] eventData) {
        int x = GTUtils.fourBytesToInt(eventData, 0);
        int y = GTUtils.fourBytesToInt(eventData, 4);
        int nextTurnAccoundId = GTUtils.fourBytesToInt(eventData, 12);

        GTPoint lastMove = new GTPoint(x, y);
        if (lastMove != null) {
            updateForHitGridAndExplosionXY(nextTurnAccoundId, lastMove);

            navigationEnterFrozen = true;
            animBigExplosion();
            actualCanvas.playSound((nextTurnAccoundId == phonerAccountId) ? SOUND_SUNK_BAD : SOUND_SUNK_GOOD, 1);
            animFire();
            navigationEnterFrozen = false;
        }

        highlightSunkShip(nextTurnAccoundId);

        if (!fleetSunk(phonerGrid) && !fleetSunk(opponentGrid)) {
            decideWhoseTurn(nextTurnAccoundId);
            if (TIGER_TIMER_ENABLED) {
                startTicking(40, 1000);
            }
        }
        else {
            stopTicking();
        }
    }

    // The client sees only the shots on each grid, not the opponent's ships: a fleet is sunk once
    // every section of its three ships has been hit.
    private boolean fleetSunk(GTWarshipGrid grid) {
        return grid.getLocationsHit().size() >= GTShip.DESTROYER + GTShip.SUBMARINE + GTShip.PATROLBOAT;
    }

    public boolean isShowOpponentShipHit() {
        return showOpponentShipHit;
    }

    // blinks the sunk ship on the opponent board when the phoner sank it
    private void highlightSunkShip(int loserAccountId) {
        if (phonerAccountId != loserAccountId) {
            for (int i = 0; i < 6; ++i) {
                actualCanvas.doRepaint(0, 0, canvasW, canvasH);
                showOpponentShipHit = !showOpponentShipHit;
                try {
                    Thread.sleep(300);
                }
                catch (InterruptedException e) {
                }
            }
            if (!showOpponentShipHit) {
                showOpponentShipHit = (showOpponentShipHit) ? false : true;
                actualCanvas.doRepaint(0, 0, canvasW, canvasH);
            }
        }
    }

    /**
     * Freezes input, stops the timer and blocks for 3 s so the final board stays on screen.
     */
    protected void highlightGameResult() {
        navigationEnterFrozen = true;
        if (TIGER_TIMER_ENABLED) {
            stopTicking();
        }
        try {
            Thread.sleep(3000);
        } catch(InterruptedException e) {}
    }

    /**
     * Packs each ship into a Vector of x, y, horizontal and type, in that order, and sends the
     * encoded list with message code 5. It then clears the local turn flag.
     */
    private void c2sFinishDeploying() {
        GTLogger.getInstance().info("Warship player[" + phonerAccountId + "] c2s finished deploying");
        GTShip[] ships = phonerGrid.getShips();

        Vector [] shipsVector = new Vector[ships.length];
        for (int i = 0; i < ships.length; ++i) {
            shipsVector[i] = new Vector();

            shipsVector[i].addElement(new Integer(ships[i].getLocation().x));
            shipsVector[i].addElement(new Integer(ships[i].getLocation().y));
            shipsVector[i].addElement(new Boolean(ships[i].isHorizontal()));
            shipsVector[i].addElement(new Integer(ships[i].getType()));
        }
        msgSender.send(new GTXinyuan(5,
                GTWarshipTable.encodeBattleshipDeployment(shipsVector)));
        if (isPhonerTurn()) {
            setPhonerTurn(false);
        }
    }

    /**
     * Encodes the target as 8 bytes. For cursor (3,7), bytes 0-3 carry 3 and bytes 4-7 carry 7,
     * sent with message code 510.
     */
    private void c2sMakeMove(GTPoint location) {
        GTLogger.getInstance().info("made move");
        byte[] toSend = new byte[8];

        GTUtils.intToFourBytes(location.x, toSend, 0);
        GTUtils.intToFourBytes(location.y, toSend, 4);
        msgSender.send(new GTXinyuan(510, toSend));

        if (TIGER_TIMER_ENABLED) {
            stopTicking();
        }
    }

    /**
     * Treats the player who moves next as the one just shot at. When that is the local player, the
     * miss goes on phonerGrid and explodes on their board; otherwise it goes on opponentGrid.
     */
    private void updateForMissGridAndExplosionXY(int nextTurnAccoundId, GTPoint lastMove) {
        if (nextTurnAccoundId == phonerAccountId) {
            phonerGrid.addToLocationsMissed(lastMove);
            explosionXY = toPixelPhonerBoard(lastMove);
        }
        else {
            opponentGrid.addToLocationsMissed(lastMove);
            explosionXY = toPixelOpponentBoard(lastMove);
        }
    }

    /**
     * Same routing as for misses, but the square is recorded as hit; fleetSunk counts these
     * squares.
     */
    private void updateForHitGridAndExplosionXY(int nextTurnAccoundId, GTPoint lastMove) {
        if (nextTurnAccoundId == phonerAccountId) {
            phonerGrid.addToLocationsHit(lastMove);
            explosionXY = toPixelPhonerBoard(lastMove);
        }
        else {
            opponentGrid.addToLocationsHit(lastMove);
            explosionXY = toPixelOpponentBoard(lastMove);
        }
    }

}
