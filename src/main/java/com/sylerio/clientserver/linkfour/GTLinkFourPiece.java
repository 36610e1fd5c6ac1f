/*
 * A game piece whose only state is a red-or-not flag, fixed at construction.
 */
package com.sylerio.clientserver.linkfour;

import com.sylerio.clientserver.model.GTGamePiece;

public class GTLinkFourPiece extends GTGamePiece
{
	private boolean isRed;
	
	public GTLinkFourPiece(boolean isRed)
	{
		this.isRed = isRed;
	}

	public boolean isRed()
	{
		return isRed;
	}
}
