/*
 * Holds an upload key and presigned URL, both nullable with empty defaults.
 */
package com.selnenor.app.manager.kyc.item

import androidx.annotation.Keep

@Keep
data class UploadFileConfig(
        val key: String? = "",
        val presignedUrl: String? = ""
)
