/*
 * Builds the geometry of a textured unit cube and draws it with OpenGL ES 1.0 fixed-point arrays.
 * The constructor fills two direct native-order IntBuffers, one holding 24 vertex positions (four
 * per face) and one holding the matching texture coordinates. draw points GL at both buffers and
 * issues one four-vertex triangle strip per face. The static loadTexture uploads a bitmap resource
 * into whatever 2D texture the caller has bound, so binding must happen before it is called.
 */
package com.sylerio.andr.welcome;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GTGLCube
{
	/**
	 * Positions are read as GL_FIXED 16.16 values, where 65536 stands for 1.0.
	 */
	private final IntBuffer vertexBuffer; // Buffer for vertex-array
	private final IntBuffer mTextureBuffer;

	public GTGLCube()
	{
		// 65536/2 is 0.5 in 16.16 fixed point, so every corner sits at ±0.5 and the cube has side
		// 1, centred on the origin. Each face lists four corners in strip order, so face k
		// occupies vertices 4k to 4k+3.
		int vertices[] =
		{
			// FRONT
			-65536/2, -65536/2, 65536/2,
			65536/2, -65536/2, 65536/2,
			-65536/2,  65536/2, 65536/2,
			65536/2,  65536/2, 65536/2,
			// BACK
			-65536/2, -65536/2, -65536/2,
			-65536/2,  65536/2, -65536/2,
			65536/2, -65536/2, -65536/2,
			65536/2,  65536/2, -65536/2,
			// LEFT
			-65536/2, -65536/2,  65536/2,
			-65536/2,  65536/2,  65536/2,
			-65536/2, -65536/2, -65536/2,
			-65536/2,  65536/2, -65536/2,
			// RIGHT
			65536/2, -65536/2, -65536/2,
			65536/2,  65536/2, -65536/2,
			65536/2, -65536/2,  65536/2,
			65536/2,  65536/2,  65536/2,
			// TOP
			-65536/2, 65536/2,  65536/2,
			65536/2, 65536/2,  65536/2,
			-65536/2, 65536/2, -65536/2,
			65536/2, 65536/2, -65536/2,
			// BOTTOM
			-65536/2, -65536/2,  65536/2,
			-65536/2, -65536/2, -65536/2,
			65536/2, -65536/2,  65536/2,
			65536/2, -65536/2, -65536/2
		};

		// an int is 4 bytes, therefore we multiply the number of
		// vertices with 4.
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		// GL reads the buffer's bytes directly, so the ints must be stored in the device's native
		// byte order.
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asIntBuffer();
		vertexBuffer.put(vertices);
		// put leaves the position at the end; rewinding to 0 makes GL read from the first vertex.
		vertexBuffer.position(0);

		// Texture coordinates run from 0 to 65536, meaning 0.0 to 1.0. Each pair matches the
		// vertex at the same index, so each face maps the whole image onto its four corners.
		int[] texCoords = new int[]
		{
			// front
			0, 65536,
			65536, 65536,
			0, 0,
			65536, 0,
			// back
			65536, 65536,
			65536, 0,
			0, 65536,
			0, 0,

			// left
			65536, 65536,
			65536, 0,
			0, 65536,
			0, 0,
			// right
			65536, 65536,
			65536, 0,
			0, 65536,
			0, 0,

			// top
			65536, 0,
			0, 0,
			65536, 65536,
			0, 65536,
			// bottom
			0, 0,
			0, 65536,
			65536, 0,
			65536, 65536
		};

		ByteBuffer tbb = ByteBuffer.allocateDirect(texCoords.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		mTextureBuffer = tbb.asIntBuffer();
		mTextureBuffer.put(texCoords);
		mTextureBuffer.position(0);
	}

	/**
	 * The caller must have bound a texture id to GL_TEXTURE_2D first, because texImage2D loads
	 * level 0 into the currently bound texture.
	 */
	static void loadTexture(GL10 gl, Context context, int res)
	{
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), res);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
		// Linear filtering is set for both minification and magnification, and no mipmaps are
		// made, so only level 0 is used.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// The pixels now live in GL's texture, so the Java bitmap's memory can be freed right
		// away.
		bmp.recycle();
	}

	public void draw(GL10 gl)
	{
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// Stride 0 means tightly packed, 2 ints per texture coordinate and 3 ints per vertex. The
		// caller must have enabled the vertex and texture-coordinate client arrays for these
		// pointers to take effect.
		gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, mTextureBuffer);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vertexBuffer);

		// Opaque white leaves the texture colours unchanged under the default modulate mode.
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

		// Draw front
		gl.glNormal3f(0.0f, 0.0f, 1.0f); // front
		// Four strip vertices form two triangles, (0,1,2) and (1,2,3), which together make one
		// square face.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		
		// Draw back
		gl.glNormal3f(0.0f, 0.0f, -1.0f); // back
		// The start index steps by 4 per face: 4 for back, then 8, 12, 16 and 20, which ends at
		// vertex 23, the last of the 24.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 4, 4);
		
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		// Draw left
		gl.glNormal3f(-1.0f, 0.0f, 0.0f); // left
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 8, 4);
		
		// Draw right
		gl.glNormal3f(1.0f, 0.0f, 0.0f); // right
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 12, 4);
		
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		// Draw top
		gl.glNormal3f(0.0f, 1.0f, 0.0f); // top
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 16, 4);
		
		// Draw bottom
		gl.glNormal3f(0.0f, -1.0f, 0.0f); // bottom
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 20, 4);
	}
}
