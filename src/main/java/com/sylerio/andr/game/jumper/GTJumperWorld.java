package com.sylerio.andr.game.jumper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The rules of Jumper: a figure keeps jumping upward from platform to platform, steered left and
 * right; each new height adds to the score, and falling below the screen ends the game.
 * Units are world units; y grows upward.
 */
public class GTJumperWorld
{
	public static final float WORLD_WIDTH = 10;
	public static final float WORLD_HEIGHT = 15;
	public static final float GRAVITY = -12;
	public static final float JUMP_VELOCITY = 11;
	public static final float MOVE_VELOCITY = 6;
	public static final float FIGURE_WIDTH = 0.8f;
	public static final float PLATFORM_WIDTH = 2;
	public static final float PLATFORM_GAP = 2.5f;

	public static final int STATE_READY = 0;
	public static final int STATE_RUNNING = 1;
	public static final int STATE_GAME_OVER = 2;

	/** A platform's left end and top. */
	public static class Platform
	{
		public final float x;
		public final float y;

		Platform(float x, float y)
		{
			this.x = x;
			this.y = y;
		}
	}

	public final List<Platform> platforms = new ArrayList<Platform>();
	private final Random random;
	public float figureX;
	public float figureY;
	public float velocityX;
	public float velocityY;
	public float heightSoFar;
	public int score;
	public int state;
	private float highestPlatform;

	public GTJumperWorld(long seed)
	{
		random = new Random(seed);
		reset();
	}

	/** A new game, waiting for its start: the figure stands on the first platform. */
	public void reset()
	{
		platforms.clear();
		// The first platform is centred at height 0: x = (10 - 2) / 2 = 4.
		platforms.add(new Platform((WORLD_WIDTH - PLATFORM_WIDTH) / 2, 0));
		highestPlatform = 0;
		// With a gap of 2.5 this adds platforms at 2.5, 5, …, 15, filling one screen height.
		addPlatformsUpTo(WORLD_HEIGHT);
		figureX = WORLD_WIDTH / 2;
		figureY = 0;
		velocityX = 0;
		velocityY = 0;
		heightSoFar = 0;
		score = 0;
		state = STATE_READY;
	}

	/** A tap: starts a waiting game, or a new one after game over. */
	public void tap()
	{
		if (state == STATE_GAME_OVER) {
			// After game over a tap resets the world and then falls into the READY branch, so the
			// new game starts at once.
			reset();
		}
		if (state == STATE_READY) {
			state = STATE_RUNNING;
			velocityY = JUMP_VELOCITY;
		}
	}

	/** Steering: -1 left, 0 none, 1 right. */
	public void steer(int direction)
	{
		velocityX = direction * MOVE_VELOCITY;
	}

	/** The bottom of the visible screen, which follows the best height. */
	public float screenBottom()
	{
		// Keeps the best height mid-screen: a heightSoFar of 20 gives a bottom of 12.5. The bottom
		// is never below 0.
		return Math.max(0, heightSoFar - WORLD_HEIGHT / 2);
	}

	public void update(float deltaTime)
	{
		if (state != STATE_RUNNING) {
			return;
		}
		float oldY = figureY;
		// Velocity is updated before position is.
		velocityY += GRAVITY * deltaTime;
		figureY += velocityY * deltaTime;
		figureX += velocityX * deltaTime;
		// leaving one side comes back on the other
		if (figureX < 0) {
			figureX += WORLD_WIDTH;
		}
		else if (figureX > WORLD_WIDTH) {
			figureX -= WORLD_WIDTH;
		}
		// Landing is checked only while falling, so a rising figure passes up through platforms.
		if (velocityY < 0) {
			for (Platform p : platforms) {
				// A landing means the platform top was crossed during this frame while the figure
				// overlaps the platform horizontally.
				if (oldY >= p.y && figureY <= p.y
						&& figureX + FIGURE_WIDTH / 2 >= p.x && figureX - FIGURE_WIDTH / 2 <= p.x + PLATFORM_WIDTH) {
					figureY = p.y;
					velocityY = JUMP_VELOCITY;
					break;
				}
			}
		}
		if (figureY > heightSoFar) {
			// Only whole units crossed are scored: rising from 2.9 to 3.1 adds 1.
			score += (int) figureY - (int) heightSoFar;
			heightSoFar = figureY;
			// Platforms are kept one screen height above the best height.
			addPlatformsUpTo(heightSoFar + WORLD_HEIGHT);
		}
		// At the start the bottom is 0 and the figure rises from 0, so the game does not end at
		// once.
		if (figureY < screenBottom()) {
			state = STATE_GAME_OVER;
		}
	}

	private void addPlatformsUpTo(float top)
	{
		while (highestPlatform + PLATFORM_GAP <= top) {
			highestPlatform += PLATFORM_GAP;
			// x is random in [0, 8), so every platform lies fully inside the world width.
			platforms.add(new Platform(random.nextFloat() * (WORLD_WIDTH - PLATFORM_WIDTH), highestPlatform));
		}
	}
}
