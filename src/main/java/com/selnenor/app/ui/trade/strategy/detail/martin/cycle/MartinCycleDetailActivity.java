/*
 * Shows the orders of one strategy cycle as a list. The static start method packs cycle id,
 * symbol, cycle index and the strategy bean into the intent. onCreate builds the views and
 * adapter, then readIntentData copies the extras into fields, sets the header text and fetches the
 * cycle's orders by cycleId, handing them to the adapter. Because start uses single-top and
 * clear-top flags, a second launch can reach onNewIntent instead, which swaps in the new intent
 * and repeats the read, title and fetch steps. The share button passes the same strategy bean on
 * to the share screen.
 */
package com.selnenor.app.ui.trade.strategy.detail.martin.cycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.trade.strategy.detail.martin.bean.CycleDetailBean;
import com.selnenor.app.ui.trade.strategy.share.StrategyShareActivity;
import app.net.callback.CommonResponseCallback;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import decoration.DebouncedClickListener;
import app.util.JsonUtil;
import app.url.ApiUrls;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import app.strategy4.StrategyShareMapper;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.android.net.http.HttpUtils;
import androidx.core.content.ContextCompat;
import com.google.gson.reflect.TypeToken;
import app.log.Toast2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class MartinCycleDetailActivity extends BaseActivity {

    public TextView symbolText, titleText;
    public BaseRecyclerAdapter<CycleDetailBean> adapter;
    public MyStrategyBean strategyBean;

    /**
     * Set from the intent by readIntentData. symbol feeds the header and the size column title,
     * cycleId is the only request parameter, and index only appears in the title.
     */
    public String symbol, cycleId;
    public int index;

    /**
     * Launches the screen with the four extras that readIntentData reads back under the same keys.
     * With SINGLE_TOP plus CLEAR_TOP, an instance already on top is reused and receives
     * onNewIntent. NEW_TASK is added only for non-Activity contexts, which Android requires before
     * they can start an activity.
     */
    public static void start(Context context, String cycleId, int index, String symbol, MyStrategyBean strategyBean) {
        Intent intent = new Intent(context, MartinCycleDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_cycle_id", cycleId);
        intent.putExtra("key_symbol", symbol);
        intent.putExtra("key_index", index);
        intent.putExtra("key_strategy_bean", strategyBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_martingale_order_details);
        // initViews must run before readIntentData, because updateTitle writes to symbolText and
        // titleText and the load callback fills adapter, all of which are created there.
        initViews();
        readIntentData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new launch data, so readIntentData shows the new
        // cycle instead of the first one.
        setIntent(intent);
        readIntentData();
    }

    private void initViews() {
        titleText = findViewById(R.id.tv_title);
        findViewById(R.id.backIv).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });
        symbolText = findViewById(R.id.symbolTv);
        findViewById(R.id.shareIv).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Uses the strategy bean read from the latest intent, so after onNewIntent the
                // share screen gets the new bean.
                StrategyShareActivity.start((Activity) mContext, StrategyShareMapper.INSTANCE.activeBeanToShareModel(strategyBean));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<CycleDetailBean>(this, R.layout.adapter_martingale_order_details) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, CycleDetailBean item) {
                // Only the exact value "Sell" counts as a sell; any other side, including null, is
                // styled as a buy with the up colour and background.
                boolean isSell = "Sell".equals(item.side);
                holder.setText(R.id.tv_title, getString(isSell ? R.string.orderSell : R.string.orderBuy));
                holder.setTextColor(R.id.tv_title, getColor(isSell ? R.color.downColor : R.color.upColor));
                holder.setBackground(R.id.tv_title, ContextCompat.getDrawable(MartinCycleDetailActivity.this, isSell ? R.drawable.shape_solid_down_20percent_corner_4dp : R.drawable.shape_solid_up_20percent_corner_4dp));

                // Prefers the fill time, and falls back to the order time when lastFillTime is
                // null or empty.
                holder.setText(R.id.tv_time, TextUtils.isEmpty(item.lastFillTime) ? item.orderTime : item.lastFillTime);
                holder.setText(R.id.tv_order_type, mapOrderType(item.orderType));

                // The size header reads "<tradeSize text>(<base>)", where the base comes from
                // SymbolUtils.toBase on the screen's symbol, so it follows the current intent.
                holder.setText(R.id.tv_size_title, String.format("%s(%s)", getString(R.string.tradeSize), SymbolUtils.toBase(symbol)));
                holder.setText(R.id.tv_size, item.orderQty);
                holder.setTextColor(R.id.tv_size, getColor(isSell ? R.color.downColor : R.color.upColor));
                holder.setText(R.id.tv_price, item.orderPrice);
                holder.setText(R.id.tv_fees, item.fees);
                holder.setText(R.id.tv_status, item.status);

                // 最后一项不显示分割线
                holder.setVisible(R.id.view_divider, holder.getLayoutPosition() == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    // 将订单类型转换为显示文字，未知类型原样返回
    public final String mapOrderType(String orderType) {
        // auto and manual share the add-position text, so the list does not tell those two apart.
        switch (orderType) {
            case "stoploss":
                return getString(R.string.bot_stop_loss_order);
            case "close":
                return getString(R.string.bot_closed);
            case "takeprofit":
                return getString(R.string.bot_take_profit_order);
            case "auto":
            case "manual":
                return getString(R.string.bot_add_position_order);
            case "normal":
                return getString(R.string.subAccountNormal);
            case "first":
                return getString(R.string.bot_open_position_order);
        }
        return orderType;
    }

    private void readIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        cycleId = intent.getStringExtra("key_cycle_id");
        symbol = intent.getStringExtra("key_symbol");
        // A missing key_index falls back to 1, so the title then shows cycle 1.
        index = intent.getIntExtra("key_index", 1);
        strategyBean = intent.getParcelableExtra("key_strategy_bean");
        // The title and fetch steps run on every read, so the first launch and each onNewIntent
        // both refresh the header and reload the list.
        updateTitle();
        loadOrderList();
    }

    private void loadOrderList() {
        Map<String, String> params = new HashMap<>(2);
        params.put("cycleId", cycleId);
        // Requests the cycle's orders with cycleId as the only query parameter.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-strategy/strategy/martin/cycle-order-list", false), params, new CommonResponseCallback<List<CycleDetailBean>>() {
            @Override
            public List<CycleDetailBean> parseResponse(String res) {
                // Parses the raw body through a Gson TypeToken, which keeps the CycleDetailBean
                // element type that a plain List.class would lose.
                return (List<CycleDetailBean>) JsonUtil.fromJson(res, new TypeToken<List<CycleDetailBean>>() {
                }.getType());
            }

            @Override
            public void onSuccess(List<CycleDetailBean> result, int id) {
                // Hands the parsed list to the adapter, whose bind code then draws each row.
                adapter.setData(result);
            }

            @Override
            public void onError(SelnenorException e) {
                // A failure only shows the error message; the adapter is left untouched, so the
                // list keeps what it showed before.
                Toast2.error(e.errorMsg);
            }
        });
    }

    private void updateTitle() {
        // For symbol "BTCUSDT" this gives "BTCUSDT Perp". The title adds the cycle index, so index
        // 3 yields "<Interest_Details>(<bot_cycle_index> 3)".
        symbolText.setText(String.format("%s Perp", symbol));
        titleText.setText(String.format("%s(%s %s)", getString(R.string.Interest_Details), getString(R.string.bot_cycle_index), index));
    }

    /**
     * Passes each touch to the gesture tracing hook first, then returns the normal dispatch result
     * unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lifecycle overrides wrap the super calls in tracing begin and end hooks. onStart and
     * onStop also report the screen's start and stop to the app-state monitor.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
