/*
 * Lists two troubleshooting topics, each a title and body joined into one row. It follows the same
 * constant-pair, static-array and ArrayAdapter pattern as the getting-started help screen.
 */
package com.sylerio.andr.help;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

public class GTAndrHelpTroubleshootingActivity extends ListActivity
{
	static final String TITLE_forgot_gtid_pw	= "Forgot GT ID, password";
	static final String CONENTT_forgot_gtid_pw	= "Go to \"User Profile\" screen, " +
		"click button \"Forgot Password\". " +
		"You'll see a popup asking you if you want to contact GT customer service for help. " +
		"Don't click \"Forgot Password\" button again. You'll receive our response email within 24 hours after you send out email to us.";

	static final String TITLE_no_response_from_GT	= "No response from GT support";
	static final String CONENTT_no_response_from_GT	= "If you send email to GT and get no response after 24 hours, " +
		"most possibly your email never reaches GT or GT's response email is blocked by your email system. " +
		"Try to use another email address of yours to contact GT. GT replies every single email from customers.";
	
	/**
	 * Display order follows the array order: the password topic first, then the no-response topic.
	 */
	private final static String[] entries =
	{
		TITLE_forgot_gtid_pw+"\n\n"+CONENTT_forgot_gtid_pw,
		TITLE_no_response_from_GT+"\n\n"+CONENTT_no_response_from_GT
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The adapter reads entries directly. Adding a topic means declaring its two strings and
		// appending their join here.
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
	}
}
