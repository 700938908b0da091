/*
 * Contract profit-and-loss screen: a header with total and daily figures, a chart page, and a
 * tabbed pager of closed positions, exchange fees and funding fees. Several actions lead to
 * getData: the account filter popup, the chart's day selector, pull-to-refresh, becoming visible
 * and a matching SymbolParam event. getData requests daily records for the current currency,
 * optional symbol and day count. Its parser pads a short record list up to days entries in time
 * order, and the success callback shows the latest entry's figures. The views found in bindViews
 * must exist before any of these callbacks run.
 */
package com.selnenor.app.ui.main.tabcontract.pnl;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.DecimalUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.PNLChartEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.event.SymbolParam;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * desc   : 合约盈亏账页面
 */
@NBSInstrumented
public class ContractPNLView extends FrameLayout {

    public AppBarLayout appBarLayout;
    public SmartRefreshLayout refreshLayout;
    public TextView accountTextView;
    public ImageView accountArrowView;
    public PNLFilterPopup accountFilterPopup;
    public TextView totalPnlTitleView;
    public TextView dailyPnlTitleView;
    public TextView totalPnlValueView;
    public TextView dailyPnlValueView;
    /**
     * Colors for non-negative and negative figures in the header.
     */
    public int upColor;
    public int downColor;
    public PNLChartPage chartPage;
    public ClosedPosView closedPosView;
    public ExcFeeView excFeeView;
    public FundingFeeView fundingFeeView;

    /**
     * Day count sent with each request. It defaults to 7 and changes through the chart's day
     * selector.
     */
    public int days = 7;
    public String symbol; // 未选中时为空
    public String currency; // 当前选中币种


    public ContractPNLView(Context context) {
        super(context);
        inflateLayout();
    }

    public ContractPNLView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public final void inflateLayout() {
        inflate(getContext(), R.layout.layout_contract_pnl, this);
        bindViews();
    }

