/*
 * Answers per-currency questions for the app: names, codes, prices, feature support flags, icons
 * and number formatting. Most methods delegate to the ConfigManager singleton or to other manager
 * singletons, so results depend on the config those hold at call time. Amounts appear in three
 * forms: raw doubles, scaled engine values (raw times ten to the currency's value scale) and
 * display strings cut to the asset display precision. The converter methods at the end move
 * between these forms. Spot price precision is memoized in a shared static map.
 */
package app.util.currency;

import android.text.TextUtils;
import android.widget.ImageView;

import app.util.DecimalUtils;

import com.selnenor.app.common.bean.LaunchPoolEntity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.CoinInfoConfig;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.manager.launchpool.LaunchPoolManager;
import com.selnenor.app.manager.trade.ConvertConfigCache;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.market2.MarketManager;
import app.product.CurrencyInfo;
import app.product.ProductConfig;
import app.url.ApiUrls;
import app.funds.FundsManager;
import app.glide.ext.SvgImageLoader;
import app.account.service.ContractHelper;
import com.selnenor.app.manager.trade.CoinChainConfigManager;

public class CurrencyUtils {

  public static final String USDT = "USDT";

  public static final String MUSDT = "MUSDT";
  public static final String PUSD = "PUSD";
  public static final String USDC = "USDC";
  public static final String BRZ = "BRZ";
  public static final String TRY = "TRY";

  public static final String USD_S = "USD\u24c8";
  public static final String USD = "USD";
  public static final String GOLD = "GOLD";
  public static final String GOLDUSD = "GOLDUSD";
  public static final String BTC = "BTC";
  public static final String ETH = "ETH";
  public static final String XRP = "XRP";
  public static final String PT = "PT";

  public static final String SPELL = "SPELL";
  public static final String SHIB = "SHIB";
  public static final String NEO = "NEO";

  public static final String TEL = "TEL";
  public static final String ANKR = "ANKR";
  public static final String MXC = "MXC";
  public static final String HOT = "HOT";
  public static final String LINK = "LINK";

  public static final String ALICE = "ALICE";
  public static final String MATIC = "MATIC";
  public static final String VPAD = "VPAD";
  public static final String ADA = "ADA";
  public static final String DENT = "DENT";
  public static final String SLP = "SLP";
  public static final String CHR = "CHR";
  public static final String RSR = "RSR";
  public static final String AGIX = "AGIX";
  public static final String ACH = "ACH";
  public static final String ARB = "ARB";
  public static final String AMP = "AMP";
  public static final String FTM = "FTM";

  public static final int XPT_CODE = 369;

  /**
   * List order sets the rank used by getCurrencyPriority, with earlier entries ranking higher.
   * Arrays.asList gives a fixed-size list.
   */
  public static List PRIORITY_CURRENCIES = Arrays.asList(new String[] {"BTC", "ETH", "USDT", "PT"});

  public static boolean isSupportContractSettle(String currency) {
    return ConfigManager.getInstance().isContainsSettleCurrency(currency);
  }

  public static boolean isSupportFiatTrade(String currency) {
    return currency.equals("USDC") || currency.equals("USDT") || currency.equals("BTC") || currency.equals("ETH");
  }

  public static boolean isSupportTransfer(String currency) {
    return !TextUtils.isEmpty(currency) && ContractHelper.INSTANCE.getAllCurrency().contains(currency);
  }

  public static boolean isSupportConvert(String currency) {
    return ConvertConfigCache.INSTANCE.isSupportConvert(currency);
  }

  public static boolean isPositiveCurrency(final String currency) {
    return StringUtil.equals(currency, USDT) ||
        StringUtil.equals(currency, USDC) || StringUtil.equals(currency, MUSDT) || StringUtil.equals(currency, PUSD);
  }

