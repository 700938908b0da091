/*
 * Qualifies by class: value is the class's full name, and equality and hash compare only that
 * name.
 */
package qualifier

import org.koin.ext.getFullName
import kotlin.reflect.KClass

/**
 * Qualifier for a given class
 * Will use full class name
 */
class TypeQualifier(val type: KClass<*>) : Qualifier {

    /**
     * Computed once at construction, so reading value does not recompute the name.
     */
    private val fullName = type.getFullName()

    override val value: String
        get() = fullName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TypeQualifier

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
