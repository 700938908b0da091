/*
 * Converts InitialTransactionMetadata to and from a ByteBuffer as four strings followed by one
 * unsigned byte for decimals. allocationSize, write and read each visit transferTo, amount,
 * tokenContract, symbol and decimals in that order, so changing the field order in one method
 * means changing it in all three.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeInitialTransactionMetadata: FfiConverterRustBuffer<InitialTransactionMetadata> {
    override fun read(buf: ByteBuffer): InitialTransactionMetadata {
        // The constructor is filled positionally, so the read order decides which string becomes
        // which field.
        return InitialTransactionMetadata(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
        )
    }

    override fun allocationSize(value: InitialTransactionMetadata) = (
            FfiConverterString.allocationSize(value.`transferTo`) +
            FfiConverterString.allocationSize(value.`amount`) +
            FfiConverterString.allocationSize(value.`tokenContract`) +
            FfiConverterString.allocationSize(value.`symbol`) +
            FfiConverterUByte.allocationSize(value.`decimals`)
    )

    override fun write(value: InitialTransactionMetadata, buf: ByteBuffer) {
            FfiConverterString.write(value.`transferTo`, buf)
            FfiConverterString.write(value.`amount`, buf)
            FfiConverterString.write(value.`tokenContract`, buf)
            FfiConverterString.write(value.`symbol`, buf)
            FfiConverterUByte.write(value.`decimals`, buf)
    }
}
