/*
 * Shows a Compose result screen for an earn action. Its arguments arrive as one Parcelable Args
 * extra built by start. onCreate reads the extra, closes the screen if it is absent and maps
 * earnType to a ResultState. It then passes three callbacks to BrilaTiaResultComponent: one
 * finishes, one opens a web page, and one hands the same Args to startEarnFlow, which opens the
 * redeem or stake activity. Lifecycle, touch and key overrides wrap the superclass calls with
 * instrumentation calls.
 */
package com.selnenor.app.ui.brilatia

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.compose.setContent
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.web.WebViewActivity
import earn2.AppUrls

@NBSInstrumented
class SelnenorBrilaTiaResultActivity : BaseActivity() {
    companion object{
        fun start(context: Context,
                  earnType: BrilaTiaType, productId: Long,
                  currency: Int,
                  currencyName: String,
                  protocol: String,
                  receiptAsset: String, term: Int, popupType: String, bonusApy: Double){
            context.startActivity(Intent(context, SelnenorBrilaTiaResultActivity::class.java).apply {
                // earnType travels as its value string, which onCreate compares with
                // BrilaTiaType.Redeem.value.
                putExtra("extra_args", Args(earnType.value, productId, currency, currencyName, protocol, receiptAsset, term, popupType, bonusApy))
            })
        }
    }

    /**
     * Only two states exist, so the when in startEarnFlow needs no else branch. toString gives
     * short labels.
     */
    sealed interface ResultState {
        data object RedeemState : ResultState {
            override fun toString(): String = "Redeem"
        }

        data object StakeState : ResultState {
            override fun toString(): String = "Stake"
        }
    }

    data class Args(val earnType: String,
                    val productId: Long,
                    val currency: Int,
                    val currencyName: String,
                    val protocol: String,
                    val receiptAsset: String,
                    val term: Int,
                    val popupType: String,
                    val bonusApy: Double) : Parcelable {
        /**
         * Field order here must match the read order in createFromParcel. A new field has to go in
         * the same place in both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.earnType)
            dest.writeLong(productId)
            dest.writeInt(currency)
            dest.writeString(currencyName)
            dest.writeString(protocol)
            dest.writeString(receiptAsset)
            dest.writeInt(term)
            dest.writeString(popupType)
            dest.writeDouble(bonusApy)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                // Each !! throws if its string came back null. The constructor only accepts
                // non-null Strings, so a parcel written by writeToParcel reads back whole.
                return Args(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both targets get the same arguments except earnType, which state already carries.
     */
    fun startEarnFlow(state: ResultState, args: Args){
        when (state) {
            ResultState.RedeemState -> {
                SelnenorBrilaTiaRedeemActivity.start(this, args.productId,
                    args.currency,
                    args.currencyName,
                    args.protocol,
                    args.receiptAsset, args.term, args.popupType, args.bonusApy)
            }

            ResultState.StakeState -> {
                SelnenorBrilaTiaStakeActivity.start(this, args.productId, args.currency, args.currencyName, args.protocol,
                    args.receiptAsset, args.term, args.popupType, args.bonusApy)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        val args = run {
            // API 33 and above use the typed getParcelableExtra. Older versions read an untyped
            // Parcelable and cast it, which gives null on a wrong type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra("extra_args", Args::class.java)
            } else {
                (intent?.getParcelableExtra<Parcelable>("extra_args")) as? Args
            }
        } ?: run {
            // A missing or wrong-typed extra closes the screen. The create-end instrumentation
            // call runs before the early return so that it pairs with the begin call.
            finish()
            NBSAppInstrumentation.activityCreateEndIns();
            return
        }
        // Only an exact match with BrilaTiaType.Redeem.value gives RedeemState. Any other string
        // falls through to StakeState.
        val state = if (args.earnType == BrilaTiaType.Redeem.value) ResultState.RedeemState else ResultState.StakeState
        setContent {
            // The callbacks, in order, close this screen, open the earnings URL in WebViewActivity
            // with an empty string as its second argument, and, as the trailing lambda, rerun the
            // earn flow with the same state and args.
            BrilaTiaResultComponent(state, {
                finish()
            }, {
                WebViewActivity.start(this@SelnenorBrilaTiaResultActivity, "", AppUrls.getMyEarningUrlWithOrderTab())
            }){
                startEarnFlow(state, args)
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Each override below only adds instrumentation around the superclass call. onStop reports
     * before calling super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
