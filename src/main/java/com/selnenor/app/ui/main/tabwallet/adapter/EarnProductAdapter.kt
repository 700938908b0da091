/*
 * Renders the wallet tab's earn list as collapsible groups: one header row per product category,
 * followed by rows for flexible or fixed savings orders, on-chain positions, launch pool stakes,
 * or a BTC vault view. Each row kind is handled by its own provider, which the adapter picks by
 * view type. A full bind lays out the whole row. Partial binds driven by string payloads redraw
 * only the amounts when the show-numbers setting changes, the fiat value when prices refresh, or
 * the arrow when a group is expanded or collapsed. Every amount is masked as "******" whenever
 * TradeConfig.isShowNumbers() is false.
 */
package com.selnenor.app.ui.main.tabwallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import currency.CurrencyFormatter
import currency.CurrencyManager
import app.config.TradeConfig
import app.resource.setVisibleOrGone
import app.url.ApiUrls
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util.currency.getDisplayAsset
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider
import com.selnenor.app.R
import com.selnenor.app.common.bean.LaunchPoolEntity
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.ClipboardUtils.formatDoubleComma3
import app.resource.getString
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.FinEarnBtcValueItemBinding
import com.selnenor.app.databinding.FinEarnLaunchpoolItemBinding
import com.selnenor.app.databinding.FinEarnProductCategoryItemBinding
import com.selnenor.app.databinding.FinEarnProductOnChainItemBinding
import com.selnenor.app.databinding.FinEarnProductSavingItemBinding
import com.selnenor.app.databinding.FinEarnProductSkeletonItemBinding
import com.selnenor.app.manager.earn.bean.OnChainPosition
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.finance.dialog.LadderApyDialog
import com.selnenor.app.ui.main.tabwallet.bean.EarnProductCategoryBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnProductLaunchPoolBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnProductOnChainBean
import com.selnenor.app.ui.main.tabwallet.bean.EarnProductSavingBean
import com.selnenor.app.ui.main.tabwallet.bean.ExpandableItem
import com.selnenor.app.ui.web.WebViewActivity
import earn2.AppUrls
import ui.FinanceCalculator

/**
 * The adapter is built from its providers; it holds no row state of its own, and the list items
 * themselves carry the data and the expand flag.
 */
class EarnProductAdapter(context: Context) : EarnCollapseAdapter(context) {
    companion object {

        /**
         * 多种item包括
         * 分类
         * 灵活生息
         * 固定生息
         * 链上生息
         */
        const val TYPE_SKELETON = 0
        /**
         * Each TYPE_ value is returned by exactly one provider's getItemViewType, so it must stay
         * unique and match the type that the list items report.
         */
        const val TYPE_CATEGORY = 1
        const val TYPE_SAVING = 2
        const val TYPE_ON_CHAIN = 3
        const val TYPE_LAUNCH_POOL = 4
        const val TYPE_BTC_VAULT = 5

        /**
         * 分类类型
         */
        const val SUB_TYPE_FLEXIBLE = 0
        /**
         * These values are compared against EarnProductCategoryBean.type to choose the header
         * title and to decide whether the fiat value and the holding count are shown.
         */
        const val SUB_TYPE_FIXED = 1
        const val SUB_TYPE_ON_CHAIN = 2
        const val SUB_TYPE_LAUNCH_POOL = 3
        const val SUB_TYPE_BTC_VAULT = 4

        /**
         * 是否显示余额的变化
         */
        const val PAY_LOAD_ASSET_SHOWN_CHANGED = "pay_load_asset_shown_changed"

        /**
         * Payload sent after a price refresh; category headers and the BTC vault row are the only
         * rows that react to it.
         */
        const val PAY_LOAD_REFRESH_FIAT_VALUE = "pay_load_refresh_fiat_value"

    }


