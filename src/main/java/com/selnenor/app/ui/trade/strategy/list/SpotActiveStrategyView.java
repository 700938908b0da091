/*
 * Lists the open spot grid strategies. It loads them from StrategyRepository, fills
 * ActiveStrategyAdapter and toggles between the list and the empty layout. The constructor starts
 * a RefreshHandler that rebinds all rows every second so runtime texts keep advancing, and
 * detaching stops it. The list reloads after a SpotStrategyUpdateEvent and after a successful
 * trigger adjustment, each one second later. The loading flag drops overlapping getData calls.
 * Static ...Of helpers give the adapter and its listeners access to the private row actions.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.content.Context;
import android.os.Message;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.trade.strategy.bean.OpenStrategyBean;
import com.selnenor.app.common.util.StringUtil;
import app.wallet.popup.SelectItem;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import org.greenrobot.eventbus.EventBus;
import app.util.CollectionUtils;
import app.net.callback.ResultCallback;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;
import com.selnenor.app.ui.trade.strategy.StrategyRepository;
import android.os.Handler;
import app.util.PreferencesHelper;
import app.log.LoadingDialog;
import app.event.SpotStrategyUpdateEvent;
import com.selnenor.app.core.config.ConfigManager;
import app.log.Toast2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SpotActiveStrategyView extends BaseStrategyListView {
    /**
     * Created in setupAdapter; getData re-attaches it to recyclerView after each successful load.
     */
    public BaseRecyclerAdapter<MyStrategyBean> adapter;

    /**
     * Shown before stop and adjust requests; getData's callbacks or AdjustCallback's error path
     * dismiss it.
     */
    public LoadingDialog loadingDialog;
    public RefreshHandler refreshHandler;
    /**
     * True while a load request is in flight; both getData callbacks clear it.
     */
    public boolean loading = false;

    public SpotActiveStrategyView(Context context) {
        super(context);

        loadingDialog = new LoadingDialog(context);
        refreshHandler = new RefreshHandler(this);
        // The first tick comes after 2 seconds, and from then on the handler reschedules itself
        // every second.
        refreshHandler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public void getData() {
        // A call made while a request is in flight is dropped, not queued.
        if (loading) {
            return;
        }

        loading = true;
        StrategyRepository.getInstance().getOpenStrategies("SPOT_GRID", filterValue, new ResultCallback<OpenStrategyBean>() {
            @Override
            public void onError(SelnenorException e) {
                loading = false;
                Toast2.error(e.errorMsg);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                // The list has no paging, so load-more is closed with no more data after every
                // response, whether it succeeds or fails.
                refreshLayout.finishLoadMoreWithNoMoreData();
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(OpenStrategyBean result) {
                loading = false;
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                refreshLayout.finishLoadMoreWithNoMoreData();

                recyclerView.setAdapter(adapter);

                loadingDialog.dismiss();
                // When spotGrid is empty, the empty layout is shown and the adapter gets a fresh
                // empty list so stale rows don't stay bound.
                if (CollectionUtils.isEmpty(result.spotGrid)) {
                    emptyLayout.setVisibility(VISIBLE);
                    recyclerView.setVisibility(GONE);
                    adapter.setData(new ArrayList<MyStrategyBean>(1));
                    return;
                }
                emptyLayout.setVisibility(GONE);
                recyclerView.setVisibility(VISIBLE);
                adapter.setData(result.spotGrid);
            }
        });
    }

    @Override
    public void setupAdapter() {
        // Passing this view lets each row call back into the stop, adjust and dialog helpers.
        adapter = new ActiveStrategyAdapter(this, context, R.layout.adapter_spot_strategy_list_item);
        adapter.setOnItemClickListener((v, data) -> StrategyNavigator.openDetail(context, data));

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadOptions() {
        // Builds one option per strategy symbol, labelled by its display name and carrying the raw
        // symbol as its value.
        List<String> symbols = StrategyRepository.getInstance().getCurrencies("SPOT_GRID");
        options = new ArrayList<>();
        for (String symbol : symbols) {
            String text = ConfigManager.getInstance().getDisplayName(symbol);
            SelectItem bean = new SelectItem(text, text, symbol);
            options.add(bean);
        }
        // String.compareTo sorts by case-sensitive character order of listStr.
        Collections.sort(options, new Comparator<SelectItem>() {
            @Override
            public int compare(SelectItem o1, SelectItem o2) {
                return o1.listStr.compareTo(o2.listStr);
            }
        });
        // The "all" entry, with an empty value, is inserted after sorting so it always stays
        // first.
        options.add(0, new SelectItem(StringUtil.getString(R.string.bot_all_currency), StringUtil.getString(R.string.accountAll), ""));
    }

    @Override
    public void resetFilter() {
        // Stores 1 under this key and reloads; filterValue itself is left unchanged here.
        PreferencesHelper.saveInt("key_select_list_type", 1);

        getData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister on detach, so the view only gets update events
        // while attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Clearing messages ends the self-rescheduling tick, which would otherwise keep running
        // while the weak reference still resolves.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateOpenEvent(SpotStrategyUpdateEvent event) {
        if (event == null) {
            return;
        }
        // Reloads after one second; if a load is still in flight then, the getData guard drops
        // this reload.
        refreshLayout.postDelayed(SpotActiveStrategyView.this::getData, 1000);
    }

    private void confirmStop(String id) {
        new CommonAlertDialog.Builder(context)
            .setMessage(StringUtil.getString(R.string.bot_confirm_stop_msg))
            .setMessageColor(ContextCompat.getColor(context, R.color.text_h1))
            .setRightButtonTextColor(ContextCompat.getColor(context, R.color.main))
            .setLeftButtonTextColor(ContextCompat.getColor(context, R.color.text_h3))
            .setRightButtonCallback(alertDialog -> {
                // The loading dialog and the stop request start only after the user confirms with
                // the right button.
                loadingDialog.show();
                StrategyRepository.getInstance().stopStrategy(true, id, new StopCallback(SpotActiveStrategyView.this));
            }).build().show();
    }

    private void updateTriggerPrice(String id, double triggerPrice) {
        // The adjustment result goes to AdjustCallback, which either reports the error or
        // schedules a reload.
        loadingDialog.show();
        StrategyRepository.getInstance().adjustStrategy(true, id, triggerPrice, new AdjustCallback(SpotActiveStrategyView.this));
    }

    private void showEditTriggerDialog(MyStrategyBean item) {
        new StrategyTriggerDialog(context, item.strategyType, item.symbol,
            item.strategyId, item.triggerPriceType, item.triggerPrice).show();
    }

    // Refreshes the visible list every second while there are items
    public static class RefreshHandler extends Handler {
        /**
         * A weak reference means a pending message doesn't keep a detached view alive.
         */
        public WeakReference<SpotActiveStrategyView> viewRef;

        public RefreshHandler(SpotActiveStrategyView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewRef == null) {
                return;
            }
            SpotActiveStrategyView view = viewRef.get();
            if (view == null) {
                return;
            }

            // Only what 1 drives the tick; any other message is ignored and not rescheduled.
            if (msg.what != 1) {
                return;
            }

            // Rescheduling comes before the item-count check, so ticking carries on through an
            // empty list and resumes rebinding once data arrives.
            sendEmptyMessageDelayed(1, 1000);
            if (view.adapter == null || view.adapter.getItemCount() <= 0) {
                return;
            }
            // A full rebind recomputes each row's runtime text from its startTime.
            view.adapter.notifyDataSetChanged();
        }
    }

    private void showTpSlDialog(MyStrategyBean item) {
        new StrategyEditDialog(context, item.strategyId, item.symbol, item.direction,
            item.tpPriceType, item.tpPrice, item.slPriceType, item.slPrice, true).show();
    }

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

    public static BaseRecyclerAdapter adapterOf(SpotActiveStrategyView view) {
        return view.adapter;
    }

    public static LoadingDialog getLoadingDialog(SpotActiveStrategyView view) {
        return view.loadingDialog;
    }
}
