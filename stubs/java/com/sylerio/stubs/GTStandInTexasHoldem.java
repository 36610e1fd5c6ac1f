package com.sylerio.stubs;

import com.sylerio.clientserver.model.GTDeck;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.texasholdem.GTTexasHoldemSeat;
import com.sylerio.clientserver.texasholdem.GTTexasHoldemTable;
import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Part of the game server's plain stand-in: Texas hold'em (108000). A table of the lobby takes up
 * to four players and two bots. Each hand runs on the project's own GTTexasHoldemTable, the rules
 * the app runs too: new round 100035, DEAL from a GTDeck (each player sees only his own cards),
 * the betting rounds with COMMUNITY_CARDS, then SHOW_DOWN, whose pots are settled into the
 * accounts. A bot makes the plainest legal move (check, call or all in); a player who does not
 * act in time, or has left, checks if he may and folds otherwise. The next hand starts
 * {@link #nextHandDelayMillis} later while a player is seated.
 */
public class GTStandInTexasHoldem {

	public static final int GAME_ID = 108000;

	/** Pause between a hand's showdown and the next hand. */
	public static long nextHandDelayMillis = 5000;

	private static final String GAME = "holdem.game";
	private static final byte[] BOT_SEATS = { 2, 4 };
	private static final int BOT_BALANCE = 1000;

	private final GTTexasHoldemTable table = new GTTexasHoldemTable(-1);
	/** Who sits where: a GTStandInClient, or the GTUser of a bot. */
	private final Object[] sitters = new Object[6];
	/** The running hand's players by seat: their accounts, their balances at its start, the apps. */
	private final GTUser[] accounts = new GTUser[6];
	private final int[] balanceAtStart = new int[6];
	private final GTStandInClient[] apps = new GTStandInClient[6];
	private final Timer timer = new Timer(true);
	private GTDeck deck;
	private byte[] dealerAndCards;
	private boolean handRunning;
	/** Counts the actions, so a timeout set for an earlier turn does nothing. */
	private int moves;

	public static void register(GTStandInServer server) {
		GTStandInLobby.setSeats(server, GAME_ID, 6 - BOT_SEATS.length);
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
		int[] actions = { GTTexasHoldemTable.FOLD, GTTexasHoldemTable.CHECK, GTTexasHoldemTable.CALL,
				GTTexasHoldemTable.BET, GTTexasHoldemTable.RAISE, GTTexasHoldemTable.ALL_IN };
		for (final int action : actions) {
			server.on(GAME_ID, action, new GTStandInServer.Handler() {
				public void handle(GTStandInClient client, byte[] data) throws IOException {
					of(client).act(client, action);
				}
			});
		}
	}

	private static GTStandInTexasHoldem of(GTStandInClient client) {
		return GTStandInLobby.tableOf(client).state(GAME, GTStandInTexasHoldem::new);
	}

	private GTStandInTexasHoldem() {
		for (byte seatId : BOT_SEATS) {
			GTUser bot = new GTUser(900000 + seatId, "", "", "Bot " + seatId);
			bot.setBalance(BOT_BALANCE);
			sitters[seatId] = bot;
		}
	}

	synchronized void join(GTStandInClient client) throws IOException {
		if (client.user == null) {
			return;
		}
		if (client.user.getBalance() < 1) {
			client.send(100040, new byte[0]);
			return;
		}
		for (int i = 0; i < sitters.length; i++) {
			if (sitters[i] == null) {
				sitters[i] = client;
				break;
			}
		}
		if (!handRunning) {
			startHand();
		}
	}

	/** The seat stays in the running hand, where it checks or folds; it is empty from the next. */
	synchronized void leave(GTStandInClient client) {
		for (int i = 0; i < sitters.length; i++) {
			if (sitters[i] == client) {
				sitters[i] = null;
			}
		}
		if (handRunning) {
			play();
		}
	}

	synchronized void act(GTStandInClient client, int action) {
		if (handRunning && client.user != null && table.getCurrentPlayer() == client.user.getAccountId()
				&& apply(client.user.getAccountId(), action)) {
			play();
		}
	}

	private void startHand() {
		Vector[] seats = new Vector[sitters.length];
		boolean players = false;
		for (int i = 0; i < sitters.length; i++) {
			apps[i] = null;
			accounts[i] = null;
			if (sitters[i] instanceof GTStandInClient) {
				GTStandInClient app = (GTStandInClient) sitters[i];
				if (app.getServer().getClients().contains(app) && app.user != null && app.user.getBalance() >= 1) {
					apps[i] = app;
					accounts[i] = app.user;
					players = true;
				} else {
					sitters[i] = null;
					if (app.user != null && app.user.getBalance() < 1) {
						send(app, 100040, new byte[0]);
					}
				}
			} else if (sitters[i] != null) {
				accounts[i] = (GTUser) sitters[i];
				if (accounts[i].getBalance() < GTTexasHoldemTable.SMALL_BET) {
					accounts[i].setBalance(BOT_BALANCE);
				}
			}
			seats[i] = new Vector();
			GTUser user = accounts[i] == null ? new GTUser() : accounts[i];
			seats[i].addElement(new Integer(user.getAccountId()));
			seats[i].addElement(user.getDisplayName());
			seats[i].addElement(new Integer(user.getBalance()));
			seats[i].addElement(new Integer(user.getSex()));
			seats[i].addElement(new Integer(user.getMembership()));
			seats[i].addElement(new Integer(user.getAvatarId()));
			balanceAtStart[i] = user.getBalance();
		}
		handRunning = players;
		if (!players) {
			return;
		}
		table.startNewRound(seats);
		sendAll(100035, GTGameTable.encodeStartNewRoundEx(seats));

		byte dealer = dealerAndCards == null ? -1 : dealerAndCards[0];
		deck = new GTDeck();
		dealerAndCards = new byte[1 + sitters.length * 2];
		dealerAndCards[0] = table.nextSeat(dealer, false);
		for (int i = 0; i < sitters.length; i++) {
			boolean dealt = accounts[i] != null;
			dealerAndCards[1 + i * 2] = dealt ? deck.nextCard() : -1;
			dealerAndCards[2 + i * 2] = dealt ? deck.nextCard() : -1;
		}
		table.startHand(dealerAndCards);
		for (int i = 0; i < apps.length; i++) {
			if (apps[i] != null) {
				byte[] seen = new byte[dealerAndCards.length];
				for (int j = 0; j < seen.length; j++) {
					seen[j] = j == 0 || j == 1 + i * 2 || j == 2 + i * 2 || dealerAndCards[j] == -1
							? dealerAndCards[j] : GTTexasHoldemTable.HIDDEN_CARD;
				}
				send(apps[i], GTTexasHoldemTable.DEAL, seen);
			}
		}
		play();
	}

	/**
	 * Plays on until a player's turn, whom it waits for, or the hand's end.
	 */
	private void play() {
		while (handRunning) {
			if (table.isHandOver()) {
				showDown();
				return;
			}
			byte turn = table.whoseTurn();
			if (turn == -1) {
				byte[] burnAndCards = new byte[table.getCommunityHands().isEmpty() ? 4 : 2];
				for (int i = 0; i < burnAndCards.length; i++) {
					burnAndCards[i] = deck.nextCard();
				}
				table.addCommunityCards(burnAndCards);
				sendAll(GTTexasHoldemTable.COMMUNITY_CARDS, burnAndCards);
				continue;
			}
			int accountId = table.getCurrentPlayer();
			if (apps[turn] != null && sitters[turn] == apps[turn] && apps[turn].getServer().getClients().contains(apps[turn])) {
				final int waitingFor = moves;
				timer.schedule(new TimerTask() {
					public void run() {
						synchronized (GTStandInTexasHoldem.this) {
							if (handRunning && moves == waitingFor) {
								autoPlay(table.getCurrentPlayer(), false);
								play();
							}
						}
					}
				}, GTTexasHoldemTable.MAX_SECONDS_TO_ACT * 1000L + 1000);
				return;
			}
			autoPlay(accountId, apps[turn] == null);
		}
	}

	/** A bot checks, calls or goes all in; a player away checks or folds. */
	private void autoPlay(int accountId, boolean bot) {
		int action = bot ? table.checkCallAllIn(accountId)
				: table.isLegal(accountId, GTTexasHoldemTable.CHECK) ? GTTexasHoldemTable.CHECK : GTTexasHoldemTable.FOLD;
		if (!apply(accountId, action)) {
			apply(accountId, GTTexasHoldemTable.FOLD);
		}
	}

	private boolean apply(int accountId, int action) {
		if (!table.act(accountId, action)) {
			return false;
		}
		moves++;
		sendAll(action, GTUtils.intToFourBytes(accountId));
		return true;
	}

	/** Shows the cards of the players left (none if one is left), pays the pots and settles. */
	private void showDown() {
		byte[] shown = new byte[sitters.length * 2];
		boolean show = table.numInHand() > 1;
		for (byte i = 0; i < sitters.length; i++) {
			GTTexasHoldemSeat seat = (GTTexasHoldemSeat) table.getSeatFromSeatId(i);
			boolean inHand = show && seat.occupied() && seat.getState() != GTTexasHoldemSeat.PLAYER_STATE_FOLDED;
			shown[i * 2] = inHand ? dealerAndCards[1 + i * 2] : -1;
			shown[i * 2 + 1] = inHand ? dealerAndCards[2 + i * 2] : -1;
		}
		table.showDown(shown);
		sendAll(GTTexasHoldemTable.SHOW_DOWN, shown);
		for (byte i = 0; i < sitters.length; i++) {
			if (accounts[i] != null) {
				accounts[i].setBalance(accounts[i].getBalance() + table.getSeatFromSeatId(i).getBalance() - balanceAtStart[i]);
			}
		}
		handRunning = false;
		timer.schedule(new TimerTask() {
			public void run() {
				synchronized (GTStandInTexasHoldem.this) {
					if (!handRunning) {
						startHand();
					}
				}
			}
		}, nextHandDelayMillis);
	}

	private void sendAll(int code, byte[] data) {
		for (GTStandInClient app : apps) {
			if (app != null) {
				send(app, code, data);
			}
		}
	}

	private static void send(GTStandInClient app, int code, byte[] data) {
		try {
			app.send(code, data);
		} catch (IOException e) {
			// the app went away; its seat checks or folds
		}
	}

	/** The placeholder of the art of the name as the view uses it at the resolution w x h. */
	static GTStandInLobby.Art art(String resName, int w, int h) {
		return null;
	}
}
