package com.sylerio.stubs;

import com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme;
import com.sylerio.client.texasholdem.theme.GTTexasHoldemThemeSimpleFactory;
import com.sylerio.clientserver.model.GTDeck;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTPoint;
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

	/**
	 * The placeholder of the art of the name as the view uses it at the resolution w x h, sized from
	 * the theme it builds for that screen. The view takes the table, seat, action box and button
	 * art of each orientation, the rest of the one it starts in only; so that art, and the button
	 * width its taps are laid out by, fits the screen turned too.
	 */
	static GTStandInLobby.Art art(String resName, int w, int h) {
		GTTexasHoldemTheme t = GTTexasHoldemThemeSimpleFactory.createTheme(new GTPoint(w, h));
		int ts = t.defaultTextSize();
		// a line of text; the side of a chip and of the dealer and blind markers too
		int line = ts + 4;
		int avatar = t.avatarSize();
		int[] fit = fit(w, h);
		int[] turned = fit(h, w);
		// all but the seat's width fit both orientations
		for (int i = 1; i < fit.length; i++) {
			fit[i] = Math.min(fit[i], turned[i]);
		}
		int seatW = fit[0], cardW = fit[1], smallW = cardW * 2 / 3, buttonW = fit[2];
		int buttonH = Math.min(buttonW / 2, h - t.buttonLocation().y);
		switch (resName) {
		case "table.png":
			return new GTStandInLobby.Art(w, h).ground();
		case "avatar_bg.png":
			// the avatar, the name and id lines below it; drawn again over a folded seat
			return new GTStandInLobby.Art(seatW, avatar + 2 * ts + 4, 1, 1, 160);
		case "phoner_bg.png":
			// a line lower on screens higher than 320, and the balance line
			return new GTStandInLobby.Art(seatW, avatar + (h > 320 ? 4 : 3) * ts + 4, 1, 1, 160);
		case "action_bg.png":
		case "phoner_action_bg.png":
			// the bet and the last action, the marker beside them inside the seat's width
			return new GTStandInLobby.Art(seatW - line - 2, line);
		case "icon_buttons.png":
			return new GTStandInLobby.Art(3 * line, line, 3, 1);
		case "chip.png":
			return new GTStandInLobby.Art(line, 4 * line, 1, 4);
		case "cards.png":
			// four suits, the back, the cover of an obscured card
			return new GTStandInLobby.Art(6 * cardW, cardW * 3 / 2, 6, 1);
		case "cards_small.png":
			return new GTStandInLobby.Art(6 * smallW, smallW * 3 / 2, 6, 1);
		case "digits.png":
			// 13 ranks in black and in red, half a card each way at its corner
			return new GTStandInLobby.Art(13 * (cardW / 2), 2 * (cardW * 3 / 4), 13, 2).light();
		case "digits_small.png":
			return new GTStandInLobby.Art(13 * (smallW / 2), 2 * (smallW * 3 / 4), 13, 2).light();
		case "pot.png":
			// the pile, then the total drawn in black potTotalOffsetY below its top
			return new GTStandInLobby.Art(fit[3], 2 * t.potTotalOffsetY(), 1, 2).light();
		case "pop_bg.png":
		case "waiting.png":
			// over the board's five cards; the message centred in its top 22 px, 25 if wider than 320
			return new GTStandInLobby.Art(fit[4], w > 320 ? 25 : 22, 1, 1, 160);
		case "buychips.png":
			return new GTStandInLobby.Art(2 * buttonW, buttonH, 2, 1);
		case "buttons.png":
		case "buttons_selected.png":
			// fold, check, call, raise, all in, bet
			return new GTStandInLobby.Art(6 * buttonW, buttonH, 6, 1);
		}
		return null;
	}

	/** The widths of a seat, a card, a button, the pot and the board that fit the w x h screen. */
	private static int[] fit(int w, int h) {
		GTTexasHoldemTheme t = GTTexasHoldemThemeSimpleFactory.createTheme(new GTPoint(w, h));
		// the seats' left margin kept on the right
		int margin = Math.max(0, t.normalSeatLocation(2).x);
		int seatW = w - t.normalSeatLocation(4).x - margin;
		int line = t.defaultTextSize() + 4;
		// side by side on the board, a hand inside the rightmost seat, the board above my action box
		int cardW = Math.min(Math.min(t.commonCardDistance() - 2, seatW - t.seatCardOffset().x - t.seatCardDistance()),
				(t.normalSeatLocation(0).y - 2 * t.timerSpace() - t.timerHeight() - line - 2 - t.commonCardsLocation().y) * 2 / 3);
		// buy chips and the three actions as wide, up to the chat and sound tap areas (60 px)
		int buttonW = (w - 2 * t.iconSpace() - 60 - t.buttonLocation().x) / 4 - t.buttonSpace();
		return new int[] { seatW, cardW, buttonW, w - t.mainPotLocation().x - margin, 5 * t.commonCardDistance() };
	}
}
