/*
 * Scores a poker hand and ranks it against another. The constructor copies the cards, narrows more
 * than five to the best five by trying every five-card subset, then counts the cards per rank and
 * per suit. The category tests and the tie-breaks read those counts. getCombinationIndex picks the
 * strongest category whose test passes. higherThan compares categories first and then calls a
 * category-specific tie-break that scans ranks from ace down. It returns 1 when this hand is
 * higher, -1 when it is lower and 0 on a tie.
 */
package com.sylerio.clientserver.texasholdem;

public class Combination {

    public static final int NOTHING = 0;
    public static final int ONE_PAIR = 1;
    public static final int TWO_PAIR = 2;
    public static final int THREE_OF_A_KIND = 3;
    public static final int STRAIGHT = 4;
    public static final int FLUSH = 5;
    public static final int FULL_HOUSE = 6;
    public static final int FOUR_OF_A_KIND = 7;
    public static final int STRAIGHT_FLUSH = 8;
    public static final int ROYAL_FLUSH = 9;

    /**
     * Display names indexed by the category constants, so their order must match NOTHING through
     * ROYAL_FLUSH.
     */
    private static final String[] combinationNames
        = {"High Card", "One Pair", "Two Pairs", "Three of a Kind", "Straight",
           "Flush", "Full House!", "Four of a Kind!", "Straight Flush!", "Royal Flush!"};

    /**
     * After construction this holds the best five cards when more than five were given, otherwise
     * a copy of the given array; the card objects themselves are shared with the caller.
     */
    public GTTexasHoldemCard[] cards;
    /**
     * Indexed by rank 0 (two) to 12 (ace) and by suit 0 to 3; filled once by fillArrays from the
     * final cards.
     */
    public byte[] cardCountByRank, cardCountBySuit;
    /**
     * Set by fillArrays once the count arrays describe the final cards.
     */
    public boolean arraysFilled;

    public Combination(GTTexasHoldemCard[] newCombination) {
        cards = new GTTexasHoldemCard[newCombination.length];
        System.arraycopy(newCombination, 0, cards, 0, newCombination.length);

        // More than five cards are narrowed before counting, so in that case the counts describe
        // only the chosen five; five or fewer cards are counted as given.
        if(newCombination.length > 5)
            extractBest5Cards();

        // Must run after extraction, otherwise the counts would include cards that are not in the
        // chosen five.
        fillArrays();
    }

    private void extractBest5Cards() {
        GTTexasHoldemCard[] tmpCards = new GTTexasHoldemCard[cards.length];

        System.arraycopy(cards, 0, tmpCards, 0, cards.length);

        GTTexasHoldemCard[] firstFive = new GTTexasHoldemCard[5];
        System.arraycopy(tmpCards, 0, firstFive, 0, 5);

        // Seeds the search with the first five cards so there is always a candidate to beat; a
        // five-card Combination never enters this method, so the search does not recurse further.
        Combination bestComb = new Combination(firstFive);
        Combination comb;
        // Enumerates each five-card subset exactly once in increasing index order, e.g. 21 subsets
        // for seven cards and 6 for six.
        for(int index1 =  0; index1 < tmpCards.length; index1++) {
            for(int index2 =  index1 + 1; index2 < tmpCards.length; index2++) {
                for(int index3 =  index2 + 1; index3 < tmpCards.length; index3++) {
                    for(int index4 =  index3 + 1; index4 < tmpCards.length; index4++) {
                        for(int index5 =  index4 + 1; index5 < tmpCards.length; index5++) {
                            if(index1 == index2 || index1 == index3 || index1 == index4 || index1 == index5
                            || index2 == index3 || index2 == index4 || index2 == index5
                            || index3 == index4 || index3 == index5
                            || index4 == index5)
                                continue;

                            GTTexasHoldemCard[] combCards = {tmpCards[index1], tmpCards[index2], tmpCards[index3], tmpCards[index4], tmpCards[index5]};
                            comb = new Combination(combCards);
                            // Only a strictly higher subset replaces the current best, so among
                            // equal hands the one found first is kept.
                            if(comb.higherThan(bestComb) == 1)
                                bestComb = comb;
                        }
                    }
                }
            }
        }

        // Takes the winning subset's own array, which was built fresh in the loop.
        cards = bestComb.cards;
    }

