package qualifier

/**
 * Qualifier record to dinstinguish component instances
 * Typically used if we need to use mutiple instances of the same type
 */
interface Qualifier {
    /**
     * The distinguishing text; TypeQualifier returns the full class name here.
     */
    val value: String
}

/**
 * Qualifier for a String value - Short hand function
 */
fun _q(name: String) = QualifierValue(name)

/**
 * Create a Qualifier from enum
 */
fun <E : Enum<E>> Enum<E>.getQualifier(): Qualifier {
    // Lowercased toString: enum MY_KEY gives "my_key", equal to named("my_key") and
    // qualifier("my_key"). An enum overriding toString uses that text instead of its name.
    return QualifierValue(this.toString().lowercase())
}

/**
 * Create a Named Qualifier from String value
 */
fun named(name: String) = QualifierValue(name)

/**
 * Create a Qualifier from String value
 */
fun qualifier(name: String) = QualifierValue(name)

/**
 * Create a Named Qualifier from type T
 */
inline fun <reified T : Any> _q(): TypeQualifier = TypeQualifier(T::class)

/**
 * Create a Qualifier from enum
 */
fun <E : Enum<E>> named(enum: Enum<E>) = enum.getQualifier()

/**
 * Create a Qualifier from enum
 */
fun <E : Enum<E>> qualifier(enum: Enum<E>) = enum.getQualifier()

/**
 * Create a Named Qualifier from type T
 */
inline fun <reified T : Any> named(): TypeQualifier = TypeQualifier(T::class)

/**
 * Create a Qualifier from type T
 */
inline fun <reified T : Any> qualifier(): TypeQualifier = TypeQualifier(T::class)
