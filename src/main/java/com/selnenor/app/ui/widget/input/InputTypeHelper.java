package com.selnenor.app.ui.widget.input;

import android.text.InputType;
import android.widget.EditText;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sets the number rules of an EditText: a decimal keyboard and a DecimalInputWatcher that keeps the
 * text a valid number. One watcher is kept per field, so a helper made again for the same field
 * updates it instead of adding another.
 */
public class InputTypeHelper {

    private static final Map<EditText, DecimalInputWatcher> WATCHERS = new WeakHashMap<>();

    private final EditText editText;

    public InputTypeHelper(EditText editText) {
        this.editText = editText;
    }

    /**
     * Allows at most maxDecimals digits after the point; zero or less allows integers only.
     */
    public void setInputTypeDecimal(int maxDecimals) {
        DecimalInputWatcher watcher = WATCHERS.get(editText);
        if (watcher == null) {
            watcher = new DecimalInputWatcher(editText);
            WATCHERS.put(editText, watcher);
            editText.addTextChangedListener(watcher);
        }
        watcher.setInputTypeDecimal(maxDecimals);
        editText.setInputType(maxDecimals > 0
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_NUMBER);
    }
}
