package com.sylerio.andr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.EditText;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.GTUserProfileActivity;
import com.sylerio.andr.R;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.client.GTChatInfo;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTGameModel;
import com.sylerio.client.linkfour.GTLinkFourVirtualCanvas;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.model.GTUser;
import com.sylerio.clientserver.protocol.GTP;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.util.GTUtils;
import com.sylerio.stubs.GTStandInServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Issue 4 against the stand-in: a game's art comes from it once; a table chat reaches it. */
@RunWith(RobolectricTestRunner.class)
public class GTGameStandInJobsTest {

	private GTStandInServer server;
	private Activity root;
	private int playingStarted;

	/** The stand-in, and the app connected to it as GTHomeActivity.onCreate does. */
	@Before
	public void startApp() throws Exception {
		server = new GTStandInServer(0).start();
		System.setProperty("sylerio.server.host", "127.0.0.1");
		System.setProperty("sylerio.server.port", String.valueOf(server.getPort()));
		root = Robolectric.buildActivity(Activity.class).setup().get();
		Constructor<GTAndrStore> c = GTAndrStore.class.getDeclaredConstructor(Activity.class);
		c.setAccessible(true);
		Field instance = GTAndrStore.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, c.newInstance(root));
		GTAndrStore.get().setInitialScreenWH(GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(root)));
		Method createConnection = GTAndrStore.class.getDeclaredMethod("createConnection");
		createConnection.setAccessible(true);
		createConnection.invoke(GTAndrStore.get());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GTAndrStore.get().isConnectedToServer();
			}
		});
	}

	@After
	public void stopApp() throws Exception {
		GTAndrStore.get().getMessageSender().close();
		server.stop();
	}

	/**
	 * What a game home's onCreate builds (here link four's model) and what its "play game" row
	 * runs: the controller's startPlaying, as GTAndrLinkFourController has it, up to the start of
	 * the playing screen (written with the link four game).
	 */
	private GTGameModel visitHomeAndPlay() {
		GTPoint wh = GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(root));
		GTAndrGameModel model = new GTAndrGameModel(root, wh.x, wh.y, 110000, true);
		GTGameController controller = new GTGameController(GTAndrStore.get().getMessageSender(), model) {
			public void startPlaying(int roomId) {
				if (!gameModel.allResourcesAvailabeLocally()) {
					GTAndrStore.get().registerXinyuanReceiver(this);
					sendResourceRequest();
				} else {
					playingStarted++;
				}
			}
		};
		GTAndrStore.get().setCurrentGameController(controller);
		controller.startPlaying(-1);
		return model;
	}

	@Test
	public void playGameDownloadsTheArtOnceThenFindsItLocally() throws Exception {
		// The avatars are shared by all games: an earlier game's download left them (both folders).
		GTPoint wh = GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(root));
		GTGameModel avatars = new GTAndrGameModel(root, wh.x, wh.y, 103000, true);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		for (String name : GTGameModel.RES_LIST_AVATAR) {
			avatars.saveDefaultAvatar(wh.x + "x" + wh.y, name, png.toByteArray());
			avatars.saveDefaultAvatar(wh.y + "x" + wh.x, name, png.toByteArray());
		}

		GTGameModel model = visitHomeAndPlay();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return playingStarted == 1;
			}
		});
		assertTrue(model.allResourcesAvailabeLocally());
		int stored = storedRows();
		// each game file once under "WxH" and once under "HxW"
		assertEquals(2 * (model.resourceList().length + GTGameModel.RES_LIST_AVATAR.length), stored);

		visitHomeAndPlay();
		assertEquals(2, playingStarted);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(stored, storedRows());
	}

	/**
	 * A playing screen as the link four one joins its table (check-in 100008, then 100009 from
	 * its canvas); link four's own view and activity come with that game.
	 */
	public static class TablePlayingActivity extends GTGamePlayingActivity_ {
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			virtualCanvas = new GTLinkFourVirtualCanvas(GTAndrStore.get().getTigerDao(),
					GTAndrStore.get().getCurrentGameController().getGameModel());
			GTAndrGameView view = new GTAndrGameView(this, virtualCanvas) {
				protected int getApplicationId() {
					return 110000;
				}
			};
			virtualCanvas.setActualCanvas(view);
			virtualCanvas.setMessageSender(GTAndrStore.get().getMessageSender());
			setContentView(view);
			GTAndrStore.get().registerXinyuanReceiver(virtualCanvas);
			GTUser phoner = GTAndrStore.get().getTigerDao().loadPhoner();
			GTAndrStore.get().getCurrentGameController().c2sCheckInServiceCenter(phoner.getBalance(),
					phoner.getAccountId(), phoner.getMembership());
		}
	}

	@Test
	public void tableChatsGoFromThePlayingScreenToTheOthersAtTheTableAndBack() throws Exception {
		// The app signs up as it does on its first start.
		Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Robolectric.buildActivity(GTUserProfileActivity.class, profile).setup();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.inputDisplayName) != null;
			}
		});
		AlertDialog askName = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) askName.findViewById(R.id.inputDisplayName)).setText("Ann");
		askName.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GTAndrStore.get().isSignedInServer();
			}
		});

		// Another player, already at a link four table.
		Peer bob = new Peer(server.getPort());
		String[] tigerInfo = new String[50];
		Arrays.fill(tigerInfo, "");
		tigerInfo[0] = "bob-device";
		tigerInfo[1] = "bobpass";
		tigerInfo[13] = "Bob";
		bob.send(100000, GTUtils.encodeStringArray(tigerInfo));
		bob.receive(100000);
		bob.send(100009, GTUtils.intToFourBytes(110000));
		bob.receive(100009);

		GTPoint wh = GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(root));
		GTGameModel model = new GTAndrGameModel(root, wh.x, wh.y, 110000, true);
		GTAndrStore.get().setCurrentGameController(new GTGameController(GTAndrStore.get().getMessageSender(), model) {
			public void startPlaying(int roomId) {
			}
		});
		// (without window focus, which needs the game's own view and themes)
		final TablePlayingActivity playing = Robolectric.buildActivity(TablePlayingActivity.class).create().start().resume().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((GTLinkFourVirtualCanvas) playing.virtualCanvas).getConnectFourTable() != null;
			}
		});

		shadowOf(playing).clickMenuItem(Menu.FIRST + 2);
		Dialog compose = ShadowDialog.getLatestDialog();
		((EditText) compose.findViewById(R.id.tableChatText)).setText("hi Bob");
		compose.findViewById(R.id.table_chat_send_button).performClick();
		String[] chat = GTUtils.decodeStringArray(bob.receive(100050));
		assertEquals("hi Bob", chat[1]);
		assertTrue(chat[0], chat[0].startsWith("Ann("));

		// Bob's answer reaches the screen and is kept in link four's chat history.
		bob.send(100050, GTUtils.encodeStringArray(new String[] { "hi Ann" }));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return GTAndrStore.get().getTigerDao().loadChatLog(110000).size() == 1;
			}
		});
		assertTrue(((GTChatInfo) GTAndrStore.get().getTigerDao().loadChatLog(110000).get(0)).getMessage().startsWith("Bob("));
		bob.close();
	}

	/** Another app at the table, speaking the Xinyuan frames to the stand-in over loopback. */
	private static class Peer {
		private final Socket socket;
		private final DataInputStream in;

		Peer(int port) throws IOException {
			socket = new Socket("127.0.0.1", port);
			socket.setSoTimeout(10000);
			in = new DataInputStream(socket.getInputStream());
		}

		void send(int code, byte[] data) throws IOException {
			socket.getOutputStream().write(GTUtils.packMtpEvent(new GTXinyuan(code, data)));
		}

		/** The data of the next frame of this code (frames of other codes are passed over). */
		byte[] receive(int code) throws IOException {
			while (true) {
				in.readShort();
				in.readShort();
				byte[] payload = new byte[in.readInt()];
				in.readFully(payload);
				in.readInt();
				GTXinyuan msg = new GTXinyuan(GTUtils.rc4(payload, GTP.k1));
				if (msg.getCode() == code) {
					return msg.getData();
				}
			}
		}

		void close() throws IOException {
			socket.close();
		}
	}

	private static int storedRows() {
		Cursor rows = GTAndrStore.get().getDbAdapter().fetchAllResources();
		int n = rows.getCount();
		rows.close();
		return n;
	}

	/** Runs the main looper until the condition holds (the app's socket thread polls every 100 ms). */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
