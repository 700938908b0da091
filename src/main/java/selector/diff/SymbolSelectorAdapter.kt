/*
 * Shows market tickers as rows of a symbol picker list, laying out spot and contract symbols
 * differently and marking favorites. ListAdapter diffs submitted lists with SymbolDiffCallback,
 * and a PRICE_CHANGED payload refreshes only the price and change text of a row. Each full bind
 * first hides every optional view, then fills the spot or contract fields, and then sets the
 * favorite icon, price, background and click handlers. Row clicks go to the SymbolChooseListener,
 * and long presses open a FavorPopup. While that popup is open, highlightedPosition tints its row.
 * Favorite changes go through FavoriteManager, and each success triggers a redraw.
 */
package selector.diff

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics2
import app.config.TradeConfig
import app.favor.CancelFavorDialog
import app.favorite.FavoriteManager
import app.log.Toast2
import app.model.MarketTicker
import app.navigation.ActivityLauncher
import app.net.callback.ResultCallback
import app.net.callback.SymbolChooseListener
import app.popup.FavorPopup
import app.selector.config.SymbolListConfig
import app.text.PriceFormatter
import app.text.SpanBuilder
import app.url.ApiUrls
import app.util.DecimalUtils
import app.util.DensityUtils
import app.util.TimeUtils
import app.util.currency.CurrencyUtils
import app.util.DecimalUtils.safeDouble
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog
import com.selnenor.app.R
import com.selnenor.app.common.bean.FavoriteEntity
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolTagPriorityHelper
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterSymbolSelectorItemBinding
import com.selnenor.app.third.firebase.RemoteConfigManager
import com.selnenor.app.ui.main.selector.adapter.SymbolPayload
import com.selnenor.app.ui.main.selector.data.ListDisplayMode
import com.selnenor.app.ui.trade.contract.PilotManager
import androidx.core.content.ContextCompat
import decoration.DebouncedClickListener

/**
 * 合约选择列表adapter
 */
