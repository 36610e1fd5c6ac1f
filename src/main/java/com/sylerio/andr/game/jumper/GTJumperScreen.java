/*
 * Runs one Jumper game on the GL thread. Touches tap and steer the GTJumperWorld, update advances
 * it and pushes the score to the activity's title only when the score or state changed, and
 * present draws the world through an orthographic camera that follows the figure upward. Every
 * shape is drawn from one reusable vertex buffer.
 */
package com.sylerio.andr.game.jumper;

import android.app.Activity;
import android.view.MotionEvent;

import com.sylerio.andr.R;
import com.sylerio.andr.game.framework.GTScreen;
import com.sylerio.andr.game.framework.impl.GTAndrGLGameFragment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Jumper's only screen: runs GTJumperWorld, steers it by touch (left or right half of the
 * screen), draws the platforms and the figure as plain shapes and shows the score in the title.
 */
public class GTJumperScreen extends GTScreen
{
	final GTJumperWorld world = new GTJumperWorld(System.currentTimeMillis());
	private final FloatBuffer quad;
	/**
	 * -1 never matches a real score or state, so the first update always sets the title.
	 */
	private int shownScore = -1;
	private int shownState = -1;

	public GTJumperScreen(GTAndrGLGameFragment game)
	{
		super(game);
		// Four corners of two floats of four bytes each, 32 bytes; GL reads the buffer directly,
		// so it is direct and in native byte order.
		ByteBuffer bb = ByteBuffer.allocateDirect(4 * 2 * 4);
		bb.order(ByteOrder.nativeOrder());
		quad = bb.asFloatBuffer();
	}

	@Override
	public boolean onTouch(MotionEvent event)
	{
		switch (event.getAction()) {
		// A press also starts or restarts the game, then falls through to steer toward the touched
		// half, as a move does.
		case MotionEvent.ACTION_DOWN:
			world.tap();
		case MotionEvent.ACTION_MOVE:
			world.steer(event.getX() < game.getView().getWidth() / 2 ? -1 : 1);
			break;
		case MotionEvent.ACTION_UP:
			world.steer(0);
			break;
		}
		return true;
	}

	@Override
	public void update(float deltaTime)
	{
		world.update(deltaTime);
		if (world.score != shownScore || world.state != shownState) {
			shownScore = world.score;
			shownState = world.state;
			final Activity activity = game.getActivity();
			final String title;
			if (world.state == GTJumperWorld.STATE_GAME_OVER) {
				title = activity.getString(R.string.jumper) + ": game over, score " + world.score + ". Tap to play again.";
			}
			else if (world.state == GTJumperWorld.STATE_READY) {
				title = activity.getString(R.string.jumper) + ": tap to start";
			}
			else {
				title = activity.getString(R.string.jumper) + ": score " + world.score;
			}
			// The title is built on the GL thread but set on the UI thread, where view changes
			// must run.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					activity.setTitle(title);
				}
			});
		}
	}

	@Override
	public void present(float deltaTime)
	{
		GL10 gl = game.getGL();
		gl.glViewport(0, 0, game.getWidth(), game.getHeight());
		gl.glClearColor(0.1f, 0.1f, 0.3f, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		float bottom = world.screenBottom();
		// Shows world x from 0 to 10 and 15 units of height above the screen's bottom, which rises
		// with the best height.
		gl.glOrthof(0, GTJumperWorld.WORLD_WIDTH, bottom, bottom + GTJumperWorld.WORLD_HEIGHT, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glColor4f(0.2f, 0.8f, 0.2f, 1);
		for (GTJumperWorld.Platform p : world.platforms) {
			drawRect(gl, p.x, p.y - 0.3f, GTJumperWorld.PLATFORM_WIDTH, 0.3f);
		}
		gl.glColor4f(1.0f, 0.6f, 0.1f, 1);
		drawRect(gl, world.figureX - GTJumperWorld.FIGURE_WIDTH / 2, world.figureY, GTJumperWorld.FIGURE_WIDTH, 1);
	}

	private void drawRect(GL10 gl, float x, float y, float w, float h)
	{
		quad.clear();
		// Corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right; flip
		// sets the limit to 8 floats and the position to 0 before GL reads them.
		quad.put(new float[] { x, y, x + w, y, x, y + h, x + w, y + h });
		quad.flip();
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, quad);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	@Override
	public void pause()
	{
		world.steer(0);
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
	}
}
