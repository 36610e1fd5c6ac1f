package com.sylerio.stubs;

import com.sylerio.client.blackjack.theme.GTBlackjackTheme;
import com.sylerio.client.blackjack.theme.GTBlackjackThemeSimpleFactory;
import com.sylerio.clientserver.blackjack.GTBlackjackTable;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.model.GTVirtualCard;
import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Part of the game server's plain stand-in: blackjack (103000) at the lobby's tables of three,
 * played with the project's own GTBlackjackTable. Players who join (100009) sit down at the next
 * round (100035); the table echoes wagers (25) and finished wagers (30), deals (35) once every
 * seated player has finished, answers hit 50, stand 45, double 53, split 54 and surrender 70, and
 * when the dealer's turn comes turns up the hole card (60), draws (55) while the dealer is on 16 or
 * less, settles every seat into its account and starts the next round. Leave (100010) stands the
 * player up (905 to the others) and loses his chips on the table. A player with no balance gets
 * 100040 instead of a seat. There is no turn timer: the table waits for each player.
 */
public class GTStandInBlackjack {

	public static final int GAME_ID = 103000;

	private static final String GAME = "blackjack.game";

	private final GTBlackjackTable table = new GTBlackjackTable(1);
	/** Players at this table, in the order they joined; the first three are seated each round. */
	private final List<GTStandInClient> joined = new ArrayList<GTStandInClient>();
	/** Players of the running round by seat id, and their account balances when it started. */
	private final GTStandInClient[] seated = new GTStandInClient[3];
	private final int[] balanceAtStart = new int[3];
	private boolean roundRunning;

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
		server.on(GAME_ID, GTBlackjackTable.ADD_WAGER, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				of(client).addWager(client, GTUtils.fourBytesToInt(data, 0));
			}
		});
		server.on(GAME_ID, GTBlackjackTable.FINISH_ADDING_WAGER, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				of(client).finishAddingWager(client);
			}
		});
		server.on(GAME_ID, GTBlackjackTable.HIT, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				of(client).hit(client);
			}
		});
		server.on(GAME_ID, GTBlackjackTable.STAND, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				of(client).stand(client);
			}
		});
		server.on(GAME_ID, GTBlackjackTable.DOUBLE, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				of(client).doubleDown(client);
			}
		});
		server.on(GAME_ID, GTBlackjackTable.SPLIT, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				of(client).split(client);
			}
		});
		server.on(GAME_ID, GTBlackjackTable.SURRENDER, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				of(client).surrender(client);
			}
		});
	}

	/** The blackjack game of the lobby table the client sits at. */
	private static GTStandInBlackjack of(GTStandInClient client) {
		return GTStandInLobby.tableOf(client).state(GAME, GTStandInBlackjack::new);
	}

	synchronized void join(GTStandInClient client) throws IOException {
		if (client.user == null || joined.contains(client)) {
			return;
		}
		joined.add(client);
		if (!roundRunning) {
			startRound();
		}
	}

	synchronized void leave(GTStandInClient client) throws IOException {
		joined.remove(client);
		int seatId = seatOf(client);
		if (seatId < 0) {
			return;
		}
		seated[seatId] = null;
		int accountId = table.getAccountId((byte) seatId);
		if (client.user != null) {
			// the chips left on the table are lost
			client.user.setBalance(table.getBalance(accountId));
		}
		table.standUp(accountId);
		sendToTable(GTGameTable.STAND_UP, GTUtils.intToFourBytes(accountId));
		if (table.numPlayers() == 0) {
			roundRunning = false;
			if (!joined.isEmpty()) {
				startRound();
			}
		} else {
			dealIfAllFinishedAddingWager();
			dealerPlayIfDealerTurn();
		}
	}

	synchronized void addWager(GTStandInClient client, int wager) throws IOException {
		if (seatOf(client) < 0 || table.allFinishedAddingWager()) {
			return;
		}
		int accountId = client.user.getAccountId();
		int before = table.getOriginalWager(accountId);
		table.addWager(accountId, wager);
		int added = table.getOriginalWager(accountId) - before;
		if (added > 0) {
			sendToTable(GTBlackjackTable.ADD_WAGER, GTUtils.twoIntsToEightBytes(accountId, added));
		}
	}

	synchronized void finishAddingWager(GTStandInClient client) throws IOException {
		if (seatOf(client) < 0 || table.allFinishedAddingWager()) {
			return;
		}
		int accountId = client.user.getAccountId();
		table.finishAddingWager(accountId);
		if (table.finishedAddingWager(accountId)) {
			sendToTable(GTBlackjackTable.FINISH_ADDING_WAGER, GTUtils.intToFourBytes(accountId));
			dealIfAllFinishedAddingWager();
		}
	}

	synchronized void hit(GTStandInClient client) throws IOException {
		if (!myTurn(client)) {
			return;
		}
		int accountId = client.user.getAccountId();
		byte card = table.nextCardInShoe();
		table.addCardFromPlayerHit(accountId, card);
		sendToTable(GTBlackjackTable.HIT, GTUtils.concatenate(GTUtils.intToFourBytes(accountId), new byte[] { card }));
		dealerPlayIfDealerTurn();
	}

	synchronized void stand(GTStandInClient client) throws IOException {
		if (!myTurn(client)) {
			return;
		}
		int accountId = client.user.getAccountId();
		table.stand(accountId);
		sendToTable(GTBlackjackTable.STAND, GTUtils.intToFourBytes(accountId));
		dealerPlayIfDealerTurn();
	}

	synchronized void doubleDown(GTStandInClient client) throws IOException {
		if (!myTurn(client) || !table.doubleAllowed(client.user.getAccountId())) {
			return;
		}
		int accountId = client.user.getAccountId();
		byte card = table.nextCardInShoe();
		table.doubleWithCard(accountId, card);
		sendToTable(GTBlackjackTable.DOUBLE, GTUtils.concatenate(GTUtils.intToFourBytes(accountId), new byte[] { card }));
		dealerPlayIfDealerTurn();
	}

	synchronized void split(GTStandInClient client) throws IOException {
		if (!myTurn(client) || !table.splitAllowed(client.user.getAccountId())) {
			return;
		}
		int accountId = client.user.getAccountId();
		table.split(accountId);
		byte firstHandCard = table.nextCardInShoe();
		byte secondHandCard = table.nextCardInShoe();
		table.addCardAfterSplitting(accountId, true, firstHandCard);
		table.addCardAfterSplitting(accountId, false, secondHandCard);
		// split is the one reply that starts with the seat id
		sendToTable(GTBlackjackTable.SPLIT, new byte[] { (byte) seatOf(client), firstHandCard, secondHandCard });
	}

	synchronized void surrender(GTStandInClient client) throws IOException {
		if (!myTurn(client)) {
			return;
		}
		int accountId = client.user.getAccountId();
		table.surrender(accountId);
		sendToTable(GTBlackjackTable.SURRENDER, GTUtils.intToFourBytes(accountId));
		dealerPlayIfDealerTurn();
	}

	/** Seats the first three joined players that have chips; those without get 100040. */
	private void startRound() {
		Vector[] seats = new Vector[3];
		int seatId = 0;
		for (GTStandInClient client : new ArrayList<GTStandInClient>(joined)) {
			if (seatId == seats.length) {
				break;
			}
			GTUser user = client.user;
			if (user == null || !client.getServer().getClients().contains(client)) {
				joined.remove(client);
				continue;
			}
			if (user.getBalance() < 1) {
				joined.remove(client);
				try {
					client.send(100040, new byte[0]);
				} catch (IOException e) {
				}
				continue;
			}
			seated[seatId] = client;
			balanceAtStart[seatId] = user.getBalance();
			seats[seatId] = seat(user.getAccountId(), user.getDisplayName(), user.getBalance(), user.getSex(), user.getMembership(), user.getAvatarId());
			seatId++;
		}
		for (; seatId < seats.length; seatId++) {
			seated[seatId] = null;
			seats[seatId] = seat(-1, "", -1, 0, 0, 0);
		}
		roundRunning = table.startNewRound(seats);
		if (roundRunning) {
			sendToTable(100035, GTGameTable.encodeStartNewRoundEx(seats));
		}
	}

	private static Vector seat(int accountId, String displayName, int balance, int sex, int membership, int avatarId) {
		Vector seat = new Vector();
		seat.addElement(Integer.valueOf(accountId));
		seat.addElement(displayName);
		seat.addElement(Integer.valueOf(balance));
		seat.addElement(Integer.valueOf(sex));
		seat.addElement(Integer.valueOf(membership));
		seat.addElement(Integer.valueOf(avatarId));
		return seat;
	}

	private void dealIfAllFinishedAddingWager() throws IOException {
		if (table.numPlayers() == 0 || !table.allFinishedAddingWager() || table.getDealerHand().numCards() > 0) {
			return;
		}
		byte[] cards = table.deal();
		table.addCardsFromDealing(cards);
		sendToTable(GTBlackjackTable.DEAL, cards);
	}

	/** Once every player is done: the hole card, the dealer's cards, the settlement, the next round. */
	private void dealerPlayIfDealerTurn() throws IOException {
		if (table.numPlayers() == 0 || !table.allFinishedAddingWager()
				|| table.whoseTurn() != table.getNumSeats() - 1) {
			return;
		}
		sendToTable(GTBlackjackTable.TURN_UP_DOWN_CARD, new byte[0]);
		if (!table.allHandsBust() && !table.allHandsSurrendered()) {
			while (table.dealerCanHit()) {
				byte card = table.nextCardInShoe();
				table.addCardToDealer(card);
				sendToTable(GTBlackjackTable.DEALER_HIT, new byte[] { card });
			}
		}
		for (int seatId = 0; seatId < seated.length; seatId++) {
			if (seated[seatId] != null) {
				GTUser user = seated[seatId].user;
				user.setBalance(balanceAtStart[seatId] + table.calculateBalanceDelta(user.getAccountId()));
			}
		}
		startRound();
	}

	private boolean myTurn(GTStandInClient client) {
		return seatOf(client) >= 0 && table.isMyTurn(client.user.getAccountId());
	}

	private int seatOf(GTStandInClient client) {
		for (int seatId = 0; seatId < seated.length; seatId++) {
			if (seated[seatId] == client) {
				return seatId;
			}
		}
		return -1;
	}

	private void sendToTable(int code, byte[] data) {
		for (GTStandInClient client : seated) {
			if (client != null) {
				try {
					client.send(code, data);
				} catch (IOException e) {
					// that app went away; its own reader thread drops it
				}
			}
		}
	}

	/** The placeholder of the art of the name as the view uses it at the resolution w x h. */
	static GTStandInLobby.Art art(String resName, int w, int h) {
		// the view draws the WxH art with the theme its factory makes for WxH
		GTBlackjackTheme theme = GTBlackjackThemeSimpleFactory.createTheme(new GTPoint(w, h));
		theme.screenWH = new GTPoint(w, h);
		int dashboardY = theme.dashboardLocation().y;
		GTRect button = theme.dealTapArea();
		GTVirtualCard card = new GTVirtualCard((byte) 0, theme.cardSize());
		int cardW = card.getCardSuitFrameW();
		int cardH = card.getCardSuitFrameH();
		switch (resName) {
		case "vegas.png":
			return new GTStandInLobby.Art(w, h).ground();
		case "table.png":
			// from the table's top down to the dashboard
			return new GTStandInLobby.Art(w, dashboardY - theme.tableLocation().y).ground();
		case "btn_bar.png":
			// its first dashboardTileW columns are tiled across the dashboard
			return new GTStandInLobby.Art(theme.dashboardTileW(), h - dashboardY).ground();
		case "balance.png":
			// the balance is centred in its height; it reaches the screen's bottom right corner
			return new GTStandInLobby.Art(w - theme.balanceLocation().x, h - theme.balanceLocation().y);
		case "buttons.png":
			// two halves (wagering, playing), each the two rows of three buttons of the tap areas
			return new GTStandInLobby.Art(3 * button.w, 4 * button.h, 3, 4);
		case "buychips.png":
			return new GTStandInLobby.Art(theme.buychipButtonWidth(), button.h);
		case "bigchip.png":
			// the chip stack, a frame per chip id 0 to 4
			return new GTStandInLobby.Art(5 * theme.chipStackFrameWH().x, theme.chipStackFrameWH().y, 5, 1);
		case "chip.png":
			// a square chip per denomination down the image; a pile of six stays within the avatar's height
			return new GTStandInLobby.Art(theme.avatarSize() / 2, 4 * (theme.avatarSize() / 2), 1, 4);
		case "cards.png":
			// four suits and the back, of the theme's card size
			return new GTStandInLobby.Art(5 * cardW, cardH, 5, 1);
		case "digits.png":
			// thirteen ranks, black and red, light on the cards
			return new GTStandInLobby.Art(13 * card.getDigitFrameW(), 2 * card.getDigitFrameH(), 13, 2).light();
		case "flyingcard.png":
			// loaded but not drawn: a card, and the flip's three frames
			return new GTStandInLobby.Art(cardW, cardH);
		case "flippingcard.png":
			return new GTStandInLobby.Art(3 * cardW, cardH, 3, 1);
		case "hand.png":
			// the cursor, drawn over a button
			return new GTStandInLobby.Art(button.h / 2, button.h / 2, 1, 1, 128);
		case "waiting.png":
			// drawn over everything
			return new GTStandInLobby.Art(button.h, button.h, 1, 1, 128);
		}
		return null;
	}
}
