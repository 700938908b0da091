/*
 * Shows a horizontal strip of selectable labels plus a filter button; the labels depend on
 * filterType, which selects category names (0), 24-hour volume thresholds (1) or issue years (2).
 * Hosts call setBaseParams, then showByType or updateCategory to fill the strip, and a label tap
 * scrolls the strip and posts the index and filter type to selectedCallback.
 * getVolumeSelectedValue and getYearSelectedValue turn that index back into a volume value or a
 * timestamp range, so those lists must stay index-aligned with the labels built in initData.
 * Touches inside the view stop the parent from taking over drags.
 */
package com.selnenor.app.ui.main.tabmarket.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.TimeUtils;

import app.analytics.Analytics2;
import app.net.callback.ClickListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@NBSInstrumented
public class CategoryView extends FrameLayout implements View.OnClickListener {
    private TextView filterTypeText;
    /**
     * Set by updateCategory; while null, category mode shows no labels.
     */
    protected List<MarketCategoryEntity> categoryList;
    /**
     * The same list object is handed to the adapter and is cleared and refilled on every update;
     * click indexes refer into it.
     */
    private final List<String> currentLabels = new ArrayList<>();
    /**
     * Index of the last tapped label, used to choose the scroll direction on the next tap.
     */
    private int selectedIndex = 0;
    private View filterMask;
    private View filterLayout;
    private CategorySelectListener<Integer, Integer> selectedCallback;
    private RecyclerView recyclerView;
    private CategoryAdapter filterAdapter;//过滤类型adapter
    private View.OnClickListener filterClickListener;
    private final List<String> volumeLabels = new ArrayList<>();
    private final List<String> yearLabels = new ArrayList<>();
    /**
     * Aligned by index with volumeLabels: index 1 gives 50 for the label built with "50", and
     * index 0 pairs with the "all" label.
     */
    private final List<Integer> volumeValues = Arrays.asList(99999, 50, 100, 200);
    /**
     * Each entry is a two-element [from, to] pair of timestamps, aligned by index with yearLabels.
     */
    private final List<List<Long>> yearRanges = new ArrayList<>();

    private int filterType = 0;//0:分类，1:24小时成交量，2：发行年份
    /**
     * Given to the adapter and prefixed to filterType to form the CategoryPrefs key for the saved
     * index.
     */
    private String baseParam = "";
    public int getFilterType() {
        return filterType;
    }

    /**
     * Runs once per view from initViews; the label lists and value lists built here must keep the
     * same order.
     */
    private void initData() {
        volumeLabels.add(getResources().getString(R.string.pnlAll));
        volumeLabels.add(String.format(getResources().getString(R.string.tipnovol), "50"));
        volumeLabels.add(String.format(getResources().getString(R.string.tipnovol), "100"));
        volumeLabels.add(String.format(getResources().getString(R.string.tipnovol), "200"));
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        yearLabels.add(getResources().getString(R.string.pnlAll));
        // For the current year Y the labels are all, Y, Y-1, Y-2, and a "before" label for Y-2.
        yearLabels.add(year + "");
        yearLabels.add((year - 1) + "");
        yearLabels.add((year - 2) + "");
        yearLabels.add(String.format(getResources().getString(R.string.beforeyear), (year - 2) + ""));
        yearRanges.add(Arrays.asList(0L, 2000000000L));
        // Working back from the start of Y+1, each pass adds [start of year, start of the next
        // year] for Y, Y-1 and Y-2, so the three ranges meet with no gaps and last ends at the
        // start of Y-2.
        long last = TimeUtils.dateToStamp(year + 1 + "-01-01");
        for (int i = 0; i < 3; i++) {
            long after = TimeUtils.dateToStamp((year - i) + "-01-01");
            yearRanges.add(Arrays.asList(after, last));
            last = after;
        }
        // The final range ends at the start of Y-2 and matches the "before Y-2" label.
        yearRanges.add(Arrays.asList(666666666L, last));
    }

    /**
     * No bounds check, so index must be between 0 and 3.
     */
    public int getVolumeSelectedValue(int index) {
        return volumeValues.get(index);
    }

    /**
     * Index runs from 0 to 4 and matches the order of yearLabels.
     */
    public List<Long> getYearSelectedValue(int index) {
        return yearRanges.get(index);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_market_category, this);

