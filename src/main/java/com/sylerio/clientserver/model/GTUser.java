/*
 * Holds one player's account, contact, device, location and game-session data, and converts a
 * subset of it to and from a compact byte form. encodeUser writes eleven fields through a
 * DataOutputStream, and decodeUser reads them back in the same order, so the two lists must change
 * together. Several setters filter their input: account, password, display name, sex and self
 * description. decodeUser goes through those setters, so a rejected value leaves the default in
 * place. Equality and hashing depend on accountId alone.
 */
package com.sylerio.clientserver.model;

import com.sylerio.clientserver.util.GTUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GTUser {
	
	/**
	 * Values meant for status; setStatus stores any int, not only these three.
	 */
	public static final int STATUS_NORMAL		= 0;
	public static final int STATUS_MUTE			= 1;
	public static final int STATUS_SUSPENDED	= 2;
	
	// property: login
	protected int accountId = -1;
	protected String account = "";
	protected String password = "";
	// property: signup
	protected String firstname = "";
	protected String lastname = "";
	protected String email = "";
	protected String workPhone = "";
	protected String homePhone = "";
	protected String mobile = "";
	protected long signUpTime;
	// property: login and signup
	protected String displayName = "";
	protected byte sex = 0;		// 0, 1, 2 for UNKNOWN, FEMALE and MALE
	/**
	 * Read through getAge, which replaces values outside 10..120 with 18.
	 */
	protected byte age;	
	// property: mobile app
	protected byte membership;
	protected int avatarId;
	// extra properties regarding to virtual games
	protected String selfDesc = "";
	protected int balance; 		// virtual coins
	protected int deviceModelId;
	protected int tableId;
	protected int roomId;
	protected long signInTime;	
	protected long lastActionTime;
	protected String pin = "";
	protected int status = STATUS_NORMAL;
	protected int latitude_x_10000;
	protected int longitude_x_10000;
	protected short screenWidth;
	protected short screenHeight;
	protected short daysToGmExpiration;
	protected int mobilePlatformId;
	protected int goldPointDelta;
	
	
	/**
	 * Assigns account and password directly, so unlike setAccount and setPassword it skips the
	 * GTUtils checks.
	 */
	public GTUser(int accountId, String account, String password,
			String displayName) {
		super();
		this.accountId = accountId;
		this.account = account;
		this.password = password;
		this.displayName = displayName;
	}
	
	/**
	 * Chains to the three-argument constructor and then to the four-argument one with an empty
	 * display name. accountId is -1, so all instances built this way are equal to each other.
	 */
	public GTUser() {
		this(-1, "", "");
	}
	
	public GTUser(int accountId, String account, String password) {
		this(accountId, account, password, "");
	}

	/**
	 * Letter for sex: 1 gives F, 2 gives M, and anything else gives U.
	 */
	public String toString() {
		char sex = 'U';
		if (this.sex == 1) {
			sex = 'F';
		} else if (this.sex == 2) {
			sex = 'M';
		}
		StringBuffer strBuf = new StringBuffer();
		// The seventh entry is (lastActionTime - signInTime) / 1000 / 60 in integer division; a
		// gap of 150000 gives 2.
		strBuf.append('[').
			append(accountId).append(',').
			append(membership).append(',').
			append(avatarId).append(',').
			append(account).append(',').
			append(sex).append(',').
			append('$').append(balance).append(',').
			append(mobilePlatformId).append(',').
			append((lastActionTime - signInTime) / 1000L / 60L).append(',').
			append("0x").append(pin).append(']');
		return strBuf.toString();
	}
	
	/**
	 * Wire order is int accountId, UTF account, UTF displayName, int balance, short width, short
	 * height, byte sex, byte age, byte membership, int avatarId, UTF selfDesc. writeUTF prefixes a
	 * two-byte length and throws on strings over 65535 encoded bytes. That IOException is printed,
	 * and the bytes written before it are returned.
	 */
	public static byte[] encodeUser(GTUser user) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(user.getAccountId());
			dos.writeUTF(user.getAccount());
			dos.writeUTF(user.getDisplayName());
			dos.writeInt(user.getBalance());
			dos.writeShort(user.getScreenWidth());
			dos.writeShort(user.getScreenHeight());
			dos.writeByte(user.getSex());
			// getAge may rewrite the stored age to 18 before it is written, so the output always
			// carries a value in 10..120.
			dos.writeByte(user.getAge());
			dos.writeByte(user.getMembership());
			dos.writeInt(user.getAvatarId());
			dos.writeUTF(user.getSelfDesc());
			dos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return baos.toByteArray();
	}
	
	/**
	 * Short or malformed data raises an IOException partway through. It is printed, and the user
	 * comes back with the fields read so far and defaults for the rest.
	 */
	public static GTUser decodeUser(byte[] msgData) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(msgData));
		GTUser user = new GTUser();
		try {
			user.setAccountId(dis.readInt());
			// setAccount keeps the default empty string if GTUtils.validAccount rejects the
			// decoded value.
			user.setAccount(dis.readUTF());
			user.setDisplayName(dis.readUTF());
			user.setBalance(dis.readInt());
			user.setScreenWidth(dis.readShort());
			user.setScreenHeight(dis.readShort());
			// setSex ignores bytes other than 0, 1 and 2, which leaves sex at 0.
			user.setSex((byte)(dis.readByte()));
			user.setAge((byte)(dis.readByte()));
			user.setMembership(dis.readByte());
			user.setAvatarId(dis.readInt());
			user.setSelfDesc(dis.readUTF());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return user;
	}

	public int getAccountId() {
		return accountId;
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}
	
	public String getAccount() {
		return account;
	}
	
	/**
	 * A rejected account is dropped without notice, and the previous value stays.
	 */
	public void setAccount(String account) {
		if (GTUtils.validAccount(account)) {
			this.account = account;
		}
	}
	
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		if (GTUtils.validPassword(password)) {
			this.password = password;
		}
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWorkPhone() {
		return workPhone;
	}

	public void setWorkPhone(String workPhone) {
		this.workPhone = workPhone;
	}

	public String getHomePhone() {
		return homePhone;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setSignUpTime(long signUpTime) {
		this.signUpTime = signUpTime;
	}
	
	public long getSignUpTime() {
		return signUpTime;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		if (displayName != null) {
			this.displayName = displayName;
		}
	}

	public void setSex(byte sex) {
		if (sex == 0 || sex == 1 
				|| sex == 2) {
			this.sex = sex;
		}
	}

	public byte getSex() {
		return sex;
	}

	public void setAge(byte age) {
		this.age = age;
	}

	/**
	 * The replacement is written back to the field, so this getter changes state: an age of 5
	 * becomes 18 and stays 18 for later calls.
	 */
	public byte getAge() {
		if (age < 10 || age > 120) {
			age = 18;
		}
		return age;
	}

	public void setSelfDesc(String selfDesc) {
		if (selfDesc != null) {
			this.selfDesc = selfDesc;
		}
	}

	public String getSelfDesc() {
		return selfDesc;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public int getBalance() {
		return balance;
	}

	public void setDeviceModelId(int deviceModelId) {
		this.deviceModelId = deviceModelId;
	}

	public void setScreenWidth(short screenWidth) {
		this.screenWidth = screenWidth;
	}

	public short getScreenWidth() {
		return screenWidth;
	}

	public void setScreenHeight(short screenHeight) {
		this.screenHeight = screenHeight;
	}

	public short getScreenHeight() {
		return screenHeight;
	}

	public int getDeviceModelId() {
		return deviceModelId;
	}

	/**
	 * Stores its argument as pin, which has no other setter; toString prints it after a 0x prefix.
	 */
	public void setDeviceId(String pin) {
		this.pin = pin;
	}

	public String getPin() {
		return pin;
	}

	public void setMembership(byte membership) {
		this.membership = membership;
	}

	public byte getMembership() {
		return membership;
	}
	
	public void setAvatarId(int avatarId) {
		this.avatarId = avatarId;
	}

	public int getAvatarId() {
		return avatarId;
	}

	public void setDaysToGmExpiration(short daysToGmExpiration) {
		this.daysToGmExpiration = daysToGmExpiration;
	}

	public short getDaysToGmExpiration() {
		return daysToGmExpiration;
	}
	
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Identical references are equal through Object.equals. Otherwise any GTUser with the same
	 * accountId is equal, a subclass instance included.
	 */
	public boolean equals(Object obj) {
		boolean result = super.equals(obj);
		if (!result) {
			if (obj instanceof GTUser) {
				GTUser ref = (GTUser) obj;
				result = this.accountId == ref.accountId;
			} else {
				result = false; 
			}
		}
		
		return result;
	}

	/**
	 * The result is 527 + accountId, which matches equals; accountId -1 gives 526.
	 */
	public int hashCode() {
		int result = 17;
		result = 31 * result + accountId;
		return result; 
	}
	
	public int getTableId() {
		return tableId;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public long getSignInTime() {
		return signInTime;
	}

	public void setSignInTime(long signInTime) {
		this.signInTime = signInTime;
	}
	
	public long getLastActionTime() {
		return lastActionTime;
	}

	public void setLastActionTime(long lastActionTime) {
		this.lastActionTime = lastActionTime;
	}

	public int getLatitude_x_10000() {
		return latitude_x_10000;
	}

	public void setLatitude_x_10000(int latitudeX10k) {
		this.latitude_x_10000 = latitudeX10k;
	}

	public int getLongitude_x_10000() {
		return longitude_x_10000;
	}

	public void setLongitude_x_10000(int longitudeX10k) {
		this.longitude_x_10000 = longitudeX10k;
	}

	public int getMobilePlatformId() {
		return mobilePlatformId;
	}

	public void setMobilePlatformId(int mobilePlatformId) {
		this.mobilePlatformId = mobilePlatformId;
	}

	public int getGoldPointDelta() {
		return goldPointDelta;
	}
	
	public void setGoldPointDelta(int goldPointDelta) {
		this.goldPointDelta = goldPointDelta;
	}
	
	/**
	 * Adds to the running delta; int overflow wraps around.
	 */
	public void updateGoldPointDelta(int deltaOfPointsDelta) {
		this.goldPointDelta += deltaOfPointsDelta;
	}

}
