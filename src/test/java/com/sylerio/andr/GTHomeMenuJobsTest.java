/*
 * Drives the home menu's jobs other than games, the crash handler and the offline prompt through
 * real activities under Robolectric, against a GTStandInServer started for each test. Tests reach
 * the home screen through GTTestSupport's signUp or launchHome. They then take the screen the app
 * started from the application's queue of started activities and check its intent extras, list
 * contents or dialogs. Server replies arrive off the main thread, so results are polled with
 * GTTestSupport.waitFor. The default uncaught exception handler is saved before each test and
 * restored after it, since the crash test shows the app handling exceptions of other threads.
 */
package com.sylerio.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.sylerio.andr.game.GTAndrGameModel;
import com.sylerio.andr.help.GTAndrHelpAboutActivity;
import com.sylerio.andr.help.GTAndrHelpChangeLogActivity;
import com.sylerio.andr.help.GTAndrHelpFaqActivity;
import com.sylerio.andr.help.GTAndrHelpGettingStartedActivity;
import com.sylerio.andr.help.GTAndrHelpHomeActivity;
import com.sylerio.andr.help.GTAndrHelpRulesActivity;
import com.sylerio.andr.help.GTAndrHelpTroubleshootingActivity;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTGameModel;
import com.sylerio.client.GTPhoner;
import com.sylerio.stubs.GTStandInAccounts;
import com.sylerio.stubs.GTStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The home menu's other jobs, through the real screens (against the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class GTHomeMenuJobsTest {
	private GTStandInServer server;
	/**
	 * Restored after each test so a handler the app installs during one test does not carry into
	 * later tests.
	 */
	private Thread.UncaughtExceptionHandler uncaughtHandler;

	@Before
	public void startServer() throws Exception {
		uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
		server = GTTestSupport.startStandIn();
	}

	@After
	public void stopServer() throws Exception {
		Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
		server.stop();
	}

	/**
	 * The home screen is whatever the store holds as its root activity, so this is only valid
	 * after a launch or sign-up has set it.
	 */
	private static Activity home() {
		return GTAndrStore.get().getRootActivity();
	}

	/** The mail the app asked the chooser to send. */
	private static Intent chosenMail() {
		// Pops the next started activity; tests that started other screens first clear the queue
		// so that this one is the chooser.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * While the list is fetched a progress dialog shows; dialogs already shown before the tap are
	 * kept in before so only new ones count, and listed is true only when no new dialog is showing
	 * and the adapter is set.
	 */
	@Test
	public void top10ListsAccountsByBalanceAgainAfterResume() throws Exception {
		GTTestSupport.signUp("Dee");
		final List<Dialog> before = new ArrayList<Dialog>(ShadowDialog.getShownDialogs());
		home().findViewById(R.id.mainmenu_top_10).performClick();
		ActivityController<GTTop10Activity> top10 = GTTestSupport.startController(GTTestSupport.waitForStarted(GTTop10Activity.class));
		final GTTop10Activity screen = top10.get();
		Callable<Boolean> listed = new Callable<Boolean>() {
			public Boolean call() {
				for (Dialog dialog : ShadowDialog.getShownDialogs()) {
					if (!before.contains(dialog) && dialog.isShowing()) {
						return false;
					}
				}
				return screen.getListAdapter() != null;
			}
		};
		top10.pause().resume(); // before the reply: no progress dialog is left behind
		GTTestSupport.waitFor(listed);
		// The row joins rank, display name, account id and balance: for Dee with account id 7 it
		// reads "1. Dee(7) GT$1000".
		int id = GTAndrStore.get().getTigerDao().loadPhoner().getAccountId();
		assertEquals("1. Dee(" + id + ") GT$1000", screen.getListAdapter().getItem(0));
		// A second pause and resume after the list is shown must fetch again without leaving a
		// dialog, as listed is checked anew.
		top10.pause().resume();
		GTTestSupport.waitFor(listed);
	}

	@Test
	public void helpPages() throws Exception {
		GTTestSupport.launchHome();
		home().findViewById(R.id.mainmenu_help).performClick();
		ListActivity help = GTTestSupport.start(GTTestSupport.waitForStarted(GTAndrHelpHomeActivity.class));
		Class<?>[] pages = { GTAndrHelpRulesActivity.class, GTAndrHelpTroubleshootingActivity.class, GTAndrHelpGettingStartedActivity.class,
				GTAndrHelpFaqActivity.class, GTAndrHelpAboutActivity.class, GTAndrHelpChangeLogActivity.class };
		assertEquals(pages.length, help.getListAdapter().getCount());
		for (int i = 0; i < pages.length; i++) {
			shadowOf(help.getListView()).performItemClick(i);
			ListActivity page = GTTestSupport.start(GTTestSupport.waitForStarted(pages[i]));
			assertTrue(page.getListAdapter().getCount() > 0);
			// Only the About page's first item is checked for the version text.
			if (page instanceof GTAndrHelpAboutActivity) {
				assertTrue(page.getListAdapter().getItem(0).toString().endsWith("Version 1.0"));
			}
		}
	}

	@Test
	public void coinsAndMembershipOpensPortalWithAccountId() throws Exception {
		GTTestSupport.signUp("Eve");
		int id = GTAndrStore.get().getTigerDao().loadPhoner().getAccountId();
		Activity home = home();
		home.findViewById(R.id.mainmenu_coinsmembership).performClick();
		Intent browser = GTTestSupport.waitForStarted(GTBrowerActivity.class);
		assertEquals("http://m.gameportal.example", browser.getStringExtra("baseUrl"));
		assertEquals("accountId=" + id, browser.getStringExtra("accountId"));
		assertEquals("POST", browser.getStringExtra("httpMethod"));
		GTTestSupport.start(browser);
		assertTrue(home.isFinishing());
	}

	@Test
	public void recommendByMail() throws Exception {
		GTTestSupport.launchHome();
		home().findViewById(R.id.mainmenu_recommend).performClick();
		Intent mail = chosenMail();
		assertEquals("Recommend a mobile app \"Gold Thumb\"", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.sylerio.andr"));
	}

	@Test
	public void reportBugWithStoredAccount() throws Exception {
		GTTestSupport.signUp("Gus");
		GTPhoner phoner = GTAndrStore.get().getTigerDao().loadPhoner();
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		home().findViewById(R.id.mainmenu_report_bug).performClick();
		Intent mail = chosenMail();
		// The subject is built from the stored account: account id 12 with name Gus gives "bug
		// report from GT ID:12 DisplayName:Gus".
		assertEquals("bug report from GT ID:" + phoner.getAccountId() + " DisplayName:Gus", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("support@gameportal.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void crashOnAnotherThreadOffersReportMail() throws Exception {
		GTTestSupport.launchHome();
		Thread crashing = new Thread(new Runnable() {
			public void run() {
				throw new IllegalStateException("boom");
			}
		});
		crashing.start();
		crashing.join();
		GTTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				return dialog != null && home().getString(R.string.submit_error_report).equals(shadowOf(dialog).getTitle().toString());
			}
		});
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// Accepting the alert sends a mail with the exception's class as subject and finishes the
		// home screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GTTestSupport.idle();
		Intent mail = chosenMail();
		assertEquals(IllegalStateException.class.getName(), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The stack trace in the text names this test class because the throwing Runnable is an
		// inner class of it.
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("GTHomeMenuJobsTest"));
		assertTrue(home().isFinishing());
	}

	@Test
	public void noNetworkStayOfflineThenBackOrQuit() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(null);
		GTTestSupport.launchHome();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the click's posted work on the main looper before the finishing state is checked.
		GTTestSupport.idle();
		Activity home = home();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());

		// The second launch in this test gets a new home screen from the store, so home() is read
		// again.
		GTTestSupport.launchHome();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		GTTestSupport.idle();
		assertTrue(home().isFinishing());
	}

	/**
	 * The store is given a game model and controller as a game screen would leave them, with
	 * startPlaying overridden to do nothing, so the avatar list can show the stored art.
	 */
	@Test
	public void changeAvatarKeepsGoldAvatarsForMembers() throws Exception {
		GTUserProfileActivity profile = GTTestSupport.signUp("Hal");
		final int id = GTAndrStore.get().getTigerDao().loadPhoner().getAccountId();
		// what a game's screen leaves behind: its controller current and the avatars downloaded
		GTGameModel model = new GTAndrGameModel(home(), 800, 1280, 110000, true);
		GTTestSupport.storeArt(model, false);
		GTAndrStore.get().setCurrentGameController(new GTGameController(GTAndrStore.get().getMessageSender(), model) {
			public void startPlaying(int roomId) {
			}
		});

		GTAvatarListActivity list = GTTestSupport.start(new Intent(home(), GTAvatarListActivity.class));
		View cell = list.getListAdapter().getView(0, null, list.getListView());
		assertNotNull(((ImageView) cell.findViewById(R.id.jackpot_winner_list_item_avatarImageView)).getDrawable());
		shadowOf(list.getListView()).performItemClick(0); // avatar 28, gold members only
		assertEquals(list.getString(R.string.gold_member_only), ShadowToast.getTextOfLatestToast());
		// A refused pick shows the toast and leaves the list open.
		assertFalse(list.isFinishing());

		// the test's own setup makes the account a gold member; the next profile update brings it
		GTStandInAccounts.makeGoldMember(server, id);
		((EditText) profile.findViewById(R.id.displayName)).setText("Hal");
		profile.findViewById(R.id.submitOtherInfo).performClick();
		// Membership reaches the local store only through the reply to the profile update, so the
		// test waits for the stored membership to read 1 before picking again.
		GTTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GTAndrStore.get().getTigerDao().loadPhoner().getMembership() == 1;
			}
		});
		shadowOf(list.getListView()).performItemClick(0);
		// The pick is now accepted: the list finishes and the server's account records avatar 28
		// once the change arrives.
		assertTrue(list.isFinishing());
		GTTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GTStandInAccounts.of(server).account(id).getAvatarId() == 28;
			}
		});
	}
}
