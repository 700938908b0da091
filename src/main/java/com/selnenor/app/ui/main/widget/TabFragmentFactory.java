/*
 * Supplies a new page fragment for a tab whenever TabController needs one.
 */
package com.selnenor.app.ui.main.widget;

public interface TabFragmentFactory {

    public MainTabFragment create();

}
