package ixrerex.dui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.sdk.handler.IxrerexRejectHandler
import com.ixrerex.sdk.views.IxrerexRejectView

/**
 * Pages of the reject screen: one reject view for each rejected part of the attached handler.
 * The views come from the given factory, so the screen decides their look.
 */
class RejectPagerAdapter(private val createView: (Context) -> IxrerexRejectView) : RecyclerView.Adapter<RejectPagerAdapter.PageHolder>() {

    /** The handler whose rejected parts are shown; set it before the pager binds pages. */
    var rejectHandler: IxrerexRejectHandler? = null

    class PageHolder(val rejectView: IxrerexRejectView) : RecyclerView.ViewHolder(rejectView)

    override fun getItemCount(): Int = rejectHandler?.parts?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(createView(parent.context))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val handler = rejectHandler ?: return
        handler.parts.getOrNull(position)?.let { holder.rejectView.attach(handler, it) }
    }
}