        recyclerView = findViewById(R.id.gv_category_list);
        filterMask = findViewById(R.id.layoutFilterMask);
        filterLayout = findViewById(R.id.layoutFilterType);
        filterTypeText = filterLayout.findViewById(R.id.tvFilterType);
        filterLayout.setOnClickListener(this);
        initLayoutManager(context);
        initData();
    }

    private void initLayoutManager(Context context) {
        SelnenorLinearLayoutManager linearLayoutManager = new SelnenorLinearLayoutManager(context);
        // Horizontal orientation makes the label strip scroll sideways.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    private void updateFilterLabel() {
        if (filterType == 0) {
            filterTypeText.setText(R.string.categories);
        } else if (filterType == 1) {
            filterTypeText.setText(R.string.byvol);
        } else {
            filterTypeText.setText(R.string.byyear);
        }
    }


    /**
     * Rebuilds currentLabels for the current filterType; the first call creates the adapter and
     * its click handling, and later calls reuse it.
     */
    private void updateCategoryList() {
        currentLabels.clear();
        if (filterType == 0) {
            if (categoryList != null) {
                for (MarketCategoryEntity entity : categoryList) {
                    // The "all" category shows the localized all label in place of its name.
                    if (entity.isAll) {
                        currentLabels.add(getResources().getString(R.string.pnlAll));
                    } else {
                        currentLabels.add(entity.name);
                    }
                }
            }
        } else if (filterType == 1) {
            currentLabels.addAll(volumeLabels);
        } else {
            currentLabels.addAll(yearLabels);
        }
        if (filterAdapter == null) {
            filterAdapter = new CategoryAdapter(currentLabels, baseParam);
            filterAdapter.setOnClickListener(new ClickListener() {
                @Override
                public void onClick(Object data) {
                    // The adapter is expected to pass the tapped position as an Integer; it is
                    // forwarded to the overload below.
                    onClick((Integer) data);
                }

                public void onClick(Integer index) {
                    // Scrolls one item past the tap in the direction of travel so the neighbour
                    // comes into view, e.g. from 2 a tap on 4 scrolls to 5 and a tap on 1 scrolls
                    // to 0.
                    if (index > selectedIndex) {
                        recyclerView.smoothScrollToPosition(Math.min(index + 1, currentLabels.size()));
                    } else {
                        recyclerView.smoothScrollToPosition(Math.max(index - 1, 0));
                    }
                    selectedIndex = index;
                    // The callback is posted so it runs after this click and the scroll have
                    // started.
                    recyclerView.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            if (selectedCallback != null) {
                                selectedCallback.onSelected(index, filterType);
                            }
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                    Analytics2.click("market_discover", "rank_button_name(" + currentLabels.get(index) + ")");
                }
            });
            recyclerView.setAdapter(filterAdapter);
        } else {
            // The saved index is restored only on later updates, never when the adapter is first
            // created; it is capped at the last label, so a saved 6 with 4 labels scrolls to 3.
            filterAdapter.updateList(currentLabels, filterType);
            recyclerView.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    int categoryIndex = CategoryPrefs.getCategoryIndex(baseParam + filterType);
                    recyclerView.scrollToPosition(Math.min(categoryIndex, currentLabels.size() - 1));
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only filterLayout registers this listener; the id check keeps other views from firing
        // the filter callback or analytics.
        if (v.getId() == filterLayout.getId()) {
            if (filterClickListener != null) {
                filterClickListener.onClick(v);
            }
            Analytics2.click("market_discover", "rank_filter_icon");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setFilterClicked(View.OnClickListener listener) {
        this.filterClickListener = listener;
    }

    public void setSelectedCallback(CategorySelectListener<Integer, Integer> selectedCallback) {
        this.selectedCallback = selectedCallback;
    }

    public CategoryView(Context context) {
        super(context);
        initViews(context);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Switches the mode and refreshes both the button label and the strip.
     */
    public void showByType(int type) {
        filterType = type;
        updateFilterLabel();
        updateCategoryList();
    }

    /**
     * The strip is rebuilt at once only in category mode; other modes show these categories after
     * a later showByType(0).
     */
    public void updateCategory(List<MarketCategoryEntity> categories) {
        categoryList = categories;
        if (filterType == 0) {
            updateCategoryList();
        }
    }

    /**
     * noFilter forces category mode and hides the filter button and mask, but the strip is not
     * rebuilt here; baseParam must be set before the first list update, because it is passed to
     * the adapter when the adapter is created.
     */
    public void setBaseParams(boolean noFilter, String type) {
        if (noFilter) {
            filterType = 0;
            filterMask.setVisibility(GONE);
            filterLayout.setVisibility(GONE);
        } else {
            filterLayout.setVisibility(VISIBLE);
            filterMask.setVisibility(VISIBLE);
        }
        baseParam = type;
        updateFilterLabel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // DOWN and MOVE keep the parent from intercepting; UP and CANCEL release it so the parent
        // can intercept again on later gestures.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);//父View不响应拖动事件，由子view响应
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
