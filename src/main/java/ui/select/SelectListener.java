/*
 * Callback that receives the dialog, the row index and the row data when the selection changes.
 */
package ui.select;

import android.app.Dialog;

public interface SelectListener {
    void onSelected(Dialog dialog, int position, Object data);
}
