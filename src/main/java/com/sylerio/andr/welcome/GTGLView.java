package com.sylerio.andr.welcome;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * Surface view drawn by a GTGLRenderer.
 */
public class GTGLView extends GLSurfaceView
{
	private final GTGLRenderer renderer;

	public GTGLView(Context context)
	{
		super(context);

		// Set the Renderer for drawing on the GLSurfaceView
		renderer = new GTGLRenderer(context);
		// The renderer must be set before the view is attached; setRenderer also starts the GL
		// thread.
		setRenderer(renderer);
	}

}
