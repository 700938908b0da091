/*
 * Shows a bottom-sheet confirmation for a staking order, built with Compose inside a view-based
 * dialog. onCreateView first attaches Compose content that reads the observable state field. It
 * then formats the raw constructor strings (amount, APR, daily reward, receipt balance, interest
 * type) into a StakeConfirmState and assigns it, which recomposes the sheet from empty to filled.
 * The composables below render that state from top to bottom: amount header, detail rows,
 * agreement checkbox and confirm button. The confirm button stays disabled until the checkbox is
 * ticked; pressing it runs onConfirmClick and then dismisses, and dismiss clears that callback.
 */
package app.brilatia.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.selnenor.ui.SelnenorImage
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerX
import app.selnenor.ui.SpacerY
import app.selnenor.ui.StartEndTextItem
import app.selnenor.ui.UnderlinedClickableText
import app.selnenor.ui.debounceClickable
import app.selnenor.ui.selnenorColor
import app.util.NumberUtils
import app.util.currency.CurrencyUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.R
import com.selnenor.app.ui.brilatia.isP2P
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog

/**
 * 质押底部确认弹窗
 *
 * @param currencyId 质押币种 id
 * @param currencyName 质押币种名称
 * @param amount 质押金额
 * @param apr apr
 * @param estDailyRewards 每日预估收益
 * @param received 收据余额
 * @param receiptAsset 收据余额对应币种
 * @param interestType 利率类型 固定/浮动
 * @param popupType 弹窗类型
 */
