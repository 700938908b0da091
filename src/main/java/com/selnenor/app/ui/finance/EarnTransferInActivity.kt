package com.selnenor.app.ui.finance

import app.util.DecimalUtils.removeExtraZeroAtEnd
import app.util.DecimalUtils.formatNumberComma3
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text.NumberFormatter
import app.url.ApiUrls
import app.util.DecimalUtils
import app.util.DensityUtils
import app.util.KeyboardUtils
import app.util.currency.CurrencyUtils
import app.util2.formatNumberComma3
import app.util2.removeExtraZeroAtEnd
import app.util2.setTextAndMoveCursor
import app.util2.setTextFontWeight
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityEarnTransferInBinding
import com.selnenor.app.databinding.EarnAdapterDaysListItemBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.manager.trade.item.FinProductData.FinHomeItem
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.finance.dialog.ActionSelectDialog
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import androidx.core.content.ContextCompat
import decoration.DebouncedClickListener
import ui.AddInterestVoucherUtils
import ui.FinanceCalculator

/**
 * 理财申购页面
 */
class EarnTransferInActivity : BaseActivity() {

    lateinit var mViewBinding: ActivityEarnTransferInBinding
    /**
     * Created during field initialization with this activity as argument, so it already exists
     * when parseIntent configures it in onCreate, before any view is built.
     */
    val viewModel: EarnTransferInViewModel = EarnTransferInViewModel(this)
    /**
     * Kept so that showAccountDialog can see whether a sheet is already showing and avoid opening
     * a second one.
     */
    private var accountDialog: AccountTypeDialog? = null

    /**
     * Set from the "from_recommend" extra in parseIntent. updateProductInfo reads it to choose
     * between the recommend tag display and the normal tag display.
     */
    var fromRecommend = false

