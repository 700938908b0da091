/*
 * Shows the given LendingCurrencyAsset list in a bottom sheet and reports the picked asset's
 * currency code. onCreateView builds a vertical list through the nested CoinSelectAdapter, in the
 * order of assetList. A row tap passes the currency code to onSelectCallback and closes the sheet,
 * and a close button dismisses it without a callback.
 */
package app.redeem

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.manager.lending.item.LendingCurrencyAsset
import app.util.currency.CurrencyUtils

class CoinSelectDialog(context: Context, var assetList: List<LendingCurrencyAsset>, val onSelectCallback: (code: Int) -> Unit) : BaseBottomSheetDialog(context) {

    override fun onCreateView(root: View) {
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = CoinSelectAdapter(mContext, assetList)
        recyclerView.adapter = adapter
        // A null item skips the callback, but the sheet is still dismissed.
        adapter.setOnItemClickListener { _, item: LendingCurrencyAsset? ->
            item?.let {
                onSelectCallback(item.currency)
            }
            dismiss()
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<View?>(R.id.btn_close)?.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_redeem_coin_select
    }

    /**
     * Uses the adapter_reddem_coin_select row layout; each row shows the display name and icon
     * resolved from the asset's numeric currency code.
     */
    internal class CoinSelectAdapter(context: Context, lendingCurrencyAssetList: List<LendingCurrencyAsset>) : BaseRecyclerAdapter<LendingCurrencyAsset>(context, R.layout.adapter_reddem_coin_select, lendingCurrencyAssetList) {
        override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: LendingCurrencyAsset) {
            holder?.setText(R.id.coinTv, CurrencyUtils.getDisplayNameByCode(data.currency))
            (holder?.findViewById(R.id.coinIv) as ImageView?)?.let {
                // The code is first turned into a currency by getCurrencyByCode, then into an icon
                // URL, which Glide loads into the row's image view.
                Glide.with(mContext).load(CurrencyUtils.getIconUrl(CurrencyUtils.getCurrencyByCode(data.currency))).into(it)
            }
        }
    }

}
