package com.sylerio.client.snake;

/**
 * One cell of the snake; its direction (GTSnakeVirtualCanvas.DIRECTION_*) is the way it moved
 * into the cell.
 */
public class GTSnakeBodyPart extends GTSnakeGameItem {
	private byte direction;

	public GTSnakeBodyPart() {
		setType(GTSnakeGameItemManager.ITEM_SNAKE);
	}

	public void reset() {
		super.reset();
		// super.reset() sets the type to ITEM_NONE, so the snake type must be set again after it.
		setType(GTSnakeGameItemManager.ITEM_SNAKE);
		direction = GTSnakeVirtualCanvas.DIRECTION_NONE;
	}

	public byte getDirection() {
		return direction;
	}

	public void setDirection(byte direction) {
		this.direction = direction;
	}
}
