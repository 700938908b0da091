/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.selnenor.view.kline;

public abstract class CandleBase {
}
