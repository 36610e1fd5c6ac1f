/*
 * Moves a cursor around a roulette betting grid, labels each cell with the numbers it covers and
 * its payout, and decides the six even-money outside bets. All work is done in a portrait grid
 * where x runs 0 to 8 and y 0 to 26. makeMove and oddsTag accept landscape input by turning (x,y)
 * into (8-y, x) first, and makeMove turns its result back. Straight numbers sit on even x 4–8 and
 * even y 2–24, and the bets between them sit on the cells in between. Zeros are on y 0–1, columns
 * on y 26, dozens on x 2 and outside bets on x 0.
 */
package com.sylerio.client.roulette;

import com.sylerio.clientserver.model.GTPoint;

public class GTRouletteRules
{
	
	/**
	 * 
	 * @return GTPoint
	 * <br> invalid condition: cursorLocation == (1,3)
	 */
	static GTPoint
	makeMove(boolean isFrenchRoulette, boolean landscape, GTPoint cursorLocation, int directionKey)
	{
		GTPoint gp = new GTPoint(cursorLocation);
		int directionKey2 = directionKey;
		if(landscape)
		{
			// Landscape (lx, ly) becomes portrait (8-ly, lx), so landscape (2,5) is portrait
			// (3,2); the key is rotated one step (1→2, 2→3, 3→4, 4→1) to match.
			gp = new GTPoint(8-cursorLocation.y,cursorLocation.x);
			switch(directionKey)
			{
			case 1:
				directionKey2 = 2;
				break;
			case 2:
				directionKey2 = 3;
				break;
			case 3:
				directionKey2 = 4;
				break;
			case 4:
				directionKey2 = 1;
				break;
			}
		}
		
		// The check runs on the portrait point, so in landscape the rejected input is (3,7).
		if(gp.equals(new GTPoint(1,3)))
		{
			throw new IllegalArgumentException("position "+gp+" is invalid");
		}
		// In portrait, key 1 lowers y, 2 raises x, 3 raises y and 4 lowers x; any other key, or a
		// key a region has no case for, leaves result equal to gp.
		GTPoint result = new GTPoint(gp);
		// Zero cells: the single French zero at (6,0), or the American 0, split and 00 at x 4, 6
		// and 8; key 1 has no case here.
		if(isFrenchRoulette && gp.x == 6 && gp.y == 0 || !isFrenchRoulette && (gp.x == 4 || gp.x == 6 || gp.x == 8) && gp.y == 0)
		{
			if(isFrenchRoulette)
			{
				switch(directionKey2)
				{
				case 2:
					result.x = 7;
					result.y = 1;
					break;
				case 3:
					result.y = 1;
					break;
				case 4:
					result.x = 5;
					result.y = 1;
					break;
				}
			}
			else
			{
				switch(directionKey2)
				{
				case 2:
					// Right steps 4→6→8 and wraps 8 back to 4.
					result.x += gp.x == 8 ? -4 : 2;
					break;
				case 3:
					result.y = 1;
					break;
				case 4:
					// Left from 6 or 8 steps back two; from 4 it drops to the street cell (3,1).
					if(gp.x == 6 || gp.x == 8)
					{
						result.x -= 2;
					}
					else
					{
						result.x = 3;
						result.y = 1;
					}
					break;
				}
			}
		}
		else if(gp.x >= 4 && gp.x <= 7 && gp.y >= 2 && gp.y <= 23)
		{
			// The number grid interior steps one cell; x 8 and y 24 are left out so right and down
			// from the edges go through their own branches.
			switch(directionKey2)
			{
			case 1:
				result.y--;
				break;
			case 2:
				result.x++;
				break;
			case 3:
				result.y++;
				break;
			case 4:
				result.x--;
				break;
			}
		}
		else if(gp.x == 8 && gp.y >= 2 && gp.y <= 24)
		{
			// Rightmost column: key 2 has no case, so it stays; down from y 24 skips the gap row y
			// 25 to the column bet at y 26.
			switch(directionKey2)
			{
			case 1:
				result.y--;
				break;
			case 3:
				if(gp.y == 24)
				{
					result.y = 26;
				}
				else if(gp.y <= 24)
				{
					result.y++;
				}
				break;
			case 4:
				if(gp.y == 26)
				{
					result.x = 6;
				}
				else
				{
					result.x--;
				}
				break;
			}
		}
		else if(gp.x == 3)
		{
			// Up from (3,1) goes to (6,0) whichever wheel is used; down from (3,24) lands on the
			// first column bet (4,26).
			switch(directionKey2)
			{
			case 1:
				if(gp.y == 1)
				{
					result.y = 0;
					result.x = 6;
				}
				else
				{
					result.y--;
				}
				break;
			case 2:
				result.x = 4;
				break;
			case 3:
				if(gp.y == 24)
				{
					result.y = 26;
					result.x = 4;
				}
				else
				{
					result.y++;
				}
				break;
			case 4:
				// Left jumps to the dozen beside the row: y 1–9 → (2,5), 10–17 → (2,13), 18–24 →
				// (2,21).
				result.x = 2;
				if(gp.y >= 1 && gp.y <= 9)
				{
					result.y = 5;
				}
				else if(gp.y >= 10 && gp.y <= 17)
				{
					result.y = 13;
				}
				else if(gp.y >= 18 && gp.y <= 24)
				{
					result.y = 21;
				}
				break;
			}
		}
		else if(gp.x == 2)
		{
			// Dozen cells at y 5, 13 and 21 step by 8 and stop at the ends; left moves two up into
			// the outside-bet column, so 13 → (0,11).
			switch(directionKey2)
			{
			case 1:
				if(gp.y>5) //if y == 5, keep that same
				{
					result.y -= 8;
				}
				break;
			case 2:
				result.x = 3;
				break;
			case 3:
				if(gp.y<21) //if y == 21, keep that same
				{
					result.y += 8;
				}
				break;
			case 4:
				result.x = 0;
				result.y -= 2;
				break;
			}
		}
		else if(gp.x == 0)
		{
			// Outside bets at y 3, 7, …, 23 step by 4 without wrapping; key 4 has no case, and
			// right goes to the dozen beside each pair, e.g. (0,15) → (2,13).
			switch(directionKey2)
			{
			case 1:
				if(gp.y>3)
				{
					result.y -= 4;
				}
				break;
			case 2:
				result.x = 2;
				if(gp.y == 3 || gp.y == 7)
				{
					result.y = 5;
				}
				else if(gp.y == 11 || gp.y == 15)
				{
					result.y = 13;
				}
				else if(gp.y == 19 || gp.y == 23)
				{
					result.y = 21;
				}
				break;
			case 3:
				if(gp.y<23)
				{
					result.y += 4;
				}
				break;
			}
		}
		else if(gp.y == 1)
		{
			switch(directionKey2)
			{
			case 1:
				// French always reaches (6,0); American 5 → (4,0) and 7 → (8,0), while even x keep
				// their column.
				if(isFrenchRoulette)
				{
					result.x = 6;
				}
				else
				{
					if(gp.x == 3 || gp.x == 5)
					{
						result.x = 4;
					}
					else if(gp.x == 7)
					{
						result.x = 8;
					}
				}
				result.y = 0;
				break;
			case 2:
				if(gp.x < 8)
				{
					result.x++;
				}
				break;
			case 3:
				result.y = 2;
				break;
			case 4:
				if(gp.x == 3)
				{
					result.x = 2;
					result.y = 5;
				}
				else
				{
					result.x--;
				}
				break;
			}
		}
		else if(gp.y == 24)
		{
			// Down lands on y 26 and odd x are rounded up to a column cell, so 5 → (6,26) and 7 →
			// (8,26).
			switch(directionKey2)
			{
			case 1:
				result.y = 23;
				break;
			case 2:
				result.x++;
				break;
			case 3:
				result.y = 26;
				if(gp.x == 3 || gp.x == 5 || gp.x == 7)
				{
					result.x++;
				}
				break;
			case 4:
				result.x--;
				break;
			}
		}
		else if(gp.y == 26)
		{
			// Column bets at x 4, 6 and 8 move by two; left from 4 goes to the last street (3,24),
			// and key 3 has no case.
			switch(directionKey2)
			{
			case 1:
				result.y = 24;
				break;
			case 2:
				if(gp.x < 8)
				{
					result.x += 2;
				}
				break;
			case 4:
				if(gp.x == 4)
				{
					result.x = 3;
					result.y = 24;
				}
				else
				{
					result.x -= 2;
				}
				break;
			}
		}
		else
		{
			// Any cell not matched above resets to the centre cell (5,13).
			result.x = 5;
			result.y = 13;
		}
		//change result based on landscape/portrait
		if(landscape)
		{
			// Inverse of the entry conversion: portrait (px, py) becomes landscape (py, 8-px).
			int newY = 8-result.x;
			int newX = result.y;
			result = new GTPoint(newX, newY);
		}
		return result;
	}
	
