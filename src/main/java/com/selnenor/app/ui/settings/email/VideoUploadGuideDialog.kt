/*
 * Shows a dialog that guides the user to record a video: a title, a description, an optional
 * embedded guide-video player and two buttons, Cancel and Go to Record. The dialog class hands its
 * content lambda to ComposeDialog and wraps the caller's callbacks so that each button runs the
 * caller's action and then dismisses the dialog. The private composable only lays out the UI. It
 * creates the native player view itself but hands preparation back through preparePlayer, so that
 * preparation uses the hosting activity.
 */
package com.selnenor.app.ui.settings.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import app.selnenor.ui.AutoSizeText
import app.selnenor.ui.ComposeDialog
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerX
import app.selnenor.ui.SpacerY
import app.selnenor.ui.debounceClickable
import app.selnenor.ui.selnenorColor
import com.selnenor.app.R
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.player.SelnenorPlayerView

/**
 * With the default empty videoUrl no player is shown. The default callbacks do nothing, so the
 * buttons then only dismiss the dialog.
 */
class VideoUploadGuideDialog(
    private val context: BaseActivity,
    private val videoUrl: String = "",
    private val onGoToRecord: () -> Unit = {},
    private val onCancel: () -> Unit = {}
) : ComposeDialog(context) {

    // Each wrapper calls the caller's handler before dismiss(), so the handler runs while the
    // dialog is still showing. preparePlayer passes the activity held in the context field, not
    // the view Context that AndroidView's factory receives.
    override fun composeContent(): @Composable () -> Unit {
        return {
            VideoUploadGuideComponent(
                videoUrl = videoUrl,
                onCancel = {
                    onCancel()
                    dismiss()
                },
                onGoToRecord = {
                    onGoToRecord()
                    dismiss()
                },
                preparePlayer = { playerView, url ->
                    playerView.preparePlay(url, context)
                }
            )
        }
    }

    // Takes its data and callbacks as parameters rather than reading the class fields. The class
    // therefore decides the dismiss behaviour and the player preparation.
    @Composable
    private fun VideoUploadGuideComponent(
        videoUrl: String,
        onCancel: () -> Unit,
        onGoToRecord: () -> Unit,
        preparePlayer: (SelnenorPlayerView, String) -> Unit
    ) {
        SelnenorTheme {
            // clip comes before background, so the fill follows the 24dp rounded shape.
            // navigationBarsPadding comes after background, so the fill extends under the
            // navigation bar while the content is inset above it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(24.dp))
                    .background(selnenorColor.bgB1)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // pull bar
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 4.dp)
                        .width(80.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(99.dp))
                        .background(selnenorColor.greyL2)
                )

                // The inner column adds 16dp padding and start alignment for the text and buttons.
                // The pull bar above stays centred by the outer column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title
                    Text(
                        text = stringResource(R.string.withdraw_whitelist_security_verify),
                        modifier = Modifier.fillMaxWidth(),
                        color = selnenorColor.textT1,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )

                    SpacerY(8.dp)

                    // Description
                    Text(
                        text = stringResource(R.string.email_change_kyc_video_guide_description),
                        modifier = Modifier.fillMaxWidth(),
                        color = selnenorColor.textT2,
                        fontSize = 12.sp
                    )

                    SpacerY(24.dp)

                    // Video player
                    if (videoUrl.isNotEmpty()) {
                        AndroidView(
                            factory = { context ->
                                SelnenorPlayerView(context).also {
                                    // AndroidView runs factory once, when the view is first
                                    // created, and no update block is given. preparePlayer is
                                    // therefore not repeated on recomposition.
                                    preparePlayer(it, videoUrl)
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                        )
                    }

                    SpacerY(24.dp)

                    // Buttons row
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Cancel button
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(99.dp))
                                .background(selnenorColor.greyL2)
                                .debounceClickable(onClick = onCancel),
                            contentAlignment = Alignment.Center
                        ) {
                            // This fully qualified R is the same class as the imported R.
                            Text(
                                text = stringResource(com.selnenor.app.R.string.c2c_cancel),
                                color = selnenorColor.textT1,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                modifier = Modifier.padding(vertical = 15.dp)
                            )
                        }

                        // The spacer is the only gap between the two weighted buttons, so changing
                        // it resizes both buttons equally.
                        SpacerX(12.dp)

                        // Go to Record button
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(99.dp))
                                .background(selnenorColor.textT1)
                                .debounceClickable(onClick = onGoToRecord),
                            contentAlignment = Alignment.Center
                        ) {
                            // maxSize 16sp matches the Cancel label's fixed size. Only this label
                            // has 10dp horizontal padding, which keeps the text off the pill's
                            // rounded ends.
                            AutoSizeText(
                                text = stringResource(R.string.email_change_kyc_go_to_record),
                                maxSize = 16.sp,
                                color = selnenorColor.textT5,
                                fontWeight = FontWeight.SemiBold,
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 15.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
