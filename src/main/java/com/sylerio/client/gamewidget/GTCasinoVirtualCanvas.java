/*
 * Abstract base for casino-style game canvases. It keeps the chosen chip id and the last round's
 * wager, and it breaks a wager into a capped pile of chip denominations. It also builds the
 * three-seat layout an offline round starts with. Chip ids 0 to 3 index the par table of
 * denominations.
 */
package com.sylerio.client.gamewidget;

import com.sylerio.client.GTGameModel;
import com.sylerio.client.data.GTTigerDao;
import com.sylerio.client.ui.GTVirtualCanvas;
import com.sylerio.clientserver.model.GTUser;

import java.util.Vector;

public abstract class GTCasinoVirtualCanvas extends GTVirtualCanvas {
	public static final int CHIP_ID_1 = 0;
	public static final int CHIP_ID_5 = 1;
	public static final int CHIP_ID_25 = 2;
	public static final int CHIP_ID_50 = 3;
	public static final int CHIP_ID_REPEAT = 4;

	public static final int MAX_CHIPS_IN_PILE = 6;
	
	public GTCasinoVirtualCanvas(GTTigerDao tigerDao, GTGameModel gameModel) {
		super(tigerDao, gameModel);
	}

	protected int currentChipId;

	public int getCurrentChipId() {
		return currentChipId;
	}

	public void setCurrentChipId(int currentChipId) {
		this.currentChipId = currentChipId;
	}

	protected int lastRoundWager;

	public int getLastRoundWager() {
		return lastRoundWager;
	}

	/**
	 * Derived class to decide when to reset.
	 */
	protected void resetLastRoundWager() {
		lastRoundWager = 0;
	}
	
	protected static final int [] par = {1, 5, 25, 50};
	/**
	 * Greedy split, largest denomination first. Each element is an Integer chip id, not a value.
	 * After a chip is taken, j++ cancels the loop's j-- so the same denomination is tried again.
	 * For example, 82 gives ids 3, 2, 1, 0, 0 (50+25+5+1+1). A wager of 0 or less gives an empty
	 * vector, and the pile stops at MAX_CHIPS_IN_PILE chips even if value remains, so 400 gives
	 * six id-3 chips.
	 */
	public static Vector chipsToPlaceInPile(int wager) {
		Vector chipsInPile = new Vector();

		int val = wager;
		for (int j = par.length-1; j >= 0; j--) {
			if ((val - par[j]) >= 0) {
				val -= par[j];
				chipsInPile.addElement(new Integer(j));
				if (chipsInPile.size() == MAX_CHIPS_IN_PILE) return chipsInPile;
				// retry the same chip value on the next pass
				j++;
			}
		}
		
		return chipsInPile;
	}
	
	public int getPar(int chipId) {
		// Only negative ids are rejected here; larger ids go straight to the array index.
		if (chipId < 0) throw new IllegalArgumentException("invalid chip id: " + chipId);
		return par[chipId];
	}
	
	/**
	 * The seats an offline round starts with: the phoner in the middle seat with the balance given,
	 * the other two empty.
	 */
	protected Vector[] getPhonerAndEmptySeats(GTUser phoner, int phonerBalance) {
		// collect seated players info for displaying
		int numPlayersAndEmptySeats = 3;
		// Each seat vector holds six elements in a fixed order: account id, display name, balance,
		// sex, membership, avatar id. Readers depend on that order.
		Vector[] playersAndEmptySeats = new Vector[numPlayersAndEmptySeats];

		for (byte i = 0; i < numPlayersAndEmptySeats; i++) {
			playersAndEmptySeats[i] = new Vector();

			// Empty seats keep account id -1 and balance -1, with the other numbers at 0; only
			// seat index 1 gets the phoner's values.
			int accountId = -1;
			String displayName = "";
			int balance = -1;
			int sex = 0;
			int memembership = 0;
			int avatarId = 0;

			// the phoner sits in the middle seat
			if (i == 1) {
				accountId = phoner.getAccountId();
				displayName = phoner.getDisplayName();
				sex = phoner.getSex();
				balance = phonerBalance;
				memembership = phoner.getMembership();
				avatarId = phoner.getAvatarId();
			}

			playersAndEmptySeats[i].addElement(new Integer(accountId));
			playersAndEmptySeats[i].addElement(displayName);
			playersAndEmptySeats[i].addElement(new Integer(balance));
			playersAndEmptySeats[i].addElement(new Integer(sex));
			playersAndEmptySeats[i].addElement(new Integer(memembership));
			playersAndEmptySeats[i].addElement(new Integer(avatarId));
		}

		return playersAndEmptySeats;
	}

	/**
	 * Empty hook; subclasses override it to reset their own state.
	 */
	public void resetGame() {

	}
}
