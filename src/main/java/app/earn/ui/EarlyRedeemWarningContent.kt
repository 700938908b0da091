/*
 * Draws the body of a top-rounded panel that warns about early redemption: a handle bar, a
 * decorative icon, three text blocks and a cancel/confirm button row. It keeps no state, and each
 * callback is only attached to one button, so what a choice does, including closing the panel, is
 * up to the caller.
 */
package app.earn.ui

import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selnenor.app.R
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerY
import app.selnenor.ui.debounceClickable
import app.selnenor.ui.selnenorColor

/**
 * 提前赎回警示弹窗内容：警示图标、说明文字，以及取消 / 确认两个按钮。
 */
@Composable
fun EarlyRedeemWarningContent(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    SelnenorTheme {
        // Clip comes before background so the fill gets the rounded top corners. The background is
        // drawn before navigationBarsPadding, so the fill extends under the navigation bar and the
        // 16/8/16/32dp padding is added on top of that inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(selnenorColor.bgB1)
                .navigationBarsPadding()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 顶部 handle (居中 80×4 灰色横条)
            Box(
                modifier = Modifier
                    .size(width = 80.dp, height = 4.dp)
                    .clip(RoundedCornerShape(99.dp))
                    .background(selnenorColor.greyL2),
            )
            // Fixed gaps set the vertical spacing: 20dp after the handle, 15dp after the icon, 4dp
            // between the two top texts, 15dp before the note and 24dp before the buttons.
            SpacerY(20.dp)
            // 橙色警示图标 (80×80)
            Image(
                painter = painterResource(R.drawable.ic_warning_orange),
                contentDescription = null,
                modifier = Modifier.size(80.dp),
            )
            SpacerY(15.dp)
            Text(
                text = stringResource(R.string.fin_earlyrede),
                color = selnenorColor.textT1,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            SpacerY(4.dp)
            // TextAlign.Center centers the lines inside this text's own width, while the Column's
            // alignment centers the block as a whole.
            Text(
                text = stringResource(R.string.fin_earlyreconf),
                color = selnenorColor.textT2,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
            )
            SpacerY(15.dp)
            // This note fills the full width, so the Column's centering has no effect on it and
            // its lines start at the start edge.
            Text(
                text = stringResource(R.string.earn_early_redeem_note),
                modifier = Modifier.fillMaxWidth(),
                color = selnenorColor.textT2,
                fontSize = 12.sp,
                lineHeight = 18.sp,
            )
            SpacerY(24.dp)
            // 底部双按钮：取消 / 确认，各占一半宽度
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each box takes weight(1f) of the width left after the 20dp gap. On a 360dp
                // screen, the 16dp side padding leaves 328dp, so each button is (328 - 20) / 2 =
                // 154dp wide. The 99dp clip before the background makes each box a pill.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(99.dp))
                        .background(selnenorColor.greyL2)
                        .debounceClickable(onClick = onCancel),
                    contentAlignment = Alignment.Center,
                ) {
                    // The cancel box has no fixed height, so its height comes from this label's
                    // 12dp top and bottom padding plus the label's line height.
                    Text(
                        text = stringResource(R.string.btn_cancel),
                        modifier = Modifier.padding(vertical = 12.dp),
                        style = TextStyle(
                            color = selnenorColor.textT1,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
                // The confirm box is fixed at 44dp tall. Its fill is the textT1 color, which the
                // cancel label uses for its text.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(99.dp))
                        .background(selnenorColor.textT1)
                        .debounceClickable(onClick = onConfirm),
                    contentAlignment = Alignment.Center,
                ) {
                    // The click handler is on the enclosing box, so a tap anywhere on the pill
                    // triggers onConfirm, not just a tap on this label.
                    Text(
                        text = stringResource(R.string.btn_confirm),
                        modifier = Modifier.padding(vertical = 12.dp),
                        style = TextStyle(
                            color = selnenorColor.textT5,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
            }
        }
    }
}
