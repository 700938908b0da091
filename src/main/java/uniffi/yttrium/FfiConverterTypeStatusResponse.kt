package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * Uses the same tag-then-payload layout: a 4-byte tag (1 Pending, 2 Completed, 3 Error), then the
 * nested record written by its own converter.
 */
public object FfiConverterTypeStatusResponse: FfiConverterRustBuffer<StatusResponse> {
    override fun read(buf: ByteBuffer): StatusResponse {
        
            // An unknown tag throws after its 4 bytes have already been consumed, and the payload
            // after it is never read.
            return when(buf.getInt()) {
            1 -> StatusResponse.Pending(
                FfiConverterTypeStatusResponsePendingObject.read(buf),
                )
            2 -> StatusResponse.Completed(
                FfiConverterTypeStatusResponseCompleted.read(buf),
                )
            3 -> StatusResponse.Error(
                FfiConverterTypeStatusResponseError.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
        
    }

    /**
     * For example, an Error variant costs 4 bytes for the tag plus whatever
     * FfiConverterTypeStatusResponseError reports for its payload.
     */
    override fun allocationSize(value: StatusResponse): ULong {
        return when(value) {
            is StatusResponse.Pending -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeStatusResponsePendingObject.allocationSize(value.`v1`)
                )
            }
            is StatusResponse.Completed -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeStatusResponseCompleted.allocationSize(value.`v1`)
                )
            }
            is StatusResponse.Error -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeStatusResponseError.allocationSize(value.`v1`)
                )
            }
        }
    }

    override fun write(value: StatusResponse, buf: ByteBuffer) {
        when(value) {
            is StatusResponse.Pending -> {
                buf.putInt(1)
                FfiConverterTypeStatusResponsePendingObject.write(value.`v1`, buf)
                Unit
            }
            is StatusResponse.Completed -> {
                buf.putInt(2)
                FfiConverterTypeStatusResponseCompleted.write(value.`v1`, buf)
                Unit
            }
            is StatusResponse.Error -> {
                buf.putInt(3)
                FfiConverterTypeStatusResponseError.write(value.`v1`, buf)
                Unit
            }
        }
    }


}
