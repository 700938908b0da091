// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.enums;

/**
 * Why a scan part falls back to manual capture.
 */
public enum IxrerexFallbackReason {
    LOW_PERFORMANCE
}
