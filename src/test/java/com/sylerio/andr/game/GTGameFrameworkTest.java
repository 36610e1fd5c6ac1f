/*
 * Checks shared game-framework behaviour without any server. Each test gets a fresh store, set
 * into the store's static instance through its private constructor, plus a 320x480 model for game
 * 103000. The controller made current has a startPlaying that does nothing, and the virtual canvas
 * has empty game hooks and is attached to a GTAndrGameView reporting the same game id. On top of
 * this setup the tests cover the per-game chat-log cap, leaving after "no" to play again, and
 * avatars re-read once they are stored.
 */
package com.sylerio.andr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylerio.andr.GTAndrChatLogActivity;
import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.GTTestSupport;
import com.sylerio.andr.R;
import com.sylerio.client.GTChatInfo;
import com.sylerio.client.GTGameController;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.util.GTUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GTGameFrameworkTest {

	private Activity root;
	private GTAndrGameModel model;
	private GTVirtualCanvas canvas;

	/** The store as GTHomeActivity.onCreate builds it, and a blackjack controller made current as its home does. */
	@Before
	public void setUp() throws Exception {
		root = Robolectric.buildActivity(Activity.class).setup().get();
		// The constructor is private, so reflection builds the store and writes it into the static
		// field that GTAndrStore.get() returns.
		Constructor<GTAndrStore> c = GTAndrStore.class.getDeclaredConstructor(Activity.class);
		c.setAccessible(true);
		Field instance = GTAndrStore.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, c.newInstance(root));
		model = new GTAndrGameModel(root, 320, 480, 103000, true);
		// startPlaying is emptied so making the controller current starts no play.
		GTAndrStore.get().setCurrentGameController(new GTGameController(null, model) {
			public void startPlaying(int roomId) {
			}
		});
		canvas = new GTVirtualCanvas(GTAndrStore.get().getTigerDao(), model) {
			public void resetGame() {
			}
			protected void doNavigateEnter() {
			}
			protected void doUpdate(int code, byte[] data) {
			}
		};
		// Returning 103000 ties the view to the same game as the model, so chats land in that
		// game's log.
		canvas.setActualCanvas(new GTAndrGameView(root, canvas) {
			protected int getApplicationId() {
				return 103000;
			}
		});
	}

	@Test
	public void chatHistoryKeepsTheLatest200EntriesOfEachGame() {
		// One chat in another game's log (102000) shows whether the cap touches only the game that
		// received the messages.
		GTAndrStore.get().getTigerDao().saveChat(102000, "a roulette chat");
		// Sends 201 chats with code 100050, numbered 0 to 200. The cap of 200 drops "hello 0", so
		// the list shows the newest ("hello 200") first and the stored log ends with "hello 1".
		for (int i = 0; i <= 200; i++) {
			canvas.didReceive(new GTXinyuan(100050, GTUtils.encodeStringArray(new String[] { "Bob(7): ", "hello " + i })));
		}

		Intent i = new Intent(root, GTAndrChatLogActivity.class).putExtra("game_name_id", 103000);
		ListView list = Robolectric.buildActivity(GTAndrChatLogActivity.class, i).setup().get().getListView();
		assertEquals(200, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertTrue(((TextView) row.findViewById(R.id.chatHistoryCellMessage)).getText().toString().startsWith("Bob(7): hello 200 ("));
		// a row shows the line and its time, nothing the log does not hold
		GTChatInfo newest = (GTChatInfo) GTAndrStore.get().getTigerDao().loadChatLog(103000).firstElement();
		assertEquals(new Date(newest.getTimeStamp()).toString(), ((TextView) row.findViewById(R.id.chatHistoryCellTimeStamp)).getText().toString());
		assertNull(row.findViewById(R.id.chatHistoryCellGtId));
		assertTrue(((GTChatInfo) GTAndrStore.get().getTigerDao().loadChatLog(103000).lastElement()).getMessage().startsWith("Bob(7): hello 1 ("));
		assertEquals(1, GTAndrStore.get().getTigerDao().loadChatLog(102000).size());
	}

	@Test
	public void noToPlayAgainLeavesTheGameAndLeavingSkipsACanvasTheControllerNeverHeld() {
		((GTAndrGameView) canvas.getActualCanvas()).confirmAction(2, "Play again?");
		// Runs the queued work on the main looper, so the dialog's button can be clicked.
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The button click is posted, so the looper must run again before the activity finishes.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(root.isFinishing());

		// The controller never held this canvas, so stopping play has to skip it rather than fail.
		GTAndrStore.get().getCurrentGameController().stopPlaying();
	}

	@Test
	public void avatarsReadBeforeTheDownloadAreReadAgainOnceStored() {
		// The first read happens before any art is stored; the later non-null result shows the
		// bitmaps are read again, not kept as null.
		assertNull(GTAndrStore.get().getAvatarBitmaps()[0]);
		GTTestSupport.storeArt(model, false);
		assertNotNull(GTAndrStore.get().getAvatarBitmaps()[0]);
	}
}
