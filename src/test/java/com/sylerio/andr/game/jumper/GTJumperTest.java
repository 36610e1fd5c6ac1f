package com.sylerio.andr.game.jumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sylerio.andr.GTTestSupport;
import com.sylerio.andr.R;
import com.sylerio.andr.game.framework.impl.GTAndrGLGameFragment;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GTJumperTest {

	private static MotionEvent touch(int action, float x) {
		return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0);
	}

	@Test
	public void aGameRunsToItsEndAndStartsAgain() throws Exception {
		ActivityController<GTJumperActivity> controller = Robolectric.buildActivity(GTJumperActivity.class).setup();
		GTJumperActivity activity = controller.get();
		GTAndrGLGameFragment game = (GTAndrGLGameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
		GTJumperScreen screen = (GTJumperScreen) game.getCurrentScreen();
		GTJumperWorld world = screen.world;
		View surface = ((ViewGroup) game.getView()).getChildAt(0);

		screen.update(0.02f);
		assertEquals(GTJumperWorld.STATE_READY, world.state);
		// a touch changes the game on the GL thread, between its frames: while that thread is
		// busy with a frame, the tap waits
		CountDownLatch frame = new CountDownLatch(1);
		((GLSurfaceView) surface).queueEvent(() -> {
			try {
				frame.await();
			} catch (InterruptedException e) {
			}
		});
		surface.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
		surface.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0));
		assertEquals(GTJumperWorld.STATE_READY, world.state);
		frame.countDown();
		GTTestSupport.waitFor(() -> world.state == GTJumperWorld.STATE_RUNNING);
		for (int i = 0; i < 5000 && world.state == GTJumperWorld.STATE_RUNNING; i++) {
			if (i % 50 == 0) {
				world.steer(i % 100 == 0 ? 1 : -1);
			}
			screen.update(0.02f);
		}
		ShadowLooper.idleMainLooper();
		assertEquals(GTJumperWorld.STATE_GAME_OVER, world.state);
		assertTrue(activity.getTitle().toString().contains("game over, score " + world.score));

		surface.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
		GTTestSupport.waitFor(() -> world.state == GTJumperWorld.STATE_RUNNING);
		assertEquals(0, world.score);
		controller.pause().stop().destroy();
	}

	@Test
	public void landingBouncesFallingEndsAndNewHeightScores() {
		GTJumperWorld world = new GTJumperWorld(1);
		world.tap();
		// rises, comes down on the first platform and bounces again
		float top = 0;
		for (int i = 0; i < 150; i++) {
			world.update(0.01f);
			top = Math.max(top, world.figureY);
		}
		assertTrue(world.velocityY > 0 || world.figureY > 0);
		assertEquals((int) world.heightSoFar, world.score);
		assertTrue(world.score >= 4);
		assertEquals(GTJumperWorld.STATE_RUNNING, world.state);

		// moved off every platform, it falls below the screen
		GTJumperWorld falling = new GTJumperWorld(1);
		falling.tap();
		falling.platforms.clear();
		for (int i = 0; i < 500 && falling.state == GTJumperWorld.STATE_RUNNING; i++) {
			falling.update(0.02f);
		}
		assertEquals(GTJumperWorld.STATE_GAME_OVER, falling.state);
		assertTrue(falling.figureY < falling.screenBottom());
	}
}
