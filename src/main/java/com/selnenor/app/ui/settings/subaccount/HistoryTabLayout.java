/*
 * A tab strip for a ViewPager: setupWithViewPager reads the pager's adapter, creates one equally
 * weighted text tab per page and listens for page changes. onMeasure divides the available width
 * by the tab count and sizes the indicator to one tab. That tabWidth then places the indicator
 * both while the pager scrolls and when a page is selected. The selected tab's text turns to the
 * main color and the previous tab returns to the default color.
 */
package com.selnenor.app.ui.settings.subaccount;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryTabLayout extends FrameLayout {

    public List tabViews = new ArrayList<>();
    public TextView selectedTab;
    public ViewPager viewPager;
    public PagerAdapter pagerAdapter;
    /**
     * Width of one tab in pixels; zero until a measure pass runs with at least one tab.
     */
    public float tabWidth;
    public LinearLayout tabContainer;
    public View indicator;

    public HistoryTabLayout(Context context) {
        this(context, null);
    }

    public HistoryTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_account_transfer_history_tablayout, this);
        tabContainer = findViewById(R.id.container);
        indicator = findViewById(R.id.indicator);
    }


    public final void populateTabs() {
        final PagerAdapter adapter = pagerAdapter;
        // Needs pagerAdapter to be set first; tabViews and the container are not cleared here, so
        // another call appends another set of tabs.
        final int adapterCount = adapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            final TextView tabView = new TextView(getContext());
            final int position = i;
            tabViews.add(tabView);
            tabView.setTextColor(getResources().getColor(R.color.text_h4));
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabView.setText(adapter.getPageTitle(position));
            tabView.setGravity(Gravity.CENTER);
            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // With MATCH_PARENT width and weight 1 on every tab, the container splits its width
            // evenly between the tabs.
            lp.weight = 1f;
            tabContainer.addView(tabView, lp);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The tab colors and indicator then update through the pager's page change
                    // callbacks, not here.
                    viewPager.setCurrentItem(position, true);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // Triggers a new measure pass so onMeasure can size the indicator for the tabs just added.
        requestLayout();
    }

    //每一个视图渲染的流程为 mesure -> layout -> draw 我们在measure中，获取每个额tab的宽度，并且在这个方法中修改indicator的宽度
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int tabSize = tabViews.size();
        if (width > 0 && tabSize > 0) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicator.getLayoutParams();
            width = width - getPaddingRight() - getPaddingLeft();
            // For example, a 1080px wide layout with no padding and 2 tabs gives a tabWidth of 540
            // and an indicator 540px wide.
            tabWidth = width * 1.0f / tabSize;
            lp.width = (int) tabWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setTabSelected(int position) {
        // Position 1 with a tabWidth of 540 puts the indicator at x = 540; position must be a
        // valid index into tabViews.
        indicator.setX(tabWidth * position);
        final TextView tabView = (TextView) tabViews.get(position);
        tabView.setTextColor(getResources().getColor(R.color.main));
        if (this.selectedTab != null && this.selectedTab != tabView) {
            this.selectedTab.setTextColor(getResources().getColor(R.color.text_h4));
        }
        this.selectedTab = tabView;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Nothing is set up when the pager or its adapter is null, so the adapter must be attached
        // before this call.
        if (viewPager != null) {
            final PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                this.viewPager = viewPager;
                pagerAdapter = adapter;
                populateTabs();

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    // Swiping from page 0 halfway to page 1 with a tabWidth of 540 gives position
                    // 0 and offset 0.5, placing the indicator at x = 270.
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // indicator follows the pager's scroll offset
                        indicator.setX((position + positionOffset) * tabWidth);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        setTabSelected(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Applies the starting selection, since adding the listener does not report the
                // page that is already current.
                setTabSelected(viewPager.getCurrentItem());
            }
        }
    }

}
