package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Encodes StatusException as a 4-byte variant tag followed by that variant's fields. read,
 * allocationSize and write must agree on both the tag numbers and the field order, or every later
 * byte is misread.
 */
public object FfiConverterTypeStatusError: FfiConverterRustBuffer<StatusException> {
    override fun read(buf: ByteBuffer): StatusException {
        
            // Tags start at 1 and follow declaration order. Any other value, including 0, throws
            // instead of falling back to some variant.
            return when(buf.getInt()) {
            // Kotlin evaluates constructor arguments left to right, so fields are consumed from
            // the buffer in the order they are listed.
            1 -> StatusException.Request(
                FfiConverterString.read(buf),
                )
            2 -> StatusException.RequestFailed(
                FfiConverterUShort.read(buf),
                FfiConverterString.read(buf),
                )
            3 -> StatusException.RequestFailedText(
                FfiConverterUShort.read(buf),
                FfiConverterString.read(buf),
                )
            4 -> StatusException.DecodingText(
                FfiConverterUShort.read(buf),
                FfiConverterString.read(buf),
                )
            // DecodingJson is the only variant with three fields: the UShort first, then two
            // strings. This matches what write emits for tag 5.
            5 -> StatusException.DecodingJson(
                FfiConverterUShort.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * Must equal exactly the number of bytes write emits for the same value. Every branch starts
     * with 4 for the tag.
     */
    override fun allocationSize(value: StatusException): ULong {
        return when(value) {
            is StatusException.Request -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.`v1`)
                )
            }
            is StatusException.RequestFailed -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterUShort.allocationSize(value.`v1`)
                    + FfiConverterString.allocationSize(value.`v2`)
                )
            }
            is StatusException.RequestFailedText -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterUShort.allocationSize(value.`v1`)
                    + FfiConverterString.allocationSize(value.`v2`)
                )
            }
            is StatusException.DecodingText -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterUShort.allocationSize(value.`v1`)
                    + FfiConverterString.allocationSize(value.`v2`)
                )
            }
            is StatusException.DecodingJson -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterUShort.allocationSize(value.`v1`)
                    + FfiConverterString.allocationSize(value.`v2`)
                    + FfiConverterString.allocationSize(value.`v3`)
                )
            }
        }
    }

    /**
     * Writes the tag first, then the fields in the same order read expects them.
     */
    override fun write(value: StatusException, buf: ByteBuffer) {
        when(value) {
            is StatusException.Request -> {
                buf.putInt(1)
                FfiConverterString.write(value.`v1`, buf)
                Unit
            }
            is StatusException.RequestFailed -> {
                buf.putInt(2)
                FfiConverterUShort.write(value.`v1`, buf)
                FfiConverterString.write(value.`v2`, buf)
                Unit
            }
            is StatusException.RequestFailedText -> {
                buf.putInt(3)
                FfiConverterUShort.write(value.`v1`, buf)
                FfiConverterString.write(value.`v2`, buf)
                Unit
            }
            is StatusException.DecodingText -> {
                buf.putInt(4)
                FfiConverterUShort.write(value.`v1`, buf)
                FfiConverterString.write(value.`v2`, buf)
                Unit
            }
            is StatusException.DecodingJson -> {
                buf.putInt(5)
                FfiConverterUShort.write(value.`v1`, buf)
                FfiConverterString.write(value.`v2`, buf)
                FfiConverterString.write(value.`v3`, buf)
                Unit
            }
        }
    }


}
