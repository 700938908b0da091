/*
 * saveLoginEmail records the last email. For addresses with a domain part it also appends new
 * entries to two JSON string lists, which getLoginAllEmail and getLoginEmailSuffix parse back.
 * Each save reads a stored list, adds the entry only if it is missing, and writes the whole list
 * back.
 */
package com.selnenor.app.ui.widget.input;

import android.text.TextUtils;

import app.util.JsonUtil;

import com.selnenor.android.runtime.sp.PreferenceCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps login emails in the "selnenor_app_settings" preferences: the last email, and JSON lists of
 * all emails and of domain suffixes.
 */
public class LoginEmailHistory {

    public static void saveLoginEmail(String email) {
        // Any non-empty string becomes the last email, even one without "@"; only text whose first
        // "@" is not the final character also enters the lists.
        if (!TextUtils.isEmpty(email)) {
            try {
                PreferenceCache.get("selnenor_app_settings").saveString("last_login_email", email);

                int index = email.indexOf("@");
                if (index != -1 && index != email.length() - 1) {
                    List<String> allEmails = getLoginAllEmail();
                    if (!allEmails.contains(email)) {
                        allEmails.add(email);
                        PreferenceCache.get("selnenor_app_settings").saveString("all_login_email", JsonUtil.toJson(allEmails));
                    }

                    String suffix = email.substring(index);
                    ArrayList<String> suffixList = getLoginEmailSuffix();
                    if (!suffixList.contains(suffix)) {
                        suffixList.add(suffix);
                        PreferenceCache.get("selnenor_app_settings").saveString("login_email_suffix", JsonUtil.toJson(suffixList));
                    }
                }
            } catch (Exception e) {
                //ignore
            }
        }
    }

    public static String getLastLoginEmail() {
        return PreferenceCache.get("selnenor_app_settings").getString("last_login_email", "");
    }

    public static List<String> getLoginAllEmail() {
        List<String> allEmails = null;
        try {
            // A missing key reads as "", and a failed parse is swallowed; a null or failed result
            // ends as a new empty list, so callers never receive null.
            allEmails = JsonUtil.fromJson(PreferenceCache.get("selnenor_app_settings").getString("all_login_email", ""), ArrayList.class);
        } catch (Exception e) {
            //ignore
        }

        if (allEmails == null) {
            allEmails = new ArrayList<>();
        }

        return allEmails;
    }

    public static ArrayList<String> getLoginEmailSuffix() {
        ArrayList<String> suffixList = null;
        try {
            // Uses the same fallback as getLoginAllEmail: a missing or unreadable list becomes an
            // empty one.
            suffixList = JsonUtil.fromJson(PreferenceCache.get("selnenor_app_settings").getString("login_email_suffix", ""), ArrayList.class);
        } catch (Exception e) {
            //ignore
        }

        if (suffixList == null) {
            suffixList = new ArrayList<>();
        }

        return suffixList;
    }
}
