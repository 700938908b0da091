/*
 * Supplies three SelectItem lists, one each for left, center and right.
 */
package app.popup;

import java.util.ArrayList;

import app.wallet.popup.SelectItem;

public interface TripleListProvider {
    ArrayList<SelectItem> getLeftList();
    ArrayList<SelectItem> getCenterList();
    ArrayList<SelectItem> getRightList();
}
