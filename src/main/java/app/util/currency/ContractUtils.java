/*
 * Classifies trading symbols as contracts and reads contract settings from the ConfigManager
 * singleton. isContract checks configured contract products first, then the four fixed symbols
 * below, then a prefix rule.
 */
package app.util.currency;

import com.selnenor.app.core.config.ConfigManager;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import app.product.ContractProduct;

public class ContractUtils {
    public static final String USD_M_BTC = "uBTCUSD";
    public static final String USDT_M_BTC = "BTCUSDT";
    public static final String COIN_M_BTC = "BTCUSD";
    public static final String COIN_M_ETH = "cETHUSD";

    /**
     * Order matters: a configured contract product counts as a contract even if it starts with
     * "s". An unknown "sBTCUSDT" falls through to the prefix rule and gives false, while an
     * unknown "XYZ" gives true.
     */
    public static boolean isContract(final String symbol) {
        if (TextUtils.isEmpty(symbol)) return false;
        if (ConfigManager.getInstance().getContractProductBySymbol(symbol) != null) {
            return true;
        }
        if (symbol.equals(COIN_M_BTC) || symbol.equals(COIN_M_ETH) || symbol.equals(USD_M_BTC) || symbol.equals(USDT_M_BTC)) {
            return true;
        }
        return !symbol.startsWith("s");//不是现货产品就是合约产品
    }

    public static boolean isPositiveContract(final String symbol) {
        return ConfigManager.getInstance().contractSideMap(symbol) == 1;
    }

    public static int getFundingIntervalHours(final String symbol) {
        int fundingIntervalSeconds = 0;
        if (!TextUtils.isEmpty(symbol)) {
            ContractProduct config = ConfigManager.getInstance().getContractProductBySymbol(symbol);
            if (config != null) {
                // fundingInterval is in seconds and is truncated to whole hours. 28800 gives 8,
                // but 1800 gives 0 and so takes the fallback.
                fundingIntervalSeconds = (int) TimeUnit.SECONDS.toHours(config.fundingInterval);
            }
        }
        return fundingIntervalSeconds == 0 ? 8 : fundingIntervalSeconds;//默认是8小时
    }
}
