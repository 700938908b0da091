/*
 * Offers static helpers for copying plain text to the system clipboard and reading the first clip
 * item back as a string. It also holds unrelated string helpers: a password strength check, a
 * comma formatter that forwards to StringUtil, and a UTF-8 round trip. Nothing is stored between
 * calls.
 */
package com.selnenor.app.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.nio.charset.StandardCharsets;

public class ClipboardUtils {
    /**
     * Because String.matches must cover the whole input, each pattern is wrapped in .* so it
     * accepts any string containing at least one digit, lowercase or uppercase ASCII letter.
     */
    public static final String REG_NUMBER = ".*\\d+.*";
    public static final String REG_LOWERCASE = ".*[a-z]+.*";
    public static final String REG_UPPERCASE = ".*[A-Z]+.*";

    public ClipboardUtils() {
    }

    public static String formatDoubleComma3(String number) {
        return StringUtil.formatNumberComma3(number);
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText((CharSequence) null, text);
        clipboard.setPrimaryClip(clip);
    }

    public static String getClipboardData(Context context) {
        // Stays empty when there is no clip, no items, or the first item has no text, since the
        // resulting NullPointerException is swallowed below.
        String resultString = "";

        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence text = item.getText();
                resultString = text.toString();
            }
        } catch (Exception e) {
        }

        return resultString;
    }

    /**
     * Needs at least 8 characters plus all three character classes, because only three checks
     * exist. For example, "abcdefg1" scores 2 and fails, while "Abcdefg1" scores 3 and passes.
     */
    public static boolean checkPasswordRule(String password) {
        if (password != null && password.length() >= 8) {
            int ruleNum = 0;
            if (password.matches(".*\\d+.*")) {
                ++ruleNum;
            }

            if (password.matches(".*[a-z]+.*")) {
                ++ruleNum;
            }

            if (password.matches(".*[A-Z]+.*")) {
                ++ruleNum;
            }

            return ruleNum >= 3;
        } else {
            return false;
        }
    }

    public static String toUtf8(String text) {
        return new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }
}
