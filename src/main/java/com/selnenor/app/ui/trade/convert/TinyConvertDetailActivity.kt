/*
 * Shows the itemized lines of one conversion request, page by page, for the request id passed in
 * the launching intent. onCreate stores the id, sets the layout and then configures the list
 * loader view. Its ListLoader creates a DetailAdapter and fetches each page through ConvertHttpApi
 * using the stored id, and an automatic refresh loads the first page. The lifecycle, touch and key
 * overrides only wrap the superclass calls in NBS instrumentation hooks.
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
import com.selnenor.app.manager.trade.convert.TinyConvertDetail
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.common.CommonListLoaderView

@NBSInstrumented
class TinyConvertDetailActivity : BaseActivity() {
    /**
     * Stays empty until onCreate reads the extra. setupListLoader runs after that assignment, so
     * the first page request already carries the real id.
     */
    private var requestId = ""

    private fun setupListLoader() {
        findViewById<CommonListLoaderView<TinyConvertDetail>>(R.id.list_loader_view).apply {
            setupLoader(object : ListLoader<TinyConvertDetail>() {
                override fun getListAdapter(): BaseRecyclerAdapter<*> {
                    return DetailAdapter(mContext)
                }

                // The paging arguments are forwarded unchanged, so paging is driven entirely by
                // the list loader view.
                override fun loadData(localSize: Int, pageSize: Int, callback: ResultCallback<List<TinyConvertDetail>>) {
                    loadDetailPage(localSize, pageSize, callback)
                }
            })
            // Starts the first load right away, without waiting for a user pull.
            autoRefresh()
        }
    }

    /**
     * Every page request uses the same requestId, so all pages belong to one conversion.
     */
    fun loadDetailPage(localSize: Int, pageSize: Int, callback: ResultCallback<*>) {
        ConvertHttpApi.getTinyConvertDetail(requestId, localSize, pageSize, callback)
    }

    /**
     * Binds one detail row. Each amount arrives as a scaled value, is converted to a raw value
     * using its own currency's scale, and is then formatted to that currency's display precision
     * with thousands separators.
     */
    class DetailAdapter(context: Context) : BaseRecyclerAdapter<TinyConvertDetail>(
            context, R.layout.adapter_tiny_convert_history_detail_item) {
        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: TinyConvertDetail) {
            val itemFromAssetName = data.fromCurrency
            val itemToAssetName = data.toCurrency
            val fromDisplayPrecision = CurrencyUtils.getAssetDisplayPrecision(itemFromAssetName)
            val toDisplayPrecision = CurrencyUtils.getAssetDisplayPrecision(itemToAssetName)
            // The fee may be in a different currency from both sides of the conversion, so it gets
            // its own precision and scale.
            val feeDisplayPrecision = CurrencyUtils.getAssetDisplayPrecision(data.feeCurrency)
            val fromAmount = CurrencyUtils.scaleValueToRawValue(itemFromAssetName, data.fromAmountEv)
            val toAmount = CurrencyUtils.scaleValueToRawValue(itemToAssetName, data.toAmountEv)
            val feeAmount = CurrencyUtils.scaleValueToRawValue(data.feeCurrency, data.feeAmountEv)
            // Despite its name, receiveStr holds the formatted from-amount, and it is shown in
            // tv_from_value.
            val receiveStr = NumberFormatter.of(fromAmount).precision(fromDisplayPrecision).comma3Style().toPlainString()
            val toValueStr = NumberFormatter.of(toAmount).precision(toDisplayPrecision).comma3Style().toPlainString()
            val feeStr = NumberFormatter.of(feeAmount).precision(feeDisplayPrecision).comma3Style().toPlainString()
            holder.setText(R.id.tv_from_value, "$receiveStr  ${CurrencyUtils.getDisplayName(itemFromAssetName)}")
            holder.setText(R.id.tv_to_value, "$toValueStr  ${CurrencyUtils.getDisplayName(itemToAssetName)}")
            // The fee line is prefixed with the text of the withdrawFeeStr string resource.
            holder.setText(R.id.tv_fees_value, "${mContext.getString(R.string.withdrawFeeStr)} $feeStr ${CurrencyUtils.getDisplayName(data.feeCurrency)}")
            holder.setText(R.id.tv_time, TimeUtils.timeStr(data.createTime, "yyyy-MM-dd HH:mm:ss"))
        }
    }

    companion object {
        /**
         * Stores the id under "request_id", the same key onCreate reads. With CLEAR_TOP, an
         * existing instance in the task has the activities above it cleared before it is shown.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, TinyConvertDetailActivity::class.java)
            intent.putExtra("request_id", id)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The !! throws if the extra is missing, so this activity must be launched through start
        // or with the same key.
        requestId = intent.getStringExtra("request_id")!!
        setContentView(R.layout.activity_pt_tiny_convert_details)
        setupListLoader()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * This hook and the ones below report each event to the NBS agent and otherwise keep the
     * default behaviour.
     */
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

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
