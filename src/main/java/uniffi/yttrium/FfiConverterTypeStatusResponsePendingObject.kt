/*
 * Encodes a StatusResponsePendingObject as two consecutive ULongs, createdAt then checkIn, with no
 * tag or length in front. read, allocationSize and write must keep that order: both fields share a
 * type, so a swap would not be caught when decoding and would silently exchange the values.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeStatusResponsePendingObject: FfiConverterRustBuffer<StatusResponsePendingObject> {
    override fun read(buf: ByteBuffer): StatusResponsePendingObject {
        return StatusResponsePendingObject(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: StatusResponsePendingObject): ULong {
        return (
            FfiConverterULong.allocationSize(value.`createdAt`)
            + FfiConverterULong.allocationSize(value.`checkIn`)
        )
    }

    override fun write(value: StatusResponsePendingObject, buf: ByteBuffer) {
            FfiConverterULong.write(value.`createdAt`, buf)
            FfiConverterULong.write(value.`checkIn`, buf)
    }
}
