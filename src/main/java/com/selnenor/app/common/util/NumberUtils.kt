/*
 * Lets a caller pick a photo from the gallery or camera, check it, upload it, and get back an
 * upload key plus a decoded thumbnail. Each picker call becomes a suspend function by handing a
 * callback object the waiting continuation. The pick then passes path, size and format checks
 * before two concurrent jobs run, one decoding the bitmap and one fetching a presigned URL and
 * sending the file. Errors come back as Result.failure, while cancellation, including the user
 * backing out of the picker, is rethrown.
 */
package com.selnenor.app.common.util

import android.app.Activity
import android.graphics.Bitmap
import app.resource.getString
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.selnenor.app.R
import com.selnenor.app.manager.user.UserHttpApi
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import picker.CropCallback
import picker.PickResult
import picker.PictureCallback
import picker.PictureHelper

object PhotoUploadHelper {
    /**
     * Compared against the lowercased text after the file's last dot, so "IMG.PNG" passes, and a
     * name with no dot never matches.
     */
    private val allowedImageExtensions = setOf("jpeg", "jpg", "png", "gif", "webp")

    // 启动相册，选图后上传
    suspend fun awaitOpenGalleryUntilUploaded(
        activity: Activity,
        scene: String,
        cropCallback: CropCallback?,
        onUploadingChange: (Boolean) -> Unit = {},
    ): Result<UploadResult> {
        // Any pick failure collapses into one generic error here. A user cancel never arrives here
        // as a value, because the picker wrapper rethrows it.
        val pickResult = suspendSelectPictureFromGallery(activity, cropCallback)
            .getOrNull() ?: return Result.failure(RuntimeException("select picture failed"))
        return suspendUploadPhoto(scene, pickResult, onUploadingChange)
    }
    // 启动相机，拍照后上传
    suspend fun awaitOpenCameraUntilUploaded(
        activity: Activity,
        scene: String,
        cropCallback: CropCallback?,
        onUploadingChange: (Boolean) -> Unit = {},
    ): Result<UploadResult> {
        val pickResult = suspendTakePictureFromCamera(activity, cropCallback)
            .getOrNull() ?: return Result.failure(RuntimeException("take picture failed"))
        return suspendUploadPhoto(scene, pickResult, onUploadingChange)
    }
    suspend fun suspendSelectPictureFromGallery(
        activity: Activity,
        cropCallback: CropCallback?,
    ): Result<PickResult> {
        // On a user cancel the callback resumes with a CancellationException, so the first catch
        // rethrows it and the whole await chain is cancelled instead of returning a failure. Other
        // exceptions, such as a null pick result, become Result.failure.
        return try {
            Result.success(
                suspendCancellableCoroutine<PickResult> { cont ->
                    PictureHelper.selectPicture(
                        activity,
                        cropCallback,
                        GalleryResultCallback(cont),
                    )
                },
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun suspendTakePictureFromCamera(
        activity: Activity,
        cropCallback: CropCallback?,
    ): Result<PickResult> {
        // Same bridging as the gallery path, using the camera callback.
        return try {
            Result.success(
                suspendCancellableCoroutine<PickResult> { cont ->
                    PictureHelper.takePictureFromCamera(
                        activity,
                        cropCallback,
                        CameraResultCallback(cont),
                    )
                },
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    // 校验图片后上传，同时加载 Bitmap
    suspend fun suspendUploadPhoto(
        name: String,
        pickResult: PickResult,
        onUploading: (Boolean) -> Unit = {},
    ): Result<UploadResult> {
        val path = pickResult.selectResultPath

        // 从路径中截取文件名
        val fileName = runCatching { path?.substring(path.lastIndexOf("/") + 1) }.getOrNull()
        // 非空判断
        if (fileName.isNullOrBlank()) {
            // The name is checked before the path, so a null path fails with the name message. For
            // "/sdcard/a/b.jpg" the last slash is at 9, giving "b.jpg". A path ending in "/" gives
            // a blank name and fails. A path with no slash keeps its whole text, since lastIndexOf
            // returns -1.
            return Result.failure(IllegalArgumentException("name is null or blank"))
        }
        if (path.isNullOrBlank()) {
            return Result.failure(IllegalArgumentException("file path is null or blank"))
        }

        val uploadFile = File(path)
        if (!uploadFile.exists()) {
            return Result.failure(IllegalArgumentException("file does not exist"))
        }

        // 文件大小判断
        val fileSize = uploadFile.length()
        if (fileSize <= 0) {
            return Result.failure(IllegalArgumentException("size <= 0"))
        }
        // The limit is 5,242,880 bytes: a file of exactly that size passes, and one byte more
        // fails with the localized oversize message.
        if (fileSize > 5 * 1024 * 1024) {
            return Result.failure(
                FileSizeExceededException(getString(R.string.email_change_error_image_oversize)),
            )
        }

        // 文件格式判断
        val extension = uploadFile.extension.lowercase()
        if (!allowedImageExtensions.contains(extension)) {
            return Result.failure(
                InvalidFileFormatException(getString(R.string.email_change_error_image_invalid_format)),
            )
        }

        // Signals the start before the network work. It is paired with the false call after the
        // try, which runs for both success and failure results.
        onUploading(true)

        val resultOfAll = try {
            // Both jobs are children of this scope. If the upload job throws, the bitmap job is
            // cancelled and the exception surfaces here, where it is wrapped as a failure.
            Result.success(
                coroutineScope {
                    // 获取本地文件，转换为 Bitmap
                    val deferredBitmap =
                        async {
                            // A null bitmap is allowed and does not fail the upload.
                            loadBitmap(pickResult.selectResultPath)
                        }

                    // 获取上传的链接
                    val deferredUrl =
                        async {
                            // 获取上传Key值，上传图片
                            val uploadKeyInfo =
                                UserHttpApi.suspendGenerateUploadUrl(
                                    name,
                                ).getOrThrow()

                            val url = uploadKeyInfo.presignedUrl ?: ""
                            // The URL request must succeed before the file is sent, because
                            // getOrThrow turns its failure into an exception for this scope. A
                            // false from the uploader is likewise turned into an exception, so the
                            // whole result fails.
                            val result = VideoUploader.uploadFileToS3(url, pickResult.selectResultPath)
                            if (result) {
                                uploadKeyInfo.key ?: ""
                            } else {
                                throw RuntimeException("Upload to S3 failed")
                            }
                        }

                    // Waits for both jobs. The key from the URL request, not the presigned URL, is
                    // returned as submitUrl.
                    UploadResult(
                        submitUrl = deferredUrl.await(),
                        thumbnail = deferredBitmap.await(),
                    )
                },
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller is not reported as an upload failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        onUploading(false)
        return resultOfAll
    }
    /**
     * 加载 bitmap
     */
    suspend fun loadBitmap(path: String?): Bitmap? =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher. It returns null for a blank path, a missing file, or any
            // exception while decoding; otherwise it returns whatever the decode call yields.
            if (path.isNullOrBlank()) return@withContext null
            try {
                val file = File(path)
                if (!file.exists()) return@withContext null

                val bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path)
                return@withContext bitmap
            } catch (e: Exception) {
                // 记录日志或上报异常
                e.printStackTrace()
                return@withContext null
            }
        }

    private class CameraResultCallback(private val cont: CancellableContinuation<PickResult>) : PictureCallback {
        override fun onCancel() {
            // isCompleted is true once the continuation has been resumed or cancelled. A late or
            // repeated callback is therefore ignored instead of resuming twice, which would throw.
            if (cont.isCompleted) return
            // A cancel from the camera screen is delivered as a CancellationException, which the
            // wrapper rethrows.
            cont.resumeWithException(CancellationException("Cameral cancel"))
        }

        override fun onResult(pictureInfo: PickResult?) {
            if (cont.isCompleted) return
            if (pictureInfo != null) {
                cont.resume(pictureInfo)
            } else {
                cont.resumeWithException(RuntimeException("pictureInfo is null"))
            }
        }
    }

    /**
     * Same contract as the camera callback, for gallery picks.
     */
    private class GalleryResultCallback(private val cont: CancellableContinuation<PickResult>) : PictureCallback {
        override fun onCancel() {
            if (cont.isCompleted) return
            cont.resumeWithException(CancellationException("Gallery cancel"))
        }

        override fun onResult(pictureInfo: PickResult?) {
            if (cont.isCompleted) return
            if (pictureInfo != null) {
                cont.resume(pictureInfo)
            } else {
                cont.resumeWithException(RuntimeException("pictureInfo is null"))
            }
        }
    }
}
