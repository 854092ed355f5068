/*
 * Feeds a result list to updatePattern and reads detectPattern, which returns the matched saved
 * pattern with its dashes dropped, or "false". Matching works on the run lengths of equal results:
 * P, P, B gives runs 2 and 1, which matches the saved "2-1" and returns "21".
 */
package com.SolnoNia.Baccarat;

import static org.junit.Assert.assertEquals;

import com.teldatia.util.DataStore;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternDetectionTest {

	static String detect(String... keys) {
		PatternDetection.updatePattern(new ArrayList<String>(Arrays.asList(keys)));
		return PatternDetection.detectPattern();
	}

	@Test
	public void runLengthsOfTheResultsAreMatchedAgainstSavedPatterns() {
		// Saved patterns are run lengths joined by dashes.
		DataStore.setUserPattern(new ArrayList<String>(Arrays.asList("1-2", "2-1", "2-1-3")));
		assertEquals("21", detect("P", "P", "B"));
		assertEquals(2, PatternDetection.patternFoundCounter);
		assertEquals("12", detect("B", "P", "P"));
		// P, P, B, P, P, P gives runs 2, 1 and 3, which matches "2-1-3".
		assertEquals("213", detect("P", "P", "B", "P", "P", "P"));
		// P, B, B, P gives runs 1, 2 and 1, and no saved pattern is exactly that.
		assertEquals("false", detect("P", "B", "B", "P"));
		assertEquals("false", detect("P", "P", "P"));
	}
}
