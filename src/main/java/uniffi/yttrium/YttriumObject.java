/*
 * Abstract class with no members; it can only be extended, not instantiated directly.
 */
package uniffi.yttrium;

public abstract class YttriumObject {
}
