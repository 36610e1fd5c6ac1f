/*
 * Shows the general terms and the chat terms as a two-row list with no interaction. The text is a
 * static array handed to a stock ArrayAdapter in onCreate.
 */
package com.sylerio.andr.help;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

public class GTAndrHelpRulesActivity extends ListActivity
{
	/**
	 * Each array element is one row; paragraphs inside a row are separated by "\n\n", so the
	 * numbered chat rules all stay in the second row.
	 */
	private static final String[] entries = { "-- General Terms --\n\n"
			+ "Acme Games Ltd. reserves the right to make, change and explain all the rules related to GT world without notice.\n\n"
			+ "Any user being reported for rule violation and inappropriate behaviours may result in a ban without notice.\n\n"
			+ "Acme Games Ltd. will not be responsible for any GT$ loss due to whatever reasons (such as network glitches or program bugs).",
			
			"-- Chat Terms --\n\n"
					+ "Acme Games Chat is a tool to help player communicate while playing our games. To use it player must accept and agree with the following terms and conditions.\n\n"
					+ "1. Do not defame, abuse, harass, stalk, threaten or otherwise violate the legal rights (such as rights of privacy and publicity) of others.\n\n"
					+ "2. Do not write racist or hate-driven comments or views which express hatred towards or discriminate against any specific race, religion, country, gender, individual or group.\n\n"
					+ "3. Do not be rude, insulting, offensive, snide, obnoxious or abusive towards other players. Do not make deliberately inflammatory comments or 'bait' other players in to making reciprocal attacks.\n\n"
					+ "4. Do not write sexually suggestive comments, innuendo or engage in inapropriate sexually oriented personal exchanges or harassment." };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Rows have no click handler, so the screen is read-only; adding another element to
		// entries adds another row.
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
	}
}
