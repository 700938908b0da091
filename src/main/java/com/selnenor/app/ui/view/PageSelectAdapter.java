/*
 * Turns page selections into executePageSelect calls, flagged with whether onPageScrolled fired
 * since the previous selection. The flag is cleared after each selection, so a jump with no scroll
 * callbacks reports false.
 */
package com.selnenor.app.ui.view;

import androidx.viewpager.widget.ViewPager;

public abstract class PageSelectAdapter implements ViewPager.OnPageChangeListener {

    public boolean userScrolled;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        userScrolled = true;
    }

    @Override
    public void onPageSelected(int position) {
        executePageSelect(position, userScrolled);
        userScrolled = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public abstract void executePageSelect(int position, boolean fromUserOperation);

}
