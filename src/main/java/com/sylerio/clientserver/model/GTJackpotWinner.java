/*
 * Extends the brief user record with a jackpot's preset amount, the amount actually paid and the
 * win time, and packs lists of winners into bytes and back. encodeJackpotWinners writes a count
 * followed by a fixed sequence of eight fields per winner, and decodeJackpotWinners reads the same
 * sequence into new instances, so the two field orders must stay in step.
 */
package com.sylerio.clientserver.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

/**
 * User Brief Info for Jackpot winners
 */
public class GTJackpotWinner extends GTUserBrief implements Serializable{

  private static final long serialVersionUID = -1252668672923911714L;
  private int    presetAmount;
  private int    actualAmount;
  private long   winTime;

  public GTJackpotWinner() { }

  public void setPresetAmount(int presetAmount) {
    this.presetAmount = presetAmount;
  }

  public int getPresetAmount() {
    return presetAmount;
  }

  public void setActualAmount(int actualAmount) {
    this.actualAmount = actualAmount;
  }

  public int getActualAmount() {
    return actualAmount;
  }

  public void setWinTime(long winTime) {
    this.winTime = winTime;
  }

  public long getWinTime() {
    return winTime;
  }


  /** 
   * Utility methods for encoding/decoding a list of GTJackpotWinner.
   * The GTJackpotWinner list is composed of only a subset of information
   * of the GTJackpotWinner instances.
   */
  public static byte[] encodeJackpotWinners(Vector jackpotWinners) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);


    int numWinners = jackpotWinners.size(); 
    try {
      // Each winner takes 25 fixed bytes (four ints, one byte and one long) plus two UTF strings,
      // each a 2-byte length followed by its bytes; a winner named "Al" with an empty self
      // description takes 25 + 4 + 2 = 31 bytes.
      dos.writeInt(numWinners); // number of winners
      for (int i = 0; i < numWinners; i++) {
        // Every element must be a GTJackpotWinner, or the cast throws ClassCastException.
        GTJackpotWinner winner = (GTJackpotWinner) jackpotWinners.elementAt(i);
        dos.writeInt(winner.getGtId());
        dos.writeUTF(winner.getDisplayName());
        dos.writeInt(winner.getAvatarId());
        // writeByte keeps only the low 8 bits of the membership value.
        dos.writeByte(winner.getMembership());
        dos.writeUTF(winner.getSelfDesc());
        dos.writeInt(winner.getPresetAmount());
        dos.writeInt(winner.getActualAmount());
        dos.writeLong(winner.getWinTime());
      }
      dos.flush();
    } catch (IOException e) { e.printStackTrace();}
    
    return baos.toByteArray();
    }
           
  public static Vector decodeJackpotWinners(byte[] eventData) {
    DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));
    Vector jackpotWinners = new Vector();
    
    
    try {
      // A winner is added only after all its fields are read, so a truncated stream yields the
      // complete winners before the break and drops the partial one.
      int numWinners = dis.readInt();
      for (int i = 0; i < numWinners; i++) {
        GTJackpotWinner winner = new GTJackpotWinner();
        winner.setGtId(dis.readInt());
        winner.setDisplayName(dis.readUTF());
        winner.setAvatarId(dis.readInt());
        winner.setMembership(dis.readByte());
        winner.setSelfDesc(dis.readUTF());
        winner.setPresetAmount(dis.readInt());
        winner.setActualAmount(dis.readInt());
        winner.setWinTime(dis.readLong());
        
        jackpotWinners.addElement(winner);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    return jackpotWinners;
    }
  
  
  
}
