// Part of the game server's plain stand-in (not the real server): roulette rounds.
package com.sylerio.stubs;

import com.sylerio.client.roulette.theme.GTRouletteTheme;
import com.sylerio.client.roulette.theme.GTRouletteThemeSimpleFactory;
import com.sylerio.clientserver.model.GTGameSeat;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.roulette.GTRouletteTable;
import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Roulette (102000), on the lobby's tables of three seats. Players who join a table sit down at
 * its next round (100035); wagers (5), repeated bets (30) and finished wagers (10) are applied to
 * the project's own {@link GTRouletteTable} and echoed to the table. Once every player has finished,
 * or the round's 60 seconds are over, the wheel spins (20), a win number drawn here stops it (25),
 * each seat is settled with the table's payout rules and the next round starts with the new
 * balances.
 */
public class GTStandInRoulette {

	static final int GAME_ID = 102000;
	private static final String STATE = "roulette";
	/** How long the wheel spins before the win number is sent. */
	static final int SPIN_MILLIS = 2000;

	private final GTRouletteTable table;
	private final List<GTStandInClient> players = new ArrayList<GTStandInClient>();
	private final Timer timer = new Timer("stand-in roulette", true);
	private final Random random = new Random();
	private TimerTask roundTimeout;

	GTStandInRoulette(int tableId) {
		table = new GTRouletteTable(tableId);
	}
	private boolean roundRunning;
	private boolean spinning;

