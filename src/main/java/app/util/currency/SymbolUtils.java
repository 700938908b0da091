/*
 * Maps currencies to spot symbols of the form "s" + base + "USDT", and reads spot product settings
 * from ConfigManager.
 */
package app.util.currency;

import android.text.TextUtils;

import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;

import app.product.ProductConfig;

public class SymbolUtils {
  public static ProductConfig getProductByCurrency(String currency) {
    String symbol = getSymbolByCurrency(currency);
    return getProductsBySymbol(symbol);
  }

  public static ProductConfig getProductsBySymbol(String symbol) {
    if (TextUtils.isEmpty(symbol)) return null;
    return ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
  }

  /**
   * USDT cannot pair with itself, so it maps to the BTC pair. ETH gives "sETHUSDT".
   */
  public static String getSymbolByCurrency(String currency) {
    if (CurrencyUtils.USDT.equals(currency)) return "sBTCUSDT";
    return "s" + currency + "USDT";
  }

  /**
   * Falls back to 4 digits for an empty symbol or for one with no spot product.
   */
  public static int getPricePrecisionBySymbol(String symbol){
    if(TextUtils.isEmpty(symbol)) return 4;
    BaseProduct product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
    if(product!=null){
      return product.pricePrecision;
    }
    return 4;
  }

  /**
   * Prefers the configured base currency. When that is empty or equals the symbol, and the symbol
   * starts with "s", it strips the "s" and every "USDT", so "sETHUSDT" gives "ETH".
   */
  public static String getCurrencyBySymbol(String symbol){
    if(TextUtils.isEmpty(symbol)) return "";
    String currency = ConfigManager.getInstance().baseCurrency(symbol);
    if((TextUtils.isEmpty(currency) || StringUtil.equals(symbol,currency)) && symbol.startsWith("s")){
      return symbol.substring(1).replaceAll("USDT","");
    }
    return currency;
  }
}
