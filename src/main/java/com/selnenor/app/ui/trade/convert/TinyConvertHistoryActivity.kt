/*
 * Lists the user's past conversions, page by page, and opens the detail screen for a row when it
 * is tapped. onCreate sets the layout and configures the list loader view with a ListLoader. That
 * loader creates a HistoryAdapter and fetches pages through ConvertHttpApi, and an automatic
 * refresh loads the first page. Unlike the detail screen, the rows carry raw amounts, so they are
 * only formatted for display and never rescaled.
 */
package com.selnenor.app.ui.trade.convert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import app.net.callback.ResultCallback
import app.text.NumberFormatter
import app.ui.pager.ListLoader
import app.util.TimeUtils
import app.util.currency.CurrencyUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.manager.trade.ConvertHttpApi
import com.selnenor.app.manager.trade.convert.TinyConvertHistory
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.common.CommonListLoaderView

@NBSInstrumented
class TinyConvertHistoryActivity : BaseActivity() {
    /**
     * Must run after setContentView, because it looks up the list loader view by id.
     */
    private fun setupListLoader() {
        findViewById<CommonListLoaderView<TinyConvertHistory>>(R.id.list_loader_view).apply {
            setupLoader(object : ListLoader<TinyConvertHistory>() {
                override fun getListAdapter(): BaseRecyclerAdapter<*> {
                    return HistoryAdapter(mContext)
                }

                // The paging arguments pass straight through to the history request, which takes
                // no filter here.
                override fun loadData(localSize: Int, pageSize: Int, callback: ResultCallback<List<TinyConvertHistory>>) {
                    loadHistoryPage(localSize, pageSize, callback)
                }
            })
            // Loads the first page as soon as the screen is set up.
            autoRefresh()
        }
    }

    private fun loadHistoryPage(localSize: Int, pageSize: Int, callback: ResultCallback<*>) {
        ConvertHttpApi.getTinyConvertHistoryList(localSize, pageSize, callback)
    }

    class HistoryAdapter(context: Context) : BaseRecyclerAdapter<TinyConvertHistory>(
            context, R.layout.adapter_tiny_convert_history_list_item) {
        /**
         * The receive and fee currencies are each resolved from their codes, so the two amounts
         * can use different display precisions.
         */
        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: TinyConvertHistory) {
            val receiveCurrency = CurrencyUtils.getCurrencyByCode(data.toCurrency);
            val feeCurrency = CurrencyUtils.getCurrencyByCode(data.feeCurrency);
            val valueScale = CurrencyUtils.getAssetDisplayPrecision(receiveCurrency); // 展示的精度
            val feeScale = CurrencyUtils.getAssetDisplayPrecision(feeCurrency); // 展示的精度
            // The Rv amounts are formatted directly, with no scale conversion.
            holder.setText(R.id.tv_receive_value, NumberFormatter.of(data.toAmountRv).precision(valueScale).comma3Style().toPlainString())
            holder.setText(R.id.tv_fees_value, NumberFormatter.of(data.feeAmountRv).precision(feeScale).comma3Style().toPlainString())
            holder.setText(R.id.tv_time, TimeUtils.timeStr(data.createTime, "yyyy-MM-dd HH:mm:ss"))
            // A new listener replaces the old one on each bind, so a recycled row always opens the
            // request it currently shows.
            holder.itemView.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                // Passes this row's requestId on to the detail screen, which needs it to load its
                // pages.
                TinyConvertDetailActivity.start(mContext, data.requestId)
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    companion object {
        /**
         * A null context makes start return without launching anything.
         */
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, TinyConvertHistoryActivity::class.java)

            // With CLEAR_TOP, if a history screen is already in the task, the activities above it
            // are cleared instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pt_tiny_convert_history)
        setupListLoader()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * This hook reports before calling super, while the other lifecycle hooks wrap the super call
     * between a begin and an end report.
     */
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
