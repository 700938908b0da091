// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit.utils;

import androidx.annotation.Nullable;

/**
 * Text checks of the chat UI kit.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /** True when the text is null or has no characters. */
    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }
}
