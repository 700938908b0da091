package com.selnenor.app.ui.settings.email

import android.text.Editable
import android.text.TextWatcher

/**
 * Passes each change of an input's text, as a string, to onChange.
 */
internal class OnTextChangedWatcher(private val onChange: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onChange(s?.toString().orEmpty())
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
