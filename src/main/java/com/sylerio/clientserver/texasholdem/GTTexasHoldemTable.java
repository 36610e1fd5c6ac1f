package com.sylerio.clientserver.texasholdem;

import com.sylerio.clientserver.model.GTCard;
import com.sylerio.clientserver.model.GTGameTable;
import com.sylerio.clientserver.model.GTUser;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Fixed-limit hold'em table of six seats. Client and server run the same rules on it: the server
 * deals and sends every action, and each side applies them here.
 */
public class GTTexasHoldemTable extends GTGameTable {
	/**
	 * Events. DEAL carries the dealer seat id, then two card ids per seat (-1 for an empty seat,
	 * HIDDEN_CARD for cards the receiver may not see). The actions carry no data from the client
	 * and the actor's int account id from the server. COMMUNITY_CARDS carries the burn card, then
	 * the flop, turn or river. SHOW_DOWN carries two card ids per seat, -1 for cards not shown.
	 * The codes are kept clear of the other games' codes.
	 */
	public static final int DEAL = 105;
	/**
	 * Codes step by five from DEAL. A new event needs a code that stays clear of the other games'
	 * codes.
	 */
	public static final int FOLD = 110;
	public static final int CHECK = 115;
	public static final int CALL = 120;
	public static final int BET = 125;
	public static final int RAISE = 130;
	public static final int ALL_IN = 135;
	public static final int COMMUNITY_CARDS = 140;
	public static final int SHOW_DOWN = 160;
	public static final byte HIDDEN_CARD = 52;
	public static final byte MAX_SECONDS_TO_ACT = 30;

	/**
	 * Limits: the small bet on the first two rounds, the big bet on the last two, a bet and three
	 * raises per round; the blinds are half a small bet and a small bet.
	 */
	public static final int SMALL_BET = 10;
	/**
	 * Example: the blinds are 5 and 10. Pre-flop and flop bets go in tens up to 40; turn and river
	 * bets go in twenties up to 80.
	 */
	public static final int BIG_BET = 20;
	public static final int MAX_BETS_PER_ROUND = 4;

	private static final byte NUM_SEATS = 6;

	private Vector communityHands = new Vector();
	private Vector pots = new Vector();
	private Hashtable bestHandsByPots = new Hashtable();
	private byte dealerButtonSeatId = -1;
	private byte smallBlindSeatId = -1;
	private byte bigBlindSeatId = -1;
	private byte turnSeatId = -1;

	public GTTexasHoldemTable(int tableId) {
		super(tableId);
		resetTable();
	}

	public void resetTable() {
		super.resetTable();
		// Fresh seats get getMaxWager as their limit. Every marker goes back to -1, meaning no
		// seat.
		for (byte i = 0; i < seats.length; i++) {
			seats[i] = new GTTexasHoldemSeat(i, getMaxWager());
		}
		communityHands = new Vector();
		pots = new Vector();
		bestHandsByPots = new Hashtable();
		dealerButtonSeatId = smallBlindSeatId = bigBlindSeatId = turnSeatId = -1;
	}

	/**
	 * One entry per seat, as decoded by decodeStartNewRoundEx; account id -1 leaves the seat empty.
	 */
	public void startNewRound(Vector[] playersAndEmptySeats) {
		// Resets first, so a seat with no entry, a null entry or account -1 stays empty. Entries
		// beyond the table's seats are ignored.
		resetTable();
		for (byte i = 0; i < playersAndEmptySeats.length && i < getNumSeats(); i++) {
			Vector playerOrEmptySeat = playersAndEmptySeats[i];
			if (playerOrEmptySeat == null || ((Integer) playerOrEmptySeat.elementAt(0)).intValue() == -1) {
				continue;
			}
			GTUser user = new GTUser();
			user.setAccountId(((Integer) playerOrEmptySeat.elementAt(0)).intValue());
			user.setDisplayName((String) playerOrEmptySeat.elementAt(1));
			user.setBalance(((Integer) playerOrEmptySeat.elementAt(2)).intValue());
			user.setSex(((Integer) playerOrEmptySeat.elementAt(3)).byteValue());
			user.setMembership(((Integer) playerOrEmptySeat.elementAt(4)).byteValue());
			user.setAvatarId(((Integer) playerOrEmptySeat.elementAt(5)).intValue());
			sitDownForNewRound(i, user);
		}
	}

