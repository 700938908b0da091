/*
 * Answers questions about trading symbols, mostly by looking them up in the ConfigManager
 * singleton's contract or spot product config. A few checks (BTC, GOLD, mark) use plain text
 * matching instead. Every check returns false, 0 or a neutral value for empty input or an unknown
 * symbol rather than throwing.
 */
package com.selnenor.app.common.util;

import android.text.TextUtils;

import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;

import app.product.ContractProduct;
import app.product.ProductConfig;

import app.util.currency.ContractUtils;

import java.util.concurrent.TimeUnit;

public class SymbolUtils {

    public static final String USDT = "USDT";

    public static final String USD = "USD";
    public static final String BTC = "BTCUSD";
    public static final String ETH = "ETHUSD";
    public static final String GOLD = "GOLDUSD";
    public static final String XRP = "XRPUSD";

    /**
     * Symbols beginning with "s", as these do, are treated by isSupportTwoWayContract as not
     * two-way when no contract config exists for them.
     */
    public static final String sBTC = "sBTCUSDT";
    public static final String sETH = "sETHUSDT";
    public static final String sGOLD = "sGOLDUSDT";
    public static final String sXRP = "sXRPUSDT";

    public static final String bBTC = "BTC";
    public static final String bETH = "ETH";
    public static final String bGOLD = "GOLD";
    public static final String bXRP = "XRP";


    /**
     * 新上线现货的判定时长
     */
    public static final long THIRTY_DAYS_MILLIS = TimeUnit.DAYS.toMillis(30);

    public static boolean isBTC(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return false;
        }

