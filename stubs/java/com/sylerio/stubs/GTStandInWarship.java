/*
 * Part of the game server's plain stand-in (the real server is not part of this program).
 */
package com.sylerio.stubs;

import com.sylerio.client.warship.theme.GTWarshipTheme;
import com.sylerio.client.warship.theme.GTWarshipThemeSimpleFactory;
import com.sylerio.clientserver.model.GTBoardGameTable;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.util.GTUtils;
import com.sylerio.clientserver.warship.GTShip;
import com.sylerio.clientserver.warship.GTWarshipGrid;
import com.sylerio.clientserver.warship.GTWarshipSeat;
import com.sylerio.clientserver.warship.GTWarshipTable;

import java.io.IOException;
import java.util.Vector;

/**
 * Warship (107000): after the app joins, seats a second player of the stand-in's own, which
 * deploys its fleet at random and fires back after each shot of the app's player. Every shot is
 * judged with the project's own GTWarshipGrid, GTShip and GTWarshipTable; turns strictly
 * alternate; 915 tells the winner.
 */
public class GTStandInWarship extends GTStandInBoardGame<GTStandInWarship.Table> {

	static final int GAME_ID = 107000;
	/** Key of the client's warship table in {@link GTStandInClient#state}. */
	public static final String KEY = "warship";

	private static final GTStandInWarship game = new GTStandInWarship();

	/** The table of one connected app: its player and the stand-in's own player. */
	public static class Table extends GTStandInBoardGame.Table<GTWarshipTable> {

		public GTWarshipGrid grid(GTUser owner) {
			return ((GTWarshipSeat) table.getSeatFromAccountId(owner.getAccountId())).getBattleshipGrid();
		}
	}

	private GTStandInWarship() {
		super(GAME_ID, KEY, "Admiral Stand-in", 1700001);
	}

	public static void register(GTStandInServer server) {
		game.registerTable(server);
		server.on(GAME_ID, GTWarshipTable.FINISH_DEPLOYING, (client, data) -> game.finishDeploying(client, game.table(client), data));
		server.on(GAME_ID, GTBoardGameTable.MAKE_MOVE, (client, data) -> game.fire(client, game.table(client), data));
	}

	Table newTable(int id) {
		Table t = new Table();
		t.table = new GTWarshipTable(id);
		return t;
	}

	void seated(Table t) {
		GTWarshipGrid grid = t.grid(t.opponent);
		for (GTShip ship : grid.getShips()) {
			do {
				if (random.nextBoolean()) {
					ship.rotate();
				}
				deploy(grid, ship, random.nextInt(GTWarshipGrid.GRID_SIZE), random.nextInt(GTWarshipGrid.GRID_SIZE));
			} while (!ship.isDeployed());
		}
	}

	void roundStarted(GTStandInClient client, Table t) throws IOException {
		startTimer(client, t, GTWarshipTable.MAX_SECONDS_TO_DEPLOY_SHIP);
	}

	/** Places the ship as the app does: moved onto the grid, then deployed unless it overlaps. */
	private static void deploy(GTWarshipGrid grid, GTShip ship, int x, int y) {
		grid.moveShip(ship, new GTPoint(x, y));
		grid.setCurrentShip(ship);
		grid.deployCurrentShip();
	}

	private void finishDeploying(GTStandInClient client, Table t, byte[] data) throws IOException {
		if (t == null) {
			return;
		}
		stopTimer(t);
		GTWarshipGrid grid = t.grid(t.phoner);
		Vector[] ships = GTWarshipTable.decodeBattleshipDeployment(data);
		for (int i = 0; i < ships.length; i++) {
			GTShip ship = grid.getShip(((Integer) ships[i].elementAt(3)).intValue());
			if (ship.isHorizontal() != ((Boolean) ships[i].elementAt(2)).booleanValue()) {
				ship.rotate();
			}
			deploy(grid, ship, ((Integer) ships[i].elementAt(0)).intValue(), ((Integer) ships[i].elementAt(1)).intValue());
		}
		int kickOff = t.table.getKickOffPlayer(true);
		client.send(GTWarshipTable.FINISH_DEPLOYING, GTUtils.intToFourBytes(kickOff));
		if (kickOff == t.opponent.getAccountId()) {
			opponentFires(client, t);
		} else {
			startTimer(client, t, GTWarshipTable.MAX_SECONDS_TO_MAKE_MOVE);
		}
	}

	private void fire(GTStandInClient client, Table t, byte[] data) throws IOException {
		if (t == null || t.over || t.table.getCurrentPlayer() != t.phoner.getAccountId()) {
			return;
		}
		stopTimer(t);
		if (shot(client, t, t.grid(t.opponent), new GTPoint(GTUtils.fourBytesToInt(data, 0), GTUtils.fourBytesToInt(data, 4)))) {
			opponentFires(client, t);
		}
	}

