/*
 * An empty type with no state and only a no-argument constructor.
 */
package com.sylerio.clientserver.model;

public class GTDecoration 
{
	public GTDecoration() 
	{
	}
}
