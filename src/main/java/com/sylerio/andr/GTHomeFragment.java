/*
 * Main menu fragment whose buttons start a game or feature activity, build and start a Tetris game
 * in place, hand a portal request to the browser, or compose an email through a chooser.
 * onCreateView must look up every button before the listeners are set, since
 * setOnClickListenerForButtons dereferences each field. onResume shows a welcome screen once,
 * guarded by a flag in the default shared preferences. The fragment also replaces the process-wide
 * uncaught exception handler. It keeps the previous handler so main-thread crashes still reach it,
 * while crashes on other threads raise a dialog offering an emailed report.
 */
package com.sylerio.andr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTAndrGameModel;
import com.sylerio.andr.game.blackjack.GTBlackjackHomeActivity;
import com.sylerio.andr.game.jumper.GTJumperActivity;
import com.sylerio.andr.game.linkfour.GTLinkFourHomeActivity;
import com.sylerio.andr.game.roulette.GTRouletteHomeActivity;
import com.sylerio.andr.game.slots.GTSlotsHomeActivity;
import com.sylerio.andr.game.snake.GTSnakeHomeActivity;
import com.sylerio.andr.game.tetris.GTAndrTetrisController;
import com.sylerio.andr.game.texasholdem.GTTexasHoldemHomeActivity;
import com.sylerio.andr.game.warship.GTWarshipHomeActivity;
import com.sylerio.andr.help.GTAndrHelpHomeActivity;
import com.sylerio.andr.welcome.GTWelcomeActivity;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTPhoner;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.util.GTUtils;

public class GTHomeFragment extends Fragment {
	/**
	 * Preference key; once it is true, onResume never launches the welcome screen again.
	 */
	private static final String PREF_FIRST_LAUNCH_DONE = "firstLaunchDone";
	
	private ImageButton blackjackButton;
	private ImageButton slotsButton;
	private ImageButton rouletteButton;
	private ImageButton warshipButton;
	private ImageButton linkFourButton;
	private ImageButton texasholdemButton;
	private ImageButton jumperButton;
	private ImageButton snakeButton;
	private ImageButton tetrisButton;
	private ImageButton userProfileButton;
	private ImageButton coinsMembershipButton;
	private ImageButton top10Button;
	private ImageButton helpButton;
	private ImageButton recommendButton;
	private ImageButton reportBugButton;
	/**
	 * The handler installed before onCreate replaced it; onBlooey forwards main-thread crashes to
	 * it.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved before installing onBlooey, because setDefaultUncaughtExceptionHandler replaces
		// the process-wide handler and the old one would otherwise be lost.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(onBlooey);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.fragment_home, parent, false);
		// Order matters: findWidgets fills the button fields that setOnClickListenerForButtons
		// then uses. Swapping the two calls throws NullPointerException.
		findWidgets(v);
		setOnClickListenerForButtons();
		return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
    	// Defaults to false, so a fresh install or cleared app data shows the welcome screen.
    	boolean firstLaunchDone = sharedPref.getBoolean(PREF_FIRST_LAUNCH_DONE, false);
    	
    	if(!firstLaunchDone) {
			Intent welcomeIntent = new Intent(getActivity(), GTWelcomeActivity.class);
			getActivity().startActivity(welcomeIntent);
			// Written synchronously with commit right after starting the welcome activity, so a
			// quick return to this fragment does not launch it a second time.
			sharedPref.edit().putBoolean(PREF_FIRST_LAUNCH_DONE, true).commit();
    	}
	}

	/**
	 * Each id must exist in fragment_home; a missing one leaves its field null and makes the
	 * listener setup fail.
	 */
	private void findWidgets(View view) {
		blackjackButton = (ImageButton) view.findViewById(R.id.mainmenu_blackjack);
		slotsButton = (ImageButton) view.findViewById(R.id.mainmenu_slots);
		rouletteButton = (ImageButton) view.findViewById(R.id.mainmenu_roulette);
		warshipButton = (ImageButton) view.findViewById(R.id.mainmenu_warship);
		linkFourButton = (ImageButton) view.findViewById(R.id.mainmenu_linkfour);
		texasholdemButton = (ImageButton) view.findViewById(R.id.mainmenu_texasholdem);
		jumperButton = (ImageButton) view.findViewById(R.id.mainmenu_jumper);
		snakeButton = (ImageButton) view.findViewById(R.id.mainmenu_snake);
		tetrisButton = (ImageButton) view.findViewById(R.id.mainmenu_tetris);
		userProfileButton = (ImageButton) view.findViewById(R.id.mainmenu_userprofile);
		coinsMembershipButton = (ImageButton) view.findViewById(R.id.mainmenu_coinsmembership);
		top10Button = (ImageButton) view.findViewById(R.id.mainmenu_top_10);
		helpButton = (ImageButton) view.findViewById(R.id.mainmenu_help);
		recommendButton = (ImageButton) view.findViewById(R.id.mainmenu_recommend);
		reportBugButton = (ImageButton) view.findViewById(R.id.mainmenu_report_bug);
	}
	
