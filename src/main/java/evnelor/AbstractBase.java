/*
 * Declares an empty abstract base class with no members or behavior.
 */
package evnelor;

public abstract class AbstractBase {
}
