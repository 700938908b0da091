/*
 * Shows savings products as a flat RecyclerView list of collapsible groups, each laid out as one
 * header row, then the group's products if it is expanded, then one divider row. The adapter holds
 * the group list and converts between flat adapter positions and (group, item) pairs with
 * resolvePosition and getGroupStartPosition. Both must agree with getItemCount on that layout. A
 * header tap opens the transfer-in screen directly when the group holds one product; otherwise it
 * reports the group index to the listener set through setOnGroupClickListener, and that index is
 * the one toggleGroup takes. toggleGroup stores a copy of the group with the flag flipped and
 * sends range notifications so RecyclerView can animate the change.
 */
package com.selnenor.app.ui.brilatia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.finance.EarnTransferInActivity
import com.selnenor.app.ui.brilatia.bean.SavingGroupData
import com.selnenor.app.ui.brilatia.view.AutoSizeTextView
import app.util.currency.CurrencyUtils
import earn.EarnProductUtils
import androidx.core.content.ContextCompat

class SavingProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; the values
     * only need to differ from one another.
     */
    companion object {
        private const val TYPE_GROUP_HEADER = 1
        private const val TYPE_PRODUCT = 2
        private const val TYPE_FOOTER_DIVIDER = 3
    }

    /**
     * Groups in display order, owned by the adapter; every position lookup is recomputed from this
     * list, so any change to it or to a group's isExpanded must be followed by a matching notify
     * call.
     */
    private val groups = mutableListOf<SavingGroupData>()
    /**
     * Receives the index of a multi-product group whose header was tapped; while unset, such taps
     * do nothing.
     */
    private var groupClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        // Every group takes a header row and a divider row, plus its products when expanded; for
        // example, one expanded group of 2 and one collapsed group of 3 give (1+2+1)+(1+0+1) = 6
        // rows.
        return groups.sumOf { group ->
            1 + (if (group.isExpanded) group.products.size else 0) + 1
        }
    }

    /**
     * Relies on resolvePosition's item index: -1 is the divider, 0 the header, and any positive
     * value a product.
     */
    override fun getItemViewType(position: Int): Int {
        val (_, itemPosition) = resolvePosition(position)
        return when (itemPosition) {
            -1 -> TYPE_FOOTER_DIVIDER // 分割线位置
            0 -> TYPE_GROUP_HEADER // 组头
            else -> TYPE_PRODUCT // 产品
        }
    }

    /**
     * Each view type inflates its own layout without attaching it to the parent, since
     * RecyclerView attaches rows itself; an unknown type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GROUP_HEADER -> {
                GroupHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_saving_group_header, parent, false)
                )
            }

            TYPE_PRODUCT -> {
                ProductViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_saving_product, parent, false)
                )
            }

            TYPE_FOOTER_DIVIDER -> {
                FooterDividerViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_group_footer_divider, parent, false)
                )
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is resolved again here, so the group and item indexes reflect the current
        // expanded states rather than those seen when the holder was created.
        val (groupPosition, itemPosition) = resolvePosition(position)
        // Product item indexes start at 1 because 0 is the header, so itemPosition - 1 is the
        // index into group.products; the header gets a callback that routes taps to the listener.
        val group = groups[groupPosition]

        when (holder) {
            is GroupHeaderViewHolder -> holder.bind(group, groupPosition) { dispatchGroupClick(it) }
            is ProductViewHolder -> holder.bind(group.products[itemPosition - 1])
            is FooterDividerViewHolder -> holder.bind(groupPosition, groups.size)
        }
    }

    /**
     * Goes through the nullable listener, so header taps made before setOnGroupClickListener are
     * dropped.
     */
    private fun dispatchGroupClick(groupPosition: Int) {
        groupClickListener?.invoke(groupPosition)
    }


    /**
     * Copies the given groups into the adapter's own list, so later edits to the caller's list are
     * not seen here; notifyDataSetChanged rebinds every row because no per-item diff is computed.
     */
    fun setData(data: List<SavingGroupData>) {
        groups.clear()
        groups.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnGroupClickListener(listener: (Int) -> Unit) {
        groupClickListener = listener
    }

    /**
     * Flips one group's expanded flag and tells RecyclerView exactly which rows appeared or
     * disappeared; an index outside the list returns without any change.
     */
    fun toggleGroup(position: Int) {
        try {
            if (position < 0 || position > groups.size - 1) {
                return
            }
            val group = groups[position]
            // Holds the state before the flip, so true here means the group is being collapsed and
            // its product rows must be removed.
            val isExpanding = group.isExpanded

            // 切换展开状态并创建新的数据类实例（保持不可变性）
            groups[position] = group.copy(isExpanded = !isExpanding)

            // This sums only the groups before this one, so the header position is the same before
            // and after the flip. The list is updated before the notify calls because RecyclerView
            // reads getItemCount and view types against the new state. The products start one row
            // after the header: a header at 4 with 3 products inserts or removes rows 5 to 7. The
            // header is then marked changed so its arrow rebinds.
            val groupStartPos = getGroupStartPosition(position)

            // 精确更新变化的项目
            if (isExpanding) {
                // 收起动画
                notifyItemRangeRemoved(groupStartPos + 1, group.products.size) // 移除子项
            } else {
                // 展开动画
                notifyItemRangeInserted(groupStartPos + 1, group.products.size) // 插入子项
            }

            // 更新组头的展开状态
            notifyItemChanged(groupStartPos)

        } catch (e: Exception) {
            // An exception from the lookups or notify calls is only printed, and the method
            // returns normally to its caller.
            e.printStackTrace()
        }
    }

    // 将位置转换为(组索引, 项索引) 项索引为0表示组头
    private fun resolvePosition(globalPosition: Int): Pair<Int, Int> {
        // Walks the groups in order, consuming one row for the header, the product rows if
        // expanded, and one row for the divider, until the remaining count lands on one of them.
        // With A expanded holding 2 products and B collapsed, position 2 leaves 1 after A's
        // header, which is in 0 until 2, giving (0, 2). Position 5 passes A's 4 rows and B's
        // header and lands on B's divider, giving (1, -1).
        var remaining = globalPosition
        var currentGroupIndex = 0

        for (group in groups) {
            // 检查是否是组头位置
            if (remaining == 0) {
                return Pair(first = currentGroupIndex, second = 0)
            }
            remaining--

            if (group.isExpanded) {
                // 检查是否在当前组的子项范围内
                if (remaining in 0 until group.products.size) {
                    return Pair(first = currentGroupIndex, second = remaining + 1) // +1因为0是组头
                }
                remaining -= group.products.size
            }
            if (remaining == 0) {
                return Pair(first = currentGroupIndex, second = -1) // -1表示分割线位置
            }
            remaining--
            currentGroupIndex++
        }

        // Reached only for a position at or past getItemCount for the current groups, which
        // includes every position when the list is empty.
        throw IndexOutOfBoundsException("Invalid position: $globalPosition")
    }

    // 获取组头在列表中的位置
    private fun getGroupStartPosition(groupPosition: Int): Int {
        // Sums the same per-group row count as getItemCount over the groups before groupPosition;
        // in the example above, group B starts at 1+2+1 = 4.
        var position = 0
        for (i in 0 until groupPosition) {
            position += 1 + (if (groups[i].isExpanded) groups[i].products.size else 0) + 1
        }
        return position
    }

    // 组头ViewHolder
    class GroupHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coinIcon: ImageView = itemView.findViewById(R.id.iv_coin_icon)
        private val coinName: TextView = itemView.findViewById(R.id.tv_coin_name)
        private val userTagView: RoundTextView = itemView.findViewById(R.id.tvUserTag)
        private val productInfo: TextView = itemView.findViewById(R.id.tvProductInfo)
        private val arrowIcon: ImageView = itemView.findViewById(R.id.iv_arrow)
        private val aprRange: TextView = itemView.findViewById(R.id.tv_apr_range)

        /**
         * Fills the header from the group's currency and products. groupPosition is a group index,
         * which toggling never changes, so the captured value stays valid until setData rebinds
         * everything.
         */
        fun bind(group: SavingGroupData, groupPosition: Int, onToggle: (Int) -> Unit) {
            coinName.text = CurrencyUtils.getDisplayName(group.currency)
            CurrencyUtils.loadCircleImg(group.currency, coinIcon)

            // The rate range spans all products in the group; with no products both ends fall back
            // to 0.
            val minRate = group.products?.minOfOrNull { it.rateEr } ?: 0L
            val maxRate = group.products?.maxOfOrNull { it.rateEr } ?: 0L

            // A range is shown only when the lowest rate is positive and below the highest. Rates
            // 300 and 800 give two formatted values joined by ~, while equal rates or a lowest
            // rate of 0 show only the highest.
            aprRange.text = if (minRate in 1L until maxRate) {
                StringUtil.format(
                    "%s~%s",
                    EarnProductUtils.formatRateString(minRate, group.currency),
                    EarnProductUtils.formatRateString(maxRate, group.currency)
                )
            } else {
                EarnProductUtils.formatRateString(maxRate, group.currency)
            }

            // A single-product header stands for the product itself. It shows the product's tag
            // and term and a right arrow, because tapping it opens the product rather than
            // expanding the group.
            if (group.products.size == 1) {
                group.products[0].getTagDisplay(itemView.context).apply(userTagView)
                if (group.products[0].term == FinProductData.TERM_FLEXIBLE) {
                    productInfo.text = itemView.context.getString(R.string.Interest_Flexible)
                } else {
                    productInfo.text =
                        "${group.products[0].calculationPeriodMultiplier} ${itemView.context.getString(R.string.investmentDays)}"
                }
                productInfo.visibility = View.VISIBLE
                arrowIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        itemView.context.resources, R.drawable.ic_basic_arrow_short_right, null
                    )
                )
            } else {
                // With several products, the tag and term views are hidden because they fit no
                // single product, and a down arrow marks the header as expandable.
                userTagView.visibility = View.GONE
                productInfo.visibility = View.GONE
                arrowIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        itemView.context.resources, R.drawable.ic_basic_arrow_short_down, null
                    )
                )
            }
            // 设置箭头动画
            val targetRotation = if (group.isExpanded) 180f else 0f
            // The arrow turns to 180 degrees when expanded and back to 0 over 200 ms;
            // toggleGroup's notifyItemChanged on the header causes the rebind that starts this
            // animation.
            arrowIcon.animate().rotation(targetRotation).setDuration(200).start()

            // A new listener replaces the previous one on every bind, so a recycled header never
            // keeps another group's action.
            itemView.setOnClickListener {
                if (group.products.size == 1) {
                    val item = group.products[0]
                    // Activity products open through startActivityEarn with the product id. Other
                    // products open the flexible or fixed screen by term, and only the fixed
                    // screen takes the product id.
                    if (item.productGroup == FinProductData.PRODUCT_GROUP_TYPE_ACTIVITY) {
                        EarnTransferInActivity.startActivityEarn(
                            itemView.context,
                            group.currency,
                            item.productId,
                        )
                    } else {
                        if (item.term == FinProductData.TERM_FLEXIBLE) {
                            EarnTransferInActivity.startFlexibleEarn(itemView.context, group.currency)
                        } else {
                            EarnTransferInActivity.startFixedEarn(
                                itemView.context,
                                group.currency,
                                item.productId,
                            )
                        }
                    }
                } else {
                    // Leads to dispatchGroupClick through the callback passed in onBindViewHolder.
                    onToggle(groupPosition)
                }
            }
        }
    }

    // 产品ViewHolder
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productType: TextView = itemView.findViewById(R.id.tv_product_type)
        val userTagLabel: AutoSizeTextView = itemView.findViewById(R.id.tv_user_tag)
        val tagView: TextView = itemView.findViewById(R.id.tv_tag)
        val description: TextView = itemView.findViewById(R.id.tv_description)
        val rateView: TextView = itemView.findViewById(R.id.tv_rate)

        /**
         * Picks the labels and tap action by product group first and then by term, then fills the
         * rate and tag, which apply in every branch.
         */
        fun bind(product: FinProductData.FinHomeItem) {
            if (product.productGroup == FinProductData.PRODUCT_GROUP_TYPE_ACTIVITY) {
                productType.text = "${product.calculationPeriodMultiplier} ${
                    itemView.context.getString(
                        R.string.investmentDays
                    )
                }"
                description.text = "${itemView.context.getString(R.string.spot_pnl_saving)} ${
                    itemView.context.getString(
                        R.string.Interest_Promotion
                    )
                }"

                // Each tap listener is a new object whose lastClickTime starts at 0, so the first
                // tap always goes through and only repeats on the same binding are blocked; a
                // rebind resets the gate.
                itemView.setOnClickListener(
                    object : View.OnClickListener {
                        private var lastClickTime = 0L

                        override fun onClick(v: View?) {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - lastClickTime > 500) { // 500ms内只能点击一次
                                lastClickTime = currentTime
                                EarnTransferInActivity.startActivityEarn(
                                    itemView.context, product.currency, product.productId
                                )
                            }
                        }
                    })
            } else {
                // Non-activity products are split on the literal term values 200 and 100, each
                // branch setting its own texts and target screen.
                when (product.term) {
                    200 -> {
                        productType.text = itemView.context.getString(R.string.Interest_Flexible)
                        description.text = itemView.context.getString(R.string.earn_flexible_saving)

                        itemView.setOnClickListener(
                            object : View.OnClickListener {
                                private var lastClickTime = 0L

                                override fun onClick(v: View?) {
                                    val currentTime = System.currentTimeMillis()
                                    if (currentTime - lastClickTime > 500) { // 500ms内只能点击一次
                                        lastClickTime = currentTime
                                        EarnTransferInActivity.startFlexibleEarn(itemView.context, product.currency)
                                    }
                                }
                            })
                    }

                    100 -> {
                        productType.text = itemView.context.getString(R.string.Interest_Fixed) + " " + product.calculationPeriodMultiplier + " " + itemView.context.getString(R.string.investmentDays)
                        description.text = itemView.context.getString(R.string.earn_fixed_saving)

                        itemView.setOnClickListener(
                            object : View.OnClickListener {
                                private var lastClickTime = 0L

                                override fun onClick(v: View?) {
                                    val currentTime = System.currentTimeMillis()
                                    if (currentTime - lastClickTime > 500) { // 500ms内只能点击一次
                                        lastClickTime = currentTime
                                        EarnTransferInActivity.startFixedEarn(itemView.context, product.currency, product.productId)
                                    }
                                }
                            })
                    }

                    else -> {
                        // Any other term clears both texts and the listener, so a recycled row
                        // shows no stale text from an earlier product and taps on it do nothing.
                        productType.text = ""
                        description.text = ""
                        itemView.setOnClickListener(null)
                    }
                }
            }
            rateView.text = EarnProductUtils.formatRateString(product.rateEr, product.currency)
            bindTag(product)
            // The generic tag view is hidden with INVISIBLE rather than GONE, so it still takes up
            // its space in the row layout.
            tagView.visibility = View.INVISIBLE
        }

        /**
         * A non-empty string userTag takes priority and maps to fixed labels, and any unknown
         * string hides the label. Only when that tag is missing or empty does the first numeric
         * entry of tags pick one of six labels. Every branch sets visibility explicitly, which a
         * recycled row needs.
         */
        private fun bindTag(item: FinProductData.FinHomeItem) {
            if (item.userTag != null && !item.userTag!!.tag.isNullOrEmpty()) {
                when (item.userTag!!.tag) {
                    "VIP" -> {
                        userTagLabel.text = itemView.context.getString(R.string.earn_vip)
                        userTagLabel.setTextColor(itemView.context.getColor(R.color.orange_main))
                        userTagLabel.setBackgroundDrawable(
                            ContextCompat.getDrawable(itemView.context, R.drawable.bg_selnenor_earn_product_item_tag_orange))
                        userTagLabel.visibility = View.VISIBLE
                    }

                    "FIRST_DEPOSIT" -> {
                        userTagLabel.text = itemView.context.getString(R.string.earn_first_deposit)
                        userTagLabel.setTextColor(itemView.context.getColor(R.color.theme_main))
                        userTagLabel.setBackgroundDrawable(
                            ContextCompat.getDrawable(itemView.context, R.drawable.bg_selnenor_earn_product_item_tag_green))
                        userTagLabel.visibility = View.VISIBLE
                    }

                    "REGISTER_NEW" -> {
                        userTagLabel.text = itemView.context.getString(R.string.earn_new_register_user)
                        userTagLabel.setTextColor(itemView.context.getColor(R.color.theme_main))
                        userTagLabel.setBackgroundDrawable(
                            ContextCompat.getDrawable(itemView.context, R.drawable.bg_selnenor_earn_product_item_tag_green))
                        userTagLabel.visibility = View.VISIBLE
                    }

                    "EARN_NEW" -> {
                        userTagLabel.text = itemView.context.getString(R.string.earn_new_user)
                        userTagLabel.setTextColor(itemView.context.getColor(R.color.theme_main))
                        userTagLabel.setBackgroundDrawable(
                            ContextCompat.getDrawable(itemView.context, R.drawable.bg_selnenor_earn_product_item_tag_green))
                        userTagLabel.visibility = View.VISIBLE
                    }

                    else -> userTagLabel.visibility = View.GONE
                }
            } else {
                // Only the first element counts, and null or empty tags become 0, which hides the
                // label; for tags [2, 1] the label shows the hot text in red.
                val tagValue = item.tags?.firstOrNull() ?: 0
                if (tagValue > 0) {
                    when (tagValue) {
                        1 -> {
                            userTagLabel.text = itemView.context.getString(R.string.orderNew)
                            userTagLabel.setTextColor(itemView.context.getColor(R.color.theme_main))
                            userTagLabel.setBackgroundDrawable(
                                ContextCompat.getDrawable(itemView.context, R.drawable.bg_selnenor_earn_product_item_tag_green))
                            userTagLabel.visibility = View.VISIBLE
                        }

                        2 -> {
                            userTagLabel.text = itemView.context.getString(R.string.earn_hot)
                            userTagLabel.setTextColor(itemView.context.getColor(R.color.red_main))
                            userTagLabel.setBackgroundDrawable(
                                ContextCompat.getDrawable(itemView.context, R.drawable.bg_selnenor_earn_product_item_tag_red))
                            userTagLabel.visibility = View.VISIBLE
                        }

                        3 -> {
                            userTagLabel.text = itemView.context.getString(R.string.on_chain_earn_na)
                            userTagLabel.setTextColor(itemView.context.getColor(R.color.text_h1))
                            userTagLabel.setBackgroundDrawable(
                                ContextCompat.getDrawable(itemView.context, R.drawable.bg_selnenor_earn_product_item_tag_normal))
                            userTagLabel.visibility = View.VISIBLE
                        }

                        4 -> {
                            userTagLabel.text = itemView.context.getString(R.string.earn_limit_time)
                            userTagLabel.setTextColor(itemView.context.getColor(R.color.text_h1))
                            userTagLabel.setBackgroundDrawable(
                                ContextCompat.getDrawable(itemView.context, R.drawable.bg_selnenor_earn_product_item_tag_normal))
                            userTagLabel.visibility = View.VISIBLE
                        }

                        5 -> {
                            userTagLabel.text = itemView.context.getString(R.string.earn_limited_offer)
                            userTagLabel.setTextColor(itemView.context.getColor(R.color.red_main))
                            userTagLabel.setBackgroundDrawable(
                                ContextCompat.getDrawable(itemView.context, R.drawable.bg_selnenor_earn_product_item_tag_red))
                            userTagLabel.visibility = View.VISIBLE
                        }

                        6 -> {
                            userTagLabel.text = itemView.context.getString(R.string.onchain_e_new_user)
                            userTagLabel.setTextColor(itemView.context.getColor(R.color.theme_main))
                            userTagLabel.setBackgroundDrawable(
                                ContextCompat.getDrawable(itemView.context, R.drawable.bg_selnenor_earn_product_item_tag_green))
                            userTagLabel.visibility = View.VISIBLE
                        }
                        else -> userTagLabel.visibility = View.GONE
                    }
                } else {
                    userTagLabel.visibility = View.GONE
                }
            }
        }
    }

    // 分割线ViewHolder
    class FooterDividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binding leaves the row as inflated, so the divider looks the same after every group,
         * including the last.
         */
        fun bind(groupPosition: Int, totalGroups: Int) {
        }
    }

}