    // public methods
    public int getCombinationIndex() {
        // Tests run from strongest to weakest because weaker tests also pass on stronger hands,
        // e.g. a full house also satisfies threeOfAKindNew and onePairNew; reordering them would
        // misclassify hands.
        return royalFlushNew() ? ROYAL_FLUSH
                : straightFlushNew() ? STRAIGHT_FLUSH : fourOfAKindNew() ? FOUR_OF_A_KIND
                : fullHouseNew() ? FULL_HOUSE
                : flushNew() ? FLUSH
                : straightNew() ? STRAIGHT
                : threeOfAKindNew() ? THREE_OF_A_KIND
                : twoPairNew() ? TWO_PAIR
                : onePairNew() ? ONE_PAIR : NOTHING;
    }

    public String getCombinationName() {
        return combinationNames[getCombinationIndex()];
    }

    /**
     * Only equal categories reach the tie-break switch; ROYAL_FLUSH has no case, so two royal
     * flushes leave result at 0.
     */
    public int higherThan(Combination comb) {
        int result = 0;

        int thisCombinationIndex = getCombinationIndex();
        int combCombinationIndex = comb.getCombinationIndex();

        if(thisCombinationIndex > combCombinationIndex)
            result = 1;
        else if(thisCombinationIndex < combCombinationIndex)
            result = -1;
        else {
            switch(thisCombinationIndex) {
                case NOTHING:
                    result = compareNothingNew(comb);
                    break;
                case ONE_PAIR:
                    result = compareOnePairNew(comb);
                    break;
                case TWO_PAIR:
                    result = compareTwoPairNew(comb);
                    break;
                case THREE_OF_A_KIND:
                    result = compareThreeOfAKindNew(comb);
                    break;
                case STRAIGHT:
                    result = compareStraightNew(comb);
                    break;
                case FLUSH:
                    result = compareFlushNew(comb);
                    break;
                case FULL_HOUSE:
                    result = compareFullHouseNew(comb);
                    break;
                case FOUR_OF_A_KIND:
                    result = compareFourOfAKindNew(comb);
                    break;
                case STRAIGHT_FLUSH:
                    result = compareStraightFlushNew(comb);
                    break;
            }
        }

        return result;
    }

    // private methods
    private void fillArrays() {
        // Ranks and suits come from the card id as id/4 and id%4, so ids must lie in 0..51 or the
        // increments go out of bounds.
        cardCountByRank = new byte[13];
        cardCountBySuit = new byte[4];

        for(int i = 0; i < cards.length; i++) {
            cardCountByRank[cards[i].getRank()]++;
            cardCountBySuit[cards[i].getSuit()]++;
        }

        arraysFilled = true;
    }

    private boolean onePairNew() {
        // True when any rank appears exactly twice; a rank held three or four times does not count
        // here.
        for (int rank = 0; rank < cardCountByRank.length; rank++) {
            if(cardCountByRank[rank] == 2)
                return true;
        }
        return false;
    }

    private boolean twoPairNew() {
        // Needs exactly two ranks that each appear twice.
        int result = 0;
        for (int rank = 0; rank < cardCountByRank.length; rank++) {
            if(cardCountByRank[rank] == 2)
                result++;
        }
        return result == 2;
    }

    private boolean threeOfAKindNew() {
        for (int rank = 0; rank < cardCountByRank.length; rank++) {
            if(cardCountByRank[rank] == 3)
                return true;
        }
        return false;
    }

    private boolean straightNew() {
        // Rank 12 is the ace, which can sit below rank 0 or above rank 11; with an ace present
        // only A-2-3-4-5 (ranks 0 to 3) or 10-J-Q-K-A (ranks 8 to 11) qualify.
        boolean thereIsAceInHand = cardCountByRank[12] > 0;

        if (!thereIsAceInHand) {
            // Lowest rank held exactly once; a run of five single cards must start there.
            int firstSingleCard = -1;

            for (int rank = 0; rank < cardCountByRank.length; rank++) {
                if (cardCountByRank[rank] == 1) {
                    firstSingleCard = rank;
                    break;
                }
            }

            // Fewer than four ranks above the start cannot hold five in a row, e.g. a start at 9
            // (jack) leaves only 3; this also keeps firstSingleCard + 4 within the array.
            if (firstSingleCard == -1 || (12 - firstSingleCard) < 4)
                return false;

            // Example: ranks 3 to 7 (five to nine) give a start of 3 and pass; any gap or repeated
            // rank in that run fails.
            if (cardCountByRank[firstSingleCard] == 1
                    && cardCountByRank[firstSingleCard + 1] == 1
                    && cardCountByRank[firstSingleCard + 2] == 1
                    && cardCountByRank[firstSingleCard + 3] == 1
                    && cardCountByRank[firstSingleCard + 4] == 1)
                return true;
        } else if (   (cardCountByRank[0] == 1
                        && cardCountByRank[1] == 1
                        && cardCountByRank[2] == 1
                        && cardCountByRank[3] == 1)
                    || (cardCountByRank[11] == 1
                        && cardCountByRank[10] == 1
                        && cardCountByRank[9] == 1
                        && cardCountByRank[8] == 1) )
            return true;

        return false;
    }

