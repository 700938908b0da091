// Stand-in for the material-dialogs library (the served 0.9 line needs the pre-AndroidX support
// library, the later lines have another API): only the members this app calls.
package com.afollestad.materialdialogs;

/**
 * The button of a dialog that was pressed.
 */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