class StakeBottomConfirmDialog(
    context: Context,
    private val currencyId: Int,
    private val currencyName: String,
    private val amount: String,
    private val apr: String,
    private val estDailyRewards: String,
    private val received: String,
    private val receiptAsset: String,
    private val interestType: Int,
    private val popupType: String,
) : BaseBottomSheetDialog(context) {

    /**
     * Callback run when the user confirms. dismiss sets it to null, so it has to be registered
     * again, directly or through setOnConfirmClickListener, if the same instance is shown again.
     */
    var onConfirmClick: (() -> Unit)? = null

    /**
     * Observable Compose state read by the content set in onCreateView. It stays null until
     * onCreateView finishes formatting, and while it is null the sheet composes nothing; assigning
     * it triggers recomposition.
     */
    private var state: StakeConfirmState? by mutableStateOf(null)

    fun setOnConfirmClickListener(listener: () -> Unit) {
        onConfirmClick = listener
    }

    /**
     * Nulling the callback after super.dismiss drops the reference to the caller's lambda, which
     * is why the confirm handler invokes it before calling dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        onConfirmClick = null
    }

    /**
     * onCreateView expects this layout to contain a ComposeView with the id compose_view.
     */
    override fun getLayoutResId(): Int = R.layout.empty_compose_view_mw

    /**
     * Content is attached before state is computed, so the first composition sees null and the
     * assignment at the end of this method fills it in. If compose_view is not found, the safe
     * call skips setContent; the formatting below still runs, but nothing is shown.
     */
    override fun onCreateView(root: View) {
        root.findViewById<ComposeView>(R.id.compose_view)?.setContent {
            StakeConfirmComponent(
                state,
                {
                    // Order matters here: dismiss sets onConfirmClick to null, so the callback has
                    // to be invoked first.
                    onConfirmClick?.invoke()
                    dismiss()
                },
            ) {
                // Opens the user agreement in WebViewActivity, passing the page address under the
                // url_address extra and starting the activity from the dialog's context.
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url_address", "https://www.exchange.example/announcements/onchain-earn-user-agreement")
                context.startActivity(intent)
            }
        }
        // 处理文案
        val currency = CurrencyUtils.getCurrencyByCode(currencyId)
        // The display precision of the staked currency, looked up by id, is used only for the
        // daily bonus figure.
        val precision = CurrencyUtils.getAssetDisplayPrecision(currency)
        val currencyIcon = CurrencyUtils.getIconUrl(currencyName)
        // Amount and currency name are joined with two spaces and shown as they are in the large
        // header text.
        val currencyAmount = "$amount  ${currencyName}"
        // apr is read as a fraction and scaled to a percentage. For apr "0.05", 0.05 × 100 = 5.0,
        // which safeFixed formats with 2 as its digit argument before the percent sign is
        // appended.
        val aprText = "${NumberUtils.safeFixed(NumberUtils.multiply(NumberUtils.safeDouble(apr), 100.0), 2)}%"
        val estReceiveText = "$received $receiptAsset "

        // When isP2P matches popupType, the receipt text becomes an empty string, and StakeDetail
        // treats a blank value as a signal to leave out the estimated-receipt row. Otherwise the
        // text is blank only if both received and receiptAsset are blank.
        val estReceiveStatistics = (if (isP2P(popupType)) {
            null
        } else {
            estReceiveText
        }) ?: ""
        val estReceiveCurrencyIcon = CurrencyUtils.getIconUrl(receiptAsset)
        // estDailyRewards is a per-unit figure multiplied by the staked amount, with amount parsed
        // using a 0.0 default. For example, 0.0002 × 1000 = 0.2, which is formatted at the staked
        // currency's precision and followed by two spaces and the currency name.
        val dailyBonus = NumberUtils.safeFixed(
            NumberUtils.safeDouble(estDailyRewards) * NumberUtils.safeDouble(amount, 0.0),
            precision
        ) + "  $currencyName"

        // 200 表示浮动利率
        val duration = if (interestType == 200) {
            StringUtil.getString(R.string.Interest_Flexible)
        } else {
            // Any interestType other than 200, including unknown values, is labelled as fixed.
            StringUtil.getString(R.string.Interest_Fixed)
        }
        // Assigning the finished state here recomposes the ComposeView set up above, replacing the
        // empty first frame with the filled sheet.
        state = StakeConfirmState(
            stakeCurrencyUrl = currencyIcon,
            currencyAmount = currencyAmount,
            estApr = aprText,
            estReceived = estReceiveStatistics,
            receivedCurrencyUrl = estReceiveCurrencyIcon,
            estDailyBonus = dailyBonus,
            duration = duration,
        )
    }


    /**
     * 复选框
     */
    @Composable
    private fun AgreeCheckBox(
        isChecked: Boolean,
        onAgreeToggle: () -> Unit,
        openUserAgreement: () -> Unit,
    ) {
        // The checkbox image and the main text both toggle the same flag through onAgreeToggle.
        // onLinkClick routes to openUserAgreement rather than toggling.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon follows isChecked and the image holds no state of its own, so the caller's
            // flag is the single source.
            Image(
                painter = painterResource(
                    if (isChecked) R.drawable.icon_checkbox_grey_select
                    else R.drawable.icon_checkbox_grey_unselect
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .debounceClickable { onAgreeToggle() },
                contentScale = ContentScale.Crop
            )
            SpacerX(8.dp)
            UnderlinedClickableText(
                StringUtil.getString(R.string.onchain_e_risk_ack),
                StringUtil.getString(R.string.onchain_e_risk_ack_warning),
                onClick = {
                    onAgreeToggle()
                },
                onLinkClick = {
                    openUserAgreement()
                }
            )
        }
    }

    /**
     * 确认按钮
     */
    @Composable
    private fun ConfirmBtn(enable: Boolean, onClick: () -> Unit) {
        // enable drives both the background colour and the clickable modifier, so a disabled
        // button is shown grey and does not react to taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clip(RoundedCornerShape(99.dp))
                .background(if (enable) selnenorColor.textT1 else selnenorColor.greyL2)
                .debounceClickable(
                    enabled = enable,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = StringUtil.getString(R.string.transfero_Confirm),
                color = selnenorColor.textT5,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
            )
        }
    }

    /**
     * 金额信息
     */
    @Composable
    private fun CurrencyInfo(currencyUrl: String, amount: String) {
        // Header block: a title centred above the 32dp currency icon and the amount string.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = StringUtil.getString(R.string.onchain_e_stake_total),
                color = selnenorColor.textT1,
                fontSize = 14.sp,
            )
            SpacerY(10.dp)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                SelnenorImage(
                    currencyUrl,
                    modifier = Modifier.size(32.dp)
                )
                SpacerX(10.dp)
                Text(
                    text = amount,
                    color = selnenorColor.textT1,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W700,
                )
            }
        }
    }

    /**
     * 预计收据
     */
    @Composable
    private fun EstReceivedItem(estReceived: String, iconUrl: String) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = StringUtil.getString(R.string.onchain_e_est_recvd),
                color = selnenorColor.textT2,
                fontSize = 14.sp,
            )
            // The weighted Spacer pushes the value and its 16dp asset icon to the right edge,
            // opposite the label.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = estReceived,
                    color = selnenorColor.textT1,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                )
                SpacerX(4.dp)
                SelnenorImage(iconUrl, modifier = Modifier.size(16.dp))
            }
        }
    }

    /**
     * 质押统计数据
     */
    @Composable
    private fun StakeDetail(
        estApr: String,
        estReceived: String,
        receivedCurrencyUrl: String,
        estDailyBonus: String,
        duration: String
    ) {

        // Rows are spaced 16dp apart. The estimated-receipt row is conditional, so the block shows
        // three or four rows.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            StartEndTextItem(
                startContent = StringUtil.getString(R.string.onchain_e_apr),
                endContent = estApr,
                endColor = selnenorColor.greenApp1
            )
            // A blank estReceived, which is what the P2P case produces, leaves this row out
            // entirely.
            if (estReceived.isNotBlank()) {
                EstReceivedItem(estReceived, receivedCurrencyUrl)
            }
            StartEndTextItem(
                startContent = StringUtil.getString(R.string.onchain_e_est_bonus_daily),
                endContent = estDailyBonus
            )
            StartEndTextItem(
                startContent = StringUtil.getString(R.string.investmentDuration),
                endContent = duration
            )
        }
    }

    /**
     * 质押确认
     */
    @Composable
    private fun StakeConfirmComponent(
        confirmState: StakeConfirmState?,
        onConfirm: () -> Unit,
        openUserAgreement: () -> Unit,
    ) {
        // The early return sits outside SelnenorTheme, so nothing at all is composed before state
        // exists.
        if (confirmState == null) return
        SelnenorTheme {
            // Bottom-sheet panel: only the top corners are rounded, and navigation bar insets are
            // applied before the inner 16/8/16/52dp padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(selnenorColor.bgB1)
                    .navigationBarsPadding()
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 52.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // 滑条
                Box(
                    modifier = Modifier
                        .size(width = 80.dp, height = 4.dp)
                        .clip(RoundedCornerShape(99.dp))
                        .background(selnenorColor.greyL2)
                )
                SpacerY(20.dp)
                // The amount header, detail rows, checkbox and button are spaced 24dp apart.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 金额
                    CurrencyInfo(confirmState.stakeCurrencyUrl, confirmState.currencyAmount)
                    // 质押数据信息
                    StakeDetail(
                        confirmState.estApr,
                        confirmState.estReceived,
                        confirmState.receivedCurrencyUrl,
                        confirmState.estDailyBonus,
                        confirmState.duration
                    )
                    // 用户协议勾选
                    var isChecked by remember { mutableStateOf(false) }
                    // The agreement flag is held in remembered state that starts false and is
                    // flipped by AgreeCheckBox. ConfirmBtn reads the same flag as its enable
                    // value, so the user must tick the box before confirming.
                    AgreeCheckBox(
                        isChecked,
                        {
                            isChecked = !isChecked
                        },
                        openUserAgreement
                    )
                    ConfirmBtn(
                        isChecked,
                        onConfirm,
                    )
                }
            }
        }
    }

    /**
     * Holds pre-formatted display strings built in onCreateView, which the composables show
     * without further formatting. An empty estReceived hides that row.
     */
    data class StakeConfirmState(
        val stakeCurrencyUrl: String,
        val currencyAmount: String,
        val estApr: String,
        val estReceived: String,
        val receivedCurrencyUrl: String,
        val estDailyBonus: String,
        val duration: String,
    )

}
