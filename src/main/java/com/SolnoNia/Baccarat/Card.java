package com.SolnoNia.Baccarat;

/**
 * One playing card: a rank from 1 (ace) to 13 (king) and a suit from 0 to 3.
 */
public class Card {

	private static final String[] SUITS = { "Spades", "Hearts", "Diamonds", "Clubs" };
	private static final String[] RANKS = { "Ace", "2", "3", "4", "5", "6", "7",
			"8", "9", "10", "Jack", "Queen", "King" };

	private final int value;
	private final int suit;

	/**
	 * No range check here. toString throws ArrayIndexOutOfBoundsException for a value outside 1 to
	 * 13 or a suit outside 0 to 3.
	 */
	public Card(int value, int suit) {
		this.value = value;
		this.suit = suit;
	}

	public int getValue() {
		return value;
	}

	public int getSuitAsInt() {
		return suit;
	}

	@Override
	public String toString() {
		// A value of 12 with suit 1 gives "Queen of Hearts".
		return RANKS[value - 1] + " of " + SUITS[suit];
	}
}
