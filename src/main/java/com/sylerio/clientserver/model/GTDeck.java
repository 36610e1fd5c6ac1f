/*
 * Deals card ids from one to eight 52-card decks, shuffled with SecureRandom. It reshuffles
 * whenever the last card has been dealt, so the supply never runs out. Only ids 0 to 51 are used.
 */
package com.sylerio.clientserver.model;

import java.security.SecureRandom;
import java.util.Random;

public class GTDeck 
{
	private byte[] gameDeck;
	
	private static final int defaultNumDeck = 1;

	private int position;
	
	private Random random;
	
	private byte[] cheatCards = new byte[0];

	public GTDeck()
	{
		this(defaultNumDeck);
	}

	public GTDeck(int numRegularDecks)
	{
		if (numRegularDecks < 1 || numRegularDecks > 8)
		{
			throw new IllegalArgumentException(
				"This game deck is made up of one to eight regular 52-card decks"
			);
		}
		
		this.random = new SecureRandom();
		
		gameDeck = new byte[52 * numRegularDecks];

		for(int j = 0; j < numRegularDecks; j++)
		{
			for (byte i = 0; i < 52; i++)
			{
				gameDeck[j * 52 + i] = i;
			}
		}
		
		shuffle();
	}

	public byte nextCard()
	{
		byte cardId;
		
		if (position < cheatCards.length)
		{
			cardId = cheatCards[position];
		}
		else
		{
			cardId = gameDeck[position];
		}

		if (position < gameDeck.length - 1)
		{
			position++;
		}
		else
		{
			shuffle();
			position = 0;
		}

		return cardId;
	}
	
	private void shuffle()
	{
		int nextCard;
		byte[] shuffled = new byte[gameDeck.length];

		// Draws a random card from the i cards not yet taken, puts it at shuffled[i - 1] and
		// closes the gap. For i = 52 and nextCard = 10, gameDeck[11..51] moves to [10..50]. Each
		// ordering is equally likely.
		for (int i = gameDeck.length; i > 0; i--)
		{
			nextCard = random.nextInt(i);
			
			// copy the next randomly selected card to shuffled deck
			shuffled[i - 1] = gameDeck[nextCard];
			
			// shift cards above the nextCard left one spot
			System.arraycopy(gameDeck, nextCard + 1, gameDeck, nextCard, i - nextCard - 1);
		}
		
		gameDeck = shuffled;
		position = 0;
	}
}
