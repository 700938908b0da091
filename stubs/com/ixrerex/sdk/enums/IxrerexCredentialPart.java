// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.enums;

/**
 * Parts of a credential that are scanned one after another.
 */
public enum IxrerexCredentialPart {
    FRONT, BACK, FACE
}
