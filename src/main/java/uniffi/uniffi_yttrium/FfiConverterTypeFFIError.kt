package uniffi.uniffi_yttrium

import java.nio.ByteBuffer

/**
 * Each error is a 4-byte variant tag from 1 to 9, followed by the variant's one string field.
 * read, allocationSize and write must map every variant to the same tag.
 */
public object FfiConverterTypeFFIError: FfiConverterRustBuffer<FfiException> {
    override fun read(buf: ByteBuffer): FfiException {
        // The tag is read before the message, so any change to tag numbers must be mirrored in
        // write. Unknown tags throw after the 4 tag bytes are consumed.
        return when(buf.getInt()) {
            1 -> FfiException.Prepare(
                FfiConverterString.read(buf)
                )
            2 -> FfiException.GetUiFields(
                FfiConverterString.read(buf)
                )
            3 -> FfiException.PrepareDetailed(
                FfiConverterString.read(buf)
                )
            4 -> FfiException.Status(
                FfiConverterString.read(buf)
                )
            5 -> FfiException.WaitForSuccessWithTimeout(
                FfiConverterString.read(buf)
                )
            6 -> FfiException.Execute(
                FfiConverterString.read(buf)
                )
            7 -> FfiException.EstimateFees(
                FfiConverterString.read(buf)
                )
            8 -> FfiException.Erc20TokenBalance(
                FfiConverterString.read(buf)
                )
            9 -> FfiException.GetWalletAssets(
                FfiConverterString.read(buf)
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * This is an upper bound, not the exact size, because string sizes reserve 3 bytes per char.
     * Example: Status("ok") reserves 4 + 4 + 2 * 3 = 14 bytes.
     */
    override fun allocationSize(value: FfiException): ULong {
        return when(value) {
            is FfiException.Prepare -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is FfiException.GetUiFields -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is FfiException.PrepareDetailed -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is FfiException.Status -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is FfiException.WaitForSuccessWithTimeout -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is FfiException.Execute -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is FfiException.EstimateFees -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is FfiException.Erc20TokenBalance -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is FfiException.GetWalletAssets -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
        }
    }

    /**
     * The layout is the tag, then a 4-byte byte-count prefix, then UTF-8 bytes. buf must have room
     * for at least allocationSize(value) bytes.
     */
    override fun write(value: FfiException, buf: ByteBuffer) {
        when(value) {
            is FfiException.Prepare -> {
                // The tag must precede the string because read dispatches on it first.
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is FfiException.GetUiFields -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is FfiException.PrepareDetailed -> {
                buf.putInt(3)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is FfiException.Status -> {
                buf.putInt(4)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is FfiException.WaitForSuccessWithTimeout -> {
                buf.putInt(5)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is FfiException.Execute -> {
                buf.putInt(6)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is FfiException.EstimateFees -> {
                buf.putInt(7)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is FfiException.Erc20TokenBalance -> {
                buf.putInt(8)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is FfiException.GetWalletAssets -> {
                buf.putInt(9)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
