// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.enums;

/**
 * Live hints a scan part reports while it scans.
 */
public enum IxrerexScanUpdate {
    FALLBACK, CENTER_ID, CENTER_FACE, HOLD_STRAIGHT, HOLD_STILL, MOVE_CLOSER, TOO_CLOSE, MOVE_FACE_CLOSER, FACE_TOO_CLOSE, LEVEL_EYES_AND_DEVICE
}
