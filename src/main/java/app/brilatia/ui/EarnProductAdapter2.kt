/*
 * Renders on-chain earn products as RecyclerView rows and passes Redeem and Stake taps to
 * callbacks set by the host. The adapter owns a mutable copy of the products and the two optional
 * callbacks. onBindViewHolder hands one product, those callbacks and the divider flag to
 * ProductVH.bind, which fills every view of the row. Data enters only through setData, which
 * replaces the whole list and rebinds all rows. Because bind captures the callbacks when it runs,
 * they should be registered before data is set, or rows already on screen keep the old ones until
 * they are rebound.
 */
package app.brilatia.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.getString
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util2.gone
import app.util2.visible
import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.brilatia.BrilaTiaProtocol
import com.selnenor.app.ui.brilatia.bean.BrilaTiaProductBean
import com.selnenor.app.ui.brilatia.isP2P
import com.selnenor.app.ui.brilatia.view.StakeBottomTipDialog
import decoration.DebouncedClickListener

/**
 * hideDivider is fixed for the adapter's lifetime and applied to every row, so it cannot hide the
 * divider on some rows and show it on others.
 */
class EarnProductAdapter2(
    private val hideDivider: Boolean = false,
) : RecyclerView.Adapter<EarnProductAdapter2.ProductVH>() {

    /**
     * onBindViewHolder reads this list by position, and only setData changes it, so the item count
     * and contents match the last notify.
     */
    private val data = mutableListOf<BrilaTiaProductBean>()

    /**
     * These stay null until a setter runs, and a null callback makes the matching button tap do
     * nothing.
     */
    private var redeemClickListener: ((bean: BrilaTiaProductBean) -> Unit)? = null
    private var stakeClickListener: ((bean: BrilaTiaProductBean) -> Unit)? = null

    fun setOnRedeemClickListener(listener: (bean: BrilaTiaProductBean) -> Unit) {
        redeemClickListener = listener
    }

    fun setOnStakeClickListener(listener: (bean: BrilaTiaProductBean) -> Unit) {
        stakeClickListener = listener
    }

    /**
     * A null argument is ignored and leaves the current rows in place, while an empty list clears
     * them. Every row is rebound because the whole list is swapped without diffing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: List<BrilaTiaProductBean>?) {
        if (newData == null) return
        data.clear()
        data.addAll(newData.filterNotNull())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_on_chain_earn_product, parent, false)
        return ProductVH(view)
    }

    /**
     * The listeners are read here at bind time, so replacing one later only reaches rows bound
     * after that.
     */
    override fun onBindViewHolder(holder: ProductVH, position: Int) {
        holder.bind(
            product = data[position],
            redeemListener = redeemClickListener,
            stakeListener = stakeClickListener,
            hideDivider = hideDivider
        )
    }

    /**
     * Finds each child view once per inflated row, and bind then only writes to them, which keeps
     * recycled rows cheap to refill.
     */
    class ProductVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivPrimaryCoinIcon: ImageView = itemView.findViewById(R.id.iv_primary_coin_icon)
        private val ivSecondaryCoinIcon: ImageView = itemView.findViewById(R.id.iv_secondary_coin_icon)
        private val tvCoinName: TextView = itemView.findViewById(R.id.tv_coin_name)

        private val llApr: LinearLayout = itemView.findViewById(R.id.ll_apr)
        private val tvAPR: TextView = itemView.findViewById(R.id.tv_apr)
        private val dotLine: View = itemView.findViewById(R.id.dot_line)

        private val tvAirDrop: TextView = itemView.findViewById(R.id.tv_airdrop)
        private val layoutAirDrop: View = itemView.findViewById(R.id.layoutAirDrop)

        private val tvDescription: TextView = itemView.findViewById(R.id.tv_description)

        private val ivProtocol: ImageView = itemView.findViewById(R.id.iv_protocol_icon)
        private val tvProtocol: TextView = itemView.findViewById(R.id.tv_protocol)

        private val tvTVL: TextView = itemView.findViewById(R.id.tv_tvl)
        private val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
        private val tvRedemption: TextView = itemView.findViewById(R.id.tv_redemption)

        private val btnRedeem: TextView = itemView.findViewById(R.id.btn_redeem)
        private val btnStake: TextView = itemView.findViewById(R.id.btn_stake)

        /**
         * Each step below sets both the shown and the hidden state of its views, because a
         * recycled row still carries the state of the product it showed before. Click listeners
         * are also installed again so they capture this product rather than the previous one.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            product: BrilaTiaProductBean,
            redeemListener: ((bean: BrilaTiaProductBean) -> Unit)?,
            stakeListener: ((bean: BrilaTiaProductBean) -> Unit)?,
            hideDivider: Boolean
        ) {
            // 1) 主币 icon
            Glide.with(ivPrimaryCoinIcon)
                .load(CurrencyUtils.getIconUrl(product.currencyName))
                .into(ivPrimaryCoinIcon)

            // 2) 收据币 icon（P2P 隐藏）
            if (product.popupType?.isP2P() == true) {
                ivSecondaryCoinIcon.gone()
            } else {
                // Visibility is restored here because a P2P product may have hidden this view on
                // an earlier bind.
                ivSecondaryCoinIcon.visible()
                Glide.with(ivSecondaryCoinIcon)
                    .load(CurrencyUtils.getIconUrl(product.receiptAsset))
                    .into(ivSecondaryCoinIcon)
            }

            // 3) 产品名 + 描述
            tvCoinName.text = product.currencyName ?: "--"
            tvDescription.text = product.description ?: "--"

            // 4) protocol icon
            val url = product.protocolUrl?.takeIf { !it.isBlank() }
            // Null and blank URLs both reach this check as null, so an empty or whitespace-only
            // protocolUrl hides the icon instead of asking Glide to load it.
            if (url != null) {
                ivProtocol.visible()
                val target = Glide.with(ivProtocol)
                    .load(url)
                    .into(ivProtocol)
                if (target == null) {
                    ivProtocol.gone()
                }
            } else {
                ivProtocol.gone()
            }
            tvProtocol.text = product.protocol ?: "--"

            // 5) APR（可点）
            val aprPercent = DecimalUtils.multiply(DecimalUtils.safeDouble(product.estApy ?: ""), 100.0)
            // estApy is scaled by 100 for display. For "0.0523", safeDouble gives 0.0523, multiply
            // gives 5.23, and safeFixed formats it with 2 as its digits argument before the
            // percent sign is added. A null estApy is passed to safeDouble as an empty string.
            tvAPR.text = "${DecimalUtils.safeFixed(aprPercent, 2)}%"
            llApr.setOnClickListener(object : DebouncedClickListener() {
                override fun doClick(v: View) {
                    val ctx = itemView.context
                    // The protocol string is wrapped in BrilaTiaProtocol and matched against four
                    // values. Because this when is a statement, a protocol that matches none of
                    // them shows no dialog on tap.
                    when (BrilaTiaProtocol(product.protocol ?: "")) {
                        BrilaTiaProtocol.Ethena -> {
                            StakeBottomTipDialog.show(
                                ctx,
                                ctx.getString(R.string.bot_est_apr),
                                StringUtil.getString(
                                    R.string.onchain_e_est_apr_note,
                                    product.receiptAsset, product.currencyName
                                )
                            )
                        }

                        // Shows the same title and note as the Ethena branch, filled with the
                        // receipt asset and then the currency name.
                        BrilaTiaProtocol.Jito -> {
                            StakeBottomTipDialog.show(
                                ctx,
                                ctx.getString(R.string.bot_est_apr),
                                StringUtil.getString(
                                    R.string.onchain_e_est_apr_note,
                                    product.receiptAsset, product.currencyName
                                )
                            )
                        }

                        // Unlike the other branches, this one passes product.assetsInfo to the
                        // dialog as an extra argument alongside a fixed note.
                        BrilaTiaProtocol.XHASH -> {
                            StakeBottomTipDialog.show(
                                ctx,
                                ctx.getString(R.string.bot_est_apr),
                                ctx.getString(R.string.onchain_e_est_apr_eth),
                                product.assetsInfo
                            )
                        }

                        // Uses the imported top-level getString rather than the row context, and
                        // the note takes no product values.
                        BrilaTiaProtocol.P2P -> {
                            StakeBottomTipDialog.show(
                                ctx,
                                getString(R.string.bot_est_apr),
                                getString(R.string.onchain_e_est_apr_p2p_note)
                            )
                        }
                    }
                }
            })

            // 6) Airdrop
            when {
                // Only a non-null empty tag list takes this branch. A null list goes to the else
                // branch, where firstOrNull yields null, the text becomes empty and the layout is
                // hidden anyway.
                product.tags != null && product.tags!!.isEmpty() -> {
                    layoutAirDrop.visibility = View.GONE
                    tvAirDrop.text = ""
                }

                else -> {
                    // Only the first tag is shown. A value without a mapping, such as 8 or 0,
                    // gives empty text.
                    val tab = product.tags?.firstOrNull()
                    val airTxt = when (tab) {
                        1 -> itemView.context.getString(R.string.orderNew)
                        2 -> itemView.context.getString(R.string.earn_hot)
                        3 -> itemView.context.getString(R.string.on_chain_earn_na)
                        4 -> itemView.context.getString(R.string.earn_limit_time)
                        5 -> itemView.context.getString(R.string.earn_limited_offer)
                        6 -> itemView.context.getString(R.string.earn_new_user)
                        7 -> itemView.context.getString(R.string.buycrypto_airdrop)
                        9 -> itemView.context.getString(R.string.onchain_e_future_bonus)
                        else -> ""
                    }
                    tvAirDrop.text = airTxt
                    // Visibility follows the text that was actually set, so any unmapped tag hides
                    // the badge without needing its own case.
                    val isTxtEmpty = tvAirDrop.text.isEmpty()
                    layoutAirDrop.visibility = if (isTxtEmpty) View.GONE else View.VISIBLE
                }
            }

            // 7) 虚线
            dotLine.visibility = if (hideDivider) View.INVISIBLE else View.VISIBLE

            // 8) TVL & Duration
            tvTVL.text = "$${DecimalUtils.simplifyNumber(DecimalUtils.safeDouble(product.tvl ?: "0", 0.0), 2)}"
            // Only a term of exactly 200 gets the flexible label; every other value, null
            // included, gets the fixed label.
            tvDuration.text =
                itemView.context.getString(if (product.term == 200) R.string.Interest_Flexible else R.string.Interest_Fixed)

            // 9) 赎回时效（秒 -> 文本）
            val sec = product.redeemSec
            // A null redeemSec shows "--". Otherwise integer division cuts the seconds to whole
            // units of the first band they reach.
            if (sec != null) {
                val intSec = sec.toInt()
                tvRedemption.text = when {
                    // Bands run from largest to smallest, and the first match wins. From 172800 s
                    // up the plural day string is used: 259200 gives 3, and 190000 gives 2 because
                    // the remainder is dropped.
                    intSec >= 2 * 24 * 60 * 60 -> {
                        val days = intSec / (24 * 60 * 60)
                        StringUtil.format(
                            "%d %s", days, itemView.context.getString(R.string.investmentDays)
                        )
                    }

                    // From 86400 to 172799 s the quotient is always 1, so the singular day string
                    // is used. For example, 90000 gives "1".
                    intSec >= 24 * 60 * 60 -> {
                        val days = intSec / (24 * 60 * 60)
                        StringUtil.format(
                            "%d %s", days, itemView.context.getString(R.string.on_chain_earn_day)
                        )
                    }

                    // From 7200 to 86399 s the plural hour string is used, so 9000 gives 2. The
                    // next band covers 3600 to 7199 s and always shows 1 with the singular string.
                    intSec >= 2 * 60 * 60 -> {
                        val hours = intSec / (60 * 60)
                        StringUtil.format(
                            "%d %s", hours, itemView.context.getString(R.string.on_chain_earn_hours)
                        )
                    }

                    intSec >= 60 * 60 -> {
                        val hours = intSec / (60 * 60)
                        StringUtil.format(
                            "%d %s", hours, itemView.context.getString(R.string.on_chain_earn_hour)
                        )
                    }

                    // Minutes follow the same pattern: from 120 s up the plural string is used, so
                    // 150 gives 2, and 60 to 119 s show 1 with the singular string. Anything below
                    // 60, including zero or negative values, is printed as raw seconds.
                    intSec >= 2 * 60 -> {
                        val minutes = intSec / 60
                        StringUtil.format(
                            "%d %s", minutes, itemView.context.getString(R.string.on_chain_earn_minutes)
                        )
                    }

                    intSec >= 60 -> {
                        val minutes = intSec / 60
                        StringUtil.format(
                            "%d %s", minutes, itemView.context.getString(R.string.on_chain_earn_minute)
                        )
                    }

                    else -> StringUtil.format(
                        "%d %s", intSec, itemView.context.getString(R.string.on_chain_earn_seconds)
                    )
                }
            } else {
                // Setting the placeholder here keeps a recycled row from showing the previous
                // product's redemption time.
                tvRedemption.text = "--"
            }

            // 10) 按钮事件
            btnRedeem.setOnClickListener { v ->
                redeemListener?.invoke(product)
            }
            // Both buttons call their listener through ?., so a tap does nothing if the adapter
            // had no listener at bind time.
            btnStake.setOnClickListener { v ->
                stakeListener?.invoke(product)
            }
        }
    }
}
