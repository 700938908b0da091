/*
 * Converts a TransactionFee to and from a ByteBuffer as two Amount values, fee then localFee,
 * handing each to FfiConverterTypeAmount. Both fields have the same type, so read assigns them
 * only by position, and all three methods must keep that order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeTransactionFee: FfiConverterRustBuffer<TransactionFee> {
    override fun read(buf: ByteBuffer): TransactionFee {
        return TransactionFee(
            FfiConverterTypeAmount.read(buf),
            FfiConverterTypeAmount.read(buf),
        )
    }

    override fun allocationSize(value: TransactionFee): ULong {
        return (
            FfiConverterTypeAmount.allocationSize(value.`fee`)
            + FfiConverterTypeAmount.allocationSize(value.`localFee`)
        )
    }

    override fun write(value: TransactionFee, buf: ByteBuffer) {
            FfiConverterTypeAmount.write(value.`fee`, buf)
            FfiConverterTypeAmount.write(value.`localFee`, buf)
    }
}
