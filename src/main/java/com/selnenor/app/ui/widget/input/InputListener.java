/*
 * Input event callbacks that all default to doing nothing; checkInputError reports no error unless
 * it is overridden.
 */
package com.selnenor.app.ui.widget.input;

public interface InputListener {
    default boolean checkInputError(String content) {
        return false;
    }
    default void onInputChange(String content, boolean isFocused) {}
    default void onFocusChange(boolean focused) {}
    default void onEditorAction(int actionId) {}
}
