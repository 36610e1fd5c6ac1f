/*
 * Snake seat that passes its id and wager cap straight to GTGameSeat.
 */
package com.sylerio.clientserver.snake;

import com.sylerio.clientserver.model.GTGameSeat;

public class GTSnakeSeat extends GTGameSeat {

    public GTSnakeSeat(byte seatId, int maxWager) {
        super(seatId, maxWager);
    }
}
