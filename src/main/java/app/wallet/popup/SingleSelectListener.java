/*
 * Receives the SelectItem tapped in the single-list popup.
 */
package app.wallet.popup;

public interface SingleSelectListener {

    void onClick(SelectItem selectedLeft);
}
