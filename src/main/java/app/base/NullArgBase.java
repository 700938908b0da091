/*
 * Abstract base whose constructor passes null for all three arguments of the ParentBase
 * constructor.
 */
package app.base;

public abstract class NullArgBase extends ParentBase {
    protected NullArgBase() {
        super(null, null, null);
    }
}
