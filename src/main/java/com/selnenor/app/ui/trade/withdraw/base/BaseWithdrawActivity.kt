/*
 * Base screen for withdrawals: it inflates a shared frame (top bar, banner, bottom fee and
 * withdraw bar) and places the subclass's content layout inside it. Subclasses supply the view
 * model, the typed amount, address handling, the email-code callback and the actual withdraw flow.
 * A withdraw tap passes through a contract-wallet warning and a KYC limit check before
 * startWithdrawFlow runs. Address screens return through two result launchers into one shared
 * handler. The 2FA and passkey dialog references are kept in fields and cleared when an order
 * succeeds or its failure dialog is closed, while a five-second loop and each resume call
 * notifyDataChanged.
 */
package com.selnenor.app.ui.trade.withdraw.base

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.analytics.Analytics2
import androidx.core.content.ContextCompat
import app.text.NumberFormatter
import app.text.SpanBuilder
import app.util.BuildInfo
import app.util.ColorUtils
import app.util.DecimalUtils
import app.util.DrawableUtils2
import app.util.currency.CurrencyUtils
import decoration.DebouncedClickListener
import earn2.AppUrls
import ui.withdraw.WithdrawBalanceAdapter
import ui.withdraw.WithdrawWallets

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.ImageBlur
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.databinding.LayoutWithdrawAddressSecurityStateBinding
import com.selnenor.app.databinding.LayoutWithdrawBaseBinding
import com.selnenor.app.databinding.LayoutWithdrawBottomBinding
import com.selnenor.app.manager.trade.WithdrawConfigManager
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.manager.trade.withdraw.WithdrawOrder
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.ui.security.passkey.dialog.PasskeyInputDialog
import com.selnenor.app.ui.settings.SecurityActivity
import com.selnenor.app.ui.trade.withdraw.AddAddressActivity
import com.selnenor.app.ui.trade.withdraw.AddressListActivity
import com.selnenor.app.ui.trade.withdraw.WithdrawHistoryActivity
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.web.cache.PreloadManager
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * 提币公共基类
 * 提供公共UI组件、初始化和工具方法
 * 子类只需实现：
 * 1. 业务逻辑（如主网提币、链上提币等）
 * 2. 差异化UI配置
 */