	public static void register(GTStandInServer server) {
		GTStandInLobby.onJoin(server, GAME_ID, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				of(client).join(client);
			}
		});
		GTStandInLobby.onLeave(server, GAME_ID, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				of(client).leave(client);
			}
		});
		server.on(GAME_ID, GTRouletteTable.ADD_WAGER, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				GTStandInRoulette roulette = of(client);
				if (roulette != null) {
					roulette.addWager(client, data);
				}
			}
		});
		server.on(GAME_ID, GTRouletteTable.REPEAT_LAST_BET, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				GTStandInRoulette roulette = of(client);
				if (roulette != null) {
					roulette.repeatLastBet(client, data);
				}
			}
		});
		server.on(GAME_ID, GTRouletteTable.FINISH_ADDING_WAGER, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				GTStandInRoulette roulette = of(client);
				if (roulette != null) {
					roulette.finishAddingWager(client);
				}
			}
		});
	}

	/** The roulette of the lobby table the client sits at, or null when it sits at none. */
	static GTStandInRoulette of(GTStandInClient client) {
		GTStandInLobby.Table table = GTStandInLobby.tableOf(client);
		if (table == null || table.gameId != GAME_ID) {
			return null;
		}
		return table.state(STATE, () -> new GTStandInRoulette(table.id));
	}

	synchronized void join(GTStandInClient client) {
		if (client.user == null || players.contains(client) || players.size() >= table.getNumSeats()) {
			return;
		}
		players.add(client);
		if (!roundRunning) {
			startRound();
		}
	}

	synchronized void leave(GTStandInClient client) {
		if (!players.remove(client)) {
			return;
		}
		int accountId = client.user.getAccountId();
		if (table.contains(accountId)) {
			// wagers left on the table are lost
			client.user.setBalance(client.user.getBalance() - table.getOriginalWager(accountId));
			table.standUp(accountId);
			sendToTable(GTGameTable.STAND_UP, GTUtils.intToFourBytes(accountId));
		}
		if (table.numPlayers() == 0) {
			// nobody left: the next player to join starts a round at once
			roundRunning = spinning;
			roundTimeout = null;
		} else if (roundRunning && !spinning && table.allFinishedAddingWager()) {
			spin();
		}
	}

	synchronized void addWager(GTStandInClient client, byte[] data) {
		int accountId = seatedAccountId(client);
		if (accountId < 0 || data.length < 6) {
			return;
		}
		int wager = GTUtils.fourBytesToInt(data, 0);
		byte x = data[4];
		byte y = data[5];
		if (wager <= 0 || wager > table.getBalance(accountId)
				|| table.getOriginalWager(accountId) + wager > table.getMaxWager()) {
			return;
		}
		int before = table.getOriginalWager(accountId);
		table.addWager(accountId, wager, x, y);
		if (table.getOriginalWager(accountId) == before) {
			// off the board: the table took nothing
			return;
		}
		byte[] reply = new byte[10];
		GTUtils.intToFourBytes(accountId, reply, 0);
		GTUtils.intToFourBytes(wager, reply, 4);
		reply[8] = x;
		reply[9] = y;
		sendToTable(GTRouletteTable.ADD_WAGER, reply);
	}

	synchronized void repeatLastBet(GTStandInClient client, byte[] data) {
		int accountId = seatedAccountId(client);
		if (accountId < 0) {
			return;
		}
		int total = table.totalWagerRepeated(data);
		if (total <= 0 || total > table.getBalance(accountId)
				|| table.getOriginalWager(accountId) + total > table.getMaxWager()) {
			return;
		}
		table.repeatLastBet(accountId, data);
		byte[] reply = new byte[4 + data.length];
		GTUtils.intToFourBytes(accountId, reply, 0);
		System.arraycopy(data, 0, reply, 4, data.length);
		sendToTable(GTRouletteTable.REPEAT_LAST_BET, reply);
	}

	synchronized void finishAddingWager(GTStandInClient client) {
		int accountId = seatedAccountId(client);
		if (accountId < 0 || table.getOriginalWager(accountId) == 0) {
			return;
		}
		table.finishAddingWager(accountId);
		sendToTable(GTRouletteTable.FINISH_ADDING_WAGER, GTUtils.intToFourBytes(accountId));
		if (table.allFinishedAddingWager()) {
			spin();
		}
	}

	/** The account id of a client seated in the running round, or -1. */
	private int seatedAccountId(GTStandInClient client) {
		if (!roundRunning || spinning || client.user == null || !players.contains(client)) {
			return -1;
		}
		int accountId = client.user.getAccountId();
		if (!table.contains(accountId) || table.finishedAddingWager(accountId)) {
			return -1;
		}
		return accountId;
	}

	private void startRound() {
		Vector[] seats = new Vector[table.getNumSeats()];
		for (int i = 0; i < seats.length; i++) {
			GTStandInClient player = i < players.size() ? players.get(i) : null;
			// players with nothing left to wager wait outside the round
			boolean seated = player != null && player.user.getBalance() >= 1;
			seats[i] = new Vector();
			seats[i].addElement(Integer.valueOf(seated ? player.user.getAccountId() : -1));
			seats[i].addElement(seated && player.user.getDisplayName() != null ? player.user.getDisplayName() : "");
			seats[i].addElement(Integer.valueOf(seated ? player.user.getBalance() : 0));
			seats[i].addElement(Integer.valueOf(seated ? player.user.getSex() : 0));
			seats[i].addElement(Integer.valueOf(seated ? player.user.getMembership() : 0));
			seats[i].addElement(Integer.valueOf(seated ? player.user.getAvatarId() : 0));
		}
		roundRunning = table.startNewRound(seats);
		spinning = false;
		if (!roundRunning) {
			return;
		}
		sendToTable(100035, GTGameTable.encodeStartNewRoundEx(seats));
		roundTimeout = new TimerTask() {
			public void run() {
				synchronized (GTStandInRoulette.this) {
					if (roundTimeout == this && !spinning) {
						timeOut();
					}
				}
			}
		};
		timer.schedule(roundTimeout, GTRouletteTable.MAX_SECONDS_TO_ADD_WAGER * 1000L);
	}

	/** The round's time is up: the wheel spins for what is on the table, or a new round starts. */
	private void timeOut() {
		boolean anyWager = false;
		for (byte i = 0; i < table.getNumSeats(); i++) {
			if (table.occupied(i) && table.getSeatFromSeatId(i).getOriginalWager() > 0) {
				anyWager = true;
			}
		}
		if (anyWager) {
			spin();
		} else {
			startRound();
		}
	}

	private void spin() {
		spinning = true;
		roundTimeout = null;
		sendToTable(GTRouletteTable.SPIN_WHEEL, null);
		timer.schedule(new TimerTask() {
			public void run() {
				synchronized (GTStandInRoulette.this) {
					stopWheel((byte) random.nextInt(37));
				}
			}
		}, SPIN_MILLIS);
	}

	private void stopWheel(byte winNumber) {
		sendToTable(GTRouletteTable.STOP_WHEEL, new byte[] {winNumber});
		for (GTStandInClient player : players) {
			int accountId = player.user.getAccountId();
			GTGameSeat seat = table.getSeatFromAccountId(accountId);
			if (seat != null) {
				// the seat's balance already has its wagers taken off
				player.user.setBalance(seat.getBalance() + seat.getOriginalWager() + table.calculateBalanceDelta(winNumber, accountId));
			}
		}
		startRound();
	}

	private void sendToTable(int code, byte[] data) {
		for (GTStandInClient player : new ArrayList<GTStandInClient>(players)) {
			try {
				player.send(code, data);
			} catch (IOException e) {
				// the app went away
				players.remove(player);
			}
		}
	}

	/** The placeholder of the art of the name as the view uses it at the resolution w x h. */
	static GTStandInLobby.Art art(String resName, int w, int h) {
		GTRouletteTheme theme = GTRouletteThemeSimpleFactory.createTheme(new GTPoint(w, h));
		theme.screenWH = new GTPoint(w, h);
		int text = theme.defaultTextSize();
		GTPoint stack = theme.chipStackFrameWH();
		// the cursor chip, the seats' piles and the placed chips cover one grid step of the board
		int chip = theme.gridWH().x > 1000 ? theme.gridWH().x / 1000 : theme.gridWH().x;
		// the ball runs on a fixed track up to 52 px from the wheel's centre, and the view copies a
		// 40 px patch of the wheel round it: 136 px across, as far as the screen allows
		GTPoint c = theme.bigWheelCenter();
		int wheel = Math.min(136, 2 * Math.min(Math.min(c.x, w - c.x), Math.min(c.y, h - c.y)));
		int core = 2 * GTRouletteTheme.BIG_WHEEL_CORE_RADIUS;
		switch (resName) {
		case "board.png":
			return new GTStandInLobby.Art(w, h).ground();
		case "smallwheel.png":
			return new GTStandInLobby.Art(theme.smallWheelWH().x, theme.smallWheelWH().y);
		case "balance.png":
			// the balance is centred in its height, after the icon
			return new GTStandInLobby.Art(7 * text, Math.min(2 * text, h - theme.balanceXY().y));
		case "bigchip.png":
			// one frame per chip id, 0 to 3 and 4 for the repeated bet: across here, down in chip.png
			return new GTStandInLobby.Art(5 * stack.x, stack.y, 5, 1);
		case "chip.png":
			return new GTStandInLobby.Art(chip, 5 * chip, 1, 5);
		case "emptychip.png":
		case "emptychipgreen.png":
		case "bluegreenchip.png":
			return new GTStandInLobby.Art(chip, chip);
		case "hand.png":
			// drawn over the chip stack and the small wheel
			return new GTStandInLobby.Art(stack.x, stack.x, 1, 1, 160);
		case "bigwheel.png":
			// the stopped wheel and its core are drawn over the board, the seats and the balance
			return new GTStandInLobby.Art(wheel, wheel, 1, 1, 128);
		case "bigwheelcore.png":
			return new GTStandInLobby.Art(2 * core, 2 * core, 2, 2, 128);
		case "bigwheelcore8.png":
			return new GTStandInLobby.Art(4 * core, 2 * core, 4, 2, 128);
		case "ball.png":
			// the view takes the ball's centre 4 px in from its corner
			return new GTStandInLobby.Art(8, 8);
		}
		return null;
	}
}