    /**
     * The empty view is shown when the list has no items, and a single footer is attached after
     * the rows.
     */
    init {
        setEmptyView(R.layout.layout_trade_tab_empty_layout)
        setEmptyViewEnable(true)

        // Registration covers every TYPE_ constant, so an item whose view type is not registered
        // here has no provider to render it.
        addItemProvider(SkeletonProvider()) // 骨架
        addItemProvider(CategoryProvider()) // 分类
        addItemProvider(SavingProvider(context))  // 灵活/固定生息
        addItemProvider(OnChainProvider(context))   // 链上生息
        addItemProvider(LaunchPoolProvider(context)) // launch pool
        addItemProvider(BtcVaultProvider()) // btc vault

        val footView =
            LayoutInflater.from(mContext).inflate(R.layout.layout_earn_tab_foot_view, null)
        setFooterView(footView, 20, 16, 16)
        setFooterViewEnable(true)
    }

    /**
     * 骨架屏
     */
    class SkeletonProvider : BindingItemProvider<FinEarnProductSkeletonItemBinding, ExpandableItem>() {
        /**
         * Placeholder rows shown while the data loads use this type; the layout is static, so
         * onBindHolder binds nothing.
         */
        override fun getItemViewType(): Int {
            return TYPE_SKELETON
        }

        override fun onCreateBinding(parent: ViewGroup): FinEarnProductSkeletonItemBinding {
            return FinEarnProductSkeletonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnProductSkeletonItemBinding,
            entity: ExpandableItem
        ) {
        }
    }

    /**
     * 分类item
     */
    inner class CategoryProvider : BindingItemProvider<FinEarnProductCategoryItemBinding, ExpandableItem>() {
        override fun getItemViewType(): Int {
            return TYPE_CATEGORY
        }

        override fun onCreateBinding(parent: ViewGroup): FinEarnProductCategoryItemBinding {
            return FinEarnProductCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }


        /**
         * Full bind. The cast requires every TYPE_CATEGORY item to be an EarnProductCategoryBean,
         * and any other class throws ClassCastException.
         */
        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnProductCategoryItemBinding,
            entity: ExpandableItem
        ) {

            entity as EarnProductCategoryBean
            // A type that is not one of the five SUB_TYPE values gets an empty title rather than
            // failing.
            viewBinding.tvType.text = when (entity.type) {
                SUB_TYPE_FLEXIBLE -> getString(R.string.earn_flexible_saving)
                SUB_TYPE_FIXED -> getString(R.string.investmentFixedsaving)
                SUB_TYPE_ON_CHAIN -> getString(R.string.onchain_e_onchain_earn)
                SUB_TYPE_LAUNCH_POOL -> getString(R.string.launchpool_text)
                SUB_TYPE_BTC_VAULT -> getString(R.string.yield_btc_vault)
                else -> ""
            }
            bindExpandState(viewBinding, entity)
            viewBinding.tvFiatAsset.setVisibleOrGone { isFlexibleFixedOrOnChain(entity) }
            bindFiatAsset(viewBinding, entity)
            viewBinding.tvHold.setVisibleOrGone { isNotBtcVault(entity) }
            // Holding count is the number of child rows in the group; for example, three savings
            // orders give a count of 3, and an empty group gives 0.
            viewBinding.tvHold.text = StringUtil.getString(R.string.on_chain_holding, entity.subItems.size)

        }

