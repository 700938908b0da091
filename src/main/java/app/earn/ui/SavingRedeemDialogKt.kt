/*
 * Builds a bottom-sheet form for redeeming an amount of one currency, capped at maxAmount. The
 * amount text and its cursor position sit in two remembered states. Each edit goes through
 * filterAmountInput, which either writes cleaned text or leaves the old text, and the change
 * handler then chooses where the cursor goes. The Max button writes the cap through
 * applyMaxAmount, a LaunchedEffect runs updateUtcTime to tick a UTC clock, and the redeem button
 * passes the raw amount string to onSubmit.
 */
package app.earn.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.selnenor.ui.SelnenorCircleImage
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerX
import app.selnenor.ui.SpacerY
import app.selnenor.ui.debounceClickable
import app.selnenor.ui.selnenorColor
import app.resource.getString
import app.util.currency.CurrencyUtils
import app.date.DateUtils
import app.util2.safeDouble

import com.selnenor.app.R

@Composable
fun SavingRedeemContent(
    currency: String,
    maxAmount: String,
    onSubmit: (amount: String) -> Unit
) {
    // The text and the selection are held in separate states.
    val amountState = remember { mutableStateOf("") }
    // Starts at offset 0, the only valid position while the text is empty.
    val amountSelection = remember { mutableStateOf(TextRange(0)) }
    // Reading through this delegate during composition subscribes to amountState, so every
    // accepted write by filterAmountInput or applyMaxAmount recomposes the field, the placeholder
    // and the button state.
    val amount by amountState
    SelnenorTheme {
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topEnd = 24.dp, topStart = 24.dp))
                .background(selnenorColor.bgB1)
                .navigationBarsPadding()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(80.dp, 4.dp)
                    .clip(RoundedCornerShape(99.dp))
                    .background(selnenorColor.greyL2)
            )
            SpacerY(20.dp)
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Remembered with no key, so the URL is computed once for this composition and is
                // not recomputed if a different currency is passed later.
                val iconUrl = remember { CurrencyUtils.getIconUrl(currency) }
                SelnenorCircleImage(
                    iconUrl,
                    Modifier.size(40.dp),
                    desc = currency
                )
                SpacerX(10.dp)
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        "$currency ${stringResource(R.string.investmentTransferOut)}",
                        color = selnenorColor.textT1,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    SpacerY(2.dp)
                    Text(
                        stringResource(R.string.on_chain_earn_selnenor_earn_saving),
                        color = selnenorColor.textT2,
                        fontSize = 12.sp
                    )
                }
            }
            SpacerY(24.dp)
            Text(
                stringResource(R.string.earn_saving_redeem_return_tips),
                modifier = Modifier.fillMaxWidth(),
                color = selnenorColor.textT2,
                fontSize = 14.sp,
                textAlign = TextAlign.Start, lineHeight = 18.sp
            )
            SpacerY(16.dp)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .border(1.dp, selnenorColor.greyL2, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The field value is rebuilt from the plain string and the stored selection on
                    // every recomposition.
                    val input = TextFieldValue(
                        text = amount,
                        selection = amountSelection.value
                    )
                    BasicTextField(
                        input,
                        onValueChange = {
                            val before = amountState.value
                            filterAmountInput(maxAmount, amountState, it)
                            if (amountState.value == it.text) {
                                // Accepted unchanged, so the field's own selection is kept, for
                                // example a cursor placed mid-text.
                                amountSelection.value = it.selection
                            } else if (amountState.value != before) {
                                // Accepted but cleaned: pasting "1 000" stores "1000", which
                                // differs from both the proposal and the old text, so the cursor
                                // goes to the end, offset 4. When the edit is rejected, the old
                                // text and old selection both stay.
                                amountSelection.value = TextRange(amountState.value.length)
                            }
                        },
                        modifier = Modifier.weight(1f),
                        textStyle = TextStyle(
                            color = selnenorColor.textT1,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium, lineHeight = 18.sp
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        singleLine = true,
                        cursorBrush = SolidColor(selnenorColor.textT1),
                        decorationBox = { innerTextField ->
                            if (amount.isEmpty()) {
                                // The hint shows the allowed range, such as "0-250.5", only while
                                // the amount is empty; innerTextField is still drawn after it so
                                // the cursor stays visible.
                                Text(
                                    "0-$maxAmount",
                                    color = selnenorColor.textT4,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    lineHeight = 18.sp
                                )
                            }
                            innerTextField()
                        })
                    Text(
                        stringResource(R.string.investmentMax),
                        modifier = Modifier
                            .debounceClickable {
                                // Bypasses filterAmountInput, so maxAmount is shown exactly as
                                // given.
                                applyMaxAmount(maxAmount, amountState)
                                // Moves the cursor to the end of the new text, for example offset
                                // 5 for "250.5".
                                amountSelection.value = TextRange(maxAmount.length)
                            }
                            .padding(start = 8.dp),
                        color = selnenorColor.textT1,
                        fontSize = 14.sp,
                        lineHeight = 18.sp
                    )
                }
            }
            SpacerY(8.dp)
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    stringResource(R.string.withdrawAvailableBalance) + ":",
                    color = selnenorColor.textT2,
                    fontSize = 14.sp, lineHeight = 18.sp
                )
                SpacerX(4.dp)
                Text(
                    "$maxAmount $currency",
                    color = selnenorColor.textT1,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium, lineHeight = 18.sp
                )
            }
            SpacerY(24.dp)
            Text(
                stringResource(R.string.investmentNoteFundstransferredout),
                modifier = Modifier.fillMaxWidth(),
                color = selnenorColor.textT2,
                fontSize = 14.sp, lineHeight = 18.sp
            )
            SpacerY(8.dp)
            // Sets the first value at composition, so the clock is not blank during the second
            // before updateUtcTime first writes. The format matches the one updateUtcTime uses.
            val utcTime = remember {
                mutableStateOf(
                    DateUtils.formatUTCDate(
                        System.currentTimeMillis(),
                        DateUtils.HHmmssFormate
                    ) + "(" + getString(R.string.on_chain_earn_utc) + ")"
                )
            }
            // Keyed on Unit, so the effect starts once when this content enters composition and is
            // cancelled when it leaves, which ends the endless loop inside updateUtcTime.
            LaunchedEffect(Unit) {
                updateUtcTime(utcTime)
            }
            Text(utcTime.value, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End, color = selnenorColor.textT2, fontSize = 14.sp, lineHeight = 18.sp)
            SpacerY(24.dp)
            // derivedStateOf re-evaluates when amountState changes, because it reads amount. The
            // button is enabled only when the text is non-empty and safeDouble gives a value above
            // zero.
            val enabled = remember { derivedStateOf { amount.isNotEmpty() && amount.safeDouble() > 0 } }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(99.dp))
                    .background(if (enabled.value) selnenorColor.textT1 else selnenorColor.greyL2)
                    .debounceClickable(enabled = enabled.value){
                        // Reads amount at click time and hands over the string as typed, which may
                        // be a form such as "5." that the filter allowed.
                        onSubmit(amount)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(R.string.Interest_Redeem),
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = selnenorColor.textT5,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/** Keeps digits and at most one dot; rejects values above [maxAmount]. */
internal fun filterAmountInput(
    maxAmount: String,
    amount: MutableState<String>,
    newValue: TextFieldValue
) {
    // Drops every character that is not a digit or a dot, so "12a.3" becomes "12.3" and "1,5"
    // becomes "15"; a comma is not kept as a separator.
    val cleaned = newValue.text.filter { it.isDigit() || it == '.' }
    val dotCount = cleaned.count { it == '.' }
    // A second dot rejects the whole edit, so amount keeps its previous value rather than a
    // trimmed one.
    if (dotCount > 1) {
        return
    }
    // An empty string or a lone dot is stored without a numeric check. This lets the user clear
    // the field or start with the decimal point even though "." does not parse.
    if (cleaned.isEmpty() || cleaned == ".") {
        amount.value = cleaned
        return
    }
    // Forms such as ".5" and "5." parse as numbers here and go through the cap check.
    val inputValue = cleaned.toDoubleOrNull()
    val availableValue = maxAmount.toDoubleOrNull()
    // The cap applies only when both values parse. With maxAmount "100", input "100.5" is rejected
    // while "100" is accepted, because equal is allowed. An unparseable maxAmount turns the cap
    // off.
    if (inputValue != null && availableValue != null && inputValue > availableValue) {
        return
    }
    // Leading zeros are kept, so "007" is stored as typed.
    amount.value = cleaned
}

/**
 * Sets the text to the cap with no cleaning. The caller is responsible for moving the cursor.
 */
internal fun applyMaxAmount(maxAmount: String, amount: MutableState<String>) {
    amount.value = maxAmount
}

/**
 * Refreshes the shown UTC clock once a second, in the same form as its first value, until the
 * effect running it is cancelled.
 */
internal suspend fun updateUtcTime(utcTime: MutableState<String>) {
    // The delay comes before each write, so the first refresh lands one second after launch, and
    // the value set at composition covers that first second. Cancellation surfaces from delay and
    // ends the loop.
    while (true) {
        kotlinx.coroutines.delay(1000L)
        // Built the same way as the initial value, so the displayed form stays the same from tick
        // to tick.
        utcTime.value = DateUtils.formatUTCDate(
            System.currentTimeMillis(),
            DateUtils.HHmmssFormate
        ) + "(" + getString(R.string.on_chain_earn_utc) + ")"
    }
}
