/*
 * Enumerates two KYC scene values, None and EvneLorUSD.
 */
package com.selnenor.app.ui.kyc

enum class KycScene {
    None,
    EvneLorUSD
}
