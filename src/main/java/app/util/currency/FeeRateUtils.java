/*
 * Formats a fee rate stored in millionths as a percent string; 1500 becomes 0.001500 before
 * trailing-zero trimming.
 */
package app.util.currency;

import app.util.DecimalUtils;
import java.math.BigDecimal;

public class FeeRateUtils {

  public static String formatFeeRate(long feeRateE6) {
    BigDecimal feeRate = BigDecimal.valueOf(feeRateE6, 6);
    return DecimalUtils.removeExtraZeroAtEnd(feeRate.toPlainString()) + "%";
  }
}
