/*
 * Serializes Metadata by nesting other converters: a sequence of FundingMetadata, then an
 * InitialTransactionMetadata, then a ULong checkIn. Each part writes and reads its own bytes, so
 * this object only fixes their order and adds up their sizes in allocationSize.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeMetadata: FfiConverterRustBuffer<Metadata> {
    override fun read(buf: ByteBuffer): Metadata {
        return Metadata(
            FfiConverterSequenceTypeFundingMetadata.read(buf),
            FfiConverterTypeInitialTransactionMetadata.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: Metadata) = (
            FfiConverterSequenceTypeFundingMetadata.allocationSize(value.`fundingFrom`) +
            FfiConverterTypeInitialTransactionMetadata.allocationSize(value.`initialTransaction`) +
            FfiConverterULong.allocationSize(value.`checkIn`)
    )

    override fun write(value: Metadata, buf: ByteBuffer) {
            FfiConverterSequenceTypeFundingMetadata.write(value.`fundingFrom`, buf)
            FfiConverterTypeInitialTransactionMetadata.write(value.`initialTransaction`, buf)
            // checkIn comes last, after both nested records.
            FfiConverterULong.write(value.`checkIn`, buf)
    }
}
