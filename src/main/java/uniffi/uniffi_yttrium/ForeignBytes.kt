/*
 * JNA layout of an Int length, then a data pointer; ByValue passes the struct by value.
 */
package uniffi.uniffi_yttrium

import com.sun.jna.Pointer
import com.sun.jna.Structure

@Structure.FieldOrder("len", "data")
internal open class ForeignBytes : Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue : ForeignBytes(), Structure.ByValue
}
