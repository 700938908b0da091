package com.selnenor.app.ui.settings.email

import android.graphics.Bitmap
import com.selnenor.app.R

/**
 * Document upload cell state
 */
sealed class UploadState(
    open val labelRes: Int,
    open val fileUrl: String,
    open val thumbnail: Bitmap? = null
) {
    /**
     * Only UploadInitial keeps its own label; every other state shows the reupload label.
     */
    data class UploadInitial(override val labelRes: Int) : UploadState(labelRes, "",  null)

    data object UploadFailed : UploadState(R.string.email_change_kyc_upload_reupload, "",  null)

    data class UploadLoading(val showLoadingTips: Boolean = false) :
        UploadState(R.string.email_change_kyc_upload_reupload, "",  null)

    /**
     * Only state that passes a file URL and thumbnail through; all others report an empty URL.
     */
    data class UploadSuccess(override val fileUrl: String, override val thumbnail: Bitmap? = null) :
        UploadState(R.string.email_change_kyc_upload_reupload, fileUrl, thumbnail)
}
