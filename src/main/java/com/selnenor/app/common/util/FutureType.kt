/*
 * Gets a video from the camera or gallery, turns it into a local file, checks it, and then uploads
 * it to a presigned URL while a thumbnail is extracted at the same time. The picker callbacks are
 * turned into suspend calls with suspendCancellableCoroutine, and their VideoInfo goes to
 * suspendUploadVideo. That method resolves a File, rejects empty, oversized or unsupported files,
 * then runs extractThumbnail and the URL request plus uploadFileToS3 side by side. Copies made in
 * the cache directory are deleted on every exit path once a File exists, and the loading callback
 * is called with true and then false only around the upload itself.
 */
package com.selnenor.app.common.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import app.resource.getString

import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.net.http.callback.BaseResponseCallback
import com.selnenor.app.R
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.pictureselector.VideoInfo
import com.selnenor.pictureselector.VideoPicker

import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import okhttp3.Response

import picker.VideoCallback

object VideoUploader {

    /**
     * Lowercase extensions that suspendUploadVideo accepts; cache copies named .3gp or .avi by
     * getVideoFileFromInfo are not in this set and get rejected.
     */
    private val videoExtensions = setOf("mp4", "webm", "mov")

    suspend fun awaitRecordVideoUntilUploaded(
        activity: Activity,
        scene: String,
        onUploadingChange: (Boolean) -> Unit = ::ignoreRecordResult,
    ): Result<UploadResult> {
        // A user cancel arrives as a rethrown CancellationException and cancels the caller instead
        // of returning here, so only other picker errors become this failure, and their original
        // cause is dropped.
        val videoInfo = suspendRecordVideoFromCamera(activity).getOrNull()
            ?: return Result.failure(RuntimeException("record video failed"))
        return suspendUploadVideo(activity, scene, videoInfo, onUploadingChange)
    }

    suspend fun awaitSelectVideoUntilUploaded(
        activity: Activity,
        scene: String,
        onUploadingChange: (Boolean) -> Unit = ::ignoreSelectResult,
    ): Result<UploadResult> {
        val videoInfo = suspendSelectVideoFromGallery(activity).getOrNull()
            ?: return Result.failure(RuntimeException("select video failed"))
        return suspendUploadVideo(activity, scene, videoInfo, onUploadingChange)
    }

    /**
     * No-op defaults for the loading callback, used when the caller does not track upload state.
     */
    private fun ignoreRecordResult(@Suppress("UNUSED_PARAMETER") ignored: Boolean) = Unit

    private fun ignoreSelectResult(@Suppress("UNUSED_PARAMETER") ignored: Boolean) = Unit

    private fun ignoreUploadResult(@Suppress("UNUSED_PARAMETER") ignored: Boolean) = Unit

    /**
     * Matching is by path substring, so a file that was found by its own path outside cacheDir is
     * never deleted.
     */
    private fun deleteIfCacheCopy(context: Context, file: File) {
        if (file.absolutePath.contains(context.cacheDir.absolutePath)) file.delete()
    }

