/*
 * Tracks one numbered seat and the GTUser sitting in it, passing name, balance, avatar, sex and
 * membership queries on to that user. reset and sitDown are synchronized; the other reads and
 * updates are not.
 */
package com.sylerio.clientserver.model;

public class GTSeat {
	protected byte seatId;
	protected GTUser seatOwner;
	protected boolean occupied;

	public GTSeat(byte seatId) {
		this.seatId = seatId;
		// An empty placeholder GTUser keeps the delegating getters from hitting null before anyone
		// sits down.
		seatOwner = new GTUser();
	}
	
	public synchronized void reset() {
		seatOwner = new GTUser();
		occupied = false;
	}

	/**
	 * A seat must be reset before another user can sit in it; otherwise this throws
	 * IllegalStateException.
	 */
	public synchronized void sitDown(GTUser seatOwner) {
		if(occupied) {
			throw new IllegalStateException("seat not empty");
		}
		this.seatOwner = seatOwner;
		occupied = true;
	}
	
	public GTUser getSeatOwner() {
		return seatOwner;
	}

	public String getDisplayName() {
		return seatOwner.getDisplayName();
	}
	
	public int getAccountId() {
		return seatOwner.getAccountId();
	}
	
	public byte getSeatId() {
		return seatId;
	}
	
	public boolean occupied() {
		return occupied;
	}

	public int getBalance() {
		return seatOwner.getBalance();
	}

	/**
	 * For example, a balance of 100 with a delta of -30 leaves 70.
	 */
	public void updateBalance(int delta) {
		seatOwner.setBalance(getBalance() + delta);
	}

	public int getAvatarId() {
		return seatOwner.getAvatarId();
	}

	public void updateAvatar(int newAvatarId) {
		seatOwner.setAvatarId(newAvatarId);
	}
	
	public int getSex() {
		return seatOwner.getSex();
	}
	
	public boolean isMember() {
		return seatOwner.getMembership() == 1;
	}
	
	/**
	 * Two seats are equal if they are the same object or if both are GTSeats with the same seatId.
	 * The owner and the occupied flag are not compared.
	 */
	public boolean equals(Object obj) {
		boolean same = true;
		if (!super.equals(obj)) {
			if (!(obj instanceof GTSeat)) {
				same = false;
			} else {
				GTSeat other = (GTSeat) obj;
				if (seatId != other.seatId) {
					same = false;
				}
			}
		}
		return same;
	}
}
