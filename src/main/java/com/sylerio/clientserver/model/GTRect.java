/*
 * A mutable rectangle with public x, y, width and height fields and a short debug string.
 */
package com.sylerio.clientserver.model;

public class GTRect {
	public int x;
	public int y;
	public int w;
	public int h;
	
	public GTRect(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
	
	/**
	 * For example, GTRect(1, 2, 3, 4) gives "x[1] y[2] w[3] h[4]".
	 */
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append(new StringBuffer("x[").append(x).append("]")
				.append(" y[").append(y).append("]")
				.append(" w[").append(w).append("]")
				.append(" h[").append(h).append("]").toString());
		return strBuf.toString();
	}
}
