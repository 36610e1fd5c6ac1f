package com.sylerio.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTAndrRoomListActivity;
import com.sylerio.andr.game.slots.GTJackpotWinnerListActivity;
import com.sylerio.andr.game.slots.GTJackpotWinnerPagerActivity;
import com.sylerio.andr.game.slots.GTSlotsHelpActivity;
import com.sylerio.andr.game.slots.GTSlotsHomeActivity;
import com.sylerio.andr.game.slots.GTSlotsPlayingActivity;
import com.sylerio.client.GTChatInfo;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.slots.GTSlotsReel;
import com.sylerio.client.slots.GTSlotsVirtualCanvas;
import com.sylerio.client.slots.theme.GTSlotsTheme;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.slots.GTSlotsSeat;
import com.sylerio.clientserver.slots.GTSlotsTable;
import com.sylerio.clientserver.util.GTUtils;
import com.sylerio.stubs.GTStandInAccounts;
import com.sylerio.stubs.GTStandInServer;
import com.sylerio.stubs.GTStandInSlots;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Slots jobs through the real screens against the in-process stand-in: signs up (and for gold
 * members signs in again), then drives the slots home list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GTSlotsJobsTest {
	protected GTStandInServer server;
	protected GTAndrStore store;
	protected GTUserProfileActivity profile;
	protected ActivityController<GTSlotsPlayingActivity> playingController;

	@Before
	public void startServer() throws Exception {
		server = GTTestSupport.startStandIn();
	}

	@After
	public void stopServer() throws Exception {
		if (store != null && store.getMessageSender() != null) {
			store.getMessageSender().close();
		}
		server.stop();
	}

	/** Waits (idling the main looper) until the condition holds, at most 60 s. */
	protected void await(String what, Condition condition) throws Exception {
		long end = System.nanoTime() + 60000000000L;
		while (!condition.holds()) {
			if (System.nanoTime() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	protected interface Condition {
		boolean holds() throws Exception;
	}

	/** Lets the app's own timers (animations, Enter's key-mash window) run. */
	protected void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The next activity the app started, of the given class. */
	protected Intent nextStarted(final Class<?> activityClass) throws Exception {
		final Intent[] found = new Intent[1];
		await(activityClass.getSimpleName() + " started", new Condition() {
			public boolean holds() {
				Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				while (intent != null && (intent.getComponent() == null
						|| !intent.getComponent().getClassName().equals(activityClass.getName()))) {
					intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				}
				found[0] = intent;
				return intent != null;
			}
		});
		return found[0];
	}

	/** Builds the store as the home screen does and connects; the profile screen opens. */
	protected void connect() throws Exception {
		Activity root = Robolectric.buildActivity(GTSlotsHelpActivity.class).setup().get();
		GTAndrStore.instance = new GTAndrStore(root);
		store = GTAndrStore.instance;
		store.setInitialScreenWH(GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(root)));
		store.createConnection();
		profile = Robolectric.buildActivity(GTUserProfileActivity.class,
				nextStarted(GTUserProfileActivity.class)).setup().get();
	}

	/** Signs up through the profile screen ("not registered", a display name). */
	protected GTPhoner signUp() throws Exception {
		connect();
		GTTestSupport.signUpOnProfile(profile, "Lucky");
		await("signed up", () -> store.getTigerDao().loadPhoner() != null);
		return store.getTigerDao().loadPhoner();
	}

	/** The test's own setup makes the account a gold member; signing in again brings it to the app. */
	protected GTPhoner becomeGoldMember(GTPhoner phoner) throws Exception {
		GTStandInAccounts.makeGoldMember(server, phoner.getAccountId());
		((EditText) profile.findViewById(R.id.gtid)).setText(String.valueOf(phoner.getAccountId()));
		profile.findViewById(R.id.signIn).performClick();
		await("signed in as a gold member", () -> store.getTigerDao().loadPhoner().getMembership() == 1);
		return store.getTigerDao().loadPhoner();
	}

	protected FragmentActivity openSlotsHome() {
		return Robolectric.buildActivity(GTSlotsHomeActivity.class).setup().get();
	}

	/** Clicks a row of the list fragment an activity hosts. */
	protected void clickRow(FragmentActivity activity, int position) {
		ListFragment list = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
		ListView listView = list.getListView();
		listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
	}

	/** Starts the playing screen the app asked for (after the art download) and waits for the seat. */
	protected FragmentActivity startPlaying(final int accountId) throws Exception {
		playingController = Robolectric.buildActivity(GTSlotsPlayingActivity.class,
				nextStarted(GTSlotsPlayingActivity.class)).setup();
		FragmentActivity playing = playingController.get();
		final GTSlotsVirtualCanvas canvas = canvas();
		await("seated", new Condition() {
			public boolean holds() {
				return canvas.getSlotsTable().contains(accountId);
			}
		});
		return playing;
	}

	protected GTSlotsVirtualCanvas canvas() {
		return (GTSlotsVirtualCanvas) store.getCurrentGameController().getVirtualCanvas();
	}

	/** Taps the centre of a tap area of the slots theme. */
	protected void tap(FragmentActivity playing, GTRect area) {
		View view = playing.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
		float x = area.x + area.w / 2f;
		float y = area.y + area.h / 2f;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		settle();
	}

	/** Presses a key on the playing screen as a device does. */
	protected void key(FragmentActivity playing, int keyCode) {
		playing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		settle();
	}

	/** Lets an input's animations run and its key-mash window pass. */
	protected void settle() {
		idleFor(400);
		// Enter presses closer than the key-mash window (wall clock) are dropped
		try {
			Thread.sleep(310);
		} catch (InterruptedException e) {
		}
	}

	protected GTSlotsTheme theme() {
		assertNotNull(GTSlotsTheme.theme);
		return GTSlotsTheme.theme;
	}

	/** Chooses an item of the playing screen's menu (opened by its chat tap area). */
	protected void menuItem(FragmentActivity playing, int item) {
		tap(playing, theme().chatTapArea());
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		menu.getListView().performItemClick(menu.getListView().getAdapter().getView(item, null, menu.getListView()), item, item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Pulls the lever by a gesture and waits for the server's result of the spin. */
	protected void spin(Runnable gesture) throws Exception {
		final int balance = store.getTigerDao().loadPhoner().getBalance();
		gesture.run();
		idleFor(5000);
		await("spin result", () -> store.getTigerDao().loadPhoner().getBalance() != balance);
	}

	/** The app's balance is the one the server keeps. */
	protected void assertBalanceFollowsTheServer(GTPhoner phoner, GTSlotsSeat seat) {
		int balance = store.getTigerDao().loadPhoner().getBalance();
		assertEquals(GTStandInAccounts.of(server).account(phoner.getAccountId()).getBalance(), balance);
		assertEquals(balance, seat.getBalance());
	}

	/** A downward fling over the reels. */
	protected void fling(FragmentActivity playing) {
		View view = playing.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
		GTPoint reels = theme().slotsWindowXY();
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, reels.x, reels.y - 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, reels.x, reels.y - 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, reels.x, reels.y, 0));
		settle();
	}

	@Test
	public void playBetsSpinsAndTheBalanceFollowsTheServer() throws Exception {
		final GTPhoner phoner = signUp();
		FragmentActivity home = openSlotsHome();
		// the avatars are preloaded; the slots art itself is downloaded
		GTTestSupport.storeArt(store.getCurrentGameController().getGameModel(), false);
		clickRow(home, 0);
		final FragmentActivity playing = startPlaying(phoner.getAccountId());
		GTSlotsVirtualCanvas canvas = canvas();
		GTSlotsSeat seat = (GTSlotsSeat) canvas.getSlotsTable().getSeatFromAccountId(phoner.getAccountId());

		// sound on, from the menu; the sounds are registered media, as Robolectric needs
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		menuItem(playing, 3);

		tap(playing, theme().betoneTapArea());
		assertEquals(2, canvas.getBet());
		spin(() -> tap(playing, theme().spinTapArea()));
		assertEquals(2, seat.getBet());
		List<Integer> sounds = new ArrayList<Integer>();
		for (ShadowMediaPlayer player : players) {
			sounds.add(player.getSourceResId());
		}
		assertTrue(sounds.contains(R.raw.slots) && sounds.contains(R.raw.pooh));
		assertBalanceFollowsTheServer(phoner, seat);
		assertTrue(seat.getBalance() != phoner.getBalance());
		View machine = playing.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
		// the machine is drawn with the player seated and the reels stopped
		machine.draw(new Canvas(Bitmap.createBitmap(machine.getWidth(), machine.getHeight(), Bitmap.Config.ARGB_8888)));

		// bet max bets nine and pulls the lever; so does a downward fling
		spin(() -> tap(playing, theme().betmaxTapArea()));
		assertEquals(9, seat.getBet());
		spin(() -> fling(playing));
		assertBalanceFollowsTheServer(phoner, seat);

		// the menu's avatar list pauses the game, which goes on after it
		menuItem(playing, 0);
		nextStarted(GTAvatarListActivity.class);
		playingController.pause().resume();
		spin(() -> tap(playing, theme().handleTapArea()));

		// the D-pad moves the lit button among bet one, spin and bet max; Enter acts on it
		for (int i = 0; i < 3; i++) {
			key(playing, KeyEvent.KEYCODE_DPAD_LEFT);
		}
		assertEquals(GTSlotsVirtualCanvas.BUTTON_BET_ONE, canvas.getButtonIndex());
		key(playing, KeyEvent.KEYCODE_ENTER);
		key(playing, KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(2, canvas.getBet());
		key(playing, KeyEvent.KEYCODE_DPAD_RIGHT);
		spin(() -> key(playing, KeyEvent.KEYCODE_DPAD_CENTER));
		assertEquals(2, seat.getBet());
		assertBalanceFollowsTheServer(phoner, seat);
		for (int i = 0; i < 2; i++) {
			key(playing, KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		assertEquals(GTSlotsVirtualCanvas.BUTTON_BET_MAX, canvas.getButtonIndex());

		// the menu's table chat, a private message to a player at the table
		menuItem(playing, 1);
		Dialog chat = ShadowDialog.getLatestDialog();
		((EditText) chat.findViewById(R.id.tableChatText)).setText("hello");
		((Spinner) chat.findViewById(R.id.target_user)).setSelection(1);
		chat.findViewById(R.id.table_chat_send_button).performClick();
		assertTrue(!chat.isShowing());
		assertTrue(((GTChatInfo) store.getTigerDao().loadChatLog(106000).firstElement()).getMessage().contains(": hello"));

		// Back asks before leaving; yes leaves the table
		playing.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(playing.isFinishing());
		playingController.pause().stop().destroy();
		await("left the table", () -> server.getClients().get(0).state.get(GTStandInSlots.TABLE) == null);
	}

	@Test
	public void vipRoomsTakeGoldMembersOnly() throws Exception {
		GTPhoner phoner = signUp();
		FragmentActivity home = openSlotsHome();
		GTTestSupport.storeArt(store.getCurrentGameController().getGameModel(), true);
		clickRow(home, 1);
		FragmentActivity rooms = Robolectric.buildActivity(GTAndrRoomListActivity.class,
				nextStarted(GTAndrRoomListActivity.class)).setup().get();
		final ListFragment roomList = (ListFragment) rooms.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
		await("rooms listed", () -> roomList.getListAdapter() != null && roomList.getListAdapter().getCount() == 3);

		clickRow(rooms, 0);
		assertEquals("This feature is for Gold Members.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		phoner = becomeGoldMember(phoner);
		clickRow(rooms, 0);
		final FragmentActivity playing = startPlaying(phoner.getAccountId());
		GTSlotsTable table = (GTSlotsTable) server.getClients().get(0).state.get(GTStandInSlots.TABLE);
		assertEquals(1, table.getRoomId());

		spin(() -> tap(playing, theme().handleTapArea()));
		assertBalanceFollowsTheServer(phoner, (GTSlotsSeat) canvas().getSlotsTable().getSeatFromAccountId(phoner.getAccountId()));
	}

	@Test
	public void jackpotWinnersListAndWinnerPages() throws Exception {
		GTPhoner phoner = becomeGoldMember(signUp());
		FragmentActivity home = openSlotsHome();
		GTTestSupport.storeArt(store.getCurrentGameController().getGameModel(), true);
		clickRow(home, 0);
		FragmentActivity playing = startPlaying(phoner.getAccountId());
		// the client decides the outcome: its reels are made to stop on 777 every time
		GTSlotsReel[] reels = canvas().getReels();
		for (int i = 0; i < reels.length; i++) {
			reels[i] = new GTSlotsReel(new int[20]);
		}
		int wins = 0;
		for (int spins = 0; wins < 2 && spins < 30; spins++) {
			final int balance = store.getTigerDao().loadPhoner().getBalance();
			final int jackpot = canvas().getCurrentJackpot();
			tap(playing, theme().betmaxTapArea());
			idleFor(5000);
			// 777 at bet max pays 4500 for the 9 wagered; the wager feeds the jackpot, or it is won
			await("777 paid", () -> store.getTigerDao().loadPhoner().getBalance() == balance + 4491
					&& (canvas().getCurrentJackpot() == jackpot + 9 || canvas().getCurrentJackpot() == 0));
			if (canvas().getCurrentJackpot() == 0) {
				wins++;
			}
		}
		assertEquals(2, wins);

		clickRow(home, 4);
		FragmentActivity winners = Robolectric.buildActivity(GTJackpotWinnerListActivity.class,
				nextStarted(GTJackpotWinnerListActivity.class)).setup().get();
		final ListFragment winnerList = (ListFragment) winners.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
		await("winners listed", () -> winnerList.getListAdapter() != null && winnerList.getListAdapter().getCount() == 2);

		clickRow(winners, 1);
		Intent pagerIntent = nextStarted(GTJackpotWinnerPagerActivity.class);
		FragmentActivity pager = Robolectric.buildActivity(GTJackpotWinnerPagerActivity.class, pagerIntent).setup().get();
		ViewPager viewPager = (ViewPager) pager.findViewById(R.id.viewPager);
		assertEquals(1, viewPager.getCurrentItem());
		assertEquals("Lucky", pager.getTitle());
		assertTrue(((TextView) pager.findViewById(R.id.jackpot_winner_jackpotTextView)).getText().toString().contains("(over "));
		// swipe right: the newer winner
		viewPager.beginFakeDrag();
		viewPager.fakeDragBy(viewPager.getWidth() * 0.7f);
		viewPager.endFakeDrag();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, viewPager.getCurrentItem());
	}

	@Test
	public void leavingAListBeforeItsReplyIsShown() throws Exception {
		signUp();
		FragmentActivity home = openSlotsHome();
		GTTestSupport.storeArt(store.getCurrentGameController().getGameModel(), true);
		clickRow(home, 1);
		leaveBeforeTheReplyIsShown(Robolectric.buildActivity(GTAndrRoomListActivity.class,
				nextStarted(GTAndrRoomListActivity.class)));
		leaveBeforeTheReplyIsShown(Robolectric.buildActivity(GTJackpotWinnerListActivity.class));
	}

	/** Opens the list, lets the server's reply reach it (which queues its showing), then leaves first. */
	private void leaveBeforeTheReplyIsShown(ActivityController<? extends FragmentActivity> list) throws Exception {
		list.setup();
		long end = System.nanoTime() + 10000000000L;
		while (shadowOf(Looper.getMainLooper()).isIdle() && System.nanoTime() < end) {
			Thread.sleep(5);
		}
		assertFalse("the reply arrived", shadowOf(Looper.getMainLooper()).isIdle());
		shadowOf(Looper.getMainLooper()).runOneTask();
		list.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void helpWikipediaAndNoJackpotListSignedOut() throws Exception {
		Activity root = Robolectric.buildActivity(GTSlotsHelpActivity.class).setup().get();
		GTAndrStore.instance = new GTAndrStore(root);
		FragmentActivity home = openSlotsHome();
		clickRow(home, 5);
		Activity help = Robolectric.buildActivity(GTSlotsHelpActivity.class, nextStarted(GTSlotsHelpActivity.class)).setup().get();
		assertEquals("How to win a jackpot?", ((TextView) help.findViewById(R.id.title_how_to_win)).getText().toString());
		clickRow(home, 6);
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://m.wikipedia.org/wiki/Slot_machine", browser.getDataString());
		// never signed in: the jackpot winners are for gold members
		clickRow(home, 4);
		assertEquals("This feature is for Gold Members.",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}
}
