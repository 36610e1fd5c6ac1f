package com.sylerio.client;

import com.sylerio.clientserver.model.GTUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Utility(ies) used in client-server communication and local storage.
 */
public class GTClientUtils {

	/**
	 * Encode a <code>GTPhoner</code>.
	 */
	public static byte[] encodePhoner(GTPhoner phoner) {
		// Field order here is the wire and storage format: decodePhoner must read the same types
		// in the same order, or every later field shifts.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(phoner.getAccountId());
			dos.writeUTF(phoner.getAccount());
			dos.writeUTF(phoner.getPassword());
			dos.writeUTF(phoner.getDisplayName());
			dos.writeInt(phoner.getBalance());
			// Width and height are written as 16-bit shorts, so values above 32767 will not
			// round-trip as written.
			dos.writeShort(phoner.getScreenWidth());
			dos.writeShort(phoner.getScreenHeight());
			// Sex, age and membership each take one byte; only their low eight bits survive.
			dos.writeByte(phoner.getSex());
			dos.writeByte(phoner.getAge());
			dos.writeByte(phoner.getMembership());
			dos.writeInt(phoner.getAvatarId());
			dos.writeInt(phoner.getOfflineBalanceDelta());
			dos.writeLong(phoner.getTimeStampForPostingReview());
			dos.writeBoolean(phoner.getAlreadyPostedReview());
			dos.writeBoolean(phoner.getRemindPostReviewLater());
			// writeUTF needs a non-null string no longer than 65535 encoded bytes; the same holds
			// for account, password and display name.
			dos.writeUTF(phoner.getSelfDesc());
			dos.flush();
		}
		catch (IOException e) {
			// Do nothing since it is ByteArrayOutputStream
		}
		// If writing stopped early, the bytes written so far are still returned.
		return baos.toByteArray();
	}
	
	/**
	 * Decode a <code>byte[] eventData</code> into a <code>GTPhoner</code>.
	 */
	public static GTPhoner decodePhoner(byte[] eventData) {
		// Reads in exactly the order encodePhoner writes; adding a field means changing both
		// methods together.
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));
		GTPhoner phoner = new GTPhoner();
		try {
			phoner.setAccountId(dis.readInt());
			phoner.setAccount(dis.readUTF());
			phoner.setPassword(dis.readUTF());
			phoner.setDisplayName(dis.readUTF());
			phoner.setBalance(dis.readInt());
			phoner.setScreenWidth(dis.readShort());
			phoner.setScreenHeight(dis.readShort());
			phoner.setSex(dis.readByte());
			phoner.setAge(dis.readByte());
			phoner.setMembership(dis.readByte());
			phoner.setAvatarId(dis.readInt());
			phoner.setOfflineBalanceDelta(dis.readInt());
			phoner.setTimeStampForPostingReview(dis.readLong());
			phoner.setAlreadyPostedReview(dis.readBoolean());
			phoner.setRemindPostReviewLater(dis.readBoolean());
			phoner.setSelfDesc(dis.readUTF());
		}
		catch (IOException e) {
			// Do nothing since it is ByteArrayInputStream
		}
		return phoner;
	}

	/**
	 * Convert a response parameter to a <code>GTPhoner</code>. A
	 * response parameter is a <code>byte[]</code> and the first byte 
	 * indicates the response error code.
	 *  
	 * @param mzUserInfoWithLeadingByte
	 * 					a response parameter with one leading byte
	 * @return
	 * 					a <code>GTPhoner</code>
	 */
	public static GTPhoner removeLeadingByte(byte[] mzUserInfoWithLeadingByte) {
		// The first byte is the response error code and is dropped; for input with 3 bytes, 2
		// bytes are copied. Empty input gives a negative array size.
		byte[] mzUserInfoData = new byte[mzUserInfoWithLeadingByte.length - 1];
		System.arraycopy(mzUserInfoWithLeadingByte, 1, mzUserInfoData, 0, mzUserInfoData.length);
		// The payload is decoded as a GTUser, so phoner-only fields such as offlineBalanceDelta
		// keep their defaults.
		return new GTPhoner(GTUser.decodeUser(mzUserInfoData));
	}
}
