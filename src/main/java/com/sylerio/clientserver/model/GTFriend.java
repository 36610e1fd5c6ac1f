/*
 * Holds a friend's public profile and converts it to and from bytes with DataOutputStream and
 * DataInputStream. encodeSingle and decodeSingle handle one profile; encodeFriends and
 * decodeFriends handle a count-prefixed list in the same per-profile layout, so all four methods
 * must keep the same field order. Friends are compared and hashed by gtId alone.
 */
package com.sylerio.clientserver.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class GTFriend 
{
	/**
	 * Stays -1 until set; equals and hashCode use only this field.
	 */
	private int gtId = -1;
	/**
	 * String fields start empty and their setters ignore null, so the encoders never pass null to
	 * writeUTF.
	 */
	private String displayName = "";
	private String selfDesc = "";
	private int avatarId;
	private int balance;
	private byte sex = 0;
	private byte age;
	private byte membership;
	private long signUpTime;

	public GTFriend()
	{
		displayName = "";
	}

	public GTFriend(int gtId, String displayName)
	{
		setGtId(gtId);
		setDisplayName(displayName);
	}
	
	public void setGtId(int gtId) 
	{
		this.gtId = gtId;
	}

	public int getGtId() 
	{
		return gtId;
	}

	public void setDisplayName(String displayName) 
	{
		// A null argument keeps the previous name, which is "" on a new object.
		if (displayName != null)
		{
			this.displayName = displayName;
		}
	}

	public String getDisplayName() 
	{
		return displayName;
	}

	public void setAvatarId(int avatarId) 
	{
		this.avatarId = avatarId;
	}

	public int getAvatarId() 
	{
		return avatarId;
	}

	public void setBalance(int balance)
	{
		this.balance = balance;
	}

	public int getBalance()
	{
		return balance;
	}
	
	public void setSelfDesc(String selfDesc) 
	{
		if (selfDesc != null)
		{
			this.selfDesc = selfDesc;
		}
	}

	public String getSelfDesc() 
	{
		return selfDesc;
	}

	public byte getSex()
	{
		return sex;
	}

	public void setSex(byte sex)
	{
		this.sex = sex;
	}

	public byte getAge()
	{
		return age;
	}

	public void setAge(byte age)
	{
		this.age = age;
	}

	public byte getMembership()
	{
		return membership;
	}

	public void setMembership(byte membership) 
	{
		this.membership = membership;
	}

	public void setSignUpTime(long signUpTime)
	{
		this.signUpTime = signUpTime;
	}

	public long getSignUpTime()
	{
		return signUpTime;
	}

	/**
	 * The layout is: int gtId, UTF display name, UTF self description, int avatar id, int balance,
	 * one byte each for sex, age and membership, then a long sign-up time. That is 27 bytes plus
	 * the two strings' encoded lengths; for example, 30 bytes for the name "abc" with an empty
	 * description.
	 */
	public byte[] encodeSingle()
	{
		byte[] eventData;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		DataOutputStream dos = new DataOutputStream(baos);

		try
		{
			dos.writeInt(gtId);
			dos.writeUTF(displayName);
			dos.writeUTF(selfDesc);
			dos.writeInt(avatarId);
			dos.writeInt(balance);
			dos.writeByte(getSex());
			dos.writeByte(getAge());
			dos.writeByte(getMembership());
			dos.writeLong(getSignUpTime());

			dos.flush();
		}
		catch (IOException e)
		{
			// A string longer than 65535 encoded bytes makes writeUTF throw. The stack trace is
			// printed and the bytes written so far are returned.
			e.printStackTrace();
		}

		eventData = baos.toByteArray();

		return eventData;
	}
	
	/**
	 * Must read fields in the order encodeSingle writes them. On a short or damaged buffer the
	 * IOException is printed; fields read before the failure keep their new values, and later
	 * fields keep their old ones.
	 */
	public void decodeSingle(byte[] eventData)
	{
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));
		
		try
		{
			setGtId(dis.readInt());
			setDisplayName(dis.readUTF());
			setSelfDesc(dis.readUTF());
			setAvatarId(dis.readInt());
			setBalance(dis.readInt());
			setSex(dis.readByte());
			setAge(dis.readByte());
			setMembership(dis.readByte());
			setSignUpTime(dis.readLong());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public static byte[] encodeFriends(Vector friends)
	{
		byte[] eventData;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		
		GTFriend friend;
		// Every element must be a GTFriend, or the cast fails; a null vector throws before
		// anything is written.
		int numFriends = friends.size();
		try
		{
			// The count goes first so that decodeFriends knows how many records follow.
			dos.writeInt(numFriends);

			for (int i = 0; i < numFriends; i++)
			{
				friend = (GTFriend)friends.elementAt(i);

				dos.writeInt(friend.getGtId());
				dos.writeUTF(friend.getDisplayName());
				dos.writeUTF(friend.getSelfDesc());
				dos.writeInt(friend.getAvatarId());
				dos.writeInt(friend.getBalance());
				dos.writeByte(friend.getSex());
				dos.writeByte(friend.getAge());
				dos.writeByte(friend.getMembership());
				dos.writeLong(friend.getSignUpTime());
			}

			dos.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		eventData = baos.toByteArray();

		return eventData;
	}

	public static Vector decodeFriends(byte[] eventData)
	{
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(eventData));

		GTFriend friend;
		Vector friends = new Vector();
		int numFriends;
		try
		{
			// If the data ends early, the exception is printed and the friends read in full before
			// it are returned; a partly read friend is dropped.
			numFriends = dis.readInt();
			
			for(int i = 0; i < numFriends; i++)
			{
				friend = new GTFriend();

				friend.setGtId(dis.readInt());
				friend.setDisplayName(dis.readUTF());
				friend.setSelfDesc(dis.readUTF());
				friend.setAvatarId(dis.readInt());
				friend.setBalance(dis.readInt());
				friend.setSex(dis.readByte());
				friend.setAge(dis.readByte());
				friend.setMembership(dis.readByte());
				friend.setSignUpTime(dis.readLong());

				friends.addElement(friend);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		return friends;
	}
	
	/**
	 * Shows only the gtId, display name, avatar id and balance, one per line.
	 */
	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		
		strBuf.append("gtId[").
			append(gtId).
			append("]\n displayName[").
			append(displayName).
			append("]\n avatarId[").
			append(avatarId).
			append("]\n balance[").
			append(balance).
			append("]");
		
		return strBuf.toString();
	}

	public boolean equals(Object obj)
	{
		boolean equal = true;
		
		// Object.equals tests identity, so the same object is always equal; distinct objects are
		// compared by gtId.
		if (!super.equals(obj))
		{
			if (!(obj instanceof GTFriend))
			{
				equal = false;
			}
			else
			{
				GTFriend friend = (GTFriend)obj;
				if (this.gtId != friend.gtId)
				{
					equal = false;
				}
			}
		}
		
		return equal;
	}

	/**
	 * Derived from gtId alone with the usual 31 multiplier, so that it agrees with equals.
	 */
	public int hashCode()
	{
		// key gtId
		return 17 * 31 + gtId;
	}
}
