/*
 * Turns a float value into its display String.
 */
package com.selnenor.view.kline.base;

public interface ValueFormatter {
  String format(float value);
}
