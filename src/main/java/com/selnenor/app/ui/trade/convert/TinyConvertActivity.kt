/*
 * Shows a list of currency balances with their estimated PT value, lets the user pick rows, and
 * shows the picked count and PT total before a conversion. Pull-to-refresh asks ConvertViewModel2
 * for a quote, and the quoteLiveData observer fills the adapter and recomputes the summary. Row
 * and select-all taps change selection inside the view model, which answers through its
 * data-change callback by redrawing the list and summary. The convert button opens
 * ConvertConfirmDialog, reloading the quote first if it has expired, while requestConvert runs the
 * conversion and reports the outcome by toast. Lifecycle and input overrides forward to the NBS
 * instrumentation around the normal super calls.
 */
package com.selnenor.app.ui.trade.convert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Toast2
import app.net.callback.ResultCallback
import app.text.NumberFormatter
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.trade.convert.CurrencyQuote
import com.selnenor.app.manager.trade.convert.TinyConvertQuote
import com.selnenor.app.manager.trade.convert.TinyConvertResult
import com.selnenor.app.ui.base.BaseActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@NBSInstrumented
class TinyConvertActivity : BaseActivity() {

    /**
     * Shared by the adapter, the summary and ConvertConfirmDialog; it must be assigned before
     * initViews, which reads it at once.
     */
    lateinit var mViewModel: ConvertViewModel2
    lateinit var mTvSelectValue: TextView
    lateinit var mTvReceiveValue: TextView
    /**
     * An ImageView used as a checkbox: its state is shown only by swapping drawables in
     * updateCheckBox.
     */
    lateinit var mAllCheckBox: ImageView
    lateinit var mBtnConvert: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pt_tiny_convert)
        // Assigned before initViews because initViews immediately calls isSelectAllEnable and
        // registers observers on this view model.
        mViewModel = ViewModelProvider(this)[ConvertViewModel2::class.java]
        initViews()
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private fun initViews() {
        findViewById<View>(R.id.btn_history).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            TinyConvertHistoryActivity.start(mContext)
            NBSActionInstrumentation.onClickEventExit()
        }

        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // Each pull reloads the quote under a loading dialog; new data reaches the screen through
        // quoteLiveData, so onSuccess only closes the dialog.
        refreshLayout.setOnRefreshListener {
            showLoadingDialog()
            mViewModel.loadQuote(object : ResultCallback<TinyConvertQuote> {
                override fun onSuccess(data: TinyConvertQuote) {
                    cancelLoadingDialog()
                }

                override fun onError(e: SelnenorException) {
                    cancelLoadingDialog()
                    Toast2.error(e.errorMsg)
                }
            })
            // The refresh header is closed on a 300 ms delay right after the request starts, not
            // in the callback, so the loading dialog is what covers the wait.
            refreshLayout.finishRefresh(300)
        }
        val recycleView = findViewById<RecyclerView>(R.id.recycle_view)
        recycleView.layoutManager = LinearLayoutManager(this)
        val adapter = ConvertListAdapter(this)
        recycleView.adapter = adapter

        mAllCheckBox = findViewById(R.id.all_account_check)
        // Sets the select-all icon before any quote arrives; refreshSummary sets it again on every
        // data or selection change.
        updateCheckBox(mAllCheckBox, enabled = mViewModel.isSelectAllEnable())
        mAllCheckBox.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            mViewModel.toggleSelectAll()
            NBSActionInstrumentation.onClickEventExit()
        }

        mTvSelectValue = findViewById(R.id.tv_select_value)
        mTvReceiveValue = findViewById(R.id.tv_receive_value)

        val selectTitle = findViewById<TextView>(R.id.tv_select_title)
        selectTitle.text = getString(R.string.ptconvert_selected)  + ":"
        val totalTitle = findViewById<TextView>(R.id.tv_total_title)
        totalTitle.text = getString(R.string.buyPremiumTotal)  + ":"

        mBtnConvert = findViewById(R.id.btn_convert)
        // Starts disabled; refreshSummary enables it only once at least one quote is selected.
        mBtnConvert.isEnabled = false
        mBtnConvert.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // The non-null assertion relies on the button being enabled only after refreshSummary
            // has seen a selection.
            val quote = mViewModel.quoteLiveData.value!!
            // An expired quote is reloaded before the confirm dialog opens
            if (quote.isExpired()) {
                showLoadingDialog()
                mViewModel.loadQuote(object : ResultCallback<TinyConvertQuote> {
                    override fun onSuccess(data: TinyConvertQuote?) {
                        cancelLoadingDialog()
                        ConvertConfirmDialog(this@TinyConvertActivity, mViewModel).show()
                    }

                    override fun onError(e: SelnenorException) {
                        cancelLoadingDialog()
                        Toast2.error(e.errorMsg)
                    }
                })
            } else {
                ConvertConfirmDialog(this, mViewModel).show()
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        // A new quote replaces the whole list; the empty view is switched on exactly when the
        // quote has no sub-quotes.
        mViewModel.quoteLiveData.observe(this) {
            log().d("observe: %s, %s", it == null, it?.subQuotes?.size)
            val newData = it.subQuotes.toMutableList()
            adapter.setEmptyViewEnable(newData.isEmpty())
            adapter.setData(newData)
            refreshSummary()
        }

        // Selection changes keep the same list objects, so a full notify plus a summary refresh is
        // enough here.
        mViewModel.setDataChangeCallback {
            log().d("onDataChanged")
            adapter.notifyDataSetChanged()
            refreshSummary()
        }
        // Triggers the refresh listener once so the first quote loads when the screen opens.
        refreshLayout.autoRefresh()
    }

    /**
     * Recomputes the footer from the view model's selected quotes: the count, the PT total, the
     * select-all icon and whether convert is enabled. For example, three selected rows show "3",
     * and the total is their quoteAmountRv values summed and formatted with thousands separators
     * plus " PT".
     */
    fun refreshSummary() {
        val selectQuoteList = mViewModel.getSelectQuoteList()
        val selectCount = selectQuoteList.size
        mTvSelectValue.text = "$selectCount"

        val addPrecision = CurrencyUtils.getAssetDisplayPrecision("PT")
        // Starts at zero, so an empty selection shows a zero total and leaves the button disabled.
        var totalAmount = 0.0
        // Each amount is parsed and fixed to PT display precision before adding, so the total sums
        // the fixed values rather than the raw strings.
        for (item in selectQuoteList) {
            totalAmount += DecimalUtils.safeFixedDouble(
                DecimalUtils.parseDoubleSafe(item.quoteAmountRv), addPrecision
            )
        }
        val amountText =
            NumberFormatter.of(totalAmount).precision(
                CurrencyUtils.getAssetDisplayPrecision("PT")
            )
                .comma3Style().toPlainString()
        val valueText = amountText + " " + "PT"
        mTvReceiveValue.text = valueText
        updateCheckBox(mAllCheckBox, enabled = mViewModel.isSelectAllEnable())
        mBtnConvert.isEnabled = selectQuoteList.isNotEmpty()
    }

    /**
     * Shows the checked-fill drawable when enabled is true and the unchecked drawable otherwise.
     */
    fun updateCheckBox(checkBox: ImageView, enabled: Boolean) {
        checkBox.setImageResource(
            if (enabled) R.drawable.ic_basic_check_circle_checked_fill
            else R.drawable.ic_basic_check_circle_uncheck
        )
    }

    /**
     * Inner class so binding can read the activity's mViewModel and reuse updateCheckBox.
     */
    inner class ConvertListAdapter(context: Context) :
        BaseRecyclerAdapter<CurrencyQuote>(context, R.layout.adapter_pt_convert_list_item) {

        init {
            // Empty-data layout; whether it appears is switched by setEmptyViewEnable from the
            // quoteLiveData observer.
            setEmptyView(R.layout.common_layout_empty_data, true)
        }

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: CurrencyQuote) {
            val checkBox = holder.findViewById(R.id.checkbox) as ImageView
            val currency = holder.findViewById(R.id.tv_currency) as TextView
            currency.text = CurrencyUtils.getDisplayName(data.fromCurrency)
            val availableView = holder.findViewById(R.id.tv_available) as TextView
            // The available balance is fixed to the source currency's own value scale, while the
            // PT estimate below uses PT display precision.
            val addPrecision =
                CurrencyUtils.getValueScale(data.fromCurrency)

            val availableText = StringUtil.formatNumberComma3(
                DecimalUtils.safeFixed(data.amountRv, addPrecision)
            )
            availableView.text = availableText
            val tvPt = holder.findViewById(R.id.tv_pt_value) as TextView
            val selectValue = StringUtil.formatNumberComma3(
                DecimalUtils.safeFixed(
                    data.quoteAmountRv, CurrencyUtils.getAssetDisplayPrecision("PT")
                )
            )
            // The ≈ prefix marks the PT figure as a quoted estimate, not a final amount.
            tvPt.text = "\u2248 ${selectValue}"
            // The check state is read from the view model on each bind, so recycled rows never
            // keep a stale icon.
            updateCheckBox(checkBox, mViewModel.isCurrencySelected(data.fromCurrency))
            // Tapping flips this currency's selection in the view model; the row is redrawn
            // through the data-change callback, not here.
            holder.itemView.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                mViewModel.selectCurrency(
                    data.fromCurrency,
                    !mViewModel.isCurrencySelected(data.fromCurrency)
                )
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    /**
     * Runs the conversion under a loading dialog. Any error shows a fixed failure message rather
     * than the exception text.
     */
    fun requestConvert() {
        showLoadingDialog()
        mViewModel.startConvert(object : ResultCallback<TinyConvertResult> {
            override fun onError(e: SelnenorException) {
                cancelLoadingDialog()
                Toast2.error(R.string.ptconvert_fail)
            }

            override fun onSuccess(data: TinyConvertResult) {
                cancelLoadingDialog()
                // A positive badCoins count picks the partial-success warning; zero or less picks
                // the success toast.
                if (data.badCoins > 0) {
                    Toast2.warn(R.string.ptconvert_part_suc)
                } else {
                    Toast2.success(R.string.depositSuccess)
                }
            }
        })
    }

    /**
     * Reports the touch to the gesture instrumentation and then dispatches it normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Unlike the other lifecycle hooks, stop is reported once, before super.onStop.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object {
        /**
         * A null context is ignored. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
         * existing instance of this screen in the task instead of stacking another copy on top.
         */
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, TinyConvertActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

}
