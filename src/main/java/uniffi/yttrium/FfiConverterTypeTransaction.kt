/*
 * Serializes a Transaction as seven Strings in a fixed order: chainId, from, to, value, input,
 * gasLimit, nonce. read passes them to the constructor by position, so Kotlin's left-to-right
 * argument evaluation is what maps each string in the buffer to its field.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeTransaction: FfiConverterRustBuffer<Transaction> {
    override fun read(buf: ByteBuffer): Transaction {
        return Transaction(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * Gives the bytes write will emit, as the sum of each field's string size, with no tag or
     * count for the record itself.
     */
    override fun allocationSize(value: Transaction): ULong {
        return (
            FfiConverterString.allocationSize(value.`chainId`)
            + FfiConverterString.allocationSize(value.`from`)
            + FfiConverterString.allocationSize(value.`to`)
            + FfiConverterString.allocationSize(value.`value`)
            + FfiConverterString.allocationSize(value.`input`)
            + FfiConverterString.allocationSize(value.`gasLimit`)
            + FfiConverterString.allocationSize(value.`nonce`)
        )
    }

    /**
     * Field order here must match read and the other side exactly.
     */
    override fun write(value: Transaction, buf: ByteBuffer) {
            FfiConverterString.write(value.`chainId`, buf)
            FfiConverterString.write(value.`from`, buf)
            FfiConverterString.write(value.`to`, buf)
            FfiConverterString.write(value.`value`, buf)
            FfiConverterString.write(value.`input`, buf)
            FfiConverterString.write(value.`gasLimit`, buf)
            FfiConverterString.write(value.`nonce`, buf)
    }
}
