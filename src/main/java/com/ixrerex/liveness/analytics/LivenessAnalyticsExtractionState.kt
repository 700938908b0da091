/*
 * Translates an integer update state into its matching d constant, returning null for any value
 * outside the five handled states, so callers must handle unmapped states themselves.
 */
package com.ixrerex.liveness.analytics

import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.liveness.extraction.LivenessUpdateState
import ixrerex.liveness.d

internal class LivenessAnalyticsExtractionState {
    companion object {
        fun fromExtractionUpdate(updateState: Int): d? {
            return when (updateState) {
                LivenessUpdateState.centerFace -> {
                    d.CENTER_FACE
                }

                LivenessUpdateState.faceTooClose -> {
                    d.FACE_TOO_CLOSE
                }

                LivenessUpdateState.moveFaceCloser -> {
                    d.MOVE_FACE_CLOSER
                }

                LivenessUpdateState.levelEyesAndDevice -> {
                    d.LEVEL_EYES_AND_DEVICE
                }

                // holdStill is the only case taken from ExtractionUpdateState rather than
                // LivenessUpdateState.
                ExtractionUpdateState.holdStill -> {
                    d.HOLD_STILL
                }

                else -> null
            }
        }
    }
}
