package com.sylerio.andr.game.framework;

import android.view.MotionEvent;

import com.sylerio.andr.game.framework.impl.GTAndrGLGameFragment;

/**
 * One screen of a GL game: updated and presented once a frame by its game.
 */
public abstract class GTScreen
{
	/**
	 * The game this screen belongs to. Screens read the GL handle, the surface size and the
	 * activity through it.
	 */
	protected final GTAndrGLGameFragment game;

	public GTScreen(GTAndrGLGameFragment game)
	{
		this.game = game;
	}

	/**
	 * deltaTime is the number of seconds since the previous frame. It runs on the GL thread, just
	 * before present.
	 */
	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	/** Called when the GL surface is (re)created: textures are loaded here. */
	public abstract void resume();

	public abstract void dispose();

	/** A touch on the game's surface, on the GL thread between frames. */
	public boolean onTouch(MotionEvent event)
	{
		// By default touches are ignored and reported as not handled.
		return false;
	}
}
