/*
 * Shows the email settings detail screen: a back bar, a title, a mail icon, a description, the
 * address text from anonymizeEmailAddress, and an optional bottom button. EmailDetailComponent
 * wraps everything in SelnenorTheme and one full-height column. EmailBoundInfo emits its children
 * straight into that column, so they pick up its horizontal centering. BottomBtn appears only for
 * a non-null RebindEmailState whose showChangeEmailButton is true, and it hands that same state
 * back through onRebind.
 */
package com.selnenor.app.ui.settings.email

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.TopBarNoTitle
import app.selnenor.ui.debounceClickable
import app.selnenor.ui.selnenorColor
import com.selnenor.app.R
import com.selnenor.app.common.bean.RebindEmailState
import com.selnenor.app.ui.widget.input.anonymizeEmailAddress

@Composable
fun BottomBtn(onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Padding comes before clip, background and the click modifier, so the 16dp side margins
        // stay outside the rounded fill and outside the touch area.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(28.dp))
                .background(selnenorColor.textT1)
                .debounceClickable(onClick = onClick), contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier.padding(vertical = 15.dp),
                text = stringResource(R.string.email_change_desc),
                style = TextStyle(
                    color = selnenorColor.bgB1,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

/**
 * Has no container of its own, so the caller's layout places its Box, Image and Texts; in
 * EmailDetailComponent they stack vertically and are centered.
 */
@Composable
fun EmailBoundInfo() {
    // A full-width Box aligned TopStart keeps the title on the left, even though the parent column
    // centers its children.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            text = stringResource(R.string.email),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            color = selnenorColor.textT1
        )
    }

    Image(
        modifier = Modifier
            .padding(top = 24.dp)
            .size(80.dp),
        painter = painterResource(id = R.drawable.icon_mail_show_v2),
        contentDescription = "Email Icon"
    )

    Text(
        modifier = Modifier.padding(top = 18.dp),
        text = stringResource(R.string.email_bound_desc),
        fontSize = 14.sp,
        color = selnenorColor.textT2
    )

    // remember with no keys computes the text once while this composable stays in the composition,
    // so recompositions do not pick up a changed address.
    val emailAddy = remember {
        anonymizeEmailAddress()
    }
    Text(
        modifier = Modifier.padding(top = 12.dp),
        text = emailAddy,
        fontSize = 16.sp,
        color = selnenorColor.textT1,
        fontWeight = FontWeight.Medium
    )
}

@Composable
fun EmailDetailComponent(
    passkeyInfo: RebindEmailState?,
    onBack: () -> Unit,
    onRebind: (RebindEmailState) -> Unit,
) {
    SelnenorTheme {
        // The background is applied before the inset paddings so it fills behind the system bars,
        // and the extra 40dp bottom padding sits above the navigation bar inset.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(selnenorColor.bgB1)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(bottom = 40.dp)
        ) {
            // 顶部 TopBar
            TopBarNoTitle(
                onClickBack = onBack
            )
            // 邮箱绑定相关信息
            EmailBoundInfo()
            // 占所有空间
            Spacer(modifier = Modifier.weight(1.0f))
            // 底部更换邮箱按钮
            passkeyInfo?.let {
                // Keying remember on the state and the callback reuses one lambda across
                // recompositions until either changes; a null state or a false flag shows no
                // button.
                if (it.showChangeEmailButton) BottomBtn(onClick = remember(it,onRebind){{ onRebind(it) }})
            }
        }
    }
}
