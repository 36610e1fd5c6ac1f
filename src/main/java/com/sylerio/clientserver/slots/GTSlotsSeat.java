/*
 * Slot-machine seat storing the credit set before the reels spin, which getBet returns, and the
 * balance change recorded for the seat; both start at zero.
 */
package com.sylerio.clientserver.slots;

import com.sylerio.clientserver.model.GTGameSeat;

public class GTSlotsSeat extends GTGameSeat {

    private int balanceDelta;
    private int credit;

    public GTSlotsSeat(byte seatId, int maxWager) {
    	super(seatId, maxWager);
    }

	public void setWagerBeforeSpinningReels(int credit) { this.credit = credit; }
	public int getBet() {   return credit; }
    public void setBalanceDelta(int balanceDelta) {
        this.balanceDelta = balanceDelta;
    }
    public int getBalanceDelta() {
        return balanceDelta;
    }
}