	private void setOnClickListenerForButtons() {
		blackjackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each game button only starts that game's own activity; any setup happens there.
				startActivity(new Intent(getActivity(), GTBlackjackHomeActivity.class));
			}
		});
		slotsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GTSlotsHomeActivity.class));
			}
		});
		rouletteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GTRouletteHomeActivity.class));
			}
		});
		warshipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GTWarshipHomeActivity.class));
			}
		});
		linkFourButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GTLinkFourHomeActivity.class));
			}
		});
		texasholdemButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GTTexasHoldemHomeActivity.class));
			}
		});
		jumperButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GTJumperActivity.class));
			}
		});		
		snakeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GTSnakeHomeActivity.class));
			}
		});
		tetrisButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tetris has no home screen: its model and controller are built here and play starts at once.
				GTPoint pixelScreenWH = GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(getActivity()));
				// The model gets the pixel size fitted by getSupportedScreenWH, which is the same
				// fitting GTHomeActivity applies when it records the store's screen size.
				GTAndrGameModel gameModel = new GTAndrGameModel(getActivity(), pixelScreenWH.x, pixelScreenWH.y, 112000, true);
				GTGameController gameController = new GTAndrTetrisController(gameModel);
				// The controller is registered with the store before startPlaying is called on it.
				GTAndrStore.get().setCurrentGameController(gameController);
				gameController.startPlaying(-1);
			}
		});
		userProfileButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GTUserProfileActivity.class));
			}
		});
		coinsMembershipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the same baseUrl and httpMethod keys that GTBrowerActivity reads; no
				// urlParameter or accountId is set here.
				Bundle urlInfo = new Bundle();
				urlInfo.putString("baseUrl", "m.gameportal.example");
				urlInfo.putString("httpMethod", "POST");
				GTAndrUtils.openBrowser(getActivity(), urlInfo);
				// After handing off to the browser, the store is disposed and the hosting activity
				// is closed, which ends the session.
				GTAndrStore.get().dispose();
				getActivity().finish();
			}
		});
		top10Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GTTop10Activity.class));
			}
		});
		helpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), GTAndrHelpHomeActivity.class));
			}
		});
		
		
		recommendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds a fixed plain-text recommendation with download links and lets the user
				// pick a mail or share app.
				String subject = "Recommend a mobile app \"Gold Thumb\"";
				StringBuffer contentStrBuf = new StringBuffer();
				contentStrBuf.append("Hi,\n\n");
				contentStrBuf.append("Sorry if this looks like a spam.\n\n");
				contentStrBuf.append("Here is an app with many different games");
				contentStrBuf.append(" and allows you to connect with others,");
				contentStrBuf.append(" and me ;-)\n\n");
				contentStrBuf.append("Clicking a link below only brings you to the");
				contentStrBuf.append(" download page of Google, RIM or Apple.");
				contentStrBuf.append(" There you can decide to download or not.");
				contentStrBuf.append("\n\nIf you have an Android:\n");
				contentStrBuf.append("https://market.android.com/details?id=com.sylerio.andr");
				contentStrBuf.append("\n\nIf you have a BlackBerry:\n");
				contentStrBuf.append("http://appworld.blackberry.com/webstore/content/55993");
				contentStrBuf.append("\n\nIf you have an iPhone/iTouch/iPad:\n");
				contentStrBuf.append("\nGT Blackjack for iPhone/iTouch:\n");
				contentStrBuf.append("http://itunes.apple.com/jm/app/gt-blackjack-online/id349940267");
				contentStrBuf.append("\nGT Slots for iPhone/iTouch:\n");
				contentStrBuf.append("http://itunes.apple.com/ca/app/gt-slots-online/id352709507");
				contentStrBuf.append("\n\nMeet you in the game :-)\n");
				String body = contentStrBuf.toString();
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				// No real address is supplied, so recipients are left to the user in the chosen
				// app.
				String[] recipient = {""};
				emailIntent.putExtra(Intent.EXTRA_EMAIL, recipient);
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, body);
				emailIntent.setType("text/plain");
				// createChooser shows the app picker each time instead of using a remembered
				// default.
				startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)));
			}
		});
		reportBugButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String subject = "bug report";
				// When a phoner is stored, the subject becomes "bug report from GT ID:<id>
				// DisplayName:<name>"; otherwise it stays "bug report".
				GTPhoner loggedInPhoner = GTAndrStore.get().getTigerDao().loadPhoner();
				if(loggedInPhoner!=null) {
					subject += " from GT ID:" + loggedInPhoner.getAccountId()
									+ " DisplayName:" + loggedInPhoner.getDisplayName();
				}
				// The body is a template with empty Symptom and Steps to reproduce sections for
				// the user to fill in.
				String body = "Symptom: \n\n"+"Steps to reproduce:\n";
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				String[] recipient = {"support@gameportal.example",""};
				emailIntent.putExtra(Intent.EXTRA_EMAIL, recipient);
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, body);
				emailIntent.setType("text/plain");
				startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)));
			}
		});
	}

	
	/**
	 * Installed as the default handler in onCreate. It logs every uncaught exception, then either
	 * delegates it or shows a report dialog.
	 */
	private Thread.UncaughtExceptionHandler onBlooey = new Thread.UncaughtExceptionHandler() {
		@Override
		public void uncaughtException(Thread thread, final Throwable ex) {
			Log.e("SyleRio", "Uncaught exception", ex);
			// Main-thread crashes go to the saved handler and return. If no handler was saved,
			// they fall through to the dialog path like crashes on other threads.
			if (thread == Looper.getMainLooper().getThread() && defaultHandler != null) {
				defaultHandler.uncaughtException(thread, ex);
				return;
			}
			
			ex.getStackTrace();
	        
			// the crashing thread may have no looper (e.g. the socket thread), so the dialog goes to the UI thread
			getActivity().runOnUiThread(new Runnable() { public void run() {
			// The message joins ex.getMessage() and ex.getCause() with a blank line; either may
			// print as "null".
			new AlertDialog.Builder(getActivity())
			.setTitle(R.string.submit_error_report)
			.setMessage(ex.getMessage()+"\n\n"+ex.getCause())
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					// OK sends the exception class name as the subject and its stack trace as the
					// text, then finishes the hosting activity; Cancel only closes the dialog.
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					String[] recipient = {"support@gameportal.example",""};
					emailIntent.putExtra(Intent.EXTRA_EMAIL, recipient);
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, ex.getClass().getName());
					emailIntent.putExtra(Intent.EXTRA_TEXT, GTAndrUtils.stackTrace2String(ex.getStackTrace()));
					emailIntent.setType("text/plain");
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		            getActivity().finish();
		        }
		    })
			.setNegativeButton(R.string.cancel, null)
			.show();
			}});
		}
	};

}
