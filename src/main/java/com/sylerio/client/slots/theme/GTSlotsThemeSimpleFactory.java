/*
 * Chooses the slots layout class from the exact screen width and height. Nothing is scaled or
 * rounded: a size missing from the chain, such as 1920x1080, gets the 240x260 layout.
 */
package com.sylerio.client.slots.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSlotsThemeSimpleFactory {
	/**
	 * Dereferences screenWH at once, so a null argument fails; a theme is always returned, since
	 * every branch, the last one included, assigns one.
	 */
	public static GTSlotsTheme createTheme(GTPoint screenWH) { 
		GTSlotsTheme theme = null;
	    if ((screenWH.x == 240) && (screenWH.y == 260)) {
			theme = new GTSlotsTheme240x260();
		} else if ((screenWH.x == 240) && (screenWH.y == 320)) {
			theme = new GTSlotsTheme240x320();
		} else if ((screenWH.x == 320) && (screenWH.y == 240)) {
			theme = new GTSlotsTheme320x240();
		} else if ((screenWH.x == 320) && (screenWH.y == 480)) {
			theme = new GTSlotsTheme320x480();
		} else if ((screenWH.x == 360) && (screenWH.y == 400)) {
			theme = new GTSlotsTheme360x400();
		} else if ((screenWH.x == 360) && (screenWH.y == 480)) {
			theme = new GTSlotsTheme360x480();
		} else if ((screenWH.x == 480) && (screenWH.y == 320)) {
			theme = new GTSlotsTheme480x320();
		} else if ((screenWH.x == 480) && (screenWH.y == 360)) {
			theme = new GTSlotsTheme480x360();
		} else if ((screenWH.x == 480) && (screenWH.y == 640)) {
			theme = new GTSlotsTheme480x640();
		} else if ((screenWH.x == 480) && (screenWH.y == 800)) {
			theme = new GTSlotsTheme480x800();
		} else if ((screenWH.x == 480) && (screenWH.y == 854)) {
			theme = new GTSlotsTheme480x854();
		} else if ((screenWH.x == 540) && (screenWH.y == 960)) {
			theme = new GTSlotsTheme540x960();
		} else if ((screenWH.x == 600) && (screenWH.y == 1024)) {
			theme = new GTSlotsTheme600x1024();
		} else if ((screenWH.x == 640) && (screenWH.y == 480)) {
			// 640x480 is matched here; the 800x480, 854x480 and 960x540 classes extend it and are
			// chosen by their own pairs below, never by falling back to it.
			theme = new GTSlotsTheme640x480();
		} else if ((screenWH.x == 720) && (screenWH.y == 1280)) {
			theme = new GTSlotsTheme720x1280();
		} else if ((screenWH.x == 800) && (screenWH.y == 1280)) {
			theme = new GTSlotsTheme800x1280();
		} else if ((screenWH.x == 800) && (screenWH.y == 480)) {
			// A new landscape size needs its own branch before the final else, or it gets the
			// 240x260 layout.
			theme = new GTSlotsTheme800x480();
		} else if ((screenWH.x == 854) && (screenWH.y == 480)) {
			theme = new GTSlotsTheme854x480();
		} else if ((screenWH.x == 960) && (screenWH.y == 540)) {
			theme = new GTSlotsTheme960x540();
		} else if ((screenWH.x == 1024) && (screenWH.y == 600)) {
			theme = new GTSlotsTheme1024x600();
		} else if ((screenWH.x == 1280) && (screenWH.y == 720)) {
			theme = new GTSlotsTheme1280x720();
		} else if ((screenWH.x == 1280) && (screenWH.y == 800)) {
			theme = new GTSlotsTheme1280x800();
		} else {
			theme = new GTSlotsTheme240x260();
		}
		
		return theme;
	} 
}
