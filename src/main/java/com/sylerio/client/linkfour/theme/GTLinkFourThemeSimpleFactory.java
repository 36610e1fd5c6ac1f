/*
 * Maps a screen size to a Link Four theme by testing it against a fixed list of width and height
 * pairs in an if-else chain. A fresh theme instance is returned on each call. Sizes not in the
 * list still get a theme, because the chain ends in a default.
 */
package com.sylerio.client.linkfour.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTLinkFourThemeSimpleFactory
{
	/**
	 * screenWH.x is read as the width and y as the height, and both must equal a listed pair
	 * exactly. For example, 480x800 and 800x480 select different themes, and there is no
	 * nearest-size matching. A null screenWH throws NullPointerException on the first comparison.
	 */
	public static GTLinkFourTheme createTheme(GTPoint screenWH)
	{
		GTLinkFourTheme gtAbstractTheme;

		// The order of the tests does not change the result, because no two pairs are equal. A
		// size outside the list, for example 1366x768 or 600x1023, falls to the final else and
		// gets the 240x260 theme, so the result is never null.
		if (screenWH.x == 240 && screenWH.y == 260) gtAbstractTheme = new GTLinkFourTheme240x260();
		else if (screenWH.x == 240 && screenWH.y == 320) gtAbstractTheme = new GTLinkFourTheme240x320();
		else if (screenWH.x == 320 && screenWH.y == 240) gtAbstractTheme = new GTLinkFourTheme320x240();
		else if (screenWH.x == 320 && screenWH.y == 480) gtAbstractTheme = new GTLinkFourTheme320x480();
		else if (screenWH.x == 360 && screenWH.y == 400) gtAbstractTheme = new GTLinkFourTheme360x400();
		else if (screenWH.x == 360 && screenWH.y == 480) gtAbstractTheme = new GTLinkFourTheme360x480();
		else if (screenWH.x == 480 && screenWH.y == 320) gtAbstractTheme = new GTLinkFourTheme480x320();
		else if (screenWH.x == 480 && screenWH.y == 360) gtAbstractTheme = new GTLinkFourTheme480x360();
		else if (screenWH.x == 480 && screenWH.y == 640) gtAbstractTheme = new GTLinkFourTheme480x640();
		else if (screenWH.x == 480 && screenWH.y == 800) gtAbstractTheme = new GTLinkFourTheme480x800();
		else if (screenWH.x == 480 && screenWH.y == 854) gtAbstractTheme = new GTLinkFourTheme480x854();
		else if (screenWH.x == 540 && screenWH.y == 960) gtAbstractTheme = new GTLinkFourTheme540x960();
		else if (screenWH.x == 600 && screenWH.y == 1024) gtAbstractTheme = new GTLinkFourTheme600x1024();
		else if (screenWH.x == 640 && screenWH.y == 480) gtAbstractTheme = new GTLinkFourTheme640x480();
		else if (screenWH.x == 720 && screenWH.y == 1280) gtAbstractTheme = new GTLinkFourTheme720x1280();
		else if (screenWH.x == 800 && screenWH.y == 1280) gtAbstractTheme = new GTLinkFourTheme800x1280();
		else if (screenWH.x == 800 && screenWH.y == 480) gtAbstractTheme = new GTLinkFourTheme800x480();
		else if (screenWH.x == 854 && screenWH.y == 480) gtAbstractTheme = new GTLinkFourTheme854x480();
		else if (screenWH.x == 960 && screenWH.y == 540) gtAbstractTheme = new GTLinkFourTheme960x540();
		else if (screenWH.x == 1024 && screenWH.y == 600) gtAbstractTheme = new GTLinkFourTheme1024x600();
		else if (screenWH.x == 1280 && screenWH.y == 720) gtAbstractTheme = new GTLinkFourTheme1280x720();
		else if (screenWH.x == 1280 && screenWH.y == 800) gtAbstractTheme = new GTLinkFourTheme1280x800();
		else gtAbstractTheme = new GTLinkFourTheme240x260();

		return gtAbstractTheme;
	}
}
