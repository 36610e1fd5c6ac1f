package com.sylerio.stubs;

import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTP;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.util.GTUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * One connected app on the stand-in game server: reads its frames, hands each to the handler of
 * its code, and sends one frame per write.
 */
public class GTStandInClient implements Runnable {

	private final GTStandInServer server;
	private final Socket socket;
	private final OutputStream out;

	/** The signed-in account, null before sign-in. */
	public GTUser user;

	/** Per-job state of this client (its table, its seat...), keyed by the job's name. */
	public final Map<String, Object> state = new HashMap<String, Object>();

	GTStandInClient(GTStandInServer server, Socket socket) throws IOException {
		this.server = server;
		this.socket = socket;
		this.out = socket.getOutputStream();
	}

	public GTStandInServer getServer() {
		return server;
	}

	public synchronized void send(int code, byte[] data) throws IOException {
		out.write(GTUtils.packMtpEvent(new GTXinyuan(code, data)));
		out.flush();
	}

	public void run() {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true) {
				if (in.readShort() != 8774) {
					throw new IOException("invalid leading short");
				}
				in.readShort();
				byte[] payload = new byte[in.readInt()];
				in.readFully(payload);
				if (in.readInt() != 268134) {
					throw new IOException("invalid trailer");
				}
				GTXinyuan msg = new GTXinyuan(GTUtils.rc4(payload, GTP.k1));
				GTStandInServer.Handler handler = server.handlerFor(this, msg.getCode());
				if (handler != null) {
					handler.handle(this, msg.getData() == null ? new byte[0] : msg.getData());
				}
			}
		} catch (IOException e) {
			// the app went away
		} finally {
			server.removeClient(this);
			close();
		}
	}

	void close() {
		try {
			socket.close();
		} catch (IOException e) {
		}
	}
}
