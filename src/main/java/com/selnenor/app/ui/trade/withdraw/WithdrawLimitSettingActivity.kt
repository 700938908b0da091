/*
 * Lets the user view and change their daily and per-order withdrawal limits, checked against the
 * ceiling of their KYC level. Cached data from WithdrawConfigManager fills a table of per-level
 * limits and prefills two amount fields; onResume refetches the limit model and KYC info from the
 * server. Every edit re-runs validation, which sets the error styling, the submit button state and
 * the withdrawSuspended flag. Submitting runs a fixed chain: Google 2FA binding check, a
 * confirmation dialog, then an email-plus-Google code dialog. Both the email-code request and the
 * final change send the entered amounts rounded to two decimals, and a successful change triggers
 * a refresh.
 */
package com.selnenor.app.ui.trade.withdraw

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.net.callback.ResultCallback
import app.util.ColorUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityWithdrawLimitSettingsBinding
import com.selnenor.app.manager.setting.item.KycSummaryInfo
import com.selnenor.app.manager.trade.WithdrawConfigManager
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.app.manager.trade.item.WithdrawKycLimitModel
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.kyc.KycHelper
import com.selnenor.app.ui.settings.google.GoogleRemindBindActivity
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper
import app.drawable.GradientDrawableBuilder
import kotlin.math.pow
import app.log.Toast2
import app.text.NumberFormatter
import app.text.SpanBuilder
import app.util.DrawableUtils2
import app.util.DecimalUtils
import app.util.DensityUtils

