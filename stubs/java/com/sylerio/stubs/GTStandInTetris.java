package com.sylerio.stubs;

import com.sylerio.clientserver.util.GTUtils;

import java.io.IOException;

/**
 * Part of the game server's plain stand-in: tetris (112000). The gold points won by clearing rows
 * (100170 with the delta) are added to the signed-in account, and the new balance is sent back
 * (100170 with the balance).
 */
public class GTStandInTetris {

	public static void register(GTStandInServer server) {
		server.on(100170, new GTStandInServer.Handler() {
			public void handle(GTStandInClient client, byte[] data) throws IOException {
				if (client.user == null) {
					return;
				}
				client.user.setBalance(client.user.getBalance() + GTUtils.fourBytesToInt(data, 0));
				client.send(100170, GTUtils.intToFourBytes(client.user.getBalance()));
			}
		});
	}
}
