/*
 * Binds one stable-coin row in the spot asset list: coin name and icon, an innovation badge, an
 * optional earn entrance, total and available amounts, and the total's USD value. Each bind also
 * wires the row's clickable views to private handlers, passing the context and the entity of that
 * bind. Both amount labels open the same explanation dialog. The convert button starts the convert
 * screen for the row's currency.
 */
package spot.asset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseItemCommonVBProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.common.AssetFormat
import com.selnenor.app.databinding.ItemSpotpnlStableCoinAssetBinding
import com.selnenor.app.ui.funds.spot.dialog.SpotPnlExplanationDialog
import com.selnenor.app.ui.funds.spot.dialog.SpotPnlExplanationItem
import com.selnenor.app.ui.funds.spot.SpotAssetPage
import com.selnenor.app.ui.funds.spot.SpotEarnManager
import com.selnenor.app.ui.trade.convert.ConvertActivity
import app.asset.AssetCoinEntity
import app.resource.setVisibleOrGone
import app.util.currency.CurrencyUtils
import currency.CurrencyFormatter

class SpotStableCoinAssetProvider(val mAssetPage: SpotAssetPage) :
    BaseItemCommonVBProvider<AssetCoinEntity, ItemSpotpnlStableCoinAssetBinding>() {

    override fun createViewBinding(parent: ViewGroup): ItemSpotpnlStableCoinAssetBinding {
        return ItemSpotpnlStableCoinAssetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun getItemViewType(): Int = 1

    override fun onBindViewBinding(
        holder: BaseViewHolder2,
        binding: ItemSpotpnlStableCoinAssetBinding,
        data: AssetCoinEntity,
    ) {
        val context = holder.itemView.context
        // Hides the divider only above the first row; the position is read at bind time, so a row
        // that moves to position 0 without a rebind keeps its divider.
        binding.topDivider.visibility = if (holder.bindingAdapterPosition == 0) View.GONE else View.VISIBLE
        binding.tvCoinName.text = CurrencyUtils.getDisplayName(data.currency)
        CurrencyUtils.loadCircleImg(data.currency, binding.ivCoinIcon)
        binding.innovationIv.setVisibleOrGone { isInnovationAsset(data) }

        val earnEntranceText = SpotEarnManager.getSpotEarnEntranceText(context, data.currency)
        // An empty entrance text means this currency has no earn entry. The else branch is needed
        // because a recycled view may still show the previous row's entrance.
        if (earnEntranceText.isNotEmpty()) {
            binding.tvEarnEntrance.text = "$earnEntranceText >"
            binding.tvEarnEntrance.visibility = View.VISIBLE
            binding.tvEarnEntrance.setOnClickListener { onEarnEntranceClick(context, data, it) }
        } else {
            binding.tvEarnEntrance.visibility = View.GONE
        }

        binding.tvTotalAmount.text = CurrencyFormatter.formatCurrencyAssetStr(data.currency, data.totalAmount)
        // Unlike the coin amounts, the USD value goes through AssetFormat's builder chain, and the
        // text only exists once buildString runs.
        binding.tvTotalAmountUsd.text = AssetFormat.usdValue(data.totalUsdValue).convertGlobalStableMode().addCurrencySign().addPrefix().comma3Style().buildString()
        binding.tvAvailable.text = CurrencyFormatter.formatCurrencyAssetStr(data.currency, data.availableAmount)
        // Listeners are set again on every bind, so each one captures this row's context and data
        // rather than those of a recycled row.
        binding.tvTotalAmountLabel.setOnClickListener { onTotalAmountLabelClick(context, it) }
        binding.tvAvailableLabel.setOnClickListener { onAvailableLabelClick(context, it) }
        binding.btnConvert.setOnClickListener { onConvertClick(context, data, it) }
        binding.root.setOnClickListener { onRootClick(it) }

    }

    private fun isInnovationAsset(item: AssetCoinEntity): Boolean {
        return CurrencyUtils.isInnovationCurrency(item.currency)
    }

    /**
     * The click is keyed by the same currency that was used to look up the entrance text.
     */
    private fun onEarnEntranceClick(context: Context, entity: AssetCoinEntity, view: View) {
        SpotEarnManager.onClickSpotEarnEntrance(context, entity.currency)
    }

    private fun onTotalAmountLabelClick(context: Context, view: View) {
       showPnlExplanation(context)
    }

    private fun onAvailableLabelClick(context: Context, view: View) {
        showPnlExplanation(context)
    }

    /**
     * Public, unlike the other handlers. It always lists total amount then available, whichever
     * label was tapped.
     */
    fun showPnlExplanation(context: Context) {
        SpotPnlExplanationDialog.show(
            context,
            listOf(SpotPnlExplanationItem.TOTAL_AMOUNT, SpotPnlExplanationItem.AVAILABLE)
        )
    }

    private fun onConvertClick(context: Context, entity: AssetCoinEntity, view: View) {
        // Only the currency is passed on; the entity's amounts are not sent to the convert screen.
        ConvertActivity.start(context, entity.currency)
    }

    // Consumes clicks on the row without any action
    private fun onRootClick(view: View) {

    }
}
