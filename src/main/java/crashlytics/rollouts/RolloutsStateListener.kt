/*
 * On each rollout state change, copies every assignment's rollout id, parameter key, parameter
 * value, variant id and template version into a CrashlyticsRolloutAssignment, passes the list to
 * the ContractManager, then logs.
 */
package crashlytics.rollouts

import ig.ContractManager
import ig.CrashlyticsRolloutAssignment
import xh.RolloutAssignment
import xh.RolloutsState
import xh.RolloutsStateCallback

class RolloutsStateListener(private val userMetadata: ContractManager) : RolloutsStateCallback {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {

        val assignments = rolloutsState.rolloutAssignments.map { it: RolloutAssignment ->
            CrashlyticsRolloutAssignment.create(it.rolloutId, it.parameterKey, it.parameterValue,
                it.variantId, it.templateVersion)
        }

        userMetadata.updateRolloutsState(assignments)

        Logger.getLogger().d("Updated Crashlytics Rollout State")
    }
}
