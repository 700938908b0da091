/*
 * Shows the first important notice from the operation API as a tappable card. The card is hidden
 * when the request fails or when the current user already closed it on the same day. Construction
 * inflates the layout and starts the fetch, and onRefresh fetches again. bindData stores the shown
 * notice so a tap can route through its detail link. dismissForToday writes today's date under a
 * per-user key in the same preference store that bindData reads.
 */
package com.selnenor.app.ui.main.tabhome

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.net.callback.ResultCallback
import app.util.TimeUtils
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.operation.OperationHttpApi
import com.selnenor.app.manager.operation.item.THomeNoticeResp
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.message.router.LinkRouter

//重要公告
class ImportNoticeCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {

    private val titleView: TextView
    /**
     * Set only when bindData actually shows a notice; until then the click listener does nothing.
     */
    private var currentNotice: THomeNoticeResp.TNoticeItem? = null

    init {
        inflate(context, R.layout.layout_home_card_import_notice, this)
        titleView = findViewById(R.id.tv_message)
        findViewById<View>(R.id.btn_close).setOnClickListener { dismissForToday() }
        setOnClickListener {
            currentNotice?.detail?.let { openDetailLink(it) }
        }
        getData()
    }

    private fun getData() {
        OperationHttpApi.getHomeImportantNoticeList(object :
            ResultCallback<THomeNoticeResp> {
            override fun onSuccess(data: THomeNoticeResp) {
                val dataList = data.rows

                // A null or empty list leaves visibility as it was, so the card is not hidden in
                // this case.
                if (dataList.isNullOrEmpty()) {
                    //数据为空
                } else {
                    bindData(dataList[0])
                }
            }

            override fun onError(e: SelnenorException) {
                // Passing null hides the card on any request error.
                bindData(null)
            }

        })
    }

    fun bindData(data: THomeNoticeResp.TNoticeItem?) {
        if (data == null) {
            visibility = GONE
        } else {
            //判断今天是否关闭
            val key =
                "close_home_importanct_notice_" + UserManager.getInstance().userInfo.userId
            val getTimeStr = "selnenor_usd_notice"
            // The stored value is the formatted date of the user's last close, or "" if they never
            // closed it.
            val lastKey = PreferenceCache.get(getTimeStr).getString(key, "")
            val timeStr = TimeUtils.timeStr(System.currentTimeMillis(), "yyyy-MM-dd")
            // A match with today's yyyy-MM-dd string hides the card until the formatted date
            // changes.
            if (lastKey == timeStr) {
                visibility = GONE
                return
            }
            currentNotice = data
            titleView.text = data.detail.title
            visibility = VISIBLE
        }
    }


    /**
     * Must use the same key prefix and preference store name as bindData, or a close would not
     * suppress the card later that day.
     */
    fun dismissForToday() {
        visibility = GONE
        val key = "close_home_importanct_notice_" + UserManager.getInstance().userInfo.userId
        val timeStr = TimeUtils.timeStr(System.currentTimeMillis(), "yyyy-MM-dd")
        PreferenceCache.get("selnenor_usd_notice").saveString(key, timeStr)
    }

    fun openDetailLink(item: THomeNoticeResp.TNoticeItemDetail) {
        val appLinkType = item.appLinkType
        val appLink = item.appLink

        if (appLink.isNullOrEmpty()) {
            return
        }

        if (appLinkType.isNullOrEmpty()) {
            return
        }

        // A case-sensitive substring match, so any type text containing "app" takes this branch.
        if (appLinkType.contains("app")) {
            if (appLink.startsWith("app://")) {
                LinkRouter.jumpInnerPage(context, appLink)
            }
        } else {
            LinkRouter.jumpH5Page(context, item.title, item.appLink)
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        getData()
    }

}
