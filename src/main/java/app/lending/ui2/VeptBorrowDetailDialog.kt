/*
 * A bottom sheet that explains vePT discounted borrowing for one lending pool: the discounted
 * rate, the available quota, the struck-through normal rate, and how veptAmount splits into a
 * discounted part and a normally priced part. onCreateView fills the static texts and links first,
 * then calls bindBalanceTexts for the split. All inputs are fixed when the dialog is built, and
 * nothing is recomputed while it is showing.
 */
package app.lending.ui2

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.navigation.ActivityLauncher
import app.resource.ColorUtil
import app.url.ApiUrls
import app.util.currency.CurrencyUtils
import app.util2.safeDouble
import app.util2.subtract
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.lending.item.LendingPool
import com.selnenor.app.manager.lending.item.LoanQuota
import com.selnenor.app.ui.web.WebViewActivity
import lending.LendingAmountFormatter
import lending.LendingUtils

class VeptBorrowDetailDialog(
    context: Context, private val pool: LendingPool, private val loanQuota:
    LoanQuota?, private val veptAmount:Double
) : BaseBottomSheetDialog(context) {


    override fun getLayoutResId(): Int {
        return R.layout.dialog_borrow_vept_detail
    }

    override fun onCreateView(root: View) {
        // The rate comes from a LendingUtils extension on pool.apy, called inside run, and "%s%%"
        // appends a literal percent sign.
        val apy = String.format("%s%%", LendingAmountFormatter.formatPercentAnnualRate(LendingUtils.run { pool.apy }))
        val text = StringUtil.getString(R.string.lending_vept_apy,apy )
        val highlight = SpannableString(text)
        // The colour runs from the first occurrence of the rate string to the end of the text, so
        // any words a translation places after the rate are coloured as well.
        highlight.setSpan(ForegroundColorSpan(ColorUtil.getColor(this, R.color.upColor)), text.indexOf(apy), text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        root.findViewById<TextView>(R.id.apyTv).text = highlight
        val balanceTv = root.findViewById<TextView>(R.id.vePtBalanceTv)
        // A null quota or a null availableQuota shows "0", and a negative quota is clamped to 0
        // before it is formatted.
        val balance = loanQuota?.availableQuota?.safeDouble()?.coerceAtLeast(0.0)
            ?.let { LendingAmountFormatter.formatAvailableNum(it, pool.currency) } ?: "0"
        balanceTv.text = StringUtil.getString(R.string.lending_vept_balance,balance)

        root.findViewById<TextView>(R.id.detailsTv).apply {
            // The underline flag is OR-ed into the existing paint flags so the other flags are
            // kept; the link opens the help page with an empty title.
            this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            this.setOnClickListener {
                WebViewActivity.start(context,"",ApiUrls.getReleaseReferenceH5DomainUrl("help-center/example-loan-vept-discount-borrowing"))
            }
        }
        root.findViewById<View>(R.id.iv_amount_tips).setOnClickListener {
            ColorUtil.showBottomTips(context,R.string.lending_borrow_available_tips)
        }

        root.findViewById<TextView>(R.id.originalApyTv).apply {
            // The normal borrow rate is struck through so it reads as replaced by the discounted
            // rate set just below.
            this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            this.text = String.format("%s%%", LendingAmountFormatter.formatPercentAnnualRate(pool.borrowAPY))
        }
        root.findViewById<TextView>(R.id.discountApyTv).apply {
            this.text = String.format("%s%%", LendingAmountFormatter.formatPercentAnnualRate(LendingUtils.run { pool.apy }))
        }

        val normalBorrowAmountTv = root.findViewById<TextView>(R.id.normalBorrowAmountTv)
        val discountAmountTv = root.findViewById<TextView>(R.id.discountAmountTv)
        val tipsTv = root.findViewById<TextView>(R.id.tv_vept_tips)
        // The split needs the three views looked up above; the tips view stays hidden unless the
        // partial-discount case applies.
        bindBalanceTexts(discountAmountTv,normalBorrowAmountTv,tipsTv)

        root.findViewById<TextView>(R.id.normalApyTv).apply {
            this.text = String.format("%s%%", LendingAmountFormatter.formatPercentAnnualRate(pool.borrowAPY))
        }

        root.findViewById<View>(R.id.closeIv).setOnClickListener {
            dismiss()
        }

        val toStakeTv = root.findViewById<TextView>(R.id.toStakeTv)
        // The stake label gets a literal " >" appended, and tapping it opens another screen and
        // closes this sheet.
        toStakeTv.text = String.format("%s >", StringUtil.getString(R.string.lending_stake))
        toStakeTv.setOnClickListener {
            ActivityLauncher.startWeb3MainActivity(context)
            dismiss()
        }
    }

    /**
     * vePt折扣信息
     */
    fun bindBalanceTexts(
        discountAmountTv: TextView,
        normalBorrowAmountTv: TextView,
        tipsTv:TextView
    ){
        // Both amount lines and the tip use the display precision of the pool's currency, after it
        // is converted with toCurrency.
        val decimals = CurrencyUtils.getAssetDisplayPrecision(LendingUtils.toCurrency(pool.currency))
        var veRenraVia = 0.0 //vePT折扣部分
        var normalBorrowAmount = veptAmount //正常借款部分
        // Hidden first, so the tip appears only when the quota check below passes.
        tipsTv.visibility = View.GONE

        // A discount applies only when the pool and the quota are both vePT and all three values
        // are positive. Otherwise veRenraVia stays 0 and the whole veptAmount is shown as normal
        // borrowing.
        if(LendingUtils.isVePTType(pool.poolLoanType) && loanQuota != null && LendingUtils.run { loanQuota.isVePT() }
            && !(loanQuota.availableQuota.safeDouble() <= 0.0)
            && !(pool.discountableRatioVept.safeDouble() <= 0.0)
            && !(pool.discountableRatioLoan.safeDouble() <= 0.0)
        ){
            //计算可以折扣的虚拟金
            val availableVeRenraVia = LendingUtils.run { pool.getDiscountRq(loanQuota.availableQuota.safeDouble()) }
            // Example with availableVeRenraVia 100: an amount of 80 gives discount 80 and normal
            // 0, and an amount of 150 gives discount 100 and normal 50.
            if(availableVeRenraVia <= 0.0){
                //没有折扣虚拟金，那么就走正常逻辑
            }else if(veptAmount <= availableVeRenraVia){
                //借款金额<=可以折扣的虚拟金，全部用vePT折扣
                veRenraVia = veptAmount
                // The whole amount fits within the discountable sum, so nothing is left to borrow
                // at the normal rate.
                normalBorrowAmount = 0.0
            }else{
                //借款金额>可以折扣的虚拟金，部分用vePT折扣
                veRenraVia = availableVeRenraVia
                normalBorrowAmount = veptAmount.subtract(availableVeRenraVia)
            }
            // Both quota strings are converted with safeDouble here only to decide whether the tip
            // is shown.
            val totalQuota = loanQuota.totalQuota.safeDouble()
            val availableQuota = loanQuota.availableQuota.safeDouble()
            // The tip appears only when part of the quota is already used and the amount is larger
            // than the discountable sum. For example, total 500, available 300, discountable 100
            // and amount 150 show total 500 and used 200.
            if(availableQuota < totalQuota && availableVeRenraVia < veptAmount){
                tipsTv.visibility = View.VISIBLE

                tipsTv.text = StringUtil.getString(R.string.lending_available_tips,LendingUtils.formatBalance(totalQuota,decimals),
                    LendingUtils.formatBalance(totalQuota.subtract(availableQuota),decimals)
                )
            }
        }

        // Both lines use the same decimals and display-currency suffix; when no discount applies,
        // this line shows 0 and the normal line shows the full veptAmount.
        val discountAmount = String.format("%s %s", LendingUtils.formatBalance(veRenraVia, decimals),
            LendingUtils.toDisplayCurrency(pool.currency))
        discountAmountTv.text = discountAmount
        val normalBorrowAmountStr = String.format("%s %s", LendingUtils.formatBalance(normalBorrowAmount, decimals),
            LendingUtils.toDisplayCurrency(pool.currency))
        normalBorrowAmountTv.text = normalBorrowAmountStr

    }
}
