/*
 * Turns a view into an image, either to share it or to save it. shareNow passes the view straight
 * to the imported shareViewByBitmap. shareSave first requests the storage permissions and passes a
 * private PermissionListener. On denial that listener shows a permission alert. On grant it
 * renders the view to a bitmap at scale 1f, saves it to the gallery and shows a success toast.
 */
package app.strategy.share

import android.content.Context
import android.view.View
import app.file.PermissionListener
import app.file.PermissionRequest
import app.file.StoragePermissions
import app.log.Toast2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.ui.settings.share.internal.ShareHelper.shareViewByBitmap

object ShareHelper {

    /**
     * context defaults to the view's own context, so callers may pass only the view.
     */
    fun shareNow(contentView: View, context: Context = contentView.context) {
        shareViewByBitmap(context, contentView)
    }

    fun shareSave(contentView: View, context: Context = contentView.context) {
        SelnenorLog.t("ShareHelper").v("shareSave")
        PermissionRequest.with(context).permission(*StoragePermissions.STORAGE)
            .request(SaveBitmapCallback(contentView, context))
    }

    private class SaveBitmapCallback(private val view: View, private val context: Context) : PermissionListener {
        /**
         * isPermanentlyDenied is not read, so both kinds of denial show the same alert.
         */
        override fun onDenied(permissions: List<String>, isPermanentlyDenied: Boolean) {
            DialogUtils.showPermissionAlertDialog(context)
        }

        override fun onGranted() {
            // The file name carries the current time in milliseconds. Any exception from rendering
            // or saving is only logged, so no toast appears on failure.
            try {
                val path = ImageUtil.saveBitmapToGallery(
                    ImageUtil.createBitmapFromView(view, 1f),
                    "selnenor_share_${System.currentTimeMillis()}"
                )
                SelnenorLog.t("ShareHelper").v("save path: %s", path)
                Toast2.success(context.getString(R.string.shareSavedsuccessfully))
            } catch (ex: Exception) {
                SelnenorLog.t("ShareHelper").e(ex, "save error")
            }
        }
    }
}
