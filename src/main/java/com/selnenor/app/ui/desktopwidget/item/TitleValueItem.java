package com.selnenor.app.ui.desktopwidget.item;

/**
 * One option of a choice list: the text shown and the value it stands for.
 */
public class TitleValueItem {
    public String title;
    public int value;

    public TitleValueItem(String title, int value) {
        this.title = title;
        this.value = value;
    }
}
