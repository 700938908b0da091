/*
 * Builds one tab view per title inside a horizontal LinearLayout that scrolls, and draws an
 * indicator bar under the selected tab. Binding a pager reads the titles, listens to its page
 * events and follows its current page. Taps on real tabs go through the pager, and onPageSelected
 * then moves the selection. currentTab and currentPositionOffset are shared by the pager
 * callbacks, the scroll that centres the selected tab and onDraw. Any change to the titles needs
 * notifyDataSetChanged, which rebuilds every tab, before the views match them.
 */
package com.selnenor.android.view.flycotablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.tab.TabSelectListener;

import com.selnenor.android.view.flycotablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A scrolling row of text tabs with an underline indicator, bound to a ViewPager or to a plain
 * list of titles. Tabs from the fake tab start position on have no page behind them: tapping one
 * only reports the tap to the listener.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    protected final LinearLayout tabsContainer;
    /**
     * One title per tab, matching the children of tabsContainer by index once notifyDataSetChanged
     * has run.
     */
    protected final List<String> titles = new ArrayList<>();
    /** Whether the titles are the pager adapter's page titles (none were given). */
    private boolean pageTitles;
    protected ViewPager viewPager;
    protected int currentTab;
    /**
     * The latest swipe fraction from onPageScrolled, from 0 toward 1, moving the indicator and the
     * scroll toward the next tab.
     */
    protected float currentPositionOffset;
    /**
     * -1 turns fake tabs off. Any non-negative value marks that tab and every tab after it as
     * fake.
     */
    protected int fakeTabStartPos = -1;
    protected TabSelectListener listener;

    protected int textSelectColor;
    protected int textUnselectColor;
    protected float textSizePx;
    protected int tabPaddingPx;
    protected int indicatorColor;
    protected int indicatorHeightPx;
    protected int indicatorWidthPx;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport stretches the tab row to at least the view's width when the tabs are
        // narrower than the view.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this the scroll view would skip onDraw, where the indicator is drawn.
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        textSelectColor = themeColor(android.R.attr.textColorPrimary, Color.BLACK);
        textUnselectColor = themeColor(android.R.attr.textColorSecondary, Color.GRAY);
        // When the theme has no accent colour, the indicator falls back to the text colour
        // resolved on the line above.
        indicatorColor = themeColor(android.R.attr.colorAccent, textSelectColor);
        textSizePx = sp(14);
        tabPaddingPx = dp(10);
        indicatorHeightPx = dp(2);
        indicatorWidthPx = dp(16);
        indicatorPaint.setColor(indicatorColor);
    }

    private int themeColor(int attr, int fallback) {
        // The array holds one attribute, so the colour is at index 0. The finally block recycles
        // the array even if getColor throws.
        TypedArray a = getContext().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }

    protected int dp(float value) {
        // The cast truncates: 5dp at a density of 2.75 is 13.75 and becomes 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Binds to the pager; the titles are the adapter's page titles. */
    public void setViewPager(ViewPager viewPager) {
        bindPager(viewPager, null);
    }

    /** Binds to the pager with the given titles; titles past the pages are fake tabs. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        bindPager(viewPager, titles);
    }

    private void bindPager(ViewPager pager, String[] newTitles) {
        // This throws before any state changes, so a failed bind leaves the old pager bound.
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        if (viewPager != null) {
            // Detached from the old pager so that pager's page changes no longer move these tabs.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pageTitles = newTitles == null;
        titles.clear();
        if (newTitles != null) {
            titles.addAll(Arrays.asList(newTitles));
        } else {
            titles.addAll(adapterTitles(pager.getAdapter()));
        }
        // Removed before adding so that binding the same pager again does not register this
        // listener twice and handle each page event twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        // The selection follows the pager's current page, not the tab that was selected before.
        currentTab = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    private static List<String> adapterTitles(PagerAdapter adapter) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A missing page title becomes an empty string, so the number of titles still matches
            // the page count.
            list.add(title == null ? "" : title.toString());
        }
        return list;
    }

    /** Shows the titles as tabs with no pager behind them. */
    public void setTitle(String[] newTitles) {
        // Cleared so notifyDataSetChanged keeps these titles instead of reading the adapter's. A
        // pager bound earlier stays bound.
        pageTitles = false;
        titles.clear();
        if (newTitles != null) {
            titles.addAll(Arrays.asList(newTitles));
        }
        // A selection past the new titles goes back to the first tab. A null or empty title array
        // also ends with 0.
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        notifyDataSetChanged();
    }

    /** Re-reads the page titles from the pager's adapter, keeping any fake tabs after them. */
    public void updateTitles() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            List<String> pageTitles = adapterTitles(viewPager.getAdapter());
            for (int i = 0; i < pageTitles.size(); i++) {
                // Titles past the adapter's count are left as they are. With three pages and five
                // titles, titles 0 to 2 are replaced and titles 3 and 4 are kept.
                if (i < titles.size()) {
                    titles.set(i, pageTitles.get(i));
                } else {
                    titles.add(pageTitles.get(i));
                }
            }
        }
        // Only existing tab views get new text. A title appended above has no view until
        // notifyDataSetChanged rebuilds the row.
        for (int i = 0; i < titles.size() && i < tabsContainer.getChildCount(); i++) {
            TextView title = getTitleView(i);
            if (title != null) {
                title.setText(titles.get(i));
            }
        }
    }

    /** Rebuilds the tab views from the current titles (the adapter's, read again, if none were given). */
    public void notifyDataSetChanged() {
        if (pageTitles) {
            titles.clear();
            titles.addAll(adapterTitles(viewPager.getAdapter()));
        }
        // Every tab view is discarded and built again, so badges shown on the old views are gone
        // and the new ones start hidden.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            tabsContainer.addView(createTab(i, titles.get(i)),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Styling runs after all tabs exist, so the tab at currentTab gets the selected look.
        updateTabStyles();
    }

    private View createTab(final int position, String title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        tab.setPadding(tabPaddingPx, 0, tabPaddingPx, 0);
        TextView titleView = new TextView(getContext());
        // A generated id lets the badge's RIGHT_OF and ALIGN_TOP rules refer to the title.
        titleView.setId(View.generateViewId());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The title is child 0 and the badge is child 1 of the tab. getTitleView and getMsgView
        // rely on this order.
        tab.addView(titleView, lp);
        MsgView msg = new MsgView(getContext());
        msg.setVisibility(View.GONE);
        RelativeLayout.LayoutParams mlp = new RelativeLayout.LayoutParams(dp(5), dp(5));
        mlp.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
        mlp.addRule(RelativeLayout.ALIGN_TOP, titleView.getId());
        tab.addView(msg, mlp);
        // The click reports the index the tab had when it was built.
        tab.setOnClickListener(v -> onTabClick(position));
        return tab;
    }

    private boolean isFakeTab(int position) {
        return fakeTabStartPos >= 0 && position >= fakeTabStartPos;
    }

    private void onTabClick(int position) {
        // Fake tabs and a row with no pager never touch a pager. A fake tab keeps the current
        // selection and only reaches the listener.
        if (isFakeTab(position) || viewPager == null) {
            // No page to switch to: a pager-less row still moves its selection.
            if (viewPager == null && !isFakeTab(position) && position != currentTab) {
                currentTab = position;
                updateTabStyles();
                scrollToCurrentTab();
            }
            if (listener != null) {
                listener.onTabSelect(position);
            }
            return;
        }
        if (viewPager.getCurrentItem() != position) {
            // The selection itself moves in onPageSelected, which the pager calls when its current
            // item changes.
            viewPager.setCurrentItem(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            // Tapping the tab that is already shown reports a reselect, not a select.
            listener.onTabReselect(position);
        }
    }

    public void setCurrentTab(int position) {
        if (viewPager != null && !isFakeTab(position) && viewPager.getAdapter() != null
                && position < viewPager.getAdapter().getCount()) {
            // A real page is selected through the pager, and currentTab then changes in
            // onPageSelected. Fake tabs, positions past the pages and a row without a pager set
            // currentTab directly.
            viewPager.setCurrentItem(position);
        } else {
            currentTab = position;
            updateTabStyles();
            scrollToCurrentTab();
        }
    }

    /** As {@link #setCurrentTab(int)}, with the pager's move to that page animated or not. */
    public void setCurrentTab(int position, boolean smoothScroll) {
        if (viewPager != null && !isFakeTab(position) && viewPager.getAdapter() != null
                && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position, smoothScroll);
        } else {
            // The fallback repeats the same check in setCurrentTab(int) and ends in its direct
            // branch.
            setCurrentTab(position);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        // Counts built tab views, which can differ from the number of titles after updateTitles.
        return tabsContainer.getChildCount();
    }

    public void setFakeTabStartPos(int position) {
        this.fakeTabStartPos = position;
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    /** The whole view of a tab (title and badge), or null. */
    public View getTabItemView(int position) {
        return tabsContainer.getChildAt(position);
    }

    public TextView getTitleView(int position) {
        View tab = tabsContainer.getChildAt(position);
        // Null for a position with no tab, because getChildAt returns null out of range.
        return tab instanceof ViewGroup ? (TextView) ((ViewGroup) tab).getChildAt(0) : null;
    }

    public MsgView getMsgView(int position) {
        View tab = tabsContainer.getChildAt(position);
        return tab instanceof ViewGroup ? (MsgView) ((ViewGroup) tab).getChildAt(1) : null;
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        indicatorPaint.setColor(color);
        // Only the indicator uses this paint, so a redraw is enough and the titles keep their
        // styles.
        invalidate();
    }

    protected void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = getTitleView(i);
            if (title != null) {
                // styleTitle is the hook subclasses override; SlidingScaleTabLayout uses it to
                // enlarge and bolden the selected title.
                styleTitle(title, i == currentTab);
            }
        }
        invalidate();
    }

    /** Colours a title as selected or not; subclasses add their own look. */
    protected void styleTitle(TextView title, boolean selected) {
        title.setTextColor(selected ? textSelectColor : textUnselectColor);
    }

    protected void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Centres the tab, shifted by the swipe fraction. A tab at left 300 and 100 wide in a view
        // 400 wide gives 300 - 150 = 150, or 200 when halfway to the next tab; a negative target
        // is held at 0.
        int offset = (int) (currentPositionOffset * tab.getWidth());
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        smoothScrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        // Nothing is drawn in the layout editor or when currentTab has no view.
        if (tab == null || isInEditMode()) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentPositionOffset > 0f) {
            // During a swipe both edges slide toward the next tab. Tab 0 to 100, next tab 100 to
            // 220 and an offset of 0.5 give 50 to 160, centred at 105.
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        float center = (left + right) / 2f;
        float top = getHeight() - indicatorHeightPx;
        // The bar is indicatorWidthPx wide around that centre and indicatorHeightPx tall, resting
        // on the view's bottom edge.
        canvas.drawRect(center - indicatorWidthPx / 2f, top, center + indicatorWidthPx / 2f, getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, position is the page on the left. currentTab moves here for the
        // indicator and the scroll, but title colours change only in onPageSelected.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
