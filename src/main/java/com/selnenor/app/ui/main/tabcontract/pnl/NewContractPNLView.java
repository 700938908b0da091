/*
 * A contract profit-and-loss screen keeps two inputs, a period and a margin currency, and reloads
 * all of its data from one request whenever either input changes. The period in `days` is 7, 30 or
 * 90, or -1 for a custom range picked in two date dialogs. Click and refresh handlers change the
 * inputs and then call getData. getData gives the same millisecond range to the three pager pages
 * and requests summary data; its success callback fills the totals, chart, analysis and calendar
 * pages. onVisibleToUser must be called to register for refresh events and start the first load,
 * and calls must alternate because hiding unregisters.
 */
package com.selnenor.app.ui.main.tabcontract.pnl;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;
import app.date.DateUtils;
import app.event.SymbolParam;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.url.ApiUrls;
import app.util.NumberUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.ContractPNLEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.widget.TabScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class NewContractPNLView extends FrameLayout {
    public SmartRefreshLayout refreshLayout;
    public View scrollContentView, tabContentLayout;
    public TabScrollView scrollView;

    public ViewPager viewPager;
    public TextView currencySelectTv, totalPNLTitleTv, dailyPNLTitleTv, totalPNLValueTv, dailyPNLValueTv,
            totalRoiValueTv;
    public RoundTextView sevenDaysTv, thirtyDaysTv, ninetyDaysTv;
    public ImageView calendarIv;
    public RoundFrameLayout calendarIconLayout;
    public PNLChartPage pnlChartPage;
    public PNLCalendarPage pnlCalendarPage;
    public PNLTransactionAnalysisPage transactionAnalysisPage;

    public ClosedPosView closedPosView;
    public ExcFeeView excFeeView;
    public FundingFeeView fundingFeeView;

    public AppBarLayout appBarLayout;

    /**
     * 7, 30 and 90 each pick a preset tab, and -1 means the custom range from onCustomDateSet. Any
     * other value leaves every tab unselected in updateTabSelection.
     */
    public int days = 7;
    /**
     * Sent as marginCcyType. The four values "all", "usdt_margin", "usdc_margin" and "coin_margin"
     * map to dialog indices 0 to 3 in onCurrencyClick and onCurrencySelected.
     */
    public String marginCurrency = "all";
    /**
     * beginDate and endDate hold the year, then the month plus one, then the day, with month and
     * day padded to two digits. They are sent only when days is -1.
     */
    public String beginDate = "";
    public String endDate = "";
    /**
     * startCalendar and endCalendar are only set once a load succeeds; until then onTotalRoiClick
     * shows nothing.
     */
    public Calendar startCalendar, endCalendar;
    /**
     * This is the picked custom range, read by getData only when days is -1. onCustomDateSet sets
     * both fields before it sets days to -1, so getData never sees -1 with these still null.
     */
    public Calendar customStartCalendar, customEndCalendar;
    /**
     * updateTabSelection uses textColorUnselected for the calendar icon. textColorSelected is not
     * read in this class.
     */
    public int textColorSelected, textColorUnselected;

    public NewContractPNLView(Context context) {
        super(context);
        initLayout();
    }

    public NewContractPNLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    /**
     * Inflation must come first because initViews looks up the views it creates.
     */
    public final void initLayout() {
        inflate(getContext(), R.layout.layout_contract_pnl_new, this);
        initViews();
    }

    /**
     * Resolves through StringUtil rather than this view's resources. The pager adapter uses it for
     * two of its titles.
     */
    public final String getString3(int id) {
        return StringUtil.getString(id);
    }

    public final void initViews() {
        currencySelectTv = findViewById(R.id.currencySelectTv);
        sevenDaysTv = findViewById(R.id.sevenDaysTv);
        thirtyDaysTv = findViewById(R.id.thirtyDaysTv);
        ninetyDaysTv = findViewById(R.id.ninetyDaysTv);
        calendarIv = findViewById(R.id.calendarIv);
        calendarIconLayout = findViewById(R.id.calendarIconLayout);

        appBarLayout = findViewById(R.id.appBarLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        scrollView = findViewById(R.id.scrollView);
        tabContentLayout = findViewById(R.id.tabContentLayout);
        scrollContentView = findViewById(R.id.scroll_content_view);
        scrollView.setRefreshLayout(refreshLayout);

        TabLayout tabLayout = findViewById(R.id.contractPNLTabLayout);
        viewPager = findViewById(R.id.viewPager);
        // The three pages are created here, before any load, because getData calls setParams on
        // them whenever it runs. The adapter then reuses these instances.
        closedPosView = new ClosedPosView(getContext());
        excFeeView = new ExcFeeView(getContext());
        fundingFeeView = new FundingFeeView(getContext());
        viewPager.setAdapter(new PnlPagerAdapter());
        // Tab titles come from PnlPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        textColorSelected = ContextCompat.getColor(getContext(), R.color.text_h1);
        textColorUnselected = ContextCompat.getColor(getContext(), R.color.text_h4);

        totalPNLTitleTv = findViewById(R.id.totalPNLTitleTv);
        dailyPNLTitleTv = findViewById(R.id.dailyPNLTitleTv);
        totalPNLValueTv = findViewById(R.id.totalPNLValueTv);
        dailyPNLValueTv = findViewById(R.id.dailyPNLValueTv);
        totalRoiValueTv = findViewById(R.id.totalRoiValueTv);
        totalPNLTitleTv.setText(getResources().getString(R.string.chartTotalPNL) + "(USD)");
        dailyPNLTitleTv.setText(getResources().getString(R.string.chartDailyPNL) + "(USD)");
        pnlChartPage = findViewById(R.id.pnlChartPage);
        pnlCalendarPage = findViewById(R.id.calendarPage);
        transactionAnalysisPage = findViewById(R.id.transactionAnalysisPage);
        // With the default days of 7 this highlights the seven-day tab. No data is requested here;
        // the first load waits for onVisibleToUser or a click.
        updateTabSelection();
        bindListeners();
    }

    /**
     * Stretches the tab area to the refresh layout's height so the pager fills the visible area.
     * Before the first layout the height is 0, and that pass is skipped; so is a pass that finds
     * the height already set, since setting it again asks for one more layout pass each time.
     */
    public final void adjustContentHeight() {
        int height = refreshLayout.getHeight();
        ViewGroup.LayoutParams layoutParams = tabContentLayout.getLayoutParams();
        if (height > 0 && layoutParams.height != height) {
            layoutParams.height = height;
            tabContentLayout.setLayoutParams(layoutParams);
        }
    }

    public final void bindListeners() {
        // This runs after every layout pass for the life of the view. The guard in
        // adjustContentHeight keeps the resulting passes from repeating forever.
        refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        });

        scrollView.setScrollInterceptor(new TabScrollView.ScrollInterceptor() {
            @Override
            public int getMaxScrollY() {
                // The outer scroll stops once the header above the tab area has scrolled away. For
                // example, 2000 px of content with a 1200 px tab area gives a limit of 800.
                return scrollContentView.getHeight() - tabContentLayout.getHeight();
            }

            @Override
            public void onTouchOutSide() {

            }
        });

        findViewById(R.id.layoutSelectCurrency).setOnClickListener(this::onCurrencyClick);
        sevenDaysTv.setOnClickListener(this::onSevenDaysClick);
        thirtyDaysTv.setOnClickListener(this::onThirtyDaysClick);
        ninetyDaysTv.setOnClickListener(this::onNinetyDaysClick);
        calendarIconLayout.setOnClickListener(this::showBeginDatePicker);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        findViewById(R.id.totalRoiTitleTv).setOnClickListener(this::onTotalRoiClick);
    }

    /**
     * Shows the period of the last successful load. Both dates use the ddMMyyyy pattern, with
     * 00:00 and 24:00 appended so the end date reads as a whole day.
     */
    public final void onTotalRoiClick(View view) {
        // Each enter is paired with an exit, so the early return below also calls exit.
        NBSActionInstrumentation.onClickEventEnter(view);
        if (startCalendar == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String startDate = DateUtils.formatDate(startCalendar.getTimeInMillis(), DateUtils.ddMMyyyy);
        String endDate = DateUtils.formatDate(endCalendar.getTimeInMillis(), DateUtils.ddMMyyyy);
        DialogUtils.showBottomTips(getContext(),
                StringUtil.getString(R.string.pnl_time_period),
                startDate + " 00:00" + " - " + endDate + " 24:00");
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A selected tab gets the background_level1 fill and text_h1, and an unselected one is
     * transparent with text_h3.
     */
    public final void updateTabStyle(RoundTextView tv, boolean isSelect) {
        Context context = getContext();
        if (isSelect) {
            tv.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.background_level1));
            tv.setTextColor(ContextCompat.getColor(context, R.color.text_h1));
        } else {
            tv.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            tv.setTextColor(ContextCompat.getColor(context, R.color.text_h3));
        }
        tv.getDelegate().update();
    }

    /**
     * All four tabs are reset first, then only the one matching days is highlighted. So exactly
     * one tab is selected for -1, 7, 30 or 90, and none for other values.
     */
    public final void updateTabSelection() {
        updateTabStyle(sevenDaysTv, false);
        updateTabStyle(thirtyDaysTv, false);
        updateTabStyle(ninetyDaysTv, false);
        setTabCalendarSelected(false);
        // This runs after setTabCalendarSelected(false), so an unselected icon ends up tinted
        // text_h4. In the custom case the call below then overwrites it with text_h1.
        calendarIv.setColorFilter(textColorUnselected);
        if (days == -1) {
            setTabCalendarSelected(true);
        } else if (days == 7) {
            updateTabStyle(sevenDaysTv, true);
        } else if (days == 30) {
            updateTabStyle(thirtyDaysTv, true);
        } else if (days == 90) {
            updateTabStyle(ninetyDaysTv, true);
        }
    }

    //设置日历图标布局的bg颜色和tint颜色
    private void setTabCalendarSelected(boolean isSelect) {
        Context context = getContext();
        if (isSelect) {
            calendarIv.setColorFilter(ContextCompat.getColor(context, R.color.text_h1));
            calendarIconLayout.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.background_level1));
        } else {
            calendarIv.setColorFilter(ContextCompat.getColor(context, R.color.text_h3));
            calendarIconLayout.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        calendarIconLayout.getDelegate().update();
    }

    /**
     * Builds the range in two forms. The pages get milliseconds, while the request gets nDays or
     * the date strings. With days 30, the begin is now minus 30 days and the end is now. A custom
     * begin keeps the time of day at which it was picked, because Calendar.set(year, month, day)
     * leaves the hour fields from getInstance.
     */
    private void getData() {
        // The begin stays 0 only if days were -1 with no custom range, which the ordering in
        // onCustomDateSet prevents.
        long beginMSec = 0;
        long endMSec = System.currentTimeMillis();

        if (days != -1) {//7，30，90
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -days);
            beginMSec = calendar.getTimeInMillis();
        } else if (customStartCalendar != null) {//自定义日期
            beginMSec = customStartCalendar.getTimeInMillis();
            endMSec = customEndCalendar.getTimeInMillis();
        }
        // The three pager pages receive the same currency and range as the summary request below.
        closedPosView.setParams(marginCurrency, beginMSec, endMSec);
        excFeeView.setParams(marginCurrency, beginMSec, endMSec);
        fundingFeeView.setParams(marginCurrency, beginMSec, endMSec);

        Map<String, String> params = new HashMap<>();
        params.put("marginCcyType", marginCurrency);
        // The server gets either a day count or the yyyyMMdd strings, never both.
        if (days != -1) {
            params.put("nDays", String.valueOf(days));
        } else {
            params.put("beginDate", beginDate);
            params.put("endDate", endDate);
        }
        // parseResponse builds the entity from the raw body, and onSuccess then receives it.
        HttpUtils.get(ApiUrls.getRealUrl("contract-biz/pnl/data"), params,
                new CommonResponseCallback<ContractPNLEntity>() {
                    @Override
                    public void onError(SelnenorException e) {
                        // The refresh indicator is stopped on failure too, so a failed pull does
                        // not leave it spinning.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (NewContractPNLView.this.getContext() == null) {
                            return;
                        }
                        Toast2.error(e.errorMsg);
                    }

                    @Override
                    public ContractPNLEntity parseResponse(String responseBody) {
                        ContractPNLEntity entity = new ContractPNLEntity();
                        entity.parseFromJson(responseBody);
                        return entity;
                    }

                    @Override
                    public void onSuccess(ContractPNLEntity data, int id) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        // Values are shown to two decimals. cumRoi is scaled by 100 for display,
                        // so 0.1234 shows as 12.34%.
                        totalPNLValueTv.setText(NumberUtils.safeFixed(data.cumPnlRv, 2));
                        dailyPNLValueTv.setText(NumberUtils.safeFixed(data.dailyPnlRv, 2));
                        totalRoiValueTv.setText(NumberUtils.safeFixed(NumberUtils.multiply(data.cumRoi, 100.0), 2) + "%");
                        transactionAnalysisPage.setData(data);
                        pnlChartPage.setChartData(data);
                        // Presets cover whole past days. On day D with days 7, the start is D
                        // minus 7 and the end is D minus 1, which is seven days that end
                        // yesterday.
                        startCalendar = Calendar.getInstance();
                        endCalendar = Calendar.getInstance();
                        if (days != -1) {
                            startCalendar.add(Calendar.DATE, -days);
                            endCalendar.add(Calendar.DATE, -1);
                        } else {
                            // Copies, so the midnight reset below leaves customStartCalendar and
                            // customEndCalendar as later getData calls read them.
                            startCalendar = (Calendar) customStartCalendar.clone();
                            endCalendar = (Calendar) customEndCalendar.clone();
                        }
                        // Both ends are cut to midnight so the calendar page and onTotalRoiClick
                        // work on day boundaries.
                        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        startCalendar.set(Calendar.MINUTE, 0);
                        startCalendar.set(Calendar.SECOND, 0);
                        startCalendar.set(Calendar.MILLISECOND, 0);
                        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        endCalendar.set(Calendar.MINUTE, 0);
                        endCalendar.set(Calendar.SECOND, 0);
                        endCalendar.set(Calendar.MILLISECOND, 0);
                        pnlCalendarPage.setData(data, startCalendar, endCalendar);
                    }
                });
    }

    /**
     * Maps the current currency to a dialog index so the dialog opens with it checked. An
     * unrecognised value falls back to index 0.
     */
    public final void onCurrencyClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int checkIndex = 0;
        if ("usdt_margin".equals(marginCurrency)) {
            checkIndex = 1;
        } else if ("usdc_margin".equals(marginCurrency)) {
            checkIndex = 2;
        } else if ("coin_margin".equals(marginCurrency)) {
            checkIndex = 3;
        }

        PnlCurrencySelectDialog dialog = new PnlCurrencySelectDialog(getContext(), checkIndex);
        dialog.setOnCurrencySelectListener(this::onCurrencySelected);
        dialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * It reloads even when the same index is chosen again. An index outside 0 to 3 leaves the
     * currency unchanged but still reloads.
     */
    public final void onCurrencySelected(int index) {
        if (index == 0) {
            marginCurrency = "all";
            currencySelectTv.setText(StringUtil.getString(R.string.pnlAll));
        } else if (index == 1) {
            marginCurrency = "usdt_margin";
            currencySelectTv.setText("USDT-M");
        } else if (index == 2) {
            marginCurrency = "usdc_margin";
            currencySelectTv.setText("USDC-M");
        } else if (index == 3) {
            marginCurrency = "coin_margin";
            currencySelectTv.setText(StringUtil.getString(R.string.pnl_coin_m));
        }
        getData();
    }

    /**
     * Tapping the tab that is already selected returns without a reload. Otherwise days changes,
     * data reloads and the tabs are repainted.
     */
    public final void onSevenDaysClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (days == 7) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        days = 7;
        getData();
        updateTabSelection();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Same flow as the seven-day tab, with a 30-day period.
     */
    public final void onThirtyDaysClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (days == 30) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        days = 30;
        getData();
        updateTabSelection();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Same flow as the seven-day tab, with a 90-day period.
     */
    public final void onNinetyDaysClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (days == 90) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        days = 90;
        getData();
        updateTabSelection();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the first of two chained dialogs, and picking a begin date opens the end-date dialog.
     */
    public final void showBeginDatePicker(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext());
        datePickerDialog.setMessage("Begin Date");
        datePickerDialog.setOnDateSetListener(this::showEndDatePicker);
        datePickerDialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The begin pick becomes minCalendar, which keeps the current time of day. Both are passed
     * through the lambda to onCustomDateSet, which stores them only if the end is not earlier.
     */
    public final void showEndDatePicker(DatePicker datePicker, int startYear, int startMonth, int startDay) {
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(startYear, startMonth, startDay);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext());
        datePickerDialog.setMessage("End Date");
        datePickerDialog.setOnDateSetListener((dp, year, month, date) -> onCustomDateSet(startYear, startMonth, startDay,
                minCalendar, dp, year, month, date));
        datePickerDialog.show();
    }

    public final void onCustomDateSet(int startYear, int startMonth, int startDay, Calendar minCalendar, DatePicker datePicker, int endYear, int endMonth, int endDay) {
        // Year, then month, then day are compared in order, so an equal date is accepted as a
        // one-day range. On rejection all earlier state stays as it was.
        if (endYear < startYear || (endYear == startYear && endMonth < startMonth) || (endYear == startYear && endMonth == startMonth && endDay < startDay)) {
            Toast2.error("Start date cannot be greater than end date");
            return;
        }

        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.set(endYear, endMonth, endDay);

        // Both calendars are stored before days becomes -1, so the getData call below reads a
        // complete range.
        customStartCalendar = minCalendar;
        customEndCalendar = maxCalendar;

        days = -1;
        // Calendar months start at 0, hence the plus one. A zero-based month of 2 and a day of 5
        // become "03" and "05" after the year.
        beginDate = minCalendar.get(Calendar.YEAR) + StringUtil.getTwoNumStr(minCalendar.get(Calendar.MONTH) + 1) +
                StringUtil.getTwoNumStr(minCalendar.get(Calendar.DATE));
        endDate = maxCalendar.get(Calendar.YEAR) + StringUtil.getTwoNumStr(maxCalendar.get(Calendar.MONTH) + 1) +
                StringUtil.getTwoNumStr(maxCalendar.get(Calendar.DATE));

        getData();
        updateTabSelection();
    }

    /**
     * A pull reloads with the current period and currency, and getData's callbacks end the
     * refresh.
     */
    public final void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * This is delivered on the main thread only while the view is registered, that is between
     * onVisibleToUser(true) and onVisibleToUser(false). It expands the header, scrolls to the top
     * and starts an animated refresh after 50 ms, which reaches onRefresh and getData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SymbolParam event) {
        if (refreshLayout != null && appBarLayout != null) {
            appBarLayout.setExpanded(true);
            refreshLayout.scrollTo(0, 0);
            refreshLayout.autoRefresh(50);
        }
    }

    /**
     * Registration is paired with visibility. EventBus rejects registering the same subscriber
     * twice, so a second visible call must follow a hidden one. autoRefresh triggers the refresh
     * listener, which loads data.
     */
    public void onVisibleToUser(boolean visible) {
        if (getContext() == null) {
            return;
        }
        if (visible) {
            EventBus.getDefault().register(this);
            refreshLayout.autoRefresh();
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Serves the three fixed pages by identity. instantiateItem adds the stored instance,
     * recreating it only if its field is null, and destroyItem removes it without discarding it.
     * Any position past 1 yields the funding-fee page.
     */
    public class PnlPagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (position == 0) {
                if (closedPosView == null) {
                    closedPosView = new ClosedPosView(getContext());
                }
                container.addView(closedPosView);
                return closedPosView;
            } else if (position == 1) {
                if (excFeeView == null) {
                    excFeeView = new ExcFeeView(getContext());
                }
                container.addView(excFeeView);
                return excFeeView;
            } else {
                if (fundingFeeView == null) {
                    fundingFeeView = new FundingFeeView(getContext());
                }
                container.addView(fundingFeeView);
                return fundingFeeView;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The closed-position title is also the fallback for any position outside 0 to 2.
            CharSequence title = getString3(R.string.pnlClosePos);
            if (position == 0) {
                title = getString3(R.string.pnlClosePos);
            } else if (position == 1) {
                title = getString3(R.string.position_trading_fee);
            } else if (position == 2) {
                title = getResources().getString(R.string.pnlFundingFee);
            }
            return title;
        }
    }
}
