/*
 * Static helpers for the C2C screens: fixed form addresses chosen by app language, and a notice
 * dialog that describes a maker's level.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;

import app.setting.LanguageUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog;

/**
 * C2C control helper
 */
public class C2CHelper {
    public static final boolean MAKER_ONLINE_STATUS_ENABLE = true;

    /**
     * Returns one fixed form address when the app language is "ru" and another otherwise; the
     * comparison here is case-sensitive.
     */
    public static String getPostAdUrl() {
        String lang = LanguageUtils.getAppLocale().getLanguage();
        if (lang.equals("ru")) {
            return "https://docs.google.com/forms/d/e/1FAIpQLScEkMGmwx5KCgaJ-o9sUOKunnopkjYZ4nC3KLOwNP77HwtDfw/viewform";
        }
        return "https://docs.google.com/forms/d/e/1FAIpQLSdm0MdJYbDAIKPYcC-MJyqjCAgRnp8IBW1sYjnbvuCVdivcHQ/viewform";
    }

    /**
     * Uses the same language switch as getPostAdUrl but compares case-insensitively; the "ru"
     * address is shared, while the default address differs.
     */
    public static String getTakerBannerUrl() {
        String lang = LanguageUtils.getAppLocale().getLanguage();
        if (lang.equalsIgnoreCase("ru")) {
            return "https://docs.google.com/forms/d/e/1FAIpQLScEkMGmwx5KCgaJ-o9sUOKunnopkjYZ4nC3KLOwNP77HwtDfw/viewform";
        }
        return "https://docs.google.com/forms/d/1HnLA_vvjn0yO5yu4BCD-gHpHW4Ujo7yBP4ewH5WE9dE/edit";
    }


    /**
     * Shows a one-button notice: "pro" in any letter case gets the pro merchant icon and texts,
     * and every other value gets the verified-merchant version.
     */
    public static void showMakerLevelTips(Context context, String makerLevel) {
        if (StringUtil.equalsIgnoreCase(makerLevel, "pro")) {
            new CommonNoticeDialog.Builder(context)
                    .setIconRes(R.drawable.p2p_maker_level_pro_big)
                    .setTitle(context.getString(R.string.p2p_pro_merchant))
                    .setMessage(context.getString(R.string.p2p_pro_merchant_des))
                    .setMessageTextColor(R.color.text_h1)
                    .setBtnText(context.getString(R.string.btn_ok))
                    .build().show();
        } else {
            new CommonNoticeDialog.Builder(context)
                    .setIconRes(R.drawable.p2p_maker_level_auth_big)
                    .setTitle(context.getString(R.string.c2c_verifiedMerchant))
                    .setMessage(context.getString(R.string.c2c_experiencedTraders))
                    .setMessageTextColor(R.color.text_h1)
                    .setBtnText(context.getString(R.string.btn_ok))
                    .build().show();
        }
    }
}
