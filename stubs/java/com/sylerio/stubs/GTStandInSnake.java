package com.sylerio.stubs;

import com.sylerio.clientserver.model.GTGameSeat;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.snake.GTSnakeTable;
import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;

/**
 * Part of the game server's plain stand-in: snake (113000). Joining the snake table (100009 with
 * 113000) seats the signed-in player (5, to everyone at the table); balance changes (10) move the
 * account's balance and are told to everyone at the table (10); leaving (100010) stands the player
 * up (905). One GTSnakeTable is shared by every app at it. Codes handled before for other games
 * are passed on to the handler registered earlier.
 */
public class GTStandInSnake {

	private static final String STATE = "snake";

	public static void register(GTStandInServer server) {
		final GTStandInServer.Handler join = server.handlerFor(100009);
		server.on(100009, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				if (join != null) {
					join.handle(client, data);
				}
				if (data.length >= 4 && GTUtils.fourBytesToInt(data, 0) == 113000 && client.user != null) {
					sitDown(client);
				}
			}
		});
		final GTStandInServer.Handler other10 = server.handlerFor(10);
		server.on(10, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				GTSnakeTable table = (GTSnakeTable) client.state.get(STATE);
				if (table == null) {
					if (other10 != null) {
						other10.handle(client, data);
					}
					return;
				}
				int delta = GTUtils.fourBytesToInt(data, 0);
				client.user.setBalance(client.user.getBalance() + delta);
				GTGameSeat seat = table.getSeatFromAccountId(client.user.getAccountId());
				if (seat != null && seat.getSeatOwner() != client.user) {
					seat.updateBalance(delta);
				}
				sendToTable(client, table, 10, GTUtils.twoIntsToEightBytes(client.user.getAccountId(), delta));
			}
		});
		final GTStandInServer.Handler leave = server.handlerFor(100010);
		server.on(100010, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				GTSnakeTable table = (GTSnakeTable) client.state.remove(STATE);
				if (table != null && client.user != null) {
					table.standUp(client.user.getAccountId());
					sendToTable(client, table, 905, GTUtils.intToFourBytes(client.user.getAccountId()));
				}
				if (leave != null) {
					leave.handle(client, data);
				}
			}
		});
	}

	/**
	 * Seats the player at the table of the apps already playing snake (or a new one), shows the
	 * newcomer to everyone there and everyone there to the newcomer.
	 */
	private static void sitDown(GTStandInClient client) throws IOException {
		GTSnakeTable table = null;
		for (GTStandInClient other : client.getServer().getClients()) {
			if (other != client && other.state.get(STATE) != null) {
				table = (GTSnakeTable) other.state.get(STATE);
			}
		}
		if (table == null) {
			table = new GTSnakeTable(-1);
		}
		if (!table.contains(client.user.getAccountId())) {
			try {
				table.sitDown(client.user);
			} catch (IllegalArgumentException e) {
				return; // not enough balance to sit down
			}
			if (!table.contains(client.user.getAccountId())) {
				return; // the table is full
			}
		}
		client.state.put(STATE, table);
		sendToTable(client, table, 5, GTUser.encodeUser(client.user));
		for (GTStandInClient other : client.getServer().getClients()) {
			if (other != client && other.state.get(STATE) == table && other.user != null) {
				client.send(5, GTUser.encodeUser(other.user));
			}
		}
	}

	/** Sends to every app at the table, the sender included. */
	private static void sendToTable(GTStandInClient client, GTSnakeTable table, int code, byte[] data) throws IOException {
		for (GTStandInClient other : client.getServer().getClients()) {
			if (other.state.get(STATE) == table) {
				other.send(code, data);
			}
		}
	}
}
