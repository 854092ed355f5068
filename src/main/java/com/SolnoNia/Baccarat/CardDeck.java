package com.SolnoNia.Baccarat;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A shoe of one or more 52-card decks, dealt from the top.
 */
public class CardDeck {

	private ArrayList<Card> cards = new ArrayList<Card>();
	private int dealt = 0;

	/**
	 * 52 cards a deck, in suit and rank order, until shuffle is called. 8 decks give 416 cards.
	 */
	public CardDeck(int numberOfDecks) {
		for (int d = 0; d < numberOfDecks; d++) {
			for (int suit = 0; suit < 4; suit++) {
				for (int value = 1; value <= 13; value++) {
					cards.add(new Card(value, suit));
				}
			}
		}
	}

	/**
	 * Cards not yet dealt.
	 */
	public int cardsInDeck() {
		return cards.size() - dealt;
	}

	/**
	 * Puts every dealt card back in the shoe and shuffles it.
	 */
	public void shuffle() {
		Collections.shuffle(cards);
		dealt = 0;
	}

	/**
	 * Throws IndexOutOfBoundsException once cardsInDeck is 0.
	 */
	public Card deal() {
		Card card = cards.get(dealt);
		dealt++;
		return card;
	}
}
