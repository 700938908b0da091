/*
 * Shows a coin's on-chain detail as one list: a chart header filled from the activity-scoped view
 * model's coin detail and asset data, followed by recent transaction rows. onCreate reads ccy and
 * chainId from the arguments. onViewCreated must build the header before it wires the observers,
 * the adapter and the header callbacks, and then it requests the initial transactions. Header
 * callbacks either reload transactions with a chosen filter or post a request to switch to the
 * risk tab. Rows open the transaction URL in a browser and show timestamps as relative ages.
 */
package app.meme.detail

import java.text.SimpleDateFormat
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ItemMemeDetailRecentTransactionBinding
import com.selnenor.app.databinding.PureRecyclerViewBinding
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.base.BaseBindingFragment
import com.selnenor.app.ui.meme.MemeManager
import com.selnenor.app.ui.meme.api.MemeAsset
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import com.selnenor.app.ui.meme.api.MemeTransaction
import com.selnenor.app.ui.meme.detail.OnChainDetailChartHead
import com.selnenor.app.ui.view.CustomEmptyView
import app.date.DateUtils
import app.util.DecimalUtils
import app.decimal.collapseZero
import app.util2.addLastSpace
import app.util2.safeDouble
import app.text2.address
import java.util.Locale
import app.meme.detail.MemeCoinDetailViewModel