    private boolean flushNew() {
        for(int suit = 0; suit < cardCountBySuit.length; suit++) {
            // Every counted card must share one suit; the check compares against cards.length
            // rather than a fixed five.
            if(cardCountBySuit[suit] == cards.length)
                return true;
        }

        return false;
    }

    private boolean fullHouseNew() {
        // Needs one rank held three times and another held twice; four of a kind sets neither
        // flag.
        boolean thereIsThree = false;
        boolean thereIsTwo = false;

        for (int rank = 0; rank < cardCountByRank.length; rank++) {
            if(cardCountByRank[rank] == 2)
                thereIsTwo = true;
            else if(cardCountByRank[rank] == 3)
                thereIsThree = true;
        }

        return thereIsThree && thereIsTwo;
    }

    private boolean fourOfAKindNew() {
        for (int rank = 0; rank < cardCountByRank.length; rank++) {
            if (cardCountByRank[rank] == 4)
                return true;
        }
        return false;
    }

    private boolean straightFlushNew() {
        // A straight flush also passes straightNew and flushNew alone, which is why
        // getCombinationIndex asks this first.
        return flushNew() && straightNew();
    }

    private boolean royalFlushNew() {
        // a royal flush runs from ten to ace
        return cardCountByRank[8] == 1 && cardCountByRank[12] == 1 && flushNew() && straightNew();
    }

    private int compareNothingNew(Combination comb) {
        int result;

        // From ace down, the first rank held by one hand but not the other decides, e.g. A-K-9-5-3
        // beats A-Q-J-8-2 at rank 11; only presence is compared, not counts.
        for (int rank = cardCountByRank.length - 1; rank >= 0; --rank) {
            if(cardCountByRank[rank] > 0 && comb.cardCountByRank[rank] == 0) {
                result = 1;
                return result;
            } else if(cardCountByRank[rank] == 0 && comb.cardCountByRank[rank] > 0) {
                result = -1;
                return result;
            }
        }

        result = 0;
        return result;
    }

    private int compareOnePairNew(Combination comb) {
        int result;

        result = compareXOfAKind(comb, 2);

        return result;
    }

    private int compareTwoPairNew(Combination comb) {
        int result;

        // The highest pair rank that is not shared decides; when the top pairs match, lowerRank
        // looks for the second pair, and when that matches too the kicker decides.
        for (int rank = cardCountByRank.length - 1; rank >= 0; rank--) {
            if(cardCountByRank[rank] == 2 && comb.cardCountByRank[rank] != 2) {
                result = 1;
                return result;
            } else if(cardCountByRank[rank] != 2 && comb.cardCountByRank[rank] == 2) {
                result = -1;
                return result;
            } else if(cardCountByRank[rank] == 2 && comb.cardCountByRank[rank] == 2) {

                for(int lowerRank = rank - 1; lowerRank >= 0; lowerRank--) {
                    if(cardCountByRank[lowerRank] == 2 && comb.cardCountByRank[lowerRank] != 2) {
                        result = 1;
                        return result;
                    } else if(cardCountByRank[lowerRank] != 2 && comb.cardCountByRank[lowerRank] == 2) {
                        result = -1;
                        return result;
                    } else if(cardCountByRank[lowerRank] == 2 && comb.cardCountByRank[lowerRank] == 2) {

                        // A rank that is a single on one side and absent or paired on the other
                        // marks the differing kicker, e.g. K-K-5-5-9 beats K-K-5-5-8 at rank 7.
                        for(int kicker = cardCountByRank.length - 1; kicker >= 0; --kicker) {
                            if(cardCountByRank[kicker] == 1
                            && (comb.cardCountByRank[kicker] == 0 || comb.cardCountByRank[kicker] == 2)) {
                                result = 1;
                                return result;
                            } else if((cardCountByRank[kicker] == 0 || cardCountByRank[kicker] == 2)
                                   && comb.cardCountByRank[kicker] == 1) {
                                result = -1;
                                return result;
                            }
                        }
                    }
                }
            }
        }

        result = 0;
        return result;
    }

