/*
 * Robolectric tests of the launcher screen with no server reachable. The package's launch intent
 * must resolve to GTHomeActivity, the menu must hold every button id in MENU, the help button must
 * start the help home, and the welcome screen must be started on the first launch only. Each
 * launch builds a new activity through setup(), and nextScreen pops the application's queue of
 * started activities, so tests call it in the order the screens were started.
 */
package com.sylerio.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageButton;

import com.sylerio.andr.help.GTAndrHelpHomeActivity;
import com.sylerio.andr.welcome.GTWelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GTHomeActivityTest {

	/**
	 * Button ids the home layout must contain; each is only checked for being found, so order does
	 * not matter.
	 */
	private static final int[] MENU = { R.id.mainmenu_blackjack, R.id.mainmenu_slots, R.id.mainmenu_roulette,
		R.id.mainmenu_warship, R.id.mainmenu_linkfour, R.id.mainmenu_texasholdem, R.id.mainmenu_jumper,
		R.id.mainmenu_userprofile, R.id.mainmenu_coinsmembership, R.id.mainmenu_top_10, R.id.mainmenu_help,
		R.id.mainmenu_recommend, R.id.mainmenu_report_bug };

	private Application app;

	@Before
	public void noServer() {
		// nothing listens there: the start ends on the code's own "server unavailable" alert
		System.setProperty("sylerio.server.host", "127.0.0.1");
		System.setProperty("sylerio.server.port", "1");
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Checks that the launch intent targets GTHomeActivity before building from it, so a manifest
	 * change fails here and not in a later assertion.
	 */
	private Activity launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(GTHomeActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(GTHomeActivity.class, launcher).setup().get();
	}

	private Intent nextScreen() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void homeMenuShowsItsButtonsAndHelpOpensItsScreen() {
		Activity home = launch();
		for (int id : MENU) {
			assertNotNull(home.findViewById(id));
		}
		nextScreen(); // the welcome screen of the first launch
		((ImageButton) home.findViewById(R.id.mainmenu_help)).performClick();
		assertEquals(GTAndrHelpHomeActivity.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void welcomeOpensOnFirstLaunchOnly() {
		launch();
		assertEquals(GTWelcomeActivity.class.getName(), nextScreen().getComponent().getClassName());
		// The second launch in the same test expects the first launch's state to persist, so no
		// screen is queued and nextScreen returns null.
		launch();
		assertNull(nextScreen());
	}
}
