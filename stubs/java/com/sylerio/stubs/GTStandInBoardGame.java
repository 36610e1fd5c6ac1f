/*
 * Part of the game server's plain stand-in (the real server is not part of this program).
 */
package com.sylerio.stubs;

import com.sylerio.clientserver.model.GTBoardGameTable;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the two-player board games' stand-ins share: one app a table, whose second player is the
 * stand-in's own; join and leave, play again (550), the turn timer (920) and the start of a round.
 * Each game's own rules stay in its own class.
 */
public abstract class GTStandInBoardGame<T extends GTStandInBoardGame.Table<?>> {

	static final Random random = new Random();

	/** The table of one connected app: its player and the stand-in's own player. */
	public static class Table<B extends GTBoardGameTable> {
		public B table;
		public GTUser phoner;
		public GTUser opponent;
		public boolean over;
		TimerTask timeout;
	}

	private final int gameId;
	private final String key;
	private final String opponentName;
	private final Timer turnTimer;
	private final AtomicInteger nextPlayerId;

	GTStandInBoardGame(int gameId, String key, String opponentName, int firstPlayerId) {
		this.gameId = gameId;
		this.key = key;
		this.opponentName = opponentName;
		turnTimer = new Timer(key + " stand-in turn timer", true);
		nextPlayerId = new AtomicInteger(firstPlayerId);
	}

	/** A new table of the game for the lobby's table id. */
	abstract T newTable(int id);

	/** The stand-in's own player gets ready for the new round, before the app hears of it. */
	void seated(T t) {
	}

	/** The round has been told to the app (100035): the game goes on from here. */
	abstract void roundStarted(GTStandInClient client, T t) throws IOException;

	void registerTable(GTStandInServer server) {
		// one app a table: the second player is the stand-in's own
		GTStandInLobby.setSeats(server, gameId, 1);
		GTStandInLobby.onJoin(server, gameId, (client, data) -> {
			if (client.user != null) {
				T t = newTable(GTStandInLobby.tableOf(client).id);
				t.phoner = client.user;
				t.opponent = new GTUser(nextPlayerId.getAndIncrement(), "", "", opponentName);
				t.opponent.setBalance(1000);
				client.state.put(key, t);
				startRound(client, t);
			}
		});
		GTStandInLobby.onLeave(server, gameId, (client, data) -> {
			if (client.state.get(key) != null) {
				stopTimer(table(client));
				client.state.remove(key);
			}
		});
		server.on(gameId, GTBoardGameTable.PLAY_AGAIN_SAME_OPPONENT, (client, data) -> {
			if (table(client) == null) {
				return;
			}
			stopTimer(table(client));
			if (data.length > 0 && data[0] == GTBoardGameTable.PLAY_AGAIN_SAME_OPPONENT_ANSWER_YES) {
				startRound(client, table(client));
			} else {
				// the app's player refused to play again: it may take another table or leave
				client.state.remove(key);
				client.send(GTGameTable.QUIT_GAME, new byte[0]);
			}
		});
	}

	/**
	 * Gives the app's player the seconds the table allows for the next action; when they run out
	 * the game is over by timeout (920).
	 */
	void startTimer(final GTStandInClient client, final T t, int seconds) {
		stopTimer(t);
		t.timeout = new TimerTask() {
			public void run() {
				if (!t.over && client.state.get(key) == t) {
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

	void stopTimer(T t) {
		if (t != null && t.timeout != null) {
			t.timeout.cancel();
		}
	}

	@SuppressWarnings("unchecked")
	T table(GTStandInClient client) {
		return (T) client.state.get(key);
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

	private void startRound(GTStandInClient client, T t) throws IOException {
		Vector[] seats = new Vector[] { seat(t.phoner), seat(t.opponent) };
		t.table.startNewRound(seats);
		t.over = false;
		seated(t);
		client.send(100035, GTGameTable.encodeStartNewRoundEx(seats));
		roundStarted(client, t);
	}
}
