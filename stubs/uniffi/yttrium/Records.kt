// Stand-in for the rest of the generated uniffi bindings of the yttrium library (not served by
// any registry): the records that this app's converter files read and write, with their fields in
// the converters' order.
package uniffi.yttrium

import java.nio.ByteBuffer

data class Transaction(
    var `chainId`: kotlin.String,
    var `from`: kotlin.String,
    var `to`: kotlin.String,
    var `value`: kotlin.String,
    var `input`: kotlin.String,
    var `gasLimit`: kotlin.String,
    var `nonce`: kotlin.String,
) {
    companion object
}

data class FeeEstimatedTransaction(
    var `chainId`: kotlin.String,
    var `from`: kotlin.String,
    var `to`: kotlin.String,
    var `value`: kotlin.String,
    var `input`: kotlin.String,
    var `gasLimit`: kotlin.String,
    var `nonce`: kotlin.String,
    var `maxFeePerGas`: kotlin.String,
    var `maxPriorityFeePerGas`: kotlin.String,
) {
    companion object
}

data class FfiAuthorization(
    var `chainId`: kotlin.String,
    var `address`: kotlin.String,
    var `nonce`: kotlin.ULong,
) {
    companion object
}

data class FundingMetadata(
    var `chainId`: kotlin.String,
    var `tokenContract`: kotlin.String,
    var `symbol`: kotlin.String,
    var `amount`: kotlin.String,
    var `bridgingFee`: kotlin.String,
    var `decimals`: kotlin.UByte,
) {
    companion object
}

data class InitialTransactionMetadata(
    var `transferTo`: kotlin.String,
    var `amount`: kotlin.String,
    var `tokenContract`: kotlin.String,
    var `symbol`: kotlin.String,
    var `decimals`: kotlin.UByte,
) {
    companion object
}

data class Metadata(
    var `fundingFrom`: List<FundingMetadata>,
    var `initialTransaction`: InitialTransactionMetadata,
    var `checkIn`: kotlin.ULong,
) {
    companion object
}

/** A list of funding entries: its size, then each entry. */
object FfiConverterSequenceTypeFundingMetadata : FfiConverterRustBuffer<List<FundingMetadata>> {
    override fun read(buf: ByteBuffer): List<FundingMetadata> {
        val len = buf.getInt()
        return List(len) { FfiConverterTypeFundingMetadata.read(buf) }
    }

    override fun allocationSize(value: List<FundingMetadata>): ULong =
        4UL + value.sumOf { FfiConverterTypeFundingMetadata.allocationSize(it) }

    override fun write(value: List<FundingMetadata>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeFundingMetadata.write(it, buf) }
    }
}

object FfiConverterTypeStatusResponseCompleted : FfiConverterRustBuffer<StatusResponseCompleted> {
    override fun read(buf: ByteBuffer): StatusResponseCompleted =
        StatusResponseCompleted(FfiConverterULong.read(buf))

    override fun allocationSize(value: StatusResponseCompleted): ULong =
        FfiConverterULong.allocationSize(value.`createdAt`)

    override fun write(value: StatusResponseCompleted, buf: ByteBuffer) {
        FfiConverterULong.write(value.`createdAt`, buf)
    }
}
