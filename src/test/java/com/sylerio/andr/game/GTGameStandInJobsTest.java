package com.sylerio.andr.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylerio.andr.GTAndrChatLogActivity;
import com.sylerio.andr.GTAndrStore;
import com.sylerio.andr.GTTestSupport;
import com.sylerio.andr.R;
import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.linkfour.GTLinkFourHomeActivity;
import com.sylerio.andr.game.linkfour.GTLinkFourPlayingActivity;
import com.sylerio.client.GTGameModel;
import com.sylerio.client.linkfour.GTLinkFourVirtualCanvas;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.protocol.GTP;
import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.util.GTUtils;
import com.sylerio.stubs.GTStandInLobby;
import com.sylerio.stubs.GTStandInServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;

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

/** The games' shared jobs against the stand-in, through link four's screens: its art comes down once; table chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GTGameStandInJobsTest {

	private GTStandInServer server;

	@Before
	public void signUp() throws Exception {
		server = GTTestSupport.startStandIn();
		GTTestSupport.signUp("Ann");
		// the avatars are shared by every game: an earlier game's download left them (both folders)
		Activity root = GTAndrStore.get().getRootActivity();
		GTPoint wh = GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(root));
		// Only the avatars are stored here (gameArt false), so "play game" still has to download
		// link four's own art.
		GTTestSupport.storeArt(new GTAndrGameModel(root, wh.x, wh.y, 110000, true), false);
	}

	@After
	public void stop() throws Exception {
		GTAndrStore.get().getMessageSender().close();
		server.stop();
	}

	/** Opens link four's home and clicks a row: 0 "play game", 1 "chat history". */
	private static void clickHomeRow(int position) {
		GTLinkFourHomeActivity home = Robolectric.buildActivity(GTLinkFourHomeActivity.class).setup().get();
		shadowOf(home.getListView()).performItemClick(position);
	}

	@Test
	public void playGameDownloadsTheArtOnceThenFindsItLocally() throws Exception {
		clickHomeRow(0);
		// the downloading dialog
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
		// Returns once the playing screen is started, which happens after the download completes.
		GTTestSupport.waitForStarted(GTLinkFourPlayingActivity.class);
		GTGameModel model = GTAndrStore.get().getCurrentGameController().getGameModel();
		assertTrue(model.allResourcesAndDefaultAvatarsAvailabeLocally());
		// each file once under "WxH" and once under "HxW"
		int stored = storedRows();
		// The count includes the avatars stored in setup, because they sit in the same table. Each
		// file appears once per orientation, hence the factor of 2.
		assertEquals(2 * (model.resourceList().length + GTGameModel.RES_LIST_AVATAR.length), stored);

		// the next visit starts the playing screen at once
		clickHomeRow(0);
		// Read at once with no waiting: when all files are local, the playing screen starts during
		// the click.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GTLinkFourPlayingActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(stored, storedRows());
	}

	@Test
	public void tableChatsGoFromThePlayingScreenToTheOthersAtTheTableAndBack() throws Exception {
		// Bob, another app, already at a link four table, which here seats two apps
		GTStandInLobby.setSeats(server, 110000, 2);
		Peer bob = new Peer(server.getPort());
		// Index 0, 1 and 13 carry Bob's device id, password and name; the other 47 entries are
		// empty strings.
		String[] tigerInfo = new String[50];
		Arrays.fill(tigerInfo, "");
		tigerInfo[0] = "bob-device";
		tigerInfo[1] = "bobpass";
		tigerInfo[13] = "Bob";
		bob.send(100000, GTUtils.encodeStringArray(tigerInfo));
		bob.receive(100000);
		// Sends game id 110000 as four bytes and waits for the reply before Ann joins, so Bob is
		// already seated.
		bob.send(100009, GTUtils.intToFourBytes(110000));
		bob.receive(100009);

		clickHomeRow(0);
		ActivityController<GTLinkFourPlayingActivity> screen = GTTestSupport.startController(
				GTTestSupport.waitForStarted(GTLinkFourPlayingActivity.class));
		final GTLinkFourPlayingActivity playing = screen.get();
		// laid out and drawn once, as a device does before the server's replies are handled
		View view = (View) playing.virtualCanvas.getActualCanvas();
		// The size matches the w480dp-h800dp qualifiers, so the view has a real size before the
		// server's replies are drawn.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		view.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		// The table arrives from the server asynchronously; chatting before then would have no
		// table to send to.
		GTTestSupport.waitFor(() -> ((GTLinkFourVirtualCanvas) playing.virtualCanvas).getConnectFourTable() != null);

		shadowOf(playing).clickMenuItem(Menu.FIRST + 2);
		Dialog compose = ShadowDialog.getLatestDialog();
		((EditText) compose.findViewById(R.id.tableChatText)).setText("hi Bob");
		compose.findViewById(R.id.table_chat_send_button).performClick();
		// receive skips any frames of other codes, such as table updates, until the chat frame
		// arrives.
		String[] chat = GTUtils.decodeStringArray(bob.receive(100050));
		assertEquals("hi Bob", chat[1]);
		// The sender field is built from Ann's name followed by "(", so only its prefix is
		// checked.
		assertTrue(chat[0], chat[0].startsWith("Ann("));

		// Bob's answer is kept in link four's chat history
		bob.send(100050, GTUtils.encodeStringArray(new String[] { "hi Ann" }));
		// Bob's one reply is the only entry in link four's log.
		GTTestSupport.waitFor(() -> GTAndrStore.get().getTigerDao().loadChatLog(110000).size() == 1);
		screen.pause().stop().destroy();
		bob.close();
		clickHomeRow(1);
		GTAndrChatLogActivity history = GTTestSupport.start(GTTestSupport.waitForStarted(GTAndrChatLogActivity.class));
		// Creates the list's rows, so getChildAt(0) is not null.
		shadowOf(history.getListView()).populateItems();
		TextView message = (TextView) history.getListView().getChildAt(0).findViewById(R.id.chatHistoryCellMessage);
		assertTrue(message.getText().toString(), message.getText().toString().matches("Bob\\(\\d+\\): hi Ann.*"));
	}

	/** Another app, speaking the Xinyuan frames to the stand-in over loopback. */
	private static class Peer {
		private final Socket socket;
		private final DataInputStream in;

		Peer(int port) throws IOException {
			socket = new Socket("127.0.0.1", port);
			// A 10-second read timeout makes receive throw instead of hanging if the expected
			// frame never arrives.
			socket.setSoTimeout(10000);
			in = new DataInputStream(socket.getInputStream());
		}

		void send(int code, byte[] data) throws IOException {
			// packMtpEvent builds the whole frame that receive below parses.
			socket.getOutputStream().write(GTUtils.packMtpEvent(new GTXinyuan(code, data)));
		}

		/** The data of the next frame of this code (frames of other codes are passed over). */
		byte[] receive(int code) throws IOException {
			while (true) {
				// Each frame is two shorts, an int payload length, the payload and a trailing int.
				// Only the payload is kept; it is decrypted with rc4 under GTP.k1 before being
				// parsed as a message.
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
		// The cursor is closed once its count is read.
		rows.close();
		return n;
	}
}
