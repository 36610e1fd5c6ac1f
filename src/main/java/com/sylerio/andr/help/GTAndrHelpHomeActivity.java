/*
 * Help menu that lists six section titles loaded from string resources and opens the matching help
 * activity when a row is tapped. onCreate fills listItems by index using the LIST_POSITION_
 * constants, and onListItemClick switches on the same constants. The index that places a title and
 * the case that launches its screen therefore always agree. Reordering sections only needs the
 * constants' values changed, but they must stay distinct and within 0 to LIST_LENGTH - 1.
 */
package com.sylerio.andr.help;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylerio.andr.R;

public class GTAndrHelpHomeActivity extends ListActivity
{
	/**
	 * Array size for listItems; it must be at least one more than the largest LIST_POSITION_
	 * value, or a store in onCreate throws ArrayIndexOutOfBoundsException.
	 */
	private final static int LIST_LENGTH					= 6;

	private final static int LIST_POSITION_Gold_Thumb_Rules	= 0;
	private final static int LIST_POSITION_Troubleshooting	= 1;
	private final static int LIST_POSITION_Getting_Started	= 2;
	private final static int LIST_POSITION_FAQ				= 3;
	private final static int LIST_POSITION_About			= 4;
	private final static int LIST_POSITION_Change_Log			= 5;

	/**
	 * Static, yet replaced with a fresh array on every onCreate, so each new instance re-reads the
	 * titles from the current resources.
	 */
	private static String[] listItems;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Every slot is filled below; a slot left unset would stay null, and ArrayAdapter would
		// fail when it tries to show that row.
		listItems = new String[LIST_LENGTH];

		listItems[LIST_POSITION_Gold_Thumb_Rules] =
			getResources().getText(R.string.gold_thumb_rules).toString();
		
		listItems[LIST_POSITION_Troubleshooting] =
				getResources().getText(R.string.troubleshooting).toString();

		listItems[LIST_POSITION_Getting_Started] =
				getResources().getText(R.string.getting_started).toString();
		
		listItems[LIST_POSITION_FAQ] =
			getResources().getText(R.string.faq).toString();

		listItems[LIST_POSITION_About] =
			getResources().getText(R.string.about).toString();

		listItems[LIST_POSITION_Change_Log] =
			getResources().getText(R.string.change_log).toString();

		setListAdapter(new ArrayAdapter<String>(this,
			android.R.layout.simple_list_item_1, listItems));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);

		// The row position equals the array index set in onCreate, so position 2 opens the
		// getting-started list. A position with no case starts nothing.
		switch(position)
		{
			case LIST_POSITION_Gold_Thumb_Rules:
				startActivity(new Intent(this, GTAndrHelpRulesActivity.class));
				break;
				
			case LIST_POSITION_Troubleshooting:
				startActivity(new Intent(this, GTAndrHelpTroubleshootingActivity.class));
				break;
				
			case LIST_POSITION_Getting_Started:
				startActivity(new Intent(this, GTAndrHelpGettingStartedActivity.class));
				break;
				
			case LIST_POSITION_FAQ:
				startActivity(new Intent(this, GTAndrHelpFaqActivity.class));
				break;
				
			case LIST_POSITION_About:
				startActivity(new Intent(this, GTAndrHelpAboutActivity.class));
				break;
				
			case LIST_POSITION_Change_Log:
				startActivity(new Intent(this, GTAndrHelpChangeLogActivity.class));
				break;
		}
	}
}
