/*
 * Deals part of a three-deck shoe, shuffles it and then deals it out to the end. Along the way it
 * checks that cardsInDeck counts down from 156 to 0 and that each rank 1 to 13 of each suit
 * appears exactly three times, so the shuffle must have gathered the dealt cards back.
 */
package com.SolnoNia.Baccarat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardDeckTest {

	@Test
	public void aShoeOfNDecksDealsEachCardNTimesAndShuffleGathersThemBack() {
		int decks = 3;
		CardDeck deck = new CardDeck(decks);
		for (int i = 0; i < 20; i++) {
			deck.deal();
		}
		deck.shuffle();
		// The size 14 lets ranks 1 to 13 index directly, leaving row 0 unused.
		int[][] seen = new int[14][4];
		for (int n = 52 * decks; n > 0; n--) {
			assertEquals(n, deck.cardsInDeck());
			Card card = deck.deal();
			seen[card.getValue()][card.getSuitAsInt()]++;
		}
		assertEquals(0, deck.cardsInDeck());
		for (int rank = 1; rank <= 13; rank++) {
			for (int suit = 0; suit < 4; suit++) {
				assertEquals(decks, seen[rank][suit]);
			}
		}
	}
}
