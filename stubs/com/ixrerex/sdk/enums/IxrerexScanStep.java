// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.enums;

/**
 * Steps a scan part reports to its IxrerexScanPartInterface.
 */
public enum IxrerexScanStep {
    STARTED, SCAN_VIEW, NEXT_PART, IMAGE_TAKEN, PROCESSING, REJECT_VIEW, RETRY, CAN_FINISH
}
