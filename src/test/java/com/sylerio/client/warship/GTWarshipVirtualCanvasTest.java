/*
 * Checks how the warship canvas reacts to shot results arriving as server updates: which sunk
 * sound plays, and whether the phoner's turn and its countdown timer follow. One proxy factory
 * serves the DAO, the screen and the message sender, recording played sounds in order. The test
 * sets the shared static theme, feeds updates 100008 and 100009, and starts a round for accounts 1
 * and 2 before any shot result; the phoner the DAO loads is account 1.
 */
package com.sylerio.client.warship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylerio.andr.GTTestSupport;
import com.sylerio.client.GTGameModel;
import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.warship.theme.GTWarshipTheme;
import com.sylerio.client.warship.theme.GTWarshipTheme480x800;
import com.sylerio.clientserver.model.GTPoint;
import com.sylerio.clientserver.protocol.GTXinyuanSender;
import com.sylerio.clientserver.util.GTUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/** The shot results as the warship canvas takes them from the server, with a recording screen. */
public class GTWarshipVirtualCanvasTest {

	/**
	 * Sounds are appended in play order; assertions read the last one.
	 */
	private final List<String> sounds = new ArrayList<String>();

	@SuppressWarnings("unchecked")
	private <T> T stub(Class<T> type) {
		// One handler dispatches on method name for every interface; any method it does not know
		// returns false if boolean, otherwise null.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getDeviceScreenResolution":
				return new GTPoint(480, 800);
			case "playSound":
				sounds.add((String) args[0]);
				return null;
			case "loadPhoner":
				// Each loadPhoner call builds a new phoner.
				GTPhoner phoner = new GTPhoner();
				phoner.setAccountId(1);
				return phoner;
			default:
				return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
			}
		});
	}

	@Test
	public void theLastSinkingShotEndsTheGameAndEachSideHasItsSunkSound() throws Exception {
		GTWarshipTheme.theme = new GTWarshipTheme480x800();
		GTWarshipTheme.theme.screenWH = new GTPoint(480, 800);
		// The resource overrides return null or do nothing, so the model needs no storage.
		GTGameModel model = new GTGameModel(480, 800, 107000, true) {
			protected byte[] getResource(String r, String n) { return null; }
			protected void putResource(String r, String n, byte[] d) { }
			protected byte[] getDefaultAvatar(String r, String n) { return null; }
			protected void putDefaultAvatar(String r, String n, byte[] d) { }
		};
		GTWarshipVirtualCanvas canvas = new GTWarshipVirtualCanvas(stub(GTTigerDao.class), model);
		canvas.setActualCanvas(stub(GTActualCanvas.class));
		canvas.setMessageSender(stub(GTXinyuanSender.class));
		canvas.testDoUpdate(100008, new byte[0]);
		canvas.testDoUpdate(100009, GTUtils.intToFourBytes(7));
		canvas.getBattleshipTable().startNewRound(new Vector[] { GTTestSupport.seat(1), GTTestSupport.seat(2) });

		// the opponent sinks the phoner's patrol boat: the phoner's turn comes, with its timer
		canvas.getPhonerGrid().addToLocationsHit(new GTPoint(0, 2));
		canvas.testDoUpdate(25, GTUtils.fourIntsTo16Bytes(0, 3, 0, 1));
		assertEquals("sunkshipbad", sounds.get(sounds.size() - 1));
		assertTrue(canvas.isPhonerTurn());
		// Polls every 50 ms for up to 5 s, because the timer's tick count rises asynchronously.
		for (long end = System.currentTimeMillis() + 5000; canvas.getTimerTickerCount() == 0 && System.currentTimeMillis() < end; ) {
			Thread.sleep(50);
		}
		assertTrue(canvas.getTimerTickerCount() > 0);

		// the phoner's shot sinks the last of the opponent's ships: no turn and no timer follow
		for (int i = 0; i < 8; i++) {
			// Marks the eight cells x 0 to 3, y 0 to 1 as hit before the sinking result arrives.
			canvas.getOpponentGrid().addToLocationsHit(new GTPoint(i % 4, i / 4));
		}
		canvas.testDoUpdate(25, GTUtils.fourIntsTo16Bytes(0, 2, 0, 2));
		assertEquals("sunkshipgood", sounds.get(sounds.size() - 1));
		Thread.sleep(1300);
		assertEquals(0, canvas.getTimerTickerCount());
		assertEquals(1, canvas.getBattleshipTable().getCurrentPlayer());
		canvas.dispose();
	}
}
