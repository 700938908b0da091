/*
 * Kotlin extension helpers for Android views: text with one tappable coloured phrase, colour and
 * string lookups, image loading with a placeholder fallback, a trailing inline icon, and
 * visibility toggles driven by lambdas. The two showAgreeTextWithPlace overloads lead to one
 * implementation, and showClickableStr does the same work on text that is already built. Each
 * helper works through the receiver's context or through StringUtil and ImageLoader, and none
 * keeps state between calls.
 */
package app.resource

import android.os.Build
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.util.DensityUtils
import app.util2.safeDouble
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageLoader
import com.selnenor.app.common.util.StringUtil
import com.selnenor.android.runtime.log.Logger3
import androidx.core.content.ContextCompat

fun TextView.showAgreeTextWithPlace(strId: Int, serviceText: String, @ColorRes colorId: Int, onClick: () -> Unit = {}) {
    // The service text is formatted into the string resource, and only its first occurrence gets
    // the span. If it is not found, the text is set plain, with no click handling.
    val text = StringUtil.getString(strId, serviceText)
    // 创建一个 SpannableString，用于将富文本添加到 TextView 中
    val spannableString = SpannableString(text)
    val start = text.indexOf(serviceText)
    if (start == -1) {
        setText(text)
        return
    }
    // A transparent highlight stops a tap from painting a background behind the phrase.
    setHighlightColor(getColor(R.color.transparent))
    // 设置特定文本的颜色
    val textColor = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        // The phrase is drawn in colorId with the link underline turned off.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = getColor(colorId)
            ds.isUnderlineText = false
        }
    }
    spannableString.setSpan(textColor, start, start + serviceText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    // 设置 TextView 的文本为富文本
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString)
}

fun TextView.showAgreeTextWithPlace(strId: Int, service: Int, @ColorRes colorId: Int, onClick: () -> Unit = {}) {
    val serviceStr = getString(service)
    showAgreeTextWithPlace(strId, serviceStr, colorId, onClick)
}

/**
 * Same span setup as showAgreeTextWithPlace, but for a ready-made string. Only the first
 * occurrence of clickText becomes tappable.
 */
fun TextView.showClickableStr(fullText: String, clickText: String, @ColorRes colorId: Int, onClick: () -> Unit = {}) {
    // 创建一个 SpannableString，用于将富文本添加到 TextView 中
    val spannableString = SpannableString(fullText)
    val start = fullText.indexOf(clickText)
    if (start == -1) {
        this.text = fullText
        return
    }
    highlightColor = getColor(R.color.transparent)
    // 设置特定文本的颜色
    val textColor = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = getColor(colorId)
            ds.isUnderlineText = false
        }
    }
    spannableString.setSpan(textColor, start, start + clickText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    // 设置 TextView 的文本为富文本
    movementMethod = LinkMovementMethod.getInstance()
    this.text = spannableString
}

/**
 * Builds a debug tag such as "[TextView, 1a2b3c, id=title]". The id part is dropped when the view
 * has no id or when resolving the name throws, and only the part after the last '/' of the
 * resource name is kept.
 */
fun View.simpleMsg() : String {
    val idStr = kotlin.runCatching {
        if (this.id != 0) this.resources.getResourceName(this.id).split('/').last() else null
    }.getOrNull()?.let { ", id=$it" } ?: ""
    return "[${this::class.java.simpleName}, ${Integer.toHexString(this.hashCode())}$idStr]"
}

fun View.getColor(@ColorRes id: Int): Int {
    return context.getColor(id)
}

/** A colour read through the dialog's context. */
fun Dialog.getColor(@ColorRes id: Int): Int = ColorUtil.getColor(this, id)

fun View.getString(@StringRes id: Int): String {
    return context.getString(id)
}

/**
 * A lookup with no receiver that goes through StringUtil, so no view or context is needed.
 */
fun getString(@StringRes id: Int): String {
    return StringUtil.getString(id)
}

/** [getString] on the resource id: R.string.x.getString(). */
@JvmName("getStringOf")
fun @receiver:StringRes Int.getString(): String = StringUtil.getString(this)

/**
 * Parses the current input through safeDouble.
 */
fun EditText.getInputDouble(): Double {
    return text.safeDouble()
}

/**
 * A non-empty url goes to ImageLoader, with -1 when there is no placeholder. Otherwise the
 * placeholder resource is shown, and if there is none an error is logged and the image is left as
 * it is.
 */
fun ImageView.loadCircle(url: String?, @DrawableRes placeHolder: Int? = null) {
    if (!url.isNullOrEmpty()) {
        ImageLoader.loadCircleImg(context, this, url, placeHolder ?: -1)
        return
    }
    if (placeHolder != null) {
        setImageResource(placeHolder)
        return
    }
    Logger3.tError("ImageView loadCircle", "url and holders are all invalid", null)
}

/**
 * Same fallback order as loadCircle, with colorFilter also passed on to the loader.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeHolder: Int? = null, colorFilter: Int = 0) {
    if (!url.isNullOrEmpty()) {
        ImageLoader.loadImage(this, url, colorFilter, placeHolder ?: -1)
        return
    }
    if (placeHolder != null) {
        setImageResource(placeHolder)
        return
    }
    Logger3.tError("ImageView loadCircle", "url and holders are all invalid", null)
}

/**
 * Appends a space and then covers that space with an ImageSpan sized to a square in dp. If the
 * drawable cannot be found, the space is still appended.
 */
fun TextView.appendEndIcon(@DrawableRes iconId: Int, iconWidthHeightInDp: Int = 12, @ColorInt iconColor: Int = 0) {
    val builder = SpannableStringBuilder(text)
    builder.append(" ")
    // mutate() lets the tint apply to this drawable without changing other users of the same
    // resource.
    val endDrawable = ContextCompat.getDrawable(context, iconId)?.mutate()
    endDrawable?.let {
        if (iconColor != 0) {
            DrawableCompat.setTint(it, iconColor)
        }
        val wh = DensityUtils.dp2Px(iconWidthHeightInDp)
        endDrawable.setBounds(0,0, wh, wh)
        // ALIGN_CENTER exists only from Android Q, so older versions align the icon to the bottom.
        val verifyIcon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DynamicDrawableSpan.ALIGN_CENTER
        } else {
            DynamicDrawableSpan.ALIGN_BOTTOM
        }
        builder.setSpan(
            ImageSpan(endDrawable, verifyIcon),
            builder.length - 1, builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    text = builder
}

fun TextView.appendText(suffix: String, @StringRes strId: Int) {
    val appendText = StringUtil.getString(strId)
    // Replaces the current text with the resource string followed by suffix.
    text = String.format("%s%s", appendText, suffix)
}

fun View.setVisibleOrInvisible(condition: () -> Boolean) {
    // Invisible keeps the view's layout space, unlike setVisibleOrGone, which removes it.
    isInvisible = !condition()
}

infix fun View.setVisibleOrGone(condition: () -> Boolean) {
    isVisible = condition()
}

/**
 * The distinct JVM name keeps this from clashing with the extension, which compiles to a static
 * method with the same parameters.
 */
@JvmName("setVisibleOrGoneOf")
fun setVisibleOrGone(view: View, condition: () -> Boolean) = view.setVisibleOrGone(condition)

/**
 * Sets text when the condition holds and defaultText otherwise.
 */
fun TextView.setText(condition: () -> Boolean, text: CharSequence, defaultText: CharSequence) {
    setText(
        if (condition()) text else defaultText
    )
}
