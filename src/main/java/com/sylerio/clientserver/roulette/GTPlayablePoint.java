package com.sylerio.clientserver.roulette;

import com.sylerio.clientserver.model.GTPoint;

/**
 * One chip spot on the table grid with the amount staked there and what it paid.
 */
public class GTPlayablePoint extends GTPoint {

	private int stake;
	private int winning;
	GTPlayablePoint(GTPoint location, int chipPar) {
		this.x = location.x;
		this.y = location.y;
		this.stake = chipPar;
		this.winning = 0;
	}
	int getTotalStake() {return stake;}
	int getWinning() {return winning;}
	void addStake(int amount) { this.stake += amount;}
	/**
	 * Return value is the full payout including the stake, or 0; 37 stands in for the second zero.
	 */
	int liquidate(boolean isFrenchRoulette, int winningNumber) {
		// Row 0 is the zero area; in French mode only x 6 on zero pays.
		if (this.y == 0) {
			if (isFrenchRoulette) {
				if (winningNumber == 0 && this.x == 6) this.winning = this.stake * 36;
			}
			else {
				if (winningNumber == 0) {
					if (this.x == 4) this.winning = this.stake * 36;
					else if (this.x == 6) this.winning = this.stake * 18;
				}
				else if (winningNumber == 37) {
					if (this.x == 8) this.winning = this.stake * 36;
					else if (this.x == 6) this.winning = this.stake * 18;
				}
			}
		}
		else {
			// Spot 3,1 covers 0 through 3 (plus 00 outside French roulette) and pays 9 times in
			// French roulette (8:1, as its odds tag says), 7 times otherwise.
			if (x == 3 && y == 1
					&& ((winningNumber >= 0 && winningNumber <= 3) || (!isFrenchRoulette && winningNumber == 37))
					) {
				this.winning = this.stake * (isFrenchRoulette ? 9 : 7);
			}
			else if (
					(x==0 && y==3 && isLow(winningNumber))
					||
					(x==0 && y==7 && isEven(winningNumber))
					||
					(x==0 && y==11 && isRed(winningNumber))
					||
					(x==0 && y==15 && isBlack(winningNumber))
					||
					(x==0 && y==19 && winningNumber != 37 && isOdd(winningNumber))
					||
					(x==0 && y==23 && isHigh(winningNumber))
			) {
				// Even-money outside bets; all of them lose on zero.
				this.winning = this.stake * 2;
			}
			else if (
					(x==2 && winningNumber > 0 && y==sectionY(winningNumber)) 
					||
					(winningNumber != 37 && x==columnX(winningNumber) && y==26)
			) {
				this.winning = this.stake * 3;
			}
			else if (winningNumber > 0 && isAcross(winningNumber, this)) {
				this.winning = this.stake * 6;
			}
			else if (isCornerBet(winningNumber, this)) {
				this.winning = this.stake * 9;
			}
			else if (isStreetBet(isFrenchRoulette, winningNumber, this)) {
				this.winning = this.stake * 12;
			}
			else if (isSplitBet(isFrenchRoulette, winningNumber, this)) {
				this.winning = this.stake * 18;
			}
			else if (isSingleBet(winningNumber, this)) {
				this.winning = this.stake * 36;
			}
		}
		return winning;
	}
	public static boolean isBlack(int number) {
		return (number==2 || number==4 || number==6 || number==8 || number==10 || number==11 || 
	            number==13 || number==15 || number==17 || number==20 || number==22 || number==24 || 
	            number==26 || number==28 || number==29 || number==31 || number==33 || number==35);
	}
	private static boolean isRed(int number) {
	    return (number==1 || number==3 || number==5 || number==7 || number==9 || number==12 || 
	            number==14 || number==16 || number==18 || number==19 || number==21 || number==23 || 
	            number==25 || number==27 || number==30 || number==32 || number==34 || number==36);
	}
	private static boolean isEven(int number) { return (number!=0 && number%2==0); }
	/**
	 * Negative numbers give a negative remainder and count as not odd.
	 */
	private static boolean isOdd(int number) { return (number%2==1); }
	private static boolean isLow(int number) { return (number>=1 && number<=18);	}
    private static boolean isHigh(int number) {	return (number>=19 && number<=36); }
	/**
	 * Example: 5 gives ((4)%3)*2+4 = 6, the middle column.
	 */
	private static int columnX(int number) { return ((number-1)%3)*2+4; }
	/**
	 * Example: 13 gives (12/12)*8+5 = 13, the second dozen row.
	 */
	private static int sectionY(int number) { return ((number-1)/12)*8+5; }
    private static boolean isAcross(int winningNumber, GTPoint point) {
		/*
		a       | 1 2 3  |
		a       | 4 5 6  |
		a       | 7 8 9  |
		a       | 10 11 12  |
		a       | 13 14 15  |
		a       | 16 17 18  |
		a       | 19 20 21  |
		a       | 22 23 24  |
		a       | 25 26 27  |
		a       | 28 29 30  |
		a       | 31 32 33  |
		a       | 34 35 36  |
		*/
		int x = point.x-3;
		// Grid moves to an origin where each number spans 2 cells; 7 has tlY 4.
		int y = point.y-1;
		// top-left Y of the number's cell
		int tlY = ((winningNumber-1)/3)*2;
		int blY = tlY+2;
		// Six-line bet along the left edge between two rows; the outer table edges at y 0 and 24
		// never pay.
		if ((y==tlY || y==blY) && x==0 && y!=0 && y!=24) return true;
		return false;
	}
	private static boolean isCornerBet(int winningNumber, GTPoint point) {
		/*
		a       | 1 2 3  |
		a       | 4 5 6  |
		a       | 7 8 9  |
		a       | 10 11 12  |
		a       | 13 14 15  |
		a       | 16 17 18  |
		a       | 19 20 21  |
		a       | 22 23 24  |
		a       | 25 26 27  |
		a       | 28 29 30  |
		a       | 31 32 33  |
		a       | 34 35 36  |
		*/
		int x = point.x-3;
		int y = point.y-1;
		// Example: 5 gives tlX 2, tlY 2, so corners at (2,2),(4,2),(2,4),(4,4) in shifted space.
		int tlX = ((winningNumber-1)%3)*2;
		int tlY = ((winningNumber-1)/3)*2;
		int trX = tlX+2;
		int trY = tlY;
		int blX = tlX;
		int blY = tlY+2;
		int brX = tlX+2;
		int brY = tlY+2;
		if (
				(x==tlX && y==tlY)
				||
				(x==trX && y==trY)
				||
				(x==blX && y==blY)
				||
				(x==brX && y==brY)
		) {
			// Corners on the left edge or top and bottom borders are not four-number bets.
			if (x!=0 && y!=24 && y!=0) return true;
			else return false;
		}
		return false;
	}

