package viewmodel

import com.selnenor.app.common.bean.RebindEmailInitialConfigRaw

/**
 * Settings of a security flow such as changing the bound email: the server's request id for the
 * flow, and whether the account holds assets (which asks for the old password too).
 */
data class SecurityFlowConfig(
    val requestId: String,
    val hasAsset: Boolean,
)

/**
 * Turns the server's initial rebind-email config into a SecurityFlowConfig. A missing request id
 * becomes an empty string.
 */
object RebindEmailInitialConfigMapper {
    fun transform(raw: RebindEmailInitialConfigRaw): SecurityFlowConfig =
        SecurityFlowConfig(requestId = raw.requestId.orEmpty(), hasAsset = raw.hasAsset)
}
