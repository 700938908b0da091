/*
 * Base for pager pages: each must supply a title and may override an empty destroy hook.
 */
package app.fiat.deposit

import android.content.Context
import com.selnenor.android.runtime.widget.pager.AbstractPage

abstract class BasePagerPage(context: Context) : AbstractPage(context) {
    /**
     * Page title
     */
    abstract override fun getTitle(): CharSequence

    open fun onDestroy() {}
}
