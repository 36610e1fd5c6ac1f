/*
 * Supplies the GL game fragment's first screen, a new GTCubeScreen bound to this fragment.
 */
package com.sylerio.andr.welcome;

import com.sylerio.andr.game.framework.GTScreen;
import com.sylerio.andr.game.framework.impl.GTAndrGLGameFragment;

public class GTCubeGame extends GTAndrGLGameFragment
{
	@Override
	public GTScreen getStartScreen()
	{
		return new GTCubeScreen(this);
	}
}
