package com.SolnoNia.Baccarat;

/**
 * One hand of up to three cards. handValue is the baccarat point from 0 to 9.
 */
class BaccaratHand {

	Card[] hand = new Card[3]; // This hand could be a players or bankers hand
	int nCards = 0; // the number of cards in the hand

	public BaccaratHand() {
	}

	public int handValue() {
		int h = 0;
		for (int i = 0; i < nCards; i++){
			h += cardValue(hand[i]);
		}
		// Only the last digit counts. For example, 7 + 8 = 15 scores 5.
		return (h % 10);
	}

	public static int cardValue(Card card) {
		int c; // The value of the card for playing Baccarat.
		c = card.getValue();
		// Tens and face cards count 0.
		if (c > 9){
			c = 0;
		}
		return c;
	}

	public void takeACard(Card card) {
		// The card is recorded in the shared static arrays at Baccarat.count. These hold six
		// slots, so at most six cards per coup.
		Baccarat.suitValue[Baccarat.count] = card.getSuitAsInt();
		Baccarat.cardValue[Baccarat.count] = card.getValue();
		System.out.println("The value for Count is :::::::::::" + Baccarat.count);
		if (nCards < 3){
			hand[nCards] = card;
			System.out.println("The Suit value is ::::::::::" + card.getSuitAsInt());
			System.out.println("The card value is ::::::::::" + card.getValue());
			nCards++;
		}
		Baccarat.count++;
	}
}// end class BaccaratHand
