// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit.internal.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A voice message with its player controls.
 */
public class VoiceMessageView extends FrameLayout {

    public VoiceMessageView(@NonNull Context context) {
        this(context, null);
    }

    public VoiceMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
