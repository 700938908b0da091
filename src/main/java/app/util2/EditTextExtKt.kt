/*
 * Text field extensions: a watcher tags a field once it holds non-empty text, and hasEverEdited
 * reads that tag back; the other functions set text with the cursor at the end and apply a font
 * weight.
 */
package app.util2

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import app.util.BuildInfo
import com.selnenor.app.R

/** 输入非空内容后，标记该输入框已编辑过 */
fun EditText.enableFirstEditReminder() {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Clearing the field never resets the tag, so once set it stays true.
            if (s == null || s.isEmpty()) return
            setTag(R.id.id_has_ever_edited, true)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * 先前是否编辑过
 */
fun EditText.hasEverEdited(): Boolean =
    (getTag(R.id.id_has_ever_edited) as? Boolean) == true


/** 给输入框设置文本并把光标移动到最后 */
fun EditText.setTextAndMoveCursor(text: String?) {
    // Null or empty input leaves the existing text untouched.
    if (text.isNullOrEmpty()) return
    try {
        setText(text)
        setSelection(this.text.length)
    } catch (e: Exception) {
    }
}

/** [setTextAndMoveCursor] in call form. */
@JvmName("setTextAndMoveCursorOf")
fun setTextAndMoveCursor(editText: EditText, text: String?) = editText.setTextAndMoveCursor(text)

fun TextView.setTextFontWeight(weight: Int) {
    if (BuildInfo.AT_LEAST_28) {
        // Skipped below the version check, which leaves the typeface as it was.
        typeface = Typeface.create(typeface, weight, false)
    }
}
