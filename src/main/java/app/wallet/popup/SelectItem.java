/*
 * Row data shared by the popup adapters: title, list label, lookup key and optional end text.
 */
package app.wallet.popup;

public class SelectItem {
    public String titleStr;
    public String extraStr;
    public String listStr;
    public String endStr = "";

    public SelectItem(String titleStr, String listStr, String extraStr) {
        this.titleStr = titleStr;
        this.listStr = listStr;
        this.extraStr = extraStr;
    }
}
