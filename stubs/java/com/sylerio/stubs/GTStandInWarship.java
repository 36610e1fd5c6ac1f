/*
 * Part of the game server's plain stand-in (the real server is not part of this program).
 */
package com.sylerio.stubs;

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
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Warship (107000): after the app joins, seats a second player of the stand-in's own, which
 * deploys its fleet at random and fires back after each shot of the app's player. Every shot is
 * judged with the project's own GTWarshipGrid, GTShip and GTWarshipTable; turns strictly
 * alternate; 915 tells the winner.
 */
public class GTStandInWarship {

	static final int GAME_ID = 107000;
	/** Key of the client's warship table in {@link GTStandInClient#state}. */
	public static final String KEY = "warship";

	private static final Random random = new Random();
	private static final Timer turnTimer = new Timer("warship stand-in turn timer", true);
	private static final AtomicInteger nextPlayerId = new AtomicInteger(1700001);

	/** The table of one connected app: its player and the stand-in's own player. */
	public static class Table {
		public GTWarshipTable table;
		public GTUser phoner;
		public GTUser opponent;
		public boolean over;
		TimerTask timeout;

		public GTWarshipGrid grid(GTUser owner) {
			return ((GTWarshipSeat) table.getSeatFromAccountId(owner.getAccountId())).getBattleshipGrid();
		}
	}

	public static void register(GTStandInServer server) {
		// one app a table: the second player is the stand-in's own
		GTStandInLobby.setSeats(server, GAME_ID, 1);
		GTStandInLobby.onJoin(server, GAME_ID, (client, data) -> {
			if (client.user != null) {
				Table t = new Table();
				t.table = new GTWarshipTable(GTStandInLobby.tableOf(client).id);
				t.phoner = client.user;
				t.opponent = new GTUser(nextPlayerId.getAndIncrement(), "", "", "Admiral Stand-in");
				t.opponent.setBalance(1000);
				client.state.put(KEY, t);
				startRound(client, t);
			}
		});
		GTStandInLobby.onLeave(server, GAME_ID, (client, data) -> {
			if (client.state.get(KEY) != null) {
				stopTimer(table(client));
				client.state.remove(KEY);
			}
		});
		server.on(GAME_ID, GTWarshipTable.FINISH_DEPLOYING, (client, data) -> finishDeploying(client, table(client), data));
		server.on(GAME_ID, GTBoardGameTable.MAKE_MOVE, (client, data) -> fire(client, table(client), data));
		server.on(GAME_ID, GTBoardGameTable.PLAY_AGAIN_SAME_OPPONENT, (client, data) -> {
			if (table(client) == null) {
				return;
			}
			stopTimer(table(client));
			if (data.length > 0 && data[0] == GTBoardGameTable.PLAY_AGAIN_SAME_OPPONENT_ANSWER_YES) {
				startRound(client, table(client));
			} else {
				// the app's player refused to play again: it may take another table or leave
				client.state.remove(KEY);
				client.send(GTGameTable.QUIT_GAME, new byte[0]);
			}
		});
	}

	/**
	 * Gives the app's player the seconds the table allows for the next action; when they run out
	 * the game is over by timeout (920).
	 */
	private static void startTimer(final GTStandInClient client, final Table t, int seconds) {
		stopTimer(t);
		t.timeout = new TimerTask() {
			public void run() {
				if (!t.over && client.state.get(KEY) == t) {
					t.over = true;
					try {
						client.send(GTGameTable.GAME_TIMEOUT, GTUtils.intToFourBytes(t.phoner.getAccountId()));
					} catch (IOException e) {
						// the app went away
					}
				}
			}
		};
		turnTimer.schedule(t.timeout, (seconds + 2) * 1000L);
	}

	private static void stopTimer(Table t) {
		if (t != null && t.timeout != null) {
			t.timeout.cancel();
		}
	}

	private static Table table(GTStandInClient client) {
		return (Table) client.state.get(KEY);
	}

	static Vector seat(GTUser user) {
		Vector seat = new Vector();
		seat.addElement(Integer.valueOf(user.getAccountId()));
		seat.addElement(user.getDisplayName());
		seat.addElement(Integer.valueOf(user.getBalance()));
		seat.addElement(Integer.valueOf(user.getSex()));
		seat.addElement(Integer.valueOf(user.getMembership()));
		seat.addElement(Integer.valueOf(user.getAvatarId()));
		return seat;
	}

	private static void startRound(GTStandInClient client, Table t) throws IOException {
		Vector[] seats = new Vector[] { seat(t.phoner), seat(t.opponent) };
		t.table.startNewRound(seats);
		t.over = false;
		GTWarshipGrid grid = t.grid(t.opponent);
		for (GTShip ship : grid.getShips()) {
			do {
				if (random.nextBoolean()) {
					ship.rotate();
				}
				deploy(grid, ship, random.nextInt(GTWarshipGrid.GRID_SIZE), random.nextInt(GTWarshipGrid.GRID_SIZE));
			} while (!ship.isDeployed());
		}
		client.send(100035, GTGameTable.encodeStartNewRoundEx(seats));
		startTimer(client, t, GTWarshipTable.MAX_SECONDS_TO_DEPLOY_SHIP);
	}

	/** Places the ship as the app does: moved onto the grid, then deployed unless it overlaps. */
	private static void deploy(GTWarshipGrid grid, GTShip ship, int x, int y) {
		grid.moveShip(ship, new GTPoint(x, y));
		grid.setCurrentShip(ship);
		grid.deployCurrentShip();
	}

	private static void finishDeploying(GTStandInClient client, Table t, byte[] data) throws IOException {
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

	private static void fire(GTStandInClient client, Table t, byte[] data) throws IOException {
		if (t == null || t.over || t.table.getCurrentPlayer() != t.phoner.getAccountId()) {
			return;
		}
		stopTimer(t);
		if (shot(client, t, t.grid(t.opponent), new GTPoint(GTUtils.fourBytesToInt(data, 0), GTUtils.fourBytesToInt(data, 4)))) {
			opponentFires(client, t);
		}
	}

	private static void opponentFires(GTStandInClient client, Table t) throws IOException {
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
	private static boolean shot(GTStandInClient client, Table t, GTWarshipGrid grid, GTPoint target) throws IOException {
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
}