	/** Black bet wins when ball lands on black!
	 */
	static boolean
	wonBlackBet(int rouletteNumber, GTPoint betPosition)
	{
		boolean ans = false;
		// True only on cell (0,15), which oddsTag tags BLACK, with the number in this set; 0 is in
		// neither this set nor the red one. betPosition is compared as given, with no landscape
		// conversion.
		if(betPosition.x == 0 && betPosition.y == 15 && 
		  (rouletteNumber == 2 || rouletteNumber == 4 || rouletteNumber == 6   || rouletteNumber == 8  || rouletteNumber == 10 ||
		   rouletteNumber == 11 || rouletteNumber == 13 || rouletteNumber == 15 || rouletteNumber == 17 || rouletteNumber == 20 ||
		   rouletteNumber == 22 || rouletteNumber == 24 || rouletteNumber == 26 || rouletteNumber == 28 || rouletteNumber == 29 ||
		   rouletteNumber == 31 || rouletteNumber == 33 || rouletteNumber == 35))
		{
			ans = true;
		}
		return ans;
	}
	
	/** Red bet wins when ball lands on red!
	 */
	static boolean
	wonRedBet(int rouletteNumber, GTPoint betPosition)
	{
		boolean ans = false;
		
		// Same shape as wonBlackBet, on cell (0,11) with the other 18 numbers of 1–36.
		if(betPosition.x == 0 && betPosition.y == 11 && 
		(rouletteNumber == 1 || rouletteNumber == 3  || rouletteNumber == 5   || rouletteNumber == 7 || rouletteNumber == 9 || 
		 rouletteNumber == 12 || rouletteNumber == 14 || rouletteNumber == 16 || rouletteNumber == 18 || rouletteNumber == 19 ||
		 rouletteNumber == 21 || rouletteNumber == 23 || rouletteNumber == 25 || rouletteNumber == 27 || rouletteNumber == 30 ||
		 rouletteNumber == 32 || rouletteNumber == 34 || rouletteNumber == 36))
		{
			ans = true;
		}
		
		return ans;
	}
	
