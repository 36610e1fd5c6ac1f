/*
 * Displays a fixed list of getting-started help topics, one list row per topic. Each topic is a
 * title constant paired with a body constant. The static entries array joins each pair with a
 * blank line between. onCreate hands that array to a stock ArrayAdapter. Adding a topic means
 * declaring both strings and appending their join to entries, whose order is the on-screen order.
 */
package com.sylerio.andr.help;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

public class GTAndrHelpGettingStartedActivity extends ListActivity
{
	/**
	 * Title and body constants are package-visible and used only through entries; the CONENTT_
	 * spelling is kept as is by every body constant here.
	 */
	static final String TITLE_sign_up	= "Sign Up";
	static final String CONENTT_sign_up	= "First time user gets free registration automatically. " +
		"You can find your GT ID on \"User Profile\" screen. " +
		"You never need, and cannot, sign up manually.";
	
	static final String TITLE_sign_in	= "Sign In";
	static final String CONENTT_sign_in	= "Every time you launch this app, it'll try to connect to GT server and sign in automatically. " +
		"Your credentials are saved locally. " +
		"If you want to sign in with another GT account, go to \"User Profile\" screen to input GT ID and password, then click \"Sign In\" button.";
	
	static final String TITLE_in_game_chat	= "In game chat";
	static final String CONENTT_in_game_chat	= "You can do text chat during game playing. " +
		"If your device has a physical keyboard, press a key and stary typing directly - no need to select a menu item first. " +
		"Every chat message you see is saved on your device. Chat history only keeps the latest 200 entries for each game.";
	
	static final String TITLE_download_res		= "Download resource";
	static final String CONENTT_download_res	= "The first time you try to play a game, it'll take 1 or 2 minutes to download images. " +
		"Then it starts game screen ready for playing.";
	
	static final String TITLE_unfamiliar	= "Unfamiliar with GT games";
	static final String CONENTT_unfamiliar	= "The easiest start point is the slots game because there is no timeout limit. " +
		"Unlike turn based Blackjack or Texas Holdem, other players have to wait for you to finish before they can make their moves.";
	
	static final String TITLE_bet_less		= "Don't use up chips too fast";
	static final String CONENTT_bet_less	= "Don't follow those long time \"rich\" users to bet too much. " +
		"If you use up your chips, you'll have to wait up to 24 hours before being replenished with free chips.";
	
	static final String TITLE_replenish		= "Chips replenishment";
	static final String CONENTT_replenish	= "When registered for a new account, you get 2000 free chips.  " +
		"Each morning EST normal users are replenished with up to 1000 free chips if their balance is lower than 1000. " +
		"Gold Membership guarantees 3000 free chips replenishment.";
	
	/**
	 * Built once at class load from the compile-time constants above; each element becomes one
	 * row, so the seven joins give seven rows in this order.
	 */
	private final static String[] entries =
	{
		TITLE_sign_up+"\n\n"+CONENTT_sign_up,
		TITLE_sign_in+"\n\n"+CONENTT_sign_in,
		TITLE_in_game_chat+"\n\n"+CONENTT_in_game_chat,
		TITLE_download_res+"\n\n"+CONENTT_download_res,
		TITLE_unfamiliar+"\n\n"+CONENTT_unfamiliar,
		TITLE_bet_less+"\n\n"+CONENTT_bet_less,
		TITLE_replenish+"\n\n"+CONENTT_replenish
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// simple_list_item_1 is a single TextView per row, so the embedded "\n\n" shows the title
		// and body as separate paragraphs inside one row; rows have no click handling here.
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
	}
}
