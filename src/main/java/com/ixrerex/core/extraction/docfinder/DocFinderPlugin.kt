/*
 * Plugs document detection into the extraction framework. It builds the DocFinder client from the
 * controller's context, scope provider and DocFinder settings, supplies the matching overlay, and
 * manages the ML models it depends on. preload fetches the models through the CDN feature model,
 * bounded by the configured CDN timeout, and records analytics events when a model comes from
 * bundled assets. isUsable gates the plugin on the corner detection model being available and on
 * DocFinder being enabled in the extraction mode.
 */
package com.ixrerex.core.extraction.docfinder

import androidx.annotation.Keep
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.core.extraction.docfinder.overlay.DocFinderOverlay
import com.ixrerex.core.models.DocfinderSettingsModel
import com.ixrerex.core.models.ExtractionModeModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.models.SettingsModel
import com.ixrerex.core.models.TimeoutModel
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.plugins.ExtractionPlugin

/**
 * DocFinder "Plug-in" via the 'ExtractionPlugin' interface
 */

@Keep
class DocFinderPlugin: ExtractionPlugin {


    override fun getExtractionClient(controller: Controller): ExtractionClient {
        return DocFinderClient(
            controller.context,
            controller.scopeProvider,
            controller.dataManager.get(DocfinderSettingsModel::class.java)
        )
    }

    override fun getOverlay(mobileContext: MobileContext): Overlay {
        return DocFinderOverlay(mobileContext)
    }

    override fun isApplicableFor(controller: Controller, scanPartModel: ScanPartModel): Boolean {
        return super.isApplicableFor(controller, scanPartModel)
    }

    override fun isUsable(controller: Controller): Boolean {
        //make sure the required ML model used for document detection is available
        //through CDN or already available in the bundled assets
        return controller.dataManager.get(CDNFeatureModel::class.java).has(CORNER_DETECTION_MODEL)
                && controller.dataManager.get(ExtractionModeModel::class.java).docFinderEnabled
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        InterruptedException::class
    )
    override fun preload(controller: Controller) {
        super.preload(controller)
        val timeouts = controller.dataManager.get(TimeoutModel::class.java)
        val cdnFeatureModel = controller.dataManager.get(CDNFeatureModel::class.java)
        cdnFeatureModel.load(CORNER_DETECTION_MODEL, timeouts.cdn)
        // When the lookup yields null, the let block is skipped and no bundle event is recorded.
        cdnFeatureModel.get(CORNER_DETECTION_MODEL)?.let { entry ->
            if (entry.isAssetFile) {
                Analytics.add(MobileEvents.misc("docFinderInBundle"))
            }
        }
        // The classifier model is fetched only when analytics is enabled, and isUsable does not
        // require it, so DocFinder can run without it.
        if (controller.dataManager.get(SettingsModel::class.java).isAnalyticsEnabled) {
            cdnFeatureModel.load(CLASSIFIER_MODEL, timeouts.cdn)
            cdnFeatureModel.get(CLASSIFIER_MODEL)?.let { entry ->
                if (entry.isAssetFile) {
                    Analytics.add(MobileEvents.misc("classifierOnDeviceInBundle"))
                }
            }
        }
    }

    override fun unload() {
        super.unload()
    }

    override val version: String = "4.13.0 (1)"

    companion object {
        /**
         * These keys are used both to load the models and to check their availability in the CDN
         * feature model.
         */
        const val CORNER_DETECTION_MODEL = "docfinderModel"
        const val CLASSIFIER_MODEL = "classifierOnDeviceV2"
    }

}
