/*
 * Compose UI for a form that collects region, name and contact email text, front and back document
 * images and a video, and then offers a submit button. Everything here is stateless:
 * KycUploadComponent reads a KycUploadState passed in and turns each edit or tap into a
 * KycUploadEvent sent through onEvent, so a change appears only after the caller passes back an
 * updated state. Each upload slot is drawn by UploadBoxWithError around UploadBox, which picks its
 * look from the slot's UploadState variant. isFormValid decides whether the bottom button is
 * enabled.
 */
package com.selnenor.app.ui.settings.email

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.selnenor.ui.Line
import app.selnenor.ui.SelnenorImage
import app.selnenor.ui.SelnenorTheme
import app.selnenor.ui.SpacerY
import app.selnenor.ui.TopBarNoTitle
import app.selnenor.ui.debounceClickable
import app.selnenor.ui.selnenorColor
import com.selnenor.app.R

/**
 * Single-line labelled text field that holds no text of its own: it shows value and reports edits
 * through onValueChange, so the shown text changes only once the caller passes a new value back.
 * Every instance uses ImeAction.Next, including the last email field.
 */
@Composable
private fun KycInputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLength: Int = 256,
) {
    Column(
        horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = label,
            color = selnenorColor.textT1,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
        )
        SpacerY(8.dp)
        BasicTextField(
            value = value,
            // Input longer than maxLength is dropped
            onValueChange = {
                if (it.length <= maxLength) onValueChange(it)
            },
            modifier = Modifier
                .fillMaxWidth().height(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(
                    1.dp, selnenorColor.greyL2, RoundedCornerShape(8.dp)
                ),
            readOnly = false,
            textStyle = TextStyle(
                color = selnenorColor.textT1, fontSize = 14.sp
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType, imeAction = ImeAction.Next
            ),
            singleLine = true,
            cursorBrush = SolidColor(selnenorColor.textT1),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // innerTextField is the editable text itself; the surrounding Box adds 12dp
                    // side padding and centres it vertically inside the 48dp-high bordered field.
                    innerTextField()
                }
            },
        )

    }
}

/**
 * Upload glyph above a caption, both tinted with the same color; label is a string resource id
 * resolved through stringResource, so it must name an existing string.
 */
@Composable
fun UploadIcon(label: Int, color: Color) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top
    ) {
        Image(
            painter = painterResource(R.drawable.svg_ic_upload),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color),
            modifier = Modifier.Companion.size(20.dp),
        )
        SpacerY(4.dp)
        Text(
            text = stringResource(label),
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Dashed, 124dp-high tap target whose inside depends on the UploadState variant, with one branch
 * for each of the four variants handled here. The tap handler stays attached in every state,
 * loading included, so the caller decides whether a tap during an upload does anything.
 */
@Composable
fun UploadBox(modifier: Modifier = Modifier, uploadState: UploadState, onClick: () -> Unit) {
    // A failed upload turns the dashed border red; every other state uses the grey.
    val dashColor = if (uploadState is UploadState.UploadFailed) selnenorColor.redApp1 else selnenorColor.greyL3
    Box(
        modifier = modifier
            .height(124.dp)
            .clip(RoundedCornerShape(8.dp))
            .drawBehind {
                // Stroke width and corner radius are converted from dp, but the dash intervals are
                // raw pixels (8 on, 8 off), so the dashes do not scale with screen density.
                val strokeWidth = 1.dp.toPx()
                val radius = 8.dp.toPx()
                drawRoundRect(
                    color = dashColor, style = Stroke(
                        width = strokeWidth, pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f))
                    ), cornerRadius = CornerRadius(radius, radius)
                )
            }
            .debounceClickable(onClick = onClick),
        contentAlignment = Alignment.Center) {
        when (uploadState) {
            is UploadState.UploadInitial -> UploadIcon(uploadState.labelRes, selnenorColor.textT2)
            is UploadState.UploadLoading -> {
                // The grey fill and the spinner column are both children of the centred outer Box,
                // so the fill lies behind and the spinner sits in the middle.
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(selnenorColor.greyL2)
                )
                Column( horizontalAlignment = Alignment.CenterHorizontally) {

                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = selnenorColor.greyL3,
                        strokeWidth = 2.dp,
                    )

                    // The tip is capped at 183dp wide so it wraps inside the box; whether it shows
                    // comes only from showLoadingTips in the state.
                    if (uploadState.showLoadingTips) {
                        SpacerY(12.dp)
                        Text(
                            text = stringResource(R.string.email_change_kyc_loading_tips), style = TextStyle(
                                color = selnenorColor.textT2, fontSize = 12.sp, lineHeight = 18.sp, textAlign = TextAlign.Center
                            ), modifier = Modifier.widthIn(max = 183.dp),
                        )
                    }
                }
            }

            is UploadState.UploadSuccess -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // A local bitmap thumbnail takes priority; the image is fetched from fileUrl
                    // only when the thumbnail is null.
                    val bitmap = uploadState.thumbnail
                    if (bitmap != null) {
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                        // Box stacks children in order, so this 60% black scrim lies over the
                        // cropped image and the light textT5 icon lies over the scrim.
                        Box(
                            modifier = Modifier.fillMaxSize()
                                .background(Color.Black.copy(alpha = 0.6f))
                        )
                        UploadIcon(uploadState.labelRes, selnenorColor.textT5)

                    } else {
                        // The flag starts false, so the scrim and icon show until SelnenorImage
                        // reports that loading has begun. It lives only while this else branch is
                        // composed.
                        var isImageLoading by remember { mutableStateOf(false) }
                        // onLoadListener sets isImageLoading, which switches the overlay between
                        // the grey fill with spinner and the dark scrim with icon.
                        SelnenorImage(
                            model = uploadState.fileUrl,
                            modifier = Modifier.fillMaxSize(),
                            scale = ContentScale.Crop,
                            onLoadListener = { isImageLoading = it }
                        )
                        if (isImageLoading) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(selnenorColor.greyL2)
                            )
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                color = selnenorColor.greyL3,
                                strokeWidth = 2.dp,
                            )
                        } else {
                            Box(
                                modifier = Modifier.fillMaxSize()
                                    .background(Color.Black.copy(alpha = 0.6f))
                            )
                            UploadIcon(uploadState.labelRes, selnenorColor.textT5)
                        }
                    }
                }

            }

            is UploadState.UploadFailed -> {
                // A failed slot shows the same icon and colour as UploadInitial; only the red
                // border and the message added by UploadBoxWithError mark the failure.
                UploadIcon(uploadState.labelRes, selnenorColor.textT2)
            }
        }
    }
}

