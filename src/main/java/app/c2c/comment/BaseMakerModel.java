/*
 * Empty abstract base class; it declares no fields or methods.
 */
package app.c2c.comment;

public abstract class BaseMakerModel {
}
