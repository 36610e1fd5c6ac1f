package com.sylerio.andr.welcome;

import com.sylerio.andr.game.framework.GTScreen;
import com.sylerio.andr.game.framework.impl.GTAndrGLGameFragment;

/**
 * The welcome cube on the GL game framework: turns the cube in update and draws it in present,
 * through GTGLRenderer.
 */
public class GTCubeScreen extends GTScreen
{
	private final GTGLRenderer renderer;
	float angle;

	public GTCubeScreen(GTAndrGLGameFragment game)
	{
		super(game);
		renderer = new GTGLRenderer(game.getActivity());
	}

	@Override
	public void update(float deltaTime)
	{
		// The angle is kept on the screen and advanced in update, so present only draws.
		angle = GTGLRenderer.turn(angle, deltaTime);
	}

	@Override
	public void present(float deltaTime)
	{
		// Screens get no surface-changed call, so the viewport and projection are set every frame
		// and follow size changes.
		renderer.onSurfaceChanged(game.getGL(), game.getWidth(), game.getHeight());
		renderer.draw(game.getGL(), angle);
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
		// Texture and GL state are rebuilt on each surface creation. The config can be null
		// because the renderer never reads it.
		renderer.onSurfaceCreated(game.getGL(), null);
	}

	@Override
	public void dispose()
	{
	}
}
