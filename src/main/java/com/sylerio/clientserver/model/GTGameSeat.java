package com.sylerio.clientserver.model;

/**
 * An extension of {@link GTSeat}, mainly used for a table game for which players have to
 * put money in order to join a game.
 */
public class GTGameSeat extends GTSeat {
  protected int  wager;
  protected int  maxWager;
  protected boolean finishedAddingWager; 

  /**
   * @param maxWager
   *          the maximum amount of money allowed for sitting down.
   */
  public GTGameSeat(byte seatId, int maxWager) {
    super(seatId);
    this.seatId = seatId;
    this.maxWager = maxWager;
  }

  
  /**
   * add money to table
   */
  public void addWager(int wagerToAdd) {
    // Moves the amount from the owner's balance onto the table; no check that the balance covers
    // it, so the balance can go negative.
    seatOwner.setBalance(getBalance() - wagerToAdd);
    wager += wagerToAdd;
  }


  /**
   * @return the wager you originally put on the table, used for calculating the difference between
   *         the money you put and the money you are supposed to get back.
   */
  public int getOriginalWager() {
    return wager;
  }

  /**
   * Only clears the amount on the table; the finished-adding flag stays set until the seat itself
   * is reset.
   */
  public void resetOriginalWager() {
    wager = 0;
  }
  
  public boolean finishedAddingWager() {
    return finishedAddingWager;
  }
  
  public void finishAddingWager() {
    finishedAddingWager = true;
  }

  @Override
  public String toString() {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("seatId[").append(seatId).append("] ");
    // An empty seat prints only its id, since there is no owner to read account, name or balance
    // from.
    if (occupied) {
      strBuf.append("accountId[").append(seatOwner.getAccountId()).append("] ");
      strBuf.append("displayName[").append(seatOwner.getDisplayName()).append("] ");
      strBuf.append("balance[").append(getBalance()).append("] ");
      strBuf.append("orignalWager[").append(wager).append("] ");
    } else {
      strBuf.append("empty");
    }
    return strBuf.toString();
  }
}
