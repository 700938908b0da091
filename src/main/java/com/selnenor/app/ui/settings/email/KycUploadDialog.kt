/*
 * Runs the KYC form as a full-screen Compose dialog with one-way data flow. KycUploadComponent
 * renders the immutable state and emits KycUploadEvent values into a shared flow. A collector
 * started in init routes them to onIntent, which either copies one field into a new state or
 * starts an action. Photo actions open a source sheet and start a camera or gallery flow with the
 * tapped side's callback. The public methods below write upload progress and results into state.
 * Submit posts the collected fields and file urls under requestId.
 */
package com.selnenor.app.ui.settings.email

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import app.errorcode.errorMsg
import app.log.Toast2
import app.util.DensityUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.databinding.DialogChooseUploadFileBinding
import com.selnenor.app.manager.user.UserHttpApi
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.settings.crop.SelnenorCropActivity
import com.selnenor.compose.FullScreenComposeDialog
import java.util.ArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Last step of the e-mail rebind for an account that holds assets: name, country, state and a
 * contact e-mail, both sides of an ID document and a selfie video. Submit sends them under the
 * flow's requestId; it is enabled only when every field is filled and every upload has succeeded.
 */
class KycUploadDialog(
    val activity: BaseActivity,
    private val requestId: String,
) : FullScreenComposeDialog(activity, R.style.VerifyCodeDialogStandard) {

    /** Receives the upload state of one document side. */
    fun interface KycUploadCallback {
        fun onUploadStateChange(uploadState: UploadState)
    }

    /**
     * A Compose snapshot state, so assigning a new copy recomposes the content. Fields are only
     * ever replaced through copy, never mutated in place.
     */
    internal var state: KycUploadState by mutableStateOf(
        KycUploadState(
            countryRegion = "",
            stateProvince = "",
            lastName = "",
            firstName = "",
            contactEmail = "",
            frontDocumentUploadState = UploadState.UploadInitial(R.string.email_change_kyc_upload_document),
            backDocumentUploadState = UploadState.UploadInitial(R.string.email_change_kyc_upload_document),
            videoUploadState = UploadState.UploadInitial(R.string.email_change_kyc_upload_video),
        )
    )

    /**
     * One buffer slot lets tryEmit from the UI succeed without suspending while the collector is
     * still busy. With that slot full, tryEmit returns false and the event is not delivered.
     */
    private val intents = MutableSharedFlow<KycUploadEvent>(extraBufferCapacity = 1)

    /**
     * Each callback writes only its own side. Passing it through choosePhotoSource makes a flow
     * update just the side that was tapped.
     */
    private val frontCallback = KycUploadCallback { state = state.copy(frontDocumentUploadState = it) }
    private val backCallback = KycUploadCallback { state = state.copy(backDocumentUploadState = it) }

    init {
        // Collection runs in the dialog's lifecycleScope, so it ends with the dialog's lifecycle.
        lifecycleScope.launch { intents.collect(IntentCollector(this@KycUploadDialog)) }
    }

    override fun composeContent(): @Composable () -> Unit {
        return {
            // The result of tryEmit is ignored, so an event emitted while the buffer slot is taken
            // is dropped.
            KycUploadComponent(state = state, onEvent = { intents.tryEmit(it) })
        }
    }

    fun onIntent(intent: KycUploadEvent) {
        when (intent) {
            is KycUploadEvent.FirstNameChange -> state = state.copy(firstName = intent.value)
            is KycUploadEvent.LastNameChange -> state = state.copy(lastName = intent.value)
            is KycUploadEvent.CountryRegionChange -> state = state.copy(countryRegion = intent.value)
            is KycUploadEvent.StateProvinceChange -> state = state.copy(stateProvince = intent.value)
            is KycUploadEvent.ContactEmailChange -> state = state.copy(contactEmail = intent.value)
            KycUploadEvent.ClickBack -> dismiss()
            // The tutorial link and the video upload tile both open the same guide, and recording
            // starts only from that guide.
            KycUploadEvent.ClickViewTutorial -> showVideoGuide()
            KycUploadEvent.ClickUploadFront -> choosePhotoSource(frontCallback)
            KycUploadEvent.ClickUploadBack -> choosePhotoSource(backCallback)
            KycUploadEvent.ClickUploadVideo -> showVideoGuide()
            KycUploadEvent.ClickSubmit -> submit()
        }
    }

    /**
     * Take a photo or pick one, in the app's upload-source sheet.
     */
    private fun choosePhotoSource(callback: KycUploadCallback) {
        // A new sheet and binding are built on every tap. Each option dismisses the sheet before
        // starting its flow.
        val sheet = BottomSheetDialog(activity, R.style.BottomSheetDialogFont)
        val binding = DialogChooseUploadFileBinding.inflate(LayoutInflater.from(activity))
        binding.layoutTakePhoto.setOnClickListener {
            sheet.dismiss()
            lifecycleScope.launch { CameraUploadFlow(this@KycUploadDialog, callback).start() }
        }
        binding.layoutUploadPhoto.setOnClickListener {
            sheet.dismiss()
            lifecycleScope.launch { GalleryUploadFlow(this@KycUploadDialog, callback).start() }
        }
        sheet.setContentView(binding.root)
        sheet.show()
    }

    private fun showVideoGuide() {
        VideoUploadGuideDialog(
            activity,
            onGoToRecord = { lifecycleScope.launch { RecordVideoUploadFlow(this@KycUploadDialog).start() } }
        ).show()
    }

    /**
     * Document photos are cropped to an ID-card frame (85.6 x 54 mm) 90% of the screen wide.
     */
    fun onStartCrop(
        activity: Activity,
        rawUri: Uri,
        outputUri: Uri,
        existingPaths: ArrayList<String>?,
        intentLauncher: ActivityResultLauncher<Intent>,
    ) {
        // With a 1080 px wide screen the frame is 972 px wide and 972 / (85.6 / 54) ≈ 613 px high.
        val width = DensityUtils.getScreenWidth() * 0.9f
        SelnenorCropActivity.launch(activity, width, width / ID_CARD_RATIO, rawUri, outputUri, intentLauncher)
    }

    fun onPhotoUploadingChange(uploading: Boolean, callback: KycUploadCallback) {
        // false leaves the state unchanged, so the side stays loading until uploadSucceeded or
        // resetUpload writes it.
        if (uploading) callback.onUploadStateChange(UploadState.UploadLoading())
    }

    fun uploadSucceeded(submitUrl: String, thumbnail: Bitmap?, callback: KycUploadCallback) {
        callback.onUploadStateChange(UploadState.UploadSuccess(submitUrl, thumbnail))
    }

    fun resetUpload(callback: KycUploadCallback) {
        // Marks the side as failed, not initial, so the UI can show the retry state.
        callback.onUploadStateChange(UploadState.UploadFailed)
    }

    /**
     * Upload progress of the video; the outcome arrives through videoUploadSucceeded or
     * videoUploadFailed.
     */
    fun finishVideoUpload(uploading: Boolean) {
        // Only the video sets showLoadingTips. As with photos, false changes nothing.
        if (uploading) state = state.copy(videoUploadState = UploadState.UploadLoading(showLoadingTips = true))
    }

    fun videoUploadSucceeded(submitUrl: String, thumbnail: Bitmap?) {
        state = state.copy(videoUploadState = UploadState.UploadSuccess(submitUrl, thumbnail))
    }

    fun videoUploadFailed() {
        state = state.copy(videoUploadState = UploadState.UploadFailed)
    }

    /**
     * A cancelled pick is no error and shows nothing.
     */
    fun showError(e: Throwable) {
        // Covers coroutine cancellation as well as a pick the user backs out of.
        if (e is CancellationException) return
        Toast2.error(e.errorMsg())
    }

    private fun submit() {
        // The same check is applied here, so a submit event for an incomplete form does nothing.
        if (!isFormValid(state)) return
        // A snapshot, so edits made while the request runs do not change what is sent.
        val form = state
        lifecycleScope.launch {
            DialogUtils.showTransparentLoadingDialog()
            // Failures come back inside a Result and are not thrown, so the loading dialog is
            // closed before either outcome is handled.
            val result = UserHttpApi.suspendSubmitInfo(
                requestId = requestId,
                countryCode = form.countryRegion,
                regionKey = form.stateProvince,
                firstNameEn = form.firstName,
                lastNameEn = form.lastName,
                emailCode = form.contactEmail,
                credentialIdFrontLink = form.frontDocumentUploadState.fileUrl,
                credentialIdBackLink = form.backDocumentUploadState.fileUrl,
                credentialSelfieLink = form.videoUploadState.fileUrl,
            )
            DialogUtils.cancelLoadingDialog()
            // Success closes the dialog. A failure shows a toast and leaves the dialog open with
            // the form intact for another try.
            result.onSuccess { dismiss() }
            result.exceptionOrNull()?.let { showError(it) }
        }
    }

    private companion object {
        /**
         * About 1.585, the width-to-height ratio of an ID-1 card.
         */
        const val ID_CARD_RATIO = 85.6f / 54f
    }
}
