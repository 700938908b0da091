/*
 * Holds the process-wide supported pay-method data in a static field and answers lookups over its
 * payTemplates list. Callers can find a template by pay-method name or key, read its remark
 * styling, or filter templates by fiat currency. Until the data is set, each lookup returns null,
 * false, the default color or an empty list. Name lookups scan in list order and return the first
 * template whose payMethodName or name matches, so a later duplicate is never reached.
 */
package app.c2c;

import android.graphics.Color;
import android.text.TextUtils;

import app.context.AppGlobals;

import com.selnenor.app.R;
import com.selnenor.app.manager.c2c.item.SupportPayMethodData;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;

import java.util.ArrayList;
import java.util.List;

public class C2CPayMethodHelper {


    public static final String K_TYPE_TEXT = "text";
    public static final String K_TYPE_TEXT_BOX = "textbox";
    public static final String K_TYPE_PIC = "picture";


    public static final String K_ACCOUNT_NO = "accountNo";
    public static final String K_USER_NAME = "userName";
    public static final String K_BANK_NAME = "bankNo";
    public static final String K_BANK_BRANCH = "branchNo";

    public static final String K_QR_C = "QRCode";


    /**
     * Shared static state; it is public, so it can also be replaced directly without going through
     * the setter.
     */
    public static SupportPayMethodData supportPayMethodData;

    public static final int SCENE_USER_LIST = 1;
    public static final int SCENE_SELL_PAYMENT = 2;

    public static SupportPayMethodData getSupportPayMethodData() {
        return supportPayMethodData;
    }

    public static void setSupportPayMethodData(SupportPayMethodData supportPayMethodData) {
        C2CPayMethodHelper.supportPayMethodData = supportPayMethodData;
    }

    public static UserPayMethodData getUserPayMethodData(String payMethodNameOrKey) {

        // A null or empty key returns null before any scan.
        if (TextUtils.isEmpty(payMethodNameOrKey)) return null;
        SupportPayMethodData supportPayMethodData = C2CPayMethodHelper.supportPayMethodData;
        if (supportPayMethodData != null && supportPayMethodData.payTemplates != null) {
            for (UserPayMethodData template : supportPayMethodData.payTemplates) {
                // A match on either payMethodName or name counts, and the first match wins.
                if (payMethodNameOrKey.equals(template.payMethodName) || payMethodNameOrKey.equals(template.name)) {
                    return template;
                }
            }
        }

        return null;
    }

    public static UserPayMethodData.RemarkItem getPayRemarkItemByName(String payMethodName) {
        SupportPayMethodData supportPayMethodData = C2CPayMethodHelper.supportPayMethodData;

        if (supportPayMethodData != null && supportPayMethodData.payTemplates != null) {
            for (UserPayMethodData template : supportPayMethodData.payTemplates) {

                // Uses the same matching as getUserPayMethodData but returns only the template's
                // remarkItem, which may itself be null.
                if (payMethodName.equals(template.payMethodName) ||
                        payMethodName.equals(template.name)) {
                    return  template.remarkItem;
                }
            }
        }
        return null;
    }

    public static int getPayRemarkColor(String payMethodName) {

        // The default is read from app resources on every call, even when a remark color is then
        // used instead.
        int defaultColor = AppGlobals.getAppContext().getResources().getColor(R.color.main);

        UserPayMethodData.RemarkItem remarkItem = getPayRemarkItemByName(payMethodName);
        if (remarkItem != null) {
            // remarkItem.color must be a string Color.parseColor accepts, such as "#RRGGBB";
            // otherwise parseColor throws IllegalArgumentException.
            return Color.parseColor(remarkItem.color);
        }
        return defaultColor;
    }

    public static boolean isPayRemarkShowDetail(String payMethodName) {

        UserPayMethodData.RemarkItem remarkItem = getPayRemarkItemByName(payMethodName);
        if (remarkItem != null) {
            return remarkItem.showDetail;
        }

        return false;
    }

    public static List<UserPayMethodData> getPayMethodListOfFiat(String fiat) {
        List<UserPayMethodData> payTemplateData = new ArrayList<>();
        SupportPayMethodData supportPayMethodData = getSupportPayMethodData();
        if (supportPayMethodData != null && supportPayMethodData.payTemplates != null) {
            for (UserPayMethodData templateData : supportPayMethodData.payTemplates) {
                // TextUtils.equals treats two nulls as equal, so a null fiat collects the
                // templates whose fiatCurrency is null.
                if (TextUtils.equals(templateData.fiatCurrency, fiat)) {
                    payTemplateData.add(templateData);
                }
            }
        }
        return payTemplateData;
    }


}
