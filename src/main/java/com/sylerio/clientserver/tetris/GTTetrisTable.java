/*
 * Four-seat tetris table with a wager cap of 0 and no minimum balance; after the GTGameTable
 * constructor it calls resetTable to fill every slot with a plain GTGameSeat.
 */
package com.sylerio.clientserver.tetris;

import com.sylerio.clientserver.model.GTGameSeat;
import com.sylerio.clientserver.model.GTGameTable;

public class GTTetrisTable extends GTGameTable {

    public static final byte ENTER_ROOM = 5;
    public static final byte BALANCE_CHANGE = 10;

    // private data attributes
    private static final byte NUM_SEATS = 4;

    // constructor
    public GTTetrisTable(int tableId) {
        super(tableId);
        resetTable();
    }

    public void resetTable() {
        super.resetTable();

        // Each reset allocates new seats with a cap of 0, so seat objects from before the reset
        // are discarded.
        for(byte i = 0; i < seats.length; i++)
            seats[i] = new GTGameSeat(i, getMaxWager());
    }

    public int getNumSeats() {
        return NUM_SEATS;
    }

    public int getMaxWager() {
        return 0;
    }

    public int getMinAccountBalance() {
        return 0;
    }

    public int getManagerType() {
        return 112000;
    }
}
