package com.SolnoNia.Baccarat;

import com.teldatia.util.DataStore;

import java.util.ArrayList;

/**
 * Matches the run-length string of recent results against the user's saved patterns.
 */
public class PatternDetection {
	public static int patternFoundCounter;
	static String[] sam;
	static String strSam;
	static ArrayList<String> savedPatterns = null;

	/**
	 * Returns the first saved pattern whose digits, with '-' and '*' dropped, equal strSam;
	 * otherwise "false". Requires updatePattern to have run.
	 */
	public static String detectPattern() {
		patternFoundCounter = 0;
		savedPatterns = DataStore.getUserPattern();
		StringBuffer strBuffer = new StringBuffer();
		
		if (savedPatterns != null) {
			for (int i = 0; i < savedPatterns.size(); i++) {
				patternFoundCounter++;
				if (!strBuffer.toString().isEmpty()) {
					strBuffer.delete(0, strBuffer.length());
				}
				String[] tempStr = savedPatterns.get(i).split("-");
				for (int j = 0; j < tempStr.length; j++) {
					strBuffer = strBuffer.append(tempStr[j]);
				}
				String temp = strBuffer.toString().replace("*", "");
				System.out.println("the elementArrsy is " + (temp));
				System.out.println("The elementArrsy is " + strSam);
				if (strSam.equals(temp)) {
					return temp;
				}
			}
		}
		return "false";
	}

	static boolean checkForMatch(String str) {
		boolean isMatched = false;
		System.out.println("The SavedPattern is " + str);
		System.out.println("The SavedPattern is " + strSam);
		if (strSam.equals(str)) {
			isMatched = true;
		}
		return isMatched;
	}

	/**
	 * Returns "P" for 2 or "B" for 1 only when both arguments agree; otherwise "XXX".
	 */
	public static String getWinParty(int checkParty, int win) {
		if (checkParty == win) {
			if (checkParty == 2) {
					return "P";
			} else if (checkParty == 1) {
					return "B";
			}
		}
		return "XXX";
	}

	// Builds strSam from the lengths of runs of equal consecutive keys
	public static void updatePattern(final ArrayList<String> PBKeys) {
		// Each run's length is stored at its first index, for example P,P,B,P,P,P gives "213".
		sam = new String[PBKeys.size()];
		int ind = 0;
		int cnt = 1;
		String temp = "";
		StringBuffer str = new StringBuffer();
		for (int i = 0; i < PBKeys.size(); i++) {
			if (temp.equals(PBKeys.get(i))) {
				++cnt;
				sam[ind] = String.valueOf(cnt);
			} else {
				// Always true here, so the null branch below never runs; the slots after a run's
				// start stay null by default.
				if (!temp.equals(PBKeys.get(i))) {
					cnt = 1;
					ind = i;
					sam[i] = String.valueOf(cnt);
				} else {
					sam[i] = null;

				}

			}
			temp = PBKeys.get(i);
		}
		for (int i = 0; i < sam.length; i++) {
			if (sam[i] != null) {
				str = str.append(sam[i]);
			}
		}
		strSam = str.toString();
	}
}
