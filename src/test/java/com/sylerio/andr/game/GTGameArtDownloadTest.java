package com.sylerio.andr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.client.GTGameController;
import com.sylerio.client.GTGameModel;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.util.GTUtils;
import com.sylerio.stubs.GTStandInServer;

import java.io.ByteArrayOutputStream;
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

/** Issue 4: a game's art comes from the stand-in once, then is found locally. */
@RunWith(RobolectricTestRunner.class)
public class GTGameArtDownloadTest {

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
