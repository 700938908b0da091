/*
 * Receives a pick from the two-column popup: the left group, which may be null, and the right
 * item.
 */
package app.wallet.popup;

public interface DoubleSelectListener {

    void onClick(SelectItem selectedLeft, SelectItem selectitem);
}
