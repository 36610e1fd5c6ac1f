/*
 * Renders the welcome cube, either as a GLSurfaceView renderer of its own or with its steps called
 * from GTCubeScreen. turn keeps the angle within 360 degrees from the elapsed time, and draw shows
 * the cube at that angle with the texture loaded when the surface was created.
 */
package com.sylerio.andr.welcome;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import com.sylerio.andr.R;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the textured GTGLCube, turning it a little on every frame.
 */
public class GTGLRenderer implements GLSurfaceView.Renderer
{
	/** Degrees the cube turns per second. */
	static final float DEGREES_PER_SECOND = 45;

	private final Context context;
	private final GTGLCube cube = new GTGLCube();
	private final int[] textures = new int[1];
	private long lastFrameTime;
	float angle;

	public GTGLRenderer(Context context)
	{
		this.context = context;
	}

	/** The cube's turn after deltaTime seconds more. */
	static float turn(float angle, float deltaTime)
	{
		// Example: an angle of 350 and half a second give 350 + 22.5 = 372.5, wrapped to 12.5.
		return (angle + DEGREES_PER_SECOND * deltaTime) % 360;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glGenTextures(1, textures, 0);
		// Bound before loading, since GL texture uploads go to the texture bound at the time.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		GTGLCube.loadTexture(gl, context, R.drawable.gtlogo);
		// Starts the clock here, so the first frame's step leaves out the time spent before the
		// surface existed.
		lastFrameTime = System.nanoTime();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// A height of 0 is taken as 1, so the aspect ratio stays finite.
		GLU.gluPerspective(gl, 45.0f, (float) width / Math.max(height, 1), 0.1f, 100.0f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}

	public void onDrawFrame(GL10 gl)
	{
		long now = System.nanoTime();
		angle = turn(angle, (now - lastFrameTime) / 1000000000.0f);
		lastFrameTime = now;
		draw(gl, angle);
	}

	/** Draws the cube turned by the given angle. */
	void draw(GL10 gl, float angle)
	{
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();
		gl.glTranslatef(0.0f, 0.0f, -3.0f);
		gl.glRotatef(angle, 1.0f, 1.0f, 0.0f);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		cube.draw(gl);
	}
}