	private static boolean isStreetBet(boolean isFrenchRoulette, int winningNumber, GTPoint point) {
		if (isFrenchRoulette) {
			// case 1 The point is at the left of the row 1 area
			if ((winningNumber==0 || winningNumber==1 || winningNumber==2) && point.y==1 && point.x==5) return true;
			// case 2 The point is at the right of the ROW 1 area
			else if ((winningNumber==0 || winningNumber==2 || winningNumber==3) && point.y==1 && point.x==7) return true;
		}
		else {
			// case 1 The point is at the left of the row 1 area
			if ((winningNumber==0 || winningNumber==1 || winningNumber==2) && point.y==1 && point.x==5) return true;
			// case 2 The point is at the right of the row 1 area
			else if ((winningNumber==37 || winningNumber==2 || winningNumber==3) && point.y==1 && point.x==7) return true;
			// case 3 The point is at the middle of the row 1 area
			else if ((winningNumber==37 || winningNumber==0 || winningNumber==2) && point.y==1 && point.x==6) return true;
		}
		/*
		a a       |      1                                                 |
		a   | 1 2 3  |
		a   | 4 5 6  |
		a   | 7 8 9  |
		a   | 10 11 12  |
		a   | 13 14 15  |
		a   | 16 17 18  |
		a   | 19 20 21  |
		a   | 22 23 24  |
		a   | 25 26 27  |
		a   | 28 29 30  |
		a   | 31 32 33  |
		a   | 34 35 36  |
		*/

		int x = point.x-3;
		int y = point.y-1;
		// top-left X,Y of the number's cell
		int tlX = ((winningNumber-1)%3)*2;
		int tlY = ((winningNumber-1)/3)*2;
		// left edge of the cell
		int leftX = tlX;
		int leftY = tlY+1;
		// Street spot is the left edge midpoint of the row; leftX is always 0 for the first number
		// in a row.
		if (x==0 && (leftX==0 || leftX==2 || leftX==4) && leftY==y) return true;
		return false;
	}
	private static boolean isSplitBet(boolean isFrenchRoulette, int winningNumber, GTPoint point) {
		if (isFrenchRoulette) {
			if (winningNumber==0 && point.y==1) {
				if (point.x==4 || point.x==6 || point.x==8) return true;
			}
		}
		else {
			// case 1 The point is at the middle of the row 0 area
			if (((winningNumber==37 || winningNumber==0) && point.x==6 && point.y==0)
					||
					((winningNumber==0 || winningNumber==1) && point.x==4 && point.y==1)
					||
					((winningNumber==37 || winningNumber==3) && point.x==8 && point.y==1)

			) return true;
		}
		/*
		a a       |      1                                                 |
		a   | 1 2 3  |
		a   | 4 5 6  |
		a   | 7 8 9  |
		a   | 10 11 12  |
		a   | 13 14 15  |
		a   | 16 17 18  |
		a   | 19 20 21  |
		a   | 22 23 24  |
		a   | 25 26 27  |
		a   | 28 29 30  |
		a   | 31 32 33  |
		a   | 34 35 36  |
		*/
		int x = point.x-3;
		int y = point.y-1;
		// top-left X,Y of the number's cell
		int tlX = ((winningNumber-1)%3)*2;
		int tlY = ((winningNumber-1)/3)*2;
		// up 
		int upX = tlX+1;
		int upY = tlY;
		// down 
		int downX = tlX+1;
		int downY = tlY+2;
		// left
		int leftX = tlX;
		int leftY = tlY+1;
		//right
		int rightX = tlX+2;
		int rightY = tlY+1;
		if (
				(x==upX && y==upY)
				||
				(x==downX && y==downY)
				||
				(x==leftX && y==leftY)
				||
				(x==rightX && y==rightY)
		) {
			// Left-edge midpoints belong to street bets, so x 0 is excluded here.
			if (x!=0 && y!=24) return true;
			else return false;
		}
		return false;
	}
	private static boolean isSingleBet(int winningNumber,GTPoint point) {
		/*
		a       | 1 2 3  |
		a       | 4 5 6  |
		a       | 7 8 9  |
		a       | 10 11 12  |
		a       | 13 14 15  |
		a       | 16 17 18  |
		a       | 19 20 21  |
		a       | 22 23 24  |
		a       | 25 26 27  |
		a       | 28 29 30  |
		a       | 31 32 33  |
		a       | 34 35 36  |
		*/
		if (point.x == (((winningNumber-1)%3)*2+4) && point.y == (((winningNumber-1)/3)*2+2)) return true;
		return false;
	}
}
