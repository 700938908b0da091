/*
 * Lists the indicator status values and maps an ordinal back to one, falling back to NONE.
 */
package com.selnenor.view.kline.draw;

public enum Status {
  NONE,
  MA,
  EMA,
  BOLL,
  MARK;

  public static Status getByOrdinal(int ordinal) {
    Status[] statuses = Status.values();
    // For example, -1 or 5 gives NONE, since only 0 to 4 are valid.
    if (ordinal < 0 || ordinal >= statuses.length)
      return NONE;
    return statuses[ordinal];
  }
}