	/**
	 * Next occupied seat after the given one, only seats still to act when activeOnly; -1 if none.
	 */
	public byte nextSeat(byte seatId, boolean activeOnly) {
		// n runs 1..6, so the given seat itself is checked last. Adding getNumSeats keeps the
		// index positive when seatId is -1. Example: from seat 4, the order is 5, 0, 1, 2, 3, 4.
		for (int n = 1; n <= getNumSeats(); n++) {
			byte i = (byte) ((seatId + n + getNumSeats()) % getNumSeats());
			if (seats[i].occupied() && (!activeOnly || seat(i).getState() == GTTexasHoldemSeat.PLAYER_STATE_ACTIVE)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Sets the dealer button, deals the hole cards and posts the blinds; DEAL's data. Two players
	 * heads-up: the dealer posts the small blind.
	 */
	public void startHand(byte[] dealerAndCards) {
		// Byte 0 is the dealer; seat i's cards are at 1 + 2i and 2 + 2i, so six seats take 13
		// bytes.
		dealerButtonSeatId = dealerAndCards[0];
		for (byte i = 0; i < getNumSeats(); i++) {
			if (seats[i].occupied() && dealerAndCards[1 + i * 2] != -1) {
				seat(i).addCardFromDealing(dealerAndCards[1 + i * 2]);
				seat(i).addCardFromDealing(dealerAndCards[2 + i * 2]);
			}
		}
		smallBlindSeatId = numInHand() == 2 ? dealerButtonSeatId : nextSeat(dealerButtonSeatId, false);
		bigBlindSeatId = nextSeat(smallBlindSeatId, false);
		// A blind larger than the balance puts the seat all in for what it has.
		wager(seat(smallBlindSeatId), SMALL_BET / 2, GTTexasHoldemSeat.PLAYER_ACTION_SMALL_BLIND);
		wager(seat(bigBlindSeatId), SMALL_BET, GTTexasHoldemSeat.PLAYER_ACTION_BIG_BLIND);
		// Blinds are not acts, so this is -1 only when fewer than two seats can still act, for
		// example when the blinds went all in.
		turnSeatId = isBettingRoundOver() ? -1 : nextSeat(bigBlindSeatId, true);
	}

	private GTTexasHoldemSeat seat(byte seatId) {
		return (GTTexasHoldemSeat) seats[seatId];
	}

	/**
	 * Puts up to the balance on the table; the whole balance makes the seat all in.
	 */
	private void wager(GTTexasHoldemSeat seat, int amount, int action) {
		// Example: with balance 7 and amount 10, 7 goes in and the seat is all in. An exact match
		// also counts as all in.
		if (amount >= seat.getBalance()) {
			amount = seat.getBalance();
			seat.setState(GTTexasHoldemSeat.PLAYER_STATE_ALLIN);
			action = GTTexasHoldemSeat.PLAYER_ACTION_ALLIN;
		}
		seat.addWager(amount);
		seat.setLastActionMade(action);
	}

	/**
	 * The action the check/call/all in button makes, as the screen labels it.
	 */
	public int checkCallAllIn(int accountId) {
		GTTexasHoldemSeat seat = (GTTexasHoldemSeat) getSeatFromAccountId(accountId);
		int owed = getCurrentRoundMaxBet() - seat.getBetThisRound();
		// With no chips left or nothing owed, the button checks.
		if (seat.getBalance() <= 0 || owed <= 0) {
			return CHECK;
		}
		// A balance at or below the amount owed means a call would take everything, so this
		// matches isLegal's split between CALL and ALL_IN.
		return seat.getBalance() <= owed ? ALL_IN : CALL;
	}

	/**
	 * Pre-flop the big blind counts as a bet, so this gives RAISE there.
	 */
	public int betOrRaise() {
		return getCurrentRoundMaxBet() == 0 ? BET : RAISE;
	}

	public boolean isLegal(int accountId, int action) {
		byte seatId = accountId2SeatId(accountId);
		if (seatId == -1 || seatId != turnSeatId) {
			return false;
		}
		int owed = getCurrentRoundMaxBet() - seat(seatId).getBetThisRound();
		int balance = seat(seatId).getBalance();
		// Example pre-flop: with a max bet of 30, 30 + 10 = 40 <= 40, so one more raise is
		// allowed; at 40 none is.
		boolean underLimit = getCurrentRoundMaxBet() + getBetForThisGameStage() <= getMaxBetForTheRound();
		switch (action) {
		case FOLD:
			return true;
		case CHECK:
			return owed == 0;
		case CALL:
			// CALL needs chips left over after calling; otherwise the move is ALL_IN.
			return owed > 0 && balance > owed;
		case ALL_IN:
			return owed > 0 && balance <= owed;
		case BET:
			return getCurrentRoundMaxBet() == 0 && underLimit && balance > getBetForThisGameStage();
		case RAISE:
			// The balance need only exceed what is owed. If it cannot cover the raise, wager makes
			// the seat all in.
			return getCurrentRoundMaxBet() > 0 && underLimit && balance > owed;
		}
		return false;
	}

	/**
	 * Applies one player's action and passes the turn; false, and nothing changes, if the action
	 * is not his to make.
	 */
	public boolean act(int accountId, int action) {
		if (!isLegal(accountId, action)) {
			return false;
		}
		byte seatId = accountId2SeatId(accountId);
		GTTexasHoldemSeat seat = seat(seatId);
		// owed is read before any wager changes the seat's round bet.
		int owed = getCurrentRoundMaxBet() - seat.getBetThisRound();
		switch (action) {
		case FOLD:
			seat.setState(GTTexasHoldemSeat.PLAYER_STATE_FOLDED);
			seat.setLastActionMade(GTTexasHoldemSeat.PLAYER_ACTION_FOLD);
			break;
		case CHECK:
			seat.setLastActionMade(GTTexasHoldemSeat.PLAYER_ACTION_CHECK);
			break;
		case CALL:
			wager(seat, owed, GTTexasHoldemSeat.PLAYER_ACTION_CALL);
			break;
		case BET:
			wager(seat, getBetForThisGameStage(), GTTexasHoldemSeat.PLAYER_ACTION_BET);
			break;
		case RAISE:
			// Example on the turn: with a max of 20 and 0 put in by this seat, the seat puts in 20
			// + 20 = 40.
			wager(seat, owed + getBetForThisGameStage(), GTTexasHoldemSeat.PLAYER_ACTION_RAISE);
			break;
		case ALL_IN:
			wager(seat, seat.getBalance(), GTTexasHoldemSeat.PLAYER_ACTION_ALLIN);
			break;
		}
		// The turn passes to the next active seat after the actor. It is -1 once the round is
		// over, until COMMUNITY_CARDS or SHOW_DOWN follows.
		turnSeatId = isBettingRoundOver() ? -1 : nextSeat(seatId, true);
		return true;
	}

	/**
	 * Seats not folded: active or all in.
	 */
	public int numInHand() {
		int n = 0;
		for (byte i = 0; i < getNumSeats(); i++) {
			if (seats[i].occupied() && (seat(i).getState() == GTTexasHoldemSeat.PLAYER_STATE_ACTIVE
					|| seat(i).getState() == GTTexasHoldemSeat.PLAYER_STATE_ALLIN)) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Over when one player is left, or every seat still to act has matched the highest bet and
	 * acted (the blinds are not acts), or at most one such seat is left and it has matched.
	 */
	public boolean isBettingRoundOver() {
		if (numInHand() < 2) {
			return true;
		}
		int active = 0;
		boolean allActed = true;
		for (byte i = 0; i < getNumSeats(); i++) {
			if (seats[i].occupied() && seat(i).getState() == GTTexasHoldemSeat.PLAYER_STATE_ACTIVE) {
				active++;
				// Any active seat short of the highest bet keeps the round open. All-in seats are
				// skipped because they cannot add more.
				if (seat(i).getBetThisRound() < getCurrentRoundMaxBet()) {
					return false;
				}
				int act = seat(i).getLastActionMade();
				// A blind is not an act, so the big blind still gets to act when everyone has only
				// called.
				if (act == GTTexasHoldemSeat.PLAYER_ACTION_NONE || act == GTTexasHoldemSeat.PLAYER_ACTION_SMALL_BLIND
						|| act == GTTexasHoldemSeat.PLAYER_ACTION_BIG_BLIND) {
					allActed = false;
				}
			}
		}
		// With one active seat left that has matched the highest bet, nobody is left to bet
		// against it.
		return active < 2 || allActed;
	}

	/**
	 * True once nothing is left to bet: one player left, or the river's betting is over.
	 */
	public boolean isHandOver() {
		// communityHands holds the flop, turn and river, so size 3 means the river is out.
		return numInHand() < 2 || (communityHands.size() == 3 && isBettingRoundOver());
	}

	/**
	 * Ends the betting round: the bets go into the pots and each seat's round is cleared.
	 */
	private int[] collectBets() {
		int[] levels = computePots();
		for (byte i = 0; i < getNumSeats(); i++) {
			seat(i).resetBetRound();
		}
		return levels;
	}

	/**
	 * Pots from what every seat has put in this hand: a new side pot at each all-in amount below
	 * the others. Returns each pot's level (the stake a seat needs to win it).
	 */
	private int[] computePots() {
		// Pots are rebuilt from every seat's stake for the whole hand on each call.
		pots = new Vector();
		Vector levels = new Vector();
		int previous = 0;
		int total = 0;
		for (byte i = 0; i < getNumSeats(); i++) {
			total += seats[i].getOriginalWager();
		}
		while (true) {
			int level = Integer.MAX_VALUE;
			for (byte i = 0; i < getNumSeats(); i++) {
				int w = seats[i].getOriginalWager();
				if (seats[i].occupied() && seat(i).getState() != GTTexasHoldemSeat.PLAYER_STATE_FOLDED && w > previous && w < level) {
					level = w;
				}
			}
			// When no seat still in the hand has a stake above the last level, the loop ends. With
			// no stakes at all, pots stays empty and the leftover step below is skipped.
			if (level == Integer.MAX_VALUE) {
				break;
			}
			int amount = 0;
			for (byte i = 0; i < getNumSeats(); i++) {
				// Every seat, folded or not, pays its slice between the previous level and this
				// one. Example: all-in 20, two seats at 50 and a fold at 30 give levels 20 and 50.
				// The pots are 20+20+20+20 = 80 and 0+30+30+10 = 70.
				amount += Math.min(seats[i].getOriginalWager(), level) - Math.min(seats[i].getOriginalWager(), previous);
			}
			total -= amount;
			pots.addElement(new Integer(amount));
			levels.addElement(new Integer(level));
			previous = level;
		}
		// Money of folded seats above every stake still in the hand goes to the last pot.
		if (total > 0 && pots.size() > 0) {
			// Example: a fold at 60 over stakes of 20, 50 and 50 adds its top 10 to the last pot.
			pots.setElementAt(new Integer(((Integer) pots.lastElement()).intValue() + total), pots.size() - 1);
		}
		int[] result = new int[levels.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ((Integer) levels.elementAt(i)).intValue();
		}
		return result;
	}

	/**
	 * Ends a betting round and adds the burn card and the flop, turn or river (COMMUNITY_CARDS'
	 * data); the first seat to act after the dealer starts the next round.
	 */
	public void addCommunityCards(byte[] burnAndCards) {
		// Bets are collected before the new cards are added. getBetForThisGameStage then counts
		// the new stage when the next round opens.
		collectBets();
		GTTexasHoldemHand hand = new GTTexasHoldemHand();
		// Card 0 is the burn card, which getCombination skips.
		for (int i = 0; i < burnAndCards.length; i++) {
			hand.addCard(burnAndCards[i]);
		}
		communityHands.addElement(hand);
		// This is -1 when the new round is over at once, for example when at most one seat can
		// still act.
		turnSeatId = isBettingRoundOver() ? -1 : nextSeat(dealerButtonSeatId, true);
	}

	/**
	 * The hole cards and the board (without burn cards) of a seat.
	 */
	public Combination getCombination(byte seatId) {
		Vector cards = new Vector();
		for (int i = 0; i < seat(seatId).getPokerHand().numCards(); i++) {
			cards.addElement(seat(seatId).getPokerHand().getCard(i));
		}
		for (int h = 0; h < communityHands.size(); h++) {
			GTTexasHoldemHand hand = (GTTexasHoldemHand) communityHands.elementAt(h);
			// Starts at 1 to leave out each burn card.
			for (int i = 1; i < hand.numCards(); i++) {
				cards.addElement(hand.getCard(i));
			}
		}
		GTTexasHoldemCard[] pokerCards = new GTTexasHoldemCard[cards.size()];
		for (int i = 0; i < pokerCards.length; i++) {
			pokerCards[i] = GTTexasHoldemCard.gtCard2PokerCard(((GTCard) cards.elementAt(i)).getCardId());
		}
		return new Combination(pokerCards);
	}

	/**
	 * Ends the hand (SHOW_DOWN's data): shows the cards given, then pays each pot to the best
	 * hands among the seats that staked its level, split evenly, the odd chips to the first
	 * winner. Returns the main pot's best hand, or null when only one player was left.
	 */
	public Combination showDown(byte[] cards) {
		// Collecting first makes pots and levels final before any pot is paid.
		int[] levels = collectBets();
		for (byte i = 0; i < getNumSeats(); i++) {
			// A seat that shows cards has its hand replaced, so HIDDEN_CARD entries give way to
			// the real cards. A value of -1 leaves the seat's cards as they were.
			if (seats[i].occupied() && cards[i * 2] != -1) {
				seat(i).getPokerHand().reset();
				seat(i).addCardFromDealing(cards[i * 2]);
				seat(i).addCardFromDealing(cards[i * 2 + 1]);
			}
		}
		// With one player left, no hands are compared, and every pot he staked goes to him.
		boolean showDown = numInHand() > 1;
		Combination[] combinations = new Combination[getNumSeats()];
		Combination mainPotBestHand = null;
		for (int p = 0; p < pots.size(); p++) {
			Vector winners = new Vector();
			Combination best = null;
			for (byte i = 0; i < getNumSeats(); i++) {
				// Only a seat that staked at least this pot's level can win it. Folded money stays
				// in the pot.
				if (!seats[i].occupied() || seat(i).getState() == GTTexasHoldemSeat.PLAYER_STATE_FOLDED
						|| seats[i].getOriginalWager() < levels[p]) {
					continue;
				}
				if (showDown) {
					// The cache keeps one Combination object per seat, so a seat winning several
					// pots is a single key in bestHandsByPots.
					if (combinations[i] == null) {
						combinations[i] = getCombination(i);
					}
					// Here a value above 0 means better, 0 a tie and below 0 worse. A better hand
					// clears the winners, and a tie joins them.
					int compared = best == null ? 1 : combinations[i].higherThan(best);
					if (compared > 0) {
						winners.removeAllElements();
						best = combinations[i];
					}
					if (compared < 0) {
						continue;
					}
				}
				winners.addElement(new Byte(i));
			}
			int pot = ((Integer) pots.elementAt(p)).intValue();
			for (int w = 0; w < winners.size(); w++) {
				// Example: a pot of 70 over three winners gives 23 each, and the first winner, the
				// lowest seat id, gets 24.
				seats[((Byte) winners.elementAt(w)).byteValue()].updateBalance(pot / winners.size() + (w == 0 ? pot % winners.size() : 0));
			}
			// best stays null without a showdown, so nothing is recorded and null is returned.
			if (best != null) {
				if (!bestHandsByPots.containsKey(best)) {
					bestHandsByPots.put(best, new Vector());
				}
				((Vector) bestHandsByPots.get(best)).addElement(new Integer(p));
				if (p == 0) {
					mainPotBestHand = best;
				}
			}
		}
		turnSeatId = -1;
		return mainPotBestHand;
	}

	public String getBestCombinationName(Combination bestHand) {
		return bestHand == null ? "" : bestHand.getCombinationName();
	}

	/**
	 * Account id of the seat whose turn it is, 0 when nobody is to act.
	 */
	public int getCurrentPlayer() {
		return turnSeatId == -1 ? 0 : seats[turnSeatId].getAccountId();
	}

	public byte whoseTurn() {
		return turnSeatId;
	}

	public int getCurrentRoundMaxBet() {
		int max = 0;
		for (byte i = 0; i < getNumSeats(); i++) {
			// Every seat counts here, folded and empty ones included, and the blinds count as
			// bets.
			max = Math.max(max, seat(i).getBetThisRound());
		}
		return max;
	}

	public int getBetForThisGameStage() {
		// Zero or one community hands (pre-flop and the flop) use the small bet; the turn and
		// river use the big bet.
		return communityHands.size() < 2 ? SMALL_BET : BIG_BET;
	}

	public int getMaxBetForTheRound() {
		return MAX_BETS_PER_ROUND * getBetForThisGameStage();
	}

	public Vector getCommunityHands() {
		return communityHands;
	}

	public Vector getPots() {
		return pots;
	}

	public Hashtable getBestHandsByPots() {
		return bestHandsByPots;
	}

	public byte getDealerButtonSeatId() {
		return dealerButtonSeatId;
	}

	public byte getSmallBlindSeatId() {
		return smallBlindSeatId;
	}

	public byte getBigBlindSeatId() {
		return bigBlindSeatId;
	}

	public int getMaxWager() {
		// 4 × (10 + 10 + 20 + 20) = 240, the most a seat can put in if every round reaches four
		// bets.
		return MAX_BETS_PER_ROUND * (SMALL_BET * 2 + BIG_BET * 2);
	}

	public int getMinAccountBalance() {
		return SMALL_BET;
	}

	public int getNumSeats() {
		return NUM_SEATS;
	}

	public int getManagerType() {
		return 108000;
	}
}
