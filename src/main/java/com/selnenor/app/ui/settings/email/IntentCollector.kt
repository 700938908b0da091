package com.selnenor.app.ui.settings.email

import kotlinx.coroutines.flow.FlowCollector

/** Adapter implementing [FlowCollector] by dispatching to [KycUploadDialog.onIntent]. */
private class IntentCollector(
    private val dialog: KycUploadDialog,
) : kotlinx.coroutines.flow.FlowCollector<IKycUploadIntent> {
    /**
     * Each emitted intent goes straight to the dialog, unfiltered and unbuffered.
     */
    override suspend fun emit(value: IKycUploadIntent) {
        dialog.onIntent(value)
    }
}
