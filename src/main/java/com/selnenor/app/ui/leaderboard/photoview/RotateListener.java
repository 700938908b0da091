package com.selnenor.app.ui.leaderboard.photoview;

/**
 * Receives rotation steps in degrees around the midpoint between two pointers.
 */
public interface RotateListener {

    /**
     * @param detal : delta rotation
     * @param px : rotation center x
     * @param py : rotation center y
     */
    void onRotate(float detal, float px, float py);

}
