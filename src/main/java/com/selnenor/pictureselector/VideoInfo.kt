/*
 * Holds a picked video's Uri, path and optional LocalMedia; create parses the media's path into
 * the Uri and keeps availablePath as path.
 */
package com.selnenor.pictureselector

import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia

class VideoInfo(
    val uri: Uri?,
    val path: String?,
    val media: LocalMedia? = null
){
    companion object {
        fun create(localMedia: LocalMedia): VideoInfo {
            val videoUri = localMedia.path?.let { Uri.parse(it) }
            return VideoInfo(videoUri, localMedia.availablePath, localMedia)
        }
    }
}