class OnChainDetailFragment :
    BaseBindingFragment<PureRecyclerViewBinding>() {

    /**
     * Obtained from the hosting activity's ViewModelProvider, so fragments that also request it
     * from the activity share one instance and its LiveData.
     */
    private val viewModel by lazy {
        requireActivity().let { act ->
            ViewModelProvider(act).get(MemeCoinDetailViewModel::class.java)
        }
    }

    private var ccy = ""
    private var chainId = 41
    private lateinit var headView: OnChainDetailChartHead
    private lateinit var transactionAdapter: BaseRecyclerAdapter<MemeTransaction>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ccy = arguments?.getString("ccy").orEmpty()
        // Bundle.getInt returns 0 for a missing key, so 41 applies only when arguments itself is
        // null.
        chainId = arguments?.getInt("chainId") ?: 41
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // headView must exist before the observers below, since the bind methods write to it.
        headView = OnChainDetailChartHead(requireActivity())
        headView.mCcy = ccy

        // LiveData delivers values only after the view lifecycle has started, which follows
        // onViewCreated, so transactionAdapter is assigned before bindTransactions can run.
        viewModel.coinDetailLiveData.observe(viewLifecycleOwner) { res ->
            bindCoinDetail(res)
        }
        viewModel.memeAssetLiveData.observe(viewLifecycleOwner) { res ->
            bindMemeAsset(res)
        }
        viewModel.transactionsLiveData.observe(viewLifecycleOwner) { res ->
            bindTransactions(res)
        }


        val context = requireContext()
        transactionAdapter = object :
            BaseRecyclerAdapter<MemeTransaction>(
                context,
                ItemMemeDetailRecentTransactionBinding::class.java
            ) {
            override fun onBindDefViewHolder(
                holder: BaseViewHolder2?,
                data: MemeTransaction
            ) {
                if (holder != null) {
                    holder.itemView?.let {
                        val itemBinding = ItemMemeDetailRecentTransactionBinding.bind(it)
                        // A side of 2 is Sell, with a minus sign and unselected styling; any other
                        // value is treated as Buy, with a plus sign and selected styling.
                        itemBinding.tvSide.text =
                            if (data.side == 2) "Sell" else "Buy"
                        val amountTxt =
                            DecimalUtils.simplifyNumber(
                                data.amount.safeDouble(),
                                4
                            )
                        // When simplifyNumber yields null, the sign is dropped and a double dash
                        // is shown instead.
                        itemBinding.tvAmount.text = amountTxt?.let {
                            val sign = if (data.side == 2) "-" else "+"
                            sign + it
                        } ?: StringUtil.getString(R.string.common_double_dash)
                        itemBinding.tvSide.isSelected = data.side != 2
                        itemBinding.tvAmount.isSelected = data.side != 2
                        // A null requestTime leaves the time text null; otherwise formatTimeAgo
                        // treats the value as epoch milliseconds.
                        itemBinding.tvTime.text =
                            data.requestTime?.let { this@OnChainDetailFragment.formatTimeAgo(it.toLong()) }
                        itemBinding.tvAddress.text =
                            data.transaction?.address()
                                ?: StringUtil.getString(R.string.common_double_dash)
                        itemBinding.tvPrice.text = data.price?.collapseZero(
                            prefix = "$",
                            maxDecimals = 8,
                            minDigits = 6
                        ) ?: StringUtil.getString(R.string.common_double_dash)
                        itemBinding.tvValue.text = data.value?.collapseZero(
                            prefix = "$",
                            maxDecimals = 8,
                            minDigits = 6
                        ) ?: StringUtil.getString(R.string.common_double_dash)
                        // A new listener is attached on every bind, so the click throttle state
                        // starts fresh each time a row is bound.
                        itemBinding.tvAddress.setOnClickListener(
                            object : View.OnClickListener {
                                var lastClickTime: Long = 0

                                override fun onClick(v: View) {
                                    val cTime = System.currentTimeMillis()
                                    // Ignores taps within 500 ms of the last accepted one; for
                                    // example, taps at 1000 and 1300 ms open the link once, and a
                                    // tap at 1600 ms opens it again.
                                    if (cTime - lastClickTime > 500) {
                                        lastClickTime = cTime
                                        val chain =
                                            MemeManager.getMemeChain(chainId)
                                        // Uses the chain's txUrl when MemeManager returns a chain
                                        // for this chainId, otherwise a fixed prefix; the
                                        // transaction value is appended directly.
                                        val url =
                                            chain?.txUrl
                                                ?: "https://solscan.io/tx/"

                                        // The throttle timestamp is already updated here, so a row
                                        // without a transaction still ignores further taps for 500
                                        // ms.
                                        val tx = data.transaction ?: return
                                        LinkRouter.openOuterBrowser(
                                            holder.context,
                                            url + tx
                                        )
                                    }
                                }
                            })
                    }
                }
            }
        }

        transactionAdapter.setHeaderView(headView)
        binding.recyclerView.adapter = transactionAdapter
        binding.recyclerView.addLastSpace()
        // The empty view shows the no-record image and text; bindTransactions enables it whenever
        // the list is null or empty.
        val emptyView = CustomEmptyView(binding.root.context)
        emptyView.showEmpty(
            CustomEmptyView.EmptyUIType.ImageTextType(
                R.drawable.svg_empty_data,
                state = StringUtil.getString(com.selnenor.app.R.string.orderNoRecord)
            )
        )
        transactionAdapter.setEmptyView(emptyView, false)
        // A filter choice in the header requests transactions again with the chosen value as the
        // extra argument, and the result arrives through transactionsLiveData.
        headView.transactionChooseListener = {
            viewModel.getTransactions(ccy, chainId, it)
        }
        headView.viewRiskCallback = {
            showRiskTab()
        }
        // The initial request passes only ccy and chainId.
        viewModel.getTransactions(ccy, chainId)

    }

    private fun bindCoinDetail(data: MemeCoinDetail) {
        headView.setData(data)
    }

    private fun bindMemeAsset(data: MemeAsset) {
        headView.setAsset(data)
    }

    private fun bindTransactions(data: List<MemeTransaction>?) {
        // A null list is treated like an empty one: the empty view is enabled and the adapter
        // receives an empty list.
        transactionAdapter.setEmptyViewEnable(data.isNullOrEmpty())
        transactionAdapter.setData(data.orEmpty())
    }

    private fun showRiskTab() {
        // postValue hands the value to the main thread asynchronously, and whatever observes
        // viewPagerLiveData carries out the tab change.
        viewModel.viewPagerLiveData.postValue("RISK")
    }

    /**
     * Converts an epoch-millisecond time to an age string using truncating division; for example,
     * 90,000 ms ago gives 90 s and then 1 minute. Ages up to 30 days use day units. Older times,
     * times less than one second old and future times fall through to a yyyy-MM-dd date in the
     * default locale.
     */
    fun formatTimeAgo(time: Long): String {
        val timeDifferenceMillis = System.currentTimeMillis() - time
        val seconds = timeDifferenceMillis / 1000

        if (seconds > 0) {
            if (seconds < 60) {
                return StringUtil.getString(R.string.onchain_num_seconds_ago, seconds)
            }
            val minutes = seconds / 60
            if (minutes < 60) {
                return StringUtil.getString(
                    R.string.onchain_num_minutes_ago,
                    minutes
                )
            }
            val hours = minutes / 60
            if (hours < 24) {
                return StringUtil.getString(R.string.onchain_num_hours_ago, hours)
            }
            val days = hours / 24
            if (days <= 30) {
                return StringUtil.getString(R.string.onchain_num_day_ago, days)
            }
        }
        val simpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        )
        return DateUtils.formatDate(time, simpleDateFormat)
    }

    override fun createViewBinding(container: ViewGroup?): PureRecyclerViewBinding {
        return PureRecyclerViewBinding.inflate(layoutInflater, container, false)
    }
}
