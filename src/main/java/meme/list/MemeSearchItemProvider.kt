/*
 * Binds a MemeCoinDetail to a search row: icon with chain badge, name, price, market cap with
 * optional liquidity, and a price change taken from the 1h or 24h field according to is1HMode.
 * Because is1HMode is mutable and read on every bind, changing it affects only rows bound
 * afterwards.
 */
package meme.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseItemCommonVBProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ItemMemeSearchCommonBinding
import com.selnenor.app.ui.meme.MemeManager
import com.selnenor.app.ui.meme.api.MemeCoinDetail
import app.decimal.collapseZero
import app.util.DecimalUtils.formatDouble
import app.util2.showOrGone
import formatter.VolumeValueFormatter
import kotlin.math.abs
import app.util.DecimalUtils

class MemeSearchItemProvider(var is1HMode: Boolean = true) : BaseItemCommonVBProvider<MemeCoinDetail, ItemMemeSearchCommonBinding>() {

    override fun getItemViewType(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.item_meme_search_common
    }

    override fun createViewBinding(view: ViewGroup): ItemMemeSearchCommonBinding {
        return ItemMemeSearchCommonBinding.inflate(LayoutInflater.from(view.context), view, false)
    }

    override fun onBindHolder(holder: BaseViewHolder2, data: MemeCoinDetail) {
        val binding = holder.retrieveBinding() as? ItemMemeSearchCommonBinding ?: return
        // Caches the bound item on the root view under id_data_cache so it can be read back from
        // the view later.
        binding.root.setTag(R.id.id_data_cache, data)

        // 设置图标
        binding.ivAvatar.setCoin(
            data.logoUrl,
            MemeManager.getMemeChainIcon(data.chainId),
            R.drawable.icon_coin_default
        )

        // 设置名称
        binding.tvName.text = data.coin

        // 设置价格
        binding.tvPrice.text = data.price?.let { price ->
            price.collapseZero(
                prefix = "$",
                maxDecimals = 8,
                minDigits = 6
            )
        }

        // 设置市值和流动性
        val value = data.marketCap?.let { marketCap ->
            marketCap.toFloatOrNull()?.takeIf { it > 0 }?.let {
                "$${VolumeValueFormatter().format(it)}"
            } ?: "--"
        } ?: "--"

        // Liquidity that is missing, unparseable, or not above zero adds nothing, while market cap
        // in the same cases shows "--".
        val price = data.liquidity?.let { liquidity ->
            liquidity.toDoubleOrNull()?.takeIf { it > 0 }?.let {
                StringUtil.getString(R.string.meme_liquidity_format, DecimalUtils.simplifyNumber(it, 2))
            } ?: ""
        } ?: ""
        // With neither market cap nor liquidity, this reads "-- " followed by the short market-cap
        // label.
        binding.tvMarketCap.text = value+" "+ StringUtil.getString(R.string.meme_market_cap_short)+price

        // 设置涨跌幅
        val priceChange = if (is1HMode) data.priceChangePct1h else data.priceChangePct24h
        // A missing or unparseable change counts as 0.0, which hides the arrow and leaves both
        // views unselected.
        val changePercent = priceChange?.toDoubleOrNull() ?: 0.0
        binding.ivPriceUpDown.showOrGone(changePercent != 0.0)
        binding.ivPriceUpDown.isSelected = changePercent > 0
        binding.tvPriceChangePercent.isSelected = changePercent > 0
        // The change is treated as a fraction and shown unsigned, so direction comes only from the
        // selected state. For example, -0.0345 becomes 3.45 before formatDouble with 2 decimals
        // and a "%" suffix.
        binding.tvPriceChangePercent.text = formatDouble(abs(changePercent) * 100, 2)+"%"

    }
}
