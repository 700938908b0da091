/*
 * Passes each KycUploadEvent emitted into this collector to the dialog's onIntent, so collecting a
 * flow with it drives the dialog.
 */
package com.selnenor.app.ui.settings.email

import kotlinx.coroutines.flow.FlowCollector

/** Adapter implementing [FlowCollector] by dispatching to [KycUploadDialog.onIntent]. */
internal class IntentCollector(
    private val dialog: KycUploadDialog,
) : kotlinx.coroutines.flow.FlowCollector<KycUploadEvent> {
    override suspend fun emit(value: KycUploadEvent) {
        dialog.onIntent(value)
    }
}
