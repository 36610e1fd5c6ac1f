/*
 * Carries a short public view of a user and moves it between three forms: a GTUser, a Hashtable
 * under fixed string keys, and a count-prefixed byte stream. The view holds id, display name,
 * avatar, membership, self description and a location. toHashtable and the Hashtable constructor
 * share the KEY_ names, and indexIn searches a Vector of such Hashtables by id. encodeUsers and
 * decodeUsers must keep the same field order. Latitude and longitude travel in none of these
 * forms; randomLatLon_x_10000 produces sample values for them.
 */
package com.sylerio.clientserver.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

public class GTUserBrief implements Serializable {
	
	private static final long serialVersionUID = -2537059302781204826L;
	
	/**
	 * One generator is shared by every call to randomLatLon_x_10000, seeded once with the time at
	 * class initialisation.
	 */
	private static Random ran = new Random(System.currentTimeMillis());
	
	private static final String KEY_gtId 			= "gtId";
	private static final String KEY_displayName 	= "displayName";
	private static final String KEY_avatarId 		= "avatarId";
	private static final String KEY_membership		= "membership";
	private static final String KEY_selfDesc 		= "selfDesc";
	
	/**
	 * Every path in this class that writes displayName or selfDesc rejects null, so toHashtable
	 * and encodeUsers can pass them on; Hashtable.put and writeUTF both throw on null.
	 */
	protected int gtId = -1;
	protected String displayName = "";
	protected int avatarId = -1;
	protected byte membership = 0;
	protected String selfDesc = "";
	protected int latitude_x_10000;
	protected int longitude_x_10000;
	
	public GTUserBrief() {
	}

	public GTUserBrief(int gtId, String displayName) {
		super();
		setGtId(gtId);
		if (displayName != null) {
			setDisplayName(displayName);
		}
	}
	
	/**
	 * A null user leaves every default in place (gtId -1, avatarId -1). Location is never copied.
	 */
	public GTUserBrief(GTUser user) {
		if (user != null) {
			this.gtId = user.getAccountId();
			if (user.getDisplayName() != null) {
				this.displayName = user.getDisplayName();
			}
			this.avatarId = user.getAvatarId();
			this.membership = user.getMembership();
			if (user.getSelfDesc() != null) {
				this.selfDesc = user.getSelfDesc();
			}
		}
	}
	
	/**
	 * Each key is taken only if its value has the exact wrapper type that toHashtable stores, so
	 * membership must be a Byte, not an Integer. Missing or mistyped entries keep their defaults,
	 * and a null table throws NullPointerException.
	 */
	public GTUserBrief(Hashtable userBriefInfo) {
		Object _o = null;
		_o = userBriefInfo.get(KEY_gtId);
		if (_o != null && (_o instanceof Integer)) {
			this.gtId = ((Integer) _o).intValue();
		}
		_o = userBriefInfo.get(KEY_displayName);
		if (_o != null && (_o instanceof String)) {
			this.displayName = (String) _o;
		}
		_o = userBriefInfo.get(KEY_avatarId);
		if (_o != null && (_o instanceof Integer)) {
			this.avatarId = ((Integer) _o).intValue();
		}
		_o = userBriefInfo.get(KEY_membership);
		if (_o != null && (_o instanceof Byte)) {
			this.membership = ((Byte) _o).byteValue();
		}
		_o = userBriefInfo.get(KEY_selfDesc);
		if (_o != null && (_o instanceof String)) {
			this.selfDesc = (String) _o;
		}
	}

