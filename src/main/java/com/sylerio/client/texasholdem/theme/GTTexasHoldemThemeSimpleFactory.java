/*
 * Maps a screen size to a new theme instance by comparing width and height exactly, with one
 * branch per supported size. Orientation matters, so 320 by 240 and 240 by 320 get different
 * themes. A size that is not listed, such as 1080 by 1920, falls through to the 240 by 260 theme.
 * No scaling or nearest-size match is attempted.
 */
package com.sylerio.client.texasholdem.theme;

import com.sylerio.clientserver.model.GTPoint;

/**
 * Handles creation of {@link com.sylerio.client.texasholdem.theme.GTTexasHoldemTheme}s
 */
public class GTTexasHoldemThemeSimpleFactory 
{
	/**
	 * 根据当前手机的屏幕尺寸 选择适合的皮肤
	 * @param screenWH 当前手机的屏幕尺寸
	 * @return 皮肤
	 */
	public static GTTexasHoldemTheme createTheme(GTPoint screenWH)
	{
		// Every branch assigns this, including the fallback, so the method never returns null.
		GTTexasHoldemTheme theme;
		
		// Reads screenWH.x directly, so a null argument throws NullPointerException here. Branch
		// order does not change the result, because each test needs both coordinates to match and
		// no two branches share a pair.
		if (240 == screenWH.x && 260 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme240x260();
		}
		else if (240 == screenWH.x && 320 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme240x320();
		}
		else if (320 == screenWH.x && 240 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme320x240();
		}
		else if (320 == screenWH.x && 480 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme320x480();
		}
		else if (360 == screenWH.x && 400 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme360x400();
		}
		else if (360 == screenWH.x && 480 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme360x480();
		}
		else if (480 == screenWH.x && 320 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme480x320();
		}
		else if (480 == screenWH.x && 360 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme480x360();
		}
		else if (480 == screenWH.x && 640 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme480x640();
		}
		else if (480 == screenWH.x && 800 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme480x800();
		}
		else if (480 == screenWH.x && 854 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme480x854();
		}
		else if (540 == screenWH.x && 960 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme540x960();
		}
		else if (600 == screenWH.x && 1024 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme600x1024();
		}
		else if (640 == screenWH.x && 480 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme640x480();
		}
		else if (720 == screenWH.x && 1280 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme720x1280();
		}
		else if (800 == screenWH.x && 1280 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme800x1280();
		}
		else if (800 == screenWH.x && 480 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme800x480();
		}
		else if (854 == screenWH.x && 480 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme854x480();
		}
		else if (960 == screenWH.x && 540 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme960x540();
		}
		else if (1024 == screenWH.x && 600 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme1024x600();
		}
		else if (1280 == screenWH.x && 720 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme1280x720();
		}
		else if (1280 == screenWH.x && 800 == screenWH.y)
		{
			theme = new GTTexasHoldemTheme1280x800();
		}
		else
		{
			// The fallback reuses the 240 by 260 theme from the first branch. For example, 1280 by
			// 768 lands here because no branch pairs those two values.
			theme = new GTTexasHoldemTheme240x260();
		}
		
		// A new instance is built on each call, and nothing is kept between calls.
		return theme;
	}
}
