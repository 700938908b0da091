/*
 * Serializes an FfiAuthorization as two strings followed by an unsigned long nonce and reads it
 * back in that same order; allocationSize sums the three field sizes so the buffer can be sized
 * before write.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeFfiAuthorization: FfiConverterRustBuffer<FfiAuthorization> {
    override fun read(buf: ByteBuffer): FfiAuthorization {
        // Order matters here: reading the nonce before the strings would misalign every field.
        return FfiAuthorization(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: FfiAuthorization) = (
            FfiConverterString.allocationSize(value.`chainId`) +
            FfiConverterString.allocationSize(value.`address`) +
            FfiConverterULong.allocationSize(value.`nonce`)
    )

    override fun write(value: FfiAuthorization, buf: ByteBuffer) {
            FfiConverterString.write(value.`chainId`, buf)
            FfiConverterString.write(value.`address`, buf)
            FfiConverterULong.write(value.`nonce`, buf)
    }
}
