/*
 * Wraps a card id from 0 to 53 and rejects any other id at construction. The suit is the id
 * divided by 13, and the rank is the remainder plus one. Ids 52 and 53 fall into a fifth group,
 * printed with 'J'.
 */
package com.sylerio.clientserver.model;

public class GTCard 
{
	protected byte cardId;

	public boolean obscured;

	public GTCard(byte cardId)
	{
		super();

		if (cardId < 0 || cardId > 53)
		{
			throw new IllegalArgumentException(
				new StringBuffer("invalid cardId:").
				append(cardId).
				toString()
			);
		}

		this.cardId = cardId;
	}

	public byte getNumber()
	{
		// For example, id 27 gives 27 % 13 + 1 = 2 and suit 27 / 13 = 2, which prints as H2.
		return (byte)(cardId % 13 + 1);
	}

	// spade 3, heart 2, diamond 1, club 0
  public byte getSuit()
  {
    return (byte)(cardId / 13);
  }

  public byte getCardId()
  {
  	return cardId;
  }
  
	public static String getHumanReadable(byte[] cards)
  {
		StringBuffer strBuf = new StringBuffer();

		if (cards != null && cards.length > 0)
		{
			strBuf.append('[');
			
			// Every card, including the last, is followed by ", ". The first out-of-range id ends
			// the list with a message before the closing bracket.
			for (int i = 0; i < cards.length; i++)
			{
				if (cards[i] < 0 || cards[i] > 53)
				{
					strBuf.append("invalid card: ").
						append(cards[i]);
					break;
				}
				else
				{
					strBuf.append(new GTCard(cards[i]).toString()).
						append(", ");
				}
			}
			
			strBuf.append(']');
		}
		else
		{
			strBuf.append("empty");
		}
		
		return strBuf.toString();
  }

	public String toString()
	{
		final char[] suit = { 'C', 'D', 'H', 'S', 'J' };
		/**
		 * C club
		 * D diamond
		 * H heart
		 * S spade
		 * J the two extra cards, ids 52 and 53
		 */

		StringBuffer buffer = new StringBuffer();
		
		int number = getNumber();

		byte suitId = getSuit();
		
		String suitRep = new String(String.valueOf(suit[suitId]));

		return buffer.append(suitRep).append(number).toString();
	}

	public boolean equals(Object obj)
	{
		boolean equal = true;

		// The same object is always equal; otherwise two GTCards match on cardId alone, and
		// obscured is ignored.
		if (!super.equals(obj))
		{
			if (!(obj instanceof GTCard))
			{
				equal = false;
			}
			else
			{
				GTCard card = (GTCard)obj;
				if (this.cardId != card.cardId)
				{
					equal = false;
				}
			}
		}

		return equal;
	}
}
