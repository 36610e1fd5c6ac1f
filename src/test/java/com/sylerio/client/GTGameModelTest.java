package com.sylerio.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class GTGameModelTest {

	/** A model over a map, as the platform keeps rows keyed by resolution and name. */
	static class MapModel extends GTGameModel {
		final Map<String, byte[]> res = new HashMap<String, byte[]>();
		final Map<String, byte[]> avatars = new HashMap<String, byte[]>();
		MapModel() { super(320, 480, 110000, true); }
		protected byte[] getResource(String r, String n) { return res.get(r + "/" + n); }
		protected void putResource(String r, String n, byte[] d) { res.put(r + "/" + n, d); }
		protected byte[] getDefaultAvatar(String r, String n) { return avatars.get(r + "/" + n); }
		protected void putDefaultAvatar(String r, String n, byte[] d) { avatars.put(r + "/" + n, d); }
	}

	@Test
	public void artCountsAsLocalOnlyWhenStoredUnderBothResolutions() {
		MapModel model = new MapModel();
		for (String name : model.resourceList()) {
			model.saveResource("320x480", name, new byte[1]);
		}
		assertFalse(model.allResourcesAvailabeLocally());
		for (String name : model.resourceList()) {
			model.saveResource("480x320", name, new byte[1]);
		}
		assertTrue(model.allResourcesAvailabeLocally());
		assertFalse(model.allResourcesAndDefaultAvatarsAvailabeLocally());
		for (String name : GTGameModel.RES_LIST_AVATAR) {
			model.saveDefaultAvatar("320x480", name, new byte[1]);
			model.saveDefaultAvatar("480x320", name, new byte[1]);
		}
		assertTrue(model.allResourcesAndDefaultAvatarsAvailabeLocally());
		assertTrue(model.getResData("320x480", "0.png") != null);
	}
}
