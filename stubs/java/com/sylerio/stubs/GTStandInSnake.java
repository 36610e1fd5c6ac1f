package com.sylerio.stubs;

import com.sylerio.client.snake.GTSnakeGrid;
import com.sylerio.client.snake.theme.GTSnakeTheme;
import com.sylerio.client.snake.theme.GTSnakeThemeSimpleFactory;
import com.sylerio.clientserver.model.GTGameSeat;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.snake.GTSnakeTable;
import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;

/**
 * Part of the game server's plain stand-in: snake (113000), on the lobby's tables. Joining seats
 * the signed-in player at the table's GTSnakeTable and shows the newcomer to everyone there and
 * everyone there to the newcomer (5); a balance change (10) moves the account's balance and is
 * told to everyone at the table (10, account id and delta); leaving stands the player up (905).
 */
public class GTStandInSnake {

	private static final int SNAKE = 113000;
	private static final String TABLE = "snake.table";

	public static void register(GTStandInServer server) {
		GTStandInLobby.setSeats(server, SNAKE, 4); // GTSnakeTable's seats
		GTStandInLobby.onJoin(server, SNAKE, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				GTSnakeTable table = table(client);
				if (client.user == null || table.contains(client.user.getAccountId())) {
					return;
				}
				try {
					table.sitDown(client.user);
				} catch (IllegalArgumentException e) {
					return; // no balance to sit down with
				}
				sendToTable(client, 5, GTUser.encodeUser(client.user));
				for (GTStandInClient other : GTStandInLobby.tableMates(client)) {
					if (other.user != null && table.contains(other.user.getAccountId())) {
						client.send(5, GTUser.encodeUser(other.user));
					}
				}
			}
		});
		server.on(SNAKE, 10, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				if (client.user == null) {
					return;
				}
				int delta = GTUtils.fourBytesToInt(data, 0);
				client.user.setBalance(client.user.getBalance() + delta);
				GTGameSeat seat = table(client).getSeatFromAccountId(client.user.getAccountId());
				if (seat != null && seat.getSeatOwner() != client.user) {
					seat.updateBalance(delta);
				}
				sendToTable(client, 10, GTUtils.twoIntsToEightBytes(client.user.getAccountId(), delta));
			}
		});
		GTStandInLobby.onLeave(server, SNAKE, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				if (client.user != null && table(client).contains(client.user.getAccountId())) {
					table(client).standUp(client.user.getAccountId());
					for (GTStandInClient other : GTStandInLobby.tableMates(client)) {
						other.send(905, GTUtils.intToFourBytes(client.user.getAccountId()));
					}
				}
			}
		});
	}

	/** The GTSnakeTable of the lobby table the client sits at. */
	private static GTSnakeTable table(GTStandInClient client) {
		final GTStandInLobby.Table lobbyTable = GTStandInLobby.tableOf(client);
		return lobbyTable.state(TABLE, () -> new GTSnakeTable(lobbyTable.id));
	}

	/** Sends to everyone at the client's table, the client included. */
	private static void sendToTable(GTStandInClient client, int code, byte[] data) throws IOException {
		client.send(code, data);
		for (GTStandInClient other : GTStandInLobby.tableMates(client)) {
			other.send(code, data);
		}
	}

	/** The placeholder of the art of the name as the view uses it at the resolution w x h. */
	static GTStandInLobby.Art art(String resName, int w, int h) {
		// the view draws every piece into whole cells of the theme it builds for w x h
		GTSnakeTheme theme = GTSnakeThemeSimpleFactory.createTheme(new GTPoint(w, h));
		int c = theme.cellSize();
		int board = GTSnakeGrid.GRID_SIZE * c;
		switch (resName) {
		case "background.png": // half see-through over the view's black fill, the board where the snake may go darker
			return new GTStandInLobby.Art(w, h, 1, 1, 128).mark(theme.boardXY().x, theme.boardXY().y, board, board);
		case "background_ice.png": // drawn over the board, the snake, the hearts and the balance
			return new GTStandInLobby.Art(w, h, 1, 1, 40);
		case "translucent.png": // over all of it but the button while the game waits
			return new GTStandInLobby.Art(w, h, 1, 1, 80);
		case "crack.png":
			return new GTStandInLobby.Art(2 * c, c);
		case "crack_vertical.png":
			return new GTStandInLobby.Art(c, 2 * c);
		case "hole.png":
		case "sound.png":
		case "sound_off.png":
		case "talk.png":
		case "talk_off.png":
		case "back.png":
			return new GTStandInLobby.Art(2 * c, 2 * c);
		case "start.png":
		case "resume.png":
		case "pause.png":
			return new GTStandInLobby.Art(4 * c, 2 * c);
		case "display_bar_ice.png": // ten half hearts cover it
			return new GTStandInLobby.Art(5 * c, c);
		case "heart_left_half_empty.png":
		case "heart_left_half_full.png":
		case "heart_right_half_empty.png":
		case "heart_right_half_full.png":
			return new GTStandInLobby.Art(c / 2, c);
		case "playerboard.png": // four name lines of text a cell high
			return new GTStandInLobby.Art(12 * c, 5 * c);
		default: // food, coins, diamond, ice crystal and the snake's parts: a cell each
			return new GTStandInLobby.Art(c, c);
		}
	}
}
