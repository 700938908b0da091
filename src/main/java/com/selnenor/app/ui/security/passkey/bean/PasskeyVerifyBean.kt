/*
 * Groups a code, a flow identifier and an optional nested assertion request.
 */
package com.selnenor.app.ui.security.passkey.bean

import androidx.annotation.Keep

@Keep
class PasskeyVerifyBean {
    var code: String = ""

    var assertionRequest: AssertionRequestBean? = null
    var flowId: String = ""

}
