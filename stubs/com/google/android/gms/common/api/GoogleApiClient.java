/*
 * Stand-in for Google Play services' GoogleApiClient (not the real SDK): the connection to the
 * games service. It is connected only by a user-started sign-in (GameHelper). It also keeps what
 * the games service would hold for the player: the scores submitted per leaderboard id and the
 * achievements unlocked, which Games writes and a test can read.
 */
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoogleApiClient {
	private boolean connected;
	private HashMap<String, List<Long>> submittedScores = new HashMap<String, List<Long>>();
	private HashSet<String> unlockedAchievements = new HashSet<String>();

	/**
	 * Connected at once here; the real client connects asynchronously.
	 */
	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	// the scores submitted to a leaderboard, oldest first
	public List<Long> getSubmittedScores(String leaderboardId) {
		List<Long> scores = submittedScores.get(leaderboardId);
		if (scores == null) {
			scores = new ArrayList<Long>();
			submittedScores.put(leaderboardId, scores);
		}
		return scores;
	}

	public Set<String> getUnlockedAchievements() {
		return unlockedAchievements;
	}
}
