/*
 * Shows a fixed help screen for the slots game with three title and answer pairs filled into the
 * layout's text views. They cover how the jackpot grows and resets, what it takes to win it, and
 * why a win of 4500 chips raises the balance by only 4491.
 */
package com.sylerio.andr.game.slots;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sylerio.andr.R;

public class GTSlotsHelpActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must contain all six text view ids used below, since each lookup result is
		// used without a null check.
		setContentView(R.layout.game_slots_help);

		((TextView) findViewById(R.id.title_how_it_works)).
				setText("How does jackpot work?");
		((TextView) findViewById(R.id.content_how_it_works)).
				setText("A jackpot starts at amount 0, and from that amount it goes upwards " + 
				"when online slots players keep betting. " + 
				"The jackpot continues to accumulate until a pre-set random amount " + 
				"is met. Beginning from this moment, the next 777 hitter will win this jackpot. " + 
				"The jackpot still keep going until the winner appears. Then the jackpot starts " + 
				"all over again, with a new random target amount to meet.");
		
		((TextView) findViewById(R.id.title_how_to_win)).
				setText("How to win a jackpot?");
		((TextView) findViewById(R.id.content_how_to_win)).
				setText("You need 2 things to win the current jackpot: hit 777 and in a good time. " + 
				"\"Good time\" means you are the first 777 hitter after the current jackpot " + 
				"passes the hidden pre-set amount. No one can predict the system generated random amount " + 
				"so it's fair to all slots players.");
		
		((TextView) findViewById(R.id.title_why_4491)).
				setText("Why I get 4491 instead of 4500?");
		((TextView) findViewById(R.id.content_why_4491)).
				setText("You win 4500 chips but your balance only increases by 4491. " + 
				       "Because you bet 9, your net earning is (4500 - 9 = ) 4491.");
	}
}
