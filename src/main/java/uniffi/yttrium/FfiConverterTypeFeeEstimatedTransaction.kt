/*
 * Converts a FeeEstimatedTransaction to and from a ByteBuffer by writing its nine string fields
 * one after another and reading them back in the same order. allocationSize adds up the size of
 * each field so a caller can reserve a large enough buffer before write fills it, and read
 * consumes exactly what write produced. Nothing marks where one field ends except each string's
 * own encoding, so all three methods must keep one field order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeFeeEstimatedTransaction: FfiConverterRustBuffer<FeeEstimatedTransaction> {
    override fun read(buf: ByteBuffer): FeeEstimatedTransaction {
        // Arguments are positional, so the nth string read goes to the nth constructor parameter;
        // that order has to match the order write uses below.
        return FeeEstimatedTransaction(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: FeeEstimatedTransaction) = (
            FfiConverterString.allocationSize(value.`chainId`) +
            FfiConverterString.allocationSize(value.`from`) +
            FfiConverterString.allocationSize(value.`to`) +
            FfiConverterString.allocationSize(value.`value`) +
            FfiConverterString.allocationSize(value.`input`) +
            FfiConverterString.allocationSize(value.`gasLimit`) +
            FfiConverterString.allocationSize(value.`nonce`) +
            FfiConverterString.allocationSize(value.`maxFeePerGas`) +
            FfiConverterString.allocationSize(value.`maxPriorityFeePerGas`)
    )

    override fun write(value: FeeEstimatedTransaction, buf: ByteBuffer) {
            FfiConverterString.write(value.`chainId`, buf)
            FfiConverterString.write(value.`from`, buf)
            FfiConverterString.write(value.`to`, buf)
            FfiConverterString.write(value.`value`, buf)
            FfiConverterString.write(value.`input`, buf)
            FfiConverterString.write(value.`gasLimit`, buf)
            FfiConverterString.write(value.`nonce`, buf)
            FfiConverterString.write(value.`maxFeePerGas`, buf)
            FfiConverterString.write(value.`maxPriorityFeePerGas`, buf)
    }
}
