/*
 * Maps lending codes and values to display text, colours and currency menu entries. Integer pool,
 * redeem and supply type codes are matched by literal value against the TYPE_ constants' values.
 * Unknown codes get an empty string or a placeholder, and unknown text is returned as is. Strings
 * come from a Context or from StringUtil.getString, depending on the method.
 */
package lending;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.product.CurrencyInfo;
import app.util.NumberUtils;
import app.util.currency.CurrencyUtils;
import app.wallet.popup.SelectItem;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LendingUiHelper {
    /**
     * Matches the "SPOT" case in getSupplyAccountStr.
     */
    public static final String TYPE_EXTRA_ACC_SPOT = "SPOT";
    public static final int TYPE_POOL_GENERAL = 1;
    public static final int TYPE_POOL_STAKE = 3;
    public static final int TYPE_POOL_VEPT = 2;
    public static final int TYPE_REDEEM_FAST = 1;
    public static final int TYPE_REDEEM_ONE_CLICK = 2;
    public static final int TYPE_SUPPLY_AUTO = 2;
    public static final int TYPE_SUPPLY_GENERAL = 1;

    /**
     * Unknown currency codes are skipped. The items are sorted by titleStr before the "all" entry
     * is inserted at index 0, so that entry stays first whatever its text. A null or empty input
     * returns an empty list with no "all" entry.
     */
    public static List<SelectItem> buildCurrencyMenuItems(List<Integer> supportedCurrencies) {
        if (supportedCurrencies == null || supportedCurrencies.isEmpty()) {
            return new ArrayList();
        }
        List<SelectItem> menuItems = new ArrayList<>();
        for (Integer currencyCode : supportedCurrencies) {
            CurrencyInfo currency = CurrencyUtils.getCurrenciesByCode(currencyCode);
            if (currency != null) {
                String displayCurrency = currency.displayCurrency;
                menuItems.add(new SelectItem(displayCurrency, displayCurrency, String.valueOf(currencyCode)));
            }
        }
        Collections.sort(menuItems, (first, second) -> first.titleStr.compareTo(second.titleStr));
        // The value "0" marks the all-currencies entry, while the other entries carry their
        // currency code as text.
        menuItems.add(0, new SelectItem(StringUtil.getString(R.string.trade_coin), StringUtil.getString(R.string.trade_all), "0"));
        return menuItems;
    }

    /**
     * Both thresholds are inclusive. With low 0.5 and mid 0.7, "0.5" gives the low colour, "0.7"
     * the medium colour and "0.71" the high colour. This returns a colour resource id, not a
     * resolved colour, unlike getSupplyStatusColor.
     */
    public static int getLtvColor(String ltv, String lowThreshold, String midThreshold) {
        double ltvValue = NumberUtils.safeDouble(ltv);
        double lowValue = NumberUtils.safeDouble(lowThreshold);
        double midValue = NumberUtils.safeDouble(midThreshold);
        if (ltvValue <= lowValue) {
            return R.color.lending_low_ltv_color;
        }
        return ltvValue <= midValue ? R.color.lending_medium_ltv_color : R.color.lending_high_ltv_color;
    }

    public static String getPoolTypeStr(int poolType) {
        // 1 maps to general, 2 to vePT and 3 to stake, matching TYPE_POOL_*. Any other code gives
        // an empty string.
        return poolType != 1 ? poolType != 2 ? poolType != 3 ? "" : StringUtil.getString(R.string.lending_type_stake) : StringUtil.getString(R.string.lending_type_vept) : StringUtil.getString(R.string.lending_type_general);
    }

    public static String getRedeemType(Context context, int redeemType) {
        // 1 maps to fast and 2 to one-click redeem. Other codes get the placeholder text from
        // StringUtil rather than from context.
        return redeemType != 1 ? redeemType != 2 ? StringUtil.getString(R.string.default_place_txt) : context.getString(R.string.lending_oneclick_redem) : context.getString(R.string.lending_fast_redem);
    }

    public static String getSupplyAccountStr(Context context, String account) {
        // A missing or empty account shows the same label as "LENDING".
        if (TextUtils.isEmpty(account)) {
            return context.getString(R.string.lending_account);
        }
        // The match is exact and case-sensitive. An unlisted account code is returned unchanged as
        // its own label, and "LENDING_SPOT" returns a fixed English literal rather than a
        // resource.
        switch (account) {
            case "MARGIN":
                return context.getString(R.string.margin_account_text);
            case "SPOT":
                return context.getString(R.string.SpotAccount);
            case "CONTRACT":
                return context.getString(R.string.InformationConccount);
            case "LENDING":
                return context.getString(R.string.lending_account);
            case "LENDING_SPOT":
                return "Spot & Lending";
            default:
                return account;
        }
    }

    /**
     * Status is compared ignoring case. "Success" is up-coloured, "Pending" orange, and every
     * other status down-coloured. The colour is resolved through ContextCompat.
     */
    public static int getSupplyStatusColor(Context context, String status) {
        if (StringUtil.equalsIgnoreCase(status, "Success")) {
            return ContextCompat.getColor(context, R.color.upColor);
        }
        return StringUtil.equalsIgnoreCase(status, "Pending") ? ContextCompat.getColor(context, R.color.orange_main) : ContextCompat.getColor(context, R.color.downColor);
    }

    public static String getSupplyStatusStr(Context context, String status) {
        if (StringUtil.equalsIgnoreCase(status, "Success")) {
            return context.getString(R.string.depositSuccess);
        }
        // An unrecognised status is shown as the raw status text.
        return StringUtil.equalsIgnoreCase(status, "Pending") ? context.getString(R.string.c2c_pending) : status;
    }

    public static String getSupplyTypeStr(Context context, int supplyType) {
        // 1 maps to general supply and 2 to auto-subscribe, matching TYPE_SUPPLY_*.
        return supplyType != 1 ? supplyType != 2 ? StringUtil.getString(R.string.default_place_txt) : context.getString(R.string.lending_auto_subscribe) : context.getString(R.string.lending_general_supply);
    }
}
