package com.selnenor.app.ui.settings.email

/**
 * Start of the e-mail rebind flow as the server sets it: requestId ties the verification steps
 * together, and hasAsset says the account holds assets (which adds the KYC upload step).
 */
data class SecurityFlowConfig(
    val hasAsset: Boolean,
    val requestId: String,
)
