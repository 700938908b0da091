/*
 * A dialog that lets the user pick a source currency and then a target currency for a conversion,
 * and hands the pair back through onSelect. onCreateView wires the listeners, fills balanceMap
 * through refreshBalances, and then opens a tab through setSelectType. updateCurrencyList builds
 * the list for the active tab from the cached balances, the search keyword and a sort order.
 * Picking a source currency moves to the target tab, and picking a target dismisses the dialog.
 * Wallet events arriving over EventBus while the dialog is showing reload the balances and the
 * list. CurrencyAdapter reads the dialog's private selection state and cache directly, so rows
 * always reflect the current tab.
 */
package com.selnenor.app.ui.trade.convert.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.service.ContractHelper
import app.account.service.SpotHelper
import app.convert.ConvertSupportConfig
import app.event.UiEvent
import app.funds.FundsManager
import app.market2.MarketManager
import app.resource.setVisibleOrGone
import app.sort.CurrencyComparator
import app.text.NumberFormatter
import app.ui.list.BindingListAdapter
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogConvertChooseDigitalCurrencyBinding
import com.selnenor.app.databinding.LayoutBottomConvertSelectCurrencyItemBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.trade.ConvertManager
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import com.sendbird.uikit.utils.SoftInputUtils
import currency.CurrencyManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import org.greenrobot.eventbus.ThreadMode

/**
 * selFromCurrency and selToCurrency are changed as the user picks. An initialType of
 * TYPE_SELECT_UNKNOWN opens on the source tab.
 */
