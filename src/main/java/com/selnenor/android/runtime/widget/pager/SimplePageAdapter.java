/*
 * Adapts a list of Page objects to a ViewPager, using each Page itself as the item key.
 * instantiateItem adds the view returned by onPageCreate to the container and returns the page.
 * isViewFromObject compares that page's current view with the given view. destroyItem removes the
 * view and calls onPageDestroy.
 */
package com.selnenor.android.runtime.widget.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;

import java.util.List;

public class SimplePageAdapter extends PagerAdapter {
    public List pages;

    public SimplePageAdapter(List<Page> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Page page = (Page) object;
        View view = page.getView();
        // onPageDestroy runs only when the page currently has a view; a page without one is
        // skipped entirely.
        if (view != null) {
            container.removeView(view);
            page.onPageDestroy();
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((Page) pages.get(position)).getTitle();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Page page = (Page) pages.get(position);
        container.addView(page.onPageCreate(container));
        return page;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Page) object).getView() == view;
    }

    public final Logger2 log() {
        return SelnenorLog.t("SimplePageAdapter");
    }
}
