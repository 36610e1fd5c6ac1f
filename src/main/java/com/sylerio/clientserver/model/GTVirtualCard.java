/*
 * Works out where a card's suit image and its rank digit sit on sprite sheets, given a card id and
 * a frame size. The constructor fixes frame width and height, either from one of four size presets
 * or from explicit values. decideCardSuite then turns the id into a frame index, a digit column
 * and a digit row. The *_px getters multiply those indexes by the frame sizes to give pixel
 * offsets.
 */
package com.sylerio.clientserver.model;

public class GTVirtualCard extends GTCard {
	
	/**
	 * The constants are not in size order: LARGE is 0, MEDIUM 1, SMALL 2 and VERY_LARGE 3.
	 */
	public static final int CARD_VERY_LARGE	= 3;
	public static final int CARD_LARGE		= 0;
	public static final int CARD_MEDIUM		= 1;
	public static final int CARD_SMALL		= 2;
	
	private int cardSuitFrameW;
	private int cardSuitFrameH;
	private int digitFrameW;
	private int digitFrameH;
	private int cardSuitFrameIndex;
	private int numberRow;
	private int numberColunm;

	public GTVirtualCard(byte cardId, int cardSize) {
		super(cardId);
		// Any unknown size value falls through to the small preset.
		switch (cardSize) {
		case CARD_LARGE:
		case CARD_VERY_LARGE:
			if (cardSize == CARD_VERY_LARGE) {
				this.cardSuitFrameW = 55;
				this.cardSuitFrameH = 80;
				this.digitFrameW = 14;
				this.digitFrameH = 19;
			} else {
				this.cardSuitFrameW = 41;
				this.cardSuitFrameH = 60;
				this.digitFrameW = 10;
				this.digitFrameH = 14;
			}
			break;
		case CARD_MEDIUM:
			this.cardSuitFrameW = 31;
			this.cardSuitFrameH = 45;
			this.digitFrameW = 7;
			this.digitFrameH = 10;
			break;
		case CARD_SMALL:
		default:
			this.cardSuitFrameW = 21;
			this.cardSuitFrameH = 30;
			this.digitFrameW = 5;
			this.digitFrameH = 7;
		}
		decideCardSuite(cardId);
	}

	public GTVirtualCard(byte cardId, int cardWidth, int cardHeight,
			int digitWidth, int digitHeight) {
		super(cardId);
		this.cardSuitFrameW = cardWidth;
		this.cardSuitFrameH = cardHeight;
		this.digitFrameW = digitWidth;
		this.digitFrameH = digitHeight;
		decideCardSuite(cardId);
	}
	
	/**
	 * Ids 52 and 53 use frames 5 and 6, with digit row and column left at 0. Ids outside 0..53
	 * leave all three at 0. For example, id 27 gives frame 2, column 1 and row 1, so with LARGE
	 * sizes the suit sits at x 82 and the digit at (10, 14).
	 */
	private void decideCardSuite(byte cardId) {
		if (cardId >= 0 && cardId <= 51) { 
			// 13 cards per suit frame; suit frames 0 and 3 use digit row 0, the others row 1
			this.cardSuitFrameIndex = cardId / 13;
			this.numberColunm = cardId % 13;
			if (cardSuitFrameIndex == 0 || cardSuitFrameIndex == 3) {
				this.numberRow = 0;
			} else {
				this.numberRow = 1;
			}
		} else if (cardId == 52) {
			this.cardSuitFrameIndex = 5;
		} else if (cardId == 53) {
			this.cardSuitFrameIndex = 6;
		}
	}

	public int getCardSuitFrameW() {
		return this.cardSuitFrameW;
	}

	public int getCardSuitFrameH() {
		return this.cardSuitFrameH;
	}

	public int getDigitFrameW() {
		return this.digitFrameW;
	}

	public int getDigitFrameH() {
		return this.digitFrameH;
	}

	public int getCardSuitFrameX_px() {
		return this.cardSuitFrameIndex * this.cardSuitFrameW;
	}

	/**
	 * All suit frames lie in one row, so y is always 0.
	 */
	public int getCardSuitFrameY_px() {
		return 0;
	}

	public int getDigitFrameX_px() {
		return this.numberColunm * this.digitFrameW;
	}

	public int getDigitFrameY_px() {
		return this.numberRow * this.digitFrameH;
	}

}