@NBSInstrumented
abstract class BaseWithdrawActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException, so
     * subclasses may only touch it from initContentViews onward.
     */
    lateinit var baseBinding: LayoutWithdrawBaseBinding
    /**
     * Not inflated separately: it is the bottomSection binding nested inside baseBinding.
     */
    private lateinit var bottomBinding: LayoutWithdrawBottomBinding

    /**
     * Set by show2FAVerifyCodeDialog; showPassKeyDialog dismisses and clears it so the passkey
     * dialog replaces the 2FA one rather than stacking on it.
     */
    var verifyDialog2FA: VerifyCodeInputHelper.VerifyCodeInputDialog? = null
    /**
     * Cleared on order success and when the transfer-failure dialog is closed.
     */
    var passkeyVerifyDialog: PasskeyInputDialog? = null

    /**
     * Stays false through the first onResume so the data loaded at creation is not reloaded at
     * once; every later resume reloads.
     */
    var backOnResume = false

    var emailCodeTraceId: String = ""

    //汇率显示急缓存
    var fiatEquTime: Long = 0L
    /**
     * Cache key and timestamp used by showFiatEquivalent to skip repeated conversions of the same
     * amount.
     */
    var fiatEquTag: String = ""

    /**
     * Read once when the activity object is built.
     */
    val debugEnable = SelnenorLog.isDebug()

    /**
     * 抽象属性：内容区域布局ID
     */
    abstract val contentLayoutRes: Int

    /**
     * ViewModel
     */
    abstract val viewModel: BaseWithdrawViewModel

    /**
     * 初始化内容区域的UI组件
     */
    abstract fun initContentViews()

    /**
     * 数据变化通知
     */
    abstract fun notifyDataChanged()

    /**
     * Reached only from checkKycLimitBefore, after the contract-wallet warning and the KYC limit
     * check have both let the user continue.
     */
    abstract fun startWithdrawFlow()

    //提币地址
    abstract fun onAddressSelected(address: WithdrawAddress)

    /**
     * 获取用户输入的提币金额
     * @return 提币金额字符串
     */
    abstract val inputWithdrawAmount: String

    /**
     * 创建提币邮件发送回调（用于2FA验证）
     * 子类实现，根据不同的提币类型创建相应的回调
     *
     * @param accountType 提币类型（主网/链上/友链）
     * @return 邮件发送回调函数
     */
    abstract fun createWithdrawEmailSendCallback(accountType: WithdrawAccountType): (VerifyCodeInputHelper.VerifyCodeCallback) -> Unit

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * activity starts, as the Activity Result API requires; the currency is read from viewModel
     * when launch is called, not at registration.
     */
    val addAddressLauncher: ActivityResultLauncher<WithdrawAccountType> = registerForActivityResult(object : ActivityResultContract<WithdrawAccountType, ActivityResult>() {
        override fun createIntent(context: Context, accountType: WithdrawAccountType): Intent {
            return AddAddressActivity.createIntent(context, viewModel.withdrawCurrency, accountType)
        }

        // Returns code and data unchanged; all filtering happens in
        // handleActivityResultOnAddressSelect.
        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
            return ActivityResult(resultCode, intent)
        }
    }) { result: ActivityResult ->
        handleActivityResultOnAddressSelect(result)
    }

    /**
     * Same contract as addAddressLauncher but opens the address list; both launchers share one
     * result handler.
     */
    val addressManagerLauncher: ActivityResultLauncher<WithdrawAccountType> = registerForActivityResult(object : ActivityResultContract<WithdrawAccountType, ActivityResult>() {
        override fun createIntent(context: Context, accountType: WithdrawAccountType): Intent {
            return AddressListActivity.createIntent(context, viewModel.withdrawCurrency, accountType)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
            return ActivityResult(resultCode, intent)
        }
    }) { result: ActivityResult ->
        handleActivityResultOnAddressSelect(result)
    }

    /**
     * Replaced on each updateWithdrawWalletsView call; the withdraw button checks whatever value
     * was computed last.
     */
    var withdrawWallets: WithdrawWallets = WithdrawWallets()

    /**
     * Starts expanded; toggleWithdrawWalletsView flips it.
     */
    var isWalletListExpand = true
    /**
     * Created in initCommonViews, so it is usable only after onCreate has run that step.
     */
    lateinit var walletsAdapter: WithdrawBalanceAdapter

    override fun log(): Logger2 {
        return SelnenorLog.t("BaseWithdrawActivity")
    }

    /**
     * Order matters: the content layout must be in contentContainer before initCommonViews, which
     * searches it for layoutDepositWarn, and initCommonViews must precede initContentViews because
     * it creates walletsAdapter and sets hasInitialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化base binding
        baseBinding = LayoutWithdrawBaseBinding.inflate(layoutInflater)
        setContentView(baseBinding.root)

        // Content is inflated with attachToRoot true, so its views become children of
        // contentContainer and are found through findViewById.
        bottomBinding = baseBinding.bottomSection
        // 动态加载内容区布局
        layoutInflater.inflate(contentLayoutRes, baseBinding.contentContainer, true)

        // 初始化公共组件
        initCommonViews()

        // 初始化子类特定的UI
        initContentViews()
    }

    /**
     * Runs after onCreate, so notifyDataChanged here gives an immediate refresh that the
     * five-second loop would otherwise delay.
     */
    override fun onResume() {
        super.onResume()
        if (backOnResume) {
            viewModel.reloadData()
        }
        //切换到当前页面，更新一次价格
        notifyDataChanged()
        // Set after every resume, so any return to this screen reloads data through the view
        // model.
        backOnResume = true
    }

    /**
     * Called from onCreate; it uses viewModel, so the subclass's viewModel must already be
     * available at that point.
     */
    fun initCommonViews() {

        //预加载FAQ页面
        PreloadManager.preloadUrl(AppUrls.getWithdrawFaqUrl())

        // FAQ按钮
        baseBinding.btnFaq.setOnClickListener {
            // Analytics event is sent before the FAQ page opens; the URL was preloaded just above.
            Analytics2.click("withdraw", "withdraw_FAQ")
            WebViewActivity.start(
                this,
                getString(R.string.c2c_faq),
                AppUrls.getWithdrawFaqUrl()
            )
        }

        // 历史记录按钮
        baseBinding.btnHistory.setOnClickListener {
            Analytics2.click("withdraw", "withdraw_viewhistory")
            WithdrawHistoryActivity.start(this)
        }

        // 提币按钮
        bottomBinding.btnWithdraw.setOnClickListener(object : DebouncedClickListener() {
            // The debounced listener guards against repeated taps starting the check chain several
            // times.
            override fun doClick(v: View) {
                onClickWithdrawBtn()
            }
        })

        // isInternalWithdraw is open, so a subclass override already takes effect here during
        // onCreate.
        walletsAdapter = WithdrawBalanceAdapter(this, viewModel, isInternalWithdraw())

        // 更新头部标题
        viewModel.currencyState.observe(this) { currency ->
            val displayName = CurrencyUtils.getDisplayName(currency)
            // Title is the localized withdraw label, a space, then the currency's display name,
            // refreshed on each currency change.
            baseBinding.topBar.setTitle(getString(R.string.withdrawTitle) + " " + displayName)
        }

        initPartTopBanner()
        initPartDepositState()

        // 每5秒刷新一次数据
        lifecycleScope.launch {
            // lifecycleScope is cancelled only on destroy, so the loop keeps ticking while the
            // activity is stopped; the first tick comes after a full 5000 ms delay.
            while (isActive) {
                delay(5000)
                notifyDataChanged()
            }
        }

        // Set only after the observers, adapter and loop are in place.
        viewModel.hasInitialized = true
    }

    fun initPartDepositState() {
        // findViewById returns null when the subclass layout has no layoutDepositWarn, and the
        // observer below then does nothing.
        val layoutDepositWarn = baseBinding.contentContainer.findViewById<View>(R.id.layoutDepositWarn)
        viewModel.depositState.observe(this) { show ->
            if (layoutDepositWarn != null) {
                // A true value hides the warning and false shows it.
                layoutDepositWarn.visibility = if (show) View.GONE else View.VISIBLE
            }
        }
    }

    fun initPartTopBanner() {
        val layoutTopBanner = baseBinding.layoutTopBanner
        val tvTopBanner = baseBinding.tvTopBanner
        val btnCloseBanner = baseBinding.btnCloseBanner
        // Rounded solid background with an 8f corner value, built once before the observer is
        // attached.
        layoutTopBanner.background = DrawableUtils2.createSolidDrawable(
            this, 8f,
            ContextCompat.getColor(mContext, R.color.card_tag_ahead1)
        )
        // The banner title last closed is stored in preferences; the banner shows only when the
        // current title differs. Example: closing "A" stores "A", so a later config with "A"
        // leaves the layout untouched while "B" shows it again.
        viewModel.bannerState.observe(this) { config ->
            if (PreferenceCache.get("selnenor_app_settings").getString("withdraw_close_banner", "") != config.bannerTitle) {
                layoutTopBanner.visibility = View.VISIBLE
                // The listener is reinstalled on each emission so it stores the title of the
                // config now shown.
                btnCloseBanner.setOnClickListener {
                    layoutTopBanner.visibility = View.GONE
                    PreferenceCache.get("selnenor_app_settings")
                        .saveString("withdraw_close_banner", config.bannerTitle)
                }
                tvTopBanner.text = config.bannerTitle
                layoutTopBanner.setOnClickListener(object : DebouncedClickListener() {
                    override fun doClick(v: View) {
                        // An empty link makes the banner tap do nothing.
                        if (!TextUtils.isEmpty(config.bannerLink)) {
                            WebViewActivity.start(mContext, "", config.bannerLink)
                        }
                    }
                })
            }
        }
    }

    /**
     * 显示标签提示蒙版
     */
    fun showTagReminderOverlay() {
        // 显示背景为当前页面的模糊效果
        applyBlurBackgroundForTagOverlay()

        // The overlay appears at once while the blurred background is still being built in a
        // coroutine, so the background arrives slightly later.
        baseBinding.layoutWarnOverlayContainer.visibility = View.VISIBLE

        // 使用全局背景色作为蒙版颜色，透明度为90%
        val backgroundColor = ContextCompat.getColor(this, R.color.background_level1)
        // Mask is the page background color at 0.9 alpha.
        val maskColor = ColorUtils.createColorWithAlpha(backgroundColor, 0.9f)
        baseBinding.layoutWarnOverlayContent.delegate.setBackgroundColor(maskColor)
        // The delegate needs update after setBackgroundColor for the new color to be applied.
        baseBinding.layoutWarnOverlayContent.delegate.update()

        // 设置关闭按钮
        baseBinding.btnCloseOverlay.setOnClickListener {
            // Closing only hides the container; the blurred drawable stays set as its background.
            baseBinding.layoutWarnOverlayContainer.visibility = View.GONE
        }
    }

    /**
     * 对当前页面进行模糊处理作为蒙版背景
     */
    fun applyBlurBackgroundForTagOverlay() {
        // The bitmap is captured from the view on the main thread, blurred on Dispatchers.Default,
        // and the drawable is assigned back on the main thread once withContext returns.
        lifecycleScope.launch {
            try {
                // 获取基础内容区域的Bitmap
                val bitmap = ImageUtil.createBitmapFromView(baseBinding.layoutNormalContentContainer, ContextCompat.getColor(this@BaseWithdrawActivity, R.color.background_level0), 0.2f)
                val contentBitmap = withContext(Dispatchers.Default) {
                    // 对Bitmap进行模糊处理
                    val blurredBitmap = ImageBlur.blur(bitmap,
                        1.0f,
                        5
                    )

                    // 回收原始bitmap
                    if (bitmap != blurredBitmap) {
                        // The source is recycled only when blur returned a new bitmap; if blur
                        // handed back the same instance, recycling it would free the bitmap the
                        // drawable uses.
                        bitmap.recycle()
                    }

                    // 创建Drawable
                    BitmapDrawable(resources, blurredBitmap)
                }

                baseBinding.layoutWarnOverlayContainer.background = contentBitmap
            } catch (e: Exception) {
                // On failure the overlay keeps its previous background.
                log().e(e, "Failed to create blur background")
            }
        }
    }

    fun onClickWithdrawBtn() {
        Analytics2.click("withdraw", "withdraw_withdrawbutton")
        // The KYC check runs only from the warning helper's continue callback.
        WithdrawUiHelper.checkContractWalletWarning(this, withdrawWallets) {
            checkKycLimitBefore()
        }

    }

    fun checkKycLimitBefore() {
        // The amount is read from the subclass at tap time, not cached.
        WithdrawUiHelper.checkKycLimitBefore(this, viewModel.withdrawCurrency, inputWithdrawAmount, { startWithdrawFlow() })
    }

    fun handleActivityResultOnAddressSelect(result: ActivityResult?) {
        try {
            // A returned address is used only when the whitelist lock time is zero or less, the
            // result is RESULT_OK and the intent carries key_address_result.
            if (WithdrawConfigManager.whiteListConfig.withdrawLockTime <= 0 && result != null && result.resultCode == RESULT_OK && result.data != null && result.data!!.hasExtra("key_address_result")) {

                //获得返回地址
                val address = result.data!!.getParcelableExtra<WithdrawAddress>("key_address_result")

                // If the extra is present but unparcels to null, address!! throws, the catch
                // absorbs it, and no address is selected.
                onAddressSelected(
                    address!!
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Flips the flag and arrow icon, then recomputes the list, so collapsing also refreshes the
     * wallet data.
     */
    fun toggleWithdrawWalletsView(recyclerView: RecyclerView, imgView: ImageView) {
        isWalletListExpand = !isWalletListExpand
        imgView.setImageResource(
            if (isWalletListExpand) R.drawable.ic_basic_arrow_small_up else R.drawable.ic_basic_arrow_small_down
        )
        updateWithdrawWalletsView(recyclerView)
    }

    fun updateWithdrawWalletsView(recyclerView: RecyclerView) {
        // Recomputed from the view model each time and stored, so the contract-wallet warning sees
        // the latest split.
        withdrawWallets = viewModel.calculateWithdrawWallet()
        // Cost is calculated against the current typed amount at the view model's precision.
        withdrawWallets.calculateCost(
            DecimalUtils.parseDoubleSafe(inputWithdrawAmount), viewModel.getPrecision()
        )

        // The list shows only when expanded and non-empty; otherwise it is hidden even if
        // expanded.
        if (isWalletListExpand && withdrawWallets.list.isNotEmpty()) {
            recyclerView.adapter = walletsAdapter
            walletsAdapter.setData(withdrawWallets.list)
            recyclerView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * The passkey dialog is returned by the helper and stored so success and error paths can
     * dismiss it.
     */
    fun showPassKeyDialog(eventType: String, digest: String, inputCallback: ((PasskeyVerifyBean, PublicKeyCredential) -> Unit)?, changeMethodCallback: (() -> Boolean)? = null) {
        verifyDialog2FA?.dismiss()
        verifyDialog2FA = null
        passkeyVerifyDialog = WithdrawUiHelper.showPassKeyDialog(this, eventType, digest, inputCallback, changeMethodCallback)
    }

    /**
     * Both dialogs are dismissed and cleared before the success UI; the helper gets a callback
     * that reloads the withdraw config.
     */
    fun handleWithdrawOrderSuccess(data: WithdrawOrder, travelRuleValidRequest: JSONObject? = null) {
        verifyDialog2FA?.dismiss()
        verifyDialog2FA = null
        passkeyVerifyDialog?.dismiss()
        passkeyVerifyDialog = null
        WithdrawUiHelper.handleWithdrawOrderSuccess(this, data, viewModel.isVerifyEmailCode, travelRuleValidRequest, { viewModel.loadWithdrawConfig() })
    }

    /**
     * 提币错误
     */
    fun handleWithdrawOrderError(e: SelnenorException) {
        // The helper receives the dialogs as they are now; the failure dialog's close callback
        // then dismisses and clears both fields.
        WithdrawUiHelper.handleWithdrawOrderError(this, e, verifyDialog2FA, passkeyVerifyDialog, { msg: String ->
            // 显示提币失败对话框
            WithdrawUiHelper.showTransferFailDialog(this, msg, {
                this.passkeyVerifyDialog?.dismiss()
                this.passkeyVerifyDialog = null
                this.verifyDialog2FA?.dismiss()
                this.verifyDialog2FA = null
            })
        })
    }

    fun setEdtTextFace(edt: EditText, resId: Int) {
        // Resources.getFont(int) exists only from API 26; below that the typeface is left as it
        // was.
        if (BuildInfo.AT_LEAST_26) {
            val boldTypeface = resources.getFont(resId)
            edt.typeface = boldTypeface
        }
    }

    /**
     * The base value is false; subclasses can override it, and it picks the adapter mode and the
     * whitelist tip.
     */
    open fun isInternalWithdraw(): Boolean {
        return false
    }

    /**
     * Unlike showPassKeyDialog this does not dismiss an open passkey dialog; it only replaces the
     * verifyDialog2FA reference.
     */
    fun show2FAVerifyCodeDialog(accountType: WithdrawAccountType, passkeyBigAmountCheck: Boolean,
                             inputCallback: ((method: String, code: String) -> Unit)?,
                             passKeyCallback: (() -> Unit)? = null) {
        // Email and passkey availability come from the view model, and the email-send callback
        // comes from the subclass for the given account type.
        verifyDialog2FA = WithdrawUiHelper.show2FAVerifyCodeDialog(
            this,
            viewModel.isVerifyEmailCode,
            viewModel.isPassKeyEnable(),
            passkeyBigAmountCheck,
            createWithdrawEmailSendCallback(accountType),
            inputCallback,
            passKeyCallback
        )
    }

    /**
     * 金额的法币折算显示，同一金额10秒内不重复计算
     */
    fun showFiatEquivalent(tv: TextView, currency: String, amount: Double) {
        // Key is currency and amount joined, e.g. "BTC" and 0.5 give "BTC0.5"; the cache is shared
        // by the whole activity, not kept per TextView.
        val tag = currency + amount
        // A repeat of the same key within 10000 ms returns early and leaves the TextView as it
        // was.
        if (fiatEquTag == tag && System.currentTimeMillis() - fiatEquTime < 10000) {
            return
        }
        fiatEquTag = tag
        fiatEquTime = System.currentTimeMillis()
        val sb = WithdrawUiHelper.calculateFiatValueStr(currency, amount)
        // An empty result hides the view instead of showing blank text.
        if (sb.isEmpty()) {
            tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
            tv.text = sb
        }
    }

    /**
     * 更新底部按钮状态
     * @param enableWithdraw 按钮是否可用
     * @param feeAmountStr 手续费文本
     * @param receiveAmountStr 到账金额文本
     * @param receiveAmountValid 到账金额是否有效（用于颜色设置）
     */
    fun updateBottomBtnState(enableWithdraw: Boolean, feeAmountStr: String, receiveAmountStr: String, receiveAmountValid: Boolean) {
        // The receive color switches between theme_main and text_h1 based on receiveAmountValid.
        bottomBinding.btnWithdraw.isEnabled = enableWithdraw
        bottomBinding.tvBottomFee.text = feeAmountStr
        bottomBinding.tvBottomReceive.text = receiveAmountStr
        bottomBinding.tvBottomReceive.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (receiveAmountValid) R.color.theme_main else R.color.text_h1
            )
        )
        // The fee row is hidden whenever the fee text is empty.
        bottomBinding.layoutFeesValue.visibility = if (feeAmountStr.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 更新冻结资产
     */
    fun updateFrozenAssets(layoutFrozen: View?, tvFrozen: TextView?) {
        // Either view missing means the subclass layout lacks the frozen section, so nothing is
        // updated.
        if (layoutFrozen == null || tvFrozen == null) return
        
        val frozenUsd = viewModel.calculateFrozenExcludeWithdrawUsd()
        // Zero or negative frozen value hides the row; a positive one is shown to two decimal
        // places.
        if (frozenUsd <= 0) {
            layoutFrozen.visibility = View.GONE
        } else {
            layoutFrozen.visibility = View.VISIBLE
            tvFrozen.text = NumberFormatter.of(frozenUsd)
                .precision(2)
                .toPlainString()
        }
    }

    /**
     * 更新提币限制文本
     */
    fun updateWithdrawLimit(tvLimit: TextView?) {
        // A missing view means no limit text is filled.
        if (tvLimit == null) return
        WithdrawUiHelper.fillKycLimit(tvLimit)
    }

    fun updateWhitelistState(binding: LayoutWithdrawAddressSecurityStateBinding) {
        // With the whitelist already on, the section is hidden and no listeners are set.
        if (WithdrawConfigManager.whiteListConfig.withdrawWhitelist) {
            binding.root.visibility = View.GONE
            return
        }
        // The bottom-sheet tip depends on internal versus external withdrawal.
        val tips = if (isInternalWithdraw()) {
            getString(R.string.withdraw_whitelist_whitelist_inner_tip)
        } else {
            getString(R.string.withdraw_whitelist_whitelist_enable_tip)
        }
        binding.root.visibility = View.VISIBLE
        binding.btnEnableWhitelist.setOnClickListener { SecurityActivity.start(this) }

        val why = getString(R.string.withdraw_whitelist_whitelist_recommend_list)
        // The "why" text is substituted into the recommend string, and then only that substring
        // gets the dashed-line style.
        val recommend = getString(R.string.withdraw_whitelist_whitelist_recommend, why)
        val recommendText = SpanBuilder.create(recommend).addDashlinePart(why).build()

        binding.tvWhitelistDesc.text = recommendText

        // Tapping the description opens a bottom tip with the tip text chosen above.
        binding.tvWhitelistDesc.setOnClickListener {
            DialogUtils.showBottomTips(
                this,
                getString(R.string.withdraw_whitelist_whitelist),
                tips
            )

        }
    }
}
