/*
 * Base for the trader pager pages, requiring each subclass to supply its own tab title.
 */
package com.selnenor.app.ui.leaderboard.kollist

import android.content.Context
import com.selnenor.android.runtime.widget.pager.AbstractPage

abstract class BaseKolPage(context: Context): AbstractPage(context) {

    /**
     * 标题
     */
    abstract override fun getTitle(): CharSequence
}
