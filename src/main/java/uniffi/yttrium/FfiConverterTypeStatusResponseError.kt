/*
 * Converts a StatusResponseError to and from a ByteBuffer as its createdAt ULong followed by its
 * error String, with no variant tag in front.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeStatusResponseError: FfiConverterRustBuffer<StatusResponseError> {
    override fun read(buf: ByteBuffer): StatusResponseError {
        return StatusResponseError(
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: StatusResponseError): ULong {
        return (
            FfiConverterULong.allocationSize(value.`createdAt`)
            + FfiConverterString.allocationSize(value.`error`)
        )
    }

    /**
     * Must match read's order, or read would take string bytes as the ULong.
     */
    override fun write(value: StatusResponseError, buf: ByteBuffer) {
            FfiConverterULong.write(value.`createdAt`, buf)
            FfiConverterString.write(value.`error`, buf)
    }
}
