/*
 * Maps an exact screen width and height to a concrete GTWarshipTheme. Each call builds and returns
 * a new instance, and no state is kept between calls.
 */
package com.sylerio.client.warship.theme;

import com.sylerio.clientserver.model.GTPoint;

public class GTWarshipThemeSimpleFactory {

	/**
	 * Checks screenWH.x and screenWH.y against a fixed list of pairs in order and takes the first
	 * match. Width and height are not swapped, so 800x480 and 480x800 produce different themes. A
	 * null screenWH throws a NullPointerException at the first field read.
	 */
	public static GTWarshipTheme createTheme(GTPoint screenWH) {

		GTWarshipTheme newTheme;

		// Only exact pairs match. For example, an 800x480 screen fails the 800x1280 test on height
		// and then matches 800x480, while a 481x800 screen matches nothing.
		if (screenWH.x == 240 && screenWH.y == 260) {
			newTheme = new GTWarshipTheme240x260();
		} else if (screenWH.x == 240 && screenWH.y == 320) {
			newTheme = new GTWarshipTheme240x320();
		} else if (screenWH.x == 320 && screenWH.y == 240) {
			newTheme = new GTWarshipTheme320x240();
		} else if (screenWH.x == 320 && screenWH.y == 480) {
			newTheme = new GTWarshipTheme320x480();
		}

		else if (screenWH.x == 360 && screenWH.y == 400) {
			newTheme = new GTWarshipTheme360x400();
		} else if (screenWH.x == 360 && screenWH.y == 480) {
			newTheme = new GTWarshipTheme360x480();
		}

		else if (screenWH.x == 480 && screenWH.y == 320) {
			newTheme = new GTWarshipTheme480x320();
		} else if (screenWH.x == 480 && screenWH.y == 360) {
			newTheme = new GTWarshipTheme480x360();
		} else if (screenWH.x == 480 && screenWH.y == 640) {
			newTheme = new GTWarshipTheme480x640();
		} else if (screenWH.x == 480 && screenWH.y == 800) {
			newTheme = new GTWarshipTheme480x800();
		} else if (screenWH.x == 480 && screenWH.y == 854) {
			newTheme = new GTWarshipTheme480x854();
		}

		else if (screenWH.x == 540 && screenWH.y == 960) {
			newTheme = new GTWarshipTheme540x960();
		}

		else if (screenWH.x == 600 && screenWH.y == 1024) {
			newTheme = new GTWarshipTheme600x1024();
		}

		else if (screenWH.x == 640 && screenWH.y == 480) {
			newTheme = new GTWarshipTheme640x480();
		}

		else if (screenWH.x == 720 && screenWH.y == 1280) {
			newTheme = new GTWarshipTheme720x1280();
		}

		else if (screenWH.x == 800 && screenWH.y == 1280) {
			newTheme = new GTWarshipTheme800x1280();
		} else if (screenWH.x == 800 && screenWH.y == 480) {
			newTheme = new GTWarshipTheme800x480();
		}

		else if (screenWH.x == 854 && screenWH.y == 480) {
			newTheme = new GTWarshipTheme854x480();
		}

		else if (screenWH.x == 960 && screenWH.y == 540) {
			newTheme = new GTWarshipTheme960x540();
		}

		else if (screenWH.x == 1024 && screenWH.y == 600) {
			newTheme = new GTWarshipTheme1024x600();
		}

		else if (screenWH.x == 1280 && screenWH.y == 720) {
			newTheme = new GTWarshipTheme1280x720();
		} else if (screenWH.x == 1280 && screenWH.y == 800) {
			newTheme = new GTWarshipTheme1280x800();
		}

		else {
			// Any size not in the list, including near neighbours of listed sizes, falls back to
			// the 240x260 theme instead of failing, so callers always get a non-null theme.
			newTheme = new GTWarshipTheme240x260();
		}

		return newTheme;
	}

}
