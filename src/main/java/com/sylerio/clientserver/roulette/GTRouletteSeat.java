/*
 * Seat that records where its chips lie on the table. Each wager is added to the parent seat's
 * total and to the GTPlayablePoint at its coordinates, one point per distinct coordinate. When the
 * wheel stops, each point is settled and the seat's net result is summed.
 */
package com.sylerio.clientserver.roulette;

import com.sylerio.clientserver.model.GTGameSeat;
import com.sylerio.clientserver.model.GTPoint;

import java.util.Vector;

public class GTRouletteSeat extends GTGameSeat {
	
	private Vector betPlaces;
	
	public GTRouletteSeat(byte seatId, int maxWager) {
		super(seatId, maxWager);
		betPlaces = new Vector();
	}
	
    public void addWager(int wagerToAdd, byte x, byte y) {
        
        super.addWager(wagerToAdd);
        
		GTPoint location = new GTPoint(x, y);		
		GTPlayablePoint betPlace = findChipInPoint(location);
		// A new coordinate gets a point seeded with this wager, while a repeat adds to the
		// existing stake, so two chips of 10 on (4,2) make one point with stake 20.
		if (betPlace == null) {
		    betPlaces.addElement(new GTPlayablePoint(location, wagerToAdd));
		}
		else { 
		    betPlace.addStake(wagerToAdd);
		}
	}
	
	public Vector getBetPlaces() { return this.betPlaces; }
	
	/**
	 * The result can be negative: a losing stake of 10 gives -10, and a stake of 10 paid 36 times
	 * gives -10+360 = 350. Every point is settled as French roulette.
	 */
	int wheelStoppedAt(byte winNumber) {
	    int totalAmountWon = 0;
		for (int i = 0; i < betPlaces.size(); i++) {
			GTPlayablePoint betPlace = (GTPlayablePoint) betPlaces.elementAt(i);
			// we've already wagered it once, subtract it from our total winnings
			totalAmountWon -= betPlace.getTotalStake();
			// a point's liquidate method will return the correct payout including
			// their amount wagered
			totalAmountWon += betPlace.liquidate(true, winNumber);
		}
		return totalAmountWon;
	}
	
	private GTPlayablePoint findChipInPoint(GTPoint location) {
		GTPlayablePoint result = null;
		for (int i = 0; i < betPlaces.size(); i++) {
			GTPlayablePoint tmp = (GTPlayablePoint) betPlaces.elementAt(i);
			// Linear search on x and y; the first match is returned, and addWager keeps at most
			// one point per coordinate.
			if (tmp.x == location.x && tmp.y == location.y) { 
				result = tmp;
				break;
			}
		}
		return result;
	}
}
