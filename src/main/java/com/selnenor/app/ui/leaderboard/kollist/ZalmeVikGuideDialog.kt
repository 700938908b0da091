/*
 * A dialog that lists the titles of up to four guide banner entries plus a "see more" link to a
 * FAQ web page. Each change in ZalmeVikHome.guideBannerDataState calls refreshList, which builds a
 * new adapter from the current banner rows. Tapping a row passes its item to openItem, which
 * chooses in-app routing or an H5 page from the item's link type and link.
 */
package com.selnenor.app.ui.leaderboard.kollist

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogZalmevikVideoGuideBinding
import com.selnenor.app.manager.operation.item.THomeBannerResp
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.web.WebViewActivity
import zalmevik.home.ZalmeVikHome
import earn2.AppUrls

class ZalmeVikGuideDialog(context: Context) : ViewBindingDialog<DialogZalmevikVideoGuideBinding>(context) {

    private var lastBanner: THomeBannerResp? = null

    companion object {
        /**
         * Convenience entry point that builds and shows a new dialog in one call.
         */
        fun show(context: Context) {
            val dialog = ZalmeVikGuideDialog(context)
            dialog.show()
        }
    }

    override fun onCreateViewBinding(): DialogZalmevikVideoGuideBinding {
        return DialogZalmevikVideoGuideBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        // Every emitted value triggers a refresh; the lambda ignores the emitted value and
        // refreshList reads the state again itself.
        ZalmeVikHome.guideBannerDataState.observe(this) {
            refreshList()
        }
        (dialogBinding as DialogZalmevikVideoGuideBinding).layoutSeeMore.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Opens the FAQ URL in a web screen titled with the c2c_faq string.
            WebViewActivity.start(mContext, mContext.getString(R.string.c2c_faq), AppUrls.getZalmeVikFaqUrl())
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    fun refreshList() {
        // A null state value returns early and leaves the current list as it is.
        val currentBanner = ZalmeVikHome.guideBannerDataState.getValue() as THomeBannerResp? ?: return
        if (lastBanner == currentBanner) return

        // Each refresh installs a new adapter and layout manager, replacing the previous list
        // rather than updating it.
        val adapter = GuideTextAdapter(mContext)
        (dialogBinding as DialogZalmevikVideoGuideBinding).recyclerview.layoutManager = LinearLayoutManager(mContext)
        // take(4) keeps at most the first four rows; fewer rows are all shown, and an empty list
        // shows nothing.
        adapter.setData(currentBanner.rows.take(4))
        (dialogBinding as DialogZalmevikVideoGuideBinding).recyclerview.adapter = adapter
    }

    fun openItem(item: THomeBannerResp.THomeBannerItem) {
        val linkType = item.detail.appLinkType
        val link = item.detail.appLink
        // Nothing opens unless StringUtil.isAnyEmpty is false for both link and type.
        if (!StringUtil.isAnyEmpty(link, linkType)) {
            if (linkType!!.contains("app")) {
                if (link!!.startsWith("app://")) {
                    LinkRouter.jumpInnerPage(mContext, link)
                }
            } else {
                LinkRouter.jumpH5Page(mContext, item.detail.title, item.detail.appLink)
            }
        }
    }

    inner class GuideTextAdapter(context: Context) :
        BaseRecyclerAdapter<THomeBannerResp.THomeBannerItem>(context, R.layout.adapter_zalmevik_guide_text_item) {

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: THomeBannerResp.THomeBannerItem) {
            holder.setText(R.id.tv_title, data.detail.title)
            holder.itemView.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                openItem(data)
                NBSActionInstrumentation.onClickEventExit()
            }
            // Hides the divider on the first row only, so dividers appear between rows.
            holder.findViewById<View>(R.id.divider).visibility = if (holder.absoluteAdapterPosition == 0) View.GONE else View.VISIBLE
        }
    }
}
