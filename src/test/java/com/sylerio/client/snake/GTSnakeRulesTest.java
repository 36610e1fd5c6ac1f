/*
 * Drives the offline snake canvas one tick at a time to check movement, eating, growth, steering,
 * collisions and item expiry. setUp wires the canvas to dynamic proxies: the DAO one hands out and
 * replaces the phoner field, and the screen one records alert texts. With startTicking emptied, a
 * tick happens only when a test calls timerTickDirtyRect, so each assertion sees the state after
 * an exact number of ticks.
 */
package com.sylerio.client.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylerio.client.GTPhoner;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.ui.GTActualCanvas;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTPoint;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The snake rules, on the offline canvas driven tick by tick (its own timer is not started). */
public class GTSnakeRulesTest {

	/**
	 * Not final because the DAO proxy's savePhoner reassigns it, so assertions read whatever the
	 * canvas saved last.
	 */
	private GTPhoner phoner = new GTPhoner();
	/**
	 * Alerts accumulate across the games played within one test, which is why later games read
	 * index 1 and 2.
	 */
	private final List<String> alerts = new ArrayList<String>();
	private GTSnakeOfflineVirtualCanvas canvas;
	private GTSnakeGameItemManager items;

	@Before
	public void setUp() {
		phoner.setAccountId(7);
		phoner.setDisplayName("Tester");
		phoner.setBalance(100);
		GTTigerDao dao = (GTTigerDao) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { GTTigerDao.class }, (proxy, m, args) -> {
					if (m.getName().equals("loadPhoner")) return phoner;
					if (m.getName().equals("savePhoner")) phoner = (GTPhoner) args[0];
					return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
				});
		GTActualCanvas actual = (GTActualCanvas) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { GTActualCanvas.class }, (proxy, m, args) -> {
					if (m.getName().equals("alert")) alerts.add((String) args[0]);
					return m.getReturnType() == GTPoint.class ? new GTPoint(480, 800) : null;
				});
		// The empty override keeps the canvas from scheduling ticks of its own.
		canvas = new GTSnakeOfflineVirtualCanvas(dao, null) {
			protected void startTicking(int numTicks, int eachTickMillis, int previousTickCount) {
			}
		};
		canvas.setActualCanvas(actual);
		items = canvas.getItemManager();
		items.reset();
	}

	/** Lays the snake out from its tail to its head; it then moves towards direction. */
	private void snake(byte direction, int... xy) {
		// xy holds x, y pairs, tail first, and every part gets the same direction.
		for (int i = 0; i < xy.length; i += 2) {
			items.addSnakePart(new GTPoint(xy[i], xy[i + 1]), 0, direction);
		}
		canvas.setNextDirection(direction);
		canvas.buttonClicked();
		assertEquals(GTSnakeVirtualCanvas.RUNNING, canvas.getMode());
	}

	private GTPoint head() {
		// The tests show element 0 is the head even though parts are added tail first.
		return ((GTSnakeBodyPart) items.getSnakeLocations().elementAt(0)).getLocation();
	}

	@Test
	public void movesEatsGrowsAndSteersButNeverTurnsBack() {
		// One tick moves the head from (6,10) onto the food at (7,10): the snake grows from 2 to 3
		// parts, the balance goes from 100 to 103, and a new regular food appears elsewhere, so
		// the count stays 1.
		snake(GTSnakeVirtualCanvas.DIRECTION_EAST, 5, 10, 6, 10);
		items.addItem(GTSnakeGameItemManager.ITEM_REGULAR_FOOD, new GTPoint(7, 10), System.currentTimeMillis());

		canvas.timerTickDirtyRect();
		assertEquals(new GTPoint(7, 10), head());
		assertEquals(3, items.getSnakeLocations().size());
		assertEquals(3, phoner.getOfflineBalanceDelta());
		assertEquals(103, canvas.getPhonerBalance());
		assertEquals(1, items.getItemList(GTSnakeGameItemManager.ITEM_REGULAR_FOOD).size());
		assertFalse(items.isCollideWith(GTSnakeGameItemManager.ITEM_REGULAR_FOOD, new GTPoint(7, 10)));
		// the cell it turns into is kept clear of the food and coins that the tick dropped at random
		for (byte type = GTSnakeGameItemManager.ITEM_REGULAR_FOOD; type <= GTSnakeGameItemManager.ITEM_BIG_BONUS; type++) {
			if (items.isCollideWith(type, new GTPoint(7, 11))) {
				items.removeItem(type, new GTPoint(7, 11));
			}
		}

		canvas.navigate(1, GTVirtualCanvas.NAVIGATION_WEST); // back onto itself: refused
		canvas.navigate(1, GTVirtualCanvas.NAVIGATION_SOUTH);
		canvas.timerTickDirtyRect(); // the tick after the hunger timer restarts does not move
		assertEquals(new GTPoint(7, 10), head());
		canvas.timerTickDirtyRect();
		assertEquals(new GTPoint(7, 11), head());
		assertEquals(3, items.getSnakeLocations().size());
		// With no food on this move the old tail cell (5,10) is released, so the length stays 3.
		assertFalse(items.isCollideWith(GTSnakeGameItemManager.ITEM_SNAKE, new GTPoint(5, 10)));
	}

	@Test
	public void wallsItsOwnBodyAndIceHolesEndTheGame() {
		// Moving east from x = 19 hits the wall; after game over the mode is READY again and the
		// snake keeps its 2 parts unmoved.
		snake(GTSnakeVirtualCanvas.DIRECTION_EAST, 18, 3, 19, 3);
		canvas.timerTickDirtyRect();
		assertEquals("You hit a wall! Game Over!", alerts.get(0));
		assertEquals(GTSnakeVirtualCanvas.READY, canvas.getMode());
		assertEquals(2, items.getSnakeLocations().size());

		items.reset();
		// The head at (5,5) heading south would enter (5,6), the snake's second part.
		snake(GTSnakeVirtualCanvas.DIRECTION_SOUTH, 4, 6, 5, 6, 6, 6, 6, 5, 5, 5);
		canvas.timerTickDirtyRect();
		assertEquals("You bit yourself! Game Over!", alerts.get(1));

		items.reset();
		// The square is placed at (7,9), yet the head entering (7,10) falls through, so its area
		// reaches the cell below.
		items.addItem(GTSnakeGameItemManager.ITEM_BIG_ENEMY_SQUARE, new GTPoint(7, 9), System.currentTimeMillis());
		snake(GTSnakeVirtualCanvas.DIRECTION_EAST, 5, 10, 6, 10);
		canvas.timerTickDirtyRect();
		assertEquals("You fell through the ice! Game Over!", alerts.get(2));
	}

	@Test
	public void itemsExpireAfterTheirLifeSpanButNotDuringAPause() {
		long now = System.currentTimeMillis();
		GTPoint food = new GTPoint(1, 1), coin = new GTPoint(2, 2), bonusFood = new GTPoint(3, 3);
		items.addItem(GTSnakeGameItemManager.ITEM_REGULAR_FOOD, food, now - 100000);
		items.addItem(GTSnakeGameItemManager.ITEM_BONUS_INCENTIVE, coin, now - 17000);
		items.adjustItemsBirthTime(5000); // the game was paused for 5 s: the coin is 12 s old
		// Added after the adjustment, this one stays 17 s old and is gone after the update, while
		// the coin, now 12 s old, survives.
		items.addItem(GTSnakeGameItemManager.ITEM_BONUS_FOOD, bonusFood, now - 17000);

		items.updateGameItems(new java.util.Random(1));
		assertTrue(items.isCollideWith(GTSnakeGameItemManager.ITEM_REGULAR_FOOD, food));
		assertTrue(items.isCollideWith(GTSnakeGameItemManager.ITEM_BONUS_INCENTIVE, coin));
		assertFalse(items.isCollideWith(GTSnakeGameItemManager.ITEM_BONUS_FOOD, bonusFood));
	}
}
