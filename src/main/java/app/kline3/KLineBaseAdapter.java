/*
 * Declares an empty abstract base class that has no members of its own.
 */
package app.kline3;

public abstract class KLineBaseAdapter {

}
