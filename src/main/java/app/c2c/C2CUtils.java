/*
 * Small C2C display helpers: getFiatUnit maps a fiat code to the symbol to show, and
 * getHeadPortraitColor picks one of ten fixed avatar colors from an integer key.
 */
package app.c2c;

import android.graphics.Color;
import android.text.TextUtils;

import com.selnenor.app.common.bean.C2CConfigEntity;
import com.selnenor.app.manager.c2c.C2CManager;

import java.util.ArrayList;
import java.util.List;

import currency.CurrencyManager;

public class C2CUtils {

    public static String getFiatUnit(String fiat) {
        if (TextUtils.isEmpty(fiat)) {
            return "";
        }
        // USD is fixed to "$". Other codes try the C2C base config first, then fall back to the
        // currency manager's current fiat symbol, which does not depend on the requested code.
        switch (fiat) {
            case "USD":
                return "$";
            default:
                C2CConfigEntity c2CConfigEntity = C2CManager.getInstance().getBaseConfig();
                if (c2CConfigEntity != null) {
                    String iFiat = c2CConfigEntity.getFiatUnit(fiat);
                    if (!TextUtils.isEmpty(iFiat)) {
                        return iFiat;
                    }
                }
                CurrencyManager currencyManager = CurrencyManager.getInstance();
                return currencyManager.getFiatCurrencySymbolSign();
        }
    }

    public static int getHeadPortraitColor(int colorKey) {
        // Reduces a key above 9 to its last decimal digit, e.g. 27 becomes 7 and 1234 becomes 4,
        // so it can index the ten-entry list below.
        while (colorKey > 9) {
            colorKey = colorKey % 10;
        }
        // The list is rebuilt on every call, and its order decides which color each digit gets.
        List<Integer> headColor = new ArrayList<>();
        headColor.add(Color.parseColor("#2A313D"));
        headColor.add(Color.parseColor("#4F46C8"));
        headColor.add(Color.parseColor("#0D3662"));
        headColor.add(Color.parseColor("#045A61"));
        headColor.add(Color.parseColor("#9F144E"));
        headColor.add(Color.parseColor("#265C2A"));
        headColor.add(Color.parseColor("#CC5723"));
        headColor.add(Color.parseColor("#131311"));
        headColor.add(Color.parseColor("#00909E"));
        headColor.add(Color.parseColor("#16549E"));
        return headColor.get(colorKey);
    }
}
