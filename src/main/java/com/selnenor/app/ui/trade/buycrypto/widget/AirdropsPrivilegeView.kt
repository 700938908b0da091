/*
 * Shows a monthly airdrop card whose content depends on two requests started from init. The
 * reward-info result goes to bindRewardInfo, which switches between a hold-to-earn prompt with a
 * Web3 entry and the received amount and remaining count rows. The order reward configs are cached
 * in orderRewardConfigs and handed to AirdropConfigDialog when the prompt or the count is tapped.
 * Tapping the amount opens funds history, while a tap on the rest of the card opens Web3 only
 * while its button is visible.
 */
package com.selnenor.app.ui.trade.buycrypto.widget

import app.airdrop.AirdropConfigDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.net.callback.ResultCallback
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.reward.item.OrderRewardConfig
import com.selnenor.app.manager.reward.item.RewardInfo
import com.selnenor.app.ui.asset.FundsHistoryActivity
import com.selnenor.app.ui.main.tabwallet.web3.Web3MainActivity
import reward.RewardConfigApi
import app.text.SpanBuilder
import app.util.DecimalUtils
import app.util.ColorUtils

/**
 * Shows the monthly airdrop reward status; tapping it opens the reward details.
 */
class AirdropsPrivilegeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until getOrderRewardConfig succeeds, and while it is null, taps on the prompt or the
     * count do nothing.
     */
    private var orderRewardConfigs:List<OrderRewardConfig>? = null

    private val holdAirdropsText: TextView
    private val receiveAmountText: TextView
    private val remainCountText: TextView
    private val goWeb3Button: View

    init {
        inflate(context, R.layout.layout_buycrypto_airdrop_privilege, this)

        holdAirdropsText = findViewById(R.id.tv_hold_airdrops)
        receiveAmountText = findViewById(R.id.tv_receive_amount)
        remainCountText = findViewById(R.id.tv_remain_count)
        goWeb3Button = findViewById(R.id.btn_go_web3)

        // These placeholder texts, with "--" for the values, stay until bindRewardInfo gets a
        // non-null result.
        holdAirdropsText.text =  " · " + context.getString(R.string.buycrypto_hold_vept_monthly_air)
        receiveAmountText.text = "${context.getString(R.string.buycrypto_received_airdrop_amount)}: -- USDT"
        remainCountText.text = "${context.getString(R.string.buycrypto_remaining_count)}: --"

        holdAirdropsText.setOnClickListener(this::onHoldAirdropsClick)
        receiveAmountText.setOnClickListener{onReceiveAmountClick(context,it)}
        remainCountText.setOnClickListener(this::onRemainCountClick)
        // The listener on the whole card handles taps that the three text views, which have their
        // own listeners, do not take.
        setOnClickListener{ onGoWeb3Click(context,it)}

        // Runs last in init, so all four view fields are assigned before any callback can reach
        // bindRewardInfo.
        loadRewards()
    }


    private fun onHoldAirdropsClick( view:View){
       showRewardConfigs()
    }
    private fun onReceiveAmountClick(context: Context,view:View){
        FundsHistoryActivity.startWithOrderType(context,"0","103")
    }
    private fun onRemainCountClick(view:View){
        showRewardConfigs()
    }
    private fun onGoWeb3Click(context: Context,view:View) {
        // bindRewardInfo makes this button visible only when there are no rewards, so in that
        // state a tap on the card goes to Web3.
        if(goWeb3Button.visibility == VISIBLE)
            Web3MainActivity.start(context, 0)
    }

    /**
     * Always makes the card visible, then picks one of two layouts by monthlyRewardCount alone, so
     * a count of zero or below takes the no-rewards branch.
     */
    fun bindRewardInfo(rewardInfo: RewardInfo){
        visibility = VISIBLE

        val hasRewards = rewardInfo.monthlyRewardCount > 0

        if (hasRewards){
            val svAmount = "${DecimalUtils.removeExtraZeroAtEnd(rewardInfo.totalRewardAmount)} USDT"
            // The remaining count is monthly minus used, clamped at zero: with 5 monthly and 2
            // used it shows 3, and with 3 monthly and 5 used it shows 0 rather than -2.
            val svCount = "${(rewardInfo.monthlyRewardCount - rewardInfo.usedRewardCount).coerceAtLeast(0)}"

            val receivedText = "${context.getString(R.string.buycrypto_received_airdrop_amount)}: $svAmount"
            val remainingText = "${context.getString(R.string.buycrypto_remaining_count)}: $svCount"

            // The span parts are found by their text inside the full string, so svAmount and
            // svCount must stay substrings of receivedText and remainingText.
            receiveAmountText.text = SpanBuilder.create(receivedText)
                .addBoldPart(svAmount, ColorUtils.getColor(context,R.color.main))
                .addUnderlinePart(svAmount)
                .build()

            remainCountText.text = SpanBuilder.create(remainingText)
                .addBoldPart(svCount, ColorUtils.getColor(context,R.color.text_h1))
                .build()

            // Each branch sets all four visibilities, so a later call with the other result fully
            // replaces the earlier layout.
            holdAirdropsText.visibility = GONE
            receiveAmountText.visibility = VISIBLE
            remainCountText.visibility = VISIBLE
            goWeb3Button.visibility = GONE
        } else {
            holdAirdropsText.visibility = VISIBLE
            receiveAmountText.visibility = GONE
            remainCountText.visibility = GONE
            goWeb3Button.visibility = VISIBLE
        }
    }

    private fun loadRewards(){
        RewardConfigApi.getRewardInfo(object : ResultCallback<RewardInfo> {
            override fun onSuccess(t: RewardInfo?) {
                // On a null result or an error the placeholders stay as they are.
                t ?:return
                bindRewardInfo(t)
            }

            override fun onError(exception: SelnenorException?) {
            }

        })

        RewardConfigApi.getOrderRewardConfig(object : ResultCallback<List<OrderRewardConfig>> {
            override fun onSuccess(t: List<OrderRewardConfig>?) {
                // Stored as received, so a null success clears a list cached earlier.
                orderRewardConfigs = t
            }

            override fun onError(exception: SelnenorException?) {
            }

        })
    }

    private fun showRewardConfigs(){
        orderRewardConfigs?.let {
            val dialog = AirdropConfigDialog( context ,  it)
            dialog.show()
        }
    }
}