        // Substring match, so "BTCUSDT", "sBTCUSDT" and "BTC" all count.
        return symbol.contains("BTC");
    }


    /**
     * 是否是合约
     *
     * @param symbol 币对名
     */
    public static boolean isContract(String symbol) {
        return ContractUtils.isContract(symbol);
    }

    /**
     * 是否下线合约
     */
    public static boolean isDelistingContract(String symbol) {
        if (TextUtils.isEmpty(symbol))
            return false;

        // A null lookup result means the symbol has no contract config, which is reported as not
        // delisting rather than failing.
        BaseProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (product == null)
            return false;

        return product.isDelisting();
    }

    /**
     * 是否下线现货
     */
    public static boolean isDelistingSpot(String symbol) {
        if (TextUtils.isEmpty(symbol))
            return false;

        BaseProduct product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (product == null)
            return false;

        return product.isDelisting();
    }

    public static boolean isGold(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return false;
        }

        return symbol.contains("GOLD");
    }

    /**
     * 是否是标记价格
     *
     * @param symbol 币对名
     * @return true if begin with ".M", else false;
     */
    public static boolean isMark(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return false;
        }

        return symbol.startsWith(".M");
    }

    /**
     * 是否新合约
     */
    public static boolean isNewContract(String symbol) {
        if (TextUtils.isEmpty(symbol))
            return false;

        // Unlike isContract, this depends on the contract config entry, so a symbol missing from
        // config is never new.
        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (contractProduct == null)
            return false;

        return contractProduct.isNewContract();
    }

    /**
     * 是否新现货（上线时间在30天内）
     */
    public static boolean isNewSpot(String symbol) {
        if (TextUtils.isEmpty(symbol))
            return false;

        BaseProduct product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (product == null) {
            return false;
        }

        // Age in milliseconds since listing. A listTime in the future gives t <= 0 and is
        // rejected. For example, a listing 10 days ago gives 864,000,000 < 2,592,000,000 and is
        // new, while exactly 30 days is not.
        long t = System.currentTimeMillis() - product.listTime;
        return t > 0 && t < THIRTY_DAYS_MILLIS;
    }


    /**
     * 是否Pilot合约
     *
     * @param symbol 合约名
     */
    public static boolean isPilot(String symbol) {
        if (TextUtils.isEmpty(symbol))
            return false;

        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (contractProduct == null)
            return false;
        return contractProduct.isPilot();
    }

    /**
     * 是否是预上线合约
     */
    public static boolean isPreContract(String symbol) {
        if (TextUtils.isEmpty(symbol))
            return false;

        ContractProduct contractProduct = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (contractProduct == null)
            return false;

        return contractProduct.isPreContract();
    }

    /**
     * 是否现货
     *
     * @param symbol 币对名称
     * @return true if not null.
     */
    public static boolean isSpot(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return false;
        }

        BaseProduct product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        // Any spot config entry makes the symbol spot, whatever its fields hold.
        return product != null;
    }

    /**
     * 是否创新区
     */
    public static boolean isSpotInnovation(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return false;
        }

        ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (product == null) {
            return false;
        }

        return product.isInnovation();
    }

    /**
     * 是否支持杠杠交易
     */
    public static boolean isSupportMarginTrading(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return false;
        }


        ProductConfig product = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
        if (product == null) {
            return false;
        }

        return product.isSupportMarginTrading();
    }

    /**
     * 是否支持双向持仓合约
     */
    public static boolean isSupportTwoWayContract(String symbol) {
        if (TextUtils.isEmpty(symbol))
            return false;

        BaseProduct product = ConfigManager.getInstance().getContractProductBySymbol(symbol);
        if (product != null) {
            // When a contract config exists, only these two type strings allow two-way positions.
            return "PerpetualV2".equals(product.type) || "PerpetualPilot".equals(product.type);
        }

        // Fallback when there is no contract config. For example, "BTCUSD" gives false because of
        // its suffix, while a non-spot symbol like "ABC" gives true.
        return !(isSpot(symbol) || symbol.startsWith("s") || symbol.endsWith("USD"));
    }

    public static double getSpotLeverage(String tradingSymbol) {
        if (TextUtils.isEmpty(tradingSymbol)) {
            // Zero doubles as the value for an empty or unknown symbol.
            return 0;
        }

        ProductConfig spotProducts = ConfigManager.getInstance().getSpotProductsBySymbol(tradingSymbol);
        if (spotProducts == null) {
            return 0;
        }

        return spotProducts.leverage;
    }

    public static String maxLen(String content, int maxLength) {
        if (content == null || content.isEmpty()) {
            return "";
        }

        // maxLength must not be negative, since Math.min would then pass a negative end index and
        // substring would throw. For "BTCUSDT" with 3, it returns "BTC".
        return content.substring(0, Math.min(maxLength, content.length()));
    }

    /**
     * 获取对应的base字段
     */
    public static String toBase(String symbol) {
        // Null or empty input is returned unchanged, unlike toDisplay, which returns "" for it.
        if (TextUtils.isEmpty(symbol))
            return symbol;

        return ConfigManager.getInstance().baseCurrency(symbol);
    }

    /**
     * 获取对应的base币名（显示名中"/"之前的部分），取不到时返回base字段
     */
    public static String toBaseDisplayName(String symbol) {
        if (TextUtils.isEmpty(symbol))
            return symbol;

        // Takes the text before the first "/" of the display name, so "BTC/USDT" gives "BTC". A
        // missing display name, no slash, or an empty prefix such as "/USDT" falls back to toBase.
        String displayName = toDisplay(symbol);
        if (TextUtils.isEmpty(displayName)) {
            return toBase(symbol);
        }
        int index = displayName.indexOf("/");
        if (index < 0) {
            return toBase(symbol);
        }
        String baseName = displayName.substring(0, index);
        if (TextUtils.isEmpty(baseName)) {
            return toBase(symbol);
        }
        return baseName;
    }

    /**
     * 获取对应的Display字段
     */
    public static String toDisplay(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return "";
        }
        return ConfigManager.getInstance().getDisplayName(symbol);
    }

    /**
     * 获取对应的Mark字段
     */
    public static String toMark(String symbol) {
        if (TextUtils.isEmpty(symbol))
            return symbol;

        return ConfigManager.getInstance().contractMarkSymbol(symbol);
    }
}
