/*
 * A home-tab card that shows up to five announcements in a vertical list and hides itself when
 * there are none. On construction it inflates its layout, preloads the announcements page behind
 * the "more" button, attaches the inner NoticeAdapter and loads notices, first from the cache and
 * then from the network. onRefresh repeats only the network request. Every result passes through
 * bindData, which sets the card's visibility and shortens the list. Tapping a row routes by the
 * item's appLinkType, and binding a row preloads its h5Url.
 */
package com.selnenor.app.ui.main.tabhome

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics2
import app.net.callback.ResultCallback
import app.url.ApiUrls
import app.util.CollectionUtils
import app.util.DensityUtils
import app.util.TimeUtils
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.operation.OperationHttpApi
import com.selnenor.app.manager.operation.item.THomeNoticeResp
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.web.cache.PreloadManager

class NoticeCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {
    val adapter = NoticeAdapter(context)

    init {
        inflate(context, R.layout.layout_home_card_notice, this)
        val btnMore = findViewById<View>(R.id.btn_more)
        val link = ApiUrls.getReferenceH5DomainUrl("announcements")
        // The !! throws if getReferenceH5DomainUrl returns null, which makes constructing the card
        // fail.
        PreloadManager.preloadUrl(link!!)
        btnMore.setOnClickListener {
            openNewsMore(context, link)
        }

        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NoticeCardView.adapter
        }

        // Passing true lets the cached list fill the card before the network reply arrives.
        loadNotices(true)
    }

    private fun bindData(rows: List<THomeNoticeResp.TNoticeItem>?) {
        // Null or empty rows, including the null passed after a failed request, hide the whole
        // card instead of showing an empty list.
        if (rows.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // Only the first five rows are kept. For example, 8 rows give 5 shown, and the
            // adapter's last-row padding check then applies to the fifth.
            adapter.data = rows.take(5)
        }
    }

    private fun openNewsMore(context: Context, link: String) {
        Analytics2.click("home_page", "news_more")
        LinkRouter.jumpH5Page(context, "", link)
    }

    private fun openNoticeDetail(noticeItemDetail: THomeNoticeResp.TNoticeItemDetail) {
        noticeItemDetail.apply {
            val appLinkType = appLinkType
            val appLink = appLink
            // A notice missing appLink or appLinkType does nothing when tapped.
            if (appLink.isNullOrEmpty()) return
            if (appLinkType.isNullOrEmpty()) return
            if (appLinkType.contains("app")) {
                if (appLink.startsWith("app://")) {
                    LinkRouter.jumpInnerPage(context, appLink)
                }

            } else {
                LinkRouter.jumpH5Page(context, title, this.appLink)
            }
        }
    }

    override fun onRefresh() {
        loadNotices(false);
    }


    /**
     * @param initial 是否加载缓存
     */
    fun loadNotices(initial: Boolean) {
        if (initial) {
            // The cache is used only when it has rows, so an empty cache cannot hide the card
            // before the network answers.
            OperationHttpApi.getCacheHomeNoticeList()?.let {
                if (!CollectionUtils.isEmpty(it.rows)) {
                    bindData(it.rows)
                }
            }
        }
        // The request runs in both modes. Its result replaces whatever the cache showed, and an
        // error hides the card even if cached rows were on screen.
        OperationHttpApi.getHomeNoticeList(object : ResultCallback<THomeNoticeResp> {
            override fun onSuccess(result: THomeNoticeResp) {
                bindData(result.rows)
            }

            override fun onError(e: SelnenorException) {
                bindData(null)
            }
        })
    }


    inner class NoticeAdapter(context: Context) :
        BaseRecyclerAdapter<THomeNoticeResp.TNoticeItem>(
            context,
            R.layout.adapter_home_notice_item
        ) {

        override fun onBindDefViewHolder(
            holder: BaseViewHolder2,
            data: THomeNoticeResp.TNoticeItem
        ) {
            holder.setText(R.id.tv_msg, data.detail.title)
            val releaseTimeMs = data.calculateReleaseTimeMs()
            // The format widens with age: "HH:mm" for the same day, "MM-dd HH:mm" for the same
            // year, and the full date otherwise.
            val dateStr = when {
                TimeUtils.isSameDay(releaseTimeMs) -> TimeUtils.timeStr(releaseTimeMs, "HH:mm")
                TimeUtils.isSameYear(releaseTimeMs) -> TimeUtils.timeStr(releaseTimeMs, "MM-dd HH:mm")
                else -> TimeUtils.timeStr(releaseTimeMs, "yyyy-MM-dd HH:mm")
            }
            holder.setText(R.id.tv_time, dateStr)
            // 如果是最后一条，就不需要底部空白
            val padding = if (holder.adapterPosition == itemCount - 1) 0 else DensityUtils.dp2Px(16f)
            holder.findViewById<View>(R.id.layout_content).setPadding(0, 0, 0, padding)
            holder.itemView.setOnClickListener {
                openNoticeDetail(data.detail)
            }

            // Each bind preloads the row's detail page, so rebinding on scroll or refresh calls
            // this again.
            PreloadManager.preloadUrl(data.detail.h5Url)
        }
    }
}
