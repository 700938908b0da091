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
