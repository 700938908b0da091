/*
 * Binds only the native function that returns the contract version as an Int.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Library

/**
 * JNA interface mapping
 */
internal interface IntegrityCheckingUniffiLib : Library {
    fun ffi_uniffi_yttrium_uniffi_contract_version(): Int
}