/**
 * Stacks an UploadBox over an error line with 8dp between them; the box stretches to whatever
 * width the caller's modifier gives the column.
 */
@Composable
fun UploadBoxWithError(modifier: Modifier = Modifier, uploadState: UploadState, onClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.spacedBy(8.dp), modifier = modifier,
    ) {
        UploadBox(
            modifier = Modifier.fillMaxWidth(), uploadState = uploadState, onClick = onClick
        )
        // The red message shows only in the failed state, and the 8dp spacedBy gap appears only
        // when this text is present.
        if (uploadState == UploadState.UploadFailed) {
            Text(
                text = stringResource(R.string.email_change_kyc_upload_failed),
                color = selnenorColor.redApp1,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.Companion.fillMaxWidth(),
            )
        }
    }
}

/**
 * The front and back slots share the row through equal weight(1f). A 343dp row, for example, gives
 * each slot (343 − 8) / 2 = 167.5dp after the 8dp gap. Each slot sends its own click event.
 */
@Composable
fun UploadDocumentComponent(state: KycUploadState, onEvent: (KycUploadEvent) -> Unit) {
    Column(
        horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.email_change_kyc_upload_document),
            color = selnenorColor.textT1,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            modifier = Modifier.fillMaxWidth(),
        )
        SpacerY(8.dp)
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(),
        ) {
            UploadBoxWithError(
                modifier = Modifier.weight(1f),
                uploadState = state.frontDocumentUploadState,
                onClick = { onEvent(KycUploadEvent.ClickUploadFront) }
            )
            UploadBoxWithError(
                modifier = Modifier.weight(1f),
                uploadState = state.backDocumentUploadState,
                onClick = { onEvent(KycUploadEvent.ClickUploadBack) }
            )
        }
    }
}

/**
 * The video slot fills the full width beneath a header row whose SpaceBetween arrangement pushes
 * the tutorial link to the right edge; the link sends ClickViewTutorial and the box sends
 * ClickUploadVideo.
 */
@Composable
fun UploadVideoComponent(state: KycUploadState, onEvent: (KycUploadEvent) -> Unit) {
    Column(
        horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(R.string.email_change_kyc_upload_video),
                color = selnenorColor.textT1,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
            )
            Text(
                text = stringResource(R.string.email_change_kyc_upload_view_tutorial),
                color = selnenorColor.greenApp1,
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp,
                modifier = Modifier.debounceClickable { onEvent(KycUploadEvent.ClickViewTutorial) },
            )
        }
        SpacerY(8.dp)
        UploadBoxWithError(
            modifier = Modifier.fillMaxWidth(),
            uploadState = state.videoUploadState,
            onClick = { onEvent(KycUploadEvent.ClickUploadVideo) }
        )
    }
}

