package com.sylerio.client.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sylerio.client.slots.theme.GTSlotsTheme;
import com.sylerio.client.slots.theme.GTSlotsTheme320x480;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.clientserver.model.GTUser;

public class GTSlotsRulesTest {

	private final List<String> alerts = new ArrayList<String>();
	private GTSlotsVirtualCanvas canvas;

	@Before
	public void setUp() {
		GTSlotsTheme.theme = new GTSlotsTheme320x480();
		canvas = new GTSlotsVirtualCanvas(null, null) {
			{
				phonerAccountId = 7;
			}
		};
		canvas.actualCanvas = (GTActualCanvas) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { GTActualCanvas.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("alert")) {
							alerts.add((String) args[0]);
						}
						return null;
					}
				});
	}

	@After
	public void tearDown() {
		canvas.dispose();
	}

	private void sitPhoner(int balance) {
		GTUser phoner = new GTUser(7, "p", "pw");
		phoner.setBalance(balance);
		canvas.getSlotsTable().sitDown(phoner);
	}

	/** Puts fruit f of each reel on the payline (a reel of one fruit), at rest. */
	private void stopReelsAt(int... fruits) {
		int h = GTSlotsTheme.theme.reelFrameWH().y;
		for (int j = 0; j < 3; j++) {
			int[] strip = new int[20];
			Arrays.fill(strip, fruits[j]);
			canvas.getReels()[j] = new GTSlotsReel(strip);
			canvas.getReels()[j].updateFruits(canvas.centerAdjust(j * 130, h), canvas.fruitSymbols);
		}
	}

	@Test
	public void paylineIsTheMiddleRowOfTheWindowAndFruitsScrollWithoutJumps() {
		int h = GTSlotsTheme.theme.reelFrameWH().y;
		int[] strip = { 0, 1, 2, 3, 4, 5, 1, 2, 3, 4, 5, 2, 3, 4, 5, 3, 4, 5, 4, 5 };
		GTSlotsReel reel = new GTSlotsReel(strip);
		reel.randomNextSpin(11);
		int previousTop = -1;
		int previousY = 0;
		for (int pos = 650; pos >= 0; pos -= 10) {
			reel.updateFruits(pos, canvas.fruitSymbols);
			int[] ys = reel.visibleFruitYs;
			int[] fruits = reel.getFrameIndexOfVisibleFruits();
			// the four fruits are one row apart and cover the three rows of the window
			for (int i = 1; i < 4; i++) {
				assertEquals(h, ys[i] - ys[i - 1]);
			}
			assertTrue(ys[0] <= 0 && ys[3] >= 2 * h);
			// a fruit moves down by the 10 px scrolled, or the next one on the strip takes its place
			if (previousTop >= 0) {
				assertEquals(previousTop, ys[0] == previousY + 10 ? fruits[0] : fruits[1]);
			}
			previousTop = fruits[0];
			previousY = ys[0];

			int rest = canvas.centerAdjust(pos, h);
			reel.updateFruits(rest, canvas.fruitSymbols);
			assertEquals(h, reel.visibleFruitYs[2]);
			assertEquals(reel.getFrameIndexOfVisibleFruits()[2], reel.getFruit());
		}
	}

	@Test
	public void payoutFollowsThePayline() {
		sitPhoner(1000);
		stopReelsAt(0, 0, 0);
		assertEquals(500, canvas.getTP(canvas.getBonusLevel()));
		stopReelsAt(3, 3, 3);
		assertEquals(20, canvas.getTP(canvas.getBonusLevel()));
		stopReelsAt(5, 5, 2);
		assertEquals(5, canvas.getTP(canvas.getBonusLevel()));
		stopReelsAt(5, 1, 5);
		assertEquals(2, canvas.getTP(canvas.getBonusLevel()));
		stopReelsAt(1, 2, 3);
		assertEquals(-1, canvas.getBonusLevel());
		assertEquals(0, canvas.getTP(canvas.getBonusLevel()));

		// the credit multiplies the pay: bet max on 777 gives 4500
		assertTrue(canvas.bet(GTSlotsVirtualCanvas.BET_MAX_AMOUNT));
		stopReelsAt(0, 0, 0);
		assertEquals(4500, canvas.getTP(canvas.getBonusLevel()));
	}

	@Test
	public void betOneCyclesUpToNineAndStopsAtTheBalance() {
		sitPhoner(100);
		for (int expected = 2; expected <= 9; expected++) {
			assertTrue(canvas.bet(1));
			assertEquals(expected, canvas.getBet());
		}
		assertTrue(canvas.bet(1));
		assertEquals(1, canvas.getBet());
		assertTrue(alerts.isEmpty());

		canvas.getSlotsTable().standUp(7);
		sitPhoner(3);
		assertTrue(canvas.bet(1));
		assertTrue(canvas.bet(1));
		assertFalse(canvas.bet(1));
		assertEquals(3, canvas.getBet());
		assertFalse(canvas.bet(GTSlotsVirtualCanvas.BET_MAX_AMOUNT));
		assertEquals(1, canvas.getBet());
		assertEquals(Arrays.asList("No more chips to bet.", "Not enough chips to bet Max."), alerts);
	}
}
