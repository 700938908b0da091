// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit.internal.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The quoted parent above the user's own reply.
 */
public class MyQuotedMessageView extends FrameLayout {

    public MyQuotedMessageView(@NonNull Context context) {
        this(context, null);
    }

    public MyQuotedMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyQuotedMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
