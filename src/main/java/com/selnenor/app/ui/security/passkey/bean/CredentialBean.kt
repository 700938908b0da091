/*
 * Carries a total count and a nullable list of credential records; total is set separately from
 * rows.
 */
package com.selnenor.app.ui.security.passkey.bean

import androidx.annotation.Keep

@Keep
data class CredentialBean(
    var total: Int = 0,
    var rows: List<CredentialInfoBean>?,
)
