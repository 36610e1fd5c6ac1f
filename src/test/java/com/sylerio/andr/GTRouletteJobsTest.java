package com.sylerio.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.roulette.GTRouletteHomeActivity;
import com.sylerio.andr.game.roulette.GTRoulettePlayingActivity;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.roulette.GTRouletteOfflineVirtualCanvas;
import com.sylerio.client.roulette.GTRouletteVirtualCanvas;
import com.sylerio.client.roulette.theme.GTRouletteTheme;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.roulette.GTPlayablePoint;
import com.sylerio.clientserver.util.GTUtils;
import com.sylerio.stubs.GTStandInServer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Roulette from its home screen, online against the stand-in and offline, on a 320x480 phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-port-mdpi")
public class GTRouletteJobsTest {
	private GTStandInServer server;
	private Activity playing;

	/**
	 * playing stays null if openTable never got that far, and only playOnline starts a server, so
	 * both are checked.
	 */
	@After
	public void tearDown() throws Exception {
		if (playing != null) {
			playing.finish();
		}
		if (server != null) {
			server.stop();
		}
	}

	/** The app's store, built the way GTHomeActivity.onCreate builds it, and the app's sounds. */
	private static void createStore() {
		GTTestSupport.registerSounds();
		// A plain built activity serves as the store's context, and its screen size, passed
		// through getSupportedScreenWH, becomes the initial size.
		Activity root = Robolectric.buildActivity(Activity.class).setup().get();
		GTAndrStore.instance = new GTAndrStore(root);
		GTAndrStore.instance.setInitialScreenWH(GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(root)));
	}

	@Test
	public void playOnline() throws Exception {
		server = GTTestSupport.startStandIn();
		createStore();
		GTAndrStore.get().createConnection();
		// sign up on the profile screen the app opens once connected
		GTTestSupport.signUpOnProfile(Robolectric.buildActivity(GTUserProfileActivity.class,
				GTTestSupport.waitForStarted(GTUserProfileActivity.class)).setup().get(), "Ann");

		// "play game" downloads the art from the stand-in, then opens the table
		GTRouletteVirtualCanvas canvas = openTable(60);
		assertFalse(canvas instanceof GTRouletteOfflineVirtualCanvas);
		final GTRouletteVirtualCanvas table = canvas;
		// Chips go down only once the table has a player; play() reads the wager under
		// getPhonerAccountId().
		waitFor(10, new Callable<Boolean>() {
			public Boolean call() {
				return table.getRouletteTable().numPlayers() > 0;
			}
		});
		int balance = canvas.getPhonerBalance();
		// Cells {0, 11} and {0, 15} snap to red and black, 5 on each, 10 wagered in all.
		long spinStarted = play(canvas, new int[] {0, 11}, new int[] {0, 15});
		int win = waitForWinNumber(canvas);
		// the server's 25 stops the wheel at once: its 2 s spin and the 2 s stop, not the 12 s loop
		assertTrue("wheel stopped late", System.currentTimeMillis() - spinStarted < 10000);
		// red and black: one wins what the other loses, both lose on zero
		final int expected = balance + (win == 0 ? -10 : 0);
		// The round is settled once the phoner's wager is back to 0 and the balance has reached
		// the expected value.
		waitFor(20, new Callable<Boolean>() {
			public Boolean call() {
				return table.getRouletteTable().getOriginalWager(table.getPhonerAccountId()) == 0
						&& table.getPhonerBalance() == expected;
			}
		});
		// online results stay out of the offline balance delta
		assertEquals(0, GTAndrStore.get().getTigerDao().loadPhoner().getOfflineBalanceDelta());
	}

	@Test
	public void playOffline() throws Exception {
		createStore();
		GTPhoner phoner = new GTPhoner();
		phoner.setAccountId(1001);
		phoner.setAccount("ann");
		phoner.setPassword("pw");
		phoner.setDisplayName("Ann");
		phoner.setBalance(1000);
		GTAndrStore.get().getTigerDao().savePhoner(phoner);

		// the art was downloaded on an earlier, online run
		GTRouletteHomeActivity home = Robolectric.buildActivity(GTRouletteHomeActivity.class).setup().get();
		// The roulette home is built first, so getCurrentGameController() has the game model the
		// art is stored for; it is finished before openTable builds another.
		GTTestSupport.storeArt(GTAndrStore.get().getCurrentGameController().getGameModel(), true);
		home.finish();

		// Offline there is no download before the table opens, so 10 s is enough here against 60
		// online.
		GTRouletteVirtualCanvas canvas = openTable(10);
		assertTrue(canvas instanceof GTRouletteOfflineVirtualCanvas);
		// a tap left of the board, between red and black, snaps to red
		play(canvas, new int[] {-1, 12});
		int win = waitForWinNumber(canvas);
		// Red wins 5, black or 0 loses 5: win 0 gives -5 and a next balance of 995.
		final int expected = GTPlayablePoint.isBlack(win) || win == 0 ? -5 : 5;
		final GTRouletteVirtualCanvas table = canvas;
		waitFor(20, new Callable<Boolean>() {
			public Boolean call() {
				return table.getRouletteTable().getOriginalWager(1001) == 0
						&& GTAndrStore.get().getTigerDao().loadPhoner().getOfflineBalanceDelta() == expected;
			}
		});
		// the next round seats the phoner with the balance the screen shows
		assertEquals(1000 + expected, canvas.getPhonerBalance());
	}

	/** Opens the roulette home, taps "play game" and returns the table's canvas once drawn. */
	private GTRouletteVirtualCanvas openTable(int seconds) throws Exception {
		GTRouletteHomeActivity home = Robolectric.buildActivity(GTRouletteHomeActivity.class).setup().get();
		shadowOf(home.getListView()).performItemClick(0);
		playing = Robolectric.buildActivity(GTRoulettePlayingActivity.class, GTTestSupport.waitForStarted(GTRoulettePlayingActivity.class, seconds * 1000L)).setup().get();
		draw();
		// getDeclaredField sees only fields declared by that exact class, so the lookup is on
		// GTGamePlayingActivity_ and not on the playing activity's own class; setAccessible lets
		// it be read even if not public.
		Field field = com.sylerio.andr.game.GTGamePlayingActivity_.class.getDeclaredField("virtualCanvas");
		field.setAccessible(true);
		return (GTRouletteVirtualCanvas) field.get(playing);
	}

	/**
	 * Chip 5 on red (and on black) by tapping the board cells given (portrait x, y; the first snaps
	 * to red, the second to black), then the small wheel; returns when the wheel was tapped.
	 */
	private long play(final GTRouletteVirtualCanvas canvas, int[]... taps) throws Exception {
		assertFalse(canvas.isLandscape());
		GTRect chips = GTRouletteTheme.theme.chipStackTapArea();
		// Horizontal centre, 70% down the chip stack: with y 400 and h 60 that is 400 + 60 - 18 =
		// 442 (integer division). This spot picks chip 1, which places 5 a tap.
		tap(chips.x + chips.w / 2, chips.y + chips.h - chips.h * 3 / 10);
		assertEquals(1, canvas.getCurrentChipId());
		assertTrue(canvas.cursorOnBoard());
		for (int i = 0; i < taps.length; i++) {
			GTPoint cell = canvas.toPixel(new GTPoint(taps[i][0], taps[i][1]));
			tap(cell.x, cell.y);
			// getOriginalWager is the running total, so 5 after the first tap and 10 after the
			// second.
			final int placed = 5 * (i + 1);
			waitFor(10, new Callable<Boolean>() {
				public Boolean call() {
					return canvas.getRouletteTable().getOriginalWager(canvas.getPhonerAccountId()) == placed;
				}
			});
			assertEquals(i == 0 ? "RED  1:1" : "BLACK  1:1", canvas.getOddsTag());
		}
		GTRect wheel = GTRouletteTheme.theme.smallWheelTapArea();
		// Taken before tap(), so the measured spin also counts tap's 350 ms sleep.
		long now = System.currentTimeMillis();
		tap(wheel.x + wheel.w / 2, wheel.y + wheel.h / 2);
		return now;
	}

	private int waitForWinNumber(final GTRouletteVirtualCanvas canvas) throws Exception {
		// An array so the callback can hand the number out; -1 is the not-yet value the loop waits
		// past.
		final int[] win = {-1};
		waitFor(20, new Callable<Boolean>() {
			public Boolean call() {
				draw();
				win[0] = canvas.getPhonerWinNumber();
				return win[0] != -1;
			}
		});
		return win[0];
	}

	private void tap(int x, int y) throws Exception {
		Thread.sleep(350); // Enter presses closer than 300 ms apart are ignored
		long t = SystemClock.uptimeMillis();
		playing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		playing.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws the playing screen, as the display does every frame. */
	private void draw() {
		shadowOf(Looper.getMainLooper()).idle();
		View root = playing.getWindow().getDecorView();
		// Made once, at the decor size of the first draw; later draws reuse it.
		if (screen == null) {
			screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
		}
		root.draw(screen);
	}

	private Canvas screen;

	/** Runs the main looper until the condition holds (the app's socket thread polls every 100 ms). */
	private static void waitFor(int seconds, Callable<Boolean> condition) throws Exception {
		GTTestSupport.waitFor(condition, seconds * 1000L);
	}
}
