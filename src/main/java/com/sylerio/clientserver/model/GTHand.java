package com.sylerio.clientserver.model;

import java.util.Vector;

/**
 * Cards (or tiles) usually come in the form of a list (aka "hand"), for game playing or
 * communication purposes, we pass a list of cards it the server
 */
@SuppressWarnings("unchecked")
public abstract class GTHand {
  protected Vector cards = new Vector();


  public int numCards() {
    return cards.size();
  }


  /**
   * create a card and then add it to the hand
   * 
   * @param cardId
   *          the unique ID for the card
   * @return the created card object is returned in case the created piece needs additional
   *         modifications
   */
  public GTCard addCard(byte cardId) {
    GTCard card = new GTCard(cardId);
    cards.addElement(card);
    return card;
  }


  public void addCard(byte suit, byte number) {
    // Card id is suit times 13 plus number, e.g. suit 2, number 5 gives 31.
    addCard((byte) (suit * 13 + number));
  }


  /**
   * add an existing card to the hand
   */
  public void addCard(GTCard card) {
    cards.addElement(card);
  }


  public GTCard getCard(int index) {
    return (GTCard) cards.elementAt(index);
  }


  /**
   * Throws on an empty hand, as the index becomes -1.
   */
  public GTCard getLastCard() {
    return getCard(cards.size() - 1);
  }


  public void reset() {
    cards.removeAllElements();
  }


  public String toString() {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append('[');
    for (int i = 0; i < cards.size(); i++) {
      GTCard card = (GTCard) cards.elementAt(i);
      // Every card, the last included, gets a trailing ", ".
      strBuf.append(card.toString()).append(", ");
    }
    strBuf.append(']');
    return strBuf.toString();
  }
}
