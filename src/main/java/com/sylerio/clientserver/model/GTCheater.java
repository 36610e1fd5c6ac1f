/*
 * A plain holder for an id and a jackpot denominator, each with a getter and setter; both are zero
 * until set.
 */
package com.sylerio.clientserver.model;

public class GTCheater
{
	private int gtId;
	
	private int jackpotDenominator;
	
	public int getGtId()
	{
		return gtId;
	}

	public void setGtId(int gtId)
	{
		this.gtId = gtId;
	}

	public int getJackpotDenominator()
	{
		return jackpotDenominator;
	}

	public void setJackpotDenominator(int jackpotDenominator)
	{
		this.jackpotDenominator = jackpotDenominator;
	}
}