    /**
     * 提取视频缩略图
     * @param videoFile 视频文件
     * @return 缩略图Bitmap，如果失败返回null
     */
    suspend fun extractThumbnail(videoFile: File): Bitmap? = withContext(Dispatchers.IO) {
        // Declared outside the try so that finally can release it even when setDataSource throws.
        var retriever: MediaMetadataRetriever? = null
        var bitmap: Bitmap? = null
        try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoFile.absolutePath)
            // 获取1秒处的帧作为缩略图
            bitmap = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                retriever?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Stays null when opening the file or reading the frame fails, because the exception is
        // only printed.
        bitmap
    }

    /**
     * 将 VideoInfo 转换为 File 对象
     */
    suspend fun getVideoFileFromInfo(context: Context, videoInfo: VideoInfo): File? = withContext(Dispatchers.IO) {
        // A readable path is used directly with no copy, so the caller's later cleanup leaves it
        // in place unless it lies under cacheDir.
        videoInfo.path?.let { path ->
            val file = File(path)
            if (file.exists()) {
                return@withContext file
            }
        }

        // Otherwise the content URI is copied into a new file in cacheDir, and that copy is what
        // later gets deleted.
        videoInfo.uri?.let { uri ->
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                    ?: return@withContext null

                val mimeType = context.contentResolver.getType(uri)
                // The first substring match wins. For example, "video/webm" gives .webm, while
                // "video/quicktime" or a null type matches nothing and falls back to .mp4.
                val extension = when {
                    mimeType?.contains("mp4") == true -> ".mp4"
                    mimeType?.contains("3gp") == true -> ".3gp"
                    mimeType?.contains("mov") == true -> ".mov"
                    mimeType?.contains("avi") == true -> ".avi"
                    mimeType?.contains("webm") == true -> ".webm"
                    else -> ".mp4"
                }

                val tempFile = File(
                    context.cacheDir,
                    "temp_video_${System.currentTimeMillis()}$extension",
                )

                // use closes both streams even if copyTo throws.
                inputStream.use { input ->
                    FileOutputStream(tempFile).use { output ->
                        input.copyTo(output)
                    }
                }

                return@withContext tempFile
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Reached when neither the path nor the URI gave a file, or when the copy threw.
        null
    }

    /**
     * 暂停函数：打开相机录制视频
     */
    suspend fun suspendRecordVideoFromCamera(activity: Activity): Result<VideoInfo> {
        return try {
            val videoInfo = suspendCancellableCoroutine<VideoInfo> { continuation ->
                VideoPicker.recordVideo(
                    activity,
                    object : VideoCallback {
                        // The isCompleted guard ignores a second callback, since resuming a
                        // continuation twice throws IllegalStateException. Cancel is reported as
                        // cancellation, not as a failed Result.
                        override fun onCancel() {
                            if (continuation.isCompleted) return
                            continuation.resumeWithException(CancellationException("Cameral cancel"))
                        }

                        override fun onResult(videoInfo: VideoInfo?) {
                            if (continuation.isCompleted) return
                            if (videoInfo != null) {
                                continuation.resume(videoInfo)
                            } else {
                                continuation.resumeWithException(RuntimeException("videoInfo is null"))
                            }
                        }
                    },
                )
            }
            Result.success(videoInfo)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * 暂停函数：从相册选择视频
     */
    suspend fun suspendSelectVideoFromGallery(activity: Activity): Result<VideoInfo> {
        return try {
            // Same bridge as suspendRecordVideoFromCamera; a gallery cancel likewise cancels the
            // calling coroutine.
            val videoInfo = suspendCancellableCoroutine<VideoInfo> { continuation ->
                VideoPicker.selectVideo(
                    activity,
                    object : VideoCallback {
                        override fun onCancel() {
                            if (continuation.isCompleted) return
                            continuation.resumeWithException(CancellationException("Gallery cancel"))
                        }

                        override fun onResult(videoInfo: VideoInfo?) {
                            if (continuation.isCompleted) return
                            if (videoInfo != null) {
                                continuation.resume(videoInfo)
                            } else {
                                continuation.resumeWithException(RuntimeException("videoInfo is null"))
                            }
                        }
                    },
                )
            }
            Result.success(videoInfo)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * 暂停函数：上传视频文件到AWS
     * @param context Context
     * @param videoInfo VideoInfo
     * @return Result<UploadResult> 包含上传结果和缩略图
     */
    suspend fun suspendUploadVideo(
        context: Context,
        tag: String,
        videoInfo: VideoInfo,
        callback: (Boolean) -> Unit = ::ignoreUploadResult,
    ): Result<UploadResult> {
        // Failing here returns before any cleanup or callback, since there is no file to delete.
        val videoFile = getVideoFileFromInfo(context, videoInfo)
            ?: return Result.failure(IllegalArgumentException("Cannot get video file from videoInfo"))

        // 检查文件大小：小于等于0返回失败
        val fileSize = videoFile.length()
        // Zero-length files are refused, and a cache copy is deleted before returning.
        if (fileSize <= 0) {
            withContext(Dispatchers.IO) { deleteIfCacheCopy(context, videoFile) }
            return Result.failure(IllegalArgumentException("size <= 0"))
        }

        // 检查文件大小：超过100MB返回失败
        if (fileSize > 100 * 1024 * 1024) { // 100MB in bytes
            withContext(Dispatchers.IO) { deleteIfCacheCopy(context, videoFile) }
            return Result.failure(FileSizeExceededException(getString(R.string.email_change_error_video_oversize)))
        }

        // 检查文件格式：只支持mp4、webm、mov格式
        val fileExtension = videoFile.extension.lowercase(Locale.ROOT)
        if (!videoExtensions.contains(fileExtension)) {
            withContext(Dispatchers.IO) { deleteIfCacheCopy(context, videoFile) }
            return Result.failure(InvalidFileFormatException(getString(R.string.email_change_error_video_invalid_format)))
        }

        // 在上传前触发loading
        callback(true)
        val uploadResult = try {
            // coroutineScope ties both async jobs together: if the upload throws, the thumbnail
            // job is cancelled and the exception reaches the catch below.
            val result = coroutineScope {
                val deferredThumbnail = async { extractThumbnail(videoFile) }
                val deferredUpload = async {
                    val config = UserHttpApi.suspendGenerateUploadUrl(tag).getOrThrow()
                    // A missing URL becomes blank, which makes uploadFileToS3 return false and
                    // leads to the "Upload to S3 failed" exception.
                    val url = config.presignedUrl ?: ""
                    val filePath = videoFile.absolutePath
                    val uploadSuccess = uploadFileToS3(url, filePath)
                    // The cache copy is removed as soon as the PUT finishes, whether or not it
                    // succeeded.
                    if (filePath.contains(context.cacheDir.absolutePath)) {
                        withContext(Dispatchers.IO) {
                            videoFile.delete()
                        }
                    }
                    if (!uploadSuccess) {
                        throw RuntimeException("Upload to S3 failed")
                    }
                    // The storage key becomes UploadResult.submitUrl, or an empty string when the
                    // config has none.
                    config.key ?: ""
                }
                // Both results are needed; a failed thumbnail gives only a null bitmap and does
                // not fail the upload.
                val fileKey = deferredUpload.await()
                val thumbnailBitmap = deferredThumbnail.await()
                UploadResult(
                    submitUrl = fileKey,
                    thumbnail = thumbnailBitmap,
                )
            }
            Result.success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        } finally {
            // NonCancellable lets the cleanup run even after cancellation. Deleting a file that is
            // already gone just returns false, and callback(false) pairs with the earlier
            // callback(true).
            withContext(NonCancellable + Dispatchers.IO) { deleteIfCacheCopy(context, videoFile) }
            callback(false)
        }
        return uploadResult
    }

    /**
     * 上传文件到S3
     */
    suspend fun uploadFileToS3(
        presignedUrl: String,
        filePath: String,
    ): Boolean {
        // Blank input returns false at once, with no request made.
        if (presignedUrl.isBlank() || filePath.isBlank()) return false
        return suspendCancellableCoroutine { continuation ->
            HttpUtils.putFile(
                presignedUrl,
                filePath,
                object : BaseResponseCallback<Boolean>() {
                    override fun onFail(exception: Exception) {
                        // isActive skips a resume after cancellation or after an earlier resume of
                        // this continuation.
                        if (continuation.isActive) {
                            continuation.resumeWithException(exception)
                        }
                    }

                    override fun onSuccess(result: Boolean, statusCode: Int) {
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }

                    // isSuccessful is true only for HTTP status codes 200 to 299.
                    override fun parseResponse(response: Response, statusCode: Int): Boolean {
                        return response.isSuccessful
                    }
                },
            )
        }
    }
}
