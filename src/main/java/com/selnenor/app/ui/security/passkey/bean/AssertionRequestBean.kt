/*
 * Pairs a user handle with the FIDO2 credential request options used to ask for an assertion.
 */
package com.selnenor.app.ui.security.passkey.bean

import androidx.annotation.Keep
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions

@Keep
class AssertionRequestBean {
    var userHandle: String = ""
    /**
     * Stays null until assigned, so readers must check it.
     */
    var publicKeyCredentialRequestOptions: PublicKeyCredentialRequestOptions? = null
}
