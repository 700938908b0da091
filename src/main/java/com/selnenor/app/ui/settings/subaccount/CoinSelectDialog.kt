/*
 * Shows a dialog that lists the currencies an account can transfer, each with its available
 * balance, and passes the tapped one to the transfer view model. onCreateView wires the search box
 * and list, then loads balances from the contract margin entries or the spot wallets, depending on
 * the source account type. It keeps only currencies that the target account type lists and that
 * are shown in assets. showItems stores the sorted list in items, which the search watcher filters
 * on each edit and restores when the box is emptied. Tapping a row dismisses the dialog and then
 * calls changeCurrency with that currency.
 */
package com.selnenor.app.ui.settings.subaccount

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.currency.CurrencyUtils
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.OnItemClickListener
import com.selnenor.app.R
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogAccountTransferCoinsBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.setting.item.TSubAccountDataItem
import java.util.Locale
import app.account.service.ContractHelper
import app.account.service.SpotHelper

class CoinSelectDialog (
    context: Context,
    private val mViewModel: SubAccountTransferViewModel,
    private val mAccountData: TSubAccountDataItem,
    private val mAccountType: AccountType,
    private val mToAccountType: AccountType) : ViewBindingDialog<DialogAccountTransferCoinsBinding>(context){

    /**
     * Assigned in onCreateView. The search watcher and showItems both read it, so neither may run
     * before that.
     */
    private lateinit var mAdapter: CurrencyAdapter
    /**
     * Holds the full unfiltered list last passed to showItems. The search filter always works from
     * this list, so clearing the box brings every row back.
     */
    private var items = arrayListOf<CurrencyBalance>()

    /**
     * value is the available balance. A value of 0 or below hides the amount in its row.
     */
    class CurrencyBalance(val currency: String = "", val value: Double = 0.0)

    /**
     * Reads the dialog's private items and mAdapter directly, which it can do because it is nested
     * inside CoinSelectDialog.
     */
    class SearchTextWatcher(private val clearButton: ImageView, private val dialog: CoinSelectDialog) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val length = s.length
            // Empty text hides the clear button and shows the whole list again, then returns early
            // without filtering.
            if (length == 0) {
                clearButton.visibility = View.GONE
                dialog.mAdapter.setData(dialog.items)
                return
            } else {
                clearButton.visibility = View.VISIBLE
            }

            val key = s.toString()
            val filtered = arrayListOf<CurrencyBalance>()
            dialog.items.forEach {
                // This is a case-insensitive substring match, because both sides are uppercased
                // with the default locale. For example, the key "us" matches the currency "USDT".
                if (it.currency.uppercase(Locale.getDefault()).contains(key.uppercase(Locale.getDefault()))) {
                    filtered.add(it)
                }
            }

            dialog.mAdapter.setData(filtered)
        }

    }

    inner class CurrencyAdapter(context: Context) :
        BaseRecyclerAdapter<CurrencyBalance>(context, R.layout.layout_accout_transfer_coin_item) {

        /**
         * Every row tap goes to CurrencyClickListener. That listener needs the outer dialog, which
         * this@CoinSelectDialog supplies because the adapter is an inner class.
         */
        init {
            setOnItemClickListener(CurrencyClickListener(this@CoinSelectDialog))
        }

        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: CurrencyBalance) {
            val imgIcon = holder.findViewById<ImageView>(R.id.img_currency)
            val tvCurrency = holder.findViewById<TextView>(R.id.tv_currency)
            val tvValue = holder.findViewById<TextView>(R.id.tv_value)

            // Glide loads the icon asynchronously from the URL that CurrencyUtils builds from the
            // currency code.
            Glide.with(mContext)
                .load(CurrencyUtils.getIconUrl(data.currency))
                .into(imgIcon)

            tvCurrency.text = ConfigManager.getInstance().getSpotDisplayCurrencyName(data.currency)
            // Both branches set the visibility because view holders are recycled, and a row
            // showing 0 must not keep an amount from a previous bind.
            if (data.value > 0) {
                tvValue.visibility = View.VISIBLE
                tvValue.text = CurrencyUtils.rawValueToAssetDisplayStr(data.currency, data.value)
            }
            else {
                tvValue.visibility = View.GONE
            }
        }
    }

    class CurrencyClickListener(private val dialog: CoinSelectDialog) : OnItemClickListener<CurrencyBalance> {
        override fun onItemClick(holder: BaseViewHolder2, data: CurrencyBalance) {
            // The dialog is dismissed before the view model is told about the choice.
            dialog.dismiss()
            dialog.mViewModel.changeCurrency(data.currency)
        }
    }

    override fun onCreateView(root: View) {
        val etSearch = dialogBinding.etSearch
        val btnClear = dialogBinding.btnSearchClear
        btnClear.setOnClickListener {
            clearSearchText(etSearch, it)
        }

        // Typed letters are uppercased as they are entered. The watcher uppercases both sides
        // anyway, so matching does not depend on this filter.
        etSearch.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        etSearch.requestFocus()
        // The watcher gets the dialog itself so it can reach items and mAdapter.
        etSearch.addTextChangedListener(SearchTextWatcher(btnClear, this))

        val recyclerView = dialogBinding.recyclerView
        val manager = SelnenorLinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = manager
        mAdapter = CurrencyAdapter(mContext)
        recyclerView.adapter = mAdapter

        // Balances come from the source account: contract margin entries for Contract, and spot
        // wallets for any other type.
        if (mAccountType == AccountType.Contract) {
            loadContractBalances()
        } else {
            loadSpotBalances()
        }
    }

    override fun onCreateViewBinding(): DialogAccountTransferCoinsBinding {
        return DialogAccountTransferCoinsBinding.inflate(LayoutInflater.from(mContext))
    }

    // Currencies of the target account type that are shown in the asset view
    private fun getDisplayedCurrencies(): Set<String> {
        // This uses the target account type. A currency is listed only if the source account holds
        // an entry for it and the destination type also offers it.
        val rawCurrencies = if (mToAccountType == AccountType.Contract) {
            ContractHelper.getAllCurrency()
        } else {
            SpotHelper.getAllCurrency()
        }
        return rawCurrencies.filter {
            ConfigManager.getInstance().isCurrencyDisplayInAsset(it)
        }.toSet()
    }

    private fun loadContractBalances() {
        val currencies = getDisplayedCurrencies()
        val positiveResults = arrayListOf<CurrencyBalance>()
        val zeroResults = arrayListOf<CurrencyBalance>()

        // Null entries and currencies outside the displayed set are skipped. The amount used is
        // availableBalance.
        accountData().userMarginVo.forEach {
            if (it != null && currencies.contains(it.currency)) {
                val item = CurrencyBalance(it.currency, it.availableBalance)
                if (item.value > 0) {
                    positiveResults.add(item)
                } else {
                    zeroResults.add(item)
                }
            }
        }

        // Currencies with a balance come first, each group sorted by name
        positiveResults.sortWith(ContractCurrencyComparator())
        zeroResults.sortWith(ContractCurrencyComparator())
        // Example: B=2, A=0 and C=5 split into positive [B, C] and zero [A], giving the order B,
        // C, A.
        positiveResults.addAll(zeroResults)

        showItems(positiveResults)
    }

    private fun loadSpotBalances() {
        val positiveResults = arrayListOf<CurrencyBalance>()
        val zeroResults = arrayListOf<CurrencyBalance>()
        val currencies = getDisplayedCurrencies()
        mAccountData.wallets.forEach {
            if (it != null && currencies.contains(it.currency)) {
                val balance = CurrencyBalance(it.currency, it.availableBalance)
                if (balance.value > 0) {
                    positiveResults.add(balance)
                } else {
                    zeroResults.add(balance)
                }
            }
        }

        // Currencies with a balance come first, each group sorted by name
        positiveResults.sortWith(SpotCurrencyComparator())
        zeroResults.sortWith(SpotCurrencyComparator())
        positiveResults.addAll(zeroResults)

        showItems(positiveResults)
    }

    private fun accountData(): TSubAccountDataItem = mAccountData

    private class ContractCurrencyComparator : java.util.Comparator<CurrencyBalance> {
        override fun compare(o1: CurrencyBalance, o2: CurrencyBalance): Int {
            // This is plain String.compareTo, so it orders by character code. Digits sort before
            // uppercase letters, and uppercase letters sort before lowercase.
            return o1.currency.compareTo(o2.currency)
        }

    }

    private class SpotCurrencyComparator : java.util.Comparator<CurrencyBalance> {
        override fun compare(o1: CurrencyBalance, o2: CurrencyBalance): Int {
            // Orders exactly the same way as ContractCurrencyComparator.
            return o1.currency.compareTo(o2.currency)
        }

    }

    private fun showItems(datas: ArrayList<CurrencyBalance>) {
        // An empty result leaves items, the adapter and the search box visibility as they were.
        if (datas.isNotEmpty()) {
            items = datas
            // The search box is only shown for long lists
            val max = datas.size > 9
            dialogBinding.layoutSearchCoin.visibility = if (max) View.VISIBLE else View.GONE
            if (max) {
                setMaxHeightFactor(0.9f)
            }
            mAdapter.setData(datas)
        }
    }

    private fun clearSearchText(etSearch: TextInputEditText, view: View) {
        // The clear tap is wrapped in the NBS click enter and exit calls. Setting empty text fires
        // the watcher, which hides the button and restores the full list.
        NBSActionInstrumentation.onClickEventEnter(view)
        etSearch.setText("")
        NBSActionInstrumentation.onClickEventExit()
    }

}
