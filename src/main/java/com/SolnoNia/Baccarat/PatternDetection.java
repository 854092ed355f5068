/*
 * Reduces a sequence of Player/Banker keys to a string of run lengths and compares it with the
 * user's saved patterns from DataStore. updatePattern must be called with the key history before
 * detectPattern or checkForMatch, since both read the runLengthString it leaves behind.
 */
package com.SolnoNia.Baccarat;

import com.teldatia.util.DataStore;

import java.util.ArrayList;

public class PatternDetection {
	/**
	 * After detectPattern, the 1-based index of the matching saved pattern, or the number of
	 * patterns scanned when none matched; 0 when none are stored.
	 */
	public static int patternFoundCounter;
	static String[] runLengths;
	static String runLengthString;
	static ArrayList<String> savedPatterns = null;

	/**
	 * Returns the first saved pattern whose digits, with '-' and '*' dropped, equal runLengthString;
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
				String patternDigits = strBuffer.toString().replace("*", "");
				System.out.println("the elementArrsy is " + (patternDigits));
				System.out.println("The elementArrsy is " + runLengthString);
				if (runLengthString.equals(patternDigits)) {
					return patternDigits;
				}
			}
		}
		return "false";
	}

	/**
	 * Compares the argument with runLengthString exactly, without dropping '-' or '*', unlike
	 * detectPattern.
	 */
	static boolean checkForMatch(String str) {
		boolean isMatched = false;
		System.out.println("The SavedPattern is " + str);
		System.out.println("The SavedPattern is " + runLengthString);
		if (runLengthString.equals(str)) {
			isMatched = true;
		}
		return isMatched;
	}

	/**
	 * Returns "P" when both arguments are 2 and "B" when both are 1. Any other pair, including
	 * unequal ones, gives "XXX".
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

	// Builds runLengthString from the lengths of runs of equal consecutive keys
	public static void updatePattern(final ArrayList<String> PBKeys) {
		// Each run's length is written at the index where the run began; later slots of the same
		// run stay null and are skipped when joining.
		runLengths = new String[PBKeys.size()];
		int runStart = 0;
		int runLength = 1;
		String previousKey = "";
		StringBuffer str = new StringBuffer();
		for (int i = 0; i < PBKeys.size(); i++) {
			// Worked example: keys P,P,B,P,P,P give slots ["2", null, "1", "3", null, null]. These
			// join to "213".
			if (previousKey.equals(PBKeys.get(i))) {
				++runLength;
				runLengths[runStart] = String.valueOf(runLength);
			} else {
				if (!previousKey.equals(PBKeys.get(i))) {
					runLength = 1;
					runStart = i;
					runLengths[i] = String.valueOf(runLength);
				} else {
					runLengths[i] = null;

				}

			}
			previousKey = PBKeys.get(i);
		}
		for (int i = 0; i < runLengths.length; i++) {
			if (runLengths[i] != null) {
				str = str.append(runLengths[i]);
			}
		}
		runLengthString = str.toString();
	}
}
