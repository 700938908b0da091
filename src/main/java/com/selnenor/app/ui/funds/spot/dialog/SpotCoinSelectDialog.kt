/*
 * Shows the spot asset coins in a searchable dialog capped at 80% of the screen height, and
 * reports the tapped coin to a listener before dismissing. The list is read once from
 * SpotAssetRepository when the dialog is built, with a blank-currency entry put first that renders
 * as the total row. Typing in the search field filters that list and gives the result to the
 * adapter; clearing the field restores the full list. The callback should be set before a row is
 * tapped, since with no callback a tap only dismisses.
 */
package com.selnenor.app.ui.funds.spot.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.asset.AssetCoinEntity
import app.util.currency.CurrencyUtils
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat
import com.selnenor.app.databinding.LayoutSpotCoinSelectItemBinding
import com.selnenor.app.databinding.SpotPnlDialogCoinSearchBinding
import spot.asset.SpotAssetRepository

class SpotCoinSelectDialog(context: Context) : ViewBindingDialog<SpotPnlDialogCoinSearchBinding>(context) {

    interface OnCoinSelectListener {
        fun onCoinSelect(coin: AssetCoinEntity)
    }

    private var callback: OnCoinSelectListener? = null
    /**
     * Built during construction, so the list reflects repository data when the dialog is created,
     * not when it is shown or searched.
     */
    private val coins = loadCoins()

    init {
        setMaxHeightFactor(0.8f)
    }

    // An entry with an empty currency stands for the "total" row at the top of the list
    private fun loadCoins(): List<AssetCoinEntity> {
        val noAssets = listOf(AssetCoinEntity("", 0.0, 0.0))
        // Blank-currency entries from the repository are dropped, so the prepended entry is the
        // only one the adapter renders as the total row.
        val assets =
            SpotAssetRepository.getAssetData().filter { it.currency.isNotEmpty() }
        return noAssets + assets
    }

    fun setOnSelectCallback(callback: OnCoinSelectListener) {
        this.callback = callback
    }

    override fun onCreateViewBinding(): SpotPnlDialogCoinSearchBinding {
        return SpotPnlDialogCoinSearchBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        setupSearch()
        setupRecycler()
    }

    private fun setupSearch() {
        val etSearch = dialogBinding.etSearch
        val clearButton = dialogBinding.btnSearchClear

        etSearch.hint = context.getString(R.string.pulse_search)

        // The watcher reads the lateinit adapter, which setupRecycler assigns right after this, so
        // it must not fire before that point.
        etSearch.addTextChangedListener(SearchWatcher(clearButton, this))
        // Clearing the text reaches afterTextChanged with empty input, which hides this button and
        // restores the full list.
        clearButton.setOnClickListener { etSearch.setText("") }
    }

    private fun setupRecycler() {
        val recyclerView = dialogBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        this.adapter = CoinAdapter()
        adapter.setData(coins)
        recyclerView.adapter = adapter
    }

    private lateinit var adapter: CoinAdapter

    private class SearchWatcher(
        private val clearButton: ImageView,
        private val dialog: SpotCoinSelectDialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Empty text shows every coin, total row included.
            if (s.isNullOrEmpty()) {
                clearButton.visibility = View.GONE
                dialog.adapter.setData(dialog.coins)
            } else {
                clearButton.visibility = View.VISIBLE
                dialog.filterCoins(s.toString())
            }
        }
    }

    private fun filterCoins(s: String) {
        val filterList = coins
            .filter { it.currency.uppercase().contains(s.uppercase()) }
        adapter.setData(filterList)
    }

    private inner class CoinAdapter :
        BaseRecyclerAdapter<AssetCoinEntity>(this@SpotCoinSelectDialog.context, R.layout.layout_spot_coin_select_item) {
        init {
            setOnItemClickListener { _, item ->
                callback?.onCoinSelect(item!!)
                dismiss()
            }
        }

        override fun onBindDefViewHolder(holder: BaseViewHolder2, item: AssetCoinEntity) {
            val binding = LayoutSpotCoinSelectItemBinding.bind(holder.itemView)

            // INVISIBLE keeps the icon's space so the total label lines up with coin rows; texts
            // are blanked because recycled views may still hold a coin's values.
            if (item.currency.isEmpty()) {
                binding.imgCoinIcon.visibility = View.INVISIBLE
                binding.txtCoinName.text = mContext.getString(R.string.spot_pnl_total_coin)
                binding.txtCoinAmount.text = ""
                binding.txtUsdValue.text = ""
            } else {
                binding.imgCoinIcon.visibility = View.VISIBLE
                CurrencyUtils.loadCircleImg(item.currency, binding.imgCoinIcon)

                binding.txtCoinName.text = CurrencyUtils.getDisplayName(item.currency)
                binding.txtCoinAmount.text =
                    CurrencyUtils.rawValueToAssetDisplayStr(item.currency, item.totalAmount)
                // Set visible explicitly, since the total row blanks this text rather than hiding
                // the view.
                binding.txtUsdValue.visibility = View.VISIBLE
                binding.txtUsdValue.text =
                    "\u2248 ${(AssetFormat.usdValue(item.totalUsdValue)
                        .convertGlobalStableMode()
                        .comma3Style()
                        .addCurrencySign()
                        .removeEndZeros()
                        .buildString())}"
            }
        }
    }

    companion object {
        /**
         * Creates the dialog, attaches the callback before showing, then shows it.
         */
        fun showDialog( context: Context, callback: OnCoinSelectListener) {
            SpotCoinSelectDialog(context).apply {
                setOnSelectCallback(callback)
                show()
            }
        }
    }
}
