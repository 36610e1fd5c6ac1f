/*
 * Groups users under a room id and display name, and serializes a list of rooms with their
 * members. encodeRooms writes an int room count. For each room it writes the id, the UTF name and
 * an int user count, then for each user the id, UTF name, UTF self-description, avatar id and
 * membership byte. decodeRooms reads the same layout back. removePhoner edits the rooms' user
 * Vectors in place.
 */
package com.sylerio.clientserver.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class GTRoom {
	private String roomDisplayName;
	private int roomId;
	private Vector users;
	
	/**
	 * The users Vector is created here, so the no-argument constructor also gets a non-null list
	 * through this(-1, null). Its display name stays null until it is set.
	 */
	public GTRoom(int roomId, String roomName) {
		users = new Vector();
		this.setRoomId(roomId);
		this.setRoomDisplayName(roomName);
	}
	
	public GTRoom() {
		this(-1, null);
	}
	
	public Vector getUsers() {
		return users;
	}
	
	/**
	 * The duplicate check uses Vector.contains, which compares with equals, so what counts as a
	 * duplicate depends on GTUserBrief.equals.
	 */
	public void addUser(GTUserBrief user) {
		if(!users.contains(user)) {
			users.addElement(user);
		}
	}
	
	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}
	
	public int getRoomId() {
		return roomId;
	}
	
	public void setRoomDisplayName(String roomDisplayName) {
		this.roomDisplayName = roomDisplayName;
	}
	
	public String getRoomDisplayName() {
		return roomDisplayName;
	}
	
	//从房间电话簿中移除指定gtId的用户记录
	public static void removePhoner(Vector rooms, int gtId) {
		if(rooms != null && rooms.size() > 0) {
			int numRooms = rooms.size();
			for(int i = 0; i < numRooms; i++) {
				GTRoom room = (GTRoom) rooms.elementAt(i);
				Vector users = room.getUsers();
				if(users != null && users.size() > 0) {
					int numUsers = users.size();
					for(int j = 0; j < numUsers; j++) {
						GTUserBrief user = (GTUserBrief) users.elementAt(j);
						if(user.getGtId() == gtId) {
							users.removeElement(user);
							return;
						}
					}
				}
			}
		}
	}
	
	/**
	 * 
	 * 房间通信录
	 * 
	 */
	public static byte[] encodeRooms(Vector rooms) {
		// A room whose display name is null, such as one built with the no-argument constructor,
		// makes writeUTF throw NullPointerException, which the catch does not handle.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		int numRooms = rooms.size();
		try {
			dos.writeInt(numRooms);
			for(int i = 0; i < numRooms; i++) {
				GTRoom room = (GTRoom) rooms.elementAt(i);
				dos.writeInt(room.getRoomId());
				dos.writeUTF(room.getRoomDisplayName());
				
				Vector users = room.getUsers();
				int numUsers = users.size();
				dos.writeInt(numUsers);
				for(int j = 0; j < numUsers; j++) {
					GTUserBrief user = (GTUserBrief) users.elementAt(j);
					dos.writeInt(user.getGtId());
					dos.writeUTF(user.getDisplayName());
					dos.writeUTF(user.getSelfDesc());
					dos.writeInt(user.getAvatarId());
					dos.writeByte(user.getMembership());
				}
			}
			dos.flush();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return baos.toByteArray();
	}
	
	/**
	 * Users are added through addUser, so a user equal to one already in the room is dropped. On
	 * truncated data the room being read is not added, but rooms finished earlier are returned.
	 */
	public static Vector decodeRooms(byte[] msgData) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(msgData));
		Vector rooms = new Vector();
		try {
			int numRooms = dis.readInt();
			for(int i = 0; i < numRooms; i++) {
				GTRoom room = new GTRoom();
				room.setRoomId(dis.readInt());
				room.setRoomDisplayName(dis.readUTF());
				
				int numUsers = dis.readInt();
				for(int j = 0; j < numUsers; j++) {
					GTUserBrief user = new GTUserBrief();
					user.setGtId(dis.readInt());
					user.setDisplayName(dis.readUTF());
					user.setSelfDesc(dis.readUTF());
					user.setAvatarId(dis.readInt());
					user.setMembership(dis.readByte());
					
					room.addUser(user);
				}
				rooms.addElement(room);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rooms;
	}
}
