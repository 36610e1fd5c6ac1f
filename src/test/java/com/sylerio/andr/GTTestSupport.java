package com.sylerio.andr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.client.GTClientUtils;
import com.sylerio.client.GTGameModel;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.util.GTUtils;
import com.sylerio.stubs.GTStandInLobby;
import com.sylerio.stubs.GTStandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.Callable;

/**
 * Shared test setup: the stand-in game server on a free loopback port, the app pointed at it, the
 * app started the way the launcher starts it, and waiting for the app's socket thread.
 */
public class GTTestSupport {

	/** Starts the stand-in on a free loopback port and points the app's server setting at it. */
	public static GTStandInServer startStandIn() throws IOException {
		// Port 0 lets the system pick a free port; getPort returns the one actually bound, which
		// is what goes into the property below.
		GTStandInServer server = new GTStandInServer(0).start();
		System.setProperty("sylerio.server.host", "127.0.0.1");
		System.setProperty("sylerio.server.port", String.valueOf(server.getPort()));
		registerSounds();
		return server;
	}

	/** Lets MediaPlayer.create play the app's sounds (R.raw) under Robolectric, which resets this per test. */
	public static void registerSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
				// Every data source gets the same info: a 500 ms sound with no preparation delay.
				return new ShadowMediaPlayer.MediaInfo(500, 0);
			}
		});
	}

	/** Starts GTHomeActivity with the launcher intent. */
	public static ActivityController<GTHomeActivity> launchHome() {
		// The same action and category the launcher sends, so the home screen sees an ordinary
		// first start.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), GTHomeActivity.class);
		return Robolectric.buildActivity(GTHomeActivity.class, intent).setup();
	}

	/** Runs what is queued on the main looper (dialog button clicks are posted). */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (the app's socket thread polls every 100 ms). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		waitFor(condition, 10000);
	}

	/**
	 * The clock here is wall time, not the looper's, because the app's socket thread runs in real
	 * time.
	 */
	public static void waitFor(Callable<Boolean> condition, long timeoutMillis) throws Exception {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (true) {
			// Run the main looper before each check, so messages the socket thread posted are
			// handled before the condition reads the state.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			// The deadline is checked after the condition, so a condition that holds at the
			// deadline still passes.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/** Waits until the app starts an activity of the class given and returns its intent. */
	public static Intent waitForStarted(final Class<?> cls) throws Exception {
		return waitForStarted(cls, 10000);
	}

	public static Intent waitForStarted(final Class<?> cls, long timeoutMillis) throws Exception {
		// Holds the match, because the anonymous Callable can only capture effectively final
		// locals.
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// getNextStartedActivity removes the intent from the queue, so intents for other
				// classes are dropped here and cannot be fetched later.
				Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
					next[0] = intent;
				}
				return next[0] != null;
			}
		}, timeoutMillis);
		return next[0];
	}

	/** Starts the activity of an intent the app has started. */
	public static <T extends Activity> T start(Intent intent) throws Exception {
		return GTTestSupport.<T>startController(intent).get();
	}

	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> startController(Intent intent) throws Exception {
		// The activity class comes from the intent's component; the unchecked cast assumes the
		// caller's T matches it.
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup();
	}

	/**
	 * First start of the app: launches the home screen, which connects and opens the profile
	 * screen; answers "not registered" and types the display name. Returns the profile screen once
	 * signed up (it still shows the GT ID and password).
	 */
	public static GTUserProfileActivity signUp(String displayName) throws Exception {
		launchHome();
		return signUpOnProfile(start(waitForStarted(GTUserProfileActivity.class)), displayName);
	}

	/** Signs up on the profile screen the app opens on connecting. */
	public static GTUserProfileActivity signUpOnProfile(GTUserProfileActivity profile, String displayName) throws Exception {
		// The profile screen must already show its question; the negative button answers "not
		// registered".
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The name dialog appears only after the click has been handled, so wait for its input
		// field.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.inputDisplayName) != null;
			}
		});
		// Taken again after the wait, because the latest dialog is now the name dialog, not the
		// question.
		AlertDialog askName = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) askName.findViewById(R.id.inputDisplayName)).setText(displayName);
		askName.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GTAndrStore.get().isSignedInServer();
			}
		});
		return profile;
	}

	/**
	 * Builds the store as GTHomeActivity.onCreate does, connects it to the stand-in and signs up
	 * "Ann" by the protocol; the reply is stored as the profile screen stores it.
	 */
	public static void signUpByProtocol(Activity root) throws Exception {
		// Assigning instance directly replaces any store left by an earlier test.
		GTAndrStore.instance = new GTAndrStore(root);
		GTAndrStore.instance.setInitialScreenWH(GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(root)));
		GTAndrStore.instance.createConnection();
		// Connect first; the receiver and the sign-up request need a live connection.
		waitFor(() -> GTAndrStore.get().isConnectedToServer());
		GTAndrStore.get().registerXinyuanReceiver(new GTXinyuanReceiver() {
			public void didReceive(GTXinyuan msg) {
				// Only a sign-up reply whose first data byte is 100 is stored, and that byte is
				// removed before saving.
				if (msg.getCode() == 100000 && msg.getData()[0] == 100) {
					GTAndrStore.get().getTigerDao().savePhoner(GTClientUtils.removeLeadingByte(msg.getData()));
					GTAndrStore.get().setSignedInServer(true);
				}
			}

			public void handleError(Exception e) {
			}
		});
		GTAndrStore.get().c2sSignUp("ann@example.com", "4711", "Ann");
		waitFor(() -> GTAndrStore.get().isSignedInServer());
	}

	/**
	 * Stores the stand-in's placeholders as the art download does, under the two resolutions the
	 * model asks for: the default avatars, and the game's own art too if asked.
	 */
	public static void storeArt(GTGameModel model, boolean gameArt) {
		String game = GTUtils.gameDirOnServer(model.getGameId());
		// Both orientations are stored, e.g. a 320x480 model gets "320x480" and "480x320".
		for (String resolution : new String[] { model.getScreenW() + "x" + model.getScreenH(), model.getScreenH() + "x" + model.getScreenW() }) {
			for (String name : GTGameModel.RES_LIST_AVATAR) {
				model.saveDefaultAvatar(resolution, name, GTStandInLobby.placeholderPng(resolution, "avatar", name));
			}
			// With gameArt false the empty array stores the avatars only.
			for (String name : gameArt ? model.resourceList() : new String[0]) {
				model.saveResource(resolution, name, GTStandInLobby.placeholderPng(resolution, game, name));
			}
		}
	}

	/** A seat as a table's startNewRound takes it: account id, name, balance 100, sex, membership, avatar. */
	public static Vector seat(int accountId) {
		// The element order is what startNewRound reads: id, name, balance 100, then sex,
		// membership and avatar, all 0.
		Vector seat = new Vector();
		seat.addElement(Integer.valueOf(accountId));
		seat.addElement("player" + accountId);
		seat.addElement(Integer.valueOf(100));
		seat.addElement(Integer.valueOf(0));
		seat.addElement(Integer.valueOf(0));
		seat.addElement(Integer.valueOf(0));
		return seat;
	}
}