class SymbolSelectorAdapter(
    private val context: Context,
    var config: SymbolListConfig = SymbolListConfig(),
    var displayMode: ListDisplayMode = ListDisplayMode.CONTRACT
) : ListAdapter<MarketTicker, SymbolSelectorAdapter.SymbolViewHolder>(SymbolDiffCallback()) {

    /**
     * Receives the tapped row's ticker. While it is null, row taps do nothing.
     */
    private var symbolChooseListener: SymbolChooseListener? = null

    /**
     * Adapter position of the row whose popup is open. The value -1 means no row is highlighted.
     * It is set in showPopupMenu and cleared by the popup's dismiss listener.
     */
    private var highlightedPosition = -1

    // color cache
    private val upColor: Int
    private val downColor: Int
    private val textH4Color: Int
    private val themeColor: Int
    private val aheadTagColor: Int

    /**
     * The colors are resolved once from the construction context, so a theme change after
     * construction is not picked up by existing adapters.
     */
    init {
        // 预初始化颜色值，避免重复 getColor
        aheadTagColor = ContextCompat.getColor(context, R.color.card_tag_ahead2)
        upColor = ContextCompat.getColor(context, R.color.upColor)
        downColor = ContextCompat.getColor(context, R.color.downColor)
        textH4Color = ContextCompat.getColor(context, R.color.text_h4)
        themeColor = ContextCompat.getColor(context, R.color.theme_main)
    }

    /**
     * With the item animator removed, notifyItemChanged and list diffs redraw rows in place. Rows
     * do not cross-fade, so the highlight and favorite icon switch at once.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 禁用默认动画
        recyclerView.itemAnimator = null
    }

    fun setOnSymbolChooseListener(listener: SymbolChooseListener?) {
        symbolChooseListener = listener
    }

    /**
     * Every row reads config when it binds, for the favorite icon, search highlighting, selected
     * symbol and page type, so the whole list is rebound.
     */
    fun updateConfig(newConfig: SymbolListConfig) {
        this.config = newConfig
        notifyDataSetChanged()
    }

    /**
     * Display mode changes the contract rows' extra views and the popup's favorite mode, so every
     * row is rebound.
     */
    fun updateDisplayMode(displayMode: ListDisplayMode) {
        this.displayMode = displayMode
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolViewHolder {
        val binding = AdapterSymbolSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SymbolViewHolder(binding)
    }

    /**
     * Full bind, used when no payload applies. Position is handed to the holder so that its click
     * handlers can later notify or highlight that exact row.
     */
    override fun onBindViewHolder(holder: SymbolViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    // 处理局部刷新 - 当只有价格变化时
    override fun onBindViewHolder(holder: SymbolViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked. For example, payloads [PRICE_CHANGED] call
        // updatePrice alone, which leaves the name, tags and icons as they are. An empty list or
        // any other first payload falls through to super, and super runs the full two-argument
        // bind.
        if (payloads.isNotEmpty() && payloads[0] == SymbolPayload.PRICE_CHANGED) {
            val item = getItem(position)
            // partial update for price only
            holder.updatePrice(item)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Inner class, so it reads the adapter's config, displayMode, colors and highlightedPosition,
     * and calls its notify methods directly.
     */
    inner class SymbolViewHolder(
        private val binding: AdapterSymbolSelectorItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so resetItemViews must run first. Without it, tags and badges
         * shown for an earlier row would stay visible on this one, because the spot and contract
         * binders only ever switch views on.
         */
        fun bind(model: MarketTicker, position: Int) {
            resetItemViews()
            if (model.isSpot) {
                bindSpotInfo(model)
            } else {
                bindContractInfo(model)
            }
            bindFavorIcon(model, position)
        }

        // bind favor icon and events
        private fun bindFavorIcon(model: MarketTicker, position: Int) {
            // The icon reflects FavoriteManager's state at bind time. After a favorite change, the
            // success callbacks rebind rows so the icon catches up.
            if (FavoriteManager.getInstance().isFavorSymbol(model.symbol)) {
                binding.favorIv.setImageResource(R.drawable.ic_common_favor_liked)
            } else {
                binding.favorIv.setImageResource(R.drawable.ic_common_favor_unlike_text3)
            }
            binding.favorIv.visibility = if (config.showFavoriteIcon) View.VISIBLE else View.GONE
            // The lambda captures this bind's model, so a recycled holder always acts on the
            // symbol it currently shows.
            binding.favorIv.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    toggleFavor(model)
                }
            })
            // Price and change text are refreshed on every full bind, not only through the payload
            // path.
            updatePrice(model)
            // A row is tinted while its popup is open, or when its symbol equals
            // config.selectedSymbol. Every other row is set back to transparent, so a recycled row
            // drops an old tint.
            if (position == highlightedPosition || (config.selectedSymbol == model.symbol)) {
                binding.marketItemLayout.setBackgroundColor(aheadTagColor)
            } else {
                binding.marketItemLayout.setBackgroundColor(Color.TRANSPARENT)
            }
            binding.marketItemLayout.setOnLongClickListener { v ->
                if (TradeConfig.isInMockTrading()) {
                    return@setOnLongClickListener true
                }
                Analytics2.click("symbol_side_popup", "side_popup_long_press")
                showPopupMenu(binding.marketItemLayout, position, model)
                true
            }
            binding.marketItemLayout.setOnClickListener { v ->
                symbolChooseListener?.onSymbolChoose(model)
            }
        }

        // bind contract fields
        private fun bindContractInfo(model: MarketTicker) {
            // marginTv first shows turnover. Pilot rows with coin info replace it with market cap,
            // and TradFi contracts replace it with the base currency's full name.
            binding.marginTv.visibility = View.VISIBLE
            val product = ConfigManager.getInstance().getContractProductBySymbol(model.symbol)
            val displayName = ConfigManager.getInstance().getDisplayName(model.symbol)
            binding.nameTv.text = highlightKeyword(displayName)
            // The helper returns a single tag type, so at most one of the new, pre, fee discount
            // or delisting views is shown per contract row.
            val tagType = SymbolTagPriorityHelper.getContractTagType(model.symbol, context)
            when (tagType) {
                SymbolTagPriorityHelper.TagType.NEW -> {
                    binding.newIconTv.visibility = View.VISIBLE
                }
                SymbolTagPriorityHelper.TagType.PRE -> {
                    binding.preTv.visibility = View.VISIBLE
                }
                SymbolTagPriorityHelper.TagType.FEE_DISCOUNT -> {
                    binding.rateDiscountTv.visibility = View.VISIBLE
                    binding.rateDiscountTv.text = product.getRateDiscountOffText(context)
                }
                SymbolTagPriorityHelper.TagType.DELISTING -> {
                    binding.delistingView.visibility = View.VISIBLE
                    binding.delistingView.updateData(model.symbol, false)
                }
                else -> {}
            }
            binding.marginTv.text = model.turnoverStr
            // The sign view appears only in favorite mode or on the search page, and only when
            // contractSideMap returns -1 for the symbol. Otherwise it stays hidden from
            // resetItemViews.
            if (displayMode == ListDisplayMode.FAVORITE  || config.isSearchPage) {
                val side = ConfigManager.getInstance().contractSideMap(model.symbol)
                binding.tvSign.visibility = if (side ==-1) View.VISIBLE else View.GONE
            }
            // Pilot rows show coin and chain images plus market cap. If PilotManager has no info
            // for the base currency, the row keeps the turnover text.
            if (displayMode == ListDisplayMode.PILOT || config.isPilotPage) {
                binding.coinImgLayout.visibility = View.VISIBLE
                val baseCurrency = SymbolUtils.toBase(model.symbol)
                val coinInfo = PilotManager.getCoinInfo(baseCurrency)
                if (coinInfo != null) {
                    ImageUtil.loadCircleImg(context, binding.coinIv, ApiUrls.getCoinImageUrl(coinInfo.currency))
                    ImageUtil.loadCircleImg(context, binding.chainIv, ApiUrls.getCoinImageUrl(coinInfo.chainName))
                    // The market cap string is parsed with safeDouble, formatted with two as the
                    // precision argument, and suffixed with USD.
                    binding.marginTv.text = "${DecimalUtils.formatDisplayNum(DecimalUtils.safeDouble(coinInfo.marketCap), 2)} USD"
                }
            } else {
                if (product.isTradFiContract) {
                    val baseCurrency = product.baseCurrency
                    binding.marginTv.text = CurrencyUtils.getFullName(baseCurrency)
                }
                // The type label is shown only for non-pilot contract rows.
                binding.typeTv.visibility = View.VISIBLE
            }
            bindContractPreList(model)
        }

        private fun bindContractPreList(model: MarketTicker) {
            // Runs after the tag switch so that a pre-listed contract can hide a fee discount tag
            // that was switched on above.
            val preListProduct = ConfigManager.getInstance().getContractPreListProductBySymbol(model.symbol)
            if (preListProduct != null) {
                // updateStatus is called before status is read, so the decision uses a status
                // refreshed at bind time rather than a cached one.
                preListProduct.updateStatus()
                if ("PreList" == preListProduct.status) {
                    binding.volumeTv.setTextColor(textH4Color)
                    binding.listTimeLayout.visibility = View.VISIBLE
                    // The listing time is formatted with the pattern MM/dd/HH:mm, and the price
                    // and change cells are set to dashes.
                    binding.listTimeTv.text = TimeUtils.timeStr(preListProduct.listTime, "MM/dd/HH:mm")
                    binding.priceTv.text = "-"
                    binding.volumeTv.text = "-"
                    binding.rateDiscountTv.visibility = View.GONE
                }
            }
        }

        // bind spot fields
        private fun bindSpotInfo(model: MarketTicker) {
            val displayName = ConfigManager.getInstance().getDisplayName(model.symbol)
            // The name is split at its first slash. For example, BTC/USDT shows BTC in nameTv,
            // where it can be highlighted, and /USDT, slash kept, in quoteTv. With no slash, the
            // whole name goes to nameTv and quoteTv stays visible but empty.
            val slashIndex = displayName.indexOf("/")
            binding.quoteTv.visibility = View.VISIBLE
            if (slashIndex >= 0) {
                val part1 = displayName.substring(0, slashIndex)
                val part2 = displayName.substring(slashIndex)
                binding.nameTv.text = highlightKeyword(part1)
                binding.quoteTv.text = part2
            } else {
                binding.nameTv.text = highlightKeyword(displayName)
                binding.quoteTv.text = ""
            }
            // As with contracts, one tag type is chosen, but the spot set differs: candy drop and
            // ST replace pre and fee discount. The second delisting argument is true here and
            // false for contracts.
            val tagType = SymbolTagPriorityHelper.getSpotTagType(model.symbol, context)
            when (tagType) {
                SymbolTagPriorityHelper.TagType.NEW -> {
                    binding.newIconTv.visibility = View.VISIBLE
                }
                SymbolTagPriorityHelper.TagType.CANDY_DROP -> {
                    binding.tvFenleNia.visibility = View.VISIBLE
                }
                SymbolTagPriorityHelper.TagType.ST -> {
                    binding.stTv.visibility = View.VISIBLE
                }
                SymbolTagPriorityHelper.TagType.DELISTING -> {
                    binding.delistingView.visibility = View.VISIBLE
                    binding.delistingView.updateData(model.symbol, true)
                }
                else -> {}
            }
            binding.marginTv.visibility = View.VISIBLE
            binding.marginTv.text = model.turnoverStr
            // The leverage badge needs three things: a positive spot leverage, margin trading
            // enabled in remote config, and a list that shows favorite icons. The badge text is
            // the leverage from doubleToString followed by X.
            val leverage = SymbolUtils.getSpotLeverage(model.symbol)
            if (leverage > 0 && RemoteConfigManager.getInstance().isSupportMarginTrading && config.showFavoriteIcon) {
                binding.marginLeverageTv.visibility = View.VISIBLE
                binding.marginLeverageTv.text = StringUtil.format("%sX", DecimalUtils.doubleToString(leverage))
            }
            bindSpotPreList(model)
        }

        /**
         * Same pre-listing handling as for contracts, except that there is no discount tag to
         * hide.
         */
        private fun bindSpotPreList(model: MarketTicker) {
            val preListProduct = ConfigManager.getInstance().getSpotPreListProductBySymbol(model.symbol)
            if (preListProduct != null) {
                preListProduct.updateStatus()
                if ("PreList" == preListProduct.status) {
                    binding.volumeTv.setTextColor(textH4Color)
                    binding.listTimeLayout.visibility = View.VISIBLE
                    binding.listTimeTv.text = TimeUtils.timeStr(preListProduct.listTime, "MM/dd/HH:mm")
                    binding.priceTv.text = "-"
                    binding.volumeTv.text = "-"
                }
            }
        }

        // highlight keyword (search page only)
        private fun highlightKeyword(text: String): CharSequence {
            // Highlighting applies only on the search page with a non-empty keyword. Otherwise the
            // plain string is returned. SpanBuilder colors the keyword's occurrence in the theme
            // color.
            if (config.isSearchPage && config.searchKeyword.isNotEmpty()) {
                val builder = SpanBuilder.create(text)
                    .addForegroundPart(config.searchKeyword, themeColor)
                    .build()
                return builder
            }
            return text
        }

        // toggle favorite
        private fun toggleFavor(model: MarketTicker) {
            // Removing a favorite needs confirmation through CancelFavorDialog, and deleteFavorite
            // runs only from the dialog's button. Adding a favorite happens at once.
            if (FavoriteManager.getInstance().isFavorSymbol(model.symbol)) {
                CancelFavorDialog.show(context, object : CommonAlertDialog.AlertButtonClickListener {
                    override fun onClick(dialog: CommonAlertDialog) {
                        FavoriteManager.getInstance().deleteFavorite(model.symbol, object : ResultCallback<FavoriteEntity> {
                            override fun onSuccess(data: FavoriteEntity) {
                                Toast2.success(R.string.depositSuccess)
                                // A full rebind refreshes every favorite icon, since the same
                                // symbol may appear in more than one row.
                                notifyDataSetChanged()
                            }

                            override fun onError(ex: SelnenorException) {
                                Toast2.error(ex.errorMsg)
                            }
                        })
                    }
                })
            } else {
                // addFavorite takes a list, so the single symbol is wrapped in a one-element list.
                val tempList = listOf(model.symbol)
                FavoriteManager.getInstance().addFavorite(tempList, false, object : ResultCallback<FavoriteEntity> {
                    override fun onSuccess(data: FavoriteEntity) {
                        Toast2.success(R.string.depositSuccess)
                        notifyDataSetChanged()
                    }

                    override fun onError(ex: SelnenorException) {
                        Toast2.error(ex.errorMsg)
                    }
                })
            }
        }

        /**
         * Hides every optional view that the spot and contract binders may switch on. marginTv is
         * left alone because both binders make it visible and set its text.
         */
        private fun resetItemViews() {
            binding.coinImgLayout.visibility = View.GONE
            binding.preTv.visibility = View.GONE
            binding.typeTv.visibility = View.GONE
            binding.rateDiscountTv.visibility = View.GONE
            binding.quoteTv.visibility = View.GONE
            binding.newIconTv.visibility = View.GONE
            binding.stTv.visibility = View.GONE
            binding.tvFenleNia.visibility = View.GONE
            binding.delistingView.visibility = View.GONE
            binding.marginLeverageTv.visibility = View.GONE
            binding.listTimeLayout.visibility = View.GONE
            binding.tvSign.visibility = View.GONE
        }

        private fun showPopupMenu(virtualAnchor: View, position: Int, model: MarketTicker) {
            // The popup's third argument is true only in favorite mode, so it knows whether the
            // symbol is being viewed from the favorites list.
            val popup = FavorPopup(context, model.symbol, displayMode == ListDisplayMode.FAVORITE)
            popup.setParentViewWidth(DensityUtils.dp2px(320f, context))
            // only show favor view in this context
            popup.setOnlyShowFavorView()
            popup.show(virtualAnchor)
            // Set after show so that the notifyItemChanged rebind paints this row with
            // aheadTagColor while the popup is open.
            highlightedPosition = position
            notifyItemChanged(position)
            // On dismiss the highlight is cleared and the same position is rebound to transparent.
            // The position is the one captured at bind time, not a fresh lookup.
            popup.setOnDismissListener {
                highlightedPosition = -1
                notifyItemChanged(position)
            }
            popup.setOnPopItemClickListener { itemType ->
                popup.dismiss()
                // Each popup item maps to one action: favorite toggles through toggleFavorAt,
                // alert opens the symbol's alert screen, and edit opens favorite editing. Any
                // other item type only dismisses the popup.
                if (itemType == FavorPopup.POP_ITEM_TYPE_FAVOR) {
                    Analytics2.click("symbol_side_popup", "side_popup_favs")
                    toggleFavorAt(model, position)
                } else if (itemType == FavorPopup.POP_ITEM_TYPE_ALERT) {
                    ActivityLauncher.startAlertActivity(context, model.symbol)
                } else if (itemType == FavorPopup.POP_ITEM_TYPE_EDIT) {
                    ActivityLauncher.startFavorEdit(context)
                }
            }
        }

        /**
         * Here position is the adapter position captured when the row was bound. In favorite mode
         * a successful removal drops the rows with that symbol from a copy of currentList and
         * submits the copy, so SymbolDiffCallback animates the row out. In other modes only that
         * row is rebound to update its icon.
         */
        private fun toggleFavorAt(model: MarketTicker, position: Int) {
            if (FavoriteManager.getInstance().isFavorSymbol(model.symbol)) {
                CancelFavorDialog.show(context, object : CommonAlertDialog.AlertButtonClickListener {
                    override fun onClick(dialog: CommonAlertDialog) {
                        FavoriteManager.getInstance().deleteFavorite(model.symbol, object : ResultCallback<FavoriteEntity> {
                            override fun onSuccess(data: FavoriteEntity) {
                                Toast2.success(R.string.depositSuccess)
                                if (displayMode == ListDisplayMode.FAVORITE) {
                                    val newList = currentList.toMutableList()
                                    // removeAll drops every entry with this symbol, not only the
                                    // row at the given position. The copy is needed because
                                    // currentList is read-only.
                                    newList.removeAll { it.symbol == model.symbol }
                                    submitList(newList)
                                } else {
                                    notifyItemChanged(position)
                                }
                            }

                            override fun onError(ex: SelnenorException) {
                                Toast2.error(ex.errorMsg)
                            }
                        })
                    }
                })
            } else {
                val tempList = listOf(model.symbol)
                FavoriteManager.getInstance().addFavorite(tempList, false, object : ResultCallback<FavoriteEntity> {
                    override fun onSuccess(data: FavoriteEntity) {
                        Toast2.success(R.string.depositSuccess)
                        // Adding never removes rows in any mode, so only the captured row is
                        // rebound to show the liked icon.
                        notifyItemChanged(position)
                    }

                    override fun onError(ex: SelnenorException) {
                        Toast2.error(ex.errorMsg)
                    }
                })
            }
        }

        fun updatePrice(model: MarketTicker) {
            // safeDouble turns the price string into a number. A value of 0.0 is treated as no
            // price: for example, a priceStr of "0" shows dashes in both cells with the neutral
            // text color, and the method returns early.
            val priceVal = safeDouble(model.priceStr)
            if (priceVal == 0.0) {
                binding.priceTv.text = "-"
                binding.volumeTv.text = "-"
                binding.volumeTv.setTextColor(textH4Color)
                return
            }
            binding.priceTv.text = PriceFormatter.displayPrice(model.priceStr)
            // A suspended symbol shows the suspended label instead of the change rate. For
            // example, a change rate of 1.25 otherwise shows as 1.25%.
            if (model.isSuspend(model.symbol)) {
                binding.volumeTv.setText(R.string.shareSuspended)
            } else {
                binding.volumeTv.text = "${model.getchangeRateStr()}%"
            }
            // The rise or fall color is applied in both cases, so the suspended label is also
            // drawn in the up or down color.
            binding.volumeTv.setTextColor(if (model.isRise) upColor else downColor)
        }
    }
}