	/** Even bet wins when the number is even. **/
	static boolean
	wonEvenBet(int rouletteNumber, GTPoint betPosition)
	{
		boolean ans = false;
		
		// Zero is not even: it loses every even-money bet.
		if(rouletteNumber != 0 && rouletteNumber % 2 == 0 && betPosition.x == 0 && betPosition.y == 7)
		{
			ans = true;
		}
		
		return ans;
	}
	
	/** Odd bet wins when the number is odd. **/
	static boolean
	wonOddBet(int rouletteNumber, GTPoint betPosition)
	{
		boolean ans = false;
		
		// % 2 == 1 is false for 0 and for negative numbers, so neither wins at (0,19).
		if(rouletteNumber % 2 == 1 && betPosition.x == 0 && betPosition.y == 19)
		{
			ans = true;
		}
		
		return ans;
	}
	
	/** Low bet wins on 1 to 18. **/
	static boolean
	wonLowBet(int rouletteNumber, GTPoint betPosition)
	{
		boolean ans = false;
		
		// The lower bound keeps 0 from winning; the cell (0,3) is the one oddsTag tags 1 to 18.
		if(rouletteNumber >= 1 && rouletteNumber <= 18 && betPosition.x == 0 && betPosition.y == 3)
		{
			ans = true;
		}
		
		return ans;
	}
	
	/** High bet wins on 19 to 36. **/
	static boolean
	wonHighBet(int rouletteNumber, GTPoint betPosition)
	{
		boolean ans = false;
		
		if(rouletteNumber >= 19 && rouletteNumber <= 36 && betPosition.x == 0 && betPosition.y == 23)
		{
			ans = true;
		}
		
		return ans;
	}
	
