/*
 * Four-seat snake table with a wager cap of 3 and no minimum balance; the constructor calls
 * resetTable after the GTGameTable constructor so that every seat slot holds a fresh GTSnakeSeat.
 */
package com.sylerio.clientserver.snake;

import com.sylerio.clientserver.model.GTGameTable;

public class GTSnakeTable extends GTGameTable {

    public static final byte ENTER_ROOM = 5;
    public static final byte BALANCE_CHANGE = 10;

    // private data attributes
    private static final byte NUM_SEATS = 4;
    private static final int MAX_WAGER = 3;

    // constructor
    public GTSnakeTable(int tableId) {
        super(tableId);
        resetTable();
    }

    public void resetTable() {
        super.resetTable();

        // Each reset replaces every slot in the inherited seats array, so earlier seat objects and
        // their state are dropped.
        for(byte i = 0; i < seats.length; i++)
            seats[i] = new GTSnakeSeat(i, getMaxWager());
    }

    public int getNumSeats() {
        return NUM_SEATS;
    }

    public int getMaxWager() {
        return MAX_WAGER;
    }

    public int getMinAccountBalance() {
        return 0;
    }

    public int getManagerType() {
        return 113000;
    }
}
