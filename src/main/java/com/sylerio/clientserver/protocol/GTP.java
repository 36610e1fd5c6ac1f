package com.sylerio.clientserver.protocol;

/**
 * Protocol constants shared by the client and the game server.
 */
public class GTP {
	/** RC4 key of every Xinyuan payload (GTUtils.packMtpEvent, GTXinyuanWorker). */
	public static final byte[] k1 = { 0x53, 0x79, 0x6c, 0x65, 0x52, 0x69, 0x6f, 0x2d, 0x58, 0x69, 0x6e, 0x79, 0x75, 0x61, 0x6e };
}
