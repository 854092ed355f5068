/*
 * Holds the third-card rules: doesPlayerDraw decides from both two-card totals, and doesBankerDraw
 * from the banker total, the player's two-card total and the player's third-card value.
 */
package com.SolnoNia.Baccarat;

public class BaccaratRules {
	// Rules for Players Game
	public static boolean doesPlayerDraw(int bankerValue, int playerValue) {
		boolean playerThird = false;
		// The player draws on 0 to 5 unless either side holds a natural 8 or 9; for example,
		// banker 8 stops a player 3.
		if (bankerValue < 8 && playerValue < 8) 
		{
			if (playerValue < 6) 
			{
				playerThird =true;
			}
		}
		return playerThird;
	}

	// Rules For Bankers Game
	public static boolean doesBankerDraw(int bankerValue, int playerValue, int playerThirdCardValue) {
		boolean bankerThirdCard = false;;
		// A natural on either side, or a banker 7, stops the banker. If the player stood on 6 or
		// 7, the banker draws on 0 to 5; otherwise the switch applies, so banker 4 draws on a
		// player third card of 2 to 7.
		if (bankerValue < 8 && playerValue < 8  && bankerValue != 7)
		 {

			if (playerValue < 6) 
			{
				switch (bankerValue) {
				case 0:
				case 1:
					bankerThirdCard = true;
					break;
				case 2:
					bankerThirdCard = true;
					break;
				case 3:
						if (playerThirdCardValue != 8)
						{
							bankerThirdCard = true;
						}
					break;
				case 4:

						if (playerThirdCardValue >= 2 && playerThirdCardValue <= 7) 
						{
							bankerThirdCard =true;
						}
					break;
				case 5:
						if (playerThirdCardValue >= 4 && playerThirdCardValue <= 7) 
						{
							bankerThirdCard =true;;
						}

					break;
				case 6:
						if (playerThirdCardValue == 6 || playerThirdCardValue == 7) 
						{
							bankerThirdCard =true;
						}
					break;
				}
			
		}
			else if (bankerValue != 6)
			{
				bankerThirdCard =true;
			}
		}
		return bankerThirdCard;
	}

}
