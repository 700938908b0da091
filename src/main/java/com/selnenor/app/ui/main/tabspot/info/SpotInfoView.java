/*
 * An empty FrameLayout subclass whose one constructor only passes the context up.
 */
package com.selnenor.app.ui.main.tabspot.info;

import android.content.Context;
import android.widget.FrameLayout;

public class SpotInfoView extends FrameLayout {

    public SpotInfoView(Context context) {
        super(context);
    }
}
