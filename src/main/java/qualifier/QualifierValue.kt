/*
 * Plain-string Qualifier; data class equality and toString both use the string.
 */
package qualifier

/**
 * String Qualifier data
 */
data class QualifierValue(
        override val value: String
) : Qualifier {

    override fun toString(): String {
        return value
    }
}
