/*
 * Base view for the grant pages: a FrameLayout whose destroy hook does nothing unless a subclass
 * overrides it.
 */
package com.selnenor.app.ui.auth.grantor.page

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseGrantPage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) :
    FrameLayout(context, attrs, style) {

    open fun destroy() {

    }
}
