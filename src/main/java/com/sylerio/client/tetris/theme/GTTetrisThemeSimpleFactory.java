/*
 * Picks the layout whose width and height match the screen exactly, among ten sizes. A new theme
 * object is returned on each call, and nothing here stores it in GTTetrisTheme.theme. A null
 * screenWH throws a NullPointerException at the first comparison.
 */
package com.sylerio.client.tetris.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTTetrisThemeSimpleFactory {
	public static GTTetrisTheme createTheme(GTPoint screenWH) {
		GTTetrisTheme theme;
		if (screenWH.x == 240 && screenWH.y == 260) {
			theme = new GTTetrisTheme240x260();
		} else if (screenWH.x == 240 && screenWH.y == 320) {
			theme = new GTTetrisTheme240x320();
		} else if (screenWH.x == 320 && screenWH.y == 240) {
			theme = new GTTetrisTheme320x240();
		} else if (screenWH.x == 320 && screenWH.y == 480) {
			theme = new GTTetrisTheme320x480();
		} else if (screenWH.x == 360 && screenWH.y == 400) {
			theme = new GTTetrisTheme360x400();
		} else if (screenWH.x == 360 && screenWH.y == 480) {
			theme = new GTTetrisTheme360x480();
		} else if (screenWH.x == 480 && screenWH.y == 320) {
			theme = new GTTetrisTheme480x320();
		} else if (screenWH.x == 480 && screenWH.y == 360) {
			theme = new GTTetrisTheme480x360();
		} else if (screenWH.x == 480 && screenWH.y == 640) {
			theme = new GTTetrisTheme480x640();
		} else if (screenWH.x == 640 && screenWH.y == 480) {
			theme = new GTTetrisTheme640x480();
		} else {
			// Any other size lands here. For example, 241 by 320, or 400 by 360 (a swap of the
			// listed 360 by 400), both get the 240 by 260 layout.
			theme = new GTTetrisTheme240x260();
		}
		return theme;
	}
}
