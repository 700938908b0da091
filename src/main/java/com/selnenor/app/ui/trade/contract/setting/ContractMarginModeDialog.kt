/*
 * Lets the user pick single-asset or multi-assets margin mode and asks the server to switch to it.
 * onCreateView seeds a pending choice from RasManager's current mode. Taps on the two mode layouts
 * only change that flag and repaint the borders. Only the switch button calls submitSwitch, which
 * posts the request when the choice differs from the current mode. A refused switch hands its
 * failed checks to MarginModeSwitchCheckDialog; a transport or business error shows a toast and
 * leaves this dialog open.
 */
package com.selnenor.app.ui.trade.contract.setting

import app.analytics.Analytics2
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.net.callback.ResultCallback
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogContractMarginModeBinding
import com.selnenor.app.manager.funds.ras.RasManager
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.ui.trade.contract.dialog.ContractMultiAssetsRulesDialog
import com.selnenor.app.ui.trade.contract.setting.bean.MultiAssetsBean
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.text.SpanBuilder
import app.log.ToastUtil
import app.util.DensityUtils
import app.util.JsonUtil

class ContractMarginModeDialog(context: Context) : SingleBindingDialog<DialogContractMarginModeBinding>(context) {
    /**
     * The pending choice, not the account's real mode; onCreateView sets it and submitSwitch sends
     * it.
     */
    private var multiAssetsSelected: Boolean = false

    override fun getViewBinding(): DialogContractMarginModeBinding =
        DialogContractMarginModeBinding.inflate(LayoutInflater.from(context))

    /**
     * Exactly one layout gets the highlighted stroke, so this must run after every change to
     * multiAssetsSelected to keep the borders in step with the pending choice.
     */
    private fun updateModeBackground() {
        val selectedBackground = ContextCompat.getDrawable(mContext, R.drawable.shape_stroke_text_h1_corner_12dp)
        val unselectedBackground = ContextCompat.getDrawable(mContext, R.drawable.shape_stroke_dividingline_corner_12dp)
        binding.singleAssetModeLayout.background = if (multiAssetsSelected) unselectedBackground else selectedBackground
        binding.multiAssetsModeLayout.background = if (multiAssetsSelected) selectedBackground else unselectedBackground
    }

    private fun onHelpClick(view: View?) {
        // Closed before the web page opens so the dialog is not left on top of it.
        dismiss()
        val titleTarget = ""
        val linkTarget = "https://exchange.example/help-center/futures-multi-assets"
        LinkRouter.jumpH5Page(context,titleTarget,linkTarget);

    }

    fun submitSwitch() {
        // Submitting the mode the account already has just closes the dialog with no request.
        if (multiAssetsSelected == RasManager.getInstance().isMultiAssetsMode()) {
            dismiss()
            return
        }
        ActivityUtils.showLoadingDialog(mContext)
        val params = LinkedHashMap<String, String>()
        params["riskMode"] = if (multiAssetsSelected) "MULTI_ASSETS" else "SINGLE_ASSET"
        // Analytics gets its own HashMap copy of the params, widened to Any? values.
        Analytics2.eventByMap("multi_asset_switch_mode_req", HashMap<String, Any?>(params))
        HttpClientRequest.post("exchange-account/users/unified-account/switch-mode").setQueryParams(params)
            .setResponseDataType(MultiAssetsBean::class.java)
            .setCommonCallback(object : ResultCallback<MultiAssetsBean> {
                // The dialog stays open, so the user can pick again or retry; the failure event
                // records "code - message".
                override fun onError(bizException: SelnenorException) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    ToastUtil.showError(bizException.errorMsg)
                    Analytics2.eventString("multi_asset_switch_mode_fail", "${bizException.errorCode} - ${bizException.errorMsg}")
                }

                override fun onSuccess(result: MultiAssetsBean) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    dismiss()
                    // Only an explicit false opens the check dialog; any other value takes the
                    // success branch. Each check flag is likewise passed as true only when that
                    // check explicitly did not pass, e.g. positions failed and debt passed gives
                    // hasOpenPositions=true, hasDebt=false.
                    if (result.switchModeSuccess == false) {
                        MarginModeSwitchCheckDialog(
                            context,
                            multiAssetsSelected,
                            result.switchModeCheckDetail.contractOrderPositionCheckPassed == false,
                            result.switchModeCheckDetail.contractDebtCheckPassed == false
                        ).show()
                    } else {
                        ToastUtil.showSuccess(context.getString(R.string.multi_assets_switch_success))
                    }
                    // Logged for both outcomes, with the whole response serialised to JSON.
                    Analytics2.eventString("multi_asset_switch_mode_success", JsonUtil.toJson(result))
                }
            }).build().request()
    }

    /**
     * Hanging indent: the first line starts at 0 and the following lines at 11dp.
     */
    fun buildIndentedText(resId: Int): SpannableString {
        val panelContentIndentPx = DensityUtils.dp2Px(11.0f)
        val text = SpannableString(StringUtil.getString(resId))
        // One span covers the whole string, so in each paragraph the first line starts at 0 and
        // wrapped lines start at the 11dp margin.
        text.setSpan(LeadingMarginSpan.Standard(0, panelContentIndentPx), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    override fun onCreateView(view: View?) {
        // Seeding from the real mode is what makes an untouched dialog submit nothing.
        multiAssetsSelected = RasManager.getInstance().isMultiAssetsMode()
        updateModeBackground()
        binding.singleAssetTipTv.text = buildIndentedText(R.string.multi_assets_single_mode_desc)
        binding.multiAssetTipTv.text = buildIndentedText(R.string.multi_assets_multi_mode_desc)

        //防止快速重复点击，两次点击间隔需超过500ms
        var singleAssetLastClickTime = 0L
        binding.singleAssetModeLayout.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - singleAssetLastClickTime > 500) {
                singleAssetLastClickTime = currentTimeMillis
                multiAssetsSelected = false
                updateModeBackground()
            }
        }
        var multiAssetsLastClickTime = 0L
        binding.multiAssetsModeLayout.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - multiAssetsLastClickTime > 500) {
                multiAssetsLastClickTime = currentTimeMillis
                multiAssetsSelected = true
                updateModeBackground()
            }
        }

        // The guide label is formatted into the risk sentence, and the same label is then matched
        // to make it clickable. The link therefore only works if the formatted text contains the
        // label verbatim.
        var text = StringUtil.getString(R.string.multi_assets_act_risk, StringUtil.getString(R.string.multi_assets_read_guide))
        val spanText = StringUtil.getString(R.string.multi_assets_read_guide)
        val spannableString = SpanBuilder.create(text)
            .addClickPart(spanText, ContextCompat.getColor(context, R.color.text_h1), false) { view: View? -> onHelpClick(view) }
            .build()
        // Without LinkMovementMethod, the click span in this TextView would not receive touches.
        binding.tvBottomTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvBottomTip.text = spannableString

        //设置点击切换
        var switchLastClickTime = 0L
        // The throttle keeps a double tap from sending two switch requests before the loading
        // dialog appears.
        binding.switchBtn.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - switchLastClickTime > 500) {
                switchLastClickTime = currentTimeMillis
                submitSwitch()
            }
        }

        //点击弹出多资产规则弹窗
        var rulesLastClickTime = 0L
        binding.multiAssetsRulesLayout.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - rulesLastClickTime > 500) {
                rulesLastClickTime = currentTimeMillis
                // The rules dialog opens over this one without dismissing it, so the pending
                // choice survives.
                ContractMultiAssetsRulesDialog(context).show()
            }
        }
    }
}
