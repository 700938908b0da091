/*
 * Supplies left and right SelectItem lists, plus a right list for a given left value.
 */
package app.popup;

import java.util.List;

import app.wallet.popup.SelectItem;

public interface TwoColumnListProvider {
    List<SelectItem> getLeftList();

    List<SelectItem> getRightList();

    List<SelectItem> getSelectRightList(String leftValue);
}
