// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit.internal.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reply count and repliers of a message thread.
 */
public class ThreadInfoView extends FrameLayout {

    public ThreadInfoView(@NonNull Context context) {
        this(context, null);
    }

    public ThreadInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreadInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
