package com.sylerio.stubs;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game server's plain stand-in (the real server is not part of this program). It listens on
 * loopback, speaks the Xinyuan wire format through the project's own clientserver classes, and
 * answers each message code with one handler. Each job registers its codes in a class of its own
 * (see {@link #GTStandInServer(int)}).
 */
public class GTStandInServer {

	/** Answers one message code from one client. */
	public interface Handler {
		void handle(GTStandInClient client, byte[] data) throws IOException;
	}

	private final Map<Integer, Handler> handlers = new HashMap<Integer, Handler>();
	private final Map<Integer, Map<Integer, Handler>> gameHandlers = new HashMap<Integer, Map<Integer, Handler>>();
	private final List<GTStandInClient> clients = new CopyOnWriteArrayList<GTStandInClient>();
	private final ServerSocket serverSocket;

	/** Opens the server on the loopback port given (0: any free port) and registers every job. */
	public GTStandInServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		GTStandInAccounts.register(this);
		GTStandInLobby.register(this);
		GTStandInTexasHoldem.register(this);
		GTStandInRoulette.register(this);
		GTStandInWarship.register(this);
		GTStandInLinkFour.register(this);
		GTStandInSlots.register(this);
		GTStandInBlackjack.register(this);
		GTStandInSnake.register(this);
		GTStandInTetris.register(this);
	}

	public synchronized void on(int code, Handler handler) {
		handlers.put(code, handler);
	}

	/** A game's own code: answered so while the client sits at a table of that game. */
	public synchronized void on(int gameId, int code, Handler handler) {
		if (!gameHandlers.containsKey(gameId)) {
			gameHandlers.put(gameId, new HashMap<Integer, Handler>());
		}
		gameHandlers.get(gameId).put(code, handler);
	}

	synchronized Handler handlerFor(GTStandInClient client, int code) {
		Map<Integer, Handler> game = gameHandlers.get(GTStandInLobby.gameIdOf(client));
		return game != null && game.containsKey(code) ? game.get(code) : handlers.get(code);
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public List<GTStandInClient> getClients() {
		return clients;
	}

	void removeClient(GTStandInClient client) {
		clients.remove(client);
	}

	public GTStandInServer start() {
		Thread acceptor = new Thread(new Runnable() {
			public void run() {
				while (!serverSocket.isClosed()) {
					try {
						Socket socket = serverSocket.accept();
						GTStandInClient client = new GTStandInClient(GTStandInServer.this, socket);
						clients.add(client);
						Thread reader = new Thread(client, "stand-in client");
						reader.setDaemon(true);
						reader.start();
					} catch (IOException e) {
						// closed
					}
				}
			}
		}, "stand-in acceptor");
		acceptor.setDaemon(true);
		acceptor.start();
		return this;
	}

	public void stop() throws IOException {
		serverSocket.close();
		for (GTStandInClient client : clients) {
			client.close();
		}
	}

	/** Runs the stand-in on its own: {@code GTStandInServer [port]}, port 4042 by default. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 4042;
		GTStandInServer server = new GTStandInServer(port).start();
		System.out.println("stand-in game server on 127.0.0.1:" + server.getPort());
		Thread.currentThread().join();
	}
}
