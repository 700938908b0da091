package com.selnenor.app.ui.main.tabwallet.tab;

import java.util.ArrayList;
import java.util.List;

import currency.CurrencyManager;
import com.selnenor.app.common.util.StringUtil;

/**
 * What a wallet account page shows: its total in the user's display currency and its rows.
 */
public class WalletTabData<T> {
    public String totalAssetStr = "--";
    public List<T> list = new ArrayList<>();

    /**
     * The total is converted from USD into the display currency and formatted with thousands
     * separators; a null list becomes an empty one.
     */
    public static <T> WalletTabData<T> of(double totalUsd, List<T> list) {
        WalletTabData<T> data = new WalletTabData<>();
        data.totalAssetStr = StringUtil.formatNumberComma3(
                CurrencyManager.getInstance().getSpecialCurrencyValueByUsdvalue(totalUsd));
        if (list != null) {
            data.list = list;
        }
        return data;
    }
}