	/**
	 * Expects a Vector of Hashtables in the toHashtable layout and returns the first index whose
	 * gtId matches. It returns -1 for a null or empty Vector or when nothing matches. An element
	 * that is not a Hashtable throws ClassCastException.
	 */
	public int indexIn(Vector users) {
		int index = -1;
		if (users == null || users.size() == 0) return index;
		for (int i = 0; i < users.size(); i++) {
			Hashtable userBrief = (Hashtable) users.elementAt(i);
			Object _o = userBrief.get(KEY_gtId);
			if (_o != null && (_o instanceof Integer)) {
				if (this.gtId == ((Integer) _o).intValue()) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	public Hashtable toHashtable() {
		Hashtable userBriefInfo = new Hashtable();
		userBriefInfo.put(KEY_gtId, new Integer(gtId));
		userBriefInfo.put(KEY_displayName, this.displayName);
		userBriefInfo.put(KEY_avatarId, new Integer(this.avatarId));
		userBriefInfo.put(KEY_membership, new Byte(this.membership));
		userBriefInfo.put(KEY_selfDesc, this.selfDesc);
		return userBriefInfo;
	}

	/**
	 * Layout: int count, then for each user int gtId, UTF displayName, UTF selfDesc, int avatarId,
	 * byte membership. Every element must be a GTUserBrief.
	 */
	public static byte[] encodeUsers(Vector users) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		int numUsers = users.size();
		try {
			dos.writeInt(numUsers);
			for (int i = 0; i < numUsers; i++) {
				GTUserBrief user = (GTUserBrief) users.elementAt(i);
				dos.writeInt(user.getGtId());
				dos.writeUTF(user.getDisplayName());
				dos.writeUTF(user.getSelfDesc());
				dos.writeInt(user.getAvatarId());
				dos.writeByte(user.getMembership());
			}
			dos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return baos.toByteArray();
	}
	
	/**
	 * A negative count reads no users. If data runs out mid-user, the IOException is printed and
	 * the users completed so far are returned. The partial user is dropped, because addElement
	 * runs only after all of its reads.
	 */
	public static Vector decodeUsers(byte[] eventData) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));
		Vector users = new Vector();
		try {			
			int numUsers = dis.readInt();
			for (int i = 0; i < numUsers; i++) {
				GTUserBrief user =  new GTUserBrief();
				user.setGtId(dis.readInt());
				user.setDisplayName(dis.readUTF());
				user.setSelfDesc(dis.readUTF());
				user.setAvatarId(dis.readInt());
				user.setMembership(dis.readByte());
				users.addElement(user);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return users; 
	}
	
	public void setGtId(int gtId) {
		this.gtId = gtId;
	}

	public int getGtId() {
		return gtId;
	}

	public void setDisplayName(String displayName) {
		if (displayName != null) {
			this.displayName = displayName;
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setAvatarId(int avatarId) {
		this.avatarId = avatarId;
	}

	public int getAvatarId() {
		return avatarId;
	}
	
	public byte getMembership() {
		return membership;
	}

	public void setMembership(byte membership) {
		this.membership = membership;
	}

	public String getSelfDesc() {
		return selfDesc;
	}

	public void setSelfDesc(String selfDesc) {
		if (selfDesc != null) {
			this.selfDesc = selfDesc;
		}
	}
	
	public int getLatitude_x_10000() {
		return latitude_x_10000;
	}

	public void setLatitude_x_10000(int latitude_x_10000) {
		this.latitude_x_10000 = latitude_x_10000;
	}

	public int getLongitude_x_10000() {
		return longitude_x_10000;
	}

	public void setLongitude_x_10000(int longitude_x_10000) {
		this.longitude_x_10000 = longitude_x_10000;
	}

	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("gtId[").append(this.gtId).append("]").append("\n ")
		.append("displayName[").append(this.displayName).append("]").append("\n ")
		.append("avatarId[").append(this.avatarId).append("]").append("\n ")
		.append("lat[").append(latitude_x_10000).append("]").append("\n ")
		.append("lon[").append(longitude_x_10000).append("]");
		return strBuf.toString();
	}
	
	public boolean equals(Object obj) {
		boolean result = super.equals(obj);
		if (!result) {
			if (obj instanceof GTUserBrief) {
				GTUserBrief ref = (GTUserBrief) obj;
				result = this.gtId == ref.gtId;
			} else {
				result = false; 
			}
		}
		
		return result;
	}

	/**
	 * The result is 527 + gtId, so equal ids give equal hashes.
	 */
	public int hashCode() {
		int result = 17;
		result = 31 * result + this.gtId;
		return result; 
	}
	
	/**
	 * Latitude is uniform over -900000..899999 and longitude over -1800000..1799999; each range
	 * includes its negative end and stops one short of the positive one.
	 */
	public static int[] randomLatLon_x_10000() {
		int[] latLon = new int[] { 
				ran.nextInt(1800000) - 900000, 
				ran.nextInt(3600000) - 1800000 }; 
		return latLon;
	}
	
	/**
	 * Prints five random pairs. It is named main_, so the JVM will not start it as a program entry
	 * point.
	 */
	public static void main_(String[] args) {
		for (int i = 0; i < 5; i++) {
			int[] ranLatLon = GTUserBrief.randomLatLon_x_10000();
			System.out.println(new StringBuffer("_____________").append(ranLatLon[0]).append("______").append(ranLatLon[1]).toString());
		}
	}

}
