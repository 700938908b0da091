/*
 * Shows and edits the stored settings of one chart indicator, named by the "indicator" extra.
 * onCreate reads the name, wires the reset and confirm buttons, and calls populateItems.
 * populateItems picks the row titles and whether checkboxes and color tags show, buildRecords
 * pairs the saved records with those titles, and showItems builds one IndicatorItemView per
 * record. itemViews keeps those rows in record order, so confirmRecords can read them back by
 * position and save the list. Each time the screen stops, it posts a KLineSettingsMarker on the
 * default EventBus.
 */
package com.selnenor.app.ui.main.kline.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.util.CollectionUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.widget.CommonTopBar;

import decoration.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class IndicatorDetailActivity extends BaseActivity {

    /**
     * Key for every KLineSettings read and write here, and the top bar title; it is read only
     * once, in onCreate.
     */
    public String indicatorName;

    /**
     * Rows now in the container, in the same order as the records they were built from; showItems
     * rebuilds it.
     */
    public List<IndicatorItemView> itemViews = new ArrayList<>();

    public static void start(Context context, String indicator) {

        Intent intent = new Intent(context, IndicatorDetailActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, an instance already in the task has the
        // activities above it cleared and receives this intent, so no second one is created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("indicator", indicator);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        // Must be read before populateItems, which branches on this name.
        indicatorName = getIntent().getStringExtra("indicator");
        setContentView(R.layout.activity_kline_indicators_detail);

        CommonTopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle(indicatorName);

        findViewById(R.id.btn_reset).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Saving null for this indicator and then rebuilding makes the rows show whatever
                // getIndicatorRecords returns afterwards.
                KLineSettings.getInstance().saveIndicatorRecords(indicatorName, null);
                populateItems();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Saves before finish, so the stored records are updated by the time onStop posts
                // its event.
                confirmRecords();
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        populateItems();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();

        // Posted on every stop, not only after confirm, so leaving with back also sends it.
        EventBus.getDefault().post(new KLineSettingsMarker());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public final void showItems(List<IndicatorItem> items, boolean showCheck, boolean showColor) {
        // An empty or null list returns before clearing, so rows from an earlier call stay on
        // screen.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        LinearLayout container = findViewById(R.id.layout_item_container);
        // Clearing both the views and itemViews keeps them in step; a leftover entry would be
        // saved again by confirmRecords.
        container.removeAllViews();
        itemViews.clear();

        for (int i = 0; i < items.size(); i++) {
            IndicatorItem item = items.get(i);
            IndicatorItemView itemView = new IndicatorItemView(this);
            itemViews.add(itemView);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(itemView, layoutParams);
            // setup runs after addView, and every row shares the same showCheck and showColor
            // flags.
            itemView.setup(item.title, showCheck, showColor, item.record);
        }
    }

    /**
     * Pairs each saved record with a title by index. A missing title list, or one shorter than the
     * records, falls back to the indicator name: MACD with three titles and four records gives the
     * three titles, then "MACD". No records give an empty list.
     */
    public final List<IndicatorItem> buildRecords(String indicator, List<String> titles) {
        List<IndicatorRecord> records = KLineSettings.getInstance().getIndicatorRecords(indicator);
        List<IndicatorItem> items = new ArrayList<>();

        if (!CollectionUtils.isEmpty(records)) {
            for (int i = 0; i < records.size(); i++) {
                String title;
                if (CollectionUtils.isEmpty(titles)) {
                    title = indicator;
                } else if (titles.size() > i) {
                    title = titles.get(i);
                } else {
                    title = indicator;
                }

                items.add(new IndicatorItem(title, records.get(i)));
            }
        }

        return items;
    }

    public final void populateItems() {
        // MA, EMA, RSI and WR pass no titles, so each row is titled with the indicator name and
        // shows its checkbox and color. VOL titles both rows MAVOL and also shows them. BOLL, MACD
        // and KDJ use string resources as titles and hide the checkbox and color. Any other name
        // adds no rows.
        if (StringUtil.equals(indicatorName, "MA")) {
            showItems(buildRecords(indicatorName, null), true, true);
        } else if (StringUtil.equals(indicatorName, "EMA")) {
            showItems(buildRecords(indicatorName, null), true, true);
        } else if (StringUtil.equals(indicatorName, "BOLL")) {
            List<String> titles = new ArrayList<>();
            titles.add(getString(R.string.kline_calculation_period));
            titles.add(getString(R.string.kline_bandwidth));

            showItems(buildRecords(indicatorName, titles), false, false);
        } else if (StringUtil.equals(indicatorName, "VOL")) {
            List<String> titles = new ArrayList<>();
            titles.add("MAVOL");
            titles.add("MAVOL");

            showItems(buildRecords(indicatorName, titles), true, true);
        } else if (StringUtil.equals(indicatorName, "MACD")) {
            List<String> titles = new ArrayList<>();
            titles.add(getString(R.string.kline_short_period));
            titles.add(getString(R.string.kline_long_period));
            titles.add(getString(R.string.kline_ma_eriod));

            showItems(buildRecords(indicatorName, titles), false, false);
        } else if (StringUtil.equals(indicatorName, "KDJ")) {
            List<String> titles = new ArrayList<>();
            titles.add(getString(R.string.kline_calculation_period));
            titles.add(getString(R.string.kline_ma_eriod) + " 1");
            titles.add(getString(R.string.kline_ma_eriod) + " 2");

            showItems(buildRecords(indicatorName, titles), false, false);
        } else if (StringUtil.equals(indicatorName, "RSI")) {
            showItems(buildRecords(indicatorName, null), true, true);
        } else if (StringUtil.equals(indicatorName, "WR")) {
            showItems(buildRecords(indicatorName, null), true, true);
        }
    }

    public final void confirmRecords() {
        // Builds a fresh list from each row's current input in row order, so position i is saved
        // where record i was read.
        List<IndicatorRecord> records = new ArrayList<>();
        // 获取 item 最新的 data
        for (IndicatorItemView itemView : itemViews) {
            IndicatorRecord record = itemView.getData();
            records.add(record);
        }

        KLineSettings.getInstance().saveIndicatorRecords(indicatorName, records);
    }
}
