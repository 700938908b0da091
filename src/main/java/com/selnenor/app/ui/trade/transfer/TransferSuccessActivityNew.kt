/*
 * Shows the screen that confirms a finished transfer and offers a shortcut to trading the moved
 * currency. startTransfer puts the currency, the amount and the destination account's enum name
 * into the intent. onCreate reads them back to fill the title and the formatted amount, and to
 * choose which trade screen the trade-now button opens. The other lifecycle and input overrides
 * only wrap the superclass call in NBS instrumentation calls and return its result unchanged.
 */
package com.selnenor.app.ui.trade.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import app.account.service.ContractHelper
import app.account.service.SpotHelper
import app.account.service.SpotMarginHelper
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.base.BaseActivity
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils

@NBSInstrumented
class TransferSuccessActivityNew : BaseActivity() {

    companion object {
        /**
         * The extra keys written here must match the ones read in onCreate, and toAccount travels
         * as its enum name so that AccountType.fromName can rebuild it there.
         */
        fun startTransfer(context: Context, currency: String, amount: String, toAccount: AccountType) {
            val intent = Intent(context, TransferSuccessActivityNew::class.java)
            // Together with SINGLE_TOP, an instance already on the back stack is brought to the
            // top and the activities above it are finished, instead of a second copy being
            // stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("key_currency", currency)
            intent.putExtra("key_amount", amount)
            intent.putExtra("key_account", toAccount.name)
            context.startActivity(intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The begin call comes before super.onCreate and its end call comes after the listeners
        // are set, so the measured span covers the whole view setup.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_success_new)
        val currency = intent.getStringExtra("key_currency")
        val displayName = CurrencyUtils.getDisplayName(currency)
        val amount = intent.getStringExtra("key_amount")
        val toAccount = AccountType.fromName(intent.getStringExtra("key_account"))
        val titleView = findViewById<TextView>(R.id.tv_transfer_title)
        // The title joins two string resources with a comma and a space and does not depend on the
        // intent extras.
        titleView.text = "${resources.getString(R.string.startupSuccessful)}, ${resources.getString(R.string.InformationYouhav)}"
        val amountView = findViewById<TextView>(R.id.tv_transfer_amount)
        // A missing or unparsable amount goes through parseDoubleSafe. The value is then formatted
        // to the currency's asset precision, trailing zeros are removed so that 2.500 shows as
        // 2.5, and the display name is appended after a space.
        amountView.text = "${DecimalUtils.removeExtraZeroAtEnd(CurrencyUtils.rawValueToAssetDisplayStr(currency, DecimalUtils.parseDoubleSafe(amount)))} $displayName"

        findViewById<View>(R.id.btn_done).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Closes this screen without opening anything else.
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        findViewById<View>(R.id.btn_trade_now).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Spot and SpotMargin both look up the trading symbol through SpotHelper. Contract and
            // Pilot both open ContractHelper's trade screen with the same symbol. Any other
            // destination, such as Lending or BrilaTia, just closes this screen, like the done
            // button.
            when (toAccount) {
                AccountType.Spot -> {
                    SpotHelper.jumpTrade(mContext, SpotHelper.getSymbolByBaseCurrency(currency))
                }
                AccountType.SpotMargin -> {
                    SpotMarginHelper.jumpTrade(mContext, SpotHelper.getSymbolByBaseCurrency(currency))
                }
                AccountType.Contract -> {
                    ContractHelper.jumpTrade(mContext, ContractHelper.getSymbolByBaseCurrency(currency))
                }
                AccountType.Pilot -> {
                    ContractHelper.jumpTrade(mContext, ContractHelper.getSymbolByBaseCurrency(currency))
                }
                else -> {
                    finish()
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The touch is reported first, and the dispatch result still comes from the superclass.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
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
        // Unlike the other lifecycle methods, onStop has no begin and end pair; it makes one
        // instrumentation call before super.onStop.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
