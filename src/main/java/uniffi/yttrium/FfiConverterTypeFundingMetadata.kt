/*
 * Converts FundingMetadata to and from a ByteBuffer as five strings followed by a single unsigned
 * byte for decimals. write and read walk the fields in one fixed order, and allocationSize adds up
 * the same fields' sizes so the buffer is large enough before write runs.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeFundingMetadata: FfiConverterRustBuffer<FundingMetadata> {
    override fun read(buf: ByteBuffer): FundingMetadata {
        return FundingMetadata(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
        )
    }

    override fun allocationSize(value: FundingMetadata) = (
            FfiConverterString.allocationSize(value.`chainId`) +
            FfiConverterString.allocationSize(value.`tokenContract`) +
            FfiConverterString.allocationSize(value.`symbol`) +
            FfiConverterString.allocationSize(value.`amount`) +
            FfiConverterString.allocationSize(value.`bridgingFee`) +
            FfiConverterUByte.allocationSize(value.`decimals`)
    )

    override fun write(value: FundingMetadata, buf: ByteBuffer) {
            FfiConverterString.write(value.`chainId`, buf)
            FfiConverterString.write(value.`tokenContract`, buf)
            FfiConverterString.write(value.`symbol`, buf)
            FfiConverterString.write(value.`amount`, buf)
            FfiConverterString.write(value.`bridgingFee`, buf)
            // decimals goes last as a UByte, so its value is limited to 0 through 255, and read
            // expects it only after all five strings.
            FfiConverterUByte.write(value.`decimals`, buf)
    }
}
