/*
 * Declares an empty abstract type with no members or behavior.
 */
package com.selnenor.app.ui.leaderboard;

public abstract class LeaderboardBase {
}
