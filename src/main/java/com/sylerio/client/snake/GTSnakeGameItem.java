package com.sylerio.client.snake;

import com.sylerio.clientserver.model.GTPoint;

/**
 * One item on the snake board (food, coin, diamond, enemy...); the manager keeps used ones in a
 * pool and resets them there.
 */
public class GTSnakeGameItem {
	private byte type;
	private GTPoint location;
	private long birthTime;
	/**
	 * Seconds the item stays on the board; -1 means it never expires.
	 */
	private int lifeSpan = -1;

	public GTSnakeGameItem() {
	}

	public void reset() {
		type = GTSnakeGameItemManager.ITEM_NONE;
		// A pooled item keeps no old cell or time, and its lifeSpan goes back to -1, never
		// expiring.
		location = null;
		birthTime = 0;
		lifeSpan = -1;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public GTPoint getLocation() {
		return location;
	}

	public void setLocation(GTPoint location) {
		this.location = location;
	}

	public long getBirthTime() {
		return birthTime;
	}

	public void setBirthTime(long birthTime) {
		this.birthTime = birthTime;
	}

	public int getLifeSpan() {
		return lifeSpan;
	}

	public void setLifeSpan(int lifeSpan) {
		this.lifeSpan = lifeSpan;
	}
}
