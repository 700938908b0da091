// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.document;

/**
 * Kinds of physical identity document.
 */
public enum IxrerexDocumentType {
    PASSPORT, DRIVING_LICENSE, ID_CARD
}
