/*
 * Turns a Date into a String in whatever format the implementation chooses.
 */
package com.selnenor.view.kline.base;

import java.util.Date;

public interface DateFormatter {
  String format(Date date);
}
