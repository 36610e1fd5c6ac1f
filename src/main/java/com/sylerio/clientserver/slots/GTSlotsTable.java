/*
 * Slot-machine table with five seats and a maximum wager of three. Each reset refills every seat
 * with a fresh GTSlotsSeat, and the per-account methods find the seat by account id to read or
 * record its bet and balance change.
 */
package com.sylerio.clientserver.slots;

import com.sylerio.clientserver.model.GTGameTable;

public class GTSlotsTable extends GTGameTable {
	// events
	public static final byte BET_ONE       = 5;
	public static final byte SPIN_REELS    = 10;
	public static final byte ENTER_ROOM    = 15;
	public static final byte CURRENT_JACKPOT = 30;
	public static final byte BET_MAX       = 25;

	// constants
	private static final int MAX_WAGER = 3;
	private static final byte NUM_SEATS = 5;

	public GTSlotsTable(int tableId) {
		super(tableId);

		resetTable();
	}

    /**
     * Runs from the constructor and discards any bet and balance change held by the previous
     * seats.
     */
    public void resetTable() {
    	super.resetTable();

    	for (byte i=0; i<seats.length; i++) {
    		seats[i] = new GTSlotsSeat(i, getMaxWager());
    	}
    }

    /**
     * Formats the seat's bet and balance change as two bracketed values, so a bet of 3 and a delta
     * of -3 give "[3][-3]".
     */
    public String getStatus(int accountId) {
        StringBuffer status = new StringBuffer();
        status.append("[")
              .append(((GTSlotsSeat)getSeatFromAccountId(accountId)).getBet())
              .append("][")
              .append(((GTSlotsSeat)getSeatFromAccountId(accountId)).getBalanceDelta())
              .append(']');

        return status.toString();
    }

    /**
     * Stores the change on the seat found for the account, where getStatus reads it back.
     */
    public void setBalanceDelta(int accountId, int balanceDelta) {
        ((GTSlotsSeat)getSeatFromAccountId(accountId)).setBalanceDelta(balanceDelta);
    }

	public int getMaxWager() {
		return MAX_WAGER;
	}

	public int getMinAccountBalance() {
		return 0;
	}

	public int getManagerType() {
		return 106000;
	}

	public int getNumSeats() {
		return NUM_SEATS;
	}

}
