package com.sylerio.andr.game.jumper;

import com.sylerio.andr.game.framework.GTScreen;
import com.sylerio.andr.game.framework.impl.GTAndrGLGameFragment;

/**
 * Jumper on the GL game framework; starts on GTJumperScreen.
 */
public class GTJumperGame extends GTAndrGLGameFragment
{
	@Override
	public GTScreen getStartScreen()
	{
		// Called from onCreateView, so each new view gets a new screen and a newly seeded world.
		return new GTJumperScreen(this);
	}
}
