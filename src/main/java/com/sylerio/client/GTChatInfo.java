/*
 * Holds one chat history record as plain fields with getters and setters and no checks, so any
 * value, null strings included, is stored as given. toString builds a one-line summary of the
 * record.
 */
package com.sylerio.client;

/**
 * Data structure for a chat history db record.
 */
public class GTChatInfo {

	private long chatInfoId;
	private int gameId;
	private int avatarId;
	private String displayName;
	private int gtId;
	private long timeStamp;
	private String message;
	
	public long getChatInfoId() {
		return chatInfoId;
	}
	public void setChatInfoId(long chatInfoId) {
		this.chatInfoId = chatInfoId;
	}
	public int getGameId() {
		return gameId;
	}
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	public int getAvatarId() {
		return avatarId;
	}
	public void setAvatarId(int avatarId) {
		this.avatarId = avatarId;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public int getGtId() {
		return gtId;
	}
	public void setGtId(int gtId) {
		this.gtId = gtId;
	}
	public long getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	//-----------------------------------------------------
	// ----  common method(s) override
	//-----------------------------------------------------
	@Override
	public String toString() {
		// Only the id, gameId, displayName, gtId and message appear; avatarId and timeStamp are
		// left out. A null displayName or message prints as "null". For chatInfoId 7, gameId 3,
		// displayName "x", gtId 2 and message "hi" the result is _id[7] gameId[3] displayName[x]
		// gtId[2] msg[hi].
		StringBuffer strBuf = new StringBuffer();
		strBuf.append(new StringBuffer("_id[").
				append(chatInfoId).toString()).
			append(new StringBuffer("] gameId[").append(gameId).toString()).
			append(new StringBuffer("] displayName[").append(displayName).toString()).
			append("] gtId[").append(gtId).
			append("] msg[").append(message).append("]");
		return strBuf.toString();
	}

}
