package com.sylerio.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sylerio.andr.game.GTGamePlayingActivity_;
import com.sylerio.andr.game.texasholdem.GTTexasHoldemHomeActivity;
import com.sylerio.andr.game.texasholdem.GTTexasHoldemPlayingActivity;
import com.sylerio.client.texasholdem.GTTexasHoldemVirtualCanvas;
import com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.texasholdem.GTTexasHoldemSeat;
import com.sylerio.clientserver.texasholdem.GTTexasHoldemTable;
import com.sylerio.stubs.GTStandInAccounts;
import com.sylerio.stubs.GTStandInServer;
import com.sylerio.stubs.GTStandInTexasHoldem;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Texas hold'em from its home screen against the stand-in: a hand to the showdown, then a fold. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class GTTexasHoldemPlayTest {

	private GTStandInServer server;
	private ActivityController<GTTexasHoldemPlayingActivity> playing;
	private GTTexasHoldemVirtualCanvas canvas;

	@Before
	public void signUpAtTheStandIn() throws Exception {
		server = GTTestSupport.startStandIn();
		// A static field, so this delay also applies to later tests run in the same JVM.
		GTStandInTexasHoldem.nextHandDelayMillis = 1500;
		// as GTHomeActivity.onCreate builds the store
		Activity root = Robolectric.buildActivity(Activity.class).setup().get();
		GTTestSupport.signUpByProtocol(root);
		// no media players under Robolectric
		GTAndrStore.get().getTigerDao().saveSoundFlag(false);
	}

	@After
	public void leave() throws Exception {
		if (playing != null) {
			// The screen is torn down before the socket closes, so it is not left waiting on a
			// dead connection.
			playing.pause().stop().destroy();
		}
		GTAndrStore.get().getMessageSender().close();
		server.stop();
	}

	@Test
	public void callAndBetToTheShowdownThenRaiseAndFoldTheNextHand() throws Exception {
		GTTexasHoldemHomeActivity home = Robolectric.buildActivity(GTTexasHoldemHomeActivity.class).setup().get();
		// The art is stored before the click, so playing starts without the downloading step.
		GTTestSupport.storeArt(GTAndrStore.get().getCurrentGameController().getGameModel(), true);
		shadowOf(home.getListView()).performItemClick(0);
		Intent intent = GTTestSupport.waitForStarted(GTTexasHoldemPlayingActivity.class, 15000);
		playing = Robolectric.buildActivity(GTTexasHoldemPlayingActivity.class, intent).setup();
		// virtualCanvas is read by reflection from the field declared on GTGamePlayingActivity_.
		Field field = GTGamePlayingActivity_.class.getDeclaredField("virtualCanvas");
		field.setAccessible(true);
		canvas = (GTTexasHoldemVirtualCanvas) field.get(playing.get());

		// first hand: I sit at seat 0 with the dealer button, two bots post the blinds, I act first
		waitForMyTurn(0);
		assertEquals(0, table().getDealerButtonSeatId());
		assertEquals(2, mySeat().getPokerHand().numCards());
		tap(GTTexasHoldemTheme.theme.checkCallAllinTapArea());
		// the bots call and check, the flop comes and they check to me: I bet, they call
		waitForMyTurn(1);
		// Three players with 10 each before the flop: 3 × 10 = 30, and my balance drops by 10.
		assertEquals(Integer.valueOf(30), table().getPots().elementAt(0));
		assertEquals(1000 - 10, canvas.getPhonerBalance());
		tap(GTTexasHoldemTheme.theme.betRaiseTapArea());
		waitForMyTurn(2);
		// My bet of 10 is called by both bots: 30 + 3 × 10 = 60.
		assertEquals(Integer.valueOf(60), table().getPots().elementAt(0));
		tap(GTTexasHoldemTheme.theme.checkCallAllinTapArea());
		waitForMyTurn(3);
		tap(GTTexasHoldemTheme.theme.checkCallAllinTapArea());
		waitFor(() -> canvas.isShowDown());
		draw();
		assertTrue(canvas.isShowWinningMessage());
		assertEquals(canvas.getBestHand().getCombinationName(), table().getBestCombinationName(canvas.getBestHand()));
		int balance = canvas.getPhonerBalance();
		// A loss costs 20 (980); a win gives 980 + 60 = 1040, and a three-way split gives 980 + 20
		// = 1000, so anything at or above 1000 counts as a win or a split.
		assertTrue(balance == 1000 - 20 || balance >= 1000);
		assertEquals(balance, GTAndrStore.get().getTigerDao().loadPhoner().getBalance());
		assertEquals(balance, GTStandInAccounts.of(server).account(canvas.getPhonerAccountId()).getBalance());

		// next hand: the button moves on, I am the big blind and raise, then fold on the flop
		waitFor(() -> table().getDealerButtonSeatId() == 2 && table().getCurrentPlayer() == canvas.getPhonerAccountId());
		draw();
		assertEquals(0, table().getBigBlindSeatId());
		tap(GTTexasHoldemTheme.theme.betRaiseTapArea());
		waitForMyTurn(1);
		assertEquals(Integer.valueOf(60), table().getPots().elementAt(0));
		tap(GTTexasHoldemTheme.theme.foldTapArea());
		waitFor(() -> canvas.isShowDown());
		assertEquals(GTTexasHoldemSeat.PLAYER_STATE_FOLDED, mySeat().getState());
		// Big blind 10 plus raise 10 makes 20 lost by folding; the pot of 60 is 3 × 20.
		assertEquals(balance - 20, GTAndrStore.get().getTigerDao().loadPhoner().getBalance());
		assertEquals(balance - 20, GTStandInAccounts.of(server).account(canvas.getPhonerAccountId()).getBalance());
	}

	private GTTexasHoldemTable table() {
		return canvas.getPokerTable();
	}

	private GTTexasHoldemSeat mySeat() {
		return (GTTexasHoldemSeat) table().getSeatFromAccountId(canvas.getPhonerAccountId());
	}

	/** My turn in the betting round after this many community hands, once its timer runs. */
	private void waitForMyTurn(final int communityHands) throws Exception {
		// The timer condition makes sure the turn has started ticking on the screen, not only that
		// the table names me.
		waitFor(() -> table().getCommunityHands().size() == communityHands
				&& table().getCurrentPlayer() == canvas.getPhonerAccountId() && canvas.getFinishedTickedPercent() > 0);
		draw();
		assertFalse(canvas.isShowDown());
	}

	/** One frame of the table, which also sets the theme the taps read. */
	private void draw() {
		View view = playing.get().getWindow().getDecorView();
		// Bitmap.createBitmap rejects a zero width or height, and the decor view may not have been
		// laid out yet.
		view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
	}

	private void tap(GTRect area) {
		// Enter presses closer than 300 ms are dropped as key mashing
		SystemClock.sleep(350);
		sleep(350);
		int x = area.x + area.w / 2;
		// Only the top 20 pixels of the area are aimed at; with h = 50 the tap lands at y + 10.
		int y = area.y + Math.min(area.h, 20) / 2;
		long now = SystemClock.uptimeMillis();
		playing.get().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		playing.get().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

	/** Runs the main looper (which hands the server's messages to the screen) until the condition holds. */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		GTTestSupport.waitFor(condition, 15000);
	}
}