  /**
   * Priority is size minus index, so with four entries BTC gives 4, ETH 3, USDT 2 and PT 1. Any
   * unlisted currency gives -1, which ranks below every listed one.
   */
  public static int getCurrencyPriority(String currency) {
    int index = PRIORITY_CURRENCIES.indexOf(currency);
    if (index == -1) {
      return -1; //invalid priority
    } else {
      return PRIORITY_CURRENCIES.size() - index;
    }
  }

  /**
   * Falls back to the input itself when no CurrencyInfo exists, and also for empty input, because
   * getCurrencies returns null then.
   */
  public static String getDisplayName(String currency) {
    final CurrencyInfo currencyInfo = getCurrencies(currency);
    String displayName = currency;
    if (currencyInfo != null) {
      displayName = currencyInfo.displayCurrency;
    }
    return displayName;
  }

  /**
   * Lookup order is the non-empty coin full name from CoinInfoConfig, then CurrencyInfo.name, then
   * the currency code as given.
   */
  public static String getFullName(final String currency) {
    String fullName = CoinInfoConfig.getInstance().getCoinFullName(currency);
    if(!TextUtils.isEmpty(fullName)){
      return fullName;
    }

    final CurrencyInfo currencyInfo = getCurrencies(currency);
    String displayName = currency;
    if (currencyInfo != null) {
      return currencyInfo.name;
    } else {
      return displayName;
    }
  }

  /**
   * 0 stands for an empty or unknown currency.
   */
  public static int getCurrencyCode(String currency) {
    int code = 0;

    CurrencyInfo currencyInfo = getCurrencies(currency);
    if (currencyInfo != null) {
      code = currencyInfo.code;
    }
    return code;
  }

  /**
   * The timestamp defaults to "0" when no info exists; getIconSvgUrl appends it to the icon
   * address.
   */
  public static String getCurrencyTimeStamp(String currency) {
    CurrencyInfo currencyInfo = getCurrencies(currency);
    if (null != currencyInfo) {
      return currencyInfo.timestamp;
    }
    return "0";
  }

  public static double getMarketPrice(String currency) {
    return MarketManager.getInstance().getSpot24HIndexPrice(currency);
  }

  /**
   * Divides the currency's index price by USDT's own index price, so 60000 over 1.0002 gives about
   * 59988. USDT itself short-circuits to exactly 1 instead of dividing its price by itself.
   */
  public static double getMarketPriceInUSDT(String currency) {
    return StringUtil.equalsIgnoreCase(currency, USDT) ? 1 : DecimalUtils.divide(
        MarketManager.getInstance().getSpot24HIndexPrice(currency),
        MarketManager.getInstance().getSpot24HIndexPrice(USDT));
  }



  /**
   * Reads ConfigManager directly instead of going through getCurrencies, with its own empty check.
   * A currency with no info is never an innovation currency.
   */
  public static boolean isInnovationCurrency(final String currency) {
    if (TextUtils.isEmpty(currency)) {
      return false;
    }

    CurrencyInfo currencyInfo = ConfigManager.getInstance().getCurrencies(currency);
    if (null == currencyInfo) {
      return false;
    }

    return currencyInfo.isInnovation();
  }

  public static boolean isSupportDeposit(String currency) {
    return CoinChainConfigManager.INSTANCE.isCurrencySupportDeposit(currency);
  }

  public static boolean isSupportWithdraw(String currency) {
    return CoinChainConfigManager.INSTANCE.isCurrencySupportWithdrawal(currency);
  }

  /**
   * A fixed set of six currencies is always supported. Any other currency is supported only when
   * FundsManager returns an investment model for it.
   */
  public static boolean isSupportInvestment(String currency) {
    switch (currency) {
      case BTC:
      case ETH:
      case XRP:
      case ADA:
      case LINK:
      case USDT:
        return true;
      default:
        return FundsManager.getInstance().geInvestmentModel(currency) != null;
    }
  }

