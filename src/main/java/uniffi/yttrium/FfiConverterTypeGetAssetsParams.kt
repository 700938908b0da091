/*
 * Serializes GetAssetsParams as the account string followed by the nested filters, reusing
 * FfiConverterTypeGetAssetsFilters for all three filter parts so their layout is defined in one
 * place.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeGetAssetsParams: FfiConverterRustBuffer<GetAssetsParams> {
    override fun read(buf: ByteBuffer): GetAssetsParams {
        return GetAssetsParams(
            FfiConverterString.read(buf),
            FfiConverterTypeGetAssetsFilters.read(buf),
        )
    }

    override fun allocationSize(value: GetAssetsParams) = (
            FfiConverterString.allocationSize(value.`account`) +
            FfiConverterTypeGetAssetsFilters.allocationSize(value.`filters`)
    )

    override fun write(value: GetAssetsParams, buf: ByteBuffer) {
            FfiConverterString.write(value.`account`, buf)
            // Filters are written after the account, matching the order read uses.
            FfiConverterTypeGetAssetsFilters.write(value.`filters`, buf)
    }
}
