// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.credentials;

/**
 * Kinds of credential a verification flow asks for.
 */
public enum IxrerexCredentialCategory {
    ID, FACE
}
