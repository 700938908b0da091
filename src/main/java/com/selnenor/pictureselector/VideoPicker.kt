/*
 * Gets one video, either from the system photo picker or by recording with the PictureSelector
 * camera, and reports it to a VideoCallback. The picker path needs register first, because
 * selectVideo only launches a launcher already stored for that activity. selectVideo saves the
 * listener for the activity, and the picker's result reaches that listener through dispatchResult.
 * Recording hands the listener straight to a VideoPickCallback. Both maps are keyed by activity
 * and emptied by unRegister, which register also attaches to ON_DESTROY.
 */
package com.selnenor.pictureselector

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.selnenor.android.runtime.log.SelnenorLog
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.config.SelectMimeType
import picker.VideoCallback
import java.util.WeakHashMap

object VideoPicker {
    private val debug = SelnenorLog.isDebug()
    /**
     * The launcher's callback holds its activity, so weak keys alone don't free an entry; register
     * removes it when the activity is destroyed, even if unRegister is never called.
     */
    private val launchers = WeakHashMap<FragmentActivity, ActivityResultLauncher<PickVisualMediaRequest>>()
    /**
     * Holds the listener for each activity's latest request, so a second request replaces the
     * first one's listener.
     */
    private val listeners = WeakHashMap<Activity, VideoCallback>()

    /**
     * A null uri means the picker closed with nothing chosen. A chosen uri becomes a VideoInfo
     * whose path is the Uri's path component and whose media is null.
     */
    private fun dispatchResult(activity: FragmentActivity, uri: Uri?) {
        activity.let {
            listeners[activity]?.apply {
                if (uri == null) {
                    onCancel()
                } else {
                    onResult(VideoInfo(uri, uri.path))
                }
            }
        }
    }

    /**
     * Registers the system photo picker launcher for the given activity.
     */
    fun register(activity: FragmentActivity?) {
        // registerForActivityResult throws once the activity has reached STARTED, so this must run
        // early, for example in onCreate.
        if(activity == null) return

        activity.apply {
            val launcher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()){
                dispatchResult(this, it)
            }
            launchers[activity] = launcher
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) unRegister(activity)
            })
        }
    }

    fun selectVideo(
        activity: Activity,
        listener: VideoCallback,
    ) {
        if(activity is FragmentActivity) {
            // With no registered launcher the call returns without calling the listener. A plain
            // Activity that is not a FragmentActivity is also ignored.
            val launcher = launchers[activity] ?: return
            listeners[activity] = listener
            launcher.launch(PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly)
                .build())
        }
    }

    fun recordVideo(
        activity: Activity,
        listener: VideoCallback,
    ) {
        if(activity is FragmentActivity) {
            listeners[activity] = listener
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofVideo())
                .forResult(VideoPickCallback(listener))
        }
    }

    fun unRegister(activity: FragmentActivity?) {
        launchers.remove(activity)
        listeners.remove(activity)
    }

    private class VideoPickCallback(private val listener: VideoCallback) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {
            listener.onCancel()
        }

        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            // A null or empty result is reported as a cancel, and when several items come back
            // only the first is used.
            if (result.isNullOrEmpty()) {
                listener.onCancel()
            } else {
                val media = result.get(0)
                listener.onResult(media?.let { VideoInfo.create(it) })
            }
        }
    }
}
