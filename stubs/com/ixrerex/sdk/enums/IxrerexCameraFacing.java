// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.enums;

/**
 * Which camera a scan view uses.
 */
public enum IxrerexCameraFacing {
    FRONT, BACK
}
