/*
 * Encodes GetAssetsFilters as three optional fields by handing each to its own converter in a
 * fixed order: an optional map from U64 keys to sequences of AddressOrNative, an optional sequence
 * of AssetType, and an optional sequence of U64. allocationSize, write and read all use that same
 * order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeGetAssetsFilters: FfiConverterRustBuffer<GetAssetsFilters> {
    override fun read(buf: ByteBuffer): GetAssetsFilters {
        return GetAssetsFilters(
            FfiConverterOptionalMapTypeU64SequenceTypeAddressOrNative.read(buf),
            FfiConverterOptionalSequenceTypeAssetType.read(buf),
            FfiConverterOptionalSequenceTypeU64.read(buf),
        )
    }

    override fun allocationSize(value: GetAssetsFilters) = (
            FfiConverterOptionalMapTypeU64SequenceTypeAddressOrNative.allocationSize(value.`assetFilter`) +
            FfiConverterOptionalSequenceTypeAssetType.allocationSize(value.`assetTypeFilter`) +
            FfiConverterOptionalSequenceTypeU64.allocationSize(value.`chainFilter`)
    )

    override fun write(value: GetAssetsFilters, buf: ByteBuffer) {
            // Null filters are passed on as they are, and each optional converter handles the null
            // case itself.
            FfiConverterOptionalMapTypeU64SequenceTypeAddressOrNative.write(value.`assetFilter`, buf)
            FfiConverterOptionalSequenceTypeAssetType.write(value.`assetTypeFilter`, buf)
            FfiConverterOptionalSequenceTypeU64.write(value.`chainFilter`, buf)
    }
}
