/*
 * Formats wallet numbers for display and picks images for assets and chains. The three number
 * methods share one pipeline: DecimalUtils.safeFixed to a precision, then optionally
 * removeExtraZeroAtEnd, then StringUtil.formatNumberComma3.
 */
package app.wallet.format;

import android.text.TextUtils;

import app.util.DecimalUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.tabwallet.web3.bean.Web3AssertBean;

import app.util.currency.SymbolUtils;

import app.url.ApiUrls;

public class CryptoFormat {
    public static String formatCryptoCount(String currency, double amount){
        return StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(amount, ConfigManager.getInstance().currencyValuePrecision(currency))));
    }

    public static String formatCryptoPrice(String currency, double price){
        // Unlike formatCryptoCount, the precision comes from the symbol that SymbolUtils maps the
        // currency to, and trailing zeros are not removed.
        return StringUtil.formatNumberComma3(DecimalUtils.safeFixed(price, ConfigManager.getInstance().pricePrecision(SymbolUtils.getSymbolByCurrency(currency))));
    }

    public static String formatTotalValue(double value){
        // The precision is fixed at 4 whatever the currency.
        return StringUtil.formatNumberComma3(DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(value,4)));
    }

    public static String getCoinUrl(Web3AssertBean bean) {
        // TextUtils.isEmpty is true for both null and an empty string, so either case falls back
        // to the currency's image URL. A null bean throws.
        if (TextUtils.isEmpty(bean.externalUrl)) {
            return ApiUrls.getCoinImageUrl(bean.currency);
        } else {
            return bean.externalUrl;
        }
    }

    public static int getDefaultChainRes(String chainName) {
        // Upper-casing lets "eth" and "Eth" match "ETH". Any unlisted chain also gets the ETH
        // image, and a null name throws NullPointerException.
        switch (chainName.toUpperCase()) {
            case "BSC": {
                return R.drawable.ic_bsc_default;
            }
            case "ETH": {
                return R.drawable.ic_eth_default;
            }
            case "AVALANCHE_C": {
                return R.drawable.ic_ava_default;
            }
            case "FANTOM": {
                return R.drawable.ic_fantorn_default;
            }
            case "POLYGON": {
                return R.drawable.ic_polygon_default;
            }
            case "ARBITRUM": {
                return R.drawable.ic_arb_default;
            }
            default: {
                return R.drawable.ic_eth_default;
            }
        }
    }
}
