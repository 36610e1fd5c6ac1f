/*
 * Picks the snake layout for an exact screen width and height, given as the x and y of a GTPoint,
 * and returns a new theme object on each call.
 */
package com.sylerio.client.snake.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTSnakeThemeSimpleFactory {
	public static GTSnakeTheme createTheme(GTPoint screenWH) {
		GTSnakeTheme theme;
		// Only the exact pairs listed match; any other size, such as 360x640, falls through to the
		// 240x260 layout at the end. A null screenWH throws NullPointerException on this first
		// field read.
		if (screenWH.x == 240 && screenWH.y == 260) {
			theme = new GTSnakeTheme240x260();
		} else if (screenWH.x == 240 && screenWH.y == 320) {
			theme = new GTSnakeTheme240x320();
		} else if (screenWH.x == 320 && screenWH.y == 240) {
			theme = new GTSnakeTheme320x240();
		} else if (screenWH.x == 320 && screenWH.y == 480) {
			theme = new GTSnakeTheme320x480();
		} else if (screenWH.x == 360 && screenWH.y == 480) {
			theme = new GTSnakeTheme360x480();
		} else if (screenWH.x == 480 && screenWH.y == 320) {
			theme = new GTSnakeTheme480x320();
		} else if (screenWH.x == 480 && screenWH.y == 360) {
			theme = new GTSnakeTheme480x360();
		} else if (screenWH.x == 480 && screenWH.y == 640) {
			theme = new GTSnakeTheme480x640();
		} else if (screenWH.x == 480 && screenWH.y == 800) {
			theme = new GTSnakeTheme480x800();
		} else if (screenWH.x == 640 && screenWH.y == 480) {
			theme = new GTSnakeTheme640x480();
		} else if (screenWH.x == 800 && screenWH.y == 480) {
			theme = new GTSnakeTheme800x480();
		} else {
			theme = new GTSnakeTheme240x260();
		}
		return theme;
	}
}
