package com.selnenor.app.ui.trade.strategy.list;

import android.content.Context;
import android.os.Message;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.trade.strategy.bean.OpenStrategyBean;
import com.walletconnect.a59;
import com.walletconnect.fcc;
import com.walletconnect.fi0;
import com.walletconnect.fw1;
import com.walletconnect.ip7;
import com.walletconnect.kx;
import com.walletconnect.lp7;
import com.walletconnect.lv3;
import com.walletconnect.nu1;
import com.walletconnect.nw1;
import com.walletconnect.r4c;
import com.walletconnect.r72;
import com.walletconnect.rxb;
import com.walletconnect.sz6;
import com.walletconnect.tgb;
import com.walletconnect.v49;
import com.walletconnect.v6d;
import com.walletconnect.x12;
import com.walletconnect.y49;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the active spot grid bots. Registration with lv3 is paired between onAttachedToWindow and
 * onDetachedFromWindow, so onUpdateOpenEvent runs only while the view is attached.
 */
public class SpotActiveStrategyView extends BaseStrategyListView {
    public fi0<MyStrategyBean> adapter;

    public v49 loadingDialog;
    public RefreshHandler refreshHandler;
    public boolean loading = false;

    public SpotActiveStrategyView(Context context) {
        super(context);

        loadingDialog = new v49(context);
        refreshHandler = new RefreshHandler(this);
        // The first tick (what == 1) comes 2 s after construction. Each handled tick re-posts
        // itself every 1 s until onDetachedFromWindow removes all callbacks.
        refreshHandler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public void getData() {
        // The flag drops overlapping requests. Both callbacks clear it, so a call made during a
        // request is ignored, not queued.
        if (loading) {
            return;
        }

        loading = true;
        rxb.o().r("SPOT_GRID", filterValue, new nw1<OpenStrategyBean>() {
            @Override
            public void a(SelnenorException e) {
                loading = false;
                y49.e(e.errorMsg);
                // Both outcomes end any refresh in progress and dismiss the loading dialog,
                // including one shown by a stop or trigger-price action.
                if (refreshLayout.H()) {
                    refreshLayout.z();
                }
                refreshLayout.y();
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(OpenStrategyBean result) {
                loading = false;
                if (refreshLayout.H()) {
                    refreshLayout.z();
                }
                refreshLayout.y();

                recyclerView.setAdapter(adapter);

                loadingDialog.dismiss();
                // An empty result still replaces the adapter data. This clears stale rows, and the
                // refresh ticks then find zero items and skip notifying.
                if (nu1.c(result.spotGrid)) {
                    emptyLayout.setVisibility(VISIBLE);
                    recyclerView.setVisibility(GONE);
                    adapter.q(new ArrayList<MyStrategyBean>(1));
                    return;
                }
                emptyLayout.setVisibility(GONE);
                recyclerView.setVisibility(VISIBLE);
                adapter.q(result.spotGrid);
            }
        });
    }

    @Override
    public void setupAdapter() {
        adapter = new ActiveStrategyAdapter(this, context, R.layout.adapter_spot_strategy_list_item);
        adapter.A((v, data) -> kx.v(context, data));

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadOptions() {
        List<String> symbols = rxb.o().t();
        options = new ArrayList<>();
        for (String symbol : symbols) {
            String text = x12.O().M(symbol);
            fcc bean = new fcc(text, text, symbol);
            options.add(bean);
        }
        // Options are sorted by field b. The "All" entry, whose symbol is empty, is inserted at
        // index 0 afterwards so it always stays first.
        Collections.sort(options, new Comparator<fcc>() {
            @Override
            public int compare(fcc o1, fcc o2) {
                return o1.b.compareTo(o2.b);
            }
        });
        options.add(0, new fcc(a59.p(R.string.bot_all_currency), a59.p(R.string.accountAll), ""));
    }

    @Override
    public void resetFilter() {
        // Stores 1 under key_select_list_type, then reloads. filterValue is not changed here.
        tgb.h("key_select_list_type", 1);

        getData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        lv3.c().p(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lv3.c().r(this);
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }
    
    @r4c(threadMode = ThreadMode.MAIN)
    public void onUpdateOpenEvent(v6d event) {
        // Only events whose flag a is true cause a reload, posted 1 s later.
        if (!event.a) {
            return;
        }
        refreshLayout.postDelayed(SpotActiveStrategyView.this::getData, 1000);
    }

    /**
     * The loading dialog appears only after the user confirms. StopCallback dismisses it on
     * failure; on success the reload dismisses it.
     */
    private void confirmStop(String id) {
        new fw1.c(context)
            .g(a59.p(R.string.bot_confirm_stop_msg))
            .h(r72.c(context, R.color.text_h1))
            .k(r72.c(context, R.color.main))
            .f(r72.c(context, R.color.text_h3))
            .i(alertDialog -> {
                loadingDialog.show();
                rxb.o().D(true, id, new StopCallback(SpotActiveStrategyView.this));
            }).a().show();
    }

    /**
     * The dialog stays up until AdjustCallback's failure path or the follow-up reload dismisses
     * it.
     */
    private void updateTriggerPrice(String id, double triggerPrice) {
        loadingDialog.show();
        rxb.o().C(true, id, triggerPrice, new AdjustCallback(SpotActiveStrategyView.this));
    }

    private void showEditTriggerDialog(MyStrategyBean item) {
        new lp7(context, item.strategyType, item.symbol,
            item.strategyId, item.triggerPriceType, item.triggerPrice).show();
    }

    // Refreshes the visible list every second while there are items
    public static class RefreshHandler extends sz6 {
        public WeakReference<SpotActiveStrategyView> viewRef;

        public RefreshHandler(SpotActiveStrategyView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the view has been collected, the tick returns without re-posting, which ends the
            // chain.
            if (viewRef == null) {
                return;
            }
            SpotActiveStrategyView view = viewRef.get();
            if (view == null) {
                return;
            }

            if (msg.what != 1) {
                return;
            }

            // The re-post happens before the item check, so ticks continue while the list is
            // empty.
            sendEmptyMessageDelayed(1, 1000);
            if (view.adapter == null || view.adapter.getItemCount() <= 0) {
                return;
            }
            view.adapter.notifyDataSetChanged();
        }
    }

    private void showTpSlDialog(MyStrategyBean item) {
        new ip7(context, item.strategyId, item.symbol, item.direction,
            item.tpPriceType, item.tpPrice, item.slPriceType, item.slPrice, true).show();
    }

    /**
     * Static accessors let the adapter, listeners and callbacks reach this view's private members.
     */
    public static void showTpSlDialogOf(SpotActiveStrategyView view, MyStrategyBean item) {
        view.showTpSlDialog(item);
    }

    public static void confirmStopOf(SpotActiveStrategyView view, String id) {
        view.confirmStop(id);
    }

    public static void showEditTriggerDialogOf(SpotActiveStrategyView view, MyStrategyBean item) {
        view.showEditTriggerDialog(item);
    }

    public static void updateTriggerPriceOf(SpotActiveStrategyView view, String id, double triggerPrice) {
        view.updateTriggerPrice(id, triggerPrice);
    }

    public static fi0 adapterOf(SpotActiveStrategyView view) {
        return view.adapter;
    }

    public static v49 getLoadingDialog(SpotActiveStrategyView view) {
        return view.loadingDialog;
    }
}
