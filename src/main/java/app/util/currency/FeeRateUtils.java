package app.util.currency;

import app.util.DecimalUtils;

public class FeeRateUtils {

  public static String formatFeeRate(long feeRateE6) {
    // Only divides by 10^6 and appends "%" without multiplying by 100: 750 becomes 0.00075.
    float feeRate = feeRateE6 * 1f / 1000000;
    String feeRateStr = DecimalUtils.removeExtraZeroAtEnd(String.valueOf(feeRate)) + "%";
    return feeRateStr;
  }
}
