// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.enums;

/**
 * How a scan part captures its image.
 */
public enum IxrerexScanMode {
    MANUAL
}
