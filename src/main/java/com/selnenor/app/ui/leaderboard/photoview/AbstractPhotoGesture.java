/*
 * Empty abstract base type with no members or behavior.
 */
package com.selnenor.app.ui.leaderboard.photoview;

public abstract class AbstractPhotoGesture {
}
