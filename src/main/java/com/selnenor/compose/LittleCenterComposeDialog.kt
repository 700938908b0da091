/*
 * Shows a centered card over a full-screen dialog window, built from an Args value of resource ids
 * and callbacks. composeContent returns a lambda that renders the card inside the app theme: an
 * optional icon, a title, an optional subtitle, a confirm button and an optional cancel button.
 * Optional parts are skipped when their id is -1. Each button runs its callback and then dismisses
 * the dialog. The back key runs the parent's handling first and then the Args back callback.
 */
package com.selnenor.compose

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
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
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerY
import app.selnenor.ui.selnenorColor
import com.selnenor.app.R

class LittleCenterComposeDialog(
    context: Context,
    private val data : Args,
) : FullScreenComposeDialog(context, R.style.SelnenorFullScreenDialog){

    override fun composeContent(): @Composable () -> Unit {
        // The lambda captures the constructor's Args, so every render of it shows the same
        // resource ids and callbacks.
        return { DialogContent(data) }
    }

    @Composable
    private fun DialogContent(args: Args) {
        SelnenorTheme {
            // This Box fills the screen and centers the card. Its clickable is disabled with an
            // empty body, so taps outside the card run no action.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(enabled = false) { },
                contentAlignment = Alignment.Center) {
                // Modifier order matters here. The 32dp padding comes before clip and background,
                // so it stays as a transparent margin and the card is the screen width minus 64dp.
                // The second padding comes after the background, so the content sits 20dp and 24dp
                // inside the colored area.
                Column(

                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(selnenorColor.bgB1)
                        .padding(horizontal = 20.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // -1 means no icon, so both the image and its 8dp gap are skipped.
                    if (args.iconRes != -1) {
                        Image(
                            painter = painterResource(id = args.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(96.dp)
                        )
                        SpacerY(8.dp)
                    }
                    // mainTitleRes has no default and is not checked, so callers must pass a real
                    // string id.
                    Text(
                        text = stringResource(args.mainTitleRes),
                        color = selnenorColor.textT1,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700
                    )

                    // The spacer is inside the condition, so no empty gap is left when there is no
                    // subtitle.
                    if(args.subtitleRes != -1){
                        SpacerY(8.dp)
                        Text(
                            text = stringResource(args.subtitleRes),
                            color = selnenorColor.textT1,
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    SpacerY(24.dp)
                    // The 99dp radius is more than half the button height (about 22dp of padding
                    // plus a 22sp line), and the shape clamps it, so the ends draw as full
                    // semicircles.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clip(RoundedCornerShape(99.dp))
                            .background(selnenorColor.textT1)
                            .clickable {
                                // The callback runs before dismiss. If it throws, the dialog stays
                                // open.
                                args.confirmAction()
                                dismiss()
                            },
                        contentAlignment = Alignment.TopStart
                    ) {

                        // align(Center) on the Text overrides the Box's TopStart, so the label is
                        // centered in the pill.
                        Text(
                            text = stringResource(id = args.confirmTipsRes),
                            Modifier
                                .padding(
                                    vertical = 11.dp
                                )
                                .align(Alignment.Center),
                            style = TextStyle(
                                color = selnenorColor.textT5,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(600),
                                lineHeight = 22.sp,
                            )
                        )
                    }
                    // Without a cancel id, the confirm button and the back key are the only ways
                    // to close the dialog from its own controls.
                    if (args.cancelTipsRes != -1) {
                        SpacerY(12.dp)

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clip(RoundedCornerShape(99.dp))
                                .background(selnenorColor.greyL2)
                                .clickable {
                                    args.cancelAction()
                                    dismiss()
                                },
                            contentAlignment = Alignment.TopStart
                        ) {

                            Text(
                                text = stringResource(id = args.cancelTipsRes),
                                Modifier
                                    .padding(
                                        vertical = 11.dp
                                    )
                                    .align(Alignment.Center),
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

    /**
     * super runs first, so the callback adds to the default back handling rather than replacing
     * it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        data.onBackPressed()
    }

    /**
     * Ids set to -1 mark optional parts as absent. Only mainTitleRes and confirmTipsRes must be
     * given, and the callbacks default to no-ops.
     */
    data class Args(
        val iconRes: Int = -1,
        @StringRes
        val mainTitleRes: Int,
        @StringRes
        val subtitleRes: Int = -1,
        @StringRes
        val confirmTipsRes: Int,
        @StringRes
        val cancelTipsRes: Int = -1,
        val confirmAction: () -> Unit = {},
        val cancelAction: () -> Unit = {},
        val onBackPressed: () -> Unit = {},
    )
}
