/*
 * Part of the game server's plain stand-in (the real server is not part of this program).
 */
package com.sylerio.stubs;

import com.sylerio.clientserver.linkfour.GTLinkFourTable;
import com.sylerio.clientserver.model.GTBoardGameTable;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Link four (110000): after the app joins, seats a second player of the stand-in's own, which
 * answers each move of the app's player with a legal move of its own choosing. Moves and four in
 * a row are judged with the project's own GTLinkFourTable; 915 tells the winner (empty: a tie).
 */
public class GTStandInLinkFour {

	static final int GAME_ID = 110000;
	/** Key of the client's link four table in {@link GTStandInClient#state}. */
	public static final String KEY = "linkfour";

	private static final Random random = new Random();
	private static final Timer turnTimer = new Timer("linkfour stand-in turn timer", true);
	private static final AtomicInteger nextPlayerId = new AtomicInteger(1100001);

	/** The table of one connected app: its player and the stand-in's own player. */
	public static class Table {
		public GTLinkFourTable table;
		public GTUser phoner;
		public GTUser opponent;
		public boolean over;
		TimerTask timeout;
	}

	public static void register(GTStandInServer server) {
		// one app a table: the second player is the stand-in's own
		GTStandInLobby.setSeats(server, GAME_ID, 1);
		GTStandInLobby.onJoin(server, GAME_ID, (client, data) -> {
			if (client.user != null) {
				Table t = new Table();
				t.table = new GTLinkFourTable(GTStandInLobby.tableOf(client).id);
				t.phoner = client.user;
				t.opponent = new GTUser(nextPlayerId.getAndIncrement(), "", "", "Captain Stand-in");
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
		server.on(GAME_ID, GTBoardGameTable.MAKE_MOVE, (client, data) -> move(client, table(client), data));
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

	private static void startRound(GTStandInClient client, Table t) throws IOException {
		Vector[] seats = new Vector[] { GTStandInWarship.seat(t.phoner), GTStandInWarship.seat(t.opponent) };
		t.table.startNewRound(seats);
		t.over = false;
		client.send(100035, GTGameTable.encodeStartNewRoundEx(seats));
		int kickOff = t.table.getKickOffPlayer(true);
		client.send(GTBoardGameTable.KICKOFF_GAME, GTUtils.intToFourBytes(kickOff));
		if (kickOff == t.opponent.getAccountId()) {
			opponentMoves(client, t);
		} else {
			startTimer(client, t, GTLinkFourTable.MAX_SECONDS_TO_MAKE_MOVE);
		}
	}

	private static void move(GTStandInClient client, Table t, byte[] data) throws IOException {
		if (t == null || t.over || t.table.getCurrentPlayer() != t.phoner.getAccountId()) {
			return;
		}
		int column = GTUtils.fourBytesToInt(data, 0);
		if (column < 0 || column >= t.table.getWidth() || t.table.lowestEmptySpaceInColumn(column) == null) {
			return;
		}
		stopTimer(t);
		if (drop(client, t, column)) {
			opponentMoves(client, t);
		}
	}

	private static void opponentMoves(GTStandInClient client, Table t) throws IOException {
		Vector columns = new Vector();
		for (int i = 0; i < t.table.getWidth(); i++) {
			if (t.table.lowestEmptySpaceInColumn(i) != null) {
				columns.addElement(Integer.valueOf(i));
			}
		}
		if (drop(client, t, ((Integer) columns.elementAt(random.nextInt(columns.size()))).intValue())) {
			startTimer(client, t, GTLinkFourTable.MAX_SECONDS_TO_MAKE_MOVE);
		}
	}

	/**
	 * Drops the current player's piece into the column, passes the turn and tells the app (510
	 * with the column and the next player); then 915 if the game is over. Returns whether the game
	 * goes on.
	 */
	private static boolean drop(GTStandInClient client, Table t, int column) throws IOException {
		GTPoint location = t.table.lowestEmptySpaceInColumn(column);
		t.table.addNewPiece(location, t.table.isRedsTurn());
		int next = t.table.switchToNextPlayer();
		byte[] data = new byte[8];
		GTUtils.intToFourBytes(column, data, 0);
		GTUtils.intToFourBytes(next, data, 4);
		client.send(GTBoardGameTable.MAKE_MOVE, data);
		if (t.table.isGameOver()) {
			t.over = true;
			int winner = t.table.getWinner();
			client.send(GTGameTable.GAME_OVER, winner == -1 ? new byte[0] : GTUtils.intToFourBytes(winner));
			return false;
		}
		return true;
	}
}
