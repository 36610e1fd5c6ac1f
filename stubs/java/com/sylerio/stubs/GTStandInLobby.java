package com.sylerio.stubs;

import com.sylerio.clientserver.model.GTResource;
import com.sylerio.clientserver.util.GTUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the game server's plain stand-in: the lobby. Art download 100030 (a placeholder PNG per
 * name, sized and cut as the game's view uses it), check-in 100008, join table 100009, leave table
 * 100010 and table chat 100050.
 * Tables are kept per server; a game's own stand-in builds on them with {@link #onJoin},
 * {@link #onLeave}, {@link #setSeats} and {@link #tableOf}.
 */
public class GTStandInLobby {

	/** One table of one game: the clients at it in joining order, and the game's own state. */
	public static class Table {
		public final int id;
		public final int gameId;
		public final List<GTStandInClient> clients = new CopyOnWriteArrayList<GTStandInClient>();
		public final Map<String, Object> state = new HashMap<String, Object>();

		Table(int id, int gameId) {
			this.id = id;
			this.gameId = gameId;
		}

		/** The game's own state under the key, made by create the first time it is asked for. */
		@SuppressWarnings("unchecked")
		public synchronized <T> T state(String key, Supplier<T> create) {
			return (T) state.computeIfAbsent(key, k -> create.get());
		}
	}

	/** Default number of seats of a table (the casino tables have three). */
	public static final int DEFAULT_SEATS = 3;

	private static final String TABLE = "lobby.table";
	public static final String SCREEN_W = "lobby.screenW";
	public static final String SCREEN_H = "lobby.screenH";

	private static final Map<GTStandInServer, GTStandInLobby> ALL = new WeakHashMap<GTStandInServer, GTStandInLobby>();

	private final List<Table> tables = new ArrayList<Table>();
	private final Map<Integer, Integer> seats = new HashMap<Integer, Integer>();
	private final Map<Integer, GTStandInServer.Handler> joinHandlers = new HashMap<Integer, GTStandInServer.Handler>();
	private final Map<Integer, GTStandInServer.Handler> leaveHandlers = new HashMap<Integer, GTStandInServer.Handler>();
	private int nextTableId = 1;

	public static void register(GTStandInServer server) {
		of(server);
		server.on(100030, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				GTResource res = GTResource.decodeResource(data);
				res.setResData(placeholderPng(res.getResolution(), res.getGame(), res.getResName()));
				client.send(100030, GTResource.encodeResource(res));
			}
		});
		server.on(100008, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				if (data.length >= 4) {
					client.state.put(SCREEN_W, Integer.valueOf(GTUtils.twoBytesToShort(data, 0)));
					client.state.put(SCREEN_H, Integer.valueOf(GTUtils.twoBytesToShort(data, 2)));
				}
				client.send(100008, new byte[0]);
			}
		});
		server.on(100009, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				GTStandInLobby lobby = of(client.getServer());
				lobby.leave(client);
				Table table = lobby.join(client, GTUtils.fourBytesToInt(data, 0));
				client.send(100009, GTUtils.intToFourBytes(table.id));
				GTStandInServer.Handler handler = lobby.handler(lobby.joinHandlers, table.gameId);
				if (handler != null) {
					handler.handle(client, data);
				}
			}
		});
		server.on(100010, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				of(client.getServer()).leave(client);
			}
		});
		server.on(100050, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				String[] msgAndTarget = GTUtils.decodeStringArray(data);
				if (client.user == null || msgAndTarget == null || msgAndTarget.length == 0) {
					return;
				}
				String who = client.user.getDisplayName() + "(" + client.user.getAccountId() + ")";
				for (GTStandInClient other : tableMates(client)) {
					if (msgAndTarget.length == 1) {
						other.send(100050, GTUtils.encodeStringArray(new String[] { who + ": ", msgAndTarget[0] }));
					} else if (other.user != null && String.valueOf(other.user.getAccountId()).equals(msgAndTarget[1])) {
						other.send(100050, GTUtils.encodeStringArray(new String[] { who + " to me: ", msgAndTarget[0] }));
					}
				}
			}
		});
	}

	static GTStandInLobby of(GTStandInServer server) {
		synchronized (ALL) {
			GTStandInLobby lobby = ALL.get(server);
			if (lobby == null) {
				lobby = new GTStandInLobby();
				ALL.put(server, lobby);
			}
			return lobby;
		}
	}

	/**
	 * A game's stand-in: called on 100009 for the game, once the client sits at its table and has
	 * had the 100009 reply with the table id; data is the request (int gameId).
	 */
	public static void onJoin(GTStandInServer server, int gameId, GTStandInServer.Handler handler) {
		GTStandInLobby lobby = of(server);
		synchronized (lobby) {
			lobby.joinHandlers.put(gameId, handler);
		}
	}

	/** A game's stand-in: called on 100010 (or a new 100009) while the client is still at the table. */
	public static void onLeave(GTStandInServer server, int gameId, GTStandInServer.Handler handler) {
		GTStandInLobby lobby = of(server);
		synchronized (lobby) {
			lobby.leaveHandlers.put(gameId, handler);
		}
	}

	/** A game's stand-in: how many clients a table of the game takes (default {@link #DEFAULT_SEATS}). */
	public static void setSeats(GTStandInServer server, int gameId, int n) {
		GTStandInLobby lobby = of(server);
		synchronized (lobby) {
			lobby.seats.put(gameId, n);
		}
	}

	/** The table the client sits at, or null. */
	public static Table tableOf(GTStandInClient client) {
		return (Table) client.state.get(TABLE);
	}

	/** The game id of the client's table, or 0. */
	public static int gameIdOf(GTStandInClient client) {
		Table table = tableOf(client);
		return table == null ? 0 : table.gameId;
	}

	/** The other connected clients at the client's table. */
	public static List<GTStandInClient> tableMates(GTStandInClient client) {
		List<GTStandInClient> mates = new ArrayList<GTStandInClient>();
		Table table = tableOf(client);
		if (table != null) {
			for (GTStandInClient other : table.clients) {
				if (other != client && client.getServer().getClients().contains(other)) {
					mates.add(other);
				}
			}
		}
		return mates;
	}

	private synchronized GTStandInServer.Handler handler(Map<Integer, GTStandInServer.Handler> handlers, int gameId) {
		return handlers.get(gameId);
	}

	private synchronized Table join(GTStandInClient client, int gameId) {
		Integer n = seats.get(gameId);
		Table table = null;
		for (Table each : tables) {
			if (each.gameId == gameId) {
				each.clients.retainAll(client.getServer().getClients());
				if (table == null && each.clients.size() < (n == null ? DEFAULT_SEATS : n.intValue())) {
					table = each;
				}
			}
		}
		if (table == null) {
			table = new Table(nextTableId++, gameId);
			tables.add(table);
		}
		table.clients.add(client);
		client.state.put(TABLE, table);
		return table;
	}

	private void leave(GTStandInClient client) throws IOException {
		Table table = tableOf(client);
		if (table == null) {
			return;
		}
		GTStandInServer.Handler handler = handler(leaveHandlers, table.gameId);
		if (handler != null) {
			handler.handle(client, new byte[0]);
		}
		synchronized (this) {
			table.clients.remove(client);
			client.state.remove(TABLE);
		}
	}

	/**
	 * How the stand-in draws one image of a game, as the game's view uses it: w x h pixels cut into
	 * cols x rows frames of equal size, each a solid colour of its own; an alpha below 255 lets
	 * what the view draws under the image show through.
	 */
	public static class Art {
		final int w, h, cols, rows, alpha;
		boolean light, ground;
		int[] mark;

		public Art(int w, int h, int cols, int rows, int alpha) {
			this.w = Math.max(1, w);
			this.h = Math.max(1, h);
			this.cols = Math.max(1, cols);
			this.rows = Math.max(1, rows);
			this.alpha = alpha;
		}

		public Art(int w, int h, int cols, int rows) {
			this(w, h, cols, rows, 255);
		}

		public Art(int w, int h) {
			this(w, h, 1, 1, 255);
		}

		/** Light colours, for an image that the view draws dark text or marks on. */
		public Art light() {
			light = true;
			return this;
		}

		/** Greys, for an image that the view draws the game over: no piece shares its colours. */
		public Art ground() {
			ground = true;
			return this;
		}

		/** A ground with the w x h area at x, y (the board the game is played in) a darker grey. */
		public Art mark(int x, int y, int w, int h) {
			mark = new int[] { x, y, x + w, y + h };
			return ground();
		}
	}

	/** The side of an avatar, as the themes lay avatars out: 48 px, 32 on screens under 320. */
	static int avatarSide(int w, int h) {
		return Math.min(w, h) < 320 ? 32 : 48;
	}

	/** The image of the name as the game's view uses it at the resolution w x h. */
	private static Art artOf(String game, String resName, int w, int h) {
		Art art = null;
		switch (game) {
		case "avatar":
			art = new Art(avatarSide(w, h), avatarSide(w, h));
			break;
		case "slots":
			art = GTStandInSlots.art(resName, w, h);
			break;
		case "blackjack":
			art = GTStandInBlackjack.art(resName, w, h);
			break;
		case "roulette":
			art = GTStandInRoulette.art(resName, w, h);
			break;
		case "texasholdem":
			art = GTStandInTexasHoldem.art(resName, w, h);
			break;
		case "warship":
			art = GTStandInWarship.art(resName, w, h);
			break;
		case "linkfour":
			art = GTStandInLinkFour.art(resName, w, h);
			break;
		case "snake":
			art = GTStandInSnake.art(resName, w, h);
			break;
		}
		return art == null ? new Art(w, h) : art;
	}

	/**
	 * A placeholder PNG (8-bit palette, one colour per frame) of the size and frames that the
	 * game's view uses the name at; the colours are dark enough for the views' light text, unless
	 * the image is to be light. A ground's frames are greys a shade apart, its mark darker;
	 * every other image is saturated, so that what is drawn on a ground stands apart from it.
	 */
	public static byte[] placeholderPng(String resolution, String game, String resName) {
		int w = 320, h = 480;
		try {
			int x = resolution.indexOf('x');
			w = Integer.parseInt(resolution.substring(0, x));
			h = Integer.parseInt(resolution.substring(x + 1));
		} catch (RuntimeException e) {
		}
		Art art = artOf(game, resName, w, h);
		int frames = Math.min(255, art.cols * art.rows);
		int colours = frames + (art.mark == null ? 0 : 1);
		float hue = ((game + "/" + resName).hashCode() & 0xffff) / 65536f;
		byte[] palette = new byte[3 * colours];
		byte[] alphas = new byte[colours];
		for (int i = 0; i < colours; i++) {
			float saturation = art.light ? 0.3f : 0.65f, brightness = art.light ? 0.9f : 0.45f;
			if (art.ground) {
				// greys a shade apart; a marked ground's frames lighter than the board marked in it
				saturation = 0.08f;
				brightness = art.light ? 0.72f : 0.2f;
				if (i < frames) {
					brightness += (art.mark == null ? 0 : 0.25f) + 0.12f * (i * 0.618034f % 1);
				}
			}
			int rgb = java.awt.Color.HSBtoRGB(hue + i * 0.618034f, saturation, brightness);
			palette[3 * i] = (byte) (rgb >> 16);
			palette[3 * i + 1] = (byte) (rgb >> 8);
			palette[3 * i + 2] = (byte) rgb;
			alphas[i] = (byte) art.alpha;
		}
		try {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(png);
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream ihdrOut = new DataOutputStream(ihdr);
			ihdrOut.writeInt(art.w);
			ihdrOut.writeInt(art.h);
			ihdrOut.write(new byte[] { 8, 3, 0, 0, 0 });
			chunk(out, "IHDR", ihdr.toByteArray());
			chunk(out, "PLTE", palette);
			if (art.alpha < 255) {
				chunk(out, "tRNS", alphas);
			}
			ByteArrayOutputStream idat = new ByteArrayOutputStream();
			DeflaterOutputStream deflater = new DeflaterOutputStream(idat);
			int frameW = Math.max(1, art.w / art.cols);
			int frameH = Math.max(1, art.h / art.rows);
			byte[] row = new byte[1 + art.w];
			for (int y = 0; y < art.h; y++) {
				int frameRow = Math.min(y / frameH, art.rows - 1);
				for (int x = 0; x < art.w; x++) {
					boolean marked = art.mark != null && x >= art.mark[0] && y >= art.mark[1] && x < art.mark[2] && y < art.mark[3];
					row[1 + x] = (byte) (marked ? frames : (frameRow * art.cols + Math.min(x / frameW, art.cols - 1)) % frames);
				}
				deflater.write(row);
			}
			deflater.close();
			chunk(out, "IDAT", idat.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return png.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes("US-ASCII"));
		crc.update(data);
		out.writeInt(data.length);
		out.write(type.getBytes("US-ASCII"));
		out.write(data);
		out.writeInt((int) crc.getValue());
	}
}