@NBSInstrumented
class WithdrawLimitSettingActivity : BaseActivity() {
    private lateinit var binding: ActivityWithdrawLimitSettingsBinding
    /**
     * Written only by updateLimitViews and read by confirmLimitChange, so it reflects the field
     * values as of the last validation.
     */
    private var withdrawSuspended = false
    /**
     * Kept so the asynchronous modifyLimit callbacks can report the code result to the open
     * dialog; cleared after a successful change.
     */
    private var verificationDialog: VerifyCodeInputHelper.VerifyCodeInputDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawLimitSettingsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after KYC or 2FA screens opened from here,
        // so the limits and KYC state are re-read.
        refreshData()
    }

    private fun refreshData() {
        // The two requests run independently and may finish in either order; each success re-runs
        // fillDefaultAmounts and updateLimitViews, so whichever arrives last decides the final
        // state. A failure leaves the views as they are.
        WithdrawConfigManager.requestKycLimitModel(object :
            ResultCallback<WithdrawKycLimitModel> {
            override fun onSuccess(data: WithdrawKycLimitModel) {
                renderKycLevelLimits()
                fillDefaultAmounts()
                updateLimitViews()
            }

            override fun onError(e: SelnenorException) {
            }
        })
        UserManager.getInstance().requestKycInfo(object : ResultCallback<Any> {
            override fun onSuccess(data: Any) {
                fillDefaultAmounts()
                updateOldKycState()
                updateLimitViews()
            }

            override fun onError(e: SelnenorException) {
            }
        })
    }

    private fun initViews() {
        // Both watchers limit input to two decimals, and any change, including setText from
        // fillDefaultAmounts, re-runs validation.
        binding.edtDailyAmount.addTextChangedListener(object :
            DecimalInputWatcher(binding.edtDailyAmount) {
            override fun afterTextChanged(s: Editable) {
                updateLimitViews()
            }
        }.apply { setInputTypeDecimal(2) })
        binding.edtPerOrderAmount.addTextChangedListener(object :
            DecimalInputWatcher(binding.edtPerOrderAmount) {
            override fun afterTextChanged(s: Editable) {
                updateLimitViews()
            }
        }.apply { setInputTypeDecimal(2) })
        val defaultTips = getString(R.string.wdlimit_withdraw_limit_tips1) + " " + getString(
            R.string.wdlimit_withdraw_limit_tips2
        )
        val highlight = getString(R.string.wdlimit_withdraw_limit_tips1)
        binding.layoutNote.background = DrawableUtils2.createSolidDrawable(
            this,
            8f,
            ColorUtils.getColor(this, R.color.background_level1)
        )
        binding.tvNote.text = SpanBuilder.create(defaultTips).addForegroundPart(
            highlight, ColorUtils.getColor(
                mContext, R.color.orange_main
            )
        ).build()
        binding.btnSubmit.setOnClickListener { confirmLimitChange() }
        // Renders from whatever model is already cached, so the screen is filled at once;
        // refreshData in onResume replaces it later. The watchers are attached first so the
        // prefill below also triggers validation.
        renderKycLevelLimits()
        updateLimitViews()
        fillDefaultAmounts()
        updateOldKycState()
    }

    /**
     * Validates both fields against the cached model and sets range texts, error backgrounds, the
     * suspension flag and the submit button. Example: KYC ceiling 10000, current daily 5000,
     * current per-order 1000, input daily 8000 and per-order 2000 gives both fields valid and
     * withdrawSuspended true. Without a model it returns early and changes nothing.
     */
    private fun updateLimitViews() {
        val kycLimitModel = WithdrawConfigManager.kycLimitModel
        if (kycLimitModel == null) {
            return
        }
        val maxDailyKycValue = kycLimitModel.currentKycLimitValue
        val maxDailyLimitValue = kycLimitModel.currentDailyLimitValue
        val maxPerLimitValue = kycLimitModel.currentPerLimitValue
        val title = getString(R.string.wdlimit_withdraw_limit_current) + ": "
        binding.tvDailyCurrent.text = title + NumberFormatter.of(maxDailyLimitValue).precision(2)
            .comma3Style().removeEndZeros().toPlainString()
        binding.tvPerOrderCurrent.text = title + NumberFormatter.of(maxPerLimitValue).precision(2)
            .comma3Style().removeEndZeros().toPlainString()
        val dailyRangeText = "0 - " + NumberFormatter.of(maxDailyKycValue).precision(2)
            .comma3Style().removeEndZeros().toPlainString()
        // Empty or unparsable text is treated through parseDoubleSafe, so an empty field counts as
        // not positive and fails validation.
        val dailyVal =
            DecimalUtils.parseDoubleSafe(binding.edtDailyAmount.text.toString())
        var dailyValid = false
        // Daily input must be above zero and at most the KYC ceiling; exactly the ceiling is
        // accepted.
        if (dailyVal > 0.0 && dailyVal <= maxDailyKycValue) {
            dailyValid = true
        }
        // Only values above the ceiling get the red error styling; zero or empty input keeps the
        // normal look but still leaves dailyValid false.
        if (dailyVal > maxDailyKycValue) {
            binding.tvDailyLimitRange.text = getString(R.string.wdlimit_current_limit_higher)
            binding.tvDailyLimitRange.setTextColor(
                ColorUtils.getColor(
                    mContext,
                    R.color.red_main
                )
            )
            binding.layoutDailyAmount.setBackgroundResource(R.drawable.edt_bg_error_corner_8dp)
        } else {
            binding.tvDailyLimitRange.text =
                getString(R.string.wdlimit_limit_range) + ": " + dailyRangeText
            binding.tvDailyLimitRange.setTextColor(
                ColorUtils.getColor(
                    mContext,
                    R.color.text_h3
                )
            )
            binding.layoutDailyAmount.setBackgroundResource(R.drawable.edt_bg_normal_corner_8dp)
        }
        val perOrderRangeText = "0 - " + NumberFormatter.of(maxDailyKycValue).precision(2)
            .comma3Style().removeEndZeros().toPlainString()
        val perOrderVal =
            DecimalUtils.parseDoubleSafe(binding.edtPerOrderAmount.text.toString())
        var perOrderValid = false
        // The per-order value must be positive and not exceed the entered daily value, so an empty
        // or zero daily field also makes the per-order field invalid.
        if (perOrderVal > 0.0 && dailyVal > 0.0 && perOrderVal <= dailyVal) {
            perOrderValid = true
        }
        if (perOrderVal > dailyVal) {
            binding.tvPerOrderLimitRange.text =
                getString(R.string.wdlimit_the_limit_range) + ": " + dailyVal
            binding.tvPerOrderLimitRange.setTextColor(
                ColorUtils.getColor(
                    mContext,
                    R.color.red_main
                )
            )
            binding.layoutPerOrderAmount.setBackgroundResource(R.drawable.edt_bg_error_corner_8dp)
        } else {
            binding.tvPerOrderLimitRange.text =
                getString(R.string.wdlimit_limit_range) + ": " + perOrderRangeText
            binding.tvPerOrderLimitRange.setTextColor(
                ColorUtils.getColor(
                    mContext,
                    R.color.text_h3
                )
            )
            binding.layoutPerOrderAmount.setBackgroundResource(R.drawable.edt_bg_normal_corner_8dp)
        }
        // Raising either limit above the current one suspends withdrawals for a while
        withdrawSuspended = dailyVal > maxDailyLimitValue || perOrderVal > maxPerLimitValue
        // The user's current limits from the model are converted with valueScale and rounded to
        // two decimals like the inputs, so rounding alone never counts as a change.
        val dailyOriginal = DecimalUtils.safeFixed(
            DecimalUtils.enlarge2Raw(
                kycLimitModel.userWithdrawDailyLimit, kycLimitModel.valueScale
            ).toDouble(),
            2
        )
        val dailyInput = DecimalUtils.safeFixed(dailyVal, 2)
        val perOriginal = DecimalUtils.safeFixed(
            DecimalUtils.enlarge2Raw(
                kycLimitModel.userWithdrawPerLimit, kycLimitModel.valueScale
            ).toDouble(),
            2
        )
        val perInput = DecimalUtils.safeFixed(perOrderVal, 2)
        val hasInputChange = !(dailyOriginal == dailyInput && perOriginal == perInput)
        // Submit is enabled only when both fields are valid and at least one differs from the
        // stored limits, so re-submitting unchanged values is blocked.
        binding.btnSubmit.isEnabled = dailyValid && perOrderValid && hasInputChange
    }

    /**
     * Overwrites both fields with the current limits whenever at least one is empty, so a single
     * filled field is replaced too. Both fields filled leaves user input untouched across
     * refreshes.
     */
    fun fillDefaultAmounts() {
        val kycLimitModel = WithdrawConfigManager.kycLimitModel ?: return
        // Prefill the current limits unless both fields already hold input
        val dailyEmpty = binding.edtDailyAmount.text.isNullOrEmpty()
        val perEmpty = binding.edtPerOrderAmount.text.isNullOrEmpty()
        if (!dailyEmpty && !perEmpty) {
            return
        }
        // Two decimals without trailing zeros and without grouping commas, so the
        // DecimalInputWatcher accepts the text; for example 5000.50 becomes 5000.5.
        val dailyPlainString = NumberFormatter.of(kycLimitModel.currentDailyLimitValue)
            .precision(2)
            .removeEndZeros().toPlainString()
        binding.edtDailyAmount.setText(dailyPlainString)
        val perPlainString = NumberFormatter.of(kycLimitModel.currentPerLimitValue)
            .precision(2)
            .removeEndZeros().toPlainString()
        binding.edtPerOrderAmount.setText(perPlainString)
    }

    /**
     * Rebuilds the level table from scratch on each call, so repeated refreshes do not duplicate
     * rows.
     */
    fun renderKycLevelLimits() {
        val cur = WithdrawConfigManager.kycLimitModel ?: return
        val parent: ViewGroup = binding.layoutKycLimitInfo
        parent.removeAllViews()
        val valueScale = cur.valueScale
        val validLevelList = cur.validLevelList
        // Row 0 is the header, rows 1..size show one level each
        for (i in 0..validLevelList.size) {
            val layoutId = if (i == 0) {
                R.layout.adapter_withdraw_kyc_item_title
            } else {
                R.layout.adapter_withdraw_kyc_item_value
            }
            val view = LayoutInflater.from(this@WithdrawLimitSettingActivity.mContext)
                .inflate(layoutId, null)
            val height = DensityUtils.dp2px(42f)
            parent.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
            val tvLevel = view.findViewById<TextView>(R.id.tv_title)
            val tvLimit = view.findViewById<TextView>(R.id.tv_value)
            if (i == 0) {
                tvLevel.text = this@WithdrawLimitSettingActivity.mContext.resources.getString(
                    R.string.h_KYCLevel
                )
                tvLimit.text = this@WithdrawLimitSettingActivity.mContext.resources.getString(
                    R.string.h_24Limit
                )
                // Only the header gets a drawable, rounded at the top, with a stroke and a filled
                // background.
                val bg: Drawable = GradientDrawableBuilder(mContext)
                    .topPartRadiusDp(8).strokeWidth(1f)
                    .strokeColor(
                        ColorUtils.getColor(
                            this@WithdrawLimitSettingActivity.mContext,
                            R.color.card_stroke
                        )
                    )
                    .solidColor(
                        ColorUtils.getColor(
                            this@WithdrawLimitSettingActivity.mContext,
                            R.color.background_level1
                        )
                    ).build()
                view.background = bg
            } else {
                val item = validLevelList[i - 1]
                val levelNameRes: Int
                // Three levels map to Unverified, Basic and Advanced; any other count names the
                // first row Unverified and every later row Verified.
                levelNameRes = if (validLevelList.size == 3) {
                    if (i == 1) {
                        R.string.h_Unverified
                    } else if (i == 2) {
                        R.string.h_BasicKYCVer
                    } else {
                        R.string.h_AdvancedKYCVer
                    }
                } else {
                    if (i == 1) {
                        R.string.h_Unverified
                    } else {
                        R.string.kyc_verified
                    }
                }
                // The level number shown is the row index, so labels run L1, L2, and so on in list
                // order.
                val levelText = String.format(
                    "L%d：%s",
                    i,
                    this@WithdrawLimitSettingActivity.mContext.resources.getString(levelNameRes)
                )
                tvLevel.text = levelText
                // Raw amounts are divided by 10^valueScale and negatives clamped to zero; for
                // example limitAmountEv 500000000 with valueScale 8 gives 5.0 before rounding.
                val limitAmount = DecimalUtils.safeFixed(
                    Math.max(item.limitAmountEv, 0L) / 10.0.pow(valueScale),
                    2
                )
                val limitText = String.format("%s %s", StringUtil.formatNumberComma3(limitAmount), "USD")
                tvLimit.text = limitText
            }
            val last = validLevelList.size - 1
            // A divider follows each value row except the last, and none follows the header.
            if (i <= last && i > 0) {
                val v = View(this@WithdrawLimitSettingActivity.mContext)
                v.setBackgroundColor(
                    ColorUtils.getColor(
                        this@WithdrawLimitSettingActivity.mContext,
                        R.color.card_stroke
                    )
                )
                val dividerHeight = DensityUtils.dp2px(0.75f)
                parent.addView(v, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight))
            }
            if (i == validLevelList.size) {
                break
            }
        }
    }

    /**
     * Chooses between two KYC displays depending on whether basic KYC is enabled.
     */
    fun updateOldKycState() {
        val userInfo = UserManager.getInstance().userInfo
        val kycSummaryInfo = userInfo.kycSummaryInfo
        val enableBasicKyc = KycHelper.isEnableBasicKyc()
        // Without basic KYC only the upgrade banner is used, hidden once advanced KYC is complete;
        // the click handler is attached either way.
        if (!enableBasicKyc) {
            if (kycSummaryInfo.advanceKycInfoBo.isKycComplete) {
                binding.headUpgradeKyc.visibility = View.GONE
            } else {
                binding.headUpgradeKyc.visibility = View.VISIBLE
            }
            binding.headUpgradeKyc.setOnClickListener(View.OnClickListener { v: View? ->
                KycHelper.gotoKyc(
                    mContext
                )
            })
            return
        }
        // The status row shows the highest completed level, checked advanced first; the upgrade
        // button is hidden only at the advanced level.
        binding.layoutOldKycState.visibility = View.VISIBLE
        if (kycSummaryInfo.advanceKycInfoBo.isKycComplete) {
            binding.tvOldKycStatus.text = mContext.getString(
                R.string.h_AdvancedKYCVer
            )
            binding.btnOldUpgradeKyc.visibility = View.GONE
        } else if (kycSummaryInfo.basicKycInfoBo.isKycComplete) {
            binding.tvOldKycStatus.text = mContext.getString(
                R.string.h_BasicKYCVer
            )
            binding.btnOldUpgradeKyc.visibility = View.VISIBLE
            binding.btnOldUpgradeKyc.setOnClickListener(View.OnClickListener { v: View? ->
                KycHelper.gotoKyc(
                    mContext
                )
            })
        } else {
            binding.tvOldKycStatus.text = mContext.getString(
                R.string.h_Unverified
            )
            binding.btnOldUpgradeKyc.visibility = View.VISIBLE
            binding.btnOldUpgradeKyc.setOnClickListener(View.OnClickListener { v: View? ->
                KycHelper.gotoKyc(
                    mContext
                )
            })
        }
    }

    /**
     * Returns true when the user has no Google authenticator bound (totp not 1) after showing a
     * prompt that opens the binding screen; callers must stop in that case.
     */
    private fun checkGoogleBindRequired(): Boolean {
        val isGoogleBound = UserManager.getInstance().userInfo.totp == 1
        if (isGoogleBound) {
            return false
        }
        CommonNoticeDialog.Builder(this)
            .setIconRes(R.drawable.ic_trade_result_warn)
            .setTitle(getString(R.string.withdraw_whitelist_google_not_bind))
            .setMessage(getString(R.string.wdlimit_change_limit_need_2fa))
            .setBtnCloseEnable(true).setBtnCallback { dialog, which ->
                GoogleRemindBindActivity.start(
                    mContext
                )
            }.build().show()
        return true
    }

    /**
     * First step of the submit chain; the confirmation message is empty unless the last validation
     * found a limit raised above its current value.
     */
    fun confirmLimitChange() {
        if (checkGoogleBindRequired()) {
            return
        }
        var msg = ""
        if (withdrawSuspended) {
            msg = getString(R.string.wdlimit_withdraw_will_suspended)
        }
        CommonNoticeDialog.Builder(this).setIconRes(R.drawable.ic_trade_result_warn)
            .setTitle(getString(R.string.wdlimit_sure_change_limit))
            .setMessage(msg)
            .setMessageTextColor(R.color.red_main)
            .setBtnText(getString(R.string.btn_confirm))
            .setBtnCloseEnable(true).setBtnCallback { dialog, which -> showVerificationDialog() }
            .build().show()
    }

    /**
     * The dialog needs both codes; its input callback passes them to submitLimitChange, and its
     * email request uses createEmailRequester.
     */
    private fun showVerificationDialog() {
        verificationDialog = VerifyCodeInputHelper.VerifyCodeDialogBuilder(mContext)
            .setInputType("email_google")
            .setInputCallback { which, emailCode, googleCode ->
                submitLimitChange(
                    emailCode,
                    googleCode
                )
            }
            .setEmailRequestCallback(createEmailRequester())
            .build().showDialog()
    }

    /**
     * Builds the function the dialog calls to send an email code. It reads the current limits and
     * the entered amounts at request time, so edits made before the request are included. With no
     * cached model nothing is sent and the callback is never invoked.
     */
    fun createEmailRequester(): Function1<VerifyCodeInputHelper.VerifyCodeCallback, Unit> {
        return { callback: VerifyCodeInputHelper.VerifyCodeCallback ->
            val kycLimitModel: WithdrawKycLimitModel? = WithdrawConfigManager.kycLimitModel
            if (kycLimitModel != null) {
                val oDailyVal = DecimalUtils.safeFixed(
                    kycLimitModel.currentDailyLimitValue, 2
                )
                val oPerOrderVal = DecimalUtils.safeFixed(
                    kycLimitModel.currentPerLimitValue, 2
                )
                val dailyVal = DecimalUtils.safeFixed(
                    binding.edtDailyAmount.text.toString(), 2
                )
                val perOrderVal = DecimalUtils.safeFixed(
                    binding.edtPerOrderAmount.text.toString(), 2
                )
                WithdrawHttpApi.requestLimitChangeEmailCode(
                    dailyVal, perOrderVal,
                    oDailyVal, oPerOrderVal,
                    LimitEmailCodeCallback(callback)
                )
            }
        }
    }

    /**
     * Sends the entered limits with both codes; null codes are sent as empty strings. Errors go
     * back to the code dialog so the user can retry.
     */
    fun submitLimitChange(emailCode: String?, googleCode: String?) {
        val dailyVal = DecimalUtils.safeFixed(binding.edtDailyAmount.text.toString(), 2)
        val perSingleVal = DecimalUtils.safeFixed(
            binding.edtPerOrderAmount.text.toString(), 2
        )
        WithdrawHttpApi.modifyLimit(
            dailyVal,
            perSingleVal,
            emailCode.orEmpty(),
            googleCode.orEmpty(),
            object : ResultCallback<String> {
                override fun onError(e: SelnenorException) {
                    cancelLoadingDialog()
                    verificationDialog?.triggerOnCodeError(e)
                }

                override fun onSuccess(data: String) {
                    // The dialog is told of success, dismissed and dropped before refreshing, so a
                    // later submission builds a new one.
                    verificationDialog?.triggerOnCodeSuccess()
                    verificationDialog?.dismiss()
                    verificationDialog = null
                    Toast2.with(this@WithdrawLimitSettingActivity)
                        .success(R.string.c2c_successful)
                    refreshData()
                }
            }
        )
    }

    companion object {
        /**
         * CLEAR_TOP with SINGLE_TOP brings back an existing instance and removes the activities
         * above it, rather than stacking a second copy.
         */
        fun start(context: Context) {
            val starter = Intent(context, WithdrawLimitSettingActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(starter)
        }
    }
}