  /**
   * Linear scan with an exact, case-sensitive match on investCurrency. A null or empty entity list
   * means no currency is supported.
   */
  public static boolean isSupportLaunchpool(String currency) {
    List<LaunchPoolEntity> entityList = LaunchPoolManager.getInstance().getEntityList();
    if (null != entityList && entityList.size() > 0) {
      for (LaunchPoolEntity entity : entityList) {
        if (entity.investCurrency.equals(currency)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Both chain and currency must be non-empty before ConfigManager is asked.
   */
  public static boolean isSupportMemo(String chain, String currency) {
    if (StringUtil.isAnyEmpty(chain, currency)) {
      return false;
    }
    return ConfigManager.getInstance().isCanShowMemo(chain, currency);
  }

  /**
   * Same guard as isSupportMemo, but reads the tag flag instead.
   */
  public static boolean isSupportTag(String chain, String currency) {
    if (StringUtil.isAnyEmpty(chain, currency)) {
      return false;
    }
    return ConfigManager.getInstance().isCanShowTag(chain, currency);
  }

  public static boolean isStableCurrency(final String currency) {
    return ConfigManager.getInstance().isStableCurrency(currency);
  }

  /**
   * Central lookup behind most getters here. Empty input returns null without consulting config.
   */
  public static CurrencyInfo getCurrencies(String currency) {
    if (TextUtils.isEmpty(currency)) return null;
    return ConfigManager.getInstance().getCurrencies(currency);
  }

  public static CurrencyInfo getCurrenciesByCode(int currencyCode) {
    return ConfigManager.getInstance().getCurrencyByCode(currencyCode);
  }

  /**
   * An unknown code gives an empty string, not null.
   */
  public static String getCurrencyByCode(int currencyCode) {
    CurrencyInfo currencyInfo = getCurrenciesByCode(currencyCode);
    if (currencyInfo != null) {
      return currencyInfo.currency;
    }

    return "";
  }

  public static String getDisplayNameByCode(int currencyCode) {
    String displayName = "";
    CurrencyInfo currencyInfo = getCurrenciesByCode(currencyCode);
    if (currencyInfo != null) {
      displayName = currencyInfo.displayCurrency;
    }

    return displayName;
  }

  public static void loadCircleImg(String currency, ImageView imageView) {
    String iconUrl = getIconSvgUrl(currency);
    SvgImageLoader.INSTANCE.loadCircleSvgImage(imageView, iconUrl);
  }

  /**
   * The query parameter carries the currency's config timestamp, so a new timestamp yields a new
   * address for the same icon.
   */
  public static String getIconSvgUrl(String currency) {
    return "https://static.cdn.example/assets/" + currency + ".svg?t=" + getCurrencyTimeStamp(currency);
  }

  public static String getIconUrl(String currency) {
    return ApiUrls.getCoinImageUrl(currency);
  }

  /**
   * Static cache of spot price precision keyed by currency and shared by all callers. The code
   * here never removes entries, so later config changes do not reach currencies already cached.
   */
  public static Map pricePrecisionCache = new HashMap<String, Integer>();
  //通过币种兑USDT的精度
  public static int getPricePrecision(final String currency) {
    // Only a positive cached value is returned. A missing entry reads as -1, and a stored 0 is
    // looked up again on each call.
    int precision = (int) pricePrecisionCache.getOrDefault(currency, -1);
    if (precision > 0) {
      return precision;
    }
    // Stable currencies use 2 digits. Others take the price precision of their USDT spot product,
    // or 8 when none exists. Either result is cached.
    if (CurrencyUtils.isStableCurrency(currency)) {
      precision = 2;
      pricePrecisionCache.put(currency, precision);
      return precision;
    } else {
      BaseProduct spotProduct = CurrencyUtils.getSpotProductByBaseCurrency(currency);
      if (spotProduct != null) {
        precision = spotProduct.pricePrecision;
      } else {
        precision = 8;
      }
      pricePrecisionCache.put(currency, precision);
      return precision;
    }
  }

  /**
   * Tries the symbol form first, for example "sETHUSDT", then falls back to a search by base and
   * quote currency.
   */
  public static ProductConfig getSpotProductByBaseCurrency(String baseCurrency) {
    ProductConfig config = ConfigManager.getInstance().getSpotProductsBySymbol("s"+baseCurrency+"USDT");
    if(config==null){
      config = ConfigManager.getInstance().getSpotProductsByCurrency(baseCurrency, "USDT");
    }
    return config;
  }

  //raw value(btc,eth,usdt) 可操作精度
  public static int getAssetDisplayPrecision(final String currency) {
    // An empty currency gets 8 digits without a config lookup. Otherwise the configured display
    // precision applies, which can differ from the storage scale returned by getValueScale.
    if (TextUtils.isEmpty(currency)) {
      return 8;
    }
    return ConfigManager.getInstance().currencyValuePrecision(currency);
  }

  public static String rawValueToAssetDisplayStr(final String currency, final double value) {
    if (TextUtils.isEmpty(currency)) {
      return "";
    }
    int precision = getAssetDisplayPrecision(currency);
    return DecimalUtils.safeFixed(value, precision);
  }

  //引擎存储 精度
  public static int getValueScale(final String currency) {
    // An empty currency defaults to a scale of 8, the same default as the display precision.
    if (TextUtils.isEmpty(currency)) {
      return 8;
    }

    return ConfigManager.getInstance().currencyValueScale(currency);
  }

  /**
   * Multiplies by ten to the scale and casts to long, which drops the fraction toward zero: at
   * scale 8, 0.123456789 becomes 12345678. The scale is read from ConfigManager directly, so
   * getValueScale's default is never used here; empty input returns 0 first.
   */
  public static long rawValueToScaleValue(final String currency, final double value) {
    if (TextUtils.isEmpty(currency)) {
      return 0;
    }

    return (long) DecimalUtils.multiply(value, Math.pow(10.0, ConfigManager.getInstance().currencyValueScale(currency)));
  }

  /**
   * Uses two precisions: it divides by ten to the storage scale, then formats to the display
   * precision. With scale 8 and precision 4, 123456789 becomes 1.23456789 before being fixed to 4
   * digits.
   */
  public static String scaleValueToAssetDisplayStr(final String currency, final double scaleValue) {
    if (TextUtils.isEmpty(currency)) {
      return "";
    }
    int scale = getValueScale(currency);
    int scaleDigit = getAssetDisplayPrecision(currency);
    return DecimalUtils.safeFixed(DecimalUtils.divide(scaleValue, Math.pow(10.0, scale)), scaleDigit);
  }

  /**
   * Same two-step conversion as scaleValueToAssetDisplayStr, but returns a double. Empty input
   * gives 0.
   */
  public static double scaleValueToAssetDisplayValue(final String currency, final double scaleValue) {
    if (TextUtils.isEmpty(currency)) {
      return 0;
    }

    int scale = getValueScale(currency);
    int scaleDigit = getAssetDisplayPrecision(currency);
    return DecimalUtils.safeFixedDouble(DecimalUtils.divide(scaleValue, Math.pow(10.0, scale)), scaleDigit);
  }

  /**
   * Keeps every digit of the storage scale, unlike the display converters. There is no empty check
   * here, so an empty currency takes getValueScale's default of 8.
   */
  public static String scaleValueToRawStr(final String currency, final double scaleValue) {
    int scale = getValueScale(currency);
    return DecimalUtils.safeFixed(DecimalUtils.divide(scaleValue, Math.pow(10.0, scale)), scale);
  }

  /**
   * Same as the double form, for scaled values held as long.
   */
  public static double scaleValueToRawValue(final String currency, final long scaleValue) {
    return scaleValueToRawValue(currency, (double) scaleValue);
  }

  /**
   * Reverses rawValueToScaleValue, apart from its truncation: 12345678 at scale 8 gives
   * 0.12345678.
   */
  public static double scaleValueToRawValue(final String currency, final double scaleValue) {
    int scale = getValueScale(currency);
    return DecimalUtils.safeFixedDouble(DecimalUtils.divide(scaleValue, Math.pow(10.0, scale)), scale);
  }

}