	private void opponentFires(GTStandInClient client, Table t) throws IOException {
		GTWarshipGrid grid = t.grid(t.phoner);
		GTPoint target;
		do {
			target = new GTPoint(random.nextInt(GTWarshipGrid.GRID_SIZE), random.nextInt(GTWarshipGrid.GRID_SIZE));
		} while (grid.alreadyGuessed(target));
		if (shot(client, t, grid, target)) {
			startTimer(client, t, GTWarshipTable.MAX_SECONDS_TO_MAKE_MOVE);
		}
	}

	/**
	 * Judges one shot at the grid, passes the turn and tells the app (15 miss, 20 hit, 25 sunk,
	 * with the next player); then 915 if a fleet is gone. Returns whether the game goes on.
	 */
	private boolean shot(GTStandInClient client, Table t, GTWarshipGrid grid, GTPoint target) throws IOException {
		GTShip ship = grid.shipHit(target);
		int code;
		if (ship == null) {
			grid.addToLocationsMissed(target);
			code = GTWarshipTable.MISS_SHIP;
		} else {
			grid.addToLocationsHit(target);
			code = ship.isSunk() ? GTWarshipTable.SUNK_SHIP : GTWarshipTable.HIT_SHIP;
		}
		int next = t.table.switchToNextPlayer();
		client.send(code, GTUtils.fourIntsTo16Bytes(target.x, target.y, 0, next));
		if (t.table.isGameOver()) {
			t.over = true;
			client.send(GTGameTable.GAME_OVER, GTUtils.intToFourBytes(t.table.getWinner()));
			return false;
		}
		return true;
	}

	/** The placeholder of the art of the name as the view uses it at the resolution w x h. */
	static GTStandInLobby.Art art(String resName, int w, int h) {
		GTWarshipTheme theme = GTWarshipThemeSimpleFactory.createTheme(new GTPoint(w, h));
		int square = theme.squareSize();
		// inside a square's grid lines, where the view draws at a square
		int cell = square - 2 * theme.boarderSize();
		int length = resName.startsWith("destroyer") ? GTShip.DESTROYER : resName.startsWith("submarine") ? GTShip.SUBMARINE : GTShip.PATROLBOAT;
		switch (resName) {
		case "backgroundD.png":
		case "backgroundP.png":
			return new GTStandInLobby.Art(w, h).ground();
		case "balance.png": // the bottom bar the balance is centred in
			return new GTStandInLobby.Art(w, theme.balanceBarHeight());
		case "avatar_bg.png": // frames the avatar beside or above the name
			return new GTStandInLobby.Art(GTStandInLobby.avatarSide(w, h) + 8, GTStandInLobby.avatarSide(w, h) + 8);
		case "grid.png": // a frame per square, faint, so the squares show and the ships stand out
			return new GTStandInLobby.Art(theme.boardWidth(), theme.boardWidth(), GTWarshipGrid.GRID_SIZE, GTWarshipGrid.GRID_SIZE, 96).ground();
		case "rotate.png": // the button's area, cut at the screen's right edge
			return new GTStandInLobby.Art(Math.min(theme.rotateWH().x, w - theme.rotateXY().x), theme.rotateWH().y);
		case "destroyerHorizontal.png":
		case "submarineHorizontal.png":
		case "patrolboatHorizontal.png":
			return new GTStandInLobby.Art(length * square - 2 * theme.boarderSize(), cell);
		case "destroyerVertical.png":
		case "submarineVertical.png":
		case "patrolboatVertical.png":
			return new GTStandInLobby.Art(cell, length * square - 2 * theme.boarderSize());
		case "cursor.png":
			return new GTStandInLobby.Art(cell, cell, 1, 1, 128);
		case "hiticon.png": // centred in the square over the ship, 2 x 2 colours to show on any ship
			return new GTStandInLobby.Art(cell * 2 / 3, cell * 2 / 3, 2, 2, 192);
		case "missicon.png":
			return new GTStandInLobby.Art(cell / 3, cell / 3, 1, 1, 192);
		case "smallexplosion.png":
			return new GTStandInLobby.Art(8 * cell, cell, 8, 1, 160);
		case "mediumexplosion.png":
			return new GTStandInLobby.Art(cell, 3 * cell, 1, 3, 160);
		case "bigexplosion.png":
			return new GTStandInLobby.Art(5 * cell, cell, 5, 1, 160);
		case "fire.png":
			return new GTStandInLobby.Art(4 * cell, cell, 4, 1, 160);
		default: // time_*: not drawn, the view draws the timer as a bar
			return new GTStandInLobby.Art(theme.timerBarHeight(), theme.timerBarHeight());
		}
	}
}