class ConvertSelectDigitalCurrencyDialog(
    context: Context,
    private val accountType: AccountType,
    private val supportPairList: ConvertSupportConfig,
    private val initialType: Int = TYPE_SELECT_UNKNOWN,
    private var selFromCurrency: String,
    private var selToCurrency: String,
    private val onSelect: (from: String, to: String) -> Unit
) : SingleBindingDialog<DialogConvertChooseDigitalCurrencyBinding>(context) {

    companion object {
        const val TYPE_SELECT_UNKNOWN = 0
        const val TYPE_SELECT_FROM = 1
        const val TYPE_SELECT_TO = 2
    }

    /**
     * This starts at TYPE_SELECT_UNKNOWN, so the first setSelectType call with FROM or TO is
     * never skipped by the equality check.
     */
    private var selectType = TYPE_SELECT_UNKNOWN
    /**
     * Maps each currency to a pair of (available balance, account balance). The first value drives
     * the source tab and the second drives the target tab.
     */
    private val balanceMap = mutableMapOf<String, Pair<Double, Double>>()
    private var searchKeyword = ""
    /**
     * Used for any currency missing from balanceMap, so such a currency counts as zero and is left
     * out of the source list.
     */
    private val defaultBalance = Pair(0.0, 0.0)
    /**
     * The adapter gets this dialog so that rows can read selectType, the selected currencies and
     * the cached balances.
     */
    private val adapter: CurrencyAdapter = CurrencyAdapter(context, this)

    override fun getViewBinding(): DialogConvertChooseDigitalCurrencyBinding {
        return DialogConvertChooseDigitalCurrencyBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration here is paired with unregistering on detach, so events stop once the dialog
        // leaves the window.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletDataChange(event: UiEvent) {
        // Events are ignored while the dialog is hidden, so no list work happens off screen.
        if (!isShowing) {
            return
        }
        // Contract accounts react only to the AOP event and other account types react only to the
        // wallet event, so each refresh follows its own balance source.
        when (event.msg) {
            "_ui_event_aop" -> {
                if (accountType == AccountType.Contract) {
                    refreshBalances()
                    updateCurrencyList()
                }
            }
            "_ui_event_wallet" -> {
                if (accountType != AccountType.Contract) {
                    refreshBalances()
                    updateCurrencyList()
                }
            }
        }
    }

    override fun onCreateView(view: View?) {
        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(context, 4))
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { holder, item ->
            onCurrencySelected(holder, item)
        }
        binding.btnSearchClear.setThrottledClickListener {
            binding.etSearch.setText("")
        }
        binding.etSearch.addTextChangedListener(
            object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    onSearchChanged(s?.toString() ?: "")
                }
            })

        binding.layoutTo.setThrottledClickListener {
            setSelectType(TYPE_SELECT_TO)
        }
        binding.layoutFrom.setThrottledClickListener {
            setSelectType(TYPE_SELECT_FROM)
        }
        binding.btnTransfer.setThrottledClickListener {
            // Opens a transfer for the chosen source currency into this account type, from the
            // other account (Spot for Contract, otherwise Contract).
            TransferActivity.startTransfer(
                context, selFromCurrency,
                if (accountType == AccountType.Contract) AccountType.Spot else AccountType.Contract,
                accountType
            )
            dismiss()
        }
        binding.btnDeposit.setThrottledClickListener {
            DepositEntryDialog.show(context, selFromCurrency)
            dismiss()
        }
        // Balances must be cached before the first setSelectType, because the source-list filter
        // and the sort both read balanceMap.
        refreshBalances()
        setSelectType(if (initialType == TYPE_SELECT_UNKNOWN) TYPE_SELECT_FROM else initialType)
    }

    // Ignores clicks that come within [interval] ms of the last handled one.
    private fun View.setThrottledClickListener(interval: Int = 500, action: () -> Unit) {
        // Each view captures its own lastClickTime. With the default of 500, a second tap 300 ms
        // after a handled one is dropped, while one 600 ms later runs.
        var lastClickTime = 0L
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                action()
            }
        }
    }

    private fun setSelectType(type: Int) {
        // Tapping the tab that is already active therefore leaves the search text and the list as
        // they are.
        if (selectType == type) {
            return
        }
        selectType = type
        // The active side gets the dialog background: on the source tab, layoutFrom gets it and
        // layoutTo gets none.
        binding.layoutTo.setBackgroundResource(if (type == TYPE_SELECT_FROM) 0 else R.drawable.bg_common_dialog_4dp)
        binding.layoutFrom.setBackgroundResource(if (type == TYPE_SELECT_TO) 0 else R.drawable.bg_common_dialog_4dp)
        // Clearing the text goes through the text watcher and resets searchKeyword, so the list
        // built below is unfiltered.
        binding.etSearch.setText("")
        binding.etSearch.clearFocus()
        SoftInputUtils.hideSoftKeyboard(binding.etSearch)
        updateCurrencyList()
        updateSymbols()
    }

    private fun updateCurrencyList() {
        val currencyList = when (selectType) {
            TYPE_SELECT_FROM -> {
                val fromList = supportPairList.fromCurrencyList
                val currencyList = fromList.filter {
                    // from还是得根据是否有资产进行silted
                    val defaultPrecision = CurrencyUtils.getAssetDisplayPrecision(it)
                    val balance = balanceMap.getOrDefault(it, defaultBalance).first
                    // The threshold is one unit of the last displayed digit. For a precision of 4
                    // it is 0.0001, so a balance of 0.00005 is hidden and 0.0001 is shown.
                    val minBalanceBigDecimal = BigDecimal("0.1").pow(defaultPrecision)
                    val compareResult = BigDecimal(balance).compareTo(minBalanceBigDecimal)
                    compareResult >= 0L && it.contains(searchKeyword, true)
                }.distinct().sortedWith { currency1, currency2 -> compareCurrencies(currency1, currency2, true) }
                currencyList
            }
            else -> {
                val toList = supportPairList.toCurrencyList
                // The current source currency is excluded, so source and target cannot be the
                // same.
                toList.filter { it != selFromCurrency && it.contains(searchKeyword, true) }
                    .distinct().sortedWith { currency1, currency2 -> compareCurrencies(currency1, currency2, false) }
            }
        }
        // An empty list counts as "no asset" only when there is no search text. In that case the
        // search box is hidden and the no-asset tip is shown instead of the no-fund tip.
        val showNoAsset = currencyList.isEmpty() && searchKeyword.isEmpty()

        binding.layoutSearchCoin.setVisibleOrGone { !showNoAsset }
        binding.tvEmptyTips.text = context.getString(
            if (showNoAsset) R.string.convert_no_available_asset else R.string.convert_no_fund
        )

        adapter.setData(currencyList)
        binding.recyclerView.setVisibleOrGone { currencyList.isNotEmpty() }
        binding.emptyView.setVisibleOrGone { currencyList.isEmpty() }
        // The add-funds area appears only on the empty source tab, where the transfer and deposit
        // buttons apply.
        binding.layoutAddFunds.setVisibleOrGone { currencyList.isEmpty() && selectType == TYPE_SELECT_FROM }
    }

    private fun updateSymbols() {
        Glide.with(binding.ivFromSymbol)
            .load(CurrencyUtils.getIconUrl(selFromCurrency))
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.ivFromSymbol)
        binding.tvFromSymbol.text = CurrencyUtils.getDisplayName(selFromCurrency)

        // selToCurrency is empty when nothing has been chosen yet or after it was reset in
        // onCurrencySelected. A placeholder is then shown.
        if (selToCurrency.isEmpty()) {
            binding.ivToSymbol.setImageResource(R.drawable.icon_coin_default)
            binding.tvToSymbol.text = "--"
        } else {
            Glide.with(binding.ivToSymbol)
                .load(CurrencyUtils.getIconUrl(selToCurrency))
                .placeholder(R.drawable.icon_coin_default)
                .into(binding.ivToSymbol)
            binding.tvToSymbol.text = CurrencyUtils.getDisplayName(selToCurrency)
        }
    }

    private fun onCurrencySelected(holder: BaseViewHolder2, item: String) {
        if (selectType == TYPE_SELECT_FROM) {
            selFromCurrency = item
            // Picking the current target as the source clears the target, keeping the pair
            // distinct.
            if (item == selToCurrency) {
                selToCurrency = ""
            }
            updateSymbols()
            // Switching tabs also rebuilds the list, which now excludes the new source currency.
            setSelectType(TYPE_SELECT_TO)
        } else {
            selToCurrency = item
            // The dialog is dismissed before the callback runs, and the callback receives the
            // final pair.
            dismiss()
            onSelect(selFromCurrency, selToCurrency)
        }
    }

    private fun refreshBalances() {
        // The cache is rebuilt from scratch on every call. The containsKey checks make a currency
        // found in both lists fetch its balances only once.
        balanceMap.clear()
        supportPairList.fromCurrencyList.forEach {
            if (!balanceMap.containsKey(it)) {
                balanceMap[it] = Pair(getAvailableBalance(it), getAccountBalance(it))
            }
        }
        supportPairList.toCurrencyList.forEach {
            if (!balanceMap.containsKey(it)) {
                balanceMap[it] = Pair(getAvailableBalance(it), getAccountBalance(it))
            }
        }
    }

    private fun getCachedBalance(currency: String, available: Boolean): Double {
        val pair = balanceMap.getOrDefault(currency, defaultBalance)
        return if (available) pair.first else pair.second
    }

    private fun getAvailableBalance(currency: String): Double {
        return if (accountType == AccountType.Contract) {
            ContractHelper.getTransferAvailableBalance(currency)
        } else {
            SpotHelper.getAvailableBalance(currency)
        }
    }

    private fun getAccountBalance(currency: String): Double {
        return if (accountType == AccountType.Contract) {
            val model = FundsManager.getInstance().getAccountModel(currency)
            // The Contract account balance is accountBalanceEv divided by scaleNum. It becomes 0.0
            // when there is no model or no value.
            model?.accountBalanceEv?.div(model.scaleNum) ?: 0.0
        } else {
            val model = FundsManager.getInstance().getWalletItem(currency)
            model?.balanceEv?.let {
                CurrencyUtils.scaleValueToRawValue(currency, it)
            } ?: 0.0
        }
    }

    private fun onSearchChanged(value: String) {
        searchKeyword = value
        binding.btnSearchClear.setVisibleOrGone { value.isNotEmpty() }
        updateCurrencyList()
    }

    /**
     * Orders by the index from ConvertManager first, with an index of -1 sorting last. Equal
     * indexes, including two at -1, fall back to a higher USD value first and then
     * CurrencyComparator. For example, indexes 2 and 5 give -1, so the first currency stays ahead,
     * while -1 against 3 gives 1.
     */
    private fun compareCurrencies(currency1: String, currency2: String, avaliable: Boolean): Int {
        val index1 = ConvertManager.getIndexOfCurrency(currency1, avaliable, accountType)
        val index2 = ConvertManager.getIndexOfCurrency(currency2, avaliable, accountType)
        if (index2 == index1) {
            val usdValue1 = calcUsdValue(currency1, getCachedBalance(currency1, avaliable))
            val usdValue2 = calcUsdValue(currency2, getCachedBalance(currency2, avaliable))
            return if (usdValue1 == usdValue2) {
                CurrencyComparator.compareTo(currency1, currency2)
            } else if (usdValue1 > usdValue2) -1 else 1
        }
        return if (index1 == -1) {
            1
        } else if (index2 == -1) {
            -1
        } else if (index1 > index2) {
            1
        } else {
            -1
        }
    }

    private fun calcUsdValue(currency: String, balance: Double): Double {
        // The USD value is the balance times the spot 24h index price. For example, 2.0 at 1500
        // gives 3000.
        val spotIndex = MarketManager.getInstance().getSpot24HIndexPrice(currency)
        return DecimalUtils.multiply(balance, spotIndex)
    }

    private class CurrencyAdapter(private val context: Context, private val dialog: ConvertSelectDigitalCurrencyDialog) :
        BindingListAdapter<LayoutBottomConvertSelectCurrencyItemBinding, String>(context) {

        override fun buildBinding(parent: ViewGroup): LayoutBottomConvertSelectCurrencyItemBinding {
            return LayoutBottomConvertSelectCurrencyItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun onBindDefViewHolder(binding: LayoutBottomConvertSelectCurrencyItemBinding, data: String) {
            Glide.with(binding.ivSymbol).load(CurrencyUtils.getIconUrl(data)).into(binding.ivSymbol)
            binding.tvSymbol.text = CurrencyUtils.getDisplayName(data)
            binding.tvDisplayName.text = CurrencyUtils.getFullName(data)
            // Rows show the available balance on every tab except the target tab, which shows the
            // account balance, matching the sort key used there.
            val balance = dialog.getCachedBalance(data, dialog.selectType != TYPE_SELECT_TO)
            val precision = CurrencyUtils.getAssetDisplayPrecision(data)
            binding.tvNum.text =
                NumberFormatter.of(balance).precision(precision).comma3Style().removeEndZeros().toPlainString()
            val usdValue = dialog.calcUsdValue(data, balance)
            // The USD value is converted only when the display currency is not USD, and it is then
            // formatted with that currency's own precision.
            val fiatValue =
                if (CurrencyManager.getInstance().currency != "USD") CurrencyManager.getInstance()
                    .convertUSDValueToFiatCurrencyValue(usdValue) else usdValue
            val fiatPrecision  = CurrencyUtils.getAssetDisplayPrecision(CurrencyManager.getInstance().currency)
            binding.tvFiat.text = String.format(
                "≈%s%s",
                CurrencyManager.getInstance().fiatCurrencySymbolSign,
                NumberFormatter.of(fiatValue).precision(fiatPrecision).comma3Style().removeEndZeros().toPlainString()
            )
            // Highlights the row that matches the current selection on the active tab.
            if ((dialog.selectType == TYPE_SELECT_FROM && data == dialog.selFromCurrency)
                || (dialog.selectType == TYPE_SELECT_TO && data == dialog.selToCurrency)
            ) {
                binding.root.setBackgroundColor(context.getColor(R.color.dialog_card_level1))
            } else {
                binding.root.background = null
            }
        }
    }
}
