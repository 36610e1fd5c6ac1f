/*
 * Checks that the store keeps delivering received messages to every registered receiver when one
 * receiver unregisters itself during a callback.
 */
package com.sylerio.andr;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sylerio.clientserver.protocol.GTXinyuan;
import com.sylerio.clientserver.protocol.GTXinyuanReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The store's message dispatch, which every screen's replies rest on. */
@RunWith(RobolectricTestRunner.class)
public class GTAndrStoreTest {

	@Test
	public void observerLeavingDuringDispatchDoesNotHideTheMessageFromTheNext() {
		final GTAndrStore store = new GTAndrStore(Robolectric.buildActivity(Activity.class).setup().get());
		final List<String> got = new ArrayList<String>();
		store.registerXinyuanReceiver(new Receiver() {
			public void didReceive(GTXinyuan msg) {
				got.add("first");
				store.unregisterXinyuanReceiver(this); // as a game controller does after its last download
			}
		});
		store.registerXinyuanReceiver(new Receiver() {
			public void didReceive(GTXinyuan msg) {
				got.add("second");
			}
		});
		// The first message reaches both receivers and the second reaches only the second one,
		// giving first, second, second; if removal during dispatch skipped the next receiver, the
		// first message would never reach the second receiver.
		store.didReceive(new GTXinyuan(100030, new byte[0]));
		store.didReceive(new GTXinyuan(100030, new byte[0]));
		assertEquals("[first, second, second]", got.toString());
	}

	/**
	 * An empty handleError lets each test receiver define only didReceive.
	 */
	private abstract static class Receiver implements GTXinyuanReceiver {
		public void handleError(Exception e) {
		}
	}
}
