/*
 * Provides the conversion-rate label as a Row child composable, drawn from a string resource in
 * the textT2 color at 14 sp.
 */
package app.earn.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.selnenor.app.R
import app.selnenor.ui.selnenorColor

/**
 * Typed as a RowScope extension lambda, so it can be passed unchanged to any RowScope.() -> Unit
 * slot.
 */
internal val convRateTextLambda: @Composable (RowScope.() -> Unit) =
    {
        Text(
            text = stringResource(id = R.string.onchain_e_conv_rate),
            color = selnenorColor.textT2,
            fontSize = 14.sp,
        )
    }
