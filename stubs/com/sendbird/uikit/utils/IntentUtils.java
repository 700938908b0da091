// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Intents of the chat UI kit.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** An ACTION_VIEW intent that opens the file in an app that reads its type. */
    @NonNull
    public static Intent getFileViewerIntent(@NonNull Uri uri, @Nullable String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The intent's action, data and extras as one line of text, for logs. */
    @NonNull
    public static String intentToString(@Nullable Intent intent) {
        if (intent == null) return "null";
        StringBuilder sb = new StringBuilder("Intent{action=").append(intent.getAction())
                .append(", data=").append(intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            sb.append(", extras={");
            boolean first = true;
            for (String key : extras.keySet()) {
                if (!first) sb.append(", ");
                sb.append(key).append('=').append(extras.get(key));
                first = false;
            }
            sb.append('}');
        }
        return sb.append('}').toString();
    }
}