    /**
     * Builds the header from the viewModel's currency, shows one of the two menus, and wires the
     * amount input and the buttons. It calls observeViewModel last, so every listener and view it
     * touches already exists when the first state values arrive.
     */
    private fun initViews() {
        val assetCurrency = viewModel.earnCurrency
        val curTitle = CurrencyUtils.getDisplayName(assetCurrency)
        // This one flag decides the product name suffix, which menu is visible and whether the
        // account chooser is shown at start. updateProductInfo later sets the chooser's visibility
        // again from the selected product's term.
        val isEarnActivity = viewModel.isEarnActivity()
        mViewBinding.topbar.setTitle("$curTitle ${getString(R.string.investmentSubscribe)}")
        mViewBinding.tvProductName.text =
            "$curTitle ${if (isEarnActivity) getString(R.string.investment_Promotion) else ""}"

        mViewBinding.tvBalanceCurrency.text = curTitle
        mViewBinding.tvSubscribeCurrency.text = curTitle
        mViewBinding.tvPoolCurrency.text = curTitle
        // Default per-day title. updateProductInfo replaces it once a product is selected, using
        // that product's period multiplier.
        mViewBinding.tvEarnTitle.text = StringUtil.format("Est.Earnings (%s/Day)", curTitle)
        Glide.with(this)
            .load(CurrencyUtils.getIconUrl(assetCurrency))
            .into(mViewBinding.ivCurrency)

        mViewBinding.layoutPayAccount.setOnClickListener { //选择账户
            showAccountDialog(mViewBinding.ivPayArrow)
        }

        // Only the normal branch subscribes to flexFixedProductState, so the days list is built
        // only while the normal menu is the visible one.
        if (isEarnActivity) {
            mViewBinding.earnNormalMenu.root.isVisible = false
            mViewBinding.earnActivityMenu.root.isVisible = true
            mViewBinding.layoutChooseAccount.isVisible = true

        } else {
            mViewBinding.earnActivityMenu.root.isVisible = false
            mViewBinding.earnNormalMenu.root.isVisible = true
            mViewBinding.layoutChooseAccount.isVisible = false

            viewModel.flexFixedProductState.observe(this, this::setDaysList)
        }
        mViewBinding.layoutAddBalance.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                ActionSelectDialog(mContext, viewModel.earnCurrency).show()
            }
        })

        // Every edit runs updateInputState again, which recomputes the warning, the estimated
        // earnings, the coupon state and whether confirm is enabled from the current text.
        val textInputWatcher = object : DecimalInputWatcher(mViewBinding.edtAmount) {
            override fun afterTextChanged(s: Editable) {
                updateInputState()
            }
        }
        // The same display precision limits typed decimals, formats the Max value and formats the
        // balance, so all three show the same number of decimal places.
        val displayPrecision = CurrencyUtils.getAssetDisplayPrecision(assetCurrency)
        textInputWatcher.setInputTypeDecimal(displayPrecision)

        mViewBinding.edtAmount.addTextChangedListener(textInputWatcher)

        mViewBinding.btnMax.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                // The viewModel supplies the maximum. A value of zero or less leaves the box
                // untouched rather than writing "0".
                val maxInputNum = viewModel.calculateMaxInputValue()
                //this might be zero
                if (maxInputNum > 0.0) {
                    // Formatted to display precision with trailing zeros removed; for example,
                    // 12.50 at precision 4 becomes "12.5".
                    val maxStr = NumberFormatter.of(maxInputNum)
                        .precision(CurrencyUtils.getAssetDisplayPrecision(assetCurrency))
                        .removeEndZeros()
                        .toPlainString()
                    mViewBinding.edtAmount.setTextAndMoveCursor(maxStr)
                }
            }
        })


        // The underlined auto-renewal tip opens a bottom sheet with the renewal explanation. It
        // does not change the switch.
        with(mViewBinding.tipAutoRenewal) {
            setUnderlineEnabled(true)
            setUnderlineColor(ContextCompat.getColor(this@EarnTransferInActivity, R.color.text_h4))
            setOnClickListener(
                object : DebouncedClickListener() {
                    override fun doClick(v: View) {
                        DialogUtils.showBottomTips(
                            mContext,
                            R.string.shareTips,
                            R.string.investmentThiswillautomatically
                        )
                    }
                }
            )
        }

        observeViewModel()
    }


    /**
     * Gathers amount, auto-renew and voucher from the screen and passes them to
     * requestCreateOrder. The keyboard is hidden first so it does not stay over any result the
     * order shows.
     */
    private fun submitOrder() {
        KeyboardUtils.hideInputKeyboard(this)
        // A voucher is sent only while the coupon view is visible. A hidden coupon view never adds
        // a voucher to the order, even if it still holds one.
        val voucher =
            if (mViewBinding.couponView.isVisible) mViewBinding.couponView.getCurrentVoucher() else null

        val amountStr = mViewBinding.edtAmount.text.toString()

        // Auto-renew is sent as false whenever the renewal row is hidden, which observeViewModel
        // does for flexible products and for non-renewable ones.
        val isAutoRenew =
            if (mViewBinding.layoutAutoRenewal.isVisible) mViewBinding.switchAutoRenewal.isChecked else false
        viewModel.requestCreateOrder(amountStr, isAutoRenew, voucher)
    }


    /**
     * 获取输入的金额, 更新展示的状态
     * <pre>
     * 输入金额相关的状态
     * 1. 输入额度超过 用户持仓账号的金额 , 给出提示
     * 2. 不足 额度产品金额 给出提示
     * 3. 输入金额超过 甲方产品设置限制的最大金额时, 给出提示
     * 4. 根据输入金额, 计算预估收益金额
     * 5. 更新 新人专享券的可用状态
     * </pre>
     */
    fun updateInputState() {
        //输入的金额有几个状态
        val productItem =
            viewModel.selectProductState.value ?: return
        // The early return above leaves the screen unchanged until a product is selected. The
        // balance, account and product observers all call this method, so it runs again once the
        // product arrives.
        val assetCurrency = viewModel.earnCurrency
        val currencyDisplayName = CurrencyUtils.getDisplayName(assetCurrency)
        val assetPrecision = CurrencyUtils.getAssetDisplayPrecision(assetCurrency)


        // A balance not yet loaded counts as 0.0. That makes isConform false and keeps confirm
        // disabled.
        val balanceNum = viewModel.availableBalanceState.value ?: 0.0

        val inputAmountStr = mViewBinding.edtAmount.text.toString()
        // An empty box reads as 0.0, which hides the warning below. Any other text goes through
        // parseDoubleSafe.
        val inputVal = if (inputAmountStr.isEmpty()) 0.0 else DecimalUtils.parseDoubleSafe(inputAmountStr)
        val minAmt = productItem.calculateMinLimitValue()
        val maxAmt = productItem.calculateMaxLimitValue()
        // userMaxLimitEv and poolMaxLimitEv are scaled integers. Both are converted to raw amounts
        // so they can be compared with the typed value.
        val maxUserAmt =
            CurrencyUtils.scaleValueToRawValue(assetCurrency, productItem.userMaxLimitEv.toDouble())
        val leftAmt = CurrencyUtils.scaleValueToRawValue(assetCurrency, productItem.poolMaxLimitEv.toDouble())

        //符合输入: 输入额度应小于 持仓额度, 且大于等于 最低起投的额度
        val isConform = balanceNum > 0 && inputVal > 0 && inputVal <= balanceNum
                && minAmt <= inputVal && inputVal <= maxAmt
        //判断输入是否符合限制
        if (inputVal <= 0.0 || isConform) {
            // Only the first failing check shows a warning, tested in this order: balance, then
            // minimum, then pool left, then the user maximum. For example, with balance 100 and
            // minimum 10, input 5 warns about the minimum, while input 150 warns about the balance
            // even if it also breaks other limits. An input that passes isConform hides the
            // warning before the pool and user limits are checked.
            mViewBinding.tvInputWarn.isVisible = false
        } else if (inputVal > balanceNum) {
            mViewBinding.tvInputWarn.text = getString(R.string.earn_tips_insufficient_balance)
            mViewBinding.tvInputWarn.isVisible = true
        } else if (inputVal < minAmt) {
            // The minimum is shown at asset precision with trailing zeros dropped, followed by a
            // space and the currency display name; for example, 10.5000 becomes "10.5" plus the
            // name.
            val minNumStr =
                NumberFormatter.of(minAmt).precision(assetPrecision).removeEndZeros()
                    .toPlainString() + " " + currencyDisplayName
            mViewBinding.tvInputWarn.isVisible = true
            mViewBinding.tvInputWarn.text =
                getString(R.string.earn_tips_subscribe_min_num, minNumStr)
        } else if (inputVal > leftAmt) {
            mViewBinding.tvInputWarn.isVisible = true
            mViewBinding.tvInputWarn.text = getString(R.string.earn_tips_subscribe_exceeding)
        } else if (inputVal > maxUserAmt) {
            //大于用户最大限额
            val maxNumStr =
                NumberFormatter.of(maxUserAmt).precision(assetPrecision).removeEndZeros()
                    .toPlainString() + " " + currencyDisplayName
            mViewBinding.tvInputWarn.isVisible = true
            mViewBinding.tvInputWarn.text =
                getString(R.string.earn_tips_subscribe_max_num, maxNumStr)
        } else {
            mViewBinding.tvInputWarn.isVisible = false
        }


        // The estimate uses the product's period multiplier. A non-empty but non-conforming input
        // still gets an estimate; only an empty box shows "--".
        if (isConform) {
            mViewBinding.tvEstEarnValue.text =
                productItem.calculateEarnStr(inputVal, productItem.calculationPeriodMultiplier)
        } else {
            //判断输入框是不是有值
            if (mViewBinding.edtAmount.text.isNullOrEmpty()) {
                mViewBinding.tvEstEarnValue.text = "--"
            } else {
                mViewBinding.tvEstEarnValue.text =
                    productItem.calculateEarnStr(inputVal, productItem.calculationPeriodMultiplier)
            }
        }

        // The coupon view gets the parsed amount and the same conformity flag that decides whether
        // confirm is enabled.
        mViewBinding.couponView.updateInput(inputVal, isConform)
        //按钮是否可用


        if (productItem.isSoldOut()) {
            // Sold-out overrides input validity: confirm is disabled and relabeled whatever
            // isConform says.
            mViewBinding.btnConfirm.isEnabled = false
            mViewBinding.btnConfirm.text = getString(R.string.investment_soldOut)
        } else {
            mViewBinding.btnConfirm.isEnabled = isConform
            mViewBinding.btnConfirm.text = getString(R.string.btn_confirm)
        }
    }


    /**
     * 设置期限选择列表
     */
    fun setDaysList(items: List<FinHomeItem>) {
        // Each emission creates a new adapter and layout manager, so the whole horizontal list is
        // rebuilt whenever flexFixedProductState changes.
        val recyclerView = mViewBinding.earnNormalMenu.listDays

        val adapter = DaysListAdapter(this)
        adapter.setData(items)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }


    /**
     * Shows the product terms. The adapter stores no selection; each bind compares against
     * viewModel.selectProductState.
     */
    inner class DaysListAdapter(context: Context) :
        BaseRecyclerAdapter<FinHomeItem>(
            context,
            EarnAdapterDaysListItemBinding::class.java
        ) {
        init {
            // The base adapter passes the item untyped, so it is cast back to FinHomeItem before
            // selection.
            this.setOnItemClickListener { _, data ->
                this.onItemSelected(data as FinHomeItem)
            }
        }

        private fun onItemSelected(item: FinHomeItem) {
            // notifyDataSetChanged rebinds every item, so both the old and the new outline are
            // redrawn from the viewModel's selected product.
            viewModel.changeProduct(item)
            notifyDataSetChanged()
        }

        override fun onBindDefViewHolder(
            holder: BaseViewHolder2,
            data: FinHomeItem
        ) {
            val hodlerBinding = holder.holderBinding as EarnAdapterDaysListItemBinding
            val selectedItem = viewModel.selectProductState.value
            // The selection is matched by productId rather than by instance, so a rebuilt list
            // with new item objects keeps its highlight.
            if (selectedItem != null && selectedItem.productId == data.productId) {
                hodlerBinding.tv.delegate.setStrokeColor(ContextCompat.getColor(mContext, R.color.text_h1))
                hodlerBinding.tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_h1))
                hodlerBinding.tv.setTextFontWeight(500)
                hodlerBinding.tv.delegate.setStrokeWidth(1f)
                hodlerBinding.tv.delegate.update()
            } else {
                hodlerBinding.tv.delegate.setStrokeColor(ContextCompat.getColor(mContext, R.color.text_h5))
                hodlerBinding.tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_h3))
                hodlerBinding.tv.setTextFontWeight(400)
                hodlerBinding.tv.delegate.setStrokeWidth(0.67f)
                hodlerBinding.tv.delegate.update()
            }

            // The add-rate badge appears only for items that have interest vouchers.
            if (data.addInterestVouchers.isNullOrEmpty()) {
                hodlerBinding.tvAddRate.isVisible = false
            } else {
                // Keeps the highest ratioEr among vouchers active now. The range (startTime + 1)
                // until endTime excludes both ends; for example, with start 1000 and end 2000, now
                // = 1000 and now = 2000 are skipped, and 1001 to 1999 count.
                var highestProfit = 0L
                val nowMills = System.currentTimeMillis()
                data.addInterestVouchers.forEach {
                    if (it.ratioEr > highestProfit) {
                        if (nowMills in (it.startTime + 1) until it.endTime) {
                            highestProfit = it.ratioEr
                        }
                    }
                }
                // The badge stays hidden when no voucher is active or none has a positive ratio.
                // Its text is still set from the value 0.
                hodlerBinding.tvAddRate.isVisible = highestProfit > 0
                hodlerBinding.tvAddRate.text =
                    AddInterestVoucherUtils.calculateRate(data.currency, highestProfit)
            }

            // Flexible terms show the flexible label. Other terms show the multiplier and the days
            // word; for example, 30 gives "30" followed by a space and the days string.
            if (data.term == FinProductData.TERM_FLEXIBLE) {
                hodlerBinding.tv.text = getString(R.string.Interest_Flexible)
            } else {
                hodlerBinding.tv.text = StringUtil.format(
                    "%d %s",
                    data.calculationPeriodMultiplier,
                    getString(R.string.investmentDays)
                )
            }
        }

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            i: Int
        ): BaseViewHolder2 {
            val holder = BaseViewHolder2(
                EarnAdapterDaysListItemBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
            )
            // Each item is a quarter of the screen width minus 56dp, so four terms fit across. For
            // example, on a 1080px screen at density 3, 56dp is 168px, giving (1080 - 168) / 4 =
            // 228px.
            val itemWidth =
                (DensityUtils.getScreenWidth() - DensityUtils.dp2Px(56f)) / 4
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = itemWidth
            holder.itemView.layoutParams = layoutParams
            return holder
        }
    }


    //***********************************
    //**** 理财产品展示相关********
    //***********************************

    /**
     * @param productItem 理财产品
     */
    fun updateProductInfo(productItem: FinHomeItem) {
        // Recomputed for each product: the account chooser is shown for every non-flexible term.
        // This overrides the visibility initViews set for the normal menu.
        mViewBinding.layoutChooseAccount.isVisible = productItem.term != FinProductData.TERM_FLEXIBLE

        //说明是vip专享
        val isNeedShowNotice =
            productItem.userTag?.tag == "VIP" && viewModel.vipState.value != null && viewModel.vipState.value != true
        mViewBinding.layoutHeadNotice.isVisible = isNeedShowNotice
        mViewBinding.layoutHeadNotice.setOnClickListener {
            WebViewActivity.start(mContext, "", ApiUrls.getReferenceH5DomainUrl("vip"))
        }

        val currency = CurrencyUtils.getDisplayName(productItem.currency)
        // A multiplier of 1 keeps the per-day title. Otherwise the number goes into the label; for
        // example, 7 gives "Est.Earnings (name/7Days)".
        if (productItem.calculationPeriodMultiplier == 1) {
            mViewBinding.tvEarnTitle.text = StringUtil.format("Est.Earnings (%s/Day)", currency)
        } else {
            mViewBinding.tvEarnTitle.text = StringUtil.format(
                "Est.Earnings (%s/%sDays)",
                currency,
                productItem.calculationPeriodMultiplier
            )
        }

        //设置产品的标签
        val tagType =
            if (fromRecommend) productItem.getTagDisplayOfRecommend(mContext) else productItem.getTagDisplay(
                mContext
            )
        // The tag display, chosen from fromRecommend, styles and fills tvUserTag.
        tagType.apply(mViewBinding.tvUserTag)
    }


    /**
     * 站内活动产品信息
     */
    fun updateActivityMenu(productItem: FinHomeItem) {
        val activityMenu = mViewBinding.earnActivityMenu
        // The activity menu shows the product's rate and its period in days; for example, a
        // multiplier of 14 gives "14" followed by the days string.
        activityMenu.tvApy.text =
            FinanceCalculator.rateStr(productItem.rateEr, productItem.currency)
        activityMenu.tvDays.text = productItem.calculationPeriodMultiplier.toString() + " " +
                getString(R.string.investmentDays)


        // Before start, the countdown runs to startTime. Before end, it runs to endTime. After
        // end, it shows the ended title with endTime. Each branch reads the clock separately.
        when {
            productItem.startTime > System.currentTimeMillis() -> {
                //活动未开始
                activityMenu.tvCountDownTitle.text = getString(R.string.investment_AvailableIn)
                activityMenu.countDownView.endTime = productItem.startTime
            }
            productItem.endTime > System.currentTimeMillis() -> {
                //倒计时在进行中
                activityMenu.tvCountDownTitle.text = getString(R.string.investment_Endsin)
                activityMenu.countDownView.endTime = productItem.endTime
            }
            else -> {
                activityMenu.tvCountDownTitle.text = getString(R.string.investment_Ended)
                activityMenu.countDownView.endTime = productItem.endTime
            }
        }
    }


    //***********************************
    //****    外部启动相关代码********
    //***********************************

    fun parseIntent(intent: Intent) {

        // Missing extras fall back to currency "USDT", earn_type 1 and product_id -1. The starters
        // below write 1 for flexible, 2 for fixed and 3 for activity products.
        val currency = intent.getStringExtra("currency") ?: "USDT"
        //这个类型的产品是哪一种
        val earnType = intent.getIntExtra("earn_type", 1)
        val productId = intent.getLongExtra("product_id", -1)

        fromRecommend = intent.getBooleanExtra("from_recommend", false)


        // Runs before the binding exists. initViews then reads earnCurrency and isEarnActivity
        // from the viewModel configured here.
        viewModel.initConfig(currency, earnType, productId)
    }


    //***********************************
    //**** viewModel 监听相关 ********
    //***********************************
    fun observeViewModel() {
        // Read once at subscription, so these observers keep the currency and activity flag the
        // screen opened with.
        val currency = viewModel.earnCurrency
        val isEarnActivity = viewModel.isEarnActivity()

        //订阅余额相关, 控制用户输入
        viewModel.availableBalanceState.observe(this) {
            // The balance is shown comma-grouped at display precision. updateInputState then runs
            // because the balance is one of the input limits.
            mViewBinding.tvBalance.text =
                NumberFormatter.of(it).precision(CurrencyUtils.getAssetDisplayPrecision(currency))
                    .comma3Style().removeEndZeros().toPlainString()

            updateInputState()
        }

        //更新VIP状态
        viewModel.vipState.observe(this) {
            // A VIP change only updates the notice and tag. Nothing is redrawn until a product is
            // selected.
            val productItem = viewModel.selectProductState.value ?: return@observe
            updateProductInfo(productItem)
        }

        //更新选择的产品
        viewModel.selectProductState.observe(this) {
            if (it == null) return@observe

            //更新产品信息
            updateProductInfo(it)

            //更新活动信息
            if (isEarnActivity) {
                // For activity products, the coupon view is shown only when promotionAssetItem is
                // present; otherwise its visibility is left as it was.
                it.promotionAssetItem?.let { asset ->
                    mViewBinding.couponView.isVisible = true
                    mViewBinding.couponView.setActiveProduct(asset)
                }
                updateActivityMenu(it)

            } else {
                // For normal products, the coupon view is always shown and set up differently for
                // fixed and flexible terms.
                mViewBinding.couponView.isVisible = true
                if (it.term == FinProductData.TERM_FIXED) {
                    mViewBinding.couponView.setFixProduct(it)
                } else {
                    mViewBinding.couponView.setFlexProduct(it)
                }
                mViewBinding.earnNormalMenu.tvEstApy.text =
                    FinanceCalculator.rateStr(it.rateEr, it.currency)
            }

            //是否是自动续期
            if (it.term == FinProductData.TERM_FLEXIBLE) {
                // Auto-renewal is hidden for flexible products and follows renewable for the
                // others. submitOrder depends on this visibility.
                mViewBinding.layoutAutoRenewal.isVisible = false
            } else {
                mViewBinding.layoutAutoRenewal.isVisible = it.renewable
            }

            // The hint shows the product's limits, which match the minimum and maximum checked in
            // updateInputState.
            mViewBinding.edtAmount.hint = it.calculateLimitStr()

            //相关规则
            mViewBinding.rulesView.setFinProduct(it)


            //更新产品额度相关信息
            mViewBinding.tvPoolSize.text = formatNumberComma3(
                removeExtraZeroAtEnd(
                    CurrencyUtils.scaleValueToAssetDisplayStr(it.currency, it.poolMaxLimitEv.toDouble())
                )
            )
            // The pool size above and the subscribed amount here are both scaled to display
            // strings, stripped of trailing zeros and comma-grouped.
            mViewBinding.tvSubscribeAmount.text = formatNumberComma3(
                removeExtraZeroAtEnd(
                    CurrencyUtils.scaleValueToAssetDisplayStr(it.currency, it.userPurchasedEv.toDouble())
                )
            )

            // All amount limits come from the product, so the input is checked again against the
            // newly selected one.
            updateInputState()
        }

        //更新账号类型, 只能是 现货账号 和 投资账号
        viewModel.payAccountState.observe(this) {
            // The same display name fills both the chooser row and the pay account row.
            mViewBinding.tvAccountName.text = AccountType.getDisplayName(mContext, it)
            mViewBinding.tvPayAccount.text = AccountType.getDisplayName(mContext, it)

            // The balance observer runs the input check again when the available balance changes.
            this.updateInputState()
        }

        //确定按钮点击, 只有符合条件的金额情况下才能激活
        mViewBinding.btnConfirm.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                // Confirm is enabled only when updateInputState found a conforming amount and the
                // product is not sold out.
                submitOrder()
            }
        })
    }


    //***********************************
    //**** 账号选择控制********
    //***********************************
    fun showAccountDialog(anchor: View) {
        // A sheet that is already showing is left alone, so repeated taps do not stack dialogs.
        if (accountDialog?.isShowing == true) return
        KeyboardUtils.hideInputKeyboard(this)

        // Spot is the default when no account has been chosen yet. It decides which check mark the
        // sheet shows.
        val curAccount = viewModel.payAccountState.value ?: AccountType.Spot
        accountDialog = AccountTypeDialog(this, curAccount)
        accountDialog?.show()
    }

    /**
     * A bottom sheet that offers the spot and investment accounts and marks the current one.
     */
    inner class AccountTypeDialog(context: Context, private val accountType: AccountType) :
        BaseBottomSheetDialog(context) {

        override fun getLayoutResId(): Int {
            return R.layout.earn_dialog_select_account_type
        }

        fun selectAccount(type: AccountType) {
            // The choice goes through the viewModel. The payAccountState observer then updates
            // both labels and runs the input check again.
            viewModel.selectPayAccount(type)
            this.dismiss()
        }

        override fun onCreateView(root: View) {
            // There are only two marks: any account other than Spot shows the investment check.
            val isSpot = accountType == AccountType.Spot
            root.findViewById<View>(R.id.check_inves_account).isVisible = !isSpot
            root.findViewById<View>(R.id.check_spot_account).isVisible = isSpot

            root.findViewById<View>(R.id.layout_spot_account).setOnClickListener {
                selectAccount(AccountType.Spot)
            }
            root.findViewById<View>(R.id.layout_inves_account).setOnClickListener {
                selectAccount(AccountType.Investment)
            }
        }
    }


    //***********************************
    //********   覆写 初始化********
    //***********************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before inflation so the viewModel has its currency and type before initViews reads
        // them.
        parseIntent(intent)

        mViewBinding = ActivityEarnTransferInBinding.inflate(this.layoutInflater)
        setContentView(mViewBinding.root)

        initViews()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The currency and product are read only in onCreate, so a page reused by the starters'
        // SINGLE_TOP and CLEAR_TOP flags opens again for the new intent.
        finish()
        startActivity(intent)
    }


    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first one right after onCreate. The observers
        // registered in initViews apply whatever arrives.
        viewModel.refreshData()
    }

    companion object {
        /**
         * @param productId 产品id
         */
        fun startFixedEarn(context: Context, currency: String, productId: Long = -1) {
            val intent = Intent(context, EarnTransferInActivity::class.java)
            intent.putExtra("currency", currency)
            // Fixed products use earn_type 2. The default productId of -1 is the same value
            // parseIntent uses when the extra is missing.
            intent.putExtra("earn_type", 2)
            intent.putExtra("product_id", productId)
            // With SINGLE_TOP and CLEAR_TOP, an existing instance is reused. onNewIntent then
            // finishes it and starts it again with the new extras.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startIfMainAccount(context, intent)
        }

        fun startFlexibleEarn(context: Context, currency: String) {
            val intent = Intent(context, EarnTransferInActivity::class.java)
            intent.putExtra("currency", currency)
            // Flexible products use earn_type 1 and send no product_id, so parseIntent falls back
            // to -1.
            intent.putExtra("earn_type", 1)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startIfMainAccount(context, intent)
        }

        /**
         * The activity group takes priority over the term; for example, a fixed-term product in
         * the activity group gets earn_type 3.
         */
        fun startEarn(context: Context, product: FinHomeItem, fromRecommend: Boolean = false) {
            val intent = Intent(context, EarnTransferInActivity::class.java)
            intent.putExtra("currency", product.currency)
            if (product.productGroup == FinProductData.PRODUCT_GROUP_TYPE_ACTIVITY) {
                intent.putExtra("earn_type", 3)
            } else {
                if (product.term == FinProductData.TERM_FIXED) {
                    intent.putExtra("earn_type", 2)
                } else {
                    intent.putExtra("earn_type", 1)
                }
            }
            intent.putExtra("from_recommend", fromRecommend)
            intent.putExtra("product_id", product.productId)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startIfMainAccount(context, intent)
        }

        fun startActivityEarn(context: Context, currency: String, productId: Long) {
            val intent = Intent(context, EarnTransferInActivity::class.java)
            intent.putExtra("currency", currency)
            // Activity products use earn_type 3 and always carry a product id.
            intent.putExtra("earn_type", 3)
            intent.putExtra("product_id", productId)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startIfMainAccount(context, intent)
        }

        private fun startIfMainAccount(context: Context, intent: Intent) {
            // Every starter goes through this check. Accounts that are not main accounts get a
            // notice dialog and the page never opens.
            if (!UserManager.getInstance().userInfo.isMainAccount) {
                CommonNoticeDialog.Builder(context)
                    .setTitle(context.getString(R.string.shareNotice))
                    .setIconRes(R.drawable.ic_trade_result_warn)
                    .setMessage(context.getString(R.string.earn_disable_subA))
                    .setBtnCloseEnable(true)
                    .build()
                    .show()
            } else {
                context.startActivity(intent)
            }
        }

    }
}
