// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.enums;

/**
 * Region of the verification servers.
 */
public enum IxrerexDataCenter {
    SG
}
