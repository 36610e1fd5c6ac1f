/*
 * Picks the roulette layout class for the screen size. Width and height must both match exactly,
 * so a size that is one pixel off, or a known size turned on its side without its own entry, falls
 * through to the 240x260 layout.
 */
package com.sylerio.client.roulette.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteThemeSimpleFactory {
	/**
	 * screenWH is read directly, so it must not be null; the result is never null because every
	 * branch assigns a theme.
	 */
	public static GTRouletteTheme createTheme(GTPoint screenWH) { 
		GTRouletteTheme theme = null;
	    // No two branches test the same width and height pair, so at most one can match and their
	    // order does not change the result.
	    if ((screenWH.x == 240) && (screenWH.y == 260)) {
			theme = new GTRouletteTheme240x260();
		} else if ((screenWH.x == 240) && (screenWH.y == 320)) {
			theme = new GTRouletteTheme240x320();
		} else if ((screenWH.x == 320) && (screenWH.y == 240)) {
			theme = new GTRouletteTheme320x240();
		} else if ((screenWH.x == 320) && (screenWH.y == 480)) {
			theme = new GTRouletteTheme320x480();
		} else if ((screenWH.x == 360) && (screenWH.y == 400)) {
			theme = new GTRouletteTheme360x400();
		} else if ((screenWH.x == 360) && (screenWH.y == 480)) {
			theme = new GTRouletteTheme360x480();
		} else if ((screenWH.x == 480) && (screenWH.y == 320)) {
			theme = new GTRouletteTheme480x320();
		} else if ((screenWH.x == 480) && (screenWH.y == 360)) {
			theme = new GTRouletteTheme480x360();
		} else if ((screenWH.x == 480) && (screenWH.y == 640)) {
			theme = new GTRouletteTheme480x640();
		} else if ((screenWH.x == 480) && (screenWH.y == 800)) {
			theme = new GTRouletteTheme480x800();
		} else if ((screenWH.x == 480) && (screenWH.y == 854)) {
			theme = new GTRouletteTheme480x854();
		} else if ((screenWH.x == 540) && (screenWH.y == 960)) {
			theme = new GTRouletteTheme540x960();
		} else if ((screenWH.x == 600) && (screenWH.y == 1024)) {
			theme = new GTRouletteTheme600x1024();
		} else if ((screenWH.x == 640) && (screenWH.y == 480)) {
			theme = new GTRouletteTheme640x480();
		} else if ((screenWH.x == 720) && (screenWH.y == 1280)) {
			theme = new GTRouletteTheme720x1280();
		} else if ((screenWH.x == 800) && (screenWH.y == 1280)) {
			theme = new GTRouletteTheme800x1280();
		} else if ((screenWH.x == 800) && (screenWH.y == 480)) {
			theme = new GTRouletteTheme800x480();
		} else if ((screenWH.x == 854) && (screenWH.y == 480)) {
			// Portrait and landscape are separate pairs: 854x480 gets its own class, while 480x854
			// takes the 480x854 one above.
			theme = new GTRouletteTheme854x480();
		} else if ((screenWH.x == 960) && (screenWH.y == 540)) {
			theme = new GTRouletteTheme960x540();
		} else if ((screenWH.x == 1024) && (screenWH.y == 600)) {
			theme = new GTRouletteTheme1024x600();
		} else if ((screenWH.x == 1280) && (screenWH.y == 720)) {
			theme = new GTRouletteTheme1280x720();
		} else if ((screenWH.x == 1280) && (screenWH.y == 800)) {
			theme = new GTRouletteTheme1280x800();
		} else {
			theme = new GTRouletteTheme240x260();
		}
		
		return theme;
	} 
}
