/*
 * Settings screen where the user picks which action buttons (TP/SL, close, trailing stop, reverse)
 * appear on a contract position card, with a static sample card as a preview. onCreate fills the
 * preview with fixed placeholder text and reads the saved setting from
 * ContractPositionSettingManager. That setting drives each switch's checked state and each
 * button's visibility, and only then are the switch listeners attached. Each toggle writes through
 * the manager, which returns an updated bean, and the preview is redrawn from that bean. The
 * lifecycle and input overrides wrap their super calls with NBS instrumentation hooks.
 */
package com.selnenor.app.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import app.util2.gone
import app.util2.showOrGone
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityTradingInterfaceBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.contract.setting.ContractPositionSettingBean
import com.selnenor.app.ui.trade.contract.setting.ContractPositionSettingManager
import app.util.ColorUtils

@NBSInstrumented
class TradingInterfaceActivity : BaseActivity() {
    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityTradingInterfaceBinding

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TradingInterfaceActivity::class.java)
            // With CLEAR_TOP, if an instance already exists in the task, the activities above it
            // are cleared instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    private fun bindListener() {
        // Each switch passes its own string key to updatePositionSetting and gets back the whole
        // updated bean, so the preview reflects every flag, not just this one.
        binding.prefTPSL.switch.setOnCheckedChangeListener { _, isChecked ->
            val entity = ContractPositionSettingManager.updatePositionSetting(isChecked, "tpsl")
            binding.tpslBtn.showOrGone(isChecked)
            refreshPositionViews(entity)
        }

        binding.prefClose.switch.setOnCheckedChangeListener { _, isChecked ->
            val entity = ContractPositionSettingManager.updatePositionSetting(isChecked, "close")
            refreshPositionViews(entity)
            binding.closeBtn.showOrGone(isChecked)
        }

        binding.prefTrailingStop.switch.setOnCheckedChangeListener { _, isChecked ->
            val entity = ContractPositionSettingManager.updatePositionSetting(isChecked, "trailStop")
            refreshPositionViews(entity)
            binding.tsBtn.showOrGone(isChecked)
        }

        // Unlike the other switches, this one sets no button visibility here; the reverse views
        // are handled only by refreshPositionViews.
        binding.prefReversePostion.switch.setOnCheckedChangeListener { _, isChecked ->
            val entity = ContractPositionSettingManager.updatePositionSetting(isChecked, "reverse")
            refreshPositionViews(entity)
        }
    }

    /**
     * 更新模板相关view
     */
    private fun refreshPositionViews(entity: ContractPositionSettingBean) {
        // The manager decides how reverseIv and reverseBtn are laid out from the bean.
        ContractPositionSettingManager.updateButtonLayout(entity, binding.reverseIv, binding.reverseBtn)
        // The whole button row is hidden when isAllHide is true, for example after every switch
        // has been turned off.
        binding.buttonLayout.showOrGone(!entity.isAllHide())
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivityTradingInterfaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 隐藏掉部分内容
        binding.includeTemplate.tvShortLong.text = StringUtil.getString(R.string.placeOrderLong)
        binding.includeTemplate.airdropLayout.gone()
        binding.includeTemplate.layoutBottomButton.gone()
        binding.includeTemplate.bottomDivider.gone()
        // Numeric fields in the preview are masked with "**" because the card is only a layout
        // sample.
        binding.includeTemplate.tvRoeValue.text = "**"
        binding.includeTemplate.tvUnrealizePnlValue.text = "**"
        binding.includeTemplate.itemPnlValue.text = "**"
        binding.includeTemplate.itemValueValue.text = "**"
        binding.includeTemplate.itemMarginValue.text = "**"
        binding.includeTemplate.itemAvgPriceValue.text = "**"
        binding.includeTemplate.itemMarkOrLastValue.text = "**"
        binding.includeTemplate.itemLiqPriceValue.text = "**"
        // Red is applied only to the ROE and unrealised PnL values, matching the long sample
        // position.
        val color = ColorUtils.getColor(this, R.color.red_main)
        binding.includeTemplate.tvRoeValue.setTextColor(color)
        binding.includeTemplate.tvUnrealizePnlValue.setTextColor(color)
        binding.includeTemplate.tvRoeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // Symbol, leverage and unit suffixes are fixed sample values, not read from any market
        // data.
        binding.includeTemplate.tvSymbol.text = "ETHUSDT" + " " + StringUtil.getString(R.string.marketsPerpetual)
        binding.includeTemplate.tvLeverage.text = StringUtil.getString(R.string.tradeCross) + " " + "29X"
        binding.includeTemplate.tvRoeTitle.text = StringUtil.getString(R.string.multi_assets_margin_ratio)
        binding.includeTemplate.tvUnrealizePnlTitle.text = StringUtil.getString(R.string.accountUnrealisedPNL) + "(USD)"
        binding.includeTemplate.itemPnlTitle.text = StringUtil.getString(R.string.tradeRealisedPNL) + "(USDT)"
        binding.includeTemplate.itemValueTitle.text = StringUtil.getString(R.string.tradeSize) + "(ETH)"
        binding.includeTemplate.itemMarginTitle.text = StringUtil.getString(R.string.tradeMargin) + "(USDT)"
        // The saved setting is read once here; afterwards the beans returned by the listeners
        // drive the view.
        val entity = ContractPositionSettingManager.getPositionLayoutSetting()
        // These isChecked assignments happen before bindListener, so restoring state does not fire
        // the listeners or write the setting again.
        binding.prefTPSL.switch.isChecked = entity.showTPSL
        binding.tpslBtn.showOrGone(entity.showTPSL)

        binding.prefTrailingStop.switch.isChecked = entity.showTrailingStop
        binding.tsBtn.showOrGone(entity.showTrailingStop)

        binding.prefClose.switch.isChecked = entity.showClose
        binding.closeBtn.showOrGone(entity.showClose)

        binding.prefReversePostion.switch.isChecked = entity.showReverse
        // The reverse switch controls reverseIv here, not a button as the other switches do.
        binding.reverseIv.showOrGone(entity.showReverse)

        // Runs after the switches are set so the row and reverse views match the saved setting on
        // first display.
        refreshPositionViews(entity)
        bindListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The gesture is recorded before normal dispatch, and the return value comes from super
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Unlike the other lifecycle hooks, stop has a single instrumentation call, made before
        // super.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
