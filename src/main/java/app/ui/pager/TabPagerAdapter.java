/*
 * Adapts a fixed list of ready-made views to a ViewPager, with optional titles. instantiateItem
 * adds the view for a position to the container and returns that view as the page key. This lets
 * isViewFromObject compare by identity, and destroyItem removes the same view.
 */
package app.ui.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TabPagerAdapter extends PagerAdapter {

    public List /*<? extends View>*/ views;
    public List /*<String>*/ titles;

    public TabPagerAdapter(List<? extends View> views) {
        this.views = views;
    }

    public TabPagerAdapter(List<? extends View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions without a title (titles null or too short) show the position number; e.g.
        // position 3 gives "3".
        if(titles != null && titles.size() > position){
            return (CharSequence) titles.get(position);
        }
        return String.valueOf(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return  view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) views.get(position));
        return views.get(position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) views.get(position));
    }

    /**
     * Only swaps the list; nothing here calls notifyDataSetChanged.
     */
    public void updateTitleList(List<String> titles) {
        this.titles = titles;
    }
}
