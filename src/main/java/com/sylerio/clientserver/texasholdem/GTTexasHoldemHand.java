/*
 * Hold'em hand type; everything it does is inherited from GTHand.
 */
package com.sylerio.clientserver.texasholdem;

import com.sylerio.clientserver.model.GTHand;

public class GTTexasHoldemHand extends GTHand {
}