    public final void bindViews() {

        appBarLayout = findViewById(R.id.appBarLayout);

        refreshLayout = findViewById(R.id.refreshLayout);

        // The context is cast to Activity, so this view must be created with an Activity context
        // or the cast throws.
        accountFilterPopup = new PNLFilterPopup((Activity) getContext(), this);
        accountFilterPopup.setFilterListener(new PNLFilterPopup.FilterListener() {
            @Override
            public void onChange(String currency, String symbol) {
                // With no symbol, the label shows the account title formatted with the currency;
                // otherwise it shows the symbol's display name.
                if (TextUtils.isEmpty(symbol)) {
                    String title = StringUtil.format(getResources().getString(R.string.accountTitle), currency);
                    accountTextView.setText(title);
                } else {
                    accountTextView.setText(ConfigManager.getInstance().getDisplayName(symbol));
                }

                // Stores the new filter before calling getData, which reads currency and symbol
                // from these fields.
                ContractPNLView.this.currency = currency;
                ContractPNLView.this.symbol = symbol;
                totalPnlTitleView.setText(getResources().getString(R.string.chartTotalPNL) + "(" + ContractPNLView.this.currency + ")");
                dailyPnlTitleView.setText(getResources().getString(R.string.chartDailyPNL) + "(" + ContractPNLView.this.currency + ")");
                chartPage.setCurrency(ContractPNLView.this.currency);

                getData();
            }

            @Override
            public void dismiss() {
                // Reverses the highlight set in onAccountClick. The text gets its default color,
                // and the arrow turns a full turn so it looks the same as at rest.
                accountTextView.setTextColor(getResources().getColor(R.color.text_h1));
                accountArrowView.setPivotX(accountArrowView.getMeasuredWidth() / 2);
                accountArrowView.setPivotY(accountArrowView.getMeasuredHeight() / 2);
                accountArrowView.setRotation(360);
                accountArrowView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.text_h1)));
            }
        });

        // The listener above reads these fields only when the popup calls it, which happens after
        // they are assigned here.
        accountTextView = findViewById(R.id.accountTv);
        accountArrowView = findViewById(R.id.accountArrowIv);

        // The initial filter comes from the popup's defaults. No request is made here; loading
        // starts through a refresh.
        symbol = accountFilterPopup.getDefaultSymbol();
        currency = accountFilterPopup.getDefaultCurrency();

        if (TextUtils.isEmpty(symbol)) {
            String title = StringUtil.format(getResources().getString(R.string.accountTitle), currency);
            accountTextView.setText(title);
        } else {
            accountTextView.setText(ConfigManager.getInstance().getDisplayName(symbol));
        }

        TabLayout tabLayout = findViewById(R.id.contractPNLTabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // All three fee pages are created up front. The pager adapter re-creates a page only if
        // its field is null.
        closedPosView = new ClosedPosView(getContext());
        excFeeView = new ExcFeeView(getContext());
        fundingFeeView = new FundingFeeView(getContext());
        viewPager.setAdapter(new FeePagerAdapter());
        tabLayout.setupWithViewPager(viewPager);

        upColor = getResources().getColor(R.color.upColor);
        downColor = getResources().getColor(R.color.downColor);
        totalPnlTitleView = findViewById(R.id.totalPNLTitleTv);
        dailyPnlTitleView = findViewById(R.id.dailyPNLTitleTv);
        totalPnlValueView = findViewById(R.id.totalPNLValueTv);
        dailyPnlValueView = findViewById(R.id.dailyPNLValueTv);

        totalPnlTitleView.setText(getResources().getString(R.string.chartTotalPNL) + "(" + currency + ")");
        dailyPnlTitleView.setText(getResources().getString(R.string.chartDailyPNL) + "(" + currency + ")");

        chartPage = findViewById(R.id.pnlChartPage);
        chartPage.setCurrency(currency);


        setListeners();
    }

    /**
     * A pull-to-refresh reloads only this view's getData; the three fee pages are not queried from
     * here.
     */
    public final void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    public final void setListeners() {

        findViewById(R.id.accountLayout).setOnClickListener(this::onAccountClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        chartPage.setOnDaysSelectListener(new PNLChartPage.OnDaysSelectListener() {
            @Override
            public void onDaysSelect(int days) {
                // Selecting the day count that is already active is ignored, so no duplicate
                // request is sent.
                if (ContractPNLView.this.days == days) {
                    return;
                }
                ContractPNLView.this.days = days;
                getData();
            }

            @Override
            public void onDateSelect(Calendar startCalendar, Calendar endCalendar) {

            }

        });
    }

    /**
     * 刷新接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SymbolParam symbolParam) {
        // Reacts only when a symbol is chosen and equals the event's symbol. While symbol is null,
        // every event is ignored.
        if (symbol != null && symbolParam.symbol != null && symbol.equals(symbolParam.symbol)) {
            if (refreshLayout != null && appBarLayout != null) {
                // Expands the header and scrolls to the top so the refresh indicator is visible.
                // It then refreshes after a 50 ms delay, which reaches getData through onRefresh.
                appBarLayout.setExpanded(true);
                refreshLayout.scrollTo(0, 0);
                refreshLayout.autoRefresh(50);
            }
        }
    }

    /**
     * The view is registered with EventBus only while it is reported visible, so SymbolParam
     * events posted while it is hidden don't reach onRefreshEvent. Becoming visible also starts a
     * refresh.
     */
    public void onVisibleToUser(boolean isVisibleToUser) {

        if (getContext() == null) {
            return;
        }

        if (isVisibleToUser) {
            EventBus.getDefault().register(ContractPNLView.this);
            refreshLayout.autoRefresh();
        } else {
            EventBus.getDefault().unregister(ContractPNLView.this);
        }

    }

    /**
     * Opens the filter popup and highlights the trigger: the main color, and the arrow turned 180
     * degrees around its center. The popup listener's dismiss restores both.
     */
    public final void onAccountClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        accountFilterPopup.show();
        accountTextView.setTextColor(getResources().getColor(R.color.main));
        accountArrowView.setPivotX(accountArrowView.getMeasuredWidth() / 2);
        accountArrowView.setPivotY(accountArrowView.getMeasuredHeight() / 2);
        accountArrowView.setRotation(180);
        accountArrowView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.main)));
        NBSActionInstrumentation.onClickEventExit();
    }

    private void getData() {

        Map<String, String> map = new HashMap<>();
        map.put("currency", currency);
        map.put("days", String.valueOf(days));

        // Currencies that support two-way mode use the v2 endpoints, and the same flag is passed
        // to each entity's parser.
        boolean isSupportTwo = ConfigManager.getInstance().isCurrencySupportTwoWay(currency);

        String url;
        // No symbol means account-wide figures. A symbol switches to the position endpoint and is
        // added as a parameter.
        if (TextUtils.isEmpty(symbol)) {
            url = isSupportTwo ? ApiUrls.getRealUrl("selnenor-user/margins/data/v2/pnl/account") : ApiUrls.getRealUrl("selnenor-user/margins/data/pnl/account");

        } else {
            url =  isSupportTwo ? ApiUrls.getRealUrl("selnenor-user/margins/data/v2/pnl/position") :ApiUrls.getRealUrl("selnenor-user/margins/data/pnl/position");
            map.put("symbol", symbol);
        }

        HttpUtils.get(url, map, new CommonResponseCallback<List<PNLChartEntity>>() {
            @Override
            public List<PNLChartEntity> parseResponse(String response) {

                List<PNLChartEntity> list = new ArrayList<>();

                try {
                    JSONObject obj = new JSONObject(response);
                    // getJSONArray throws when rows is missing. The catch then leaves the list
                    // empty or partial, and the padding below still runs.
                    JSONArray array = obj.getJSONArray("rows");

                    for (int i = 0; i < array.length(); i++) {
                        PNLChartEntity entity = new PNLChartEntity();

                        entity.fromJson(array.getJSONObject(i), false, isSupportTwo);

                        list.add(entity);
                    }


                    if (list.size() > 0) {
                        Collections.sort(list, (o, t1) -> (int) (o.collectTime - t1.collectTime)); // 升序排列
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Pads a short list to days entries by adding placeholders before the earliest
                // record, one day apart. Example with days 7 and 5 records whose earliest time is
                // T: diff is 2, so entries at T-1d and T-2d are inserted at indexes 0 and 1. The
                // final sort then orders them T-2d, T-1d, T. A longer list gives a negative diff
                // and is left as it is.
                if (list.size() != days) {
                    int diff = days - list.size();

                    // With no records the anchor is one day after now, so the placeholders run
                    // from now back to days-1 days ago.
                    long lastCollectTime = list.isEmpty() ? System.currentTimeMillis() + 86400000L : list.get(0).collectTime;
                    for (int i = 0; i < diff; i++) {
                        PNLChartEntity autoEntity = new PNLChartEntity();
                        // 一天的毫秒数
                        autoEntity.autoFillData(0, 0, lastCollectTime - (i + 1) * 86400000L, "", false);
                        list.add(i, autoEntity);
                    }
                }

                // The list is sorted again because the placeholders were inserted at the front in
                // descending order.
                Collections.sort(list, (p1, p2) -> Long.compare(p1.collectTime, p2.collectTime));

                return list;
            }

            @Override
            public void onSuccess(List<PNLChartEntity> list, int code) {


                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }

                // After padding, the list can be empty only when no records came back and days is
                // not positive.
                if (list.size() <= 0) {
                    return;
                }

                // After sorting, the last entry is the latest day, and its cumulative and daily
                // values fill the header.
                PNLChartEntity entity = list.get(list.size() - 1);

                // USD figures are shown with 2 decimals; any other currency uses 4.
                int precision = "USD".equals(currency) ? 2 : 4;

                String totalPnl = DecimalUtils.safeFixed(entity.cumPnlEv, precision);
                String dailyPnl = DecimalUtils.safeFixed(entity.dailyPnlEv, precision);

                totalPnlValueView.setText(totalPnl);
                dailyPnlValueView.setText(dailyPnl);
                // Zero counts as a gain and uses upColor.
                totalPnlValueView.setTextColor(entity.cumPnlEv >= 0 ? upColor : downColor);
                dailyPnlValueView.setTextColor(entity.dailyPnlEv >= 0 ? upColor : downColor);

            }

            @Override
            public void onError(SelnenorException error) {

                // The refresh indicator is stopped before the context check so it stops even when
                // that check returns early.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }

                if (getContext() == null) {
                    return;
                }

                Toast2.error(error.errorMsg);

            }
        });

    }

    /**
     * Resolves a string resource through StringUtil instead of this view's resources.
     */
    public final String getString2(int id) {
        return StringUtil.getString(id);
    }



    /**
     * Serves the three fee pages to the ViewPager. The views are kept in the outer fields, so a
     * page removed in destroyItem is later added back as the same instance with its loaded rows.
     */
    public class FeePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return ContractPNLView.this.getString2(R.string.pnlClosePos);
            } else if (position == 1) {
                return ContractPNLView.this.getString2(R.string.pnlExFee);
            } else if (position == 2) {
                return ContractPNLView.this.getResources().getString(R.string.pnlFundingFee);
            }
            // Positions outside 0 to 2 fall back to the closed-position title.
            return ContractPNLView.this.getString2(R.string.pnlClosePos);
        }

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
            } else  {
                if (fundingFeeView == null) {
                    fundingFeeView = new FundingFeeView(getContext());
                }
                container.addView(fundingFeeView);
                return fundingFeeView;
            }

        }
    }


}
