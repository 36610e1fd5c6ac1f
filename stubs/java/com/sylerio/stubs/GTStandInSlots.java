package com.sylerio.stubs;

import com.sylerio.client.slots.theme.GTSlotsTheme;
import com.sylerio.client.slots.theme.GTSlotsThemeSimpleFactory;
import com.sylerio.clientserver.model.GTJackpotWinner;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRoom;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.model.GTUserBrief;
import com.sylerio.clientserver.slots.GTSlotsTable;
import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * Part of the game server's plain stand-in: slots (106000). Seats players at slots tables (15), keeps
 * the one jackpot all tables feed (30), applies each spin's result as the client reports it (10),
 * lists the VIP rooms (100014), enters one (100012) and lists the jackpot winners (100105).
 * Jackpot rule, as the slots help tells it: every wager adds to the jackpot, which starts at 0;
 * once it passes a hidden random target, the next 777 hitter wins it and it starts over.
 */
public class GTStandInSlots {

	public static final int GAME_ID = 106000;
	/** Key of the player's slots table in GTStandInClient.state. */
	public static final String TABLE = "slots.table";
	private static final String ROOM = "slots.room";
	/** 777 pays 500 per credit (the client's payout table). */
	private static final int SEVENS_PAYOUT = 500;
	/** The hidden jackpot target is drawn below this. */
	private static final int JACKPOT_TARGET_MAX = 100;
	private static final String[] VIP_ROOMS = { "VIP Room 1", "VIP Room 2", "VIP Room 3" };

	private final GTStandInServer server;
	private final Random random = new Random();
	/** The tables of the VIP rooms (room i+1 at i); the public ones are kept on the lobby's tables. */
	private final List<GTSlotsTable> roomTables = new ArrayList<GTSlotsTable>();
	private final Vector<GTJackpotWinner> jackpotWinners = new Vector<GTJackpotWinner>();
	private int jackpot;
	private int jackpotTarget;

	private GTStandInSlots(GTStandInServer server) {
		this.server = server;
		for (int i = 0; i < VIP_ROOMS.length; i++) {
			roomTables.add(new GTSlotsTable(i + 1));
		}
		jackpotTarget = random.nextInt(JACKPOT_TARGET_MAX);
	}

