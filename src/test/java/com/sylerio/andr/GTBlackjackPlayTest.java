package com.sylerio.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.sylerio.andr.game.GTAndrGameModel;
import com.sylerio.andr.game.blackjack.GTBlackjackHomeActivity;
import com.sylerio.andr.game.blackjack.GTBlackjackPlayingActivity;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.blackjack.GTBlackjackFocusOnChipStack;
import com.sylerio.client.blackjack.GTBlackjackVirtualCanvas;
import com.sylerio.client.blackjack.theme.GTBlackjackTheme;
import com.sylerio.clientserver.blackjack.GTBlackjackHand;
import com.sylerio.clientserver.blackjack.GTBlackjackSeat;
import com.sylerio.clientserver.blackjack.GTBlackjackTable;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;
import com.sylerio.clientserver.util.GTUtils;
import com.sylerio.stubs.GTStandInAccounts;
import com.sylerio.stubs.GTStandInLobby;
import com.sylerio.stubs.GTStandInServer;
import com.sylerio.andr.common.GTAndrUtils;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Blackjack from its home screen: a whole round played with taps, offline and online. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class GTBlackjackPlayTest {

	private Activity root;
	private ActivityController<GTBlackjackPlayingActivity> playing;
	private GTStandInServer server;

	@Before
	public void setUp() {
		// as GTHomeActivity.onCreate builds the store
		root = Robolectric.buildActivity(Activity.class).setup().get();
		// The store is set up directly, the way the home screen would do it.
		GTAndrStore.instance = new GTAndrStore(root);
		// The screen size is mapped to a supported one before any art is stored.
		GTAndrStore.instance.setInitialScreenWH(GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(root)));
	}

	@After
	public void tearDown() throws IOException {
		if (playing != null) {
			playing.pause().stop().destroy();
		}
		if (server != null) {
			GTAndrStore.get().getMessageSender().close();
			server.stop();
		}
	}

	/** The art the lobby's download stores: the stand-in's placeholders for both orientations. */
	private void storeArt() {
		GTPoint wh = GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(root));
		GTTestSupport.storeArt(new GTAndrGameModel(root, wh.x, wh.y, 103000, true), true);
	}

	/** Home screen, row "play game", then the playing screen it starts. */
	private GTBlackjackVirtualCanvas openTable() {
		GTBlackjackHomeActivity home = Robolectric.buildActivity(GTBlackjackHomeActivity.class).setup().get();
		// Row 0 is "play game", which starts the playing screen through the root activity.
		shadowOf(home.getListView()).performItemClick(0);
		Intent started = shadowOf(root).getNextStartedActivity();
		assertEquals(GTBlackjackPlayingActivity.class.getName(), started.getComponent().getClassName());
		playing = Robolectric.buildActivity(GTBlackjackPlayingActivity.class, started).setup();
		draw();
		return canvas();
	}

	private GTBlackjackVirtualCanvas canvas() {
		try {
			// The live canvas is reachable only through this private field.
			Field field = com.sylerio.andr.game.GTGamePlayingActivity_.class.getDeclaredField("virtualCanvas");
			field.setAccessible(true);
			return (GTBlackjackVirtualCanvas) field.get(playing.get());
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** One frame of the table, cursor included. */
	private void draw() {
		View view = playing.get().getWindow().getDecorView();
		// The bitmap is at least 1×1, since creating a bitmap with zero width or height throws,
		// for example before layout.
		Bitmap frame = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(frame));
	}

	/** Enter presses closer than 300 ms are dropped as key mashing; replies waiting are handled. */
	private void beforeInput() {
		// Both clocks move 350 ms: SystemClock for the app's 300 ms key filter, and real time for
		// the app's own threads.
		SystemClock.sleep(350);
		sleep(350);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tap(int x, int y) {
		beforeInput();
		long now = SystemClock.uptimeMillis();
		// Down and up share one timestamp, so the two events make a plain tap.
		playing.get().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		playing.get().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		draw();
	}

	private void key(int keyCode) {
		beforeInput();
		playing.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		shadowOf(Looper.getMainLooper()).idle();
		draw();
	}

	private void tap(GTRect area) {
		tap(area.x + area.w / 2, area.y + area.h / 2);
	}

	/** A chip of the stack: band 0 at the bottom up to band 4 (repeat last wager) at the top. */
	private void tapChip(int chipId) {
		GTRect area = GTBlackjackTheme.theme.chipStackTapArea();
		// The area has five bands; this hits the middle of band chipId, counted from the bottom.
		// Example: with h 100, chip 0 is at y + 89, chip 2 at y + 49 and chip 4 at y + 9.
		tap(area.x + area.w / 2, area.y + area.h - 1 - area.h * (2 * chipId + 1) / 10);
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

	private GTBlackjackSeat mySeat(GTBlackjackVirtualCanvas canvas) {
		return (GTBlackjackSeat) canvas.getBlackjackTable().getSeatFromAccountId(GTAndrStore.get().getTigerDao().loadPhoner().getAccountId());
	}

	/** The offline table of a player stored with this balance. */
	private GTBlackjackVirtualCanvas openOfflineTable(int balance) {
		GTPhoner phoner = new GTPhoner();
		// Account 1001 is the seat the maximum test wagers on directly.
		phoner.setAccountId(1001);
		phoner.setDisplayName("me");
		phoner.setPassword("1234");
		phoner.setBalance(balance);
		GTAndrStore.get().getTigerDao().savePhoner(phoner);
		storeArt();
		return openTable();
	}

	@Test
	public void offlineRoundIsDealtAndSettledLocally() {
		GTBlackjackVirtualCanvas canvas = openOfflineTable(1000);
		GTBlackjackTable table = canvas.getBlackjackTable();
		assertTrue(canvas.offlinePlay());

		// Chip 2 adds 25 and chip 1 adds 5, as the online round checks step by step.
		tapChip(2);
		tapChip(1);
		assertEquals(30, mySeat(canvas).getOriginalWager());
		// Offline, the wager is taken off the stored delta at once.
		assertEquals(-30, GTAndrStore.get().getTigerDao().loadPhoner().getOfflineBalanceDelta());

		// D-pad: east to Deal, then Enter
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		GTRect deal = GTBlackjackTheme.theme.dealTapArea();
		// The cursor is drawn at the Deal area's corner, shifted by cursorOffset.
		assertEquals(new GTPoint(deal.x, deal.y).offset(GTBlackjackTheme.theme.cursorOffset()), canvas.getCursorLocationPx());
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(2, mySeat(canvas).getFirstHand().numCards());
		assertEquals(2, table.getDealerHand().numCards());
		// With a total below 12, one more card cannot go over 21.
		if (mySeat(canvas).getFirstHand().getTotal() < 12) {
			tap(GTBlackjackTheme.theme.dealTapArea()); // now Hit
			assertEquals(3, mySeat(canvas).getFirstHand().numCards());
		}
		// A hit can end the turn, so Stand is tapped only if it is still this player's turn.
		if (table.isMyTurn(canvas.getPhonerAccountId())) {
			tap(GTBlackjackTheme.theme.standTapArea());
		}

		// the dealer plays on its own thread; its hand is final a while before the next round
		long deadline = System.currentTimeMillis() + 15000;
		// Wait until the hidden card is shown and the dealer is done, either because every hand is
		// bust or because the dealer may not hit.
		while (!(!canvas.dealerCardHidden() && (table.allHandsBust() || !table.dealerCanHit()))) {
			assertTrue("dealer never finished", System.currentTimeMillis() < deadline);
			sleep(50);
		}
		// Read the delta while this round's cards are still out; the next round clears them.
		int expected = table.calculateBalanceDelta(canvas.getPhonerAccountId());
		while (table.getDealerHand().numCards() > 0) {
			assertTrue("next round never started", System.currentTimeMillis() < deadline);
			sleep(50);
		}
		assertEquals(expected, GTAndrStore.get().getTigerDao().loadPhoner().getOfflineBalanceDelta());
		// After a round, chip 4 (repeat the last wager) is selected.
		assertEquals(4, canvas.getCurrentChipId());

		// a drag down the table moves down the chip stack; the sound icon turns sound on
		GTPoint from = GTBlackjackTheme.theme.normalSeatLocation(3);
		long now = SystemClock.uptimeMillis();
		playing.get().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
		// A 40-pixel drag down moves one chip down, from 4 to 3.
		playing.get().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, from.x, from.y + 40, 0));
		playing.get().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, from.x, from.y + 40, 0));
		assertEquals(3, canvas.getCurrentChipId());
		tap(GTBlackjackTheme.theme.soundTapArea());
		assertTrue(GTAndrStore.get().getTigerDao().loadSoundFlag());
		// with no wager placed, Buy chips opens the shop in the browser
		tap(GTBlackjackTheme.theme.buychipsTapArea());
		assertEquals(GTBrowerActivity.class.getName(), shadowOf(playing.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void offlineChipReachingTheTableMaximumTakesNoMoreThanTheBalanceLeft() {
		GTBlackjackVirtualCanvas canvas = openOfflineTable(880);
		canvas.getBlackjackTable().addWager(1001, 850); // as seventeen chips of 50 would
		tapChip(3); // 50, where the maximum leaves room for 50 and the balance for 30
		// 850 + 30 = 880: the chip is cut to the 30 the balance has left. The direct addWager left
		// the delta alone, so the delta shows only -30.
		assertEquals(880, mySeat(canvas).getOriginalWager());
		assertEquals(-30, GTAndrStore.get().getTigerDao().loadPhoner().getOfflineBalanceDelta());
	}

	/** Idles the main looper (where the app's receivers run) until the condition holds. */
	private void await(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			// Idle first, so replies waiting on the main looper run before each check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				break;
			}
			assertTrue(what, System.currentTimeMillis() < deadline);
			sleep(20);
		}
		if (playing != null) {
			draw();
		}
	}

	/** Signed up on the stand-in as the profile screen does; returns the account with this balance. */
	private GTUser signedUp(int balance) throws Exception {
		server = GTTestSupport.startStandIn();
		// the store reads the server setting when it is built
		GTTestSupport.signUpByProtocol(root);
		GTUser account = GTStandInAccounts.of(server).account(GTAndrStore.get().getTigerDao().loadPhoner().getAccountId());
		account.setBalance(balance);
		GTAndrStore.get().getTigerDao().saveSoundFlag(true);
		storeArt();
		return account;
	}

	@Test
	public void withoutChipsTheTableOffersToBuyChips() throws Exception {
		signedUp(0);
		GTBlackjackVirtualCanvas canvas = openTable();
		await("no chips", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("You don't have enough chips"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent browser = shadowOf(playing.get()).getNextStartedActivity();
		assertEquals(GTBrowerActivity.class.getName(), browser.getComponent().getClassName());
		// The positive button opens the shop page in the browser screen.
		assertTrue(browser.getStringExtra("baseUrl").endsWith("selectProducts.action"));
		// with no seat, Buy chips moves the focus to the buttons, and a tap on a chip brings it back
		assertNull(mySeat(canvas));
		tap(GTBlackjackTheme.theme.buychipsTapArea());
		tapChip(0);
		assertTrue(canvas.getCurrentFocus() instanceof GTBlackjackFocusOnChipStack);
	}

	@Test
	public void onlineRoundIsDealtAndSettledByTheServer() throws Exception {
		final GTUser account = signedUp(1000);
		final int me = account.getAccountId();

		// the round's result as the table shows it when the next round arrives
		final int[] settled = new int[] { 0, 0 };
		// Registered before the table opens, so this runs ahead of the table's receiver and reads
		// the finished round before the next one replaces it.
		GTAndrStore.get().registerXinyuanReceiver(new GTXinyuanReceiver() {
			public void didReceive(GTXinyuan msg) {
				if (msg.getCode() != 100035 || playing == null) {
					return;
				}
				GTBlackjackVirtualCanvas canvas = canvas();
				// A round counts only if this player's seat still holds a dealt hand when the
				// message arrives.
				if (mySeat(canvas) != null && mySeat(canvas).getFirstHand().numCards() >= 2) {
					settled[0]++;
					settled[1] = canvas.getBlackjackTable().calculateBalanceDelta(me);
				}
			}
			public void handleError(Exception e) {
			}
		});

		final GTBlackjackVirtualCanvas canvas = openTable();
		assertTrue(!canvas.offlinePlay());
		await("seated", () -> mySeat(canvas) != null);
		final GTBlackjackTable table = canvas.getBlackjackTable();

		// round 1: chips, deal, hit while low, then double or stand
		tapChip(2);
		// Each chip waits for the server's confirmation before the next tap.
		await("wager", () -> mySeat(canvas).getOriginalWager() == 25);
		tapChip(1);
		await("wager", () -> mySeat(canvas).getOriginalWager() == 30);
		tap(GTBlackjackTheme.theme.dealTapArea());
		await("dealt", () -> table.getDealerHand().numCards() == 2);
		// Below 9 a hit cannot bust, but the round may settle before a third card shows, so either
		// outcome ends the wait.
		if (mySeat(canvas).getFirstHand().getTotal() < 9) {
			tap(GTBlackjackTheme.theme.dealTapArea()); // now Hit
			await("hit", () -> mySeat(canvas).getFirstHand().numCards() == 3 || settled[0] == 1);
		}
		if (settled[0] == 0 && table.doubleAllowed(me)) {
			tap(GTBlackjackTheme.theme.doubleTapArea());
		} else if (settled[0] == 0) {
			tap(GTBlackjackTheme.theme.standTapArea());
		}
		await("settled", () -> settled[0] == 1);
		assertEquals(1000 + settled[1], account.getBalance());
		assertEquals(1000 + settled[1], canvas.getPhonerBalance());
		assertEquals(4, canvas.getCurrentChipId());

		// round 2: repeat the last wager, deal, split a pair, else surrender
		final int before = account.getBalance();
		tapChip(4);
		// Chip 4 repeats the last wager of 30.
		await("repeated wager", () -> mySeat(canvas).getOriginalWager() == 30);
		tap(GTBlackjackTheme.theme.dealTapArea());
		await("dealt", () -> table.getDealerHand().numCards() == 2);
		if (table.splitAllowed(me)) {
			tap(GTBlackjackTheme.theme.splitTapArea());
			await("split", () -> mySeat(canvas).getSecondHand() != null && mySeat(canvas).getSecondHand().numCards() == 2);
			tap(GTBlackjackTheme.theme.standTapArea());
			// Stand is tapped twice, once for each split hand.
			tap(GTBlackjackTheme.theme.standTapArea());
		} else {
			// a blackjack against none of the dealer's is paid 3 to 2 even when surrendered
			GTBlackjackHand dealer = table.getDealerHand();
			final boolean blackjack = mySeat(canvas).isBlackjack() && !(dealer.numCards() == 2 && dealer.getTotal() == 21);
			tap(GTBlackjackTheme.theme.surrenderTapArea());
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(GTBlackjackVirtualCanvas.SURRENDER_CONFIRM, shadowOf(prompt).getMessage().toString());
			prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			await("settled", () -> settled[0] == 2);
			// A surrender loses half of 30, which is -15. A blackjack is paid 30 × 3/2, which is
			// +45.
			assertEquals(before + (blackjack ? 45 : -15), account.getBalance());
		}
		// The split branch waits here; the surrender branch has already settled.
		await("settled", () -> settled[0] == 2);
		assertEquals(before + settled[1], account.getBalance());
		assertEquals(before + settled[1], canvas.getPhonerBalance());

		// leave: Back, Yes; the stand-in takes me off the table
		playing.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(playing.get().isFinishing());
		playing.pause().stop().destroy();
		playing = null;
		await("left", () -> GTStandInLobby.tableOf(server.getClients().get(0)) == null);
	}
}
