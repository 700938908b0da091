/*
 * Formatting, exchange rates, scaled-value conversion and icon addresses for fiat currencies.
 * Display precision depends on the currency, while scaled values always use two decimal places.
 * Rates come from CurrencyManager or FiatWalletManager.
 */
package app.util.currency;

import android.widget.ImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.util.DecimalUtils;

import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.funds.fiat.FiatWalletManager;

import app.url.ApiUrls;
import app.glide.ext.SvgImageLoader;
import currency.CurrencyManager;

public class FiatCurrencyUtils {
  public static final String EUR = "EUR";
  public static final String GBP = "GBP";
  public static final String CAD = "CAD";
  public static final String AUD = "AUD";
  public static final String CHF = "CHF";
  public static final String JPY = "JPY";
  public static final String BRL = "BRL";
  public static final String USD = "USD";

  /**
   * The match is case-insensitive, so "jpy" and "JPY" both give 0 digits. Every other currency
   * gives 2.
   */
  public static int getPrecision(String currency) {
    if (StringUtil.equalsIgnoreCase(JPY, currency)) return 0;
    return 2;
  }

  /**
   * Parses the text with parseDoubleSafe, then formats it to the currency's precision.
   */
  public static String formatAmount(String currency, String amount) {
    return DecimalUtils.safeFixed(DecimalUtils.parseDoubleSafe(amount), getPrecision(currency));
  }

  public static String formatAmount(String currency, double amount) {
    return DecimalUtils.safeFixed(amount, getPrecision(currency));
  }

  public static String getSign(String currency) {
    return CurrencyManager.getInstance().getCurrencySymbolSign(currency);
  }

  /**
   * Lookup order: USD is the base with rate 1. The currency that CurrencyManager currently holds
   * uses its stored fiat rate. Any other currency asks FiatWalletManager.
   */
  public static double getExchangeRateValue(String currency) {
    if (StringUtil.equalsIgnoreCase(USD, currency)) {
      return 1f;
    }
    CurrencyManager instance = CurrencyManager.getInstance();

    if (StringUtil.equalsIgnoreCase(instance.getCurrency(), currency)) {
      return instance.getFiatRateValue();
    }

    return FiatWalletManager.getInstance().getExchangeRate(currency);
  }

  //用户输入是usd->scale
  public static long rawValueToScaleValue(final double value) {
    // The fiat scale is always 2 digits, even for JPY. 12.34 becomes 1234, and extra digits are truncated,
    // so 12.345 also gives 1234.
    return BigDecimal.valueOf(value).movePointRight(2).setScale(0, RoundingMode.DOWN).longValue();
  }

  //输入scale值，换算过程：scale->usd
  public static String scaleValueToRawStr(final double scaleValue) {
    // Divides by 100 and keeps two digits whatever the currency, so 1234 becomes "12.34".
    return DecimalUtils.safeFixed(DecimalUtils.divide(scaleValue, Math.pow(10.0, 2)), 2);
  }

  //输入scale值，换算过程：scale->usd
  public static double scaleValueToRawValue(final double scaleValue) {
    // Double form of scaleValueToRawStr; 1234 gives 12.34.
    return DecimalUtils.safeFixedDouble(DecimalUtils.divide(scaleValue, Math.pow(10.0, 2)), 2);
  }

  public static void loadCircleImg(String currency, ImageView imageView) {
    String iconUrl = getIconSvgUrl(currency);
    SvgImageLoader.INSTANCE.loadCircleSvgImage(imageView, iconUrl);
  }

  /**
   * The address comes from ApiUrls, unlike the crypto icon address built in CurrencyUtils.
   */
  public static String getIconSvgUrl(String currency) {
    return ApiUrls.getFiatSvgUrl(currency);
  }

  public static String getIconUrl(String currency) {
    return ApiUrls.getFiatImageUrl(currency);
  }
}