	public static void register(GTStandInServer server) {
		final GTStandInSlots slots = new GTStandInSlots(server);
		GTStandInLobby.setSeats(server, GAME_ID, new GTSlotsTable(-1).getNumSeats());
		// check-in, and a VIP room entered: the lobby sits the player at one of its slots tables
		GTStandInLobby.onJoin(server, GAME_ID, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				Integer roomId = (Integer) client.state.remove(ROOM);
				slots.seat(client, roomId != null ? slots.roomTables.get(roomId.intValue() - 1)
						: slots.tableAt(GTStandInLobby.tableOf(client)));
			}
		});
		GTStandInLobby.onLeave(server, GAME_ID, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				slots.leave(client);
			}
		});
		server.on(GAME_ID, GTSlotsTable.SPIN_REELS, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				slots.spin(client, GTUtils.fourBytesToInt(data, 0), GTUtils.fourBytesToInt(data, 4));
			}
		});
		server.on(100014, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				client.send(100014, GTRoom.encodeRooms(slots.rooms(GTUtils.fourBytesToInt(data, 0))));
			}
		});
		server.on(100012, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				int roomId = GTUtils.fourBytesToInt(data, 0);
				// gold members only; the room's player joins as a check-in's does (100009), so
				// the lobby's leave, chat and the game's own codes reach him
				if (client.user != null && client.user.getMembership() == 1 && roomId > 0 && roomId <= VIP_ROOMS.length) {
					client.state.put(ROOM, Integer.valueOf(roomId));
					client.getServer().handlerFor(client, 100009).handle(client, GTUtils.intToFourBytes(GAME_ID));
				}
			}
		});
		server.on(100105, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				// gold members only; others get an empty list
				boolean member = client.user != null && client.user.getMembership() == 1;
				client.send(100105, GTJackpotWinner.encodeJackpotWinners(member ? slots.winners() : new Vector<GTJackpotWinner>()));
			}
		});
	}

	/**
	 * Seats the player at a slots table: 15 with the newcomer to everyone there, 15 with each
	 * other player to the newcomer, then the jackpot. A full table answers 101.
	 */
	public void seat(GTStandInClient client, GTSlotsTable table) throws IOException {
		synchronized (this) {
			leave(client);
			if (table.numPlayers() >= table.getNumSeats()) {
				table = null;
			} else {
				table.sitDown(client.user);
				client.state.put(TABLE, table);
			}
		}
		if (table == null) {
			client.send(101, null);
			return;
		}
		byte[] newcomer = GTUser.encodeUser(client.user);
		for (GTStandInClient other : playersAt(table)) {
			if (other != client) {
				client.send(GTSlotsTable.ENTER_ROOM, GTUser.encodeUser(other.user));
			}
			other.send(GTSlotsTable.ENTER_ROOM, newcomer);
		}
		client.send(GTSlotsTable.CURRENT_JACKPOT, GTUtils.intToFourBytes(jackpot));
	}

	/** The slots table of the lobby table the client joined. */
	private synchronized GTSlotsTable tableAt(GTStandInLobby.Table lobbyTable) {
		return lobbyTable.state(TABLE, () -> new GTSlotsTable(-1));
	}

	/** Frees the player's slots seat, if any, and tells the others at the table (905). */
	public void leave(GTStandInClient client) throws IOException {
		GTSlotsTable table = (GTSlotsTable) client.state.remove(TABLE);
		if (table == null || client.user == null || !table.contains(client.user.getAccountId())) {
			return;
		}
		table.standUp(client.user.getAccountId());
		for (GTStandInClient other : playersAt(table)) {
			other.send(GTSlotsTable.STAND_UP, GTUtils.intToFourBytes(client.user.getAccountId()));
		}
	}

	/**
	 * Applies the reported spin (credit wagered, net win) to the player's balance, tells the table,
	 * feeds the jackpot and makes a 777 hitter its winner once it has passed its target.
	 */
	private void spin(GTStandInClient client, int credit, int net) throws IOException {
		GTSlotsTable table = (GTSlotsTable) client.state.get(TABLE);
		if (table == null) {
			return;
		}
		GTUser user = client.user;
		synchronized (this) {
			user.setBalance(user.getBalance() + net);
			jackpot += credit;
			if (net + credit == SEVENS_PAYOUT * credit && jackpot >= jackpotTarget) {
				GTJackpotWinner winner = new GTJackpotWinner();
				winner.setGtId(user.getAccountId());
				winner.setDisplayName(user.getDisplayName());
				winner.setAvatarId(user.getAvatarId());
				winner.setMembership(user.getMembership());
				winner.setSelfDesc(user.getSelfDesc());
				winner.setPresetAmount(jackpotTarget);
				winner.setActualAmount(jackpot);
				winner.setWinTime(System.currentTimeMillis());
				jackpotWinners.insertElementAt(winner, 0);
				jackpot = 0;
				jackpotTarget = random.nextInt(JACKPOT_TARGET_MAX);
			}
		}
		byte[] result = GTUtils.threeIntsTo12Bytes(user.getAccountId(), credit, net);
		for (GTStandInClient other : playersAt(table)) {
			other.send(GTSlotsTable.SPIN_REELS, result);
		}
		for (GTStandInClient other : server.getClients()) {
			if (other.state.get(TABLE) != null) {
				other.send(GTSlotsTable.CURRENT_JACKPOT, GTUtils.intToFourBytes(jackpot));
			}
		}
	}

	/** The VIP rooms of a game with the players in each. */
	private synchronized Vector<GTRoom> rooms(int gameId) {
		Vector<GTRoom> rooms = new Vector<GTRoom>();
		if (gameId != GAME_ID) {
			return rooms;
		}
		for (int i = 0; i < VIP_ROOMS.length; i++) {
			GTRoom room = new GTRoom(i + 1, VIP_ROOMS[i]);
			for (GTStandInClient player : playersAt(roomTables.get(i))) {
				room.addUser(new GTUserBrief(player.user));
			}
			rooms.addElement(room);
		}
		return rooms;
	}

	private synchronized Vector<GTJackpotWinner> winners() {
		return new Vector<GTJackpotWinner>(jackpotWinners);
	}

	private List<GTStandInClient> playersAt(GTSlotsTable table) {
		List<GTStandInClient> players = new ArrayList<GTStandInClient>();
		for (GTStandInClient client : server.getClients()) {
			if (client.state.get(TABLE) == table) {
				players.add(client);
			}
		}
		return players;
	}

	/** The placeholder of the art of the name as the view uses it at the resolution w x h. */
	static GTStandInLobby.Art art(String resName, int w, int h) {
		GTSlotsTheme theme = GTSlotsThemeSimpleFactory.createTheme(new GTPoint(w, h));
		theme.screenWH = new GTPoint(w, h);
		GTPoint button = theme.singleButtonWH();
		GTPoint reel = theme.reelFrameWH();
		GTPoint bet = theme.betLocation();
		GTPoint balance = theme.balanceLocation();
		// the number drawn in the bet and balance boxes is centred in their height
		int boxH = theme.dashboardTileH() - 2 * (bet.y - theme.dashboardLocation().y);
		int machineH = theme.buttonsXY().y + button.y - theme.machineXY().y;
		switch (resName) {
		case "payout.png":
			return new GTStandInLobby.Art(w - theme.payoutXY().x - 5, theme.machineXY().y - theme.payoutXY().y - 5);
		case "balance.png":
			return new GTStandInLobby.Art(theme.jackpotOffsetXY().x - 4, boxH);
		case "bet.png":
			return new GTStandInLobby.Art(balance.x - bet.x - 2, boxH);
		case "btn_bar.png":
			return new GTStandInLobby.Art(theme.dashboardTileW(), theme.dashboardTileH()).ground();
		// the machine's left, middle and right parts, and the frame around the reels, are drawn
		// over the reels: they let the fruits show
		case "machine.png":
			return new GTStandInLobby.Art(3 * theme.machineFrameW(), machineH, 3, 1, 80);
		case "frames3.png":
			return new GTStandInLobby.Art(3 * reel.x, 4 * reel.y, 1, 1, 80);
		case "handle.png":
			return new GTStandInLobby.Art(5 * 20, machineH - button.y, 5, 1);
		// the four rows light no button, bet one, spin or bet max
		case "buttons.png":
			return new GTStandInLobby.Art(3 * button.x, 4 * button.y, 3, 4);
		case "fruits.png":
			return new GTStandInLobby.Art(10 * theme.fruitSize(), theme.fruitSize(), 10, 1);
		default:
			return null;
		}
	}
}
