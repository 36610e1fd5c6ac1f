package com.sylerio.andr;

import static com.sylerio.andr.GTTestSupport.waitFor;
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

import com.sylerio.andr.common.GTAndrUtils;
import com.sylerio.andr.game.GTGameHomeActivity;
import com.sylerio.andr.game.GTGamePlayingActivity_;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTRect;
import com.sylerio.clientserver.util.GTUtils;
import com.sylerio.stubs.GTStandInClient;
import com.sylerio.stubs.GTStandInServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Board game screens against the in-process stand-in: the store is built as GTHomeActivity
 * builds it, connected to the stand-in, and the player signed in there.
 */
public abstract class GTBoardGameScreenTest {

	protected GTStandInServer server;
	protected Activity root;
	protected GTStandInClient app;

	@Before
	public void connectAndSignIn() throws Exception {
		server = GTTestSupport.startStandIn();

		root = Robolectric.buildActivity(Activity.class).setup().get();
		// The store is built directly on a plain activity, so every screen the store starts is
		// read back from that activity's shadow.
		GTAndrStore.instance = new GTAndrStore(root);
		GTAndrStore.instance.setInitialScreenWH(GTUtils.getSupportedScreenWH(GTAndrUtils.getScreenWH(root)));
		GTAndrStore.instance.createConnection();
		waitFor(() -> GTAndrStore.get().isConnectedToServer() && server.getClients().size() == 1, 5000);
		app = server.getClients().get(0);

		// the profile screen opened on connecting: not registered yet, sign up with a name
		GTTestSupport.signUpOnProfile(Robolectric.buildActivity(GTUserProfileActivity.class,
				startedActivity(GTUserProfileActivity.class)).setup().get(), "Tester");
	}

	@After
	public void disconnect() throws Exception {
		GTAndrStore.get().getMessageSender().close();
		server.stop();
	}

	/**
	 * Opens the game's home, with its art stored as if downloaded, taps "play game" and shows the
	 * playing screen.
	 */
	protected <T extends Activity> ActivityController<T> playFromHome(Class<? extends GTGameHomeActivity> home, Class<T> playing) throws Exception {
		GTGameHomeActivity homeActivity = Robolectric.buildActivity(home).setup().get();
		GTTestSupport.storeArt(GTAndrStore.get().getCurrentGameController().getGameModel(), true);
		shadowOf(homeActivity.getListView()).performItemClick(0);
		// The screen is only created here, not started, so the draw below runs before any reply
		// can reach it.
		ActivityController<T> screen = Robolectric.buildActivity(playing, startedActivity(playing)).create();
		// a device draws the screen before any reply of the server arrives
		draw(canvas(screen.get()));
		return screen.start().postCreate(null).resume().visible();
	}

	/** The intent of the latest start of an activity of the class given. */
	private Intent startedActivity(Class<?> activity) {
		Intent intent;
		// Earlier starts of other screens are skipped. If no start matches, getNextStartedActivity
		// gives null and getComponent throws.
		do {
			intent = shadowOf(root).getNextStartedActivity();
		} while (!intent.getComponent().getClassName().equals(activity.getName()));
		return intent;
	}

	/** The playing screen's virtual canvas. */
	protected static GTVirtualCanvas canvas(Activity playing) throws Exception {
		// The field is declared on GTGamePlayingActivity_, so the activity passed must be of that
		// class or a subclass, or get throws.
		Field field = GTGamePlayingActivity_.class.getDeclaredField("virtualCanvas");
		field.setAccessible(true);
		return (GTVirtualCanvas) field.get(playing);
	}

	protected static void key(Activity activity, int keyCode) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/** Draws the game view once, as the screen would, which also sets the theme in use. */
	protected static void draw(GTVirtualCanvas canvas) {
		View view = (View) canvas.getActualCanvas();
		// A width of 0 means the view was never laid out. Layout happens once, at the same 480 by
		// 800 as the bitmap below.
		if (view.getWidth() == 0) {
			// laid out as the full screen it is, as on a device before its first frame
			view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			view.layout(0, 0, 480, 800);
		}
		view.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
	}

	/** Taps the centre of a cell of a grid drawn in the rect. */
	protected static void tap(Activity activity, GTRect rect, int columns, int rows, int column, int row) {
		// Integer maths, multiplying before dividing. For example, x 0, w 480, 7 columns, column 2
		// gives 960/7 = 137, plus 480/7/2 = 34, so 171.
		tap(activity, rect.x + rect.w * column / columns + rect.w / columns / 2, rect.y + rect.h * row / rows + rect.h / rows / 2);
	}

	protected static void tap(Activity activity, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Both events share one down time, and the up comes 50 ms later, so the pair reads as a
		// single tap.
		activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}


	/** The message of the latest dialog still showing, or "". */
	protected static String dialogMessage() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// An empty string, not null, so callers can use equals or matches directly.
		return (dialog == null || !dialog.isShowing()) ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

	protected static void answer(int button) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		// Runs the work posted by the click before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
