/*
 * Holds one private message between a sender and a receiver and turns it into bytes and back with
 * DataOutputStream and DataInputStream. A record is the int id, then the sender's int id, UTF
 * name, int avatar and status byte, then the same four receiver fields, then the UTF message text
 * and a long send time. encodePrivateMessage and decodePrivateMessage handle a single record. The
 * static encodePrivateMessages and decodePrivateMessages handle an int count followed by that many
 * records. All four methods must list the fields in the same order, so a new field has to go in at
 * the same place in each.
 */
package com.sylerio.clientserver.model;

import com.sylerio.clientserver.util.GTUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class GTPrivateMessage {
	private int privateMessageId; //私信id
	private int senderGtId; //发送人id
	/**
	 * The empty-string defaults and the setters that ignore null keep all three string fields
	 * non-null, which writeUTF needs because it throws NullPointerException on null.
	 */
	private String senderDisplayName = ""; //发送人名字
	private int senderAvatarId; //发送人头像id
	private int receiverGtId; //接收人id
	private String receiverDisplayName = ""; //接收人名字
	private int receiverAvatarId; //接收人头像id
	private String message = ""; //消息内容
	private long sendTime; //发送时间
	private byte senderStatus; //发送人的状态
	private byte receiverStatus; //接收人的状态
	
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("privateMessageId[").append(privateMessageId).append("]");
		strBuf.append("\n senderGtId[").append(senderGtId).append("]");
		strBuf.append("\n senderDisplayName[").append(senderDisplayName).append("]");
		strBuf.append("\n senderAvatarId[").append(senderAvatarId).append("]");
		strBuf.append("\n senderStatus[").append(senderStatus).append("]");
		strBuf.append("\n receiverGtId[").append(receiverGtId).append("]");
		strBuf.append("\n receiverDisplayName[").append(receiverDisplayName).append("]");
		strBuf.append("\n receiverAvatarId[").append(receiverAvatarId).append("]");
		strBuf.append("\n receiverStatus[").append(receiverStatus).append("]");
		strBuf.append("\n message[").append(message).append("]");
		strBuf.append("\n sendTime[").append(GTUtils.dateTimeToString(sendTime, false)).append("]");
		return strBuf.toString();
	}

	public void setPrivateMessageId(int privateMessageId) {
		this.privateMessageId = privateMessageId;
	}
	
	public int getPrivateMessageId() {
		return privateMessageId;
	}
	
	public int getSenderGtId() {
		return senderGtId;
	}
	
	public void setSenderGtId(int fromGtId) {
		this.senderGtId = fromGtId;
	}
	
	public String getSenderDisplayName() {
		return senderDisplayName;
	}
	
	public void setSenderDisplayName(String senderDisplayName) {
		// A null argument is ignored, so the previous name, at first empty, is kept.
		if(senderDisplayName != null) {
			this.senderDisplayName = senderDisplayName;
		}
	}
	
	public void setSenderAvatarId(int senderAvatarId) {
		this.senderAvatarId = senderAvatarId;
	}
	
	public int getSenderAvatarId() {
		return senderAvatarId;
	}
	
	public int getReceiverGtId() {
		return receiverGtId;
	}
	
	public void setReceiverGtId(int toGtId) {
		this.receiverGtId = toGtId;
	}
	
	public String getReceiverDisplayName() {
		return receiverDisplayName;
	}
	
	public void setReceiverDisplayName(String receiverDisplayName) {
		if(receiverDisplayName != null) {
			this.receiverDisplayName = receiverDisplayName;
		}
	}

	public void setReceiverAvatarId(int receiverAvatarId) {
		this.receiverAvatarId = receiverAvatarId;
	}
	
	public int getReceiverAvatarId() {
		return receiverAvatarId;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		if(message != null) {
			this.message = message;
		}
	}
	
	public long getSendTime() {
		return sendTime;
	}
	
	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}
	
	public byte getSenderStatus() {
		return senderStatus;
	}

	public void setSenderStatus(byte senderStatus) {
		this.senderStatus = senderStatus;
	}

	public byte getReceiverStatus() {
		return receiverStatus;
	}

	public void setReceiverStatus(byte receiverStatus) {
		this.receiverStatus = receiverStatus;
	}

	/**
	 * The fields are written in record order and the buffered bytes are returned. If an
	 * IOException occurs, the trace is printed and the bytes written so far are still returned. A
	 * string whose modified UTF-8 form is longer than 65535 bytes makes writeUTF throw
	 * UTFDataFormatException, which lands in that same catch.
	 */
	public byte[] encodePrivateMessage() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(privateMessageId);
			dos.writeInt(senderGtId);
			dos.writeUTF(senderDisplayName);
			dos.writeInt(senderAvatarId);
			dos.writeByte(senderStatus);
			dos.writeInt(receiverGtId);
			dos.writeUTF(receiverDisplayName);
			dos.writeInt(receiverAvatarId);
			dos.writeByte(receiverStatus);
			dos.writeUTF(message);
			dos.writeLong(sendTime);
			dos.flush();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return baos.toByteArray();
	}
	
	/**
	 * Overwrites this object's fields from msgData in the order encodePrivateMessage writes them.
	 * If the data ends early, the read throws EOFException and the trace is printed. Fields read
	 * before that point keep their new values, and the rest keep their old ones.
	 */
	public void decodePrivateMessage(byte[] msgData) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(msgData));
		try {
			this.setPrivateMessageId(dis.readInt());
			this.setSenderGtId(dis.readInt());
			this.setSenderDisplayName(dis.readUTF());
			this.setSenderAvatarId(dis.readInt());
			this.setSenderStatus(dis.readByte());
			this.setReceiverGtId(dis.readInt());
			this.setReceiverDisplayName(dis.readUTF());
			this.setReceiverAvatarId(dis.readInt());
			this.setReceiverStatus(dis.readByte());
			this.setMessage(dis.readUTF());
			this.setSendTime(dis.readLong());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes an int count, then each element in the single-record layout. An empty Vector yields
	 * just four zero bytes. Every element must be a GTPrivateMessage, because the cast is outside
	 * the IOException catch and would throw ClassCastException.
	 */
	public static byte[] encodePrivateMessages(Vector privateMessages) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		int numPrivateMessages = privateMessages.size();
		try {
			dos.writeInt(numPrivateMessages);
			for(int i = 0; i < numPrivateMessages; i++) {
				GTPrivateMessage privateMessage = (GTPrivateMessage) privateMessages.elementAt(i);
				dos.writeInt(privateMessage.getPrivateMessageId());
				dos.writeInt(privateMessage.getSenderGtId());
				dos.writeUTF(privateMessage.getSenderDisplayName());
				dos.writeInt(privateMessage.getSenderAvatarId());
				dos.writeByte(privateMessage.getSenderStatus());
				dos.writeInt(privateMessage.getReceiverGtId());
				dos.writeUTF(privateMessage.getReceiverDisplayName());
				dos.writeInt(privateMessage.getReceiverAvatarId());
				dos.writeByte(privateMessage.getReceiverStatus());
				dos.writeUTF(privateMessage.getMessage());
				dos.writeLong(privateMessage.getSendTime());
			}
			dos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return baos.toByteArray();
	}
	
	/**
	 * Reads the count, then builds a fresh GTPrivateMessage for each record. A message is added
	 * only after its last field is read, so on truncated data the Vector holds just the complete
	 * records. A count of zero or less gives an empty Vector.
	 */
	public static Vector decodePrivateMessages(byte[] eventData) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));
		Vector privateMessages = new Vector();
		try {
			int numPrivateMessages = dis.readInt();
			for(int i = 0; i < numPrivateMessages; i++) {
				GTPrivateMessage privateMessage = new GTPrivateMessage();
				privateMessage.setPrivateMessageId(dis.readInt());
				privateMessage.setSenderGtId(dis.readInt());
				privateMessage.setSenderDisplayName(dis.readUTF());
				privateMessage.setSenderAvatarId(dis.readInt());
				privateMessage.setSenderStatus(dis.readByte());
				privateMessage.setReceiverGtId(dis.readInt());
				privateMessage.setReceiverDisplayName(dis.readUTF());
				privateMessage.setReceiverAvatarId(dis.readInt());
				privateMessage.setReceiverStatus(dis.readByte());
				privateMessage.setMessage(dis.readUTF());
				privateMessage.setSendTime(dis.readLong());
				privateMessages.addElement(privateMessage);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return privateMessages;
	}
}
