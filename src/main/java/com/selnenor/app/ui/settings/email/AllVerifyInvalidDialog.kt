/*
 * Shows a full-screen dialog with a card that explains that verification is not possible and gives
 * two steps to follow, then offers two pill buttons. The card is built in Compose and handed to
 * the base dialog through composeContent. The primary button closes the dialog, routes to support
 * through LinkRouter and then calls onConfirm. The secondary button calls onCancel and then closes
 * the dialog. Both callbacks default to no-ops, so callers only supply the ones they need.
 */
package com.selnenor.app.ui.settings.email

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerY
import app.selnenor.ui.selnenorColor
import com.selnenor.app.R
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.compose.FullScreenComposeDialog

/**
 * The activity is kept both for the base dialog and for LinkRouter.jumpToSupport, so the support
 * route starts from the same activity that hosts the dialog.
 */
class AllVerifyInvalidDialog(
    private val activity: Activity,
    private val onConfirm: () -> Unit = {},
    private val onCancel: () -> Unit = {},
) : FullScreenComposeDialog(activity, R.style.SelnenorFullScreenDialog) {

    // Returns a lambda rather than composing directly, so DialogContent only runs where the base
    // dialog invokes this content.
    override fun composeContent(): @Composable () -> Unit {
        return { DialogContent() }
    }

    @Composable
    fun DialogContent() {
        SelnenorTheme {
            // The backdrop fills the screen and centres the card. Its clickable is disabled with
            // an empty handler, so no action such as dismissal is bound to taps outside the card.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(enabled = false) { },
                contentAlignment = Alignment.Center,
            ) {
                // Modifier order matters here. The first 32dp padding comes before clip and
                // background, so it is a margin outside the card. The 20dp and 24dp padding after
                // the background is inset inside the card.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(selnenorColor.bgB1)
                        .padding(horizontal = 20.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.withdraw_whitelist_security_verify),
                        color = selnenorColor.textT1,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                    )

                    SpacerY(16.dp)

                    Text(
                        text = stringResource(R.string.email_change_all_verify_invalid_description),
                        color = selnenorColor.textT1,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )

                    // The 12dp gap before the first step and the 4dp gap between the steps keep
                    // the two steps visually grouped below the description.
                    SpacerY(12.dp)

                    Text(
                        text = stringResource(R.string.email_change_all_verify_invalid_step1),
                        color = selnenorColor.textT1,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )

                    SpacerY(4.dp)

                    Text(
                        text = stringResource(R.string.email_change_all_verify_invalid_step2),
                        color = selnenorColor.textT1,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )

                    SpacerY(24.dp)

                    // Contact Support 主按钮
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clip(RoundedCornerShape(99.dp))
                            .background(selnenorColor.textT1)
                            .clickable {
                                // 跳转到在线客服
                                dismiss()
                                // Order on this path: the dialog is dismissed first, the support
                                // route is started next, and onConfirm runs last.
                                LinkRouter.jumpToSupport(activity)
                                onConfirm()
                            },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The align(Center) modifier overrides the Box's TopStart alignment for
                        // this label. With 11dp padding above and below a 22sp line, the button is
                        // about 44dp tall. The 99dp corner radius is larger than half that height,
                        // so the shape is clamped to a full pill.
                        Text(
                            modifier = Modifier
                                .padding(vertical = 11.dp)
                                .align(Alignment.Center),
                            text = stringResource(R.string.email_change_contact_support),
                            style = TextStyle(
                                color = selnenorColor.textT5,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(600),
                                lineHeight = 22.sp,
                            )
                        )
                    }

                    SpacerY(12.dp)

                    // Got it 次要按钮
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clip(RoundedCornerShape(99.dp))
                            .background(selnenorColor.greyL2)
                            .clickable {
                                // This path runs the callback before dismissing, which is the
                                // reverse of the support path above.
                                onCancel()
                                dismiss()
                            },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The secondary button swaps the primary button's colours. It uses a
                        // greyL2 background with textT1 text, while the primary uses a textT1
                        // background with textT5 text.
                        Text(
                            modifier = Modifier
                                .padding(vertical = 11.dp)
                                .align(Alignment.Center),
                            text = stringResource(R.string.c2c_gotit),
                            style = TextStyle(
                                color = selnenorColor.textT1,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(600),
                                lineHeight = 22.sp,
                            )
                        )
                    }
                }
            }
        }
    }
}
