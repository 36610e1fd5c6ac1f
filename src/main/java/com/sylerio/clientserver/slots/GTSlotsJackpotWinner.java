/*
 * Extends the brief user record with the jackpot amount a player won and a long timestamp, both
 * set through the constructor and read back through getters.
 */
package com.sylerio.clientserver.slots;

import com.sylerio.clientserver.model.GTUserBrief;

public class GTSlotsJackpotWinner extends GTUserBrief {
	private int jackpotWon;
	private long timeStamp;

	public GTSlotsJackpotWinner(int gtId, String displayName, int jackpotWon, long timeStamp) {
		super(gtId, displayName);
		setJackpotWon(jackpotWon);
		setTimeStamp(timeStamp);
	}
	public void setJackpotWon(int jackpotWon) {
		this.jackpotWon = jackpotWon;
	}
	public int getJackpotWon() {
		return jackpotWon;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public long getTimeStamp() {
		return timeStamp;
	}
}
