/*
 * Stand-in for Google Play games services' Games entry point (not the real SDK): Leaderboards
 * keeps each submitted score and Achievements each unlock in the given GoogleApiClient, and both
 * hand back plain intents for their screens.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
	public static final AchievementsApi Achievements = new AchievementsApi();

	public static class LeaderboardsApi {
		/**
		 * Kept even when the client is not connected; the real API needs a connected client.
		 */
		public void submitScoreImmediate(GoogleApiClient apiClient, String leaderboardId, long score) {
			apiClient.getSubmittedScores(leaderboardId).add(score);
		}

		public Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
					.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		}
	}

	public static class AchievementsApi {
		public void unlock(GoogleApiClient apiClient, String id) {
			apiClient.getUnlockedAchievements().add(id);
		}

		public Intent getAchievementsIntent(GoogleApiClient apiClient) {
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}
}