/**
 * True only when all five text values contain a non-whitespace character and all three upload
 * slots carry a non-blank fileUrl. isNotBlank rejects whitespace, so a first name of three spaces
 * keeps the button disabled. The check reads fileUrl directly, so the URL decides the result, not
 * which UploadState variant the slot holds.
 */
fun isFormValid(state: KycUploadState): Boolean = state.countryRegion.isNotBlank() &&
        state.stateProvince.isNotBlank() &&
        state.lastName.isNotBlank() &&
        state.firstName.isNotBlank() &&
        state.contactEmail.isNotBlank() &&
        state.frontDocumentUploadState.fileUrl.isNotBlank() &&
        state.backDocumentUploadState.fileUrl.isNotBlank() &&
        state.videoUploadState.fileUrl.isNotBlank()

/**
 * Full screen made of a fixed top bar, a scrolling form and a fixed submit area, all inside
 * SelnenorTheme; the back arrow sends ClickBack.
 */
@Composable
fun KycUploadComponent(
    state: KycUploadState,
    onEvent: (KycUploadEvent) -> Unit,
) {
    SelnenorTheme {
        // The scroll position is remembered across recompositions, so re-rendering after each
        // typed character keeps the user's place in the form.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(selnenorColor.bgB1)
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TopBarNoTitle { onEvent(KycUploadEvent.ClickBack) }

            // weight(1f) gives this column all the height left between the top bar and the bottom
            // area, so only the form scrolls and the submit button stays visible. The paddings
            // come after verticalScroll, so they belong to the scrolled content and scroll away
            // with it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 27.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.withdraw_whitelist_security_verify),
                    color = selnenorColor.textT1,
                    fontWeight = FontWeight.Bold,
                    fontSize = 24.sp,
                    modifier = Modifier.fillMaxWidth(),
                )
                SpacerY(8.dp)
                Text(
                    lineHeight = 18.sp, text = stringResource(R.string.email_change_kyc_upload_subtitle), color = selnenorColor.textT2, fontSize = 14.sp, modifier = Modifier.fillMaxWidth()
                )
                SpacerY(24.dp)
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Each field shows the matching value from state and sends its own change
                    // event; none of them keeps a local copy.
                    KycInputField(
                        label = stringResource(R.string.kyc_country_region),
                        value = state.countryRegion,
                        onValueChange = { onEvent(KycUploadEvent.CountryRegionChange(it)) },
                    )
                    KycInputField(
                        label = stringResource(R.string.kyc_province),
                        value = state.stateProvince,
                        onValueChange = { onEvent(KycUploadEvent.StateProvinceChange(it)) },
                    )
                    KycInputField(
                        label = stringResource(R.string.basekyc_lastName),
                        value = state.lastName,
                        onValueChange = { onEvent(KycUploadEvent.LastNameChange(it)) },
                    )
                    KycInputField(
                        label = stringResource(R.string.basekyc_firstName),
                        value = state.firstName,
                        onValueChange = { onEvent(KycUploadEvent.FirstNameChange(it)) },
                    )
                    KycInputField(
                        label = stringResource(R.string.email_change_kyc_upload_email),
                        value = state.contactEmail,
                        keyboardType = KeyboardType.Email,
                        onValueChange = { onEvent(KycUploadEvent.ContactEmailChange(it)) },
                    )
                    // The document and video slots sit in the same column as the text fields and
                    // share its 16dp spacing.
                    UploadDocumentComponent(state, onEvent)
                    UploadVideoComponent(state, onEvent)
                }
            }

            // Validity is recomputed from state on every recomposition rather than kept in a
            // stored flag.
            KycBottomArea(enabled = isFormValid(state), onClick = {
                onEvent(KycUploadEvent.ClickSubmit)
            })
        }
    }
}

/**
 * Bottom bar with a 0.5dp divider along its top edge and a full-width pill button. The same
 * enabled flag dims the button background to 20% alpha and is passed to debounceClickable.
 */
@Composable
fun KycBottomArea(enabled: Boolean, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Box stacks its children, so the divider lies over the top of the button Box's 12dp
        // padding instead of pushing the button down.
        Line(modifier = Modifier.fillMaxWidth().height(0.5.dp).align(Alignment.TopCenter))
        Box(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp).fillMaxWidth()
                .clip(RoundedCornerShape(28.dp))
                .background(selnenorColor.textT1.copy(alpha = if (enabled) 1f else 0.2f))
                .debounceClickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // The 15dp vertical padding on the label sets the button's height, because the pill
            // Box has no fixed height.
            Text(
                text = stringResource(R.string.basekyc_submit),
                color = selnenorColor.textT5,
                fontSize = 16.sp,
                modifier = Modifier.padding(vertical = 15.dp),
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
