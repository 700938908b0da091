package com.selnenor.app.ui.lending.supply

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.manager.lending.item.LendingPool
import app.util.currency.CurrencyUtils
import currency.CurrencyFormatter
import app.util.NumberUtils
import textwatcher.SimpleTextWatcher
import app.url.ApiUrls

/**
 * Bottom sheet listing supply pools for the given wallet type, with a search box. Picking a row
 * dismisses the sheet and passes the chosen pool to mCallback.
 */
class SelectSupplyCoinDialog(
    context: Context,
    private val mPoolList: List<LendingPool>,
    private val mWalletType: AccountSelection.Account = AccountSelection.Account.Lending,
    private val mCallback: (LendingPool) -> Unit
) : BaseBottomSheetDialog(context) {

    data class SupplyCoin(
        val currency: String,
        val currencyDisplayName: String,
        val pool: LendingPool,
        val assetAmount: Double,
        val assetUsd: Double
    )

    // One pool per currency (the one with the highest estimated supply APY), largest holdings first
    private val supplyCoins: List<SupplyCoin> = mPoolList
        .groupBy { it.currency }
        .map { (_, matchedPools) ->
            matchedPools.maxWithOrNull(compareBy<LendingPool> { NumberUtils.parseDoubleSafe(it.estSupplyAPY) })!!
        }
        .mapNotNull {
            // Pools whose currency code CurrencyUtils does not recognise are dropped from the
            // list.
            val currencies = CurrencyUtils.getCurrenciesByCode(it.currency) ?: return@mapNotNull null
            // The balance is read once here and used only for ordering. The row shows a balance
            // re-read at bind time, so the two can differ.
            val asset = AccountSelection.getBalance(mWalletType, currencies.currency)
            SupplyCoin(
                currency = currencies.currency,
                currencyDisplayName = currencies.displayCurrency,
                pool = it,
                assetAmount = asset,
                assetUsd = CurrencyFormatter.calculateUsdValue(currencies.currency, asset)
            )
        }
        .sortedWith { o1, o2 ->
            when {
                // Ties are broken in this order: USD value (high first), then raw amount (high
                // first), then currency priority (higher value first), then display name (A to Z).
                // For example, two coins both worth 0 USD with amounts 5 and 2 list the 5 first.
                o2.assetUsd.compareTo(o1.assetUsd) != 0 -> o2.assetUsd.compareTo(o1.assetUsd)
                o2.assetAmount.compareTo(o1.assetAmount) != 0 -> o2.assetAmount.compareTo(o1.assetAmount)
                CurrencyUtils.getCurrencyPriority(o1.currency) != CurrencyUtils.getCurrencyPriority(o2.currency) -> {
                    CurrencyUtils.getCurrencyPriority(o2.currency).compareTo(CurrencyUtils.getCurrencyPriority(o1.currency))
                }
                else -> o1.currencyDisplayName.compareTo(o2.currencyDisplayName)
            }
        }

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: BaseRecyclerAdapter<SupplyCoin>
    private lateinit var emptyView: View

    override fun getLayoutResId(): Int = R.layout.dialog_lending_select_supply_coin

    override fun onCreateView(root: View) {
        root.findViewById<View>(R.id.iv_close).setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Must run before initSearch, because the text watcher uses the lateinit adapter,
        // recyclerView and emptyView assigned there.
        initRecyclerView(root)
        initSearch(root)
    }

    private fun initSearch(view: View) {
        val etSearch = view.findViewById<EditText>(R.id.et_search)
        val btnClear = view.findViewById<ImageView>(R.id.btn_clear_txt)
        btnClear.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            etSearch.setText("")
            NBSActionInstrumentation.onClickEventExit()
        }
        etSearch.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Matching is a case-insensitive substring test on the display currency, so "bt"
                // matches "BTC". An empty query restores the full sorted list and hides the clear
                // button.
                val search = s?.toString().orEmpty()
                val list = if (search.isEmpty()) {
                    btnClear.visibility = View.GONE
                    supplyCoins
                } else {
                    btnClear.visibility = View.VISIBLE
                    supplyCoins.filter {
                        // A coin with no getCurrencies entry never matches a non-empty query.
                        CurrencyUtils.getCurrencies(it.currency)?.displayCurrency?.lowercase()?.contains(search.lowercase()) == true
                    }
                }
                adapter.setData(list)
                // The empty view and the list are shown exclusively, depending on whether the
                // filtered result has any entries.
                if (list.isEmpty()) {
                    showEmptyView()
                } else {
                    showCoinList()
                }
            }
        })
    }

    private fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    private fun showCoinList() {
        emptyView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    private fun initRecyclerView(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        adapter = object : BaseRecyclerAdapter<SupplyCoin>(context, R.layout.adapter_lending_select_supply_coin) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, data: SupplyCoin) {
                bindSupplyCoin(holder, data)
            }
        }
        adapter.setData(supplyCoins)
        recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        recyclerView.adapter = adapter
        emptyView = view.findViewById(R.id.emptyView)
    }

    fun bindSupplyCoin(holder: BaseViewHolder2, data: SupplyCoin) {
        val ivIcon = holder.findViewById<ImageView>(R.id.iv_coin)
        Glide.with(context).load(ApiUrls.getCoinImageUrl(data.currency)).into(ivIcon)
        holder.setText(R.id.tv_coin, CurrencyUtils.getDisplayName(data.currency))
        val asset = AccountSelection.getBalance(mWalletType, data.currency)
        holder.setText(
            R.id.tv_amount_value,
            CurrencyFormatter.formatCurrencyAssetStr(data.currency, asset)
        )
        holder.setText(
            R.id.tv_asset_unit,
            CurrencyFormatter.formatGlobalUnitWithSighInUsd(data.assetUsd, "≈ ")
        )
        holder.itemView.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The sheet is dismissed before the callback runs, so the callback may open another
            // screen or dialog.
            dismiss()
            mCallback.invoke(data.pool)
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
