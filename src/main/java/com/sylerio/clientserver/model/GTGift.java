/*
 * Carries one sent gift, adding sender, receiver, message and send time to the virtual-goods
 * fields it inherits, and converts it to and from a byte array. encodeGift writes eight fields in
 * a fixed order and decodeGift reads them back in that same order through the setters, so the two
 * methods must change together. The string fields go through writeUTF, which throws
 * NullPointerException on null, so the sender name, message and image URL need values before
 * encoding.
 */
package com.sylerio.clientserver.model;

import com.sylerio.clientserver.util.GTUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * GTGift represents a gift that a given user has sent to another.
 */
public class GTGift extends GTVirtualGoods {

  private int    giftId; // Sent Gift ID
  private int    senderGtId;
  private int    receiverGtId;
  private String senderDisplayName;
  private String message;
  private long   sendTime;

  public GTGift() {}

  public String toString() {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("sentGiftId[").append(giftId).append("]\n");
    strBuf.append(" senderGtId[").append(senderGtId).append("]\n");
    strBuf.append(" receiverGtId[").append(receiverGtId).append("]\n");
    strBuf.append(" senderDisplayName[").append(senderDisplayName).append("]\n");
    strBuf.append(" message[").append(message).append("]\n");
    strBuf.append(" sendTime[").append(GTUtils.dateTimeToString(sendTime, false)).append("]");
    return strBuf.toString();
  }

  public byte[] encodeGift() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);

    try {
      // Order: giftId, virtualGoodsId, senderGtId and receiverGtId as ints, then sender name,
      // message and image URL as UTF strings, then sendTime as a long; that is 16 bytes of ints
      // and 8 for the time, plus each string's 2-byte length prefix and its bytes.
      dos.writeInt(giftId);
      dos.writeInt(virtualGoodsId);
      dos.writeInt(senderGtId);
      dos.writeInt(receiverGtId);
      dos.writeUTF(senderDisplayName);
      dos.writeUTF(message);
      dos.writeUTF(imageUrl);
      dos.writeLong(sendTime);
      dos.flush();
    } catch (IOException e) {
      // On an I/O error the bytes written before it are still returned.
      e.printStackTrace();
    }

    return baos.toByteArray();
  }


  public void decodeGift(byte[] msgData) {
    DataInputStream dis = new DataInputStream(new ByteArrayInputStream(msgData));

    try {
      // If the data runs out partway, the fields read before that point keep their new values and
      // the rest keep their previous ones.
      setSentGiftId(dis.readInt());
      setVirtualGoodsId(dis.readInt());
      setSenderGtId(dis.readInt());
      setReceiverGtId(dis.readInt());
      setSenderDisplayName(dis.readUTF());
      setMessage(dis.readUTF());
      setImageUrl(dis.readUTF());
      setSendTime(dis.readLong());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public int getSentGiftId() {
    return giftId;
  }

  public void setSentGiftId(int sentGiftId) {
    this.giftId = sentGiftId;
  }

  public int getSenderGtId() {
    return senderGtId;
  }

  public void setSenderGtId(int senderGtId) {
    this.senderGtId = senderGtId;
  }

  public int getReceiverGtId() {
    return receiverGtId;
  }

  public void setReceiverGtId(int receiverGtId) {
    this.receiverGtId = receiverGtId;
  }

  public String getSenderDisplayName() {
    return senderDisplayName;
  }

  public void setSenderDisplayName(String senderNickname) {
    this.senderDisplayName = senderNickname;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setSendTime(long sendTime) {
    this.sendTime = sendTime;
  }

  public long getSendTime() {
    return sendTime;
  }


}
