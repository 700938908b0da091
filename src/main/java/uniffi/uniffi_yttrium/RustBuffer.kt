/*
 * Mirrors the native byte buffer as a capacity, a length and a data pointer, and wraps the native
 * calls that allocate and free one. A buffer is built from raw parts with create or obtained from
 * alloc, read through asByteBuffer, and copied field by field with setValue. The bytes stay in
 * native memory and are released through free.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The field order must match the native struct exactly; reordering the fields would misread
 * capacity, len and data.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue
    class ByReference : RustBuffer(), Structure.ByReference

    /**
     * Copies only the three fields, so both structs then point at the same memory; once that
     * memory is freed through one, the other must not be used.
     */
    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    /**
     * Get a big-endian `ByteBuffer` view of the bytes owned by this `RustBuffer`,
     * backed by the memory behind its pointer.
     */
    fun asByteBuffer() =
        this.data?.getByteBuffer(0, this.len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }

    companion object {
        internal fun alloc(size: ULong = 0UL) =
            uniffiRustCall() { status ->
                UniffiLib.INSTANCE.ffi_uniffi_yttrium_rustbuffer_alloc(size.toLong(), status)
            }.also {
                // A null pointer is rejected even when size is 0, so a returned buffer always has
                // data set.
                if(it.data == null) {
                    throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
                }
            }

        /**
         * Only fills in the struct and calls nothing native; the ULong arguments are reinterpreted
         * as signed Long, so values above Long.MAX_VALUE become negative.
         */
        internal fun create(capacity: ULong, len: ULong, data: Pointer?): RustBuffer.ByValue =
            RustBuffer.ByValue().also {
                it.capacity = capacity.toLong()
                it.len = len.toLong()
                it.data = data
            }

        /**
         * Returns the buffer to native code; afterwards the buffer must not be read or freed
         * again.
         */
        internal fun free(buf: RustBuffer.ByValue) =
            uniffiRustCall() { status ->
                UniffiLib.INSTANCE.ffi_uniffi_yttrium_rustbuffer_free(buf, status)
            }
    }
}
