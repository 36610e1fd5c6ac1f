package com.sylerio.client.ui.theme;

import static org.junit.Assert.assertEquals;

import com.sylerio.clientserver.model.GTPoint;

import java.lang.reflect.Field;
import java.util.Hashtable;

import org.junit.Test;

public class GTThemeFactoryTest {

	@Test
	public void aGamesThemeIsLookedUpByScreenSizeThenKeptPerOrientation() throws Exception {
		Field cache = GTThemeFactory.class.getDeclaredField("themesCache");
		cache.setAccessible(true);
		((Hashtable) cache.get(null)).clear();

		assertEquals(new GTPoint(480, 800), GTThemeFactory.getAvailableActualThemeScreenWH(103000, new GTPoint(480, 800)));
		assertEquals(new GTPoint(800, 480), GTThemeFactory.getAvailableActualThemeScreenWH(103000, new GTPoint(800, 480)));
		// Once laid out, the view is the screen less its bars: it keeps the theme (and so the art
		// folder) chosen for the screen instead of falling to 480x640.
		assertEquals(new GTPoint(480, 800), GTThemeFactory.getAvailableActualThemeScreenWH(103000, new GTPoint(480, 762)));
	}
}