    private int compareThreeOfAKindNew(Combination comb) {
        int result;

        result = compareXOfAKind(comb, 3);

        return result;
    }

    private int compareStraightNew(Combination comb) {
        int result = -1;

        // Two straights holding an ace: the one with a king is ace-high and beats ace-low.
        if(cardCountByRank[12] == 1 && comb.cardCountByRank[12] == 1) {
            result = cardCountByRank[11] - comb.cardCountByRank[11];
        } else if(cardCountByRank[12] == 0 && comb.cardCountByRank[12] == 1) {
            // A straight without an ace beats the ace-low A-2-3-4-5 but loses to an ace-high
            // straight, which is the one holding a king.
            result = 1;
            if(comb.cardCountByRank[11] == 1) result = -1;
        } else if(cardCountByRank[12] == 1 && comb.cardCountByRank[12] == 0) {
            result = -1;
            // Mirror of the previous case, seen from the hand that holds the ace.
            if(cardCountByRank[11] == 1) result = 1;
        } else {
            // Neither hand has an ace, so the higher top card decides, e.g. nine-high (ranks 3 to
            // 7) beats eight-high at rank 7.
            result = compareNothingNew(comb);
        }

        return result;
    }

    private int compareFlushNew(Combination comb) {
        int result;

        result = compareNothingNew(comb); // works just like nothing..

        return result;
    }

    private int compareFullHouseNew(Combination comb) {
        int result;

        // Triples decide first; the pair scan runs only when both triples share a rank, e.g.
        // 8-8-8-K-K beats 8-8-8-3-3 at rank 11.
        for (int rank = cardCountByRank.length - 1; rank >= 0; --rank) {
            if(cardCountByRank[rank] == 3 && comb.cardCountByRank[rank] < 3) {
                result = 1;
                return result;
            } else if(cardCountByRank[rank] < 3 && comb.cardCountByRank[rank] == 3) {
                result = -1;
                return result;
            }
        }

        // If tied, go on from above
        for (int rank = cardCountByRank.length - 1; rank >= 0; --rank) {
            if(cardCountByRank[rank] == 2 && comb.cardCountByRank[rank] == 0) {
                result = 1;
                return result;
            } else if(cardCountByRank[rank] == 0 && comb.cardCountByRank[rank] == 2) {
                result = -1;
                return result;
            }
        }

        result = 0;
        return result;
    }

    private int compareFourOfAKindNew(Combination comb) {
        int result;

        result = compareXOfAKind(comb, 4);

        return result;
    }

    private int compareStraightFlushNew(Combination comb) {
        int result;

        result = compareStraightNew(comb); // works just like straight..

        return result;
    }

    private int compareXOfAKind(Combination comb, int XOfAKind) {
        // Shared by pairs, trips and quads: the highest rank where only one hand has a group of
        // size XOfAKind decides, and with equal groups the highest single held by only one hand
        // decides.
        int result = 1;

        for (int rank = cardCountByRank.length - 1; rank >= 0; --rank) {
            if(cardCountByRank[rank] == XOfAKind && comb.cardCountByRank[rank] != XOfAKind) {
                result = 1;
                return result;
            } else if(cardCountByRank[rank] != XOfAKind && comb.cardCountByRank[rank] == XOfAKind) {
                result = -1;
                return result;
            } else if(cardCountByRank[rank] == XOfAKind && comb.cardCountByRank[rank] == XOfAKind) {

                // Example: 7-7-7-K-2 against 7-7-7-Q-J finds a single king only on this side at
                // rank 11 and returns 1.
                for(int kicker = cardCountByRank.length - 1; kicker >= 0; --kicker) {
                    if(cardCountByRank[kicker] == 1
                            && (comb.cardCountByRank[kicker] == 0 || comb.cardCountByRank[kicker] == XOfAKind)) {
                        result = 1;
                        return result;
                    } else if((cardCountByRank[kicker] == 0 || cardCountByRank[kicker] == XOfAKind)
                            && comb.cardCountByRank[kicker] == 1) {
                        result = -1;
                        return result;
                    }
                }
            }
        }

        result = 0;
        return result;
    }

    // overridden methods
    public String toString(){
        // Lists card ids with a trailing comma, e.g. [51,47,0,].
        StringBuffer strBuf = new StringBuffer();

        strBuf.append("[");
        for(int i = 0; i < cards.length; i++)
            strBuf.append(cards[i].getId()).append(",");
        strBuf.append("]");

        return strBuf.toString();
    }
}
