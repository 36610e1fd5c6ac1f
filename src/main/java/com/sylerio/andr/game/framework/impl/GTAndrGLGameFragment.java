package com.sylerio.andr.game.framework.impl;

import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sylerio.andr.game.framework.GTScreen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A GL game as a fragment: owns the GLSurfaceView and drives the current screen's update and
 * present on every frame, pausing and resuming it with the fragment.
 */
public abstract class GTAndrGLGameFragment extends Fragment implements Renderer
{
	private GLSurfaceView glView;
	private GL10 gl;
	private GTScreen screen;
	private long startTime;
	private int width;
	private int height;

	public abstract GTScreen getStartScreen();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
	{
		glView = new GLSurfaceView(getActivity());
		glView.setRenderer(this);
		glView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// the screen is updated and presented on the GL thread: its touches go there too,
				// so the game changes only between frames
				final MotionEvent touch = MotionEvent.obtain(event);
				glView.queueEvent(new Runnable() {
					public void run() {
						screen.onTouch(touch);
						touch.recycle();
					}
				});
				return true;
			}
		});
		// The screen exists before the view is returned, so it is there when the surface is
		// created and resume is called.
		screen = getStartScreen();
		return glView;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		glView.onResume();
	}

	@Override
	public void onPause()
	{
		// The GL view stops drawing first; screen.pause then runs on the UI thread.
		glView.onPause();
		screen.pause();
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		screen.dispose();
		super.onDestroy();
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		this.gl = gl;
		// Restarting the clock here means the first frame after a resume does not count the paused
		// time as one huge step.
		startTime = System.nanoTime();
		screen.resume();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		// Kept for screens that set their own viewport or projection each frame.
		this.width = width;
		this.height = height;
	}

	public void onDrawFrame(GL10 gl)
	{
		// For example, 16,666,667 ns between frames gives a deltaTime of about 0.0167 s.
		float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
		startTime = System.nanoTime();
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	public GL10 getGL()
	{
		return gl;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public GTScreen getCurrentScreen()
	{
		return screen;
	}
}