	/**
	 * Returns the numbers covered and the payout for a board position.
	 */
	static String oddsTag( boolean isFrenchRoulette
			             , boolean isLandscape
                         , int boardX
                         , int boardY) 
	{
		// Cells matching no branch, such as the gap row y 25, return this empty tag.
		String tag = "";
		// convert landscape coordinates to portrait
		int x = boardX;
		int y = boardY;
		if (isLandscape) {
			x = 8 - boardY;
			y = boardX;
		}
		if ( y == 0 ) {
			if ( isFrenchRoulette ) {
				tag = "0  35:1";
			} else {
				if (x==4) {
					tag = "0  35:1";
				} else if (x==8) {
					tag = "00  35:1";
				} else if (x==6) {
					tag = "0 00  17:1";
				}
			}
		} else if ( y == 1 ) {
			// split bet or street bet
			if ( isFrenchRoulette ) {
				if (x==5) {
					tag = "0 1 2  11:1";
				} else if (x==7) {
					tag = "0 2 3  11:1";
				} else if (x==4 || x==6 || x==8) {
					// x 4, 6 and 8 give 1, 2 and 3, so (8,1) reads "0 3  17:1".
					int secondNum = (x-2)/2;
					tag = "0 " + (secondNum) + "  17:1";
				} else if (x==3) {
					tag = "0 1 2 3  8:1";
				}
			} else {
				if (x==5) {
					tag = "0 1 2  11:1";
				} else if (x==7) {
					tag = "00 2 3  11:1";
				} else if (x==4) {
					tag = "0 1  17:1";
				} else if (x==8) {
					tag = "00 3  17:1";
				} else if (x==6) {
					tag = "0 00 2  11:1";
				} else if (x==3) {
					tag = "0 00 1 2 3  6:1";
				}
			}
		} else if ( (x==4||x==6||x==8) && (y%2==0) && (y<=24) ) {
			// straight bet
			tag = ((x-2)/2 + (y-2)/2*3) + "  35:1";
		} else if ( (x==4||x==6||x==8) && (y%2==1) && y>=3 && (y<=23) ) {
			// split bet horizontal
			int firstNum = (x-2)/2 + (y-3)/2*3;
			// A straight cell gives (x-2)/2 + (y-2)/2*3, e.g. (4,2) → 1 and (8,24) → 36. An odd y
			// between rows covers the number above and the one three higher, e.g. (6,3) → "2 5".
			tag = firstNum + " " + (firstNum+3) + "  17:1";
		} else if ( (x==5||x==7) && (y%2==0) && (y>=2) && (y<=24) ) {
			// split bet vertical
			int firstNum = (x-3)/2 + (y-2)/2*3;
			// x 5 sits between columns 1 and 2, x 7 between 2 and 3, so (7,2) → "2 3".
			tag = firstNum + " " + (firstNum+1) + "  17:1";
		} else if ( (x==5||x==7) && (y%2==1) && (y>=3) && (y<=23) ) {
			// four number bets:
			int firstNum = (x-3)/2 + (y-3)/2*3;
			// (7,5) gives firstNum 2 + 3 = 5 and "5 6 8 9  8:1".
			tag = firstNum + " " + (firstNum+1) + " " + (firstNum+3) + " " + (firstNum+4) + "  8:1";
		} else if ( (x==3) && (y%2==0) && (y>=2) && (y<=24) ) {
			// street bets in the middle of the table
			int firstNum = (y-2)/2*3 + 1;
			// (3,24) gives 34 and "34 35 36  11:1".
			tag = firstNum + " " + (firstNum+1) + " " + (firstNum+2) + "  11:1";
		} else if ( (x==3) && (y%2==1) && (y>=3) && (y<=23) ) {
			// six line bets in the middle of the table
			int firstNum = (y-3)/2*3 + 1;
			// A six-line covers two streets: (3,3) gives 1 through 6.
			StringBuffer buf = new StringBuffer("" + firstNum);
			for (int i=0; i<5; i++) {
				buf.append( " " + (firstNum + i + 1) );
			}
			buf.append("  5:1");
			tag = buf.toString();
		} else if ( y == 26 ) {
			// column bets
			switch (x) {
				case 4:
					tag = "1 4 7...34  2:1";
					break;
				case 6:
					tag = "2 5 8...35  2:1";
					break;
				case 8:
					tag = "3 6 9...36  2:1";
					break;
			}
		} else if ( x == 2 ) {
			// dozen bets
			switch (y) {
				case 5:
					tag = "1 to 12  2:1";
					break;
				case 13:
					tag = "13 to 24  2:1";
					break;
				case 21:
					tag = "25 to 36  2:1";
					break;
			}
		} else if ( (x==0) && (y==3) ) {
			// These x 0 cells are the same ones the won*Bet methods test.
			tag = "1 to 18  1:1";
		} else if ( (x==0) && (y==23) ) {
			tag = "19 to 36  1:1";
		} else if ( (x==0) && (y==7) ) {
			tag = "EVEN  1:1";
		} else if ( (x==0) && (y==19) ) {
			tag = "ODD  1:1";
		} else if ( (x==0) && (y==11) ) {
			tag = "RED  1:1";
		} else if ( (x==0) && (y==15) ) {
			tag = "BLACK  1:1";
		}
		return tag;
	}
	
}
