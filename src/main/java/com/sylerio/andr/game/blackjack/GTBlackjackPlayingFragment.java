/*
 * Blackjack playing fragment adding nothing to GTGamePlayingFragment; its onCreate only calls the
 * superclass.
 */
package com.sylerio.andr.game.blackjack;

import android.os.Bundle;

import com.sylerio.andr.game.GTGamePlayingFragment;

public class GTBlackjackPlayingFragment extends GTGamePlayingFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
