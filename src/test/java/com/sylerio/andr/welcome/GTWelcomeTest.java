package com.sylerio.andr.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylerio.andr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GTWelcomeTest {

	@Test
	public void welcomeShowsTheTurningCubeAndCloses() {
		ActivityController<GTWelcomeActivity> controller = Robolectric.buildActivity(GTWelcomeActivity.class).setup();
		GTWelcomeFragment welcome = (GTWelcomeFragment) controller.get().getSupportFragmentManager()
				.findFragmentById(R.id.fragmentContainer);
		GTCubeScreen cube = (GTCubeScreen) welcome.getCurrentScreen();
		cube.update(1);
		assertEquals(GTGLRenderer.DEGREES_PER_SECOND, cube.angle, 0.001f);
		cube.update(8);
		assertEquals((9 * GTGLRenderer.DEGREES_PER_SECOND) % 360, cube.angle, 0.001f);
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
	}
}
