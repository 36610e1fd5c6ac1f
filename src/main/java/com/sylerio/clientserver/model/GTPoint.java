/*
 * Integer x, y coordinate with value equality, used by GTGrid to tag each square; both offset
 * methods return a new point and leave this one unchanged.
 */
package com.sylerio.clientserver.model;

/**
 * An equivalent of java.awt.Point.
 */
public class GTPoint
{
	public int	x;
	public int	y;


	public GTPoint()
	{
		this(0, 0);
	} // >> GTPoint()
	
	
	public GTPoint(final int x, final int y)
	{
		this.x = x;
		this.y = y;
	} // >> GTPoint()


	public GTPoint(final GTPoint p)
	{
		this.x = p.x;
		this.y = p.y;
	} // >> GTPoint()


	public GTPoint offset(int deltaX, int deltaY)
	{
		return new GTPoint(x + deltaX, y + deltaY);
	} // >> offset()


	public GTPoint offset(GTPoint delta)
	{
		return offset(delta.x, delta.y);
	} // >> offset()


	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append(new StringBuffer("x[").append(x).toString()).append("] y[").append(y).append("]");
		return strBuf.toString();
	} // >> toString()


	/**
	 * Points are equal only when their classes match exactly and both coordinates agree, so an
	 * instance of a subclass never equals a plain GTPoint.
	 */
	public boolean equals(final Object obj)
	{
		boolean result = true;
		if (this == obj)
		{
			result = true;
		} else if ((obj == null) || (obj.getClass() != this.getClass()))
		{
			result = false;
		} else
		{
			final GTPoint p = (GTPoint) obj;
			if (x != p.x || y != p.y)
			{
				result = false;
			}
		}
		return result;
	} // >> equals()


	public int hashCode() {
		// Consistent with equals, since equal points share x and y; (2, 5) hashes to 2005.
		return x * 1000 + y;
	}
	
	
	public boolean isBigger(final GTPoint smallerPoint) {
		// True when this point is at least as large on both axes and differs on one: (3, 4)
		// against (3, 2) is true, (3, 2) against itself is false, and (4, 1) against (3, 2) is
		// false.
		return x >= smallerPoint.x && y >= smallerPoint.y && (x != smallerPoint.x || y != smallerPoint.y);
	}

} // >> GTPoint