        /**
         * Partial bind: each payload redraws only its own part of the row, and a payload this code
         * does not handle is ignored.
         */
        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnProductCategoryItemBinding,
            entity: ExpandableItem,
            payloads: List<Any>
        ) {
            entity as EarnProductCategoryBean

            payloads.forEach {
                when (it) {
                    PAY_LOAD_ASSET_SHOWN_CHANGED -> bindFiatAsset(viewBinding, entity)
                    PAY_LOAD_REFRESH_FIAT_VALUE -> {
                        // While numbers are hidden the text is already "******", and a price
                        // change would not alter it, so the recompute is skipped.
                        if(TradeConfig.isShowNumbers())
                            bindFiatAsset(viewBinding, entity)
                    }
                    PAY_LOAD_EXPAND_CHANGED -> bindExpandState(viewBinding, entity)
                }
            }
        }


        /**
         * 灵活和固定生息或者链上生息才展示法币估值
         */
        private fun isFlexibleFixedOrOnChain(T: EarnProductCategoryBean): Boolean {
            return T.type == SUB_TYPE_FLEXIBLE ||
                    T.type == SUB_TYPE_FIXED ||
                    T.type == SUB_TYPE_ON_CHAIN
        }

        /**
         * 法币估值
         * @param t CategoryBean
         */
        private fun bindFiatAsset(viewBinding: FinEarnProductCategoryItemBinding, t: EarnProductCategoryBean) {
            // The total is the sum of each child's USD value. Savings orders contribute their
            // amountEv after conversion by scaleValueToRawValue, and on-chain positions contribute
            // estAmount parsed with safeDouble. Children of any other class add nothing, and an
            // empty group totals 0.0. The USD sum is then converted to the user's chosen display
            // currency, formatted with comma grouping, and prefixed with that currency's symbol.
            if (TradeConfig.isShowNumbers()) {
                var totalUsdValue = 0.0

                t.subItems.forEach {
                    if (it is EarnProductSavingBean) {
                        val amount =
                            CurrencyUtils.scaleValueToRawValue(it.currency, it.order.amountEv)
                        // 总值
                        val usdValue =
                            CurrencyFormatter.calculateUsdValue(it.currency, amount)
                        totalUsdValue += usdValue

                    }
                    else if (it is EarnProductOnChainBean) {
                        val amount = it.item.estAmount.safeDouble()
                        val usdValue = CurrencyFormatter.calculateUsdValue(it.item.getCurrency(), amount)
                        totalUsdValue += usdValue
                    }
                }
                val value =
                    formatDoubleComma3(
                        CurrencyManager.getInstance().getSpecialCurrencyValueByUsdvalue(
                            totalUsdValue
                        )
                    )
                viewBinding.tvFiatAsset.text =
                    CurrencyManager.getInstance().combineSpecialCurrencySymbol(
                        value,
                        ""
                    )


            } else {
                viewBinding.tvFiatAsset.text = "******"
            }
        }

        /**
         * 是否收缩
         */
        private fun isCollapsed(T: EarnProductCategoryBean): Boolean {
            return !T.isExpand
        }

        /**
         * BTC vault不显示Holding字段
         */
        private fun isNotBtcVault(T: EarnProductCategoryBean): Boolean {
            return T.type != SUB_TYPE_BTC_VAULT
        }

        /**
         * Expanded groups show the up arrow and hide the divider line. Collapsed groups show the
         * down arrow and the line.
         */
        private fun bindExpandState(viewBinding: FinEarnProductCategoryItemBinding, t: EarnProductCategoryBean) {
            viewBinding.ivExpandArrow.setImageResource(if (t.isExpand) R.drawable.ic_basic_arrow_short_up else R.drawable.ic_basic_arrow_short_down)
            viewBinding.viewLine.setVisibleOrGone { isCollapsed(t) }
        }

    }

    /**
     * 灵活生息/固定定息 合并
     */
    inner class SavingProvider(val context: Context) : BindingItemProvider<FinEarnProductSavingItemBinding, ExpandableItem>() {


        override fun getItemViewType(): Int {
            return TYPE_SAVING
        }

        override fun onCreateBinding(parent: ViewGroup): FinEarnProductSavingItemBinding {
            return FinEarnProductSavingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        /**
         * Full bind for one savings order. The entity must be an EarnProductSavingBean, because
         * the cast throws otherwise.
         */
        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnProductSavingItemBinding,
            entity: ExpandableItem
        ) {
            entity as EarnProductSavingBean
            val order = entity.order

            Glide.with(viewBinding.ivCurrency).load(ApiUrls.getCoinImageUrl(entity.currency))
                .into(viewBinding.ivCurrency)
            viewBinding.tvCurrency.text = CurrencyUtils.getDisplayName(entity.currency)
            // The promotion label appears only for productGroup 5; every other group hides it.
            if (order.productGroup == 5) {
                viewBinding.layoutLabel.visibility = View.VISIBLE
                // “投资推广”显示在Label框中
                viewBinding.tvLabel.text = getString(R.string.investment_Promotion)
            } else {
                viewBinding.layoutLabel.visibility = View.GONE
            }
            if (order.term == 100) {
                // 100为固定生息
                viewBinding.layoutFixDays.visibility = View.VISIBLE
                // Fixed orders show their term as the multiplier followed by "D"; for example, a
                // termMultiplier of 30 shows "30D".
                viewBinding.tvDays.text = String.format("%sD", order.termMultiplier)
            } else {
                viewBinding.layoutFixDays.visibility = View.GONE
            }
            bindSavingOrder(viewBinding, entity)
            // A new listener is created on every full bind, so its debounce clock starts at 0. The
            // first tap therefore always passes, and any tap within 500 ms of the last accepted
            // one is dropped.
            viewBinding.tvAPR.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime > 500) {
                        lastClickTime = currentTime
                        // Ladder rates open only when numbers are visible and the order has at
                        // least two tiers, which matches when bindSavingOrder underlines the APR.
                        // Each tier is copied into a FinLadderApyItem for the dialog.
                        if (TradeConfig.isShowNumbers() && order.ladderApyVos.size > 1) {
                            LadderApyDialog(context, order.currency, order.ladderApyVos.map {
                                FinProductData.FinLadderApyItem().apply {
                                    level = it.level
                                    lowerAmountEv = it.lowerAmountEv
                                    upperAmountEv = it.upperAmountEv
                                    ratioEr = it.ratioEr
                                }
                            }).show()
                        }
                    }

                }

            })

            // Uses the same 500 ms debounce as the APR tap, then opens the savings earnings page
            // in a WebView with an empty title.
            viewBinding.layoutViewMore.setOnClickListener(
                object : View.OnClickListener {
                    var lastClickTime: Long = 0

                    override fun onClick(v: View) {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastClickTime > 500) {
                            lastClickTime = currentTime
                            WebViewActivity.start( context, "", AppUrls.getSavingsEarningUrl())
                        }
                    }
                }
            )
        }

        /**
         * Only the show-numbers payload is handled, because the header's price-refresh payload is
         * not used for savings rows.
         */
        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnProductSavingItemBinding,
            entity: ExpandableItem,
            payloads: List<Any>
        ) {
            entity as EarnProductSavingBean
            payloads.forEach {
                when (it) {
                    PAY_LOAD_ASSET_SHOWN_CHANGED -> bindSavingOrder(viewBinding, entity)
                }
            }
        }


        /**
         * Amount/APR/预计或真实利息 赋值
         * @param viewBinding FinEarnProductSavingItemBinding
         * @param bean EarnProductSavingBean
         */
        private fun bindSavingOrder(
            viewBinding: FinEarnProductSavingItemBinding,
            bean: EarnProductSavingBean
        ) {
            // Also called from the partial bind, so it has to set every masked field both ways.
            // The underline is switched off explicitly when masked, because the view is reused
            // across binds.
            val order = bean.order
            if (TradeConfig.isShowNumbers()) {

                viewBinding.tvQuantity.text = getDisplayAsset(bean.currency, order.amountEv.toDouble())
                viewBinding.tvAPR.text = FinanceCalculator.rateStr(
                    order.rateEr,
                    bean.currency
                )
                // 如果有阶梯收益, 背景加一个横线
                viewBinding.tvAPR.setUnderlineEnabled(bean.order.ladderApyVos.size > 1)

                // Fixed-term orders show planned interest and all other orders show realised
                // interest; for example, a term of 100 with a planInterestEv of 2000 displays 2000
                // passed through getDisplayAsset.
                var showInterest =
                    if (order.term == 100) order.planInterestEv else order.realInterestEv

                viewBinding.tvInterest.text = getDisplayAsset(bean.currency, showInterest.toDouble())

            } else {
                viewBinding.tvQuantity.text = "******"
                viewBinding.tvAPR.text = "******"
                viewBinding.tvAPR.setUnderlineEnabled(false)
                viewBinding.tvInterest.text = "******"
            }
        }

    }


    /**
     * 链上生息
     */
    inner class OnChainProvider(val context: Context) : BindingItemProvider<FinEarnProductOnChainItemBinding, ExpandableItem>() {

        override fun getItemViewType(): Int {
            return TYPE_ON_CHAIN
        }

        override fun onCreateBinding(parent: ViewGroup): FinEarnProductOnChainItemBinding {
            return FinEarnProductOnChainItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        /**
         * Full bind for one on-chain position. A null receiptAsset becomes an empty string before
         * the icon URL and the display name are built from it.
         */
        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnProductOnChainItemBinding,
            entity: ExpandableItem
        ) {
            entity as EarnProductOnChainBean
            val receiptAsset = entity.item.receiptAsset ?: ""

            // The APR is always underlined and always tappable here, unlike savings rows, because
            // the tip explains the estimate, not ladder tiers, and it is not gated by the
            // show-numbers setting.
            viewBinding.tvAPR.setUnderlineEnabled(true)
            viewBinding.tvAPR.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0

                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime > 500) {
                        lastClickTime = currentTime
                        // The tip text names the receipt asset and the position's underlying
                        // currency, taken from getCurrency().
                        DialogUtils.showBottomTips(
                            mContext, mContext.getString(R.string.bot_est_apr),
                            StringUtil.getString(
                                R.string.onchain_e_est_apr_note,
                                CurrencyUtils.getDisplayName(entity.item.receiptAsset ?: ""),
                                CurrencyUtils.getDisplayName(entity.item.getCurrency())
                            )
                        )
                    }

                }

            })
            Glide.with(viewBinding.ivCurrency).load(ApiUrls.getCoinImageUrl(receiptAsset))
                .into(viewBinding.ivCurrency)
            viewBinding.tvCurrency.text = CurrencyUtils.getDisplayName(receiptAsset)
            bindOnChainPosition(viewBinding, entity.item)

            // Debounced by the same 500 ms rule, then opens the on-chain earnings page.
            viewBinding.layoutViewMore.setOnClickListener(
                object : View.OnClickListener {
                    var lastClickTime: Long = 0

                    override fun onClick(v: View) {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastClickTime > 500) {
                            lastClickTime = currentTime
                            WebViewActivity.start(context, "", AppUrls.getOnChainEarningUrl())
                        }


                    }

                }
            )
        }

        /**
         * Redraws only the amounts when the show-numbers setting changes; the icon and the
         * listeners are left as they are.
         */
        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnProductOnChainItemBinding,
            entity: ExpandableItem,
            payloads: List<Any>
        ) {
            entity as EarnProductOnChainBean
            payloads.forEach {
                when (it) {
                    PAY_LOAD_ASSET_SHOWN_CHANGED -> bindOnChainPosition(viewBinding, entity.item)
                }
            }
        }

        /**
         * 绑定 持有数量(receiptBalance/receiptAsset)/estimated APY/当期累计收益estCumRewards/对应currency
         * @param viewBinding FinEarnProductOnChainItemBinding
         * @param position OnChainPosition
         */
        private fun bindOnChainPosition(viewBinding: FinEarnProductOnChainItemBinding, position: OnChainPosition) {
            // The quantity is the receipt balance in the receipt asset, while rewards are in the
            // position's currency from getCurrency(), so the two can carry different units.
            if (TradeConfig.isShowNumbers()) {
                viewBinding.tvQuantity.text =
                    getDisplayAsset(position.receiptAsset ?: "", position.receiptBalance.safeDouble(), false)
                // estApy is a fraction turned into a percentage with two decimals; for example,
                // "0.0525" gives 5.25, shown as "5.25%". A value that safeDouble cannot parse
                // yields whatever safeDouble returns.
                viewBinding.tvAPR.text = String.format(
                    "%s%%",
                    DecimalUtils.safeFixed(position.estApy.safeDouble() * 100, 2)
                )
                // Negative cumulative rewards are clamped to 0.0 before display; for example, -0.3
                // shows as 0.
                viewBinding.tvInterest.text =
                    getDisplayAsset(position.getCurrency(), position.estCumRewards.safeDouble().coerceAtLeast(0.0), false)

            } else {
                viewBinding.tvQuantity.text = "******"
                viewBinding.tvAPR.text = "******"
                viewBinding.tvInterest.text = "******"
            }
        }


    }

    /**
     * launch pool
     */
    inner class LaunchPoolProvider(val context: Context) : BindingItemProvider<FinEarnLaunchpoolItemBinding, ExpandableItem>() {


        override fun getItemViewType(): Int {
            return TYPE_LAUNCH_POOL
        }

        override fun onCreateBinding(parent: ViewGroup): FinEarnLaunchpoolItemBinding {
            return FinEarnLaunchpoolItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        /**
         * Full bind for one launch pool stake. The icon URL comes from CurrencyUtils.getIconUrl,
         * not from ApiUrls like the other rows, and Glide is bound to the provider's context, not
         * to the view.
         */
        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnLaunchpoolItemBinding,
            entity: ExpandableItem
        ) {
            entity as EarnProductLaunchPoolBean
            var item = entity.item
            Glide.with(context).load(CurrencyUtils.getIconUrl(item.investCurrency))
                .into(viewBinding.imv)
            viewBinding.txtCurr.text = CurrencyUtils.getDisplayName(item.investCurrency)
            viewBinding.txtDname.text =
                ConfigManager.getInstance().currencyName(item.investCurrency)

            // The raw investCurrency code is shown next to the formatted display name and the
            // configured currency name.
            viewBinding.txtCln.text = item.investCurrency
            bindTotalBalance(viewBinding, item)
            // The captured item's poolId picks the launch pool page that opens. The 500 ms
            // debounce is the same as in the other rows.
            viewBinding.layoutViewMore.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0

                override fun onClick(v: View) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime > 500) {
                        lastClickTime = currentTime
                        WebViewActivity.start( context, "", AppUrls.getLaunchpoolUrl(item.poolId))
                    }
                }

            })

        }

        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnLaunchpoolItemBinding,
            entity: ExpandableItem,
            payloads: List<Any>
        ) {
            entity as EarnProductLaunchPoolBean
            payloads.forEach { 
                when (it) {
                    PAY_LOAD_ASSET_SHOWN_CHANGED -> bindTotalBalance(viewBinding, entity.item)
                }
            }
        }

        /**
         * The amount comes from the entity's amountStr string, passed through
         * removeExtraZeroAtEnd; no numeric formatting is applied here.
         */
        private fun bindTotalBalance(viewBinding: FinEarnLaunchpoolItemBinding, entity: LaunchPoolEntity) {
            viewBinding.txtTotalBln.text =
                if (TradeConfig.isShowNumbers()) entity.amountStr.removeExtraZeroAtEnd() else "******"
        }

    }


    /**
     * BTC Vault
     */
    inner class BtcVaultProvider : BindingItemProvider<FinEarnBtcValueItemBinding, ExpandableItem>() {

        override fun getItemViewType(): Int {
            return TYPE_BTC_VAULT
        }

        override fun onCreateBinding(parent: ViewGroup): FinEarnBtcValueItemBinding {
            return FinEarnBtcValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        /**
         * The root binding view refreshes itself. This provider passes no entity data to it, so
         * whatever that view displays comes from its own refreshUI.
         */
        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnBtcValueItemBinding,
            entity: ExpandableItem
        ) {
            viewBinding.root.refreshUI()
        }

        override fun onBindHolder(
            holder: BaseViewHolder2,
            viewBinding: FinEarnBtcValueItemBinding,
            entity: ExpandableItem,
            payloads: List<Any>
        ) {
            // The mask payload calls changeShowNumber, and the price payload calls a full
            // refreshUI, matching the two payloads the category header also handles.
            payloads.forEach {
                when (it) {
                    PAY_LOAD_ASSET_SHOWN_CHANGED -> {
                        viewBinding.root.changeShowNumber()
                    }
                    PAY_LOAD_REFRESH_FIAT_VALUE -> {
                        viewBinding.root.refreshUI()
                    }
                }
            }
        }
    }
}
