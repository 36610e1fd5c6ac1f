/*
 * Part of the game server's plain stand-in (the real server is not part of this program).
 */
package com.sylerio.stubs;

import com.sylerio.client.linkfour.theme.GTLinkFourTheme;
import com.sylerio.client.linkfour.theme.GTLinkFourThemeSimpleFactory;
import com.sylerio.clientserver.linkfour.GTLinkFourTable;
import com.sylerio.clientserver.model.GTBoardGameTable;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;
import java.util.Vector;

/**
 * Link four (110000): after the app joins, seats a second player of the stand-in's own, which
 * answers each move of the app's player with a legal move of its own choosing. Moves and four in
 * a row are judged with the project's own GTLinkFourTable; 915 tells the winner (empty: a tie).
 */
public class GTStandInLinkFour extends GTStandInBoardGame<GTStandInLinkFour.Table> {

	static final int GAME_ID = 110000;
	/** Key of the client's link four table in {@link GTStandInClient#state}. */
	public static final String KEY = "linkfour";

	private static final GTStandInLinkFour game = new GTStandInLinkFour();

	/** The table of one connected app: its player and the stand-in's own player. */
	public static class Table extends GTStandInBoardGame.Table<GTLinkFourTable> {
	}

	private GTStandInLinkFour() {
		super(GAME_ID, KEY, "Captain Stand-in", 1100001);
	}

	public static void register(GTStandInServer server) {
		game.registerTable(server);
		server.on(GAME_ID, GTBoardGameTable.MAKE_MOVE, (client, data) -> game.move(client, game.table(client), data));
	}

	Table newTable(int id) {
		Table t = new Table();
		t.table = new GTLinkFourTable(id);
		return t;
	}

	void roundStarted(GTStandInClient client, Table t) throws IOException {
		int kickOff = t.table.getKickOffPlayer(true);
		client.send(GTBoardGameTable.KICKOFF_GAME, GTUtils.intToFourBytes(kickOff));
		if (kickOff == t.opponent.getAccountId()) {
			opponentMoves(client, t);
		} else {
			startTimer(client, t, GTLinkFourTable.MAX_SECONDS_TO_MAKE_MOVE);
		}
	}

	private void move(GTStandInClient client, Table t, byte[] data) throws IOException {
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

	private void opponentMoves(GTStandInClient client, Table t) throws IOException {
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
	private boolean drop(GTStandInClient client, Table t, int column) throws IOException {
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

	/** The placeholder of the art of the name as the view uses it at the resolution w x h. */
	static GTStandInLobby.Art art(String resName, int w, int h) {
		GTLinkFourTheme theme = GTLinkFourThemeSimpleFactory.createTheme(new GTPoint(w, h));
		// a piece 2 px short of its cell, so that neighbouring pieces show apart
		int piece = theme.gridWidth() - 2;
		switch (resName) {
		case "background.png":
			return new GTStandInLobby.Art(w, h).ground();
		case "board.png":
			// 7 x 6 cells, under the pieces and the cursor's black or red line
			return new GTStandInLobby.Art(7 * theme.gridWidth(), 6 * theme.gridHeight()).light().ground();
		case "pieces.png":
			// cursor black, cursor red, black, red; the view cuts cells as wide as the strip is high
			return new GTStandInLobby.Art(4 * piece, piece, 4, 1);
		}
		return null;
	}
}
