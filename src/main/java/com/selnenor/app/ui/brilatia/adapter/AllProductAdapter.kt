/*
 * Shows grouped earn products in a RecyclerView as one flat list of rows: each group gives a
 * header row, then its products only while the group is expanded, then a footer divider row.
 * resolvePosition turns an adapter position back into a group index and a child index (0 for the
 * header, -1 for the footer, 1 and up for products). getItemCount, getItemViewType and
 * onBindViewHolder all depend on that mapping, and getFlatPosition uses the same counting to find
 * a header's position. setData replaces all groups. toggleGroup flips one group's expanded flag
 * and notifies only the rows that change. Header clicks pass the group index to a listener, and
 * product rows fill in text by productType and open a screen or post an event on click, ignoring
 * repeat clicks within 500 ms.
 */
package com.selnenor.app.ui.brilatia.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.finance.EarnTransferInActivity
import com.selnenor.app.ui.brilatia.SelnenorBrilaTiaActivity
import com.selnenor.app.ui.brilatia.bean.AllProductBean
import com.selnenor.app.ui.brilatia.bean.AllProductGroupData
import com.selnenor.app.ui.brilatia.view.AutoSizeTextView
import app.util.currency.CurrencyUtils
import earn.EarnProductUtils
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import stability.OpenBtcVaultTabEvent

/**
 * No position cache is kept: every lookup walks the groups from the start, so each call costs time
 * linear in the number of groups plus expanded products.
 */
class AllProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType picks one of these from the child index that resolvePosition returns: 0
     * gives the header type, -1 the footer type and any other value the product type.
     */
    companion object {
        private const val TYPE_GROUP_HEADER = 1
        private const val TYPE_PRODUCT = 2
        private const val TYPE_FOOTER_DIVIDER = 3
    }

    /**
     * The only state behind every row. The expanded flag is stored in each group object, so
     * setData takes the expanded state from the incoming data and toggleGroup swaps in changed
     * copies.
     */
    private val groups = mutableListOf<AllProductGroupData>()
    /**
     * Stays null until setOnGroupClickListener is called, so header clicks before then do nothing.
     */
    private var groupClickListener: ((Int) -> Unit)? = null

    // Adapter position of the given group's header
    private fun getFlatPosition(groupPosition: Int): Int {
        // Counts the rows of every earlier group. Example: group 0 expanded with 3 products and
        // group 1 collapsed gives getFlatPosition(2) = (1+3+1) + (1+0+1) = 7.
        var position = 0
        for (i in 0 until groupPosition) {
            val group = groups[i]
            // A collapsed group, or one with null products, adds only its header and footer.
            val productCount = if (group.isExpanded) group.products?.size ?: 0 else 0
            position += 1 + productCount + 1 // header + products + footer divider
        }
        return position
    }

    // Parse the position, which groupPosition the item is in
    // Pair<groupPosition, childPosition>
    private fun resolvePosition(position: Int): Pair<Int, Int> {
        // Walks groups in the same order getItemCount counts them. Example: group 0 expanded with
        // 2 products maps position 0 to (0,0), 1 to (0,1), 2 to (0,2) and 3 to its footer (0,-1),
        // and position 4 is then group 1's header (1,0).
        var flatPos = 0
        for (groupPosition in groups.indices) {
            val group = groups[groupPosition]

            // Group Header
            if (flatPos == position) {
                return groupPosition to 0
            }
            flatPos++

            // Child item
            if (group.isExpanded) {
                val products = group.products ?: emptyList()
                for (childIndex in products.indices) {
                    if (flatPos == position) {
                        // Product indexes are shifted up by one because child index 0 means the
                        // header.
                        return groupPosition to (childIndex + 1) // childIndex + 1 because header is at 0
                    }
                    flatPos++
                }
            }
            // If this is the last child item and the last position, it is FooterDividerViewHolder

            if (flatPos == position) {
                // -1 marks the footer divider that closes every group, expanded or not.
                return groupPosition to -1
            }
            flatPos++
        }
        // Reached only for a negative position or one at or past getItemCount.
        throw IndexOutOfBoundsException("Invalid position: $position")
    }

    /**
     * Must count rows exactly as resolvePosition and getFlatPosition walk them. If one of them
     * changes its rules and the others don't, positions stop matching the views that are bound.
     */
    override fun getItemCount(): Int {
        var count = 0
        for (group in groups) {
            count += 1  // header
            count += if (group.isExpanded) (group.products?.size ?: 0) else 0
            count += 1  // FooterDividerViewHolder
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // The view type depends only on the child index, not on which group the row belongs to.
        val (_, childPos) = resolvePosition(position)
        return when (childPos) {
            0 -> TYPE_GROUP_HEADER
            -1 -> TYPE_FOOTER_DIVIDER
            else -> TYPE_PRODUCT
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Each view type inflates its own layout. The `else` branch throws for any type that
        // getItemViewType never returns.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_GROUP_HEADER -> {
                val view =
                    inflater.inflate(R.layout.item_saving_group_header, parent, false)
                GroupHeaderViewHolder(view)
            }

            TYPE_PRODUCT -> {
                val view =
                    inflater.inflate(R.layout.item_saving_product, parent, false)
                ProductViewHolder(view)
            }

            TYPE_FOOTER_DIVIDER -> {
                val view = inflater.inflate(R.layout.item_group_footer_divider, parent, false)
                FooterDividerViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Resolved again here rather than stored, so binding always reflects the current groups
        // list.
        val (groupPosition, childPosition) = resolvePosition(position)
        val group = groups[groupPosition]
        when (holder) {
            is GroupHeaderViewHolder -> {
                // The header gets the group index, not the adapter position, so the listener
                // receives a value that toggleGroup accepts directly.
                holder.bind(
                    groupData = group, position = groupPosition
                ) { position ->
                    groupClickListener?.invoke(position)
                }
            }

            is ProductViewHolder -> {
                // resolvePosition only returns a child index of 1 or more when products holds that
                // many entries, so index childPosition - 1 is in range.
                val product = group.products?.get(childPosition - 1)
                product?.run {
                    holder.bind(group, this)
                }
            }

            is FooterDividerViewHolder -> {
                // The footer's bind ignores both values, so footer rows look the same in every
                // group.
                holder.bind(groupPosition, groups.size)
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so any expanded state shown before is replaced by
     * the flags in `data`.
     */
    fun setData(data: List<AllProductGroupData>) {
        groups.clear()
        groups.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The listener is called with a group index from a header click.
     */
    fun setOnGroupClickListener(listener: (Int) -> Unit) {
        groupClickListener = listener
    }

    /**
     * Out-of-range indexes are ignored, and any exception is printed and swallowed. The steps are:
     * replace the group with a flipped copy, then notify the product rows just after its header as
     * removed or inserted, then rebind the header. Example: a header at 5 collapsing 3 products
     * reports rows 6 to 8 removed. Its footer and later groups shift up with them.
     */
    fun toggleGroup(groupPosition: Int) {
        try {
            if (groupPosition < 0 || groupPosition > groups.size - 1) return
            val group = groups[groupPosition]
            val wasExpanded = group.isExpanded
            // The new expanded flag has to be in groups before any notify call, because
            // RecyclerView reads getItemCount while it applies the change.
            groups[groupPosition] = group.copy(isExpanded = !wasExpanded)

            // getFlatPosition reads only the groups before groupPosition, so the change just made
            // to this group doesn't move its own header position.
            val flatStart = getFlatPosition(groupPosition)
            if (wasExpanded) {
                // Folded
                val count = group.products?.size ?: 0
                // Uses the same product count as the insert branch, so a group with null products
                // notifies an empty range.
                notifyItemRangeRemoved(flatStart + 1, count)
            } else {
                // Expanded
                val count = group.products?.size ?: 0
                notifyItemRangeInserted(flatStart + 1, count)
            }
            // Rebinds the header so its arrow rotates to match the new flag.
            notifyItemChanged(flatStart)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Views are looked up once per holder and reused each time the holder is recycled.
     */
    class GroupHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coinIcon: ImageView = itemView.findViewById(R.id.iv_coin_icon)
        private val coinName: TextView =
            itemView.findViewById(R.id.tv_coin_name)
        private val aprRange: TextView =
            itemView.findViewById(R.id.tv_apr_range)
        private val arrowIcon: ImageView =
            itemView.findViewById(R.id.iv_arrow)

        @SuppressLint("SetTextI18n")
        fun bind(
            groupData: AllProductGroupData, position: Int, onClickListener: (Int) -> Unit
        ) {
            // Set up coin name and icon
            coinName.text = CurrencyUtils.getDisplayName(groupData.currency ?: "")

            // Use Glide to load coin icon
            Glide.with(coinIcon).load(CurrencyUtils.getIconUrl(groupData.currency))
                .into(coinIcon)

            // Format the rate range
            val rateRrRegion = groupData.rateRrRegion
            // One rate gives a single formatted value. Two rates give "low~high": for example [a,
            // b] becomes format(a) + "~" + format(b). A null list or any other size leaves the
            // text empty. A null element counts as 0.
            val aprText = when (rateRrRegion?.size) {
                1 -> EarnProductUtils.formatRateString(rateRrRegion!![0] ?: 0, groupData.currency ?: "")

                2 -> "${
                    EarnProductUtils.formatRateString(
                        rateRrRegion!![0] ?: 0, groupData.currency ?: ""
                    )
                }~${
                    EarnProductUtils.formatRateString(
                        rateRrRegion!![1] ?: 0, groupData.currency ?: ""
                    )
                }"

                else -> ""
            }
            aprRange.text = aprText

            // Set up Arrow rotation Animation
            val rotation = if (groupData.isExpanded) 180f else 0f
            // The arrow turns to 180 degrees when the group is expanded and back to 0 when
            // collapsed, over 200 ms, starting from the view's current rotation.
            arrowIcon.animate().rotation(rotation).setDuration(200).start()

            // Set up click event
            itemView.setOnClickListener {
                // A new listener is set on every bind, so the captured group index always matches
                // the latest binding.
                onClickListener(position)
            }
        }
    }

    /**
     * Holds one product row. bind chooses the texts and the click action by productType, then sets
     * the two tag areas.
     */
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val productType: TextView =
            itemView.findViewById(R.id.tv_product_type)
        private val userTag: AutoSizeTextView =
            itemView.findViewById(R.id.tv_user_tag)
        private val description: TextView =
            itemView.findViewById(R.id.tv_description)
        private val rate: TextView = itemView.findViewById(R.id.tv_rate)
        private val airDropLayout: View =
            itemView.findViewById(R.id.layoutAirDrop)
        private val tagText: TextView =
            itemView.findViewById(R.id.tv_tag)

        /**
         * Only productType 100, 300, 400 and 500 set the texts and the click listener here. For
         * any other type the row keeps whatever an earlier bind on this holder left.
         */
        @SuppressLint("SetTextI18n", "StringFormatInvalid")
        fun bind(
            group: AllProductGroupData, product: AllProductBean
        ) {
            // Set product type, description, and rate based on productType
            when (product.productType) {
                // Saving Earn (100)
                100 -> {
                    // Flexible
                    if (product.term == 200) {
                        productType.text =
                            itemView.context.getString(R.string.Interest_Flexible)
                        description.text = itemView.context.getString(R.string.earn_flexible_saving)
                        val rateEr = product.rateEr ?: 0L
                        rate.text = EarnProductUtils.formatRateString(rateEr, group.currency ?: "")
                    } else if (product.term == 100) {
                        // Fixed
                        val cpRegion = product.calculationPeriodMultiplierRegion

                        // For the fixed term, the period list decides the layout. One value gives
                        // "N" plus the days label. Two values give "start~end days", with the max
                        // label after the rate. For any other size the type and rate texts are not
                        // set in this branch.
                        when (cpRegion?.size) {
                            1 -> {
                                val cp = cpRegion!![0]
                                productType.text =
                                    cp.toString() + itemView.context.getString(R.string.investmentDays)
                                val rateEr = product.rateEr ?: 0L
                                rate.text = EarnProductUtils.formatRateString(rateEr, group.currency ?: "")
                            }

                            2 -> {
                                // A null bound counts as 0, so [null, 30] shows "0~30".
                                val periodStart = cpRegion!![0] ?: 0L
                                val periodEnd = cpRegion!![1] ?: 0L
                                productType.text = StringUtil.format(
                                    "%s~%s %s", periodStart, periodEnd,
                                    itemView.context.getString(R.string.investmentDays)
                                )
                                val rateEr = product.rateEr ?: 0L
                                // The rate is followed by a space, the max label and a period.
                                rate.text = EarnProductUtils.formatRateString(
                                    rateEr,
                                    group.currency ?: ""
                                ) + " " + itemView.context.getString(R.string.web3_max) + "."
                            }

                            else -> {}
                        }
                        // Set description with format
                        description.text = StringUtil.format(
                            "%s %s",
                            itemView.context.getString(R.string.investmentFixed),
                            itemView.context.getString(R.string.onchain_e_saving)
                        )
                    }

                    // Each bind creates a new listener with its own lastClickTime starting at 0. A
                    // click counts only if more than 500 ms have passed since the last click this
                    // listener accepted, so the throttle restarts after each rebind.
                    itemView.setOnClickListener(object : View.OnClickListener {
                        private var lastClickTime: Long = 0

                        override fun onClick(v: View?) {
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime > 500) {
                                lastClickTime = now

                                // A term of 200 opens the flexible screen. Every other term, 100
                                // included, opens the fixed screen with productId, or 0 when it is
                                // null.
                                if (product.term == 200) {
                                    EarnTransferInActivity.startFlexibleEarn(
                                        itemView.context, group.currency ?: ""
                                    )
                                } else {
                                    EarnTransferInActivity.startFixedEarn(
                                        itemView.context, group.currency ?: "", product.productId ?: 0
                                    )
                                }
                            }

                        }
                    })
                }

                // Activity Earn (300)
                300 -> {
                    // Shows the same texts as productType 100, using term in the same way. Only
                    // the click action differs, using startActivityEarn for non-flexible terms.
                    val cancelPeriod = product.term
                    if (cancelPeriod == 200) {
                        productType.text = itemView.context.getString(R.string.Interest_Flexible)
                        description.text = itemView.context.getString(R.string.earn_flexible_saving)
                        val rateEr = product.rateEr ?: 0L
                        rate.text = EarnProductUtils.formatRateString(rateEr, group.currency ?: "")
                    } else if (cancelPeriod == 100) {
                        val cpRegion = product.calculationPeriodMultiplierRegion
                        when (cpRegion?.size) {
                            1 -> {
                                val cp = cpRegion!![0]
                                productType.text = cp.toString() + itemView.context.getString(R.string.investmentDays)
                                val rateEr = product.rateEr ?: 0L
                                rate.text = EarnProductUtils.formatRateString(rateEr, group.currency ?: "")
                            }

                            2 -> {
                                val periodStart = cpRegion!![0] ?: 0L
                                val periodEnd = cpRegion!![1] ?: 0L
                                productType.text = StringUtil.format(
                                    "%s~%s %s", periodStart, periodEnd,
                                    itemView.context.getString(R.string.investmentDays)
                                )
                                val rateEr = product.rateEr ?: 0L
                                rate.text = EarnProductUtils.formatRateString(
                                    rateEr,
                                    group.currency ?: ""
                                ) + " " + itemView.context.getString(R.string.web3_max) + "."
                            }

                            else -> {}
                        }

                        description.text = StringUtil.format(
                            "%s %s",
                            itemView.context.getString(R.string.investmentFixed),
                            itemView.context.getString(R.string.onchain_e_saving)
                        )
                    }

                    // Same 500 ms throttle as the productType 100 listener, with its own
                    // timestamp.
                    itemView.setOnClickListener(object : View.OnClickListener {
                        private var lastClickTime: Long = 0

                        override fun onClick(v: View) {
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime > 500) {
                                lastClickTime = now

                                if (product.term == 200) {
                                    EarnTransferInActivity.startFlexibleEarn(
                                        itemView.context, group.currency ?: ""
                                    )
                                } else {
                                    // Any term other than 200 goes here with productId, or 0 when
                                    // it is null.
                                    EarnTransferInActivity.startActivityEarn(
                                        itemView.context, group.currency ?: "", product.productId ?: 0
                                    )
                                }
                            }
                        }
                    })
                }

                // On-Chain Flexible Earn (400)
                400 -> {
                    // This type always shows the flexible label whatever its term, and is the only
                    // type whose air-drop tag can appear.
                    productType.text = itemView.context.getString(R.string.Interest_Flexible)

                    description.text = itemView.context.getString(R.string.onchain_e_onchain_earn)
                    val rateEr = product.rateEr ?: 0L
                    rate.text = EarnProductUtils.formatRateString(rateEr, group.currency ?: "")

                    itemView.setOnClickListener(object : View.OnClickListener {
                        private var mLastClickTime: Long = 0

                        override fun onClick(v: View) {
                            val timeInMillis = System.currentTimeMillis()
                            if (timeInMillis - mLastClickTime > 500L) {
                                mLastClickTime = timeInMillis
                                // Passes currency unchanged, even when it is null.
                                SelnenorBrilaTiaActivity.startActivity(
                                    itemView.context, group.currency
                                )
                            }
                        }
                    })
                }

                // BTC Vault Earn (500)
                500 -> {
                    // Shows the flexible label, the vault description and the rate, as the 400
                    // type does, with a different click action.
                    productType.text = itemView.context.getString(R.string.Interest_Flexible)
                    description.text = itemView.context.getString(R.string.yield_btc_vault)
                    val rateEr = product.rateEr ?: 0L
                    rate.text = EarnProductUtils.formatRateString(rateEr, group.currency ?: "")

                    itemView.setOnClickListener(object : View.OnClickListener {
                        private var mLastClickTime: Long = 0

                        override fun onClick(v: View?) {
                            val timeInMillis = System.currentTimeMillis()
                            if (timeInMillis - mLastClickTime > 500L) {
                                mLastClickTime = timeInMillis
                                // Posts an event on EventBus's default bus instead of starting a
                                // screen, so whichever subscriber is registered for it handles the
                                // click.
                                EventBus.getDefault().post(OpenBtcVaultTabEvent())
                            }
                        }
                    })
                }
            }

            // Set user tag based on conditions
            updateUserTag(product)

            // Set air drop tag
            updateAirDropTag(product)
        }

        /**
         * Only productType 400 reads the first tag here. Every other type hides the air-drop area.
         */
        private fun updateAirDropTag(product: AllProductBean) {

            when (product.productType) {
                400 -> {
                    // Null or empty tags count as 0, which leaves tagText empty.
                    val tagValue = product.tags?.firstOrNull() ?: 0

                    if (tagValue > 0) {
                        // Only 7 and 9 write a label: 7 is the airdrop text and 9 is the future
                        // bonus text. Other positive values clear tagText.
                        if (tagValue == 7 || tagValue == 9) {
                            tagText.text = itemView.context.getString(
                                if (tagValue == 7) R.string.buycrypto_airdrop else R.string.onchain_e_future_bonus
                            )
                            tagText.setTextColor(itemView.context.getColor(R.color.background_level0_light))
                            tagText.background = ContextCompat.getDrawable(
                                itemView.context, R.drawable.theme_gradient_txt_bg
                            )
                        } else {
                            tagText.text = ""
                        }
                    } else {
                        tagText.text = ""
                    }

                    // Visibility follows from the text just set: an empty label hides the area.
                    val visibility = if (tagText.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    airDropLayout.visibility = visibility
                }

                else -> {
                    // INVISIBLE rather than GONE keeps the air-drop area's space in the row, so
                    // rows line up whether or not a tag shows.
                    airDropLayout.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Fills userTag either from a recognised tag string or from the first numeric tag. Every
         * path sets visibility, so a recycled row never keeps a stale tag.
         */
        private fun updateUserTag(product: AllProductBean) {
            val userTagType = product.userTag
            // A non-empty userTag string takes precedence over the numeric tags. The method
            // returns after it; a string that matches none of the cases below hides userTag.
            if (userTagType != null && userTagType.tag != null && userTagType.tag!!.isNotEmpty()) {
                // Matching is exact and case-sensitive on the tag string.
                when (product.userTag?.tag.toString()) {
                    "VIP" -> {
                        userTag.text = itemView.context.getString(R.string.earn_vip)
                        userTag.setTextColor(itemView.context.getColor(R.color.orange_main))
                        userTag.background = ContextCompat.getDrawable(
                            itemView.context, R.drawable.bg_selnenor_earn_product_item_tag_orange
                        )
                        userTag.visibility = View.VISIBLE
                    }
                    "FIRST_DEPOSIT" -> {
                        userTag.text =
                            itemView.context.getString(R.string.earn_first_deposit)
                        userTag.setTextColor(itemView.context.getColor(R.color.theme_main))
                        userTag.background = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.bg_selnenor_earn_product_item_tag_green
                        )
                        userTag.visibility = View.VISIBLE
                    }
                    "EARN_NEW" -> {
                        userTag.text =
                            itemView.context.getString(R.string.earn_new_user)
                        userTag.setTextColor(itemView.context.getColor(R.color.theme_main))
                        userTag.background = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.bg_selnenor_earn_product_item_tag_green
                        )
                        userTag.visibility = View.VISIBLE
                    }
                    "REGISTER_NEW" -> {
                        userTag.text =
                            itemView.context.getString(R.string.earn_new_register_user)
                        userTag.setTextColor(itemView.context.getColor(R.color.theme_main))
                        userTag.background = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.bg_selnenor_earn_product_item_tag_green
                        )
                        userTag.visibility = View.VISIBLE
                    }
                    else -> {
                        userTag.visibility = View.GONE
                    }
                }
                return
            }
            // Only set the first tag
            val tags = product.tags
            // Only the first entry counts: tags [2, 7] show the hot label in red and ignore 7.
            // Null or empty tags give 0.
            val tagValue = tags?.firstOrNull() ?: 0


            // Zero, negative or missing tags hide userTag completely (GONE), so it takes no space.
            if (tagValue <= 0) {
                userTag.visibility = View.GONE
            } else {
                // Values 1 to 6 each set a label, colour and background. Other positive values
                // hide userTag.
                when (tagValue) {
                    1 -> {
                        userTag.text = itemView.context.getString(R.string.orderNew)
                        userTag.setTextColor(itemView.context.getColor(R.color.theme_main))
                        userTag.background = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.bg_selnenor_earn_product_item_tag_green
                        )
                        userTag.visibility = View.VISIBLE
                    }

                    2 -> {
                        userTag.text = itemView.context.getString(R.string.earn_hot)
                        userTag.setTextColor(itemView.context.getColor(R.color.red_main))
                        userTag.background = ContextCompat.getDrawable(
                            itemView.context, R.drawable.bg_selnenor_earn_product_item_tag_red
                        )
                        userTag.visibility = View.VISIBLE
                    }

                    3 -> {
                        userTag.text = itemView.context.getString(R.string.on_chain_earn_na)
                        userTag.setTextColor(itemView.context.getColor(R.color.text_h1))
                        userTag.background = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.bg_selnenor_earn_product_item_tag_normal
                        )
                        userTag.visibility = View.VISIBLE
                    }

                    4 -> {
                        userTag.text =
                            itemView.context.getString(R.string.earn_limit_time)
                        userTag.setTextColor(itemView.context.getColor(R.color.text_h1))
                        userTag.background = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.bg_selnenor_earn_product_item_tag_normal
                        )
                        userTag.visibility = View.VISIBLE
                    }

                    5 -> {
                        userTag.text =
                            itemView.context.getString(R.string.earn_limited_offer)
                        userTag.setTextColor(itemView.context.getColor(R.color.red_main))
                        userTag.background = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.bg_selnenor_earn_product_item_tag_red
                        )
                        userTag.visibility = View.VISIBLE
                    }

                    6 -> {
                        userTag.text =
                            itemView.context.getString(R.string.onchain_e_new_user)
                        userTag.setTextColor(itemView.context.getColor(R.color.theme_main))
                        userTag.background = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.bg_selnenor_earn_product_item_tag_green
                        )
                        userTag.visibility = View.VISIBLE
                    }

                    else -> {
                        userTag.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Has no fields, and its bind does nothing, so the divider's look comes only from its layout.
     */
    class FooterDividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int, groupCount: Int) {
        }
    }
}
