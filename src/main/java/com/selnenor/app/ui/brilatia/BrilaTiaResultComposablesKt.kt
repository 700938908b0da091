/*
 * Draws the full-screen result page shown once a stake or redeem request has been submitted. The
 * page has a top bar with a close icon and title, a centred success icon with two messages, and
 * two pill buttons at the bottom. BrilaTiaResultComponent wraps everything in SelnenorTheme and
 * passes its callbacks down: the back callback goes to TopBar, and the other two go to
 * ActionButtons. ActionButtons chooses the second button's label from the ResultState. The only
 * state held here is that remembered label.
 */
package com.selnenor.app.ui.brilatia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.debounceClickable
import app.selnenor.ui.selnenorColor
import app.selnenor.ui.SpacerY
import app.resource.getString
import com.selnenor.app.R

@Composable
fun BrilaTiaResultComponent(
    state: SelnenorBrilaTiaResultActivity.ResultState,
    onBackClick: () -> Unit,
    onCheckOrderClick: () -> Unit,
    onActionClick: () -> Unit
) {
    SelnenorTheme {
        // The background comes before the inset paddings, so the colour also fills behind the
        // status and navigation bars while the content stays clear of them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(selnenorColor.bgB1)
                .navigationBarsPadding()
                .statusBarsPadding()
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(onBackClick)
            // weight(1f) gives this column all the height left under the 50dp top bar. That
            // bounded height is what lets the inner spacer push the buttons to the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SpacerY(24.dp)
                SuccessContent()
                // This weighted spacer takes up whatever height the success content leaves free,
                // so the buttons sit at the bottom of the screen whatever the screen size.
                Spacer(Modifier.weight(1f))
                ActionButtons(state, onCheckOrderClick, onActionClick)
            }
        }
    }
}

@Composable
fun TopBar(onBackClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // clickable comes after size, so only the 20dp icon responds to taps; the 16dp start
        // padding does not. contentDescription is null, so accessibility services get no label for
        // the close action.
        Image(
            painter = painterResource(id = R.drawable.close2),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(20.dp)
                .align(Alignment.CenterStart)
                .clickable(onClick = onBackClick),
            colorFilter = ColorFilter.tint(selnenorColor.textT1)
        )
        // The title is centred over the full bar width, independent of where the close icon sits.
        Text(
            text = getString(R.string.onchain_e_submitted),
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = selnenorColor.textT1,
                fontSize = 16.sp,
                fontWeight = FontWeight.W700
            )
        )
    }
}

@Composable
fun ActionButtons(
    state: SelnenorBrilaTiaResultActivity.ResultState,
    onCheckOrderClick: () -> Unit,
    onActionClick: () -> Unit
) {
    // The first button always shows the same label and calls onCheckOrderClick, whichever
    // ResultState is shown.
    CommonButton(
        text = getString(R.string.onchain_e_check_order),
        backgroundColor = selnenorColor.textT1,
        textColor = selnenorColor.textT5,
        onClick = onCheckOrderClick
    )
    SpacerY(10.dp)
    // Label of the repeat action follows the kind of operation that was submitted
    val buttonText = remember(state) {
        derivedStateOf {
            when (state) {
                SelnenorBrilaTiaResultActivity.ResultState.StakeState -> getString(R.string.onchain_e_stake_again)
                SelnenorBrilaTiaResultActivity.ResultState.RedeemState -> getString(R.string.onchain_e_redeem_again)
            }
        }
    }
    // Reading value gives the label chosen above, for example the redeem-again string when state
    // is RedeemState.
    CommonButton(
        text = buttonText.value,
        backgroundColor = selnenorColor.greyL2,
        textColor = selnenorColor.textT1,
        onClick = onActionClick
    )
}

@Composable
fun SuccessContent() {
    Image(
        painter = painterResource(id = R.drawable.ic_onchain_earn_success),
        contentDescription = null,
        modifier = Modifier.size(96.dp)
    )
    SpacerY(12.dp)
    Text(
        text = getString(R.string.onchain_e_submit_success),
        modifier = Modifier.fillMaxWidth(),
        style = TextStyle(
            color = selnenorColor.textT1,
            fontSize = 18.sp,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center
        )
    )
    SpacerY(12.dp)
    // Unlike the heading above, this text sets colour and size as direct parameters; lineHeight
    // 18sp adds spacing when the 14sp message wraps.
    Text(
        text = getString(R.string.onchain_e_proc_msg),
        modifier = Modifier.fillMaxWidth(),
        color = selnenorColor.textT2,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp
    )
}

@Composable
fun CommonButton(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit
) {
    // clip must come before background, or the fill would not be rounded. A 99dp corner radius is
    // more than half the 44dp height, so both ends are drawn as full semicircles.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(RoundedCornerShape(99.dp))
            .background(backgroundColor)
            .debounceClickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
        )
    }
}
