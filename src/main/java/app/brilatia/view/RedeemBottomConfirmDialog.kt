/*
 * A bottom-sheet dialog that shows a redemption confirmation summary in Jetpack Compose and
 * reports the user's tap on Confirm. onCreateView first installs the composable into the layout's
 * ComposeView. It then turns the RedeemConfirmData passed to the constructor into display strings
 * and stores them as a RedeemConfirmState in a Compose mutable state, which makes the content
 * recompose with the filled values. Until that store, the state is null and renderRedeemConfirm
 * draws nothing. Tapping Confirm runs the listener from setOnConfirmClickListener and then
 * dismisses the dialog, which clears that listener.
 */
package app.brilatia.view

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.ComposeView
import app.selnenor.ui.Line
import app.selnenor.ui.SelnenorImage
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerX
import app.selnenor.ui.SpacerY
import app.selnenor.ui.StartEndTextItem
import app.selnenor.ui.debounceClickable
import app.selnenor.ui.selnenorColor
import app.resource.getString
import app.util.currency.CurrencyUtils
import app.util.date.formatUTCDate
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.ui.brilatia.bean.RedeemConfirmData
import com.selnenor.app.ui.brilatia.isP2P

class RedeemBottomConfirmDialog(context: Context, private val data: RedeemConfirmData) :
    BaseBottomSheetDialog(context) {

    /**
     * Must be set before the user can tap Confirm; with no listener, a tap only dismisses the
     * dialog.
     */
    private var confirmClickListener: (() -> Unit)? = null
    /**
     * Compose-observable holder: writes through setState2 trigger recomposition of the content set
     * in onCreateView.
     */
    private val state = mutableStateOf<RedeemConfirmState?>(null)

    /**
     * Holds pre-formatted display strings. A blank conversion rate, estimated amount or rewards
     * value hides that row, and isSplitVisible toggles the divider line.
     */
    data class RedeemConfirmState(
        val currencyUrl: String,
        val currencyAmount: String,
        val currentConversionRate: String,
        val estRedeemedAmount: String,
        val estTotalRewards: String,

        val redemptionStartDate: String,
        val interestAccrualEndsFrom: String,
        val note: String,
        val isSplitVisible: Boolean,
    )

    override fun dismiss() {
        super.dismiss()
        // Cleared after super.dismiss so the dialog no longer holds the caller's lambda; showing
        // it again needs a new setOnConfirmClickListener call.
        confirmClickListener = null
    }

    /**
     * The layout must contain a ComposeView with id compose_view; if it is absent, the safe call
     * in onCreateView skips setContent and nothing renders.
     */
    override fun getLayoutResId(): Int = R.layout.empty_compose_view_mw

    @Composable
    fun renderRedeemConfirm(state: RedeemConfirmState?, onClick: () -> Unit) {
        // Returns before SelnenorTheme, so nothing is drawn while the state is still null.
        if (state == null) return
        SelnenorTheme {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(selnenorColor.bgB1)
                    .navigationBarsPadding()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 36.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Small rounded bar drawn as the sheet's top handle.
                Box(
                    modifier = Modifier
                        .size(width = 80.dp, height = 5.dp)
                        .clip(RoundedCornerShape(99.dp))
                        .background(selnenorColor.greyL2)
                )
                SpacerY(20.dp)
                Text(
                    text = getString(R.string.onchain_e_redeem_amt),
                    color = selnenorColor.textT1,
                    fontSize = 14.sp
                )
                SpacerY(10.dp)
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SelnenorImage(state.currencyUrl, modifier = Modifier.size(32.dp))
                    SpacerX(10.dp)
                    Text(
                        text = state.currencyAmount,
                        color = selnenorColor.textT1,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.W700
                    )
                }
                SpacerY(24.dp)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // takeIf yields null for a blank string, so the row is skipped; onCreateView
                    // sets these fields to "" for P2P popup types.
                    state.currentConversionRate.takeIf { it.isNotBlank() }?.let {
                        StartEndTextItem(getString(R.string.onchain_e_conv_rate), it)
                    }
                    state.estRedeemedAmount.takeIf { it.isNotBlank() }?.let {
                        StartEndTextItem(getString(R.string.onchain_e_est_redeem_amt), it)
                    }
                    // Divider between the conversion rows and the rewards and date rows, shown
                    // only for non-P2P types.
                    if (state.isSplitVisible) {
                        Line(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                        )
                    }
                    // Rewards value is drawn in the green colour, unlike the other rows.
                    state.estTotalRewards.takeIf { it.isNotBlank() }?.let {
                        StartEndTextItem(
                            getString(R.string.onchain_e_est_rewards),
                            it,
                            endColor = selnenorColor.greenApp1
                        )
                    }
                    // The two date rows have no blank check and are always shown.
                    StartEndTextItem(
                        getString(R.string.onchain_e_redeem_start),
                        state.redemptionStartDate
                    )
                    StartEndTextItem(
                        getString(R.string.onchain_e_interest_end),
                        state.interestAccrualEndsFrom
                    )

                }
                SpacerY(24.dp)
                Text(
                    text = state.note,
                    color = selnenorColor.textT2,
                    fontSize = 12.sp,
                    lineHeight = 18.sp
                )
                SpacerY(24.dp)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .clip(RoundedCornerShape(99.dp))
                        .background(selnenorColor.textT1)
                        .debounceClickable(onClick = onClick),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = getString(R.string.transfero_Confirm),
                        color = selnenorColor.textT5,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                    )
                }
            }
        }
    }

    override fun onCreateView(root: View) {
        root.findViewById<ComposeView>(R.id.compose_view)?.setContent {
            // getState reads state.value during composition, so this content recomposes once
            // setState2 stores the built state below.
            renderRedeemConfirm(getState()) {
                confirmClickListener?.invoke()
                // Runs after the listener on purpose: dismiss sets confirmClickListener to null,
                // so the reverse order would never invoke it.
                dismiss()
            }
        }
        val redeemTokenUrl: String = CurrencyUtils.getIconUrl(data.redeemToken)
        // Amount and token are joined by two spaces, e.g. amount 12.5 and token ABC give "12.5
        // ABC".
        val currencyAmount = "${data.redeemAmount}  ${data.redeemToken}"
        // For P2P types the if yields null and the elvis turns it into "", which hides the row.
        // Otherwise a rate of 1.02 from ABC to XYZ gives "1 ABC ≈ 1.02 XYZ".
        val currentConversionRate = (if (data.popupType.isP2P()) null else "1 ${data.redeemToken} \u2248 ${data.conversionRate} ${data.estRedeemToken}") ?: ""
        val estRedeemedAmount = (if (data.popupType.isP2P()) null else "${data.estRedeemAmount} ${data.estRedeemToken}") ?: ""
        // totalRewards is used as given, with no formatting or token suffix added.
        val estTotalRewards = (if (data.popupType.isP2P()) null else data.totalRewards) ?: ""
        // Both dates take the current time formatted as a UTC date plus the localized UTC label,
        // so the two rows always show the same text.
        val redemptionStartDate = "${(System.currentTimeMillis()).formatUTCDate()} (${getString(R.string.on_chain_earn_utc)})"
        val interestAccrualEndsFrom = "${(System.currentTimeMillis()).formatUTCDate()} (${getString(R.string.on_chain_earn_utc)})"
        // Only a popupType exactly equal to "RDY" selects the processing note; every other value,
        // including P2P types, gets the redeem note.
        val note = if (data.popupType == "RDY") {
            getString(R.string.onchain_e_note_proc)
        } else {
            getString(R.string.onchain_e_note_redeem)
        }
        // Same P2P test as the three fields above, so the divider disappears together with the
        // rows it separates.
        val splitVisible = !data.popupType.isP2P()
        setState2(
            RedeemConfirmState(
                redeemTokenUrl,
                currencyAmount,
                currentConversionRate,
                estRedeemedAmount,
                estTotalRewards,

                redemptionStartDate,
                interestAccrualEndsFrom,
                note,
                splitVisible
            )
        )
    }

    fun getState(): RedeemConfirmState? = state.value

    /**
     * Any caller can replace or clear the displayed state; passing null blanks the sheet content.
     */
    fun setState2(state: RedeemConfirmState?) {
        this.state.value = state
    }

    fun setOnConfirmClickListener(listener: () -> Unit) {
        this.confirmClickListener = listener
    }


}
