/*
 * Runs one scripted session of the app inside a single test method. start builds the home screen
 * from the launcher intent, takes the screens the app asks for from the application's
 * started-activity queue, and passes each to show. show prints a screen's visible text through the
 * recursive print and saves a bitmap of it through picture. It does the same for the latest
 * dialog, but only when that dialog belongs to the same activity and is showing. The second launch
 * reuses the same launcher intent and waits for the app to sign in by itself.
 */
package com.sylerio.andr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sylerio.client.GTPhoner;
import com.sylerio.stubs.GTStandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program the way a device does: runs the stand-in game server on loopback, launches
 * GTHomeActivity through the launcher intent under Robolectric, signs up on the first start as a
 * user would and signs in on the next; prints what each screen shows and writes a picture of it
 * under target/screens/.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GTStart {

	@Test
	public void start() throws Exception {
		GTStandInServer server = GTTestSupport.startStandIn();
		System.out.println("stand-in game server on 127.0.0.1:" + server.getPort());
		Application app = RuntimeEnvironment.getApplication();

		System.out.println("--- first start");
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity home = Robolectric.buildActivity(GTHomeActivity.class, launcher).setup().get();
		show(home, 1);
		// the welcome screen of the first launch, and the profile screen once connected
		final Intent[] started = new Intent[2];
		GTTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				if (next != null) {
					// The welcome and profile intents may arrive in either order. Slot 1 takes the
					// profile screen and slot 0 any other screen, and the wait ends only when both
					// slots are filled.
					started[GTUserProfileActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0] = next;
				}
				return started[0] != null && started[1] != null;
			}
		});
		show(GTTestSupport.start(started[0]), 2);
		GTUserProfileActivity profile = GTTestSupport.start(started[1]);
		show(profile, 3);
		GTTestSupport.signUpOnProfile(profile, "Player");
		show(profile, 4);
		// leaving the app signs out
		home.onBackPressed();

		System.out.println("--- next start");
		home = Robolectric.buildActivity(GTHomeActivity.class, launcher).setup().get();
		// On the next start the profile screen opens again. The wait below ends once the store
		// reports it is signed in to the server and that screen has finished itself.
		final GTUserProfileActivity signingIn = GTTestSupport.start(GTTestSupport.waitForStarted(GTUserProfileActivity.class));
		GTTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GTAndrStore.get().isSignedInServer() && signingIn.isFinishing();
			}
		});
		GTPhoner phoner = GTAndrStore.get().getTigerDao().loadPhoner();
		System.out.println("signed in as " + phoner.getDisplayName() + ", GT ID " + phoner.getAccountId()
				+ ", balance " + phoner.getBalance());
		show(home, 5);
		server.stop();
	}

	private static void show(Activity activity, int n) throws Exception {
		System.out.println("=== screen " + n + ": " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
		View root = activity.getWindow().getDecorView();
		print(root, "  ");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog's context can be a wrapper around its activity. Unwrapping base contexts until
		// the activity or a non-wrapper is reached tells whether the latest dialog was opened by
		// this screen rather than an earlier one.
		Context owner = dialog == null ? null : dialog.getContext();
		while (owner instanceof ContextWrapper && owner != activity) {
			owner = ((ContextWrapper) owner).getBaseContext();
		}
		String name = n + "-" + activity.getClass().getSimpleName();
		picture(root, name);
		// With no dialog, owner stays null, so this test fails before dialog is dereferenced.
		if (owner == activity && dialog.isShowing()) {
			System.out.println("  dialog:");
			print(dialog.getWindow().getDecorView(), "    ");
			picture(dialog.getWindow().getDecorView(), name + "-dialog");
		}
	}

	private static void picture(View view, String name) throws Exception {
		File dir = new File("target/screens");
		dir.mkdirs();
		// A view that has not been laid out can report zero size, and Bitmap.createBitmap rejects
		// a zero width or height, so both are raised to at least 1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File(dir, name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("  picture: " + file.getPath());
	}

	private static void print(View view, String indent) {
		// An invisible or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		else if (view.getContentDescription() != null) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + view.getContentDescription());
		}
		// An adapter view prints its adapter's items rather than its child views, so rows that are
		// off screen or not yet laid out still appear. With a null adapter it prints no rows.
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				System.out.println(indent + "row: " + list.getAdapter().getItem(i));
			}
		}
		else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
