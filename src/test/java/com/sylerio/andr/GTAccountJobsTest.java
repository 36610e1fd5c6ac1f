/*
 * Runs the start screen's account flows under Robolectric against a GTStandInServer started before
 * each test and stopped after it: signing up and later signing back in, a refused sign-in, and a
 * password change. Replies arrive asynchronously, so each test polls a condition with waitFor
 * instead of asserting at once.
 */
package com.sylerio.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.sylerio.client.GTPhoner;
import com.sylerio.stubs.GTStandInAccounts;
import com.sylerio.stubs.GTStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The account jobs from the start screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GTAccountJobsTest {
	private GTStandInServer server;

	@Before
	public void startServer() throws Exception {
		server = GTTestSupport.startStandIn();
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void signUpThenSignInOnNextStart() throws Exception {
		GTTestSupport.signUp("Ann");
		GTPhoner phoner = GTAndrStore.get().getTigerDao().loadPhoner();
		assertEquals("Ann", phoner.getDisplayName());
		assertTrue(phoner.getAccountId() > 0);
		// The sign-up dialog must show both the new account id and its password; each is matched
		// as a substring of the message.
		String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(shown, shown.contains("" + phoner.getAccountId()) && shown.contains(phoner.getPassword()));

		// leaving signs out; the next start signs in with the stored account
		GTAndrStore.get().getRootActivity().onBackPressed();
		// launchHome starts the app again; the profile screen it opens must sign in with the
		// stored account on its own and then finish.
		GTTestSupport.launchHome();
		final GTUserProfileActivity profile = GTTestSupport.start(GTTestSupport.waitForStarted(GTUserProfileActivity.class));
		GTTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Both must hold together: the store is signed in on the server and the profile
				// screen is closing itself.
				return GTAndrStore.get().isSignedInServer() && profile.isFinishing();
			}
		});
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		GTUserProfileActivity profile = GTTestSupport.signUp("Bob");
		GTPhoner phoner = GTAndrStore.get().getTigerDao().loadPhoner();
		((EditText) profile.findViewById(R.id.gtid)).setText("" + phoner.getAccountId());
		((EditText) profile.findViewById(R.id.password)).setText("wrong-pw");
		// The account id is right but the password is not, so the server's refusal must reach the
		// user as a toast.
		profile.findViewById(R.id.signIn).performClick();
		GTTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Wrong password".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void changePassword() throws Exception {
		GTUserProfileActivity profile = GTTestSupport.signUp("Cy");
		GTPhoner phoner = GTAndrStore.get().getTigerDao().loadPhoner();
		((EditText) profile.findViewById(R.id.old_password)).setText(phoner.getPassword());
		((EditText) profile.findViewById(R.id.new_password)).setText("secret77");
		((EditText) profile.findViewById(R.id.retype)).setText("secret77");
		profile.findViewById(R.id.changePassword).performClick();
		GTTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Password changed.".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// The new password must be saved in both places: the locally stored phoner and the
		// server's account record.
		assertEquals("secret77", GTAndrStore.get().getTigerDao().loadPhoner().getPassword());
		assertEquals("secret77", GTStandInAccounts.of(server).account(phoner.getAccountId()).getPassword());
	}
}
